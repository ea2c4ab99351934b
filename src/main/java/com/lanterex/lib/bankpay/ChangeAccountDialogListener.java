/*
 * Handles a tap in the English account option list by item index.
 */
package com.lanterex.lib.bankpay;

import android.content.DialogInterface;

import com.lanterex.lib.util.AppUtils;

final class ChangeAccountDialogListener implements DialogInterface.OnClickListener {

	// Handle 
	private BankAccountFragment fragment;
	
	ChangeAccountDialogListener(BankAccountFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// Item 0 adds PaymentFragment to the screen's container and item 1 just closes the dialog;
		// any other index returns and leaves the dialog open.
		switch (which) {
		case 0:
			// Replace fragment
			AppUtils.addFragment(fragment.containerLayout, new PaymentFragment(), fragment.getActivity());
			break;
		case 1:
			break;
		default:
			return;
		}
		dialogInterface.dismiss();
	}
}
