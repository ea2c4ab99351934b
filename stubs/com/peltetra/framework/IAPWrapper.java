package com.peltetra.framework;

/** Plug-in framework replacement: hands an IAP plug-in's payment result to the game. */
public class IAPWrapper {
    public static void onPayResult(InterfaceIAP plugin, int code, String msg) {
        PluginWrapper.onResult("pay", plugin, code, msg);
    }
}
