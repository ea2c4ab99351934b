package com.lanterex.lib.bank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;
import com.lanterex.ui.BankPaymentView;

/**
 * Shows the verification result and sends the confirm request.
 */
public final class BankConfirmFragment extends Fragment 
{
	ProgressDialog progressDialog;
	BankPaymentView views;
	private ImageLoader imageLoader;
	
	// Store data before display to user
	static String amountLabel;
	/**
	 * Static fields are shared by every instance and overwritten on each getInstance call.
	 * Package-private ones are readable by other classes in this package.
	 */
	static String accountNumber;
	static String transactionId;
	static String cardType;
	static String merchantCode;
	static String transactionTempId;
	static String bankAccountId;
	
	private static BankConfirmFragment instance;
	private static String amount;
	private static String logoUrl;
	private static String bankName;
	private static String bankTitle;
	
	/**
	 * Singleton get instance
	 */
	public static BankConfirmFragment getInstance(String bankName, String logoUrl, String bankTitle, String cardType, String amountLabel,
			String accountNumber, String transactionId, String merchantCode, String transactionTempId, String bankAccountId, String amount) 
	{
		// Every call returns the same object. Only the static fields change.
		if(instance == null) 
		{
			instance = new BankConfirmFragment();
		}
		// These must be set before onActivityCreated reads them.
		BankConfirmFragment.bankName = bankName;
		BankConfirmFragment.logoUrl = logoUrl;
		BankConfirmFragment.transactionId = transactionId;
		BankConfirmFragment.cardType = cardType;
		BankConfirmFragment.accountNumber = accountNumber;
		BankConfirmFragment.amountLabel = amountLabel;
		BankConfirmFragment.bankTitle = bankTitle;
		BankConfirmFragment.merchantCode = merchantCode;
		BankConfirmFragment.transactionTempId = transactionTempId;
		BankConfirmFragment.bankAccountId = bankAccountId;
		BankConfirmFragment.amount = amount;
		
		return instance;
	}
	
	/**
	 * Function to create request then send to server
	 */
	public final void startConfirm(String checksum, String otp, int version, int brandCode, String bankCode, String paymentCard, 
			String paymentEndYear, String doorId, String paymentCardOwner, String paymentCardYear, String paymentCardMonth, String bankAccountId, String transactionTempId) 
	{		
		progressDialog = ProgressDialog.show(getActivity(), "", Strings.loadingMessage[AppUtils.language], true);
		AppUtils.setViewEnabled(false, this.views.rootLayout);
		String request = RequestBuilder.buildPayBankConfirmRequest(checksum, otp, version, brandCode, bankCode, paymentCard, 
				paymentEndYear, doorId, paymentCardOwner, paymentCardYear, paymentCardMonth, bankAccountId, transactionTempId);
		// Uses a new task and a new connection per confirm attempt.
		new SocketRequestTask<ResponsePayBankConfirm>(getActivity(), ResponsePayBankConfirm.class, true, new BankConfirmCallback(this)).execute(request);
	}
	
	/**
	 * Action flow when Fragment is called
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstaneState) 
	{
		super.onActivityCreated(savedInstaneState);	
		
		// bankTitle receives the value VerifyCallback passes in that position.
		String amountDisplay = AppUtils.formatAccountNumber(bankTitle);
		this.views.amountField.setText(amountDisplay);
		// amount must be a decimal integer string up to 2147483647. Null or non-numeric text
		// throws NumberFormatException.
		this.views.subtitleView.setText(Strings.amountPrefix[AppUtils.language] + AppUtils.formatAmount(Integer.parseInt(amount)) + " VNĐ");
				
		// A null cardType throws. Codes other than "04", "05" and "06" leave detailText unchanged.
		if(cardType.equals("04")) this.views.detailText.setText(Strings.hintType04[AppUtils.language]);
		else if(cardType.equals("05")) this.views.detailText.setText(Strings.hintType05[AppUtils.language]);
		else if(cardType.equals("06")) this.views.detailText.setText(Strings.hintType06[AppUtils.language]);		
		
		// Update bank name and logo
		this.views.titleView.setText(bankName);
		this.imageLoader.displayImage(logoUrl, this.views.logoView);
		
		// Show payment content
		this.views.noteText.setText(amountLabel);
		
		// Show bank account
		String accountDisplay = AppUtils.formatAccountNumber(accountNumber);
		this.views.summaryText.setText(accountDisplay);
		
		// Set listener
		this.views.submitButton.setOnClickListener(new BankConfirmClickListener(this));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstaneState) 
	{
		this.views = new BankPaymentView(getActivity());
		// Views are built here because onActivityCreated writes into them and runs afterwards.
		AppUtils.setupKeyboard(getActivity(), this.views.rootLayout);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		this.imageLoader = ImageLoader.getInstance();
		// Later calls keep the loader's first configuration.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity().getApplicationContext()));
		
		return this.views.rootLayout;
	}		
}
