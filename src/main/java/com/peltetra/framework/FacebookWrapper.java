package com.peltetra.framework;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Hashtable;

/**
 * Facebook for the share plug-in: initialises the Facebook SDK (app id and client token from the
 * manifest's meta-data) and shares a link through its share dialog, whose result comes back through
 * OasgamesWrapper's CallbackManager.
 */
public class FacebookWrapper {
    private static final String LOG_TAG = "FacebookWrapper";

    /** False when the SDK cannot start; otherwise the listener hears 0. */
    public static boolean initSDK(Activity activity, Hashtable<String, String> cpInfo, ILoginCallback listener) {
        try {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Facebook SDK init failed", e);
            return false;
        }
        listener.onSuccessed(0, "");
        return true;
    }

    public static boolean isInited() {
        return FacebookSdk.isInitialized();
    }

    public static void setDebugMode(boolean debug) {
        FacebookSdk.setIsDebugEnabled(debug);
    }

    /**
     * Shows the share dialog for shareInfo's "link" (with "text" as its quote). The listener hears
     * 23 and the post id when shared, 1 when cancelled or failed.
     */
    public static void share(Activity activity, Hashtable<String, String> shareInfo, final ILoginCallback listener) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareInfo.get("link")))
                .setQuote(shareInfo.get("text"))
                .build();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.registerCallback(OasgamesWrapper.getInstance().getFBcallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                listener.onSuccessed(23, result.getPostId());
            }

            @Override
            public void onCancel() {
                listener.onFailed(1, "share cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                listener.onFailed(1, error.getMessage());
            }
        });
        dialog.show(content);
    }
}
