package com.lanterex.lib.bank;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the bank grid by the typed name; nothing to filter before the list has loaded.
 */
final class BankSearchWatcher implements TextWatcher {
    private BankListFragment fragment;

    BankSearchWatcher(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        if (this.fragment.bankAdapter != null) {
            this.fragment.bankAdapter.filter(text.toString());
        }
    }
}
