package com.lanterex.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.util.AppUtils;

import java.util.ArrayList;

/**
 * List adapter of the account dialog: one row per linked bank account, its holder's name over the
 * bank code and the masked account number.
 */
public final class BankAccountAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<BankAccountList> accounts;

    public BankAccountAdapter(Activity activity, ArrayList<BankAccountList> accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public final int getCount() {
        return this.accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(this.activity);
            int padding = AppUtils.dpToPx(16, this.activity);
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(14);
            row.setTextColor(ColorRes.textColor);
        }
        BankAccountList account = this.accounts.get(position);
        row.setText(account.getBankAccountName() + "\n" + account.getBankCode() + " - " + AppUtils.maskAccount(account.getBankAccount()));
        return row;
    }
}
