/*
 * Completes the first payment step for PaymentFragment. It re-enables the form and closes the
 * progress dialog. Then, while the fragment has an activity, it branches on the response code. A
 * non-negative code finishes the payment the same way PayGateCallback does. -900 moves to the OTP
 * entry screen, and any other negative code shows the server's message. onFailure handles
 * transport errors with a connection-error toast.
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

final class PaymentFragmentGateCallback implements Callback {
    private PaymentFragment fragment;

    PaymentFragmentGateCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object response) {
        ResponsePayByPayGate gateResp = (ResponsePayByPayGate)response;
        AppUtils.setViewEnabled(true, this.fragment.formView.root);
        // Runs before the activity check, so the form is unlocked even when the fragment has lost
        // its activity.
        AppUtils.dismissDialog(this.fragment.progressDialog);

        if(this.fragment.getActivity() != null) {
            if (gateResp.getResponseCode() >= 0) {

                CallbackModel callbackModel = new CallbackModel();
                // Reads the order back from storage rather than using fragment.order, so the saved
                // order supplies the amount, code and website id.
                ResponseOrder orderModel = AppUtils.loadOrderModel(this.fragment.getActivity(), "KEY_ORDER_MODEL");
                String orderCode = orderModel.getOrderCode();
                int websiteId = orderModel.getWebSiteID();
                int orderStatus = 1;
                int amount = orderModel.getAmount();
                callbackModel.setOrderCode(orderCode);
                callbackModel.setOrderStatus(orderStatus);
                // The signed text is "orderCode|1|amount|websiteId|" followed by the key literal.
                // For order "A1", amount 50000 and website 7 it begins "A1|1|50000|7|".
                callbackModel.setSign(AppUtils.signData(new StringBuilder(String.valueOf(orderCode)).append("|").append(callbackModel.getOrderStatus()).append("|").append(amount).append("|").append(websiteId).append("|YOUR_SIGN_KEY").toString()));
                callbackModel.setWebsiteId(websiteId);
                callbackModel.setAmount(amount);
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(gateResp.getDesc());
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);
                BankPaymentView.showSuccessToast(this.fragment.getActivity(), Strings.paymentSuccess[AppUtils.language]);
                // Reports to HomeManager's callback before finishing both activities;
                // HomeActivity.instance must be non-null here.
                this.fragment.getActivity().finish();
                HomeActivity.instance.finish();

            } else {

                // In this branch the code is already negative, so this test catches every error
                // except -900. Language 0 shows getDesc, language 1 shows getDescEnglish, and
                // other values show nothing.
                if (gateResp.getResponseCode() < 0 && gateResp.getResponseCode() != -900){
                    switch (AppUtils.language){
                        case 0 :
                            BankPaymentView.showToast(this.fragment.getActivity(), gateResp.getDesc());
                            break;
                        case 1 :
                            BankPaymentView.showToast(this.fragment.getActivity(), gateResp.getDescEnglish());
                            break;
                    }
                } else if(gateResp.getResponseCode() == -900) {
                    // -900 switches to the OTP entry screen
                    int service_id = gateResp.getServiceId();
                    String secureCode = gateResp.getSecureCode();

                    // Passes the response's service id and secure code to OtpFragment, which takes
                    // this fragment's place in the same container.
                    AppUtils.replaceFragment(this.fragment.container, OtpFragment.newInstance(service_id, secureCode), this.fragment.getActivity());
                }
            }
        }
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(this.fragment.progressDialog);
        BankPaymentView.showToast(this.fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, this.fragment.formView.root);
    }
}
