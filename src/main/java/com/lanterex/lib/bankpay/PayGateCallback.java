/*
 * Handles the pay-gate response for an OtpFragment. It first re-enables the form and closes the
 * progress dialog. While the fragment is still attached, it either reports the server's error text
 * or completes the payment. Completion builds a signed CallbackModel from the stored order,
 * notifies HomeManager's payment callback, shows a toast, and finishes both the current activity
 * and HomeActivity.instance. Unlike PaymentFragmentGateCallback, every negative code is shown as
 * an error here.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayByPayGate;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class PayGateCallback implements Callback {
    private OtpFragment owner;

    PayGateCallback(OtpFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object response) {
        ResponsePayByPayGate gateResp = (ResponsePayByPayGate)response;
        AppUtils.setViewEnabled(true, this.owner.formLayout.root);
        AppUtils.dismissDialog(this.owner.progressDialog);

        if (this.owner.getActivity() != null) {
            if(gateResp.getResponseCode() < 0){
                switch (AppUtils.language) {
                    case 0 :
                        BankPaymentView.showToast(this.owner.getActivity(), gateResp.getDesc());
                        break;
                    case 1 :
                        BankPaymentView.showToast(this.owner.getActivity(), gateResp.getDescEnglish());
                        break;
                }
            } else {
                // The order is reread from storage under KEY_ORDER_MODEL instead of coming from
                // the fragment, so it must have been saved before payment began.
                CallbackModel callbackModel = new CallbackModel();
                ResponseOrder orderModel = AppUtils.loadOrderModel(this.owner.getActivity(), "KEY_ORDER_MODEL");
                String orderCode = orderModel.getOrderCode();
                int websiteId = orderModel.getWebSiteID();
                // A successful gate response is always reported with order status 1.
                int orderStatus = 1;
                int amount = orderModel.getAmount();
                callbackModel.setOrderCode(orderCode);
                callbackModel.setOrderStatus(orderStatus);
                // The signed string joins order code, status, amount and website id with "|" and
                // puts a key literal last. For order "A1", amount 50000 and site 7 it is
                // "A1|1|50000|7|" followed by the key.
                callbackModel.setSign(AppUtils.signData(new StringBuilder(String.valueOf(orderCode)).append("|").append(callbackModel.getOrderStatus()).append("|").append(amount).append("|").append(websiteId).append("|").append("YOUR_SIGN_KEY").toString()));
                callbackModel.setWebsiteId(websiteId);
                callbackModel.setAmount(amount);
                // paymentSuccess gets the server description first, then paymentModelSuccess gets
                // the built model; both run before either activity is finished.
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(gateResp.getDesc());
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);
                BankPaymentView.showSuccessToast(this.owner.getActivity(), Strings.paymentSuccess[AppUtils.language]);
                // Ends the fragment's host activity and then HomeActivity.instance, so that static
                // must be set at this point.
                this.owner.getActivity().finish();
                HomeActivity.instance.finish();
            }
        }
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(this.owner.progressDialog);
        BankPaymentView.showToast(this.owner.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, this.owner.formLayout.root);
    }
}
