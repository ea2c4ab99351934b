package com.peltetra.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.cyverex.adapter.cocos2dx.RCocos2dxActivity;
import com.cyverex.server.LoginServer;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.lannorio.sdk.OASISPlatform;
import com.lannorio.sdk.OASISPlatformInterface;
import com.lannorio.sdk.base.entity.FBPageInfo;
import com.lannorio.sdk.base.entity.FriendInfo;
import com.lannorio.sdk.base.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OasgamesWrapperTest {
    /** Records what a plug-in listener hears. */
    static class Heard implements ILoginCallback {
        final List<String> got = new ArrayList<>();

        public void onSuccessed(int code, String msg) {
            got.add("ok " + code + " " + msg);
        }

        public void onFailed(int code, String msg) {
            got.add("fail " + code + " " + msg);
        }
    }

    static class Iap implements InterfaceIAP {
    }

    private ActivityController<RCocos2dxActivity> controller;
    private RCocos2dxActivity activity;
    private LoginServer server;
    private final Heard heard = new Heard();

    /** A new wrapper (it is a single instance), platform and game record, for the launched game activity. */
    static RCocos2dxActivity launch(ActivityController<RCocos2dxActivity> controller) throws Exception {
        Field instance = OasgamesWrapper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        OASISPlatform.destroy(null);
        Cocos2dxHelper.received.clear();
        FacebookSdk.setExecutor(task -> { });
        ShadowEnvironment.addExternalDir("sdcard"); // where the game activity looks for its obb
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // as installing does
        return controller.setup().get();
    }

    /** Runs the main thread's work until the listener heard n results (answers come from other threads). */
    static void await(List<?> got, int n) throws InterruptedException {
        for (int i = 0; i < 100 && got.size() < n; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new LoginServer("cy_");
        System.setProperty("login.server.url", server.url());
        controller = Robolectric.buildActivity(RCocos2dxActivity.class);
        activity = launch(controller);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OasgamesWrapper init(Hashtable<String, String> info, Object adapter) {
        OasgamesWrapper wrapper = OasgamesWrapper.getInstance();
        wrapper.initSDK(activity, info, adapter, heard);
        return wrapper;
    }

    private static Hashtable<String, String> info(String location, String levels) {
        Hashtable<String, String> info = new Hashtable<>();
        if (location != null) info.put("oasgames_location", location);
        info.put("oasgames_levels", levels);
        return info;
    }

    private OASISPlatformInterface platform() {
        return OASISPlatform.getOASISPlatformInterfaceImpl();
    }

    @Test
    public void initSdkWithTheShippedDeveloperInfo() {
        OasgamesWrapper wrapper = init(Wrapper.getDeveloperInfo(), null);
        assertEquals(Arrays.asList("ok 0 "), heard.got);
        assertEquals(6, wrapper.getMenuLocation());
        assertTrue(wrapper.isAnalyticsLogin() && wrapper.isAnalyticsPay());
        assertTrue(OASISPlatform.inited && OASISPlatform.vkLoginStyle);
        assertNotNull(platform());
    }

    @Test
    public void initSdkRules() throws Exception {
        OasgamesWrapper wrapper = init(info("MIDDLE", "login, revenue_USD"), null);
        assertEquals(1, wrapper.getMenuLocation());
        assertTrue(wrapper.isAnalyticsLogin());
        assertFalse(wrapper.isAnalyticsPay() || OASISPlatform.vkLoginStyle);
        // a second call runs no setup but records the IAP adapter that payments report to
        assertTrue(wrapper.initSDK(activity, info("LEFT_BOTTOM", "revenue_USD"), new Iap(), heard));
        assertEquals(1, wrapper.getMenuLocation());
        assertEquals(1, heard.got.size());
        platform().paymentCallback("p1", -1, "");
        assertEquals("pay Iap 0 ", Cocos2dxHelper.received.get(Cocos2dxHelper.received.size() - 1));

        activity = launch(controller = Robolectric.buildActivity(RCocos2dxActivity.class));
        assertEquals(1, init(info(null, "revenue_USD"), null).getMenuLocation());
    }

    @Test
    public void userLoginSignsInAndGetsTheToken() throws Exception {
        OasgamesWrapper wrapper = init(Wrapper.getDeveloperInfo(), null);
        wrapper.userLogin(heard);
        await(heard.got, 2);
        String uid = OASISPlatform.getUserInfo().uid;
        assertTrue(heard.got.get(1).startsWith("ok 2 "));
        JSONObject data = new JSONObject(heard.got.get(1).substring(5));
        assertEquals(uid, data.getString("pid"));
        assertEquals("0", data.getString("custom_data"));
        assertTrue(wrapper.isLogined());
        assertEquals("cy_" + uid, wrapper.getUserIDWithPrefix());
        assertEquals("1", wrapper.getLoginUserType());
        assertEquals(uid, wrapper.getFacebookUserId());

        // signed in already: the token is requested at once, no new sign-in
        wrapper.userLogin(heard);
        await(heard.got, 3);
        assertTrue(heard.got.get(2).startsWith("ok 2 "));
        assertEquals(uid, OASISPlatform.getUserInfo().uid);
    }

    @Test
    public void tokenFailuresReport5() throws Exception {
        OasgamesWrapper wrapper = init(Wrapper.getDeveloperInfo(), null);
        wrapper.userLogin(heard);
        await(heard.got, 2);
        platform().reloadGame(new UserInfo("7", "", "oasgames", "1")); // the server answers status "error"
        await(heard.got, 3);
        assertEquals("fail 5 getAccessToken error", heard.got.get(2));
        assertFalse(wrapper.isLogined());

        HttpServer garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbled.createContext("/", x -> {
            x.sendResponseHeaders(200, 5);
            x.getResponseBody().write("<html".getBytes());
            x.close();
        });
        garbled.start();
        System.setProperty("login.server.url", "http://127.0.0.1:" + garbled.getAddress().getPort() + "/");
        wrapper.getAccessToken(heard);
        await(heard.got, 4);
        garbled.stop(0);
        assertEquals("fail 5 getAccessToken error", heard.got.get(3));

        server.stop();
        System.setProperty("login.server.url", server.url());
        wrapper.getAccessToken(heard);
        await(heard.got, 5);
        assertEquals("fail 5 getAccessToken onError", heard.got.get(4));
    }

    @Test
    public void reloadGameSwitchAndIgnoredUsers() throws Exception {
        FacebookSdk.sdkInitialize(activity);
        OasgamesWrapper wrapper = init(Wrapper.getDeveloperInfo(), null);
        wrapper.userLogin(heard);
        await(heard.got, 2);
        platform().reloadGame(null);
        platform().reloadGame(new UserInfo("", "t", "facebook", "1"));
        AccessToken.setCurrentAccessToken(new AccessToken("fb", FacebookSdk.getApplicationId(), "u9",
                null, null, null, null, null, null, null));
        platform().reloadGame(new UserInfo("42", "t", "facebook", "2"));
        assertNull(AccessToken.getCurrentAccessToken());
        await(heard.got, 4);
        assertTrue(heard.got.get(2).startsWith("ok 2 "));
        JSONObject data = new JSONObject(heard.got.get(2).substring(5));
        assertEquals("1", data.getString("custom_data"));
        assertEquals("2", data.getString("user_type"));
        assertEquals("ok 15 ", heard.got.get(3));
        assertEquals("42", wrapper.getUserID());
    }

    @Test
    public void platformCallbacksReachTheGame() throws Exception {
        OasgamesWrapper wrapper = init(Wrapper.getDeveloperInfo(), new Iap());
        platform().paymentCallback("p1", -1, "");
        platform().paymentCallback("p1", 11, "declined");
        platform().paymentCallback("p1", 2, "");
        FBPageInfo page = new FBPageInfo();
        page.data.add(new FriendInfo("9", "Ann", "http://pic"));
        platform().fbFriendsListCallback(1, -1, page);
        platform().fbFriendsListCallback(1, 3, null);
        assertEquals(Arrays.asList("pay Iap 0 ", "pay Iap 1 declined", "pay Iap 2 ",
                "social null 26 [{\"id\":\"9\",\"name\":\"Ann\",\"picture\":\"http:\\/\\/pic\"}]",
                "social null 1 get friends fail"), Cocos2dxHelper.received);

        platform().connectCallbak("facebook", 3, "no");
        assertEquals("", wrapper.associatedAccount);
        platform().connectCallbak("facebook", -1, "");
        assertFalse(wrapper.associatedAccount.isEmpty());
        String[] value = new String[1];
        platform().getExtendValue("a", "b", "c", "d", v -> value[0] = v);
        assertEquals("platform", value[0]);
    }

    @Test
    public void gameActivityLifeIsTracked() {
        init(Wrapper.getDeveloperInfo(), null);
        OASISPlatform.tracked.clear();
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "stop", "restart", "start", "resume", "pause", "stop", "destroy"),
                OASISPlatform.tracked);
        assertFalse(OASISPlatform.inited);
    }
}
