package com.lanterex.lib.bankpay;

import android.app.AlertDialog;
import android.view.View;

import com.lanterex.lib.resources.Strings;
import com.lanterex.lib.util.AppUtils;

final class AccountTypeClickListener implements View.OnClickListener {

	// Handle
	private BankAccountFragment fragment;

	AccountTypeClickListener(BankAccountFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		int languageId = AppUtils.language;
		switch (languageId) {
		case 0: {
			builder.setItems(Strings.accountTypeItemsVi, new AddAccountDialogListener(fragment));
			break;
		}
		case 1: {
			builder.setItems(Strings.accountTypeItemsEn, new ChangeAccountDialogListener(fragment));
			break;
		}
		}
		builder.setNegativeButton(Strings.cancelButtonLabels[AppUtils.language], null);
		builder.setTitle(Strings.accountDialogTitles[AppUtils.language]);
		builder.show();
	}
}
