/*
 * Shows the bank account to transfer into and starts verification of the transfer. onCreateView
 * builds an OtpMethodLayout in code. onActivityCreated then loads the saved order, bank account
 * and user account, copies their values into package-visible fields, fills the layout rows and
 * attaches BankTransferClickListener to the confirm button. That listener reads the same fields
 * and calls verifyPayment, which shows a progress dialog, disables the screen and sends the
 * request through a socket task whose reply goes to BankVerifyCallback.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class BankTransferFragment extends Fragment {
   /**
    * The raw order amount, used both for the formatted display and for the signed request.
    */
   int amount;
   String accountNumber;
   String bankAccountNumber;
   FrameLayout container;
   String merchantCode;
   String orderCode;
   /**
    * After onActivityCreated this holds the reordered open date, or an empty string.
    */
   String openDate;
   String bankAccountName;
   private BankAccountList bankAccountList;
   int bankId;
   String description;
   String otherInfo;
   ProgressDialog progressDialog;
   int websiteId;
   String salerUsername;
   /**
    * Created in onCreateView; onActivityCreated and verifyPayment both use it, so they depend on
    * the view having been created first.
    */
   OtpMethodLayout views;

   public final void verifyPayment(String requestId, int websiteId, String merchantCode, int amount, int bankId, String account, String description, String salerUsername, String orderCode, String bankAccount, String bankAccountName, String bankCode, String password, String paymentType, String sign, String openDate) {
      // The dialog is indeterminate with an empty title, and it is shown before the root view is
      // disabled.
      this.progressDialog = ProgressDialog.show(this.getActivity(), "", com.lanterex.lib.res.Strings.loadingMessage[com.lanterex.lib.util.AppUtils.language], true);
      com.lanterex.lib.util.AppUtils.setViewEnabled(false, this.views.root);
      String request = RequestBuilder.buildVerifyPayByBankRequest(requestId, websiteId, merchantCode, amount, bankId, account, description, salerUsername, orderCode, bankAccount, bankAccountName, bankCode, password, paymentType, sign, openDate);
      // The request string goes to a SocketRequestTask that parses the reply as
      // ResponseVerifyPayByBank and passes it to BankVerifyCallback along with the account number.
      new SocketRequestTask<>(this.getActivity(), ResponseVerifyPayByBank.class, true, new BankVerifyCallback(this, account)).execute(new String[]{request});
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // All three models are used immediately, so each one must already be saved under its key
      // before this fragment appears.
      ResponseOrder order = com.lanterex.lib.util.AppUtils.loadOrderModel(this.getActivity(), "KEY_ORDER_MODEL");
      this.bankAccountList = com.lanterex.lib.util.AppUtils.loadBankAccountModel(this.getActivity(), "KEY_BANK_ACCOUNT_MODEL");
      AccountModel account = com.lanterex.lib.util.AppUtils.loadAccountModel(this.getActivity(), "KEY_ACC_MODEL");
      this.amount = order.getAmount();
      this.websiteId = order.getWebSiteID();
      this.merchantCode = com.lanterex.lib.util.AppUtils.merchantCode;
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
         // Only parts 0 and 1 of the split are used, so a value X-Y becomes Y/X and any further
         // part is dropped.
         String[] dateParts = this.openDate.split("-");
         this.openDate = dateParts[1] + "/" + dateParts[0];
      } else {
         this.openDate = "";
      }

      // A null value becomes an empty string so that the text view and the listener's emptiness
      // check always receive a string.
      if(this.bankAccountList.getOtherInfo() != null) {
         this.otherInfo = this.bankAccountList.getOtherInfo();
      } else {
         this.otherInfo = "";
      }

      this.views.smsText.setText(this.otherInfo);
      this.views.row2Text.setText(this.bankAccountName);
      // Only the displayed values are formatted. The fields keep their raw values for the request.
      this.views.row3Text.setText(com.lanterex.lib.util.AppUtils.formatAccountNumber(this.bankAccountNumber));
      this.views.row1Text.setText(com.lanterex.lib.util.AppUtils.formatAmount(this.amount) + " VN\u0110");
      this.views.row4Text.setText(this.openDate);
      // The listener is attached last, once every field it reads has been set.
      this.views.confirmButton.setOnClickListener(new BankTransferClickListener(this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      // The inflater is not used. The parent is cast to FrameLayout, so the fragment must be
      // placed in a FrameLayout container or the cast throws.
      this.views = new OtpMethodLayout(this.getActivity());
      this.container = (FrameLayout)parent;
      return this.views.root;
   }
}
