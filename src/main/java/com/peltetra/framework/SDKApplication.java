package com.peltetra.framework;

import androidx.multidex.MultiDex;

import com.lannorio.sdk.OASISApplication;

/**
 * Installs MultiDex support first, so that the OASIS application setup can load classes from the
 * secondary dex files.
 */
public class SDKApplication extends OASISApplication {
    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
    }
}
