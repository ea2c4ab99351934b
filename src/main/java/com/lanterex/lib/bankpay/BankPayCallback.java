/*
 * Handles the reply to the bank payment confirmation sent from a BankPayConfirmFragment, reading
 * that fragment's layout and progressDialog directly. Every reply first re-enables the form and
 * dismisses the dialog. A negative response code then shows the server's message. Any other code
 * builds a signed CallbackModel, reports it through HomeManager's payment callback and closes both
 * the current activity and HomeActivity.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class BankPayCallback implements Callback {

    private BankPayConfirmFragment fragment;

    BankPayCallback(BankPayConfirmFragment inc) {
        fragment = inc;
    }

    @Override
    public void onSuccess(Object o) {
        ResponsePayBankConfirm res = (ResponsePayBankConfirm) o;
        AppUtils.setViewEnabled(true, fragment.layout.rootLayout);
        AppUtils.dismissDialog(fragment.progressDialog);
        // Stops once the fragment is detached, since everything below needs its activity.
        if (fragment.getActivity() == null) return;

        // A negative code is an error; the text is chosen by language, and for a language other
        // than 0 or 1 no toast appears.
        if (res.getResponseCode() < 0) {
            switch (AppUtils.language) {
            case 0:
                BankPaymentView.showToast(fragment.getActivity(),
                        res.getDesc());
                break;
            case 1:
                BankPaymentView.showToast(fragment.getActivity(),
                        res.getDescEnglish());
                break;
            }
            return;
        }
        CallbackModel calModel = new CallbackModel();

        ResponseOrder orderModel = AppUtils.loadOrderModel(fragment.getActivity(), "KEY_ORDER_MODEL");
        String orderCode = orderModel.getOrderCode();
        int webId = orderModel.getWebSiteID();
        int amount = orderModel.getAmount();

        calModel.setOrderCode(orderCode);
        calModel.setOrderStatus(1);
        // The signature input joins order code, status, amount and website id with '|' and then
        // the key constant. For example, "A1", 1, 50000 and 7 give "A1|1|50000|7|" followed by the
        // key.
        calModel.setSign(AppUtils
                .signData(orderCode + "|" + calModel.getOrderStatus()
                        + "|" + amount + "|" + webId + "|"
                        + "YOUR_SIGN_KEY"));
        calModel.setWebsiteId(webId);
        calModel.setAmount(amount);

        HomeManager manager = HomeManager.getInstance();
        // Both callback methods run, first with the server description and then with the model.
        manager.getPaymentCallback().paymentSuccess(res.getDesc());
        manager.getPaymentCallback().paymentModelSuccess(calModel);

        BankPaymentView.showSuccessToast(fragment.getActivity(), Strings.paymentSuccess[AppUtils.language]);
        fragment.getActivity().finish();
        // Also closes the home screen through its static instance, ending the payment flow.
        HomeActivity.instance.finish();
    }
    @Override
    public void onFailure() {

        // Restores the dialog and the form so the user can try again after a connection error.
        AppUtils.dismissDialog(fragment.progressDialog);
        BankPaymentView.showToast(fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, fragment.layout.rootLayout);
    }
}
