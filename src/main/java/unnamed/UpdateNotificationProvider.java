/*
 * Shows the progress of an update download in a system notification. A new listener builds and
 * posts the notification in its constructor with a random id. It keeps its builder, manager and id
 * for later updates. Progress updates are posted only when the whole percentage rises. An error or
 * success removes the notification, and success also has the outer provider's update controller
 * show its dialog over the top activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 用于下载时的回调，通过Notification UI 实现交互
 */
public class UpdateNotificationProvider extends NotificationProvider {
    /**
     * Paired with channelName in createChannelInfo.
     */
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ChannelInfo createChannelInfo() {
        return new ChannelInfo(channelId, channelName);
    }

    /**
     * Reads the provider's updateController field for the listener's onSuccess.
     */
    public static UpdateController getUpdateController(UpdateNotificationProvider provider) {
        return provider.updateController;
    }

    @Override
    public DownloadCallback createCallback(AdRequestInfo request, Activity activity) {
        // Each call makes a new listener, and that listener posts its notification at once.
        return new NotificationDownloadListener(activity);
    }

    public class NotificationDownloadListener implements DownloadCallback {
        /**
         * Starts at 0 and only rises, so progress in the notification never goes backwards.
         */
        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;

        public NotificationDownloadListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The small icon variant depends on the device check.
            int resId = DeviceInfoUtils.isSuspiciousDevice()? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            builder = new Notification.Builder(activity)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setContentTitle(AppUtils2.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(resId)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0,0,0)
                    .setSound(null)
                    .setAutoCancel(false);
            // From API 26 a notification needs a channel; this one is created with sound and
            // vibration cleared before the builder is given its id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // These assignments replace all flags; device type 5 also gets an ongoing flag.
            if (DeviceInfoUtils.getDeviceType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // Picked once per listener and reused by every later notify and cancel, so updates
            // replace the same notification.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            // The tracking helper is told about every notification posted, here and in onStart and
            // onProgress.
            PushAutoTrackHelper.onNotify(notificationManager,notificationId,notification);
        }

        @Override
        public void onStart() {
            // Reposts the builder's current state under the same id.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager,notificationId,notification);
        }

        @Override
        public void onProgress(long downloaded, long total) {
            // Uses float division; for example, 512 of 2048 gives 25. A total of 0 gives NaN (cast
            // to 0) or Infinity (cast to Integer.MAX_VALUE).
            int progress =(int)( (downloaded * 1.0f / total) * 100);
            // Posts only on a strict rise, so at most about 100 updates are sent.
            if (lastProgress < progress) {
                lastProgress = progress;
                builder.setProgress(100, lastProgress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager,notificationId,notification);
            }
        }

        @Override
        public void onError(Throwable ex) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onSuccess(final File result) {
            // The notification is cancelled before the dialog is shown on whatever activity is on
            // top.
            notificationManager.cancel(notificationId);
            getUpdateController(UpdateNotificationProvider.this).getDialogManager().showDialog(ActivityUtils.getTopActivity());
        }
    }
}
