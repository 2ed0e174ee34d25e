/*
 * Builds and posts app notifications, either as standard system-styled ones or as a custom
 * RemoteViews layout with an optional image on the left or right, and manages the channels they
 * post into on Android O and later. showNotification resolves a bundled sound and fills
 * placeholders in template text. It then either hands off to showCustomNotification or builds a
 * standard notification; both paths start from createBaseBuilder and call applyChannel before
 * building. The custom path reads the platform's default notification title color to decide
 * whether to override its text colors. notifyWithTag posts a caller-built builder after
 * ensureChannel recreates the channel with the requested sound settings.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile NotificationHelper instance;
    /**
     * Comes from the Context given to the first getInstance call. The cancel methods and
     * ensureChannel check it for null; notifyWithTag uses it directly.
     */
    private final NotificationManager notificationManager;
    /**
     * Style codes: 1 puts the image on the right of the custom layout, 2 puts it on the left, and
     * 3 gives a standard notification without the large icon.
     */
    private final int styleOne = 1;
    private final int styleTwo = 2;
    private final int styleThree = 3;
    /**
     * Sound names matched against the caller's soundName in getSoundUri.
     */
    private final String soundIphone = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String soundGold = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tokens that showNotification replaces inside template title and content.
     */
    private final String placeholderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String placeholderTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so that instances come only from getInstance.
     */
    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * OR-ing in 0xFF000000 forces full alpha, so only RGB is compared. The distance is Euclidean
     * in RGB space, with a maximum of about 441.7. Black against white gives 441.7, which is not
     * similar. Black against (100,100,100) gives sqrt(30000) ≈ 173.2, which is under 180 and so
     * similar.
     */
    private boolean isColorSimilar(int color1, int color2) {
        int r1 = Color.red(color1 | 0xFF000000);
        int r2 = Color.red(color2 | 0xFF000000);
        int rd = r1 - r2;
        int g1 = Color.green(color1 | 0xFF000000);
        int g2 = Color.green(color2 | 0xFF000000);
        int gd = g1 - g2;
        int b1 = Color.blue(color1 | 0xFF000000);
        int b2 = Color.blue(color2 | 0xFF000000);
        int bd = b1 - b2;
        double distance = Math.sqrt((rd * rd) + (gd * gd) + (bd * bd));
        return distance < 180.0;
    }

    private Notification.Builder createBaseBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // The small-icon variant is chosen by DeviceInfoUtils.isSuspiciousDevice().
        int icon = DeviceInfoUtils.isSuspiciousDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // Shared starting point for both posting paths. No channel is set here; on O and later,
        // applyChannel adds it before build().
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the text on a secure lock screen. The API exists only from
            // Lollipop, hence the version check.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Returns true when the platform's default title color is at least 180 away from black. In
     * that case the custom layout's own title and content colors are applied.
     */
    private boolean shouldUseCustomColor(Context context) {
        int titleColor = getTitleColor(context);
        return !isColorSimilar(Color.BLACK, titleColor);
    }

    /**
     * Builds a notification from the custom layout. The image slot is chosen by style, and the
     * text is parsed as HTML.
     */
    private void showCustomNotification(Context context, ChannelInfo channelInfo, int notificationId,
                                        PendingIntent pendingIntent, String title, String content,
                                        int style, String imageUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        // A value of 0 means no image slot is shown, which later decides between posting now and
        // deferring to DelayedNotifier.
        int imageViewId = 0;

        // Style 1 shows only the right image and style 2 only the left. Any other style hides
        // both, so no image is loaded.
        switch (style) {
            case 1:
                imageViewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, android.view.View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, android.view.View.VISIBLE);
                break;
            case 2:
                imageViewId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, android.view.View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, android.view.View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, android.view.View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, android.view.View.GONE);
                break;
        }

        // getTitleColor inflates a platform layout and may throw. On failure the layout keeps its
        // own text colors and the notification is still posted.
        try {
            if (shouldUseCustomColor(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);

        // Looked up again from the passed context rather than taken from the field.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyChannel(channelInfo, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // Assignment replaces the flags set by build() instead of adding to them.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With an image slot and a non-empty URL, everything needed to post is handed to
        // DelayedNotifier on the UI thread, and this method does not post. Otherwise it posts at
        // once, skipping the post only if the manager is null.
        if (imageViewId != 0 && !TextUtils.isEmpty(imageUrl)) {
            HandlerUtils.runOnUi(new DelayedNotifier(this, context, imageUrl, notificationManager, notificationId, notification, remoteViews, imageViewId));
        } else if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }

    /**
     * Breadth-first walk over the view tree: each child ViewGroup is queued, and each TextView
     * whose color is not opaque white overwrites the result. The last match in breadth-first order
     * wins, and 0 is returned when none is found. remove(parent) drops the head, because the head
     * is its first occurrence.
     */
    private int findTextColor(ViewGroup rootView) {
        int textColor = 0;
        LinkedList<ViewGroup> nodeQueue = new LinkedList<>();
        nodeQueue.add(rootView);
        while (nodeQueue.size() > 0) {
            ViewGroup parent = nodeQueue.getFirst();
            for (int index = 0; index < parent.getChildCount(); index++) {
                if (parent.getChildAt(index) instanceof ViewGroup) {
                    nodeQueue.add((ViewGroup) parent.getChildAt(index));
                } else if (parent.getChildAt(index) instanceof TextView && ((TextView) parent.getChildAt(index)).getCurrentTextColor() != 0xFFFFFFFF) {
                    textColor = ((TextView) parent.getChildAt(index)).getCurrentTextColor();
                }
            }
            nodeQueue.remove(parent);
        }
        return textColor;
    }

    /**
     * Builds an empty notification only to obtain the platform's standard content layout. It
     * inflates that layout and reads the title's text color, or falls back to findTextColor if
     * there is no android.R.id.title view.
     */
    private int getTitleColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification sampleNotification = builder.build();
        RemoteViews contentView;
        // On N and later the view comes from the builder via createContentView. Earlier versions
        // read the built notification's contentView field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = sampleNotification.contentView;
        }

        int layoutId = contentView.getLayoutId();
        ViewGroup customView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (customView.findViewById(android.R.id.title) != null) {
            return ((TextView) customView.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(customView);
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel's default sound unchanged.
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, audioAttributes);
        }
    }

    /**
     * Does nothing before O. On O and later, createNotificationChannel does not change the
     * settings of a channel that already exists, so soundUri takes effect only when that channel
     * id is first created.
     */
    private void applyChannel(ChannelInfo channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelInfo.channelId, channelInfo.channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.channelId);
        }
    }

    /**
     * Lazily creates the single instance. Contexts passed after the first call are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Silent channels get no sound, lights or vibration. Other channels get the system default
     * notification sound with lights and vibration enabled. Both use an empty vibration pattern.
     */
    private void configureChannel(boolean silent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }
    }

    /**
     * soundName must be non-null, since equals is called on it. A name matching neither constant
     * returns null, which leaves the default sound. A matching name yields a URI joined from a
     * decoded prefix, the package name, a decoded separator and the raw resource id.
     */
    private Uri getSoundUri(Context context, String soundName) {
        Uri soundUri = null;
        if (soundName.equals(soundIphone)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundName.equals(soundGold)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    /**
     * Posts with a null tag.
     */
    public void notifyWithBuilder(int notificationId, ChannelInfo channelInfo, Notification.Builder builder, boolean defaultImportance, boolean silent) {
        notifyWithTag(null, notificationId, channelInfo, builder, defaultImportance, silent);
    }

    public void cancelAllNotifications() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * The template pair is used only when both template strings are non-empty; otherwise title and
     * content are used as given. Only the template branch can reach the custom layout, for styles
     * 1 and 2.
     */
    public void showNotification(Context context, ChannelInfo channelInfo, int notificationId,
                                 PendingIntent pendingIntent, String title, String content,
                                 String templateTitle, String templateContent,
                                 int style, String imageUrl, String soundName) {
        Uri soundUri = getSoundUri(context, soundName);
        String notifyTitle;
        String notifyContent;

        if (!TextUtils.isEmpty(templateTitle) && !TextUtils.isEmpty(templateContent)) {
            // A decoded default value, replaced by the cached session id when that id is
            // non-empty.
            String ucid = StringDecoder.decode(new byte[]{}, new byte[]{});
            String cachedSessionId = AppSettings.getInstance().getCachedSessionId();
            if (!TextUtils.isEmpty(cachedSessionId)) {
                ucid = cachedSessionId;
            }
            String contentPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
            notifyTitle = templateTitle;
            // String.replace substitutes every occurrence, not just the first.
            if (templateTitle.contains(placeholderName)) {
                notifyTitle = templateTitle.replace(placeholderName, ucid);
            }
            if (notifyTitle.contains(placeholderTag)) {
                notifyTitle = notifyTitle.replace(placeholderTag, contentPlaceholder);
            }
            notifyContent = templateContent;
            if (templateContent.contains(placeholderName)) {
                notifyContent = templateContent.replace(placeholderName, ucid);
            }
            if (notifyContent.contains(placeholderTag)) {
                notifyContent = notifyContent.replace(placeholderTag, contentPlaceholder);
            }
            if (style == styleOne || style == styleTwo) {
                showCustomNotification(context, channelInfo, notificationId, pendingIntent, notifyTitle, notifyContent, style, imageUrl, soundUri);
                return;
            }
        } else {
            notifyTitle = title;
            notifyContent = content;
        }

        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(notifyTitle));
        builder.setContentText(Html.fromHtml(notifyContent));
        // Style 3 omits the large app icon; every other style gets it.
        if (style != styleThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyChannel(channelInfo, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // Device type 5 also gets FLAG_ONGOING_EVENT. As in the custom path, these flags replace
        // those set by build().
        if (DeviceInfoUtils.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // Posted with a null tag, so cancelNotification(null, id) removes it.
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * An existing channel is deleted and recreated, because its sound, light and vibration
     * settings cannot be changed in place. The new settings therefore apply on every call.
     * Importance is always IMPORTANCE_HIGH.
     */
    public void ensureChannel(ChannelInfo channelInfo, boolean defaultImportance, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            NotificationChannel existingChannel = notificationManager.getNotificationChannel(channelId);
            if (existingChannel == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel newChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, newChannel);
                notificationManager.createNotificationChannel(newChannel);
            }
        }
    }

    /**
     * On O and later, every post runs ensureChannel first, recreating the channel before the
     * builder is tied to its id.
     */
    public void notifyWithTag(String tag, int notificationId, ChannelInfo channelInfo,
                              Notification.Builder builder, boolean defaultImportance, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, defaultImportance, silent);
            builder.setChannelId(channelInfo.channelId);
        }
        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, tag, notificationId, notification);
    }

    /**
     * Recreates the channel with sound, lights and vibration off.
     */
    public void createSilentChannel(ChannelInfo channelInfo) {
        ensureChannel(channelInfo, true, true);
    }

    /**
     * A null tag matches notifications posted without a tag, such as those from showNotification
     * and notifyWithBuilder.
     */
    public void cancelNotification(String tag, int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, notificationId);
        }
    }
}
