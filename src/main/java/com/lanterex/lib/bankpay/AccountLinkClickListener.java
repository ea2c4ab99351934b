/*
 * Handles the action button of the bank account screen. If the row shows the not-linked label, it
 * shows a prompt toast; otherwise stored account data picks the next payment step by bank account
 * type and bank ID.
 */
package com.lanterex.lib.bankpay;

import android.util.Log;
import android.view.View;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

final class AccountLinkClickListener implements View.OnClickListener {

	// Handles
	private BankAccountFragment fragment;

	AccountLinkClickListener(BankAccountFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View view) {
		String option = fragment.layout.row2Text.getText().toString();
		Log.d("PT", option);
		// Compares the visible row text with the not-linked label in the current language.
		if (option.equals(Strings.notLinkedTexts[AppUtils.language])) {
			// If no linked account, show toast message
			BankPaymentView.showToast(fragment.getActivity(), Strings.linkAccountPrompts[AppUtils.language]);
		} else {
			// If linked account exists
			AccountModel accountModel = AppUtils.loadAccountModel(fragment.getActivity(), "KEY_ACC_MODEL");
			String linkedAccount = accountModel.getAccount();
			BankAccountList bankAccountModel = AppUtils.loadBankAccountModel(fragment.getActivity(), "KEY_BANK_ACCOUNT_MODEL");
			// Kept globally because PaymentWebFragment reads it for the gateway URL and signature.
			AppUtils.currentBankId = bankAccountModel.getBankID();
			int bankAccountType = bankAccountModel.getBankAccountType();
			// Types 1 and 2 open verification for bank 9 and transfer for every other bank. Type 3
			// opens the web gateway, and any other type does nothing.
			if (bankAccountType == 2 || bankAccountType == 1) {
				if (AppUtils.currentBankId == 9) {
					AppUtils.replaceFragment(fragment.containerLayout, new BankVerifyFragment(), fragment.getActivity());
				} else {
					AppUtils.replaceFragment(fragment.containerLayout, new BankTransferFragment(), fragment.getActivity());
				}
			} else if (bankAccountType == 3) {
				AppUtils.replaceFragment(ConfirmFragment.container, PaymentWebFragment.newInstance(linkedAccount),
						fragment.getActivity());
			}
		}
	}
}
