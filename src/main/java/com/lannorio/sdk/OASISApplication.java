package com.lannorio.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lannorio.sdk.base.utils.HttpQueueManager;

/**
 * The SDK's Application: it follows the app's activities so that the id of the task last paused
 * (the one a notification tap brings back) is known.
 */
public class OASISApplication extends Application {
    private int taskId = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        HttpQueueManager.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                taskId = activity.getTaskId();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                taskId = activity.getTaskId();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The id of the app's task, as of its last resume or pause; -1 before any activity ran. */
    public int getTaskId() {
        return taskId;
    }
}
