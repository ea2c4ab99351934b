package com.lanterex.lib.payment;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lanterex.ui.BankPaymentView;

/**
 * The internet-banking screen: the bank's web page over the whole root.
 */
public final class PaymentWebLayout {
    public LinearLayout root;
    private WebView webView;

    public PaymentWebLayout(Context context) {
        this.root = BankPaymentView.createRootLayout(context);
        this.root.setBackgroundColor(Color.WHITE);
        this.webView = new WebView(context);
        this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.root.addView(this.webView);
    }

    public WebView getWebView() {
        return this.webView;
    }
}
