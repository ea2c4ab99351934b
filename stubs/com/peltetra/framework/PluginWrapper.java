package com.peltetra.framework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Plug-in framework replacement: runs plug-in work on the main thread and hands the game
 * activity's life (through GameAPI) to the activity callback a plug-in registered; the plug-ins'
 * results go to the game, kept by the engine stand-in as "kind plug-in code message".
 */
public class PluginWrapper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static IActivityCallback activityCallback;

    public static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public static void setActivityCallback(IActivityCallback callback) {
        activityCallback = callback;
    }

    public static void onStart() {
        if (activityCallback != null) activityCallback.onStart();
    }

    public static void onRestart() {
        if (activityCallback != null) activityCallback.onRestart();
    }

    public static void onResume() {
        if (activityCallback != null) activityCallback.onResume();
    }

    public static void onPause() {
        if (activityCallback != null) activityCallback.onPause();
    }

    public static void onStop() {
        if (activityCallback != null) activityCallback.onStop();
    }

    public static void onDestroy() {
        if (activityCallback != null) activityCallback.onDestroy();
    }

    public static void onNewIntent(Intent intent) {
        if (activityCallback != null) activityCallback.onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle outState) {
        if (activityCallback != null) activityCallback.onSaveInstanceState(outState);
    }

    public static void onBackPressed() {
        if (activityCallback != null) activityCallback.onBackPressed();
    }

    static void onResult(String kind, Object plugin, int code, String msg) {
        String name = plugin == null ? null : plugin.getClass().getSimpleName();
        Cocos2dxHelper.received.add(kind + " " + name + " " + code + " " + msg);
    }
}
