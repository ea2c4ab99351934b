/*
 * Shows one loading dialog per page load by toggling pageLoading, a flag it shares with
 * PaymentWebFragment and PaymentWebViewClient.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

final class PaymentChromeClient extends WebChromeClient {

    // Handle
    private PaymentWebFragment webFragment;

    PaymentChromeClient(PaymentWebFragment f) {
        super();
        webFragment = f;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Clearing the flag after showing the dialog stops later progress events of the same load
        // from stacking more dialogs.
        if (newProgress < 100 && webFragment.pageLoading) {
            webFragment.progressDialog = ProgressDialog.show(webFragment.getActivity(), "",
                    Strings.loadingMessage[AppUtils.language], true);
            webFragment.pageLoading = false;
        }
        // At 100 the dialog is dismissed and the flag is reset, so the next load can show one
        // again.
        if (newProgress == 100) {
            AppUtils.dismissDialog(webFragment.progressDialog);
            webFragment.pageLoading = true;
        }
    }
}
