package com.lanterex.lib.bank;

import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

/**
 * Raw Callback, so onSuccess receives Object. The cast relies on the task being built with
 * ResponseVerifyPayByBank.class.
 */
final class VerifyCallback implements Callback
{
	private PaymentFragment fragment;
	
	private final String account;
	private final String cardType;
	private final String cardHolder;
	private final String cardNumber;
	private final String password;
	
	VerifyCallback(PaymentFragment fragment, String account, String cardType, String cardHolder, String cardNumber, String password) 
	{
		this.fragment = fragment;
		this.account = account;
		this.cardType= cardType;
		this.cardHolder = cardHolder;
		this.cardNumber = cardNumber;
		this.password = password;
	}
	
	// Handle if request failed
	@Override
	public final void onFailure() 
	{
		// Dismiss loading dialog
		AppUtils.dismissDialog(this.fragment.progressDialog);
		
		// Display error
		BankPaymentView.showToast(this.fragment.getActivity(), Strings.connectionError[AppUtils.language]);
		// Re-enables the form so the user can retry.
		AppUtils.setViewEnabled(true, this.fragment.layout.rootLayout);
	}
	
	/**
	 * Handle response data
	 * Note: This function call in main thread
	 */
	@Override
	public final void onSuccess(Object response) 
	{
		ResponseVerifyPayByBank data = (ResponseVerifyPayByBank) response;
		AppUtils.setViewEnabled(true, this.fragment.layout.rootLayout);
		
		// Dismiss loading dialog
		AppUtils.dismissDialog(this.fragment.progressDialog);
		
		// Redirect to BankConfirmFragment if success
		if(this.fragment.getActivity() != null) 
		{
			// A negative code means rejection. Language 0 shows desc and 1 shows descEnglish;
			// other values show nothing.
			if(data.getResponseCode() < 0) 
			{
				switch(AppUtils.language) 
				{
				case 0:
					BankPaymentView.showToast(this.fragment.getActivity(), data.getDesc());
					break;
				case 1:
					BankPaymentView.showToast(this.fragment.getActivity(), data.getDescEnglish());
					break;
				}
			} 
			else 
			{
				// Get all data
				String merchantTransCode = data.getMerchantTransCode();
				String transactionsTempId = data.getTransactionsTempID();
				String bankAccountId = data.getBankAccountID();
				// Passed on as BankConfirmFragment's bankFee, which is later parsed with
				// Integer.parseInt.
				String bankFee = data.getBankFee();
				
				AppUtils.replaceFragment(this.fragment.container, BankConfirmFragment.getInstance(this.fragment.bankName, this.fragment.logoUrl, this.account, this.cardType,
						this.cardHolder, this.cardNumber, this.password, merchantTransCode, transactionsTempId, bankAccountId, bankFee), this.fragment.getActivity());
			}
		}
	}
}
