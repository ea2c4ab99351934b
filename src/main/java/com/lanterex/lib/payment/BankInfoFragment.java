package com.lanterex.lib.payment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.icons.IconResSecondary;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

import java.util.Locale;

/**
 * Internet-banking payment with a bank of type 2 from the bank list: the bank's name and logo over
 * the payment gateway's page for the order and that bank. The gateway ends on its ResponseIB page,
 * whose status goes to the payment callback, as on the linked-account side's web payment.
 */
public final class BankInfoFragment extends Fragment {
    static final String URL_TEMPLATE = "https://payment-gateway.example/cong-thanh-toan/PayIB.aspx?amount=%d&website_id=%d&bankid=%d&order_code=%s&order_des=%s&receiver_acc=%s&l=%s&sign=%s&device_type=android";

    ImageView logoView;
    TextView titleView;
    WebView webView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = BankPaymentView.createRootLayout(getActivity());
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = BankPaymentView.createRowLayout(getActivity(), Color.WHITE, 20, 10, 10);
        this.logoView = BankPaymentView.createImageView(getActivity(), IconResSecondary.image, 67, 50, 0, 0, 0, 0);
        this.titleView = BankPaymentView.createTextView(getActivity(), Strings.title[AppUtils.language], LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 12, 0, 0, 10, 0, ColorRes.titleColor);
        this.titleView.setTypeface(null, Typeface.BOLD);
        this.titleView.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(this.logoView);
        header.addView(this.titleView);
        root.addView(header);
        this.webView = new WebView(getActivity());
        this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        root.addView(this.webView);
        return root;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        this.titleView.setText(bundle.getString(AppUtils.KEY_BANK_NAME));
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity().getApplicationContext()));
        imageLoader.displayImage(bundle.getString(AppUtils.KEY_LOGO_GRID), this.logoView);

        final ResponseOrder order = AppUtils.loadOrderModel(getActivity(), "KEY_ORDER_MODEL");
        String language = AppUtils.language == 0 ? "vi" : "en";
        String sign = AppUtils.signData(order.getAmount() + "|" + order.getWebSiteID() + "|" + AppUtils.currentBankId + "|" + order.getOrderCode()
                + "|" + order.getDescription() + "|" + order.getUsernamePGSaler() + "|" + AppUtils.merchantCode);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.contains("ResponseIB.aspx?") && getActivity() != null) {
                    finishPayment(order, Integer.parseInt(Uri.parse(url).getQueryParameter("status")));
                }
            }
        });
        this.webView.loadUrl(String.format(Locale.US, URL_TEMPLATE, order.getAmount(), order.getWebSiteID(), AppUtils.currentBankId,
                Uri.encode(order.getOrderCode()), Uri.encode(order.getDescription()), Uri.encode(order.getUsernamePGSaler()), language, sign));
    }

    /** Status 1 paid, 0 pending, 7 awaiting the bank, -1 cancelled, anything else failed. */
    final void finishPayment(ResponseOrder order, int status) {
        String[] message = status == 1 ? Strings.statusOkMessages : status == 0 ? Strings.statusPendingMessages
                : status == 7 ? Strings.statusSuccessMessages : status == -1 ? Strings.statusCancelMessages : Strings.statusErrorMessages;
        CallbackModel model = new CallbackModel();
        model.setOrderCode(order.getOrderCode());
        model.setOrderStatus(status);
        model.setAmount(order.getAmount());
        model.setWebsiteId(order.getWebSiteID());
        model.setSign(AppUtils.signData(order.getOrderCode() + "|" + status + "|" + order.getAmount() + "|" + order.getWebSiteID() + "|YOUR_CALLBACK_KEY"));
        HomeManager.getInstance().getPaymentCallback().paymentSuccess(message[AppUtils.language]);
        HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(model);
        if (status == 1) {
            BankPaymentView.showSuccessToast(getActivity(), message[AppUtils.language]);
        } else {
            BankPaymentView.showToast(getActivity(), message[AppUtils.language]);
        }
        HomeActivity.instance.finish();
    }
}
