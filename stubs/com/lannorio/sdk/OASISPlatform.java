package com.lannorio.sdk;

import android.app.Activity;
import android.content.Context;

import com.lannorio.sdk.base.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the OASIS platform SDK (no platform servers): it keeps its settings, the signed-in
 * user and the registered OASISPlatformInterface, calls that as the platform would, and records the
 * activity tracking in {@link #tracked}.
 */
public class OASISPlatform {
    public static final List<String> tracked = new ArrayList<>();
    public static boolean inited;
    public static OASISPlatformConstant.Language language;
    public static boolean vkLoginStyle;
    private static OASISPlatformInterface platformInterface;
    private static UserInfo user;
    private static int lastUid = 1000;

    public static void init(Activity activity) {
        inited = true;
    }

    public static void setLanguage(Activity activity, OASISPlatformConstant.Language lang) {
        language = lang;
    }

    public static void openLoginStyleForVK(Activity activity, boolean open) {
        vkLoginStyle = open;
    }

    public static void setOASISPlatformInterfaceImpl(OASISPlatformInterface impl) {
        platformInterface = impl;
    }

    public static OASISPlatformInterface getOASISPlatformInterfaceImpl() {
        return platformInterface;
    }

    public static UserInfo getUserInfo() {
        return user;
    }

    /** The login screen's outcome: a new user signs in, and the game is told to reload (operation "1"). */
    public static void login(Activity activity, int type) {
        user = new UserInfo(String.valueOf(++lastUid), UUID.randomUUID().toString(), "oasgames", "1");
        if (platformInterface != null) {
            platformInterface.reloadGame(user);
        }
    }

    /** Ends the platform: the session, the settings and the registered interface go. */
    public static void destroy(Context context) {
        inited = false;
        vkLoginStyle = false;
        language = null;
        platformInterface = null;
        user = null;
    }

    public static void trackOnCreate(Activity activity) {
        tracked.add("create");
    }

    public static void trackOnStart(Activity activity) {
        tracked.add("start");
    }

    public static void trackOnRestart(Activity activity) {
        tracked.add("restart");
    }

    public static void trackOnResume(Activity activity) {
        tracked.add("resume");
    }

    public static void trackOnPause(Activity activity) {
        tracked.add("pause");
    }

    public static void trackOnStop(Activity activity) {
        tracked.add("stop");
    }

    public static void trackOnDestroy(Activity activity) {
        tracked.add("destroy");
    }
}
