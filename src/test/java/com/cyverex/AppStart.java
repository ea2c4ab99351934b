package com.cyverex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cyverex.adapter.cocos2dx.RCocos2dxActivity;
import com.cyverex.server.LoginServer;
import com.facebook.FacebookSdk;
import com.peltetra.framework.ILoginCallback;
import com.peltetra.framework.OasgamesWrapper;
import com.peltetra.framework.ShareOasgames;
import com.peltetra.framework.Wrapper;
import com.google.gson.Gson;
import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.Bank;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.server.PaymentServer;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.SampleDownloaderService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Hashtable;

/**
 * The start runner (README): launches the launcher activity under Robolectric and does the parts of
 * the plug-in framework and of the game's payment entry, printing what each gives.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage, where the obb lies
        // what Android does when the downloader stub binds its service
        SampleDownloaderService service = Robolectric.setupService(SampleDownloaderService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SampleDownloaderService.class), service.onBind(null));
        ActivityController<RCocos2dxActivity> controller =
                Robolectric.buildActivity(RCocos2dxActivity.class).setup();
        RCocos2dxActivity activity = controller.get();
        System.out.println("launched " + activity.getClass().getName() + ", obb path " + RCocos2dxActivity.FATE_OBB_PATH);

        // the plug-in framework's part: the plug-ins with the launched activity, init, login and share
        LoginServer loginServer = new LoginServer("cy_");
        System.setProperty("login.server.url", loginServer.url());
        FacebookSdk.setExecutor(task -> { }); // no Facebook servers here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // as installing does
        ILoginCallback print = new ILoginCallback() {
            public void onSuccessed(int code, String msg) { System.out.println("plug-in result " + code + " " + msg); }
            public void onFailed(int code, String msg) { System.out.println("plug-in failure " + code + " " + msg); }
        };
        ShareOasgames share = new ShareOasgames(activity);
        OasgamesWrapper.getInstance().initSDK(activity, Wrapper.getDeveloperInfo(), null, print);
        OasgamesWrapper.getInstance().userLogin(print);
        Hashtable<String, String> link = new Hashtable<>();
        link.put("link", "https://cyverex.com/game");
        share.share(link);
        System.out.println("share dialog: " + shadowOf(activity).getNextStartedActivityForResult().intent);
        Thread.sleep(500); // the login server answers on another thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("the game received " + Cocos2dxHelper.received);
        loginServer.stop();

        // the game's payment entry, against the payment-server stand-in on 127.0.0.1
        PaymentServer paymentServer = PaymentServer.withSampleData().start();
        System.setProperty("payment.server.host", "127.0.0.1");
        System.setProperty("payment.server.port", String.valueOf(paymentServer.getPort()));
        ResponseOrder order = new Gson().fromJson("{orderCode:'ORD-1',amount:50000,description:'100 gems',webSiteID:1,usernamePGSaler:'shop'}", ResponseOrder.class);
        HomeManager.getInstance().startPayment(activity, order, new HomeManager.PaymentListener() {
            @Override public void paymentSuccess(String message) { System.out.println("paid: " + message); }
            @Override public void paymentModelSuccess(CallbackModel model) { System.out.println("order " + model.getOrderCode() + " status " + model.getOrderStatus()); }
        }, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("payment screen " + home.getSupportFragmentManager().getFragments());
        Thread.sleep(500); // the bank list comes on the request's worker thread
        shadowOf(Looper.getMainLooper()).idle();
        GridView banks = (GridView) ((ViewGroup) home.getSupportFragmentManager().getFragments().get(0).requireView()).getChildAt(1);
        for (int i = 0; i < banks.getCount(); i++) System.out.println("bank " + ((Bank) banks.getItemAtPosition(i)).getBankName());
        paymentServer.stop();
    }
}
