package com.lanterex.lib.bank;

import android.app.AlertDialog;
import android.view.View;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

/**
 * Opens the payment-type dialog; OptionDialogListener applies the choice.
 */
final class PaymentTypeClickListener implements View.OnClickListener {
    private BankPayFragment fragment;

    PaymentTypeClickListener(BankPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(this.fragment.getActivity());
        choiceBuilder.setItems(Strings.paymentTypeOptions, new OptionDialogListener(this.fragment));
        choiceBuilder.setNegativeButton(Strings.cancelLabel[AppUtils.language], null);
        choiceBuilder.setTitle(Strings.dialogTitle[AppUtils.language]);
        choiceBuilder.show();
    }
}
