package com.lanterex.lib.bank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class BankConfirmFragment2 extends Fragment {
    private static String sellerName;
    private static String logoUrl;
    private static String bankLabel;
    static String orderAmount;
    static String transferDate;
    static String bankAccountCode;
    static String accountHolder;
    static String feeText;
    static String transactionId;
    static String description;
    private static String userName;
    private static String balanceText;
    static String placeholder = "";
    private static BankConfirmFragment2 instance;
    ProgressDialog progressDialog;
    private ImageLoader imageLoader;
    CardFormLayout binding;

    public static BankConfirmFragment2 newInstance(String sellerName, String logoUrl, String bankLabel, String orderAmount, String transferDate, String bankAccountCode, String accountHolder, String feeText, String transactionId, String description, String userName, String balanceText) {
        if (instance == null) {
            instance = new BankConfirmFragment2();
        }
        BankConfirmFragment2.sellerName = sellerName;
        BankConfirmFragment2.logoUrl = logoUrl;
        BankConfirmFragment2.orderAmount = orderAmount;
        BankConfirmFragment2.bankAccountCode = bankAccountCode;
        BankConfirmFragment2.transferDate = transferDate;
        BankConfirmFragment2.bankLabel = bankLabel;
        BankConfirmFragment2.accountHolder = accountHolder;
        BankConfirmFragment2.feeText = feeText;
        BankConfirmFragment2.transactionId = transactionId;
        BankConfirmFragment2.description = description;
        BankConfirmFragment2.userName = userName;
        BankConfirmFragment2.balanceText = balanceText;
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
        String formattedBankLabel = AppUtils.formatAccountNumber(bankLabel);
        this.binding.expiryView.setText(formattedBankLabel);
        this.binding.titleView.setText(sellerName);
        this.binding.subtitleView.setText(new StringBuilder(String.valueOf(Strings.amountPrefix[AppUtils.language])).append(AppUtils.formatAmount(Integer.parseInt(balanceText))).append(" VN\u0110").toString());
        this.imageLoader.displayImage(logoUrl, this.binding.logoView);
        String maskedAccount = AppUtils.maskAccount(bankAccountCode);
        this.binding.cardNumberView.setText(transferDate);
        this.binding.cvvView.setText(maskedAccount);
        this.binding.expiryView.setText(bankLabel);
        this.binding.smsLabelView.setText(description);
        this.binding.phoneLabelView.setText(userName);
        this.binding.submitButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.binding = new CardFormLayout(this.getActivity());
        AppUtils.setupKeyboard(this.getActivity(), this.binding.rootLayout);
        this.getActivity().getWindow().setSoftInputMode(2);
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.getActivity().getApplicationContext()));
        return this.binding.rootLayout;
    }
}
