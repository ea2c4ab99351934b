/*
 * Handles a tap in the account option list by item index.
 */
package com.lanterex.lib.bankpay;

import android.content.DialogInterface;

import com.lanterex.lib.util.AppUtils;

/**
 * Dialog listener for the account type list
 */
final class AddAccountDialogListener implements DialogInterface.OnClickListener {

	// Handle
	private BankAccountFragment fragment;

	AddAccountDialogListener(BankAccountFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// Item 0 adds PaymentFragment into the screen's container and item 1 only closes the
		// dialog; any other index returns without dismissing it.
		switch (which) {
		case 0:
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
