/*
 * Handles the reply to AccountFragment.loadAccount. It first restores the form and closes the
 * progress dialog. Then, if the fragment still has an activity, it either shows the server's error
 * text or stores the account and starts the balance request.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class AccountLoadCallback implements Callback {
    private AccountFragment fragment;
    private final String accountNumber;
    private final String passMd5;

    AccountLoadCallback(AccountFragment fragment, String accountNumber, String passMd5) {
        this.fragment = fragment;
        this.accountNumber = accountNumber;
        this.passMd5 = passMd5;
    }

    @Override
    public final void onSuccess(Object resp) {
        AccountModel obj = (AccountModel) resp;

        // These two steps run before the activity check, so the form and dialog are restored even
        // when the fragment has been detached.
        AppUtils.setViewEnabled(true, fragment.formLayout.root);
        AppUtils.dismissDialog(fragment.progressDialog);
        if (fragment.getActivity() != null) {
            // A negative code is an error. -49 gets its own localized message; any other, e.g. -3,
            // shows getDesc for language 0, getDescEnglish for language 1, and nothing for other
            // language values.
            if (obj.getResponseCode() < 0)
                if (obj.getResponseCode() == -49)
                    BankPaymentView.showToast(fragment.getActivity(), Strings.responseCode49Message[AppUtils.language]);
                else
                    switch (AppUtils.language)
                    {
                        case 0:
                            BankPaymentView.showToast(fragment.getActivity(), obj.getDesc());
                            return;
                        case 1:
                            BankPaymentView.showToast(fragment.getActivity(), obj.getDescEnglish());
                            return;
                        default:
                            return;
                    }
            else {
                fragment.account = obj;
                // The credentials used in the request are copied onto the model before it is
                // saved, so the model stored under KEY_ACC_MODEL, which OtpFragment loads, carries
                // them.
                fragment.account.setAccount(accountNumber);
                fragment.account.setPassmd5(passMd5);
                int accountId = fragment.account.getAccountID();

                AppUtils.saveAccountModel(fragment.getActivity(), "KEY_ACC_MODEL", fragment.account);
                fragment.loadBalance(accountId);
            }
        }
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(fragment.progressDialog);
        BankPaymentView.showToast(fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, fragment.formLayout.root);
    }
}
