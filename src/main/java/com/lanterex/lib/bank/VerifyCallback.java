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
	
	private final String bankCode;
	private final String cardNumber;
	private final String cardHolder;
	private final String expiry;
	private final String amountText;
	
	VerifyCallback(PaymentFragment fragment, String bankCode, String cardNumber, String cardHolder, String expiry, String amountText) 
	{
		this.fragment = fragment;
		this.bankCode = bankCode;
		this.cardNumber= cardNumber;
		this.cardHolder = cardHolder;
		this.expiry = expiry;
		this.amountText = amountText;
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
				String merchantCode = data.getMerchantTransCode();
				String transactionId = data.getTransactionsTempID();
				String accountNumber = data.getBankAccountID();
				// Passed on as BankConfirmFragment's amount, which is later parsed with
				// Integer.parseInt.
				String amount = data.getBankFee();
				
				// Positional mapping: accountNumber→logoUrl, bankCode→bankTitle,
				// cardNumber→cardType, cardHolder→amountLabel, expiry→accountNumber,
				// amountText→transactionId, transactionId→transactionTempId,
				// accountNumber→bankAccountId.
				AppUtils.replaceFragment(this.fragment.container, BankConfirmFragment.getInstance(this.fragment.bankName, this.fragment.accountNumber, this.bankCode, this.cardNumber,
						this.cardHolder, this.expiry, this.amountText, merchantCode, transactionId, accountNumber, amount), this.fragment.getActivity());
			}
		}
	}
}
