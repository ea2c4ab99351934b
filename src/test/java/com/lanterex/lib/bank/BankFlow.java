package com.lanterex.lib.bank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.Bank;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.server.PaymentServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** HomeActivity opened with the bank list for order ORD-1 (50,000 VND, website 7) against the payment-server stand-in. */
public abstract class BankFlow {
    PaymentServer server;
    HomeActivity home;
    BankListFragment list;
    private ActivityController<HomeActivity> controller;
    /** What the payment callback received: messages, and models as "orderCode status amount websiteId sign". */
    final List<String> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = PaymentServer.withSampleData().start();
        System.setProperty("payment.server.host", "127.0.0.1");
        System.setProperty("payment.server.port", String.valueOf(server.getPort()));
        AppUtils.language = 0;
    }

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy(); // frees the screens' shared fragment instances
        }
        server.stop();
        AppUtils.language = 0;
    }

    void open() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseOrder order = new Gson().fromJson("{orderCode:'ORD-1',amount:50000,description:'100 gems',webSiteID:7,usernamePGSaler:'shop'}", ResponseOrder.class);
        HomeManager.getInstance().startPayment(game, order, new HomeManager.PaymentListener() {
            @Override public void paymentSuccess(String message) { results.add(message); }
            @Override public void paymentModelSuccess(CallbackModel m) {
                results.add(m.getOrderCode() + " " + m.getOrderStatus() + " " + m.getAmount() + " " + m.getWebsiteId() + " " + m.getSign());
            }
        }, false);
        controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        home = controller.get();
        await();
        list = shown();
    }

    /** Taps the bank of that name in the grid and returns the screen it opens. */
    <T extends Fragment> T openBank(String name) {
        for (int i = 0; i < list.visibleBanks.size(); i++) {
            Bank bank = list.visibleBanks.get(i);
            if (bank.getBankName().equals(name)) {
                list.bankListLayout.gridView.performItemClick(null, i, i);
            }
        }
        await();
        return shown();
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T shown() {
        return (T) home.getSupportFragmentManager().findFragmentById(1);
    }

    static void click(View view) {
        view.performClick();
        await();
    }

    /** Runs the main looper until no request is pending, that is no progress dialog shows. */
    static void await() {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof ProgressDialog && dialog.isShowing())) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static String toast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }
}
