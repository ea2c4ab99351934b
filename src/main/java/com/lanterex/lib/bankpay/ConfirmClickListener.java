package com.lanterex.lib.bankpay;

import android.view.View;

import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.util.AppUtils;

/**
 * Confirms the verified bank payment with the entered OTP: the transfer's (BankConfirmFragment) or
 * the card's (BankPayConfirmFragment), each with the codes its verify answer gave.
 */
final class ConfirmClickListener implements View.OnClickListener {
    private BankConfirmFragment transferFragment;
    private BankPayConfirmFragment cardFragment;

    ConfirmClickListener(BankConfirmFragment fragment) {
        this.transferFragment = fragment;
    }

    ConfirmClickListener(BankPayConfirmFragment fragment) {
        this.cardFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String requestId = AppUtils.generateRequestId();
        if (transferFragment != null) {
            ResponseOrder order = AppUtils.loadOrderModel(transferFragment.getActivity(), "KEY_ORDER_MODEL");
            String sign = AppUtils.signData(requestId + transferFragment.amount + AppUtils.merchantCode + transferFragment.bankAccountNumber);
            transferFragment.sendConfirmRequest(requestId, AppUtils.merchantCode, order.getWebSiteID(), transferFragment.amount,
                    order.getOrderCode(), BankConfirmFragment.merchantTransCode, BankConfirmFragment.transactionsTempID, BankConfirmFragment.bankAccountID,
                    transferFragment.layout.passwordInput.getText().toString().trim(), "", order.getDescription(),
                    order.getUsernamePGSaler(), sign);
        } else {
            ResponseOrder order = AppUtils.loadOrderModel(cardFragment.getActivity(), "KEY_ORDER_MODEL");
            String sign = AppUtils.signData(requestId + cardFragment.amount + AppUtils.merchantCode + cardFragment.bankAccount);
            cardFragment.confirmPayment(requestId, AppUtils.merchantCode, order.getWebSiteID(), cardFragment.amount,
                    order.getOrderCode(), BankPayConfirmFragment.merchantTransCode, BankPayConfirmFragment.transactionsTempID,
                    BankPayConfirmFragment.bankAccountID, cardFragment.layout.pinInput.getText().toString().trim(), "",
                    order.getDescription(), order.getUsernamePGSaler(), sign);
        }
    }
}
