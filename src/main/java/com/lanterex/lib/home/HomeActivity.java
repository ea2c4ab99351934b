package com.lanterex.lib.home;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanterex.lib.bank.BankListFragment;
import com.lanterex.lib.bankpay.AccountFragment;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

/**
 * The payment screen: the header bar, titled with the order's description, over the container that
 * holds the payment fragments, starting with the bank list or the wallet login.
 */
public class HomeActivity extends FragmentActivity {
    /** The open payment screen; the payment callbacks close it once the order is paid. */
    public static HomeActivity instance;

    static final String KEY_WALLET_LOGIN = "KEY_WALLET_LOGIN";
    private static final int CONTAINER_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        LinearLayout root = BankPaymentView.createRootLayout(this);
        root.setBackgroundColor(Color.WHITE);
        BankPaymentView.createHeaderBar(this, root, AppUtils.loadOrderModel(this, "KEY_ORDER_MODEL").getDescription());
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(container);
        setContentView(root);
        if (savedInstanceState == null) {
            Fragment first = getIntent().getBooleanExtra(KEY_WALLET_LOGIN, false) ? new AccountFragment() : new BankListFragment();
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, first).commit();
        }
    }
}
