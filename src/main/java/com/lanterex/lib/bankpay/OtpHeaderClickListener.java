package com.lanterex.lib.bankpay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

/**
 * The OTP form's header opens the payment-method dialog, as the wallet form's does; its second item
 * opens the linked bank accounts.
 */
final class OtpHeaderClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private OtpFragment fragment;

    OtpHeaderClickListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        dialogBuilder.setItems(AppUtils.language == 0 ? Strings.optionsVi : Strings.optionsEn, this);
        dialogBuilder.setNegativeButton(Strings.cancelLabel[AppUtils.language], null);
        dialogBuilder.setTitle(Strings.dialogTitle[AppUtils.language]);
        dialogBuilder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            AppUtils.replaceFragment(fragment.container, new BankAccountFragment(), fragment.getActivity());
        }
        dialog.dismiss();
    }
}
