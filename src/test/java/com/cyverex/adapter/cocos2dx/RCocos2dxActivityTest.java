package com.cyverex.adapter.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.peltetra.framework.IActivityCallback;
import com.peltetra.framework.PluginWrapper;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.SampleDownloaderService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RCocos2dxActivityTest {
    private Application app;
    private SampleDownloaderService service;
    private File obb;
    private final List<String> pluginCalls = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        obb = new File(app.getObbDir(), "main.1.com.cyverex.game.obb");
        obb.delete();
        Cocos2dxHelper.received.clear();
        service = Robolectric.setupService(SampleDownloaderService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SampleDownloaderService.class), service.onBind(null));
        PluginWrapper.setActivityCallback((IActivityCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IActivityCallback.class},
                (proxy, method, args) -> pluginCalls.add(method.getName() + (args == null ? "" : Arrays.asList(args)))));
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void withoutObbStartsDownloadAndRegistersClientAfterResume() {
        RCocos2dxActivity activity = Robolectric.buildActivity(RCocos2dxActivity.class).setup().get();

        assertEquals(obb.getPath(), RCocos2dxActivity.FATE_OBB_PATH);
        List<Intent> started = shadowOf(app).getAllStartedServices();
        assertEquals(SampleDownloaderService.class.getName(), started.get(0).getComponent().getClassName());
        idle(1);
        assertNull(service.client);
        idle(1);
        assertNotNull(service.client);

        activity.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        assertEquals(RCocos2dxActivity.FATE_OBB_PATH, Cocos2dxHelper.obbPath);
    }

    @Test
    public void withoutSharedStorageStartsWithoutAnObbDirectory() {
        ShadowEnvironment.reset(); // no external dir: getObbDir() gives null

        RCocos2dxActivity activity = Robolectric.buildActivity(RCocos2dxActivity.class).setup().get();

        assertTrue(!activity.isFinishing());
        assertEquals("/main.1.com.cyverex.game.obb", RCocos2dxActivity.FATE_OBB_PATH);
    }

    @Test
    public void withObbStartsNoDownload() throws Exception {
        assertTrue(obb.createNewFile());

        Robolectric.buildActivity(RCocos2dxActivity.class).setup();
        idle(3);

        assertTrue(shadowOf(app).getAllStartedServices().isEmpty());
        assertNull(service.client);
    }

    @Test
    public void resumeHands9003OnceAfterThreeSeconds() {
        ActivityController<RCocos2dxActivity> controller = Robolectric.buildActivity(RCocos2dxActivity.class).setup();
        idle(1);
        controller.pause().resume();
        idle(1);
        assertTrue(Cocos2dxHelper.received.isEmpty());
        idle(1);
        assertEquals(Arrays.asList("response 9003 null null"), Cocos2dxHelper.received);
        idle(5);
        assertEquals(1, Cocos2dxHelper.received.size());
        assertTrue(pluginCalls.containsAll(Arrays.asList("onStart", "onResume", "onPause")));
    }

    @Test
    public void backKeyIsHandedToTheGameAndConsumed() {
        RCocos2dxActivity activity = Robolectric.buildActivity(RCocos2dxActivity.class).setup().get();

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));

        assertEquals(Arrays.asList("api 1401  null", "api 14  null"), Cocos2dxHelper.received);
        assertTrue(pluginCalls.contains("onBackPressed"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void activityResultAndSavedStateReachDelegateAndPlugins() {
        ActivityController<RCocos2dxActivity> controller = Robolectric.buildActivity(RCocos2dxActivity.class).setup();
        RCocos2dxActivity activity = controller.get();
        Intent data = new Intent("done");

        activity.onActivityResult(7, RCocos2dxActivity.RESULT_OK, data);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);

        assertEquals(7, activity.rActivityDelegate.lastRequestCode);
        assertSame(data, activity.rActivityDelegate.lastData);
        assertEquals(7, state.getInt("r_last_request_code"));
        assertTrue(pluginCalls.contains("onActivityResult[7, -1, " + data + "]"));
        assertTrue(pluginCalls.contains("onSaveInstanceState[" + state + "]"));
    }
}
