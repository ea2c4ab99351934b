package com.lanterex.lib.bank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.SpacingTextWatcher;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

/**
 * Card payment form. It sends the verify request, and VerifyCallback moves on to
 * BankConfirmFragment.
 */
public final class PaymentFragment extends Fragment 
{
	ProgressDialog progressDialog;
	BankPayFormView layout;
	FrameLayout container;	
	private ImageLoader imageLoader;
	
	/**
	 * The default "04" matches the first item of both card type dialogs until the user picks
	 * another.
	 */
	String cardType = "04";	
	String bankName;
	/**
	 * Holds the bundle value under KEY_LOGO_GRID. It is shown as the logo and passed on as
	 * BankConfirmFragment's logoUrl.
	 */
	String logoUrl;
	
	public final void startPayment(String requestId, int websiteId, String merchantCode, int amount, int bankId, String account, String description, 
			String usernamePGSaler, String orderCode, String bankAccount, String bankAccountName, String bankCode, String password, String paymentType, String sign, String openDate) 
	{
		// Both the dialog and setViewEnabled(false) are undone in each VerifyCallback outcome.
		progressDialog = ProgressDialog.show(getActivity(), "", Strings.loadingMessage[AppUtils.language], true);
		AppUtils.setViewEnabled(false, layout.rootLayout);
		String request = RequestBuilder.buildVerifyPayByBankRequest(requestId, websiteId, merchantCode, amount, bankId, account, description, 
				usernamePGSaler, orderCode, bankAccount, bankAccountName, bankCode, password, paymentType, sign, openDate);
		new SocketRequestTask<ResponseVerifyPayByBank>(getActivity(), ResponseVerifyPayByBank.class, true, new VerifyCallback(this, account, bankCode, bankAccountName, bankAccount, password)).execute(request);
	}
	
	@Override
	public final void onActivityCreated(Bundle saveInstanceState) 
	{	
		super.onActivityCreated(saveInstanceState);	
		
		// Relies on layout having been built in onCreateView, which runs before this method.
		AppUtils.setupKeyboard(getActivity(), layout.rootLayout);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		// Get arguments
		Bundle bundle = getArguments();
		// getArguments must be non-null here, otherwise this throws.
		this.bankName = bundle.getString(AppUtils.KEY_BANK_NAME);
		this.logoUrl = bundle.getString(AppUtils.KEY_LOGO_GRID);
		
		// Update value
		this.layout.titleView.setText(this.bankName);
		this.imageLoader.displayImage(this.logoUrl, this.layout.logoView);
		
		// Format input
		this.layout.phoneInput.addTextChangedListener(new SpacingTextWatcher(getActivity(), this.layout.phoneInput, " ", 4, 7));
		this.layout.cardNumberInput.addTextChangedListener(new SpacingTextWatcher(getActivity(), this.layout.cardNumberInput, " ", 4, 8));
		
		// Set listener
		this.layout.cardTypeRow.setOnClickListener(new ShowOptionsListener(this));
		this.layout.submitButton.setOnClickListener(new PaySubmitClickListener(this));		
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		this.layout = new BankPayFormView(getActivity());
		// The hosting view must be a FrameLayout. It is kept for replaceFragment in
		// VerifyCallback.
		this.container = (FrameLayout) container;
		this.imageLoader = ImageLoader.getInstance();
		// Later calls keep the loader's first configuration.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity().getApplicationContext()));
		
		return this.layout.rootLayout;
	}	
}
