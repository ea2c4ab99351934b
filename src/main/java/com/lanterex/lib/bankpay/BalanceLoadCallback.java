package com.lanterex.lib.bankpay;

import com.lanterex.lib.model.Balance;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

/**
 * Handles the balance reply. On success the confirm screen replaces the login with the order's amount.
 */
final class BalanceLoadCallback implements Callback<Balance> {
    private AccountFragment fragment;

    BalanceLoadCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Balance obj) {
        AppUtils.setViewEnabled(true, fragment.formLayout.root);
        AppUtils.dismissDialog(fragment.progressDialog);
        if (fragment.getActivity() == null) return;

        if (obj.getResponseCode() < 0) {
            BankPaymentView.showToast(fragment.getActivity(), AppUtils.language == 0 ? obj.getDesc() : obj.getDescEnglish());
            return;
        }
        int amount = AppUtils.loadOrderModel(fragment.getActivity(), "KEY_ORDER_MODEL").getAmount();
        AppUtils.replaceFragment(fragment.container, ConfirmFragment.newInstance(amount), fragment.getActivity());
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(fragment.progressDialog);
        BankPaymentView.showToast(fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, fragment.formLayout.root);
    }
}
