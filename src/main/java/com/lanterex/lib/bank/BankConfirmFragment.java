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
	static String cardHolder;
	/**
	 * Static fields are shared by every instance and overwritten on each getInstance call.
	 * Package-private ones are readable by other classes in this package.
	 */
	static String cardNumber;
	static String password;
	static String cardType;
	static String merchantTransCode;
	static String transactionTempId;
	static String bankAccountId;
	
	private static BankConfirmFragment instance;
	private static String bankFee;
	private static String logoUrl;
	private static String bankName;
	private static String account;
	
	/**
	 * Singleton get instance
	 */
	public static BankConfirmFragment getInstance(String bankName, String logoUrl, String account, String cardType, String cardHolder,
			String cardNumber, String password, String merchantTransCode, String transactionTempId, String bankAccountId, String bankFee) 
	{
		// Every call returns the same object. Only the static fields change.
		if(instance == null) 
		{
			instance = new BankConfirmFragment();
		}
		// These must be set before onActivityCreated reads them.
		BankConfirmFragment.bankName = bankName;
		BankConfirmFragment.logoUrl = logoUrl;
		BankConfirmFragment.password = password;
		BankConfirmFragment.cardType = cardType;
		BankConfirmFragment.cardNumber = cardNumber;
		BankConfirmFragment.cardHolder = cardHolder;
		BankConfirmFragment.account = account;
		BankConfirmFragment.merchantTransCode = merchantTransCode;
		BankConfirmFragment.transactionTempId = transactionTempId;
		BankConfirmFragment.bankAccountId = bankAccountId;
		BankConfirmFragment.bankFee = bankFee;
		
		return instance;
	}
	
	/**
	 * Function to create request then send to server
	 */
	public final void startConfirm(String requestId, String merchantCode, int websiteId, int amount, String orderCode, String merchantTransCode, 
			String transactionsTempId, String bankAccountId, String otpCode, String bankFee, String description, String usernamePGSaler, String sign) 
	{		
		progressDialog = ProgressDialog.show(getActivity(), "", Strings.loadingMessage[AppUtils.language], true);
		AppUtils.setViewEnabled(false, this.views.rootLayout);
		String request = RequestBuilder.buildPayBankConfirmRequest(requestId, merchantCode, websiteId, amount, orderCode, merchantTransCode, 
				transactionsTempId, bankAccountId, otpCode, bankFee, description, usernamePGSaler, sign);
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
		
		this.views.amountField.setText(AppUtils.formatAccountNumber(account));
		// bankFee must be a decimal integer string up to 2147483647. Null or non-numeric text
		// throws NumberFormatException.
		this.views.subtitleView.setText(Strings.amountPrefix[AppUtils.language] + AppUtils.formatAmount(Integer.parseInt(bankFee)) + " VNĐ");
				
		// A null cardType throws. Codes other than "04", "05" and "06" leave detailText unchanged.
		if(cardType.equals("04")) this.views.detailText.setText(Strings.hintType04[AppUtils.language]);
		else if(cardType.equals("05")) this.views.detailText.setText(Strings.hintType05[AppUtils.language]);
		else if(cardType.equals("06")) this.views.detailText.setText(Strings.hintType06[AppUtils.language]);		
		
		// Update bank name and logo
		this.views.titleView.setText(bankName);
		this.imageLoader.displayImage(logoUrl, this.views.logoView);
		
		// Show card holder
		this.views.noteText.setText(cardHolder);
		
		// Show card number
		this.views.summaryText.setText(AppUtils.formatAccountNumber(cardNumber));
		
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
