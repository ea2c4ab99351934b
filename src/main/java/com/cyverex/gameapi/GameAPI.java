package com.cyverex.gameapi;

import android.content.Intent;
import android.os.Bundle;

import com.peltetra.framework.PluginWrapper;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

/**
 * The game's side of the Java layer: codes and data go to the game through the engine, and the
 * game activity's life goes to the plug-in framework's registered activity callback.
 */
public class GameAPI
{
    /** The back key's release, handed to the game and to the plug-ins as a back press. */
    private static final int API_BACK = 14;

    /** Set by each StoreItem from its "tu" field; the last item built wins. */
    public static boolean tuType = false;

    public static void outputResponse(int code, String data, JSONObject extra)
    {
        Cocos2dxHelper.nativeOutputResponse(code, data, extra == null ? null : extra.toString());
    }

    public static void apiCall(int code, String data, JSONObject extra)
    {
        if (code == API_BACK)
        {
            PluginWrapper.onBackPressed();
        }
        Cocos2dxHelper.nativeApiCall(code, data, extra == null ? null : extra.toString());
    }

    public static void onGameStart()
    {
        PluginWrapper.onStart();
    }

    public static void onGameRestart()
    {
        PluginWrapper.onRestart();
    }

    public static void onGameResume()
    {
        PluginWrapper.onResume();
    }

    public static void onGamePause()
    {
        PluginWrapper.onPause();
    }

    public static void onGameStop()
    {
        PluginWrapper.onStop();
    }

    public static void onGameDestroy()
    {
        PluginWrapper.onDestroy();
    }

    public static void onGameNewIntent(Intent intent)
    {
        PluginWrapper.onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        PluginWrapper.onActivityResult(requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle outState)
    {
        PluginWrapper.onSaveInstanceState(outState);
    }
}
