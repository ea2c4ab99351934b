/*
 * Opens a list dialog when the payment header is tapped, choosing options and listener by
 * language. Language 0 uses optionsVi with OdpDialogListener, and language 1 uses optionsEn with
 * OdpDialogAltListener. Any other value gives a dialog with no items.
 */
package com.lanterex.lib.bankpay;

import android.app.AlertDialog;
import android.view.View;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

final class PaymentMethodClickListener implements View.OnClickListener {
    private PaymentFragment fragment;

    PaymentMethodClickListener(PaymentFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.getActivity());
        switch (AppUtils.language) {
            case 0 :
                dialogBuilder.setItems(Strings.optionsVi, new OdpDialogListener(this.fragment));
                break;
            case 1 :
                dialogBuilder.setItems(Strings.optionsEn, new OdpDialogAltListener(this.fragment));
                break;
        }
        // With a null listener, the cancel button simply closes the dialog.
        dialogBuilder.setNegativeButton(Strings.cancelLabel[AppUtils.language], null);
        dialogBuilder.setTitle(Strings.dialogTitle[AppUtils.language]);
        dialogBuilder.show();
    }
}
