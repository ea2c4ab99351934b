/*
 * Shows the first bank payment step, where the user enters a PIN for a saved bank account.
 * onActivityCreated loads the order, bank account and account models, copies the request values
 * into package-private fields and fills the BankVerifyLayout. When the button is pressed,
 * VerifyClickListener reads those fields and pinInput and calls sendVerifyRequest. That method
 * disables the form behind a progress dialog and sends the request through a SocketRequestTask. On
 * success, its VerifyResultCallback replaces this fragment through rootFrame.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class BankVerifyFragment extends Fragment {

    /**
     * The container this fragment was inflated into, kept so the result callback can swap in the
     * next fragment.
     */
    FrameLayout rootFrame;
    ProgressDialog progressDialog;
    BankVerifyLayout verifyLayout;
    private BankAccountList bankAccountList;

    /**
     * Package-private so VerifyClickListener can read them directly when building the request.
     */
    String bankCode,merchantCode,description, sellerUsername, orderCode, bankAccountNumber, bankAccountName,accountNumber;
    int websiteId, amount, bankId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        verifyLayout = new BankVerifyLayout(getActivity());
        // The cast needs the host container to be a FrameLayout; if the container is null,
        // rootFrame is null too.
        rootFrame = (FrameLayout) container;

        AppUtils.setupKeyboard(getActivity(), verifyLayout.rootLayout);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return verifyLayout.rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ResponseOrder orderModel = AppUtils.loadOrderModel(getActivity(), "KEY_ORDER_MODEL");
        bankAccountList = AppUtils.loadBankAccountModel
                (getActivity(), "KEY_BANK_ACCOUNT_MODEL");
        AccountModel account = AppUtils.loadAccountModel(getActivity(), "KEY_ACC_MODEL");
        amount =orderModel.getAmount();
        websiteId = orderModel.getWebSiteID();
        // The merchant code comes from the static AppUtils value, not from the order.
        merchantCode = AppUtils.merchantCode;
        amount =  orderModel.getAmount();
        bankId = bankAccountList.getBankID();
        accountNumber = account.getAccount();

        description = orderModel.getDescription();
        sellerUsername = orderModel.getUsernamePGSaler();
        orderCode = orderModel.getOrderCode();
        bankAccountNumber = bankAccountList.getBankAccount();
        bankAccountName = bankAccountList.getBankAccountName();
        verifyLayout.amountInput.setText(AppUtils.formatAmount(amount) + " VNĐ");
        // bankCode is the text before the first '|' of the other info, so "05|abc" gives "05".
        // Without a '|' the whole text is used, and with no other info bankCode stays null.
        if (bankAccountList.getOtherInfo() != null) {
            String otherInfo = bankAccountList.getOtherInfo();
            if (otherInfo.contains("|")) {
                bankCode = otherInfo.split("\\|")[0];
            } else bankCode = otherInfo;
        }
        String bankNameText;
        // equals is called on the literal, so a null bankCode does not throw; it falls through to
        // the default name with any unknown code.
        if ("04".equals(bankCode))
            bankNameText = Strings.bankName04[AppUtils.language];
        else if ("05".equals(bankCode))
            bankNameText = Strings.bankName05[AppUtils.language];
        else if ("06".equals(bankCode))
            bankNameText = Strings.bankName06[AppUtils.language];
        else bankNameText = Strings.bankNameDefault[AppUtils.language];
        verifyLayout.bankNameView.setText(bankNameText);
        verifyLayout.accountNameView.setText(bankAccountName);
        // Only the masked number is shown; the full one stays in bankAccountNumber for the request
        // and the signature.
        String maskedAccount = AppUtils.maskAccount(bankAccountNumber);
        verifyLayout.accountNumberView.setText(maskedAccount);

        verifyLayout.submitButton.setOnClickListener(new VerifyClickListener(this));
    }

    /**
     * userPassword goes into the request and also to the callback, which passes it on to the
     * confirmation fragment.
     */
    public final void sendVerifyRequest(
            String requestId,
            int websiteId,
            String merchantCode,
            int amount,
            int bankId,
            String accountNumber,
            String description,
            String sellerUsername,
            String orderCode,
            String bankAccountNumber,
            String bankAccountName,
            String bankCode,
            String userPassword,
            String paymentType,
            String sign,
            String openDate) {
        // Hiển thị dialog tiến trình
        this.progressDialog =
                ProgressDialog.show(this.getActivity(), "", Strings.verifyingMessage[AppUtils.language], true);
        // Vô hiệu hóa layout gốc trong khi chờ phản hồi
        AppUtils.setViewEnabled(false, this.verifyLayout.rootLayout);
        // Tạo chuỗi request gửi đi
        String request =
                RequestBuilder.buildVerifyPayByBankRequest(
                        requestId,
                        websiteId,
                        merchantCode,
                        amount,
                        bankId,
                        accountNumber,
                        description,
                        sellerUsername,
                        orderCode,
                        bankAccountNumber,
                        bankAccountName,
                        bankCode,
                        userPassword,
                        paymentType,
                        sign,
                        openDate);
        // Gửi request
        SocketRequestTask<?> task =
                new SocketRequestTask<>(
                        this.getActivity(),
                        ResponseVerifyPayByBank.class,
                        true,
                        new VerifyResultCallback(this, userPassword));
        // Nothing here dismisses the dialog or re-enables the form; VerifyResultCallback does both
        // when the reply or failure arrives.
        task.execute(request);
    }
}
