/*
 * Runs the login step of the bank payment flow. onCreateView builds a LoginFormLayout and wires
 * the account-number watcher and the submit listener. loadAccount sends the credentials over a
 * socket task, and AccountLoadCallback, on success, calls loadBalance for the returned account id.
 * The package-private fields account, formLayout, progressDialog and container are the state those
 * callbacks read and write. onCreateView must run before the other methods, since each of them
 * uses formLayout.root.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.Balance;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.SpacingTextWatcher;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class AccountFragment extends Fragment {
    AccountModel account;

    FrameLayout container;
    LoginFormLayout formLayout;
    ProgressDialog progressDialog;

    public final void loadAccount(String username, String passmd5) {
        // The dialog is kept in progressDialog so the callback can dismiss it. The form stays
        // disabled until the callback re-enables it, which blocks a second submit while the
        // request is in flight.
        progressDialog = ProgressDialog.show(this.getActivity(), "", Strings.processing[AppUtils.language], true);
        AppUtils.setViewEnabled(false, formLayout.root);
        String rawAccountLoadingRequest = RequestBuilder.buildAccountRequest(username, passmd5);

        new SocketRequestTask<>(this.getActivity(), AccountModel.class, true, new AccountLoadCallback(this, username, passmd5)).execute(new String[]{rawAccountLoadingRequest});
    }

    public final void loadBalance(int accountId) {
        progressDialog = ProgressDialog.show(this.getActivity(), "", Strings.loadingBalance[AppUtils.language], true);
        AppUtils.setViewEnabled(false, formLayout.root);

        String rawRequest = RequestBuilder.buildBalanceRequest(accountId);
        new SocketRequestTask<>(this.getActivity(), Balance.class, true, new BalanceLoadCallback(this)).execute(rawRequest);
    }

    @Override public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.setupKeyboard(this.getActivity(), formLayout.root);

        // Starts the screen with the soft keyboard hidden, so the form shows in full when it
        // opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        formLayout = new LoginFormLayout(this.getActivity());

        // The fragment must sit in a FrameLayout; any other parent type makes this cast throw
        // ClassCastException.
        this.container = (FrameLayout)container;

        formLayout.accountInput.addTextChangedListener(new SpacingTextWatcher(getActivity(), formLayout.accountInput,  " ", 4, 7));
        formLayout.submitButton.setOnClickListener(new LoginClickListener(this));

        return formLayout.root;
    }
}
