package com.lanterex.lib.bank;

import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayBankConfirm;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class BankConfirmCallback implements Callback {
    private BankConfirmFragment fragment;

    BankConfirmCallback(BankConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(this.fragment.progressDialog);
        BankPaymentView.showToast(this.fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, this.fragment.views.rootLayout);
    }

    @Override
    public final void onSuccess(final Object result) {
        ResponsePayBankConfirm response = (ResponsePayBankConfirm) result;
        AppUtils.setViewEnabled(true, this.fragment.views.rootLayout);
        AppUtils.dismissDialog(this.fragment.progressDialog);
        if (this.fragment.getActivity() != null) {
            if (response.getResponseCode() < 0) {
                switch (AppUtils.language) {
                    case 0:
                        BankPaymentView.showToast(this.fragment.getActivity(), response.getDesc());
                        return;
                    case 1:
                        BankPaymentView.showToast(this.fragment.getActivity(), response.getDescEnglish());
                        return;
                    default:
                        return;
                }
            } else {
                CallbackModel model = new CallbackModel();
                ResponseOrder order = AppUtils.loadOrderModel(this.fragment.getActivity(), "KEY_ORDER_MODEL");
                String orderCode = order.getOrderCode();
                int webSiteId = order.getWebSiteID();
                int amount = order.getAmount();
                model.setOrderCode(orderCode);
                model.setOrderStatus(1);
                model.setSign(AppUtils.signData(new StringBuilder(String.valueOf(orderCode)).append("|").append(model.getOrderStatus()).append("|").append(amount).append("|").append(webSiteId).append("|").append("YOUR_SIGN_SECRET_KEY").toString()));
                model.setWebsiteId(webSiteId);
                model.setAmount(amount);
                HomeManager.getInstance().getPaymentCallback().paymentSuccess(response.getDesc());
                HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(model);
                BankPaymentView.showSuccessToast(this.fragment.getActivity(), Strings.paymentSuccess[AppUtils.language]);
                this.fragment.getActivity().finish();
                HomeActivity.instance.finish();
            }
        }
    }
}
