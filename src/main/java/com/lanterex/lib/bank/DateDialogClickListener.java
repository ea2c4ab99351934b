package com.lanterex.lib.bank;

import android.view.View;

/**
 * Opens the month-and-year picker of the date row.
 */
final class DateDialogClickListener implements View.OnClickListener {
    private BankPayFragment fragment;

    DateDialogClickListener(BankPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.createDatePickerDialog().show();
    }
}
