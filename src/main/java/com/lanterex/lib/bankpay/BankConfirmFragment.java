/*
 * Shows the last bank payment step. It loads the saved order and bank account and fills a
 * BankFormLayout with the amount, account holder, masked account number and reformatted open date.
 * It also gives the submit button a ConfirmClickListener. sendConfirmRequest shows a progress
 * dialog and disables the whole form. It then builds the request string and runs it on a
 * SocketRequestTask, whose BankConfirmCallback gets the reply. newInstance keeps the transaction
 * identifiers in static fields, so they are shared by all instances rather than stored per
 * fragment.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

/**
 * Fragment hiển thị form nhập liệu để xác thực thanh toán ngân hàng
 */
public final class BankConfirmFragment extends Fragment {

    /**
     * Set in onCreateView, so it is null until the view exists; onActivityCreated and
     * sendConfirmRequest both read it.
     */
    BankFormLayout layout;
    ProgressDialog progressDialog;
    String bankAccountNumber, bankAccountName, otherInfo;
    private BankAccountList bankAccountList;
    private String openDate;
    int amount;

    private static BankConfirmFragment instance = null;
    /**
     * Static, so every call to newInstance overwrites these for all instances, and the last call
     * wins.
     */
    static String merchantTransCode, transactionsTempID, bankAccountID;
    /**
     * Creates a fresh fragment, keeps it in instance and copies the three transaction identifiers
     * into the static fields.
     */
    public static BankConfirmFragment newInstance(
                       String account,
                       String merchantTransCode,
                       String transactionsTempID,
                       String bankAccountID) {
        instance = new BankConfirmFragment();
        BankConfirmFragment.merchantTransCode = merchantTransCode;
        BankConfirmFragment.transactionsTempID = transactionsTempID;
        BankConfirmFragment.bankAccountID = bankAccountID;
        return instance;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layout = new BankFormLayout(this.getActivity());
        AppUtils.setupKeyboard(this.getActivity(), layout.rootLayout);
        // Keeps the soft keyboard hidden when the form first appears.
        getActivity()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return layout.rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both models are loaded by key through AppUtils, and the getters below assume neither
        // comes back null.
        ResponseOrder orderModel = AppUtils.loadOrderModel(getActivity(), "KEY_ORDER_MODEL");
        bankAccountList = AppUtils.loadBankAccountModel
                (getActivity(), "KEY_BANK_ACCOUNT_MODEL");
        amount =orderModel.getAmount();
        bankAccountNumber = bankAccountList.getBankAccount();
        bankAccountName = bankAccountList.getBankAccountName();
        openDate = bankAccountList.getOpenDate();
        // An empty date is shown as is. Otherwise the first two hyphen-separated parts are
        // swapped, so "2019-07" becomes "07/2019". A non-empty value needs at least one hyphen, or
        // parts[1] is out of range.
        if (!openDate.isEmpty()) {
            String[] parts = openDate.split("-");
            openDate = parts[1] + '/' + parts[0];
        }
        // Without other info, the SMS label keeps the text the layout gave it.
        if (bankAccountList.getOtherInfo() != null) {
            otherInfo = bankAccountList.getOtherInfo();
            layout.smsLabel.setText(otherInfo);
        }
        String maskedAccount = AppUtils.maskAccount(bankAccountNumber);
        layout.secondLabel.setText(bankAccountName);
        layout.thirdLabel.setText(maskedAccount);
        // The amount is formatted by AppUtils and gets the VNĐ suffix.
        layout.firstLabel.setText(AppUtils.formatAmount(amount) + " VNĐ");
        layout.fourthLabel.setText(openDate);

        layout.submitButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Every value for the request arrives as an argument; nothing here reads the fragment's own
     * fields.
     */
    public final void sendConfirmRequest(
            String requestId, String merchantCode, int websiteId, int amount,
            String orderCode, String merchantTransCode,
            String transactionsTempID, String bankAccountID, String otpCode, String bankFee,
            String description, String usernamePGSaler, String sign) {

        // Hiển thị dialog tiến trình
        this.progressDialog =
                ProgressDialog.show(this.getActivity(), "", Strings.confirmingMessage[AppUtils.language], true);

        // Vô hiệu hóa layout gốc trong khi chờ phản hồi
        AppUtils.setViewEnabled(false, this.layout.rootLayout);

        // 1. Tạo chuỗi request
        String request =
                RequestBuilder.buildPayBankConfirmRequest(
                        requestId,
                        merchantCode,
                        websiteId,
                        amount,
                        orderCode,
                        merchantTransCode,
                        transactionsTempID,
                        bankAccountID,
                        otpCode,
                        bankFee,
                        description,
                        usernamePGSaler,
                        sign);
        // 2. Khởi tạo SocketRequestTask và gọi execute() với request
        SocketRequestTask<?> task =
                new SocketRequestTask<>(
                        this.getActivity(),
                        ResponsePayBankConfirm.class,
                        true,
                        new BankConfirmCallback(this));
        // Nothing in this method dismisses the dialog or re-enables the form; that is left to the
        // callback given to the task.
        task.execute(request);
    }
}
