package com.peltetra.framework;

/** Plug-in framework replacement: hands a social plug-in's result to the game. */
public class SocialWrapper {
    public static void onSocialResult(InterfaceSocial plugin, int code, String msg) {
        PluginWrapper.onResult("social", plugin, code, msg);
    }
}
