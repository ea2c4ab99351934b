/*
 * Handles a tap in the options list shown when AppUtils.language is 0. Item 0 just dismisses the
 * dialog. Item 1 replaces the fragment's container with a new BankAccountFragment before
 * dismissing. Other indices do nothing.
 */
package com.lanterex.lib.bankpay;

import android.content.DialogInterface;

import com.lanterex.lib.util.AppUtils;

final class OdpDialogListener implements DialogInterface.OnClickListener {
    private PaymentFragment fragment;

    OdpDialogListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0 :
                dialog.dismiss();
                break;
            case 1 :
                AppUtils.replaceFragment(this.fragment.container, new BankAccountFragment(), this.fragment.getActivity());
                dialog.dismiss();
                break;
        }
    }
}
