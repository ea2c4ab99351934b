package com.lanterex.lib.bank;

import android.util.Log;
import android.view.View;

import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

final class SubmitClickListener implements View.OnClickListener {
    private BankPayFragment fragment;

    SubmitClickListener(BankPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String requestId = AppUtils.generateRequestId();
        ResponseOrder order = AppUtils.loadOrderModel(this.fragment.getActivity(), "KEY_ORDER_MODEL");
        int webSiteId = order.getWebSiteID();
        String merchantCode = AppUtils.merchantCode;
        int amount = order.getAmount();
        int channelId = AppUtils.currentBankId;
        String otpNumber = AppUtils.normalizeInput(this.fragment.views.phoneInput.getText().toString().trim());
        String description = order.getDescription();
        String usernamePGSaler = order.getUsernamePGSaler();
        String orderCode = order.getOrderCode();
        String pinNumber = AppUtils.normalizeInput(this.fragment.views.cardNumberInput.getText().toString());
        String amountText = this.fragment.views.cardHolderInput.getText().toString();
        String signData = new StringBuilder(String.valueOf(requestId)).append(String.valueOf(amount)).append(AppUtils.merchantCode).append(pinNumber).toString();

        String phoneLabel = this.fragment.views.dateView.getText().toString();
        Log.d("DATE", phoneLabel);

        if (!otpNumber.equals("")
                && !pinNumber.equals("")
                && !amountText.equals("")
                && !phoneLabel.equals(Strings.placeholderValue)) {
            if (otpNumber.length() <= 11 && otpNumber.length() >= 10) {
                if (otpNumber.length() == 10 && !AppUtils.containsItem(Strings.tenDigitPhonePrefixes, otpNumber.substring(0, 2))) {
                    BankPaymentView.showToast(this.fragment.getActivity(), Strings.invalidPhoneMessage[AppUtils.language]);
                    return;
                }
                if (otpNumber.length() == 11 && !AppUtils.containsItem(Strings.elevenDigitPhonePrefixes, otpNumber.substring(0, 3))) {
                    BankPaymentView.showToast(this.fragment.getActivity(), Strings.invalidPhoneMessage[AppUtils.language]);
                    return;
                }

                BankPayFragment target = this.fragment;
                String paymentType = target.paymentType;
                target.verifyPayByBank(requestId, webSiteId, merchantCode, amount, channelId, otpNumber, description, usernamePGSaler, orderCode, pinNumber, amountText, "", "", paymentType, AppUtils.signData(signData), phoneLabel);
                return;
            }
            BankPaymentView.showToast(this.fragment.getActivity(), Strings.invalidPhoneMessage[AppUtils.language]);
            return;
        }
        BankPaymentView.showToast(this.fragment.getActivity(), Strings.emptyFieldsMessage[AppUtils.language]);
    }
}
