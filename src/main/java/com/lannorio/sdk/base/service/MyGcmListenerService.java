/*
 * Turns each incoming push message into a system notification that, when tapped, broadcasts the
 * message's extras to NotificationClickReceiver. onMessageReceived hands the bundle to
 * showNotification. That method adds the application's task id to the bundle and wraps it in a
 * one-shot broadcast PendingIntent. It then builds an expandable notification titled with the app
 * label and showing the bundle's "message" text. A static counter gives each notification its own
 * id, which also serves as the PendingIntent request code, so earlier notifications and their
 * intents are not replaced.
 */
package com.lannorio.sdk.base.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.lannorio.sdk.OASISApplication;
import com.lannorio.sdk.base.communication.NotificationClickReceiver;

import java.util.concurrent.atomic.AtomicInteger;

public class MyGcmListenerService extends GcmListenerService {
    // Starts at the time in seconds and goes up by one a message, so messages of one second stay apart.
    private static final AtomicInteger nextNotificationId = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        showNotification(bundle);
    }

    private void showNotification(Bundle bundle) {
        Intent intent = new Intent(this, NotificationClickReceiver.class);
        // The bundle itself is changed before it is copied into the intent, so the receiver gets
        // the message extras plus "paused_taskid".
        bundle.putInt("paused_taskid", ((OASISApplication) getApplication()).getTaskId());
        intent.putExtras(bundle);
        //使用时间戳生成notificationId和PendingIntent的requestCode，保证多条通知同时存在，且不会覆盖更新
        int notificationId = nextNotificationId.getAndIncrement();
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

        String message = bundle.getString("message");

        String packagename = getPackageName();
        PackageManager pkm = getPackageManager();
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ApplicationInfo appInfo = null;
        // If the package lookup fails, the service's own ApplicationInfo is used, so the title and
        // icon are still set.
        try {
            appInfo = pkm.getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appInfo = getApplicationInfo();
        }

        String contentTitle = (String) pkm.getApplicationLabel(appInfo);
        // The small icon is the app's own icon resource from its ApplicationInfo.
        int resId = appInfo.icon;

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        bigTextStyle.setBigContentTitle(contentTitle);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(resId)
                .setContentTitle(contentTitle)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());

    }
}
