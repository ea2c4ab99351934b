package com.peltetra.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Hashtable;

/**
 * Plug-in framework replacement: the developer info, shipped as the manifest's application
 * meta-data (oasgames_location, oasgames_levels, oasgames_vklogin, ...), read for the game activity.
 */
public class Wrapper {
    public static Hashtable<String, String> getDeveloperInfo() {
        Hashtable<String, String> info = new Hashtable<>();
        Context context = Cocos2dxActivity.getContext();
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                for (String key : meta.keySet()) {
                    // aapt keeps a literal that reads as a number or a boolean as one
                    info.put(key, String.valueOf(meta.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
