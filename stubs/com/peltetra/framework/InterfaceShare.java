package com.peltetra.framework;

import java.util.Hashtable;

/** Plug-in framework replacement: what the framework calls on a share plug-in. */
public interface InterfaceShare {
    String getPluginId();

    String getPluginVersion();

    String getSDKVersion();

    void setDebugMode(boolean debug);

    void share(Hashtable<String, String> shareInfo);
}
