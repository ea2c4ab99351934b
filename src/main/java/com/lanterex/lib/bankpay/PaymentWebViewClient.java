/*
 * Drives navigation inside the gateway WebView and turns the gateway's result page into a payment
 * callback. Every link is reloaded in the same view after an optional camera flag rewrite. When a
 * finished page is the response page, its status parameter picks the outcome and the CallbackModel
 * prepared by PaymentWebFragment is completed and signed. HomeManager's payment callback is then
 * notified, and both the payment activity and HomeActivity are closed.
 */
package com.lanterex.lib.bankpay;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

final class PaymentWebViewClient extends WebViewClient {

    private PaymentWebFragment fragment;

    PaymentWebViewClient(PaymentWebFragment f) {
        super();
        fragment = f;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Once any URL with camera=on has been seen, the count stays positive and every later
        // camera=off is rewritten. For example, after ...camera=on, a link ...camera=off&x loads
        // as ...camera=on&x.
        if (url.contains("camera=on")) fragment.cameraCount++;
        url = fragment.cameraCount > 0 ? url.replace("camera=off", "camera=on") : url;
        view.loadUrl(url);
        // Returning true tells the WebView that this client already handled the load.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        url.indexOf("code=");
        // Pairs with PaymentChromeClient: it dismisses the dialog and resets pageLoading so the
        // next load can show one.
        AppUtils.dismissDialog(fragment.progressDialog);
        fragment.pageLoading = true;
        Log.d("url", url);
        // Only the response page is treated as a result; other pages, and response pages with none
        // of these statuses, get only the dialog cleanup.
        if (url.contains("ResponseIB.aspx?")) {
            // A status=1 page with a zero amount just closes the activity without calling the
            // payment callback; a status=1 page with any other amount reaches the last branch.
            if (url.contains("status=1") && fragment.amount == 0) {
                fragment.amount = 0;
                fragment.getActivity().finish();
            } else if (url.contains("status=7")) {
                CallbackModel callbackModel = fragment.callbackModel;
                callbackModel.setOrderStatus(7);
                // The signed string joins order code, status, amount, website ID and a fixed
                // callback key with pipes, e.g. A1|7|50000|3| followed by the key.
                String signBuffer2 = callbackModel.getOrderCode() + "|" +
                        callbackModel.getOrderStatus() + "|" + fragment.amount + "|" +
                        callbackModel.getWebsiteId() + "|YOUR_CALLBACK_KEY";
                callbackModel.setSign(AppUtils.signData(signBuffer2));
                // The model goes first, then a message. The callback always gets the index 0 text,
                // while the toast uses the current language.
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(Strings.statusSuccessMessages[0]);
                fragment.getActivity().finish();
                // Both the activity hosting this fragment and the home activity are closed, ending
                // the flow.
                HomeActivity.instance.finish();
                BankPaymentView.showToast(fragment.getActivity(), Strings.statusSuccessMessages[AppUtils.language]);
            } else if (url.contains("status=-99")) {
                CallbackModel callbackModel = fragment.callbackModel;
                // Status -99 uses the error messages; the other steps match the status=7 branch.
                callbackModel.setOrderStatus(-99);
                String signBuffer2 = callbackModel.getOrderCode() + "|" +
                        callbackModel.getOrderStatus() + "|" + fragment.amount + "|" + callbackModel.getWebsiteId() + "|YOUR_CALLBACK_KEY";
                callbackModel.setSign(AppUtils.signData(signBuffer2));
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(Strings.statusErrorMessages[0]);
                fragment.getActivity().finish();
                HomeActivity.instance.finish();
                BankPaymentView.showToast(fragment.getActivity(), Strings.statusErrorMessages[AppUtils.language]);
            } else if (url.contains("status=-1")) {
                CallbackModel callbackModel = fragment.callbackModel;
                // Status -1 uses the cancel messages.
                callbackModel.setOrderStatus(-1);
                String signBuffer2 = callbackModel.getOrderCode() + "|" +
                        callbackModel.getOrderStatus() + "|" + fragment.amount + "|" + callbackModel.getWebsiteId() + "|YOUR_CALLBACK_KEY";
                callbackModel.setSign(AppUtils.signData(signBuffer2));
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(Strings.statusCancelMessages[0]);
                fragment.getActivity().finish();
                HomeActivity.instance.finish();
                BankPaymentView.showToast(fragment.getActivity(), Strings.statusCancelMessages[AppUtils.language]);
            } else if (url.contains("status=0")) {
                CallbackModel callbackModel = fragment.callbackModel;
                // Status 0 uses the pending messages.
                callbackModel.setOrderStatus(0);
                String signBuffer2 = callbackModel.getOrderCode() + "|" +
                        callbackModel.getOrderStatus() + "|" + fragment.amount + "|" + callbackModel.getWebsiteId() + "|YOUR_CALLBACK_KEY";
                callbackModel.setSign(AppUtils.signData(signBuffer2));
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(Strings.statusPendingMessages[0]);
                fragment.getActivity().finish();
                HomeActivity.instance.finish();
                BankPaymentView.showToast(fragment.getActivity(), Strings.statusPendingMessages[AppUtils.language]);
            } else if (url.contains("status=1")) {
                CallbackModel callbackModel = fragment.callbackModel;
                // Status 1 with a nonzero amount uses the OK messages and the success-style toast.
                callbackModel.setOrderStatus(1);
                String signBuffer2 = callbackModel.getOrderCode() + "|" +
                        callbackModel.getOrderStatus() + "|" + fragment.amount + "|" + callbackModel.getWebsiteId() + "|YOUR_CALLBACK_KEY";
                callbackModel.setSign(AppUtils.signData(signBuffer2));
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(Strings.statusOkMessages[0]);
                fragment.getActivity().finish();
                HomeActivity.instance.finish();
                BankPaymentView.showSuccessToast(fragment.getActivity(), Strings.statusOkMessages[AppUtils.language]);
            }
        }

        super.onPageFinished(view, url);
    }
}
