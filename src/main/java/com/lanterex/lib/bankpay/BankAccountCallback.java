/*
 * Receives the bank account list request started by BankAccountFragment.requestBankAccounts, first
 * undoing its progress dialog and disabled view. A non-negative response code with accounts shows
 * a selection dialog wired to BankAccountSelectListener. An empty list or an error code produces a
 * toast instead.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.model.ResponseGetBankAccount;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

import java.util.ArrayList;

final class BankAccountCallback implements Callback {

    // Handle
    final BankAccountFragment fragment;

    BankAccountCallback(BankAccountFragment f) {
        fragment = f;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the task was created with ResponseGetBankAccount.class, as
        // requestBankAccounts does.
        ResponseGetBankAccount responseBankAccounts = (ResponseGetBankAccount) result;
        // Cleanup runs before the activity check, so the dialog and disabled view are released
        // even after the fragment detaches.
        AppUtils.dismissDialog(fragment.progressDialog);
        AppUtils.setViewEnabled(true, fragment.layout.root);
        if (fragment.getActivity() != null) {
            int responseCode = responseBankAccounts.getResponseCode();
            // Zero counts as success; only negative codes take the error branch.
            if (responseCode >= 0) {
                // Parse data to build view
                ArrayList<BankAccountList> bankAccountsPieces = responseBankAccounts.getBankAccountList();
                if (bankAccountsPieces.size() <= 0) {
                    // If no account list, show toast message
                    BankPaymentView.showToast(fragment.getActivity(), Strings.noAccountMessages[AppUtils.language]);
                    return;
                }
                BankPaymentView.showBankAccountDialog(fragment.getActivity(), bankAccountsPieces,
                        Strings.chooseAccountTitles[AppUtils.language], new BankAccountSelectListener(this));
            } else {
                // The server message is chosen by language, getDesc for 0 and getDescEnglish for
                // 1; any other value shows no toast.
                switch (AppUtils.language) {
                    case 0:
                        BankPaymentView.showToast(fragment.getActivity(), responseBankAccounts.getDesc());
                        break;
                    case 1:
                        BankPaymentView.showToast(fragment.getActivity(), responseBankAccounts.getDescEnglish());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure() {
        AppUtils.dismissDialog(fragment.progressDialog);
        BankPaymentView.showToast(fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, fragment.layout.root);
    }
}
