package com.lanterex.lib.bankpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaymentWebTest extends WalletFlow {
    private PaymentWebFragment fragment;
    private WebView webView;

    /** Picks the internet-banking account (type 3, bank 3) and links it. */
    private void openWebPayment() {
        BankAccountFragment accounts = linkedAccounts();
        pick(accounts, 2);
        click(accounts.layout.actionButton);
        fragment = shown(1);
        webView = views(fragment.getView(), WebView.class).get(0);
    }

    @Test
    public void internetBankingLoadsTheSignedPayIbAddress() {
        openWebPayment();
        String sign = AppUtils.signData("0912345678|50000|7|3||ORD-1|100 gems|1|shop|YOUR_MERCHANT_KEY|06");
        assertEquals("https://payment-gateway.example/cong-thanh-toan/PayIB.aspx?customer_mobile=0912345678&amount=50000"
                + "&website_id=7&customer_email=&bankid=3&order_code=ORD-1&order_des=100%20gems&payment_method=1&receiver_acc=shop"
                + "&l=vi&wallet=06&sign=" + sign + "&device_type=android", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void responsePagesReportTheirSignedStatusAndClose() {
        openWebPayment();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String[][] pages = {{"7", Strings.statusSuccessMessages[0]}, {"-99", Strings.statusErrorMessages[0]},
                {"-1", Strings.statusCancelMessages[0]}, {"0", Strings.statusPendingMessages[0]}, {"1", Strings.statusOkMessages[0]}};
        for (String[] page : pages) {
            results.clear();
            client.onPageFinished(webView, "https://payment-gateway.example/ResponseIB.aspx?status=" + page[0]);
            String sign = AppUtils.signData("ORD-1|" + page[0] + "|50000|7|YOUR_CALLBACK_KEY");
            assertEquals(Arrays.asList("ORD-1 " + page[0] + " 50000 7 " + sign, page[1]), results);
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void onceAPageAskedForTheCameraLaterAddressesKeepItOn() {
        openWebPayment();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, "https://bank.example/login?camera=off");
        assertEquals("https://bank.example/login?camera=off", shadowOf(webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(webView, "https://bank.example/scan?camera=on");
        client.shouldOverrideUrlLoading(webView, "https://bank.example/next?camera=off");
        assertEquals("https://bank.example/next?camera=on", shadowOf(webView).getLastLoadedUrl());
    }
}
