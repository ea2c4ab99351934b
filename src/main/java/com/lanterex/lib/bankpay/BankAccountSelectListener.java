package com.lanterex.lib.bankpay;

import android.os.Bundle;

import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.BundleCallback;

/**
 * Shows the bank account picked in the account dialog in the fragment's account row.
 */
final class BankAccountSelectListener implements BundleCallback {
    private BankAccountCallback callback;

    BankAccountSelectListener(BankAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Bundle bundle) {
        callback.fragment.layout.row2Text.setText(bundle.getString("KEY_BANK_CODE") + " - "
                + AppUtils.maskAccount(bundle.getString("KEY_BANK_ACCOUNT")));
    }
}
