/*
 * Defers posting an already built notification until Glide has fetched the bitmap for one
 * ImageView in its RemoteViews. run starts the load, and both Glide outcomes end in post(), so the
 * notification appears with the picture or without it. All inputs are fixed when the object is
 * constructed, and nothing is shown before the load ends.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Posts a notification once the image of its custom view has loaded (or failed to): the image goes into
 * the view's ImageView and the notification is then shown.
 */
public class DelayedNotifier implements Runnable {

    private final NotificationHelper helper;
    private final Context context;
    private final String imageUrl;
    private final NotificationManager notificationManager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public DelayedNotifier(NotificationHelper helper, Context context, String imageUrl, NotificationManager notificationManager,
                           int notificationId, Notification notification, RemoteViews remoteViews, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // Loading on the application context ties the request to the app's lifecycle rather than
        // to an activity's, so closing a screen does not cancel it.
        Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is set before posting, so a notification that shows these views
                // carries the image.
                remoteViews.setImageViewBitmap(imageViewId, resource);
                post();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still posts, so a bad URL costs only the picture and not the
                // notification.
                post();
            }

            // The bitmap was handed to the RemoteViews, so a cleared target has nothing to
            // release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void post() {
        // With no manager, nothing is posted and the push tracking is not told either.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
            // Runs after notify, so SensorsData's push tracking only records notifications that
            // were actually posted.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }
}
