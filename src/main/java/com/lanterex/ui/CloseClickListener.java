/*
 * Click handler that navigates back from the held activity through AppUtils.goBack.
 * BankPaymentView.createHeaderBar attaches it to the header bar.
 */
package com.lanterex.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanterex.lib.util.AppUtils;

final class CloseClickListener implements View.OnClickListener {
    private final FragmentActivity activity;

    CloseClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.goBack(this.activity);
    }
}
