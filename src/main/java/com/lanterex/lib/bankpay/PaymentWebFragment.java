/*
 * Loads the bank gateway page for one order inside a WebView. onActivityCreated configures the
 * view and reads the stored order and bank account models plus AppUtils.currentBankId. It signs a
 * pipe-joined string of the order fields, fills the URL template and prepares the CallbackModel
 * that PaymentWebViewClient completes when the gateway reports a result. The two web clients share
 * progressDialog, pageLoading, cameraCount and amount through this fragment's fields.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.payment.PaymentWebLayout;
import com.lanterex.lib.util.AppUtils;

public final class PaymentWebFragment extends Fragment {

	// Variables to handle
	private static PaymentWebFragment instance;
	
	/**
	 * Static, set by newInstance and shared by all instances; it fills the customer_mobile slot
	 * and the first field of the signed string.
	 */
	private static String orderId = "";
	private WebView webView;
	private PaymentWebLayout layout;
	
	private int bankId;
	int amount;
	private int websiteId = 0;
	/**
	 * Used only inside the signed string and never placed in the URL.
	 */
	private String merchantKey = "YOUR_MERCHANT_KEY";
	
	private String customerEmail = "";
	
	/**
	 * Twelve placeholders filled in order: mobile, amount, website, email, bank, order code,
	 * description, method, receiver, language, wallet and sign.
	 */
	private String urlTemplate = "https://payment-gateway.example/cong-thanh-toan/PayIB.aspx?customer_mobile=%s&amount=%d&website_id=%d&customer_email=%s&bankid=%d&order_code=%s&order_des=%s&payment_method=%d&receiver_acc=%s&l=%s&wallet=%s&sign=%s&device_type=android";
	
    private ResponseOrder orderModel;
    private BankAccountList bankAccountModel;

    // Result reported back to the payment callback once the gateway answers
    CallbackModel callbackModel;
    
    public static PaymentWebFragment newInstance(String id) {
        instance = new PaymentWebFragment();
        PaymentWebFragment.orderId = id;
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        
        // Binding view and initializing
        webView = layout.getWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setLongClickable(false);
        webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setPadding(0, 0, 0, 0);
		webView.setWebViewClient(new PaymentWebViewClient(this));
		webView.setWebChromeClient(new PaymentChromeClient(this));
		// A scale of 100 is overridden by setInitialScale(1) at the end of this method.
		webView.setInitialScale(100);
		webView.clearCache(true);
		webView.clearHistory();
		webSettings.setDefaultFontSize(18);
		webView.setVisibility(View.VISIBLE);
		webView.setWebChromeClient(new PaymentChromeClient(this));

        // AccountLinkClickListener sets this just before opening the fragment.
        bankId = AppUtils.currentBankId;
        orderModel = AppUtils.loadOrderModel(getActivity(), "KEY_ORDER_MODEL");
        websiteId = orderModel.getWebSiteID();
        amount = orderModel.getAmount();
        bankAccountModel = AppUtils.loadBankAccountModel(getActivity(), "KEY_BANK_ACCOUNT_MODEL");
        String signParam = bankAccountModel.getOtherInfo();
        //SIGN -> customer_mobile|amount|website_id|bank_id|customer_email|order_code|order_des|payment_method|receiver_acc|key|wallet
        String receiveAccount = orderModel.getUsernamePGSaler();
        String orderCode = orderModel.getOrderCode();
        String orderDescription = orderModel.getDescription();
        int languageId = AppUtils.language;
        // Language 0 maps to vi and 1 to en; any other value leaves language empty.
        switch (languageId) {
		case 0: {
			language = "vi";
			break;
		}
		case 1: {
			language = "en";
			break;
		}
		}
        Log.d("info", "tran" + bankId + "+" + amount + "+" + orderId + language);
        // The signed order puts bank before email, unlike the URL. For example, orderId 0901,
        // amount 50000, website 3, bank 4, order A1 and description d give
        // 0901|50000|3|4|email|A1|d|1|receiver|merchantKey|otherInfo.
        String signBuffer = orderId + "|" + amount + "|" + websiteId + "|" + bankId + "|" + customerEmail +
        		"|" + orderCode + "|" + orderDescription + "|" + paymentMethod + "|" + 
        		receiveAccount + "|" + merchantKey + "|" + signParam;
        String sign = AppUtils.signData(signBuffer);
        // URL values are percent-encoded with Uri.encode while the signed string uses them raw,
        // and otherInfo fills the wallet slot.
        String link = String.format(urlTemplate, Uri.encode(orderId), amount, websiteId, Uri.encode(customerEmail), bankId,
        		Uri.encode(orderCode), Uri.encode(orderDescription), paymentMethod, Uri.encode(receiveAccount), language,
        		Uri.encode(signParam), sign);
        Log.d("LINK", link);
        // Status and sign are left unset here; PaymentWebViewClient sets them from the result
        // page.
        CallbackModel model = new CallbackModel();
        model.setOrderCode(orderCode);
        model.setWebsiteId(websiteId);
        model.setAmount(amount);
        callbackModel = model;
        webView.loadUrl(link);

        // Scaling & Rendering to make load size smaller
        WebView wv = webView;
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		wv.setScrollbarFadingEnabled(false);
		wv.setInitialScale(1);
    }
    
    
   
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layout = new PaymentWebLayout(getActivity());
        return layout.root;
    }

	
	public ProgressDialog progressDialog;
	private String language = "";
    public Boolean  pageLoading = true;
	/**
	 * Incremented by PaymentWebViewClient for each URL containing camera=on.
	 */
	int cameraCount = 0;

	/**
	 * Fixed at 1 and written into both the URL and the signed string.
	 */
	private int paymentMethod = 1;
}
