package com.lanterex.lib.bank;

import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class VerifyPayCallback implements Callback {
    private BankPayFragment fragment;
    private final String account;
    private final String bankCode;
    private final String cardHolder;
    private final String cardNumber;
    private final String paymentType;
    private final String openDate;

    VerifyPayCallback(BankPayFragment fragment, String account, String bankCode, String cardHolder, String cardNumber, String paymentType, String openDate) {
        this.fragment = fragment;
        this.account = account;
        this.bankCode = bankCode;
        this.cardHolder = cardHolder;
        this.cardNumber = cardNumber;
        this.paymentType = paymentType;
        this.openDate = openDate;
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(this.fragment.progressDialog);
        BankPaymentView.showToast(this.fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, this.fragment.views.rootLayout);
    }

    @Override
    public final void onSuccess(Object result) {
        ResponseVerifyPayByBank response = (ResponseVerifyPayByBank) result;
        AppUtils.setViewEnabled(true, this.fragment.views.rootLayout);
        AppUtils.dismissDialog(this.fragment.progressDialog);
        if (this.fragment.getActivity() != null) {
            if (response.getResponseCode() < 0) {
                switch (AppUtils.language) {
                    case 0:
                        BankPaymentView.showToast(this.fragment.getActivity(), response.getDesc());
                        return;
                    case 1:
                        BankPaymentView.showToast(this.fragment.getActivity(), response.getDescEnglish());
                        return;
                }

            } else {
                String merchantTransCode = response.getMerchantTransCode();
                String transactionsTempId = response.getTransactionsTempID();
                String bankAccountId = response.getBankAccountID();
                String bankFee = response.getBankFee();
                AppUtils.replaceFragment(this.fragment.container, BankConfirmFragment2.newInstance(this.fragment.title, this.fragment.imageUrl, this.account, this.bankCode, this.cardHolder, this.cardNumber, merchantTransCode, transactionsTempId, bankAccountId, this.paymentType, this.openDate, bankFee), this.fragment.getActivity());
            }
        }
    }
}
