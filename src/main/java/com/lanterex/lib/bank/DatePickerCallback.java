package com.lanterex.lib.bank;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the picked month and year into the date row as MM/YYYY, in place of its placeholder.
 */
final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    private BankPayFragment fragment;

    DatePickerCallback(BankPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        this.fragment.views.dateView.setText(String.format(Locale.US, "%02d/%d", month + 1, year));
    }
}
