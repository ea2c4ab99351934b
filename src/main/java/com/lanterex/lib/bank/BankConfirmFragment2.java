package com.lanterex.lib.bank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class BankConfirmFragment2 extends Fragment {
    private static String bankName;
    private static String logoUrl;
    private static String account;
    static String bankCode;
    static String cardHolder;
    static String cardNumber;
    static String merchantTransCode;
    static String transactionsTempId;
    static String transactionId;
    static String paymentType;
    private static String openDate;
    private static String bankFee;
    static String placeholder = "";
    private static BankConfirmFragment2 instance;
    ProgressDialog progressDialog;
    private ImageLoader imageLoader;
    CardFormLayout binding;

    public static BankConfirmFragment2 newInstance(String bankName, String logoUrl, String account, String bankCode, String cardHolder, String cardNumber, String merchantTransCode, String transactionsTempId, String bankAccountId, String paymentType, String openDate, String bankFee) {
        if (instance == null) {
            instance = new BankConfirmFragment2();
        }
        BankConfirmFragment2.bankName = bankName;
        BankConfirmFragment2.logoUrl = logoUrl;
        BankConfirmFragment2.bankCode = bankCode;
        BankConfirmFragment2.cardNumber = cardNumber;
        BankConfirmFragment2.cardHolder = cardHolder;
        BankConfirmFragment2.account = account;
        BankConfirmFragment2.merchantTransCode = merchantTransCode;
        BankConfirmFragment2.transactionsTempId = transactionsTempId;
        BankConfirmFragment2.transactionId = bankAccountId;
        BankConfirmFragment2.paymentType = paymentType;
        BankConfirmFragment2.openDate = openDate;
        BankConfirmFragment2.bankFee = bankFee;
        return instance;
    }

    public final void confirmPayment(String requestId, String merchantCode, int webSiteId, int amount, String orderCode, String merchantTransCode, String transactionsTempId, String bankAccountId, String otpCode, String bankFee, String description, String usernamePGSaler, String sign) {
        this.progressDialog = ProgressDialog.show(this.getActivity(), "", Strings.confirmingMessage[AppUtils.language], true);
        AppUtils.setViewEnabled(false, this.binding.rootLayout);
        String request = RequestBuilder.buildPayBankConfirmRequest(requestId, merchantCode, webSiteId, amount, orderCode, merchantTransCode, transactionsTempId, bankAccountId, otpCode, bankFee, description, usernamePGSaler, sign);
        (new SocketRequestTask(this.getActivity(), ResponsePayBankConfirm.class, true, new BankConfirmCallback2(this))).execute(new String[]{request});
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.binding.phoneView.setText(AppUtils.formatAccountNumber(account));
        this.binding.titleView.setText(bankName);
        this.binding.subtitleView.setText(Strings.amountPrefix[AppUtils.language] + AppUtils.formatAmount(Integer.parseInt(bankFee)) + " VN\u0110");
        this.imageLoader.displayImage(logoUrl, this.binding.logoView);
        this.binding.cardHolderView.setText(cardHolder);
        this.binding.cardNumberView.setText(AppUtils.maskAccount(cardNumber));
        this.binding.phoneView.setText(account);
        this.binding.paymentTypeView.setText(paymentType);
        this.binding.dateView.setText(openDate);
        this.binding.submitButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.binding = new CardFormLayout(this.getActivity());
        AppUtils.setupKeyboard(this.getActivity(), this.binding.rootLayout);
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.getActivity().getApplicationContext()));
        return this.binding.rootLayout;
    }
}
