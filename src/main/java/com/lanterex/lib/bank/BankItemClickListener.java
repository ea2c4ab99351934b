package com.lanterex.lib.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.Bank;
import com.lanterex.lib.payment.BankInfoFragment;
import com.lanterex.lib.util.AppUtils;

final class BankItemClickListener implements AdapterView.OnItemClickListener {
    private BankListFragment fragment;

    BankItemClickListener(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bank bank = fragment.visibleBanks.get(position);
        AppUtils.currentBankId = bank.getBankID();

        Bundle bundle = new Bundle();
        bundle.putString(AppUtils.KEY_BANK_NAME, bank.getBankName());
        bundle.putString(AppUtils.KEY_LOGO_GRID, bank.getLogoGrid());

        if (bank.getBankType() == 1 && AppUtils.currentBankId == 9) {
            PaymentFragment paymentFragment = new PaymentFragment();
            paymentFragment.setArguments(bundle);
            AppUtils.replaceFragment(fragment.container, paymentFragment, fragment.getActivity());
            return;
        }

        Fragment fragmentToShow;
        if (bank.getBankType() == 2) {
            BankInfoFragment bankInfoFragment = new BankInfoFragment();
            bankInfoFragment.setArguments(bundle);
            fragmentToShow = bankInfoFragment;
        } else if ((bank.getBankType() == 1) & (AppUtils.currentBankId != 9)) {
            BankPayFragment bankPayFragment = new BankPayFragment();
            bankPayFragment.setArguments(bundle);
            fragmentToShow = bankPayFragment;
        } else {
            return;
        }
        AppUtils.replaceFragment(fragment.container, fragmentToShow, fragment.getActivity());
    }
}
