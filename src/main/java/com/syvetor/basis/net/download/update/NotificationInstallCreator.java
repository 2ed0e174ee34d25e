/*
 * Posts a notice that an APK has finished downloading; tapping it opens the system installer for
 * that file. On Android O and later it first makes sure the app_update channel exists, then builds
 * the notice against that channel.
 */
package com.syvetor.basis.net.download.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;

import java.io.File;

/** The notice of a downloaded app update that is not installed at once: tapping it opens the installer. */
public class NotificationInstallCreator {
    private static final String CHANNEL_ID = "app_update";

    public void notifyDownloaded(Context context, File apk) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and then no notice is posted.
        if (manager == null) {
            return;
        }
        // Channels exist only on O and later, and a notice sent there without a channel is not
        // shown. Creating a channel with an id that already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, AppUtils.getAppName(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent install = IntentUtils.getInstallAppIntent(apk);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases, and here it
        // stops others from changing the install intent.
        PendingIntent tap = PendingIntent.getActivity(context, 0, install,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        // Auto-cancel removes the notice once it is tapped.
        Notification notification = builder
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(AppUtils.getAppName())
                .setContentText(apk.getName())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        // The id comes from the file name's hash, so a second notice for the same file name
        // replaces the first instead of adding another.
        manager.notify(apk.getName().hashCode(), notification);
    }
}
