package com.lanterex.lib.bankpay;

import android.view.View;

/**
 * Sends the order to PayGate for the logged-in wallet account; the OTP comes later, if asked for.
 */
final class PaymentSubmitListener implements View.OnClickListener {
    private PaymentFragment fragment;

    PaymentSubmitListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startPayment(fragment.order.getWebSiteID(), "", fragment.order.getOrderCode(),
                fragment.account.getAccount(), 0, "", "", "");
    }
}
