package com.lanterex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanterex.lib.bank.BankListFragment;
import com.lanterex.lib.bankpay.AccountFragment;
import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.server.PaymentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeManagerTest {
    private final HomeManager.PaymentListener listener = new HomeManager.PaymentListener() {
        @Override
        public void paymentSuccess(String message) {
        }

        @Override
        public void paymentModelSuccess(CallbackModel model) {
        }
    };

    private HomeActivity open(boolean walletLogin) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseOrder order = new Gson().fromJson("{orderCode:'ORD-1',amount:50000,description:'100 gems'}", ResponseOrder.class);
        HomeManager.getInstance().startPayment(game, order, listener, walletLogin);
        Intent started = shadowOf(game).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(listener, HomeManager.getInstance().getPaymentCallback());
        assertEquals("ORD-1", AppUtils.loadOrderModel(home, "KEY_ORDER_MODEL").getOrderCode());
        return home;
    }

    private static ViewGroup root(HomeActivity home) {
        return (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(root(home).getChildAt(1).getId());
    }

    @Test
    public void entryOpensTheChosenFirstScreenUnderTheHeader() throws Exception {
        PaymentServer server = PaymentServer.withSampleData().start();
        System.setProperty("payment.server.host", "127.0.0.1");
        System.setProperty("payment.server.port", String.valueOf(server.getPort()));
        try {
            assertTrue(shown(open(false)) instanceof BankListFragment);
        } finally {
            server.stop();
        }
        HomeActivity home = open(true);
        assertSame(home, HomeActivity.instance);
        assertEquals("100 gems", ((TextView) ((ViewGroup) root(home).getChildAt(0)).getChildAt(1)).getText().toString());
        assertTrue(shown(home) instanceof AccountFragment);
    }

    @Test
    public void tapOnTheHeaderGoesBack() {
        HomeActivity home = open(true);
        ViewGroup root = root(home);
        AppUtils.replaceFragment((FrameLayout) root.getChildAt(1), new Fragment(), home);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(home) instanceof AccountFragment);

        root.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof AccountFragment);
        assertFalse(home.isFinishing());

        root.getChildAt(0).performClick();
        assertTrue(home.isFinishing());
    }
}
