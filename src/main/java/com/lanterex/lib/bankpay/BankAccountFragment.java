/*
 * Builds the bank account screen, wiring its three rows to click listeners and keeping the
 * container those listeners swap fragments into. requestBankAccounts starts the account list
 * request, and its BankAccountCallback later dismisses the shared progressDialog and re-enables
 * the view.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.ResponseGetBankAccount;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

/**
 * Fragment manages bank account entry
 */
public final class BankAccountFragment extends Fragment {

	// Handles
	TransferOptionLayout layout;
	FrameLayout containerLayout;

	// Requests the bank accounts of the stored account, if there is one
	static void requestBankAccounts(BankAccountFragment fragment) {
		// With no stored account model, nothing is requested and no dialog appears.
		if (AppUtils.loadAccountModel(fragment.getActivity(), "KEY_ACC_MODEL") != null) {
			fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "",
					Strings.loadingAccountMessages[AppUtils.language], true);
			// Needs the layout from onCreateView; BankAccountCallback re-enables the view on both
			// success and failure.
			AppUtils.setViewEnabled(false, fragment.layout.root);
			String body = RequestBuilder.buildGetBankAccount(
					AppUtils.loadAccountModel(fragment.getActivity(), "KEY_ACC_MODEL").getAccountID());
			new SocketRequestTask<>(fragment.getActivity(), ResponseGetBankAccount.class, true,
					new BankAccountCallback(fragment)).execute(new String[]{body});
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		Log.d("LANG",  "" + AppUtils.language);
		layout = new TransferOptionLayout(getActivity());
		// The parent must be a FrameLayout or this cast throws; the listeners replace fragments
		// inside it.
		containerLayout = (FrameLayout) viewGroup;
		layout.row2.setOnClickListener(new RowClickListener(this));
		layout.row1.setOnClickListener(new AccountTypeClickListener(this));
		layout.actionButton.setOnClickListener(new AccountLinkClickListener(this));
		return layout.root;
	}

	/**
	 * Shared with BankAccountCallback, which dismisses it.
	 */
	ProgressDialog progressDialog;
}
