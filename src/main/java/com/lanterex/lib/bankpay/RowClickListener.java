package com.lanterex.lib.bankpay;

import android.view.View;

/**
 * Loads the linked bank accounts into the account dialog.
 */
final class RowClickListener implements View.OnClickListener {
    private BankAccountFragment fragment;

    RowClickListener(BankAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BankAccountFragment.requestBankAccounts(fragment);
    }
}
