package com.lanterex.lib.bankpay;

import android.view.View;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

/**
 * Logs in with the entered wallet account (its spaces taken out) and the MD5 of the password.
 */
final class LoginClickListener implements View.OnClickListener {
    private AccountFragment fragment;

    LoginClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String account = AppUtils.normalizeInput(fragment.formLayout.accountInput.getText().toString().trim());
        String password = fragment.formLayout.passwordInput.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            BankPaymentView.showToast(fragment.getActivity(), Strings.emptyFieldsMessage[AppUtils.language]);
            return;
        }
        fragment.loadAccount(account, AppUtils.signData(password));
    }
}
