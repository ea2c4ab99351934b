package com.lanterex.lib.bank;

import android.content.DialogInterface;

import com.lanterex.lib.res.Strings;

final class OptionDialogListener implements DialogInterface.OnClickListener {
    private BankPayFragment fragment;

    OptionDialogListener(BankPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case 0:
                this.fragment.views.paymentTypeView.setText(Strings.paymentTypeOptions[0]);
                this.fragment.paymentType = Strings.paymentTypeOptions[0];
                dialogInterface.dismiss();
                return;
            case 1:
                this.fragment.views.paymentTypeView.setText(Strings.paymentTypeOptions[1]);
                this.fragment.paymentType = Strings.paymentTypeOptions[1];
                dialogInterface.dismiss();
                return;
        }
    }
}
