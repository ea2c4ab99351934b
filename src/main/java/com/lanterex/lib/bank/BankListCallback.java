package com.lanterex.lib.bank;

import com.lanterex.lib.adapter.BankListAdapter;
import com.lanterex.lib.model.ResponseGetBankList;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

/**
 * Fills the bank grid with the loaded banks. The adapter filters visibleBanks in place, the list
 * BankItemClickListener reads, while banks keeps them all.
 */
final class BankListCallback implements Callback<ResponseGetBankList> {
    private BankListFragment fragment;

    BankListCallback(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(this.fragment.progressDialog);
        BankPaymentView.showToast(this.fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, this.fragment.bankListLayout.root);
    }

    @Override
    public final void onSuccess(ResponseGetBankList response) {
        AppUtils.setViewEnabled(true, this.fragment.bankListLayout.root);
        AppUtils.dismissDialog(this.fragment.progressDialog);
        if (this.fragment.getActivity() == null) {
            return;
        }
        if (response.getResponseCode() < 0) {
            BankPaymentView.showToast(this.fragment.getActivity(), AppUtils.language == 0 ? response.getDesc() : response.getDescEnglish());
            return;
        }
        this.fragment.banks = response.getBankList();
        this.fragment.visibleBanks.addAll(this.fragment.banks);
        this.fragment.bankAdapter = new BankListAdapter(this.fragment.getActivity(), this.fragment.visibleBanks);
        this.fragment.bankListLayout.gridView.setAdapter(this.fragment.bankAdapter);
    }
}
