package com.lanterex.lib.bank;

import androidx.fragment.app.Fragment;

import com.lanterex.PaymentFlow;
import com.lanterex.lib.model.Bank;

/** HomeActivity opened with the bank list against the payment-server stand-in. */
public abstract class BankFlow extends PaymentFlow {
    BankListFragment list;

    void open() {
        open(false);
        list = shown();
    }

    /** Taps the bank of that name in the grid and returns the screen it opens. */
    <T extends Fragment> T openBank(String name) {
        for (int i = 0; i < list.visibleBanks.size(); i++) {
            Bank bank = list.visibleBanks.get(i);
            if (bank.getBankName().equals(name)) {
                list.bankListLayout.gridView.performItemClick(null, i, i);
            }
        }
        await();
        return shown();
    }

    <T extends Fragment> T shown() {
        return shown(1);
    }
}
