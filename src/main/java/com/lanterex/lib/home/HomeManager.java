package com.lanterex.lib.home;

import android.app.Activity;
import android.content.Intent;

import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.util.AppUtils;

/**
 * The payment SDK's entry: the game hands in the order and its payment callback, and HomeActivity
 * opens on the first screen the game chose.
 */
public final class HomeManager {
    /** The game's payment callback, told when an order is paid. */
    public interface PaymentListener {
        void paymentSuccess(String message);

        void paymentModelSuccess(CallbackModel model);
    }

    private static HomeManager instance;
    private PaymentListener paymentCallback;

    private HomeManager() {
    }

    public static HomeManager getInstance() {
        if (instance == null) {
            instance = new HomeManager();
        }
        return instance;
    }

    /**
     * Saves order under KEY_ORDER_MODEL, keeps callback and starts HomeActivity showing the wallet
     * login (walletLogin) or the bank list.
     */
    public void startPayment(Activity activity, ResponseOrder order, PaymentListener callback, boolean walletLogin) {
        AppUtils.saveObject(activity, "KEY_ORDER_MODEL", order);
        this.paymentCallback = callback;
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(HomeActivity.KEY_WALLET_LOGIN, walletLogin);
        activity.startActivity(intent);
    }

    public PaymentListener getPaymentCallback() {
        return paymentCallback;
    }
}
