/*
 * Handles the confirm button of BankTransferFragment. It makes a request id and a signature,
 * checks that the fragment's bank fields are filled, and then passes all the fragment's fields to
 * verifyPayment, or shows a missing info toast. It reads fields that onActivityCreated sets, so it
 * depends on that method having run first.
 */
package com.lanterex.lib.bankpay;

import android.view.View;

final class BankTransferClickListener implements View.OnClickListener {
   private BankTransferFragment fragment;

   BankTransferClickListener(BankTransferFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // A new request id is made on every click, and it also starts the signed text.
      String requestId = com.lanterex.lib.util.AppUtils.generateRequestId();
      // The parts are joined with no separator. For example, id R9 with amount 50000 gives
      // R950000, followed by the merchant code and the bank account number.
      String signSource = requestId + String.valueOf(this.fragment.amount) + com.lanterex.lib.util.AppUtils.merchantCode + this.fragment.bankAccountNumber;
      // Every text field must be non-empty. The fragment stores a missing open date or other info
      // as an empty string, so either one blocks the transfer here.
      if(!String.valueOf(this.fragment.amount).equals("") && !this.fragment.bankAccountName.equals("") && !this.fragment.bankAccountNumber.equals("") && !this.fragment.openDate.equals("") && !this.fragment.otherInfo.equals("")) {
         BankTransferFragment target = this.fragment;
         int websiteId = this.fragment.websiteId;
         String merchantCode = this.fragment.merchantCode;
         int amount = this.fragment.amount;
         int bankId = this.fragment.bankId;
         String account = this.fragment.accountNumber;
         String description = this.fragment.description;
         String salerUsername = this.fragment.salerUsername;
         String orderCode = this.fragment.orderCode;
         String bankAccount = this.fragment.bankAccountNumber;
         String bankAccountName = this.fragment.bankAccountName;
         String otherInfo = this.fragment.otherInfo;
         String sign = com.lanterex.lib.util.AppUtils.signData(signSource);
         String openDate = this.fragment.openDate;
         // Bank code and password are sent as empty strings, and otherInfo fills the slot that
         // verifyPayment calls paymentType.
         target.verifyPayment(requestId, websiteId, merchantCode, amount, bankId, account, description, salerUsername, orderCode, bankAccount, bankAccountName, "", "", otherInfo, sign, openDate);
      } else {
         com.lanterex.ui.BankPaymentView.showToast(this.fragment.getActivity(), com.lanterex.lib.res.Strings.missingInfo[com.lanterex.lib.util.AppUtils.language]);
      }
   }
}
