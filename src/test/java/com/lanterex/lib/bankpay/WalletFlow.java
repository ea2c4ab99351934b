package com.lanterex.lib.bankpay;

import android.widget.ListView;

import com.lanterex.PaymentFlow;

import org.robolectric.shadows.ShadowDialog;

/** HomeActivity opened with the wallet login against the payment-server stand-in. */
public abstract class WalletFlow extends PaymentFlow {
    /** Opens the login (first call) and logs in; ConfirmFragment then shows the PayGate form in container 5. */
    void login(String account, String password) {
        if (home == null) {
            open(true);
        }
        AccountFragment login = shown(1);
        login.formLayout.accountInput.setText(account);
        login.formLayout.passwordInput.setText(password);
        click(login.formLayout.submitButton);
    }

    /** Logs in with the sample account and picks the form header's second item. */
    BankAccountFragment linkedAccounts() {
        login("0912 3456 78", "123456");
        click(((PaymentFragment) shown(5)).formView.header);
        clickItem(1);
        return shown(5);
    }

    /** Loads the linked accounts through the account row and picks one in the account dialog. */
    void pick(BankAccountFragment accounts, int position) {
        click(accounts.layout.row2);
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0).performItemClick(null, position, position);
        await();
    }
}
