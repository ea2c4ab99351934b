package com.peltetra.framework;

import androidx.multidex.MultiDex;

import com.lannorio.sdk.OASISApplication;

/**
 * Runs the OASIS application setup first, then installs MultiDex support.
 */
public class SDKApplication extends OASISApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
    }
}
