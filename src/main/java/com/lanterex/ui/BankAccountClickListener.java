/*
 * Handles a tap on a row of the bank-account list in BankPaymentView.showBankAccountDialog. It
 * looks up the tapped account by position, stores it through AppUtils.saveObject, sends its bank
 * code, account and position to the caller's BundleCallback, and closes the dialog.
 */
package com.lanterex.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.BundleCallback;

import java.util.ArrayList;

final class BankAccountClickListener implements AdapterView.OnItemClickListener {
    /**
     * Raw list read by position. It must be the list the dialog's adapter shows, which
     * showBankAccountDialog ensures.
     */
    private final ArrayList accounts;
    private final FragmentActivity activity;
    private final BundleCallback callback;
    private final Dialog dialog;

    BankAccountClickListener(ArrayList arrayList, FragmentActivity fragmentActivity, BundleCallback bundleCallback, Dialog dialog) {
        this.accounts = arrayList;
        this.activity = fragmentActivity;
        this.callback = bundleCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        BankAccountList bankAccountList = (BankAccountList) this.accounts.get(position);
        AppUtils.saveObject(this.activity, "KEY_BANK_ACCOUNT_MODEL", bankAccountList);
        bundle.putString("KEY_BANK_CODE", bankAccountList.getBankCode());
        bundle.putString("KEY_BANK_ACCOUNT", bankAccountList.getBankAccount());
        bundle.putInt("KEY_POSITION", position);
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        this.callback.onResult(bundle);
        this.dialog.dismiss();
    }
}
