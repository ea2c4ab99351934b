package com.peltetra.framework;

/** Plug-in framework replacement: hands a share plug-in's result to the game. */
public class ShareWrapper {
    public static void onShareResult(InterfaceShare plugin, int code, String msg) {
        PluginWrapper.onResult("share", plugin, code, msg);
    }
}
