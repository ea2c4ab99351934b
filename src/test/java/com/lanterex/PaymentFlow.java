package com.lanterex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.server.PaymentServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** HomeActivity opened for order ORD-1 (50,000 VND, website 7) against the payment-server stand-in. */
public abstract class PaymentFlow {
    protected PaymentServer server;
    protected HomeActivity home;
    private ActivityController<HomeActivity> controller;
    /** What the payment callback received: messages, and models as "orderCode status amount websiteId sign". */
    protected final List<String> results = new ArrayList<>();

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

    /** The game's payment entry, opening the wallet login or the bank list. */
    protected void open(boolean walletLogin) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseOrder order = new Gson().fromJson("{orderCode:'ORD-1',amount:50000,description:'100 gems',webSiteID:7,usernamePGSaler:'shop'}", ResponseOrder.class);
        HomeManager.getInstance().startPayment(game, order, new HomeManager.PaymentListener() {
            @Override public void paymentSuccess(String message) { results.add(message); }
            @Override public void paymentModelSuccess(CallbackModel m) {
                results.add(m.getOrderCode() + " " + m.getOrderStatus() + " " + m.getAmount() + " " + m.getWebsiteId() + " " + m.getSign());
            }
        }, walletLogin);
        controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        home = controller.get();
        await();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(int containerId) {
        return (T) home.getSupportFragmentManager().findFragmentById(containerId);
    }

    protected static void click(View view) {
        view.performClick();
        await();
    }

    protected static void clickItem(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        await();
    }

    /** Runs the main looper until no request is pending, that is no progress dialog shows. */
    protected static void await() {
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

    protected static String toast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup && !(root instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
