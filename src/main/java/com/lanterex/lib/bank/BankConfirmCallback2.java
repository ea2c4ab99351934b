package com.lanterex.lib.bank;

import androidx.fragment.app.FragmentActivity;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class BankConfirmCallback2 implements Callback {
    private BankConfirmFragment2 owner;

    BankConfirmCallback2(BankConfirmFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(owner.progressDialog);
        BankPaymentView.showToast(owner.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, owner.binding.rootLayout);
    }

    @Override
    public final void onSuccess(Object data) {
        ResponsePayBankConfirm response = (ResponsePayBankConfirm) data;

        AppUtils.setViewEnabled(true, owner.binding.rootLayout);
        AppUtils.dismissDialog(owner.progressDialog);

        if (owner.getActivity() == null) {
            return;
        }

        if (response.getResponseCode() < 0) {
            int language = AppUtils.language;
            FragmentActivity activity;
            String message;
            if (language != 0) {
                if (language != 1) {
                    return;
                }
                activity = owner.getActivity();
                message = response.getDescEnglish();
            } else {
                activity = owner.getActivity();
                message = response.getDesc();
            }
            BankPaymentView.showToast(activity, message);
            return;
        }

        CallbackModel callbackModel = new CallbackModel();
        ResponseOrder order = AppUtils.loadOrderModel(owner.getActivity(), "KEY_ORDER_MODEL");
        String orderCode = order.getOrderCode();
        int webSiteID = order.getWebSiteID();
        int amount = order.getAmount();

        callbackModel.setOrderCode(orderCode);
        callbackModel.setOrderStatus(1);

        // Signature over order code, status, amount and website id
        String raw = orderCode + "|" + callbackModel.getOrderStatus() + "|"
                + amount + "|" + webSiteID + "|" + "YOUR_SECRET_KEY";

        callbackModel.setSign(AppUtils.signData(raw));
        callbackModel.setWebsiteId(webSiteID);
        callbackModel.setAmount(amount);

        HomeManager.getInstance().getPaymentCallback().paymentSuccess(response.getDesc());
        HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(callbackModel);

        BankPaymentView.showSuccessToast(owner.getActivity(), Strings.paymentSuccess[AppUtils.language]);
        owner.getActivity().finish();
        HomeActivity.instance.finish();
    }
}
