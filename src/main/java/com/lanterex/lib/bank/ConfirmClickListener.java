package com.lanterex.lib.bank;

import android.view.View;

import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.util.AppUtils;

/**
 * Confirms the verified bank payment with the entered OTP and the codes the verify answer gave.
 */
final class ConfirmClickListener implements View.OnClickListener {
    private BankConfirmFragment2 fragment;

    ConfirmClickListener(BankConfirmFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String requestId = AppUtils.generateRequestId();
        ResponseOrder order = AppUtils.loadOrderModel(this.fragment.getActivity(), "KEY_ORDER_MODEL");
        String sign = AppUtils.signData(requestId + order.getAmount() + AppUtils.merchantCode + BankConfirmFragment2.transactionId);
        this.fragment.confirmPayment(requestId, AppUtils.merchantCode, order.getWebSiteID(), order.getAmount(), order.getOrderCode(),
                BankConfirmFragment2.merchantTransCode, BankConfirmFragment2.transactionsTempId, BankConfirmFragment2.transactionId,
                this.fragment.binding.passwordInput.getText().toString().trim(), "", order.getDescription(), order.getUsernamePGSaler(), sign);
    }
}
