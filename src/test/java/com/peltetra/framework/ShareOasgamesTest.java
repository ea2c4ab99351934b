package com.peltetra.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.cyverex.adapter.cocos2dx.RCocos2dxActivity;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.internal.NativeProtocol;
import com.lannorio.sdk.OASISPlatform;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ShareOasgamesTest {
    private RCocos2dxActivity activity;
    private final Hashtable<String, String> link = new Hashtable<>();

    @Before
    public void setUp() throws Exception {
        activity = OasgamesWrapperTest.launch(Robolectric.buildActivity(RCocos2dxActivity.class));
        link.put("link", "https://cyverex.com/game");
    }

    private ShareOasgames sharePlugin() {
        ShareOasgames plugin = new ShareOasgames(activity);
        OasgamesWrapper.getInstance().initSDK(activity, Wrapper.getDeveloperInfo(), null, null);
        Cocos2dxHelper.received.clear();
        return plugin;
    }

    @Test
    public void newPluginInitsFacebook() {
        new ShareOasgames(activity);
        assertEquals(Arrays.asList("share ShareOasgames 0 "), Cocos2dxHelper.received);
    }

    @Test
    public void shareDialogResultReachesTheGame() {
        ShareOasgames plugin = sharePlugin();
        plugin.share(link);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult dialog = shadow.getNextStartedActivityForResult();
        Bundle posted = new Bundle();
        posted.putString("postId", "p7");
        shadow.receiveResult(dialog.intent, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(dialog.intent, posted, null));
        plugin.share(link);
        dialog = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(dialog.intent, Activity.RESULT_CANCELED, NativeProtocol.createProtocolResultIntent(dialog.intent, null, new FacebookOperationCanceledException()));
        assertEquals(Arrays.asList("share ShareOasgames 23 p7", "share ShareOasgames 1 share cancelled"), Cocos2dxHelper.received);
    }

    @Test
    public void shareNeedsInitAndNetwork() throws Exception {
        ShareOasgames plugin = sharePlugin();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        plugin.share(link);
        Field inited = FacebookSdk.class.getDeclaredField("sdkInitialized");
        inited.setAccessible(true);
        ((AtomicBoolean) inited.get(null)).set(false);
        plugin.share(link);
        assertEquals(Arrays.asList("share ShareOasgames 1 Network not available!", "share ShareOasgames 1 inited fialed!"),
                Cocos2dxHelper.received);
    }

    @Test
    public void platformShareRequestReachesThePlugin() {
        sharePlugin();
        OASISPlatform.getOASISPlatformInterfaceImpl().fbRequestCallback(0, -1, "");
        OASISPlatform.getOASISPlatformInterfaceImpl().fbRequestCallback(0, 4, "");
        OASISPlatform.getOASISPlatformInterfaceImpl().fbRequestCallback(1, -1, "");
        assertEquals(Arrays.asList("share ShareOasgames 23 ", "share ShareOasgames 1 "), Cocos2dxHelper.received);
    }
}
