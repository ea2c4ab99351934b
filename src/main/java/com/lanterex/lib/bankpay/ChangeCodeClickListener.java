package com.lanterex.lib.bankpay;

import android.view.View;

/**
 * Asks for a new code (SMS or ODP) of the screen's OTP type.
 */
final class ChangeCodeClickListener implements View.OnClickListener {
    private OtpFragment fragment;

    ChangeCodeClickListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.sendOtp(OtpFragment.otpType);
    }
}
