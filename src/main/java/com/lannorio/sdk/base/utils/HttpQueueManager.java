package com.lannorio.sdk.base.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the SDK's one Volley request queue. OASISApplication hands it the application context when
 * the app starts; the queue is made on first use.
 */
public class HttpQueueManager {
    private static Context appContext;
    private static RequestQueue queue;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        queue = null;
    }

    public static synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(appContext);
        }
        return queue;
    }
}
