/*
 * Opens the account option dialog. Its item list and item handler depend on AppUtils.language.
 */
package com.lanterex.lib.bankpay;

import android.app.AlertDialog;
import android.view.View;

import com.lanterex.lib.res.Strings;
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
		// Language 0 gets the Vietnamese list with AddAccountDialogListener and 1 gets the English
		// list with ChangeAccountDialogListener; any other value leaves the dialog with no items.
		switch (languageId) {
		case 0: {
			builder.setItems(Strings.optionsVi, new AddAccountDialogListener(fragment));
			break;
		}
		case 1: {
			builder.setItems(Strings.optionsEn, new ChangeAccountDialogListener(fragment));
			break;
		}
		}
		builder.setNegativeButton(Strings.cancelLabel[AppUtils.language], null);
		builder.setTitle(Strings.dialogTitle[AppUtils.language]);
		builder.show();
	}
}
