/*
 * Shows the account number and a VND amount above an embedded payment form. One shared fragment is
 * reused, and newInstance sets its amount before it is displayed.
 */
package com.lanterex.lib.bankpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.util.AppUtils;

public final class ConfirmFragment extends Fragment {
    private AccountModel account;
    private ConfirmView view;
    public static FrameLayout container;
    private static int amount;
    private static ConfirmFragment instance;

    /**
     * Always returns the same instance once one exists. Each call overwrites the shared static
     * amount, so the last call before onCreateView decides the amount shown.
     */
    public static ConfirmFragment newInstance(int amount) {
        if(instance == null) {
            instance = new ConfirmFragment();
        }
        ConfirmFragment.amount = amount;
        return instance;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already built view, because view.root is read here.
        AppUtils.setupKeyboard(this.getActivity(), this.view.root);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = new ConfirmView(this.getActivity(), this.getActivity());
        // Static, so any code in the package can reach the last container this fragment was
        // inflated into.
        ConfirmFragment.container = (FrameLayout)container;

        this.account = AppUtils.loadAccountModel(this.getActivity(), "KEY_ACC_MODEL");
        String accountNumber = AppUtils.formatAccountNumber(this.account.getAccount());
        this.view.accountNumber.setText(accountNumber);
        // The text is formatAmount's result followed by " VND".
        this.view.amountText.setText(new StringBuilder(String.valueOf(AppUtils.formatAmount(amount))).append(" VND").toString());

        return this.view.root;
    }
}
