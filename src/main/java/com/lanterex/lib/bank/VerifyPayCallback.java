package com.lanterex.lib.bank;

import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class VerifyPayCallback implements Callback {
    private BankPayFragment fragment;
    private final String orderCode;
    private final String fullName;
    private final String cardNumber;
    private final String issueDate;
    private final String transactionAmount;
    private final String accountNo;

    VerifyPayCallback(BankPayFragment fragment, String orderCode, String fullName, String cardNumber, String issueDate, String transactionAmount, String accountNo) {
        this.fragment = fragment;
        this.orderCode = orderCode;
        this.fullName = fullName;
        this.cardNumber = cardNumber;
        this.issueDate = issueDate;
        this.transactionAmount = transactionAmount;
        this.accountNo = accountNo;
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
                AppUtils.replaceFragment(this.fragment.container, BankConfirmFragment2.newInstance(this.fragment.title, this.fragment.imageUrl, this.orderCode, this.fullName, this.cardNumber, this.issueDate, merchantTransCode, transactionsTempId, bankAccountId, this.transactionAmount, this.accountNo, bankFee), this.fragment.getActivity());
            }
        }
    }
}
