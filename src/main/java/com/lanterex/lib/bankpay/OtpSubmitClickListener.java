package com.lanterex.lib.bankpay;

import android.view.View;

/**
 * Pays the order with the entered OTP, with the code shown on the form (the ODP challenge of type 200).
 */
final class OtpSubmitClickListener implements View.OnClickListener {
    private OtpFragment fragment;

    OtpSubmitClickListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.submitPayment(fragment.account.getAccountID(), fragment.order.getOrderCode(),
                fragment.formLayout.odpInput.getText().toString().trim(), "android", 1, "",
                fragment.order.getDescription(), String.valueOf(System.currentTimeMillis()),
                fragment.formLayout.codeText.getText().toString(), 0, OtpFragment.otpType);
    }
}
