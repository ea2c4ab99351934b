/*
 * Shows the confirmation form for paying from the stored bank account and sends the confirm
 * request. newInstance records the transaction values in static fields and onCreateView builds the
 * form. onActivityCreated fills the form from the stored order and bank account models and hands
 * the submit button to ConfirmClickListener. confirmPayment sends the request on a
 * SocketRequestTask whose BankPayCallback receives the ResponsePayBankConfirm.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

/**
 * Fragment confirming a payment from a linked bank account
 */
public final class BankPayConfirmFragment extends Fragment {

	// Handles
	BankVerifyFormView layout;
	/**
	 * Assigned by confirmPayment when the confirm request starts.
	 */
	ProgressDialog progressDialog;

	private static BankPayConfirmFragment instance;
	private BankAccountList bankAccountModel;
	
	String bankAccount, bankAccountName;
	int amount, bankId;
	
	/**
	 * The four values go into static fields, so every instance shares them and a later call
	 * overwrites earlier values.
	 */
	public static BankPayConfirmFragment newInstance (String password, String merchantTransCode, String transactionsTempID, String bankAccountID) {
		instance = new BankPayConfirmFragment();
		BankPayConfirmFragment.password = password;
		BankPayConfirmFragment.merchantTransCode = merchantTransCode;
		BankPayConfirmFragment.transactionsTempID = transactionsTempID;
		BankPayConfirmFragment.bankAccountID = bankAccountID;
		return instance;
	}

	// Confirm payment
	public void confirmPayment(String
						 requestId,
						 String merchantCode,
						 int websiteId,
						 int amount,
						 String orderCode,
						 String merchantTransCode,
						 String transactionsTempID,
						 String bankAccountID,
						 String otpCode,
						 String bankFee,
						 String description,
						 String usernamePGSaler,
						 String sign) {

		// The dialog and the disabled form remain while the request runs; layout must already
		// exist, so this cannot run before onCreateView.
		progressDialog = ProgressDialog.show(getActivity(), "", Strings.confirmingMessage[AppUtils.language], true);
		AppUtils.setViewEnabled(false, layout.rootLayout);

		String body = RequestBuilder.buildPayBankConfirmRequest(requestId, merchantCode, websiteId, amount, orderCode, merchantTransCode,
				transactionsTempID, bankAccountID, otpCode, bankFee, description, usernamePGSaler, sign);
		new SocketRequestTask<>(
				getActivity(), ResponsePayBankConfirm.class, true, new BankPayCallback(this)).execute(new String[]{body});
	}

	/** Methods inherited from Fragment superclass */
	@Override
	public void onActivityCreated(Bundle bundle) {
		// Runs after onCreateView, so layout is ready. It needs stored order, bank account and
		// account models, since each is dereferenced directly.
		super.onActivityCreated(bundle);
		// Binding view and initializing
		ResponseOrder responseOrder = AppUtils.loadOrderModel(getActivity(), "KEY_ORDER_MODEL");
		bankAccountModel = AppUtils.loadBankAccountModel(getActivity(), "KEY_BANK_ACCOUNT_MODEL");
		AccountModel accountModel = AppUtils.loadAccountModel(getActivity(), "KEY_ACC_MODEL");
		amount = responseOrder.getAmount();
		int website = responseOrder.getWebSiteID();
		String token = AppUtils.sessionToken;
		amount = responseOrder.getAmount();
		bankId = bankAccountModel.getBankID();
		accountModel.getAccount();
		String order_des = responseOrder.getDescription();
		String receiveAccount = responseOrder.getUsernamePGSaler();
		String orderCode = responseOrder.getOrderCode();
		bankAccount = bankAccountModel.getBankAccount();
		bankAccountName = bankAccountModel.getBankAccountName();
		String amountStr = AppUtils.formatAmount(amount);
		layout.amountInput.setText(amountStr + " VNĐ");
		// The bank code is the part of otherInfo before the first pipe, so "04|..." gives "04";
		// with no pipe it is the whole string, and with no otherInfo it stays as initialised.
		if (bankAccountModel.getOtherInfo() != null) {
			String otherInfo = bankAccountModel.getOtherInfo();
			if (otherInfo.contains("|")) {
				String[] split = otherInfo.split("\\|");
				bankCode = split[0];
			} else bankCode = otherInfo;
				
		}
		 // Codes 04, 05 and 06 pick their own localized bank name; any other code shows the
		 // default name.
		 if (bankCode.equals("04")) {	
				layout.bankNameView
						.setText(Strings.bankName04[AppUtils.language]);			
				} else if (bankCode
						.equals("05")) {
					layout.bankNameView
							.setText(Strings.bankName05[AppUtils.language]);
				} else if (bankCode
						.equals("06")) {
					layout.bankNameView
							.setText(Strings.bankName06[AppUtils.language]);
				} else {
					layout.bankNameView
							.setText(Strings.bankNameDefault[AppUtils.language]);
				}
			// Only the masked number from AppUtils.maskAccount is displayed; the account name is
			// shown as stored.
			String bankAccountNoMask = AppUtils
					.maskAccount(bankAccount);
			layout.accountNameView.setText(bankAccountName);
			layout.accountNumberView.setText(bankAccountNoMask);
			// ConfirmClickListener receives this fragment, giving it access to the package-visible
			// fields filled above.
			layout.submitButton.setOnClickListener(new ConfirmClickListener(this));
	}


	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		layout = new BankVerifyFormView(getActivity());
		// Sets up keyboard handling on the form root and keeps the soft keyboard hidden when the
		// screen opens.
		AppUtils.setupKeyboard(getActivity(),layout.rootLayout);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return layout.rootLayout;
	}

	/**
	 * Written by newInstance and shared by all instances; package-visible for other classes in
	 * this package.
	 */
	static String password, merchantTransCode, transactionsTempID, bankAccountID;
	private String bankCode = "";
}
