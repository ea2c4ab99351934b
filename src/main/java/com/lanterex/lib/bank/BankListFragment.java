package com.lanterex.lib.bank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;
import com.lanterex.lib.adapter.BankListAdapter;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.model.Bank;
import com.lanterex.lib.model.ResponseGetBankList;
import com.lanterex.lib.util.AppUtils;

import java.util.ArrayList;

public final class BankListFragment extends Fragment {

    ArrayList<Bank> banks;
    BankListAdapter bankAdapter;
    FrameLayout container;
    ProgressDialog progressDialog;
    BankSearchLayout bankListLayout;
    ArrayList<Bank> visibleBanks;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        AppUtils.setupKeyboard(getActivity(), bankListLayout.root);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        visibleBanks = new ArrayList<>();
        progressDialog = ProgressDialog.show(getActivity(), "", Strings.loadingMessage[AppUtils.language], true);

        AppUtils.setViewEnabled(false, bankListLayout.root);

        new SocketRequestTask<>(getActivity(), ResponseGetBankList.class, true, new BankListCallback(this)).execute(RequestBuilder.buildBankListRequest());

        bankListLayout.gridView.setNumColumns(3);
        bankListLayout.gridView.setOnItemClickListener(new BankItemClickListener(this));
        bankListLayout.searchInput.addTextChangedListener(new BankSearchWatcher(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BankSearchLayout layout = bankListLayout = new BankSearchLayout(getActivity());
        container = (FrameLayout) viewGroup;
        return layout.root;
    }
}
