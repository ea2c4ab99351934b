package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class BankTransferFragment extends Fragment {
   int amount;
   String accountNumber;
   String bankAccountNumber;
   FrameLayout container;
   String partnerCode;
   String orderCode;
   String openDate;
   String bankAccountName;
   private BankAccountList bankAccountList;
   int bankId;
   String description;
   String otherInfo;
   ProgressDialog progressDialog;
   int websiteId;
   String salerUsername;
   OtpMethodLayout views;

   public final void verifyPayment(String requestId, int websiteId, String partnerCode, int amount, int bankId, String account, String description, String salerUsername, String orderCode, String bankAccount, String bankAccountName, String extraInfo, String extraCode, String otherInfo, String sign, String openDate) {
      this.progressDialog = ProgressDialog.show(this.getActivity(), "", com.lanterex.lib.res.Strings.loadingMessage[com.lanterex.lib.util.AppUtils.language], true);
      com.lanterex.lib.util.AppUtils.setViewEnabled(false, this.views.root);
      String request = RequestBuilder.buildVerifyPayByBankRequest(requestId, websiteId, partnerCode, amount, bankId, account, description, salerUsername, orderCode, bankAccount, bankAccountName, extraInfo, extraCode, otherInfo, sign, openDate);
      new SocketRequestTask<>(this.getActivity(), ResponseVerifyPayByBank.class, true, new BankVerifyCallback(this, account)).execute(new String[]{request});
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      ResponseOrder order = com.lanterex.lib.util.AppUtils.loadOrderModel(this.getActivity(), "KEY_ORDER_MODEL");
      this.bankAccountList = com.lanterex.lib.util.AppUtils.loadBankAccountModel(this.getActivity(), "KEY_BANK_ACCOUNT_MODEL");
      AccountModel account = com.lanterex.lib.util.AppUtils.loadAccountModel(this.getActivity(), "KEY_ACC_MODEL");
      this.amount = order.getAmount();
      this.websiteId = order.getWebSiteID();
      this.partnerCode = com.lanterex.lib.util.AppUtils.merchantCode;
      this.amount = order.getAmount();
      this.bankId = this.bankAccountList.getBankID();
      this.accountNumber = account.getAccount();
      this.description = order.getDescription();
      this.salerUsername = order.getUsernamePGSaler();
      this.orderCode = order.getOrderCode();
      this.bankAccountNumber = this.bankAccountList.getBankAccount();
      this.bankAccountName = this.bankAccountList.getBankAccountName();
      if(!TextUtils.isEmpty(this.bankAccountList.getOpenDate())) {
         // Reorder the two date parts into "second/first"
         this.openDate = this.bankAccountList.getOpenDate();
         String[] dateParts = this.openDate.split("-");
         String formattedDate = dateParts[1] + "/" + dateParts[0];
         this.openDate = formattedDate;
      } else {
         this.openDate = "";
      }

      if(this.bankAccountList.getOtherInfo() != null) {
         this.otherInfo = this.bankAccountList.getOtherInfo();
      } else {
         this.otherInfo = "";
      }

      TextView smsText = this.views.smsText;
      String otherInfoText = this.otherInfo;
      smsText.setText(otherInfoText);
      TextView nameText = this.views.row2Text;
      String accountNameText = this.bankAccountName;
      nameText.setText(accountNameText);
      String accountNumberText = com.lanterex.lib.util.AppUtils.formatAccountNumber(this.bankAccountNumber);
      TextView numberText = this.views.row3Text;
      numberText.setText(accountNumberText);
      TextView amountText = this.views.row1Text;
      StringBuilder amountBuilder = (new StringBuilder()).append(com.lanterex.lib.util.AppUtils.formatAmount(this.amount));
      amountBuilder.append(" VN\u0110");
      String amountLabel = amountBuilder.toString();
      amountText.setText(amountLabel);
      TextView dateText = this.views.row4Text;
      String openDateText = this.openDate;
      dateText.setText(openDateText);
      Button confirmButton = this.views.confirmButton;
      BankTransferClickListener clickListener = new BankTransferClickListener(this);
      confirmButton.setOnClickListener(clickListener);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      OtpMethodLayout layout = new OtpMethodLayout(this.getActivity());
      this.views = layout;
      FrameLayout frame = (FrameLayout)parent;
      this.container = frame;
      OtpMethodLayout current = this.views;
      return current.root;
   }
}
