/*
 * Wraps the Sensors Data analytics SDK: initSensors configures and starts it, registers properties
 * attached to later events, then pushes device profile data and an install event. The other static
 * methods reach the SDK through SensorsDataAPI.sharedInstance(), so they expect initSensors to
 * have run first. Profile writes go through uploadProfile, which stamps the current date onto the
 * object before sending.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

    /**
     * Compares the constant channel value against two decoded names and is true when either
     * matches.
     */
    private static boolean isDebugChannel() {
        String channel = ConfigKeys4.sectionFilter;
        return channel.equals(StringDecoder.decode(new byte[]{},new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     * Sends two profile batches: channel data as set-once properties, then version code and a
     * device flag as plain sets that overwrite on each call. Each batch has its own try block, so
     * a JSON failure in the first still lets the second go out.
     */
    public static void reportDeviceInfo(Context context) {
        String userChannel = ComponentManager.Companion.getInstance().getProvider().getUserChannel();
        String appChannel = ChannelReader.getChannel(context);
        // TextUtils.isEmpty covers both null and an empty string, so a missing user channel falls
        // back to the channel read from the app package.
        if (TextUtils.isEmpty(userChannel)) {
            userChannel = appChannel;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigKeys4.sectionFilter);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigKeys4.sectionHash);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), appChannel);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), userChannel);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigKeys4.maxLength);
            uploadProfile(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                    AppUtils2.getVersionCode(context, context.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceFeatureChecker.isFlagEnabled());
            uploadProfile(properties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the SDK must be started before sharedInstance() is used for the super
     * properties, the profile report and the install event below.
     */
    public static void initSensors(Application context) {
        String url = DeviceInfoHelper.getChannel(DebugConfig.isDebug());
        // Picks one of two decoded server addresses, depending on whether the channel returned for
        // the debug state equals the configured encoding constant.
        String serverUrl = !ConfigKeys4.sectionEncoding.equals(url)
                ? StringDecoder.decode(new byte[]{},new byte[]{})
                : StringDecoder.decode(new byte[]{},new byte[]{});
        
        SAConfigOptions options = new SAConfigOptions(serverUrl);
        options.setAutoTrackEventType(3)
                .enableLog(DebugConfig.isDebug());
        
        // When this setting is off, data collection is disabled in the options before the SDK
        // starts.
        if (!AppSettings.getInstance().isDarkModeEnabled()) {
            options.disableDataCollect();
        }
        
        SensorsDataAPI.startWithConfigOptions(context, options);

        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigKeys4.sectionFilter);
            superProperties.put(StringDecoder.decode(new byte[]{},new byte[]{}), ChannelReader.getChannel(context));
            superProperties.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                    AppUtils2.getVersionCode(context, context.getPackageName()));
            superProperties.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigKeys4.maxLength);
            superProperties.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
            // Super properties are attached to every event tracked afterwards; a failure while
            // building them is swallowed so startup continues.
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception ignored) {
        }

        reportDeviceInfo(context);
        trackInstall();
    }

    /**
     * Forwards the event id and properties to the SDK unchanged.
     */
    public static void trackEvent(String eventId, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventId, properties);
        
        if (DebugConfig.isDebug()) {
            try {
                JSONObject log = new JSONObject();
                log.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventId);
                log.put(StringDecoder.decode(new byte[]{},new byte[]{}), properties);
                String s = StringDecoder.decode(new byte[]{},new byte[]{});
                String s2 = JsonUtils.formatJson(log.toString());
            } catch (JSONException ignored) {
            }
        }
    }

    public static void setProfileOnce(String channel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), channel);
            uploadProfile(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates the caller's object by adding the current date under a decoded key; null input
     * returns without sending. isOnce selects profileSetOnce over profileSet, which overwrites.
     */
    public static void uploadProfile(JSONObject properties, boolean isOnce) {
        if (properties == null) return;
        try {
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), DateUtils3.currentDate());
            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the installation event under a decoded name; initSensors calls it last.
     */
    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void noOp() {}

    /**
     * Null views are ignored; otherwise the WebView is registered with the SDK with both boolean
     * options enabled.
     */
    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
}
