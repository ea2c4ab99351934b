package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** Stand-in for Google Play services' GCM listener service: a push is delivered by calling onMessageReceived. */
public abstract class GcmListenerService extends Service {
    /** Called with the sender and the payload of each downstream message. */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
