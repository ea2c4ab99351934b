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
    public final void onError() {
        AppUtils.dismissProgress(this.fragment.progressDialog);
        BankPaymentView.showToast(this.fragment.getActivity(), Strings.connectionError[AppUtils.languageIndex]);
        AppUtils.setLoading(true, this.fragment.views.rootLayout);
    }

    @Override
    public final void onSuccess(final Object result) {
        ResponsePayBankConfirm response = (ResponsePayBankConfirm) result;
        AppUtils.setLoading(true, this.fragment.views.rootLayout);
        AppUtils.dismissProgress(this.fragment.progressDialog);
        if (this.fragment.getActivity() != null) {
            if (response.getResponseCode() < 0) {
                switch (AppUtils.languageIndex) {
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
                ResponseOrder order = AppUtils.loadOrder(this.fragment.getActivity(), "KEY_ORDER_MODEL");
                String orderCode = order.getOrderCode();
                int webSiteId = order.getWebSiteID();
                int amount = order.getAmount();
                model.setOrderCode(orderCode);
                model.setOrderStatus(1);
                model.setSign(AppUtils.sign(new StringBuilder(String.valueOf(orderCode)).append("|").append(model.getOrderStatus()).append("|").append(amount).append("|").append(webSiteId).append("|").append("YOUR_SIGN_SECRET_KEY").toString()));
                model.setWebsiteId(webSiteId);
                model.setAmount(amount);
                HomeManager.getInstance().getCallback().paymentSuccess(response.getDesc());
                HomeManager.getInstance().getCallback().paymentModelSuccess(model);
                BankPaymentView.showSuccessToast(this.fragment.getActivity(), Strings.paymentSuccess[AppUtils.languageIndex]);
                this.fragment.getActivity().finish();
                HomeActivity.instance.finish();
            }
        }
    }
}
