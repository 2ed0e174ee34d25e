/*
 * Builds analytics events as JSON objects and routes most of them through dispatchEvent. While the
 * AnalyticsService found through ServiceLocator reports isEnabled, dispatchEvent holds each event
 * in an in-memory list; otherwise it hands the event to an EventReporter2 to post.
 * flushEvents(false) replays the held events in the order they were queued and then asks
 * AnalyticsManager to flush. The ad show, load, impression, event, action and conversion calls
 * skip the JSON path and forward straight to the AnalyticsReporter singleton, and
 * reportTrackingUrl sends a rewritten click URL to EventReporter2.fetchAndProcess. A static tag
 * set through setPendingTag is attached once to the next reportLogin event and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报入口：组装 JSON 事件并分发。
 * 当分析服务要求时，事件先缓存在内存中，调用 flushEvents 后再批量发送。
 */
public class StatsReporter2 {

    /**
     * The one shared instance, created lazily under a class lock in getInstance and never reset
     * anywhere in this class.
     */
    private static StatsReporter2 instance;

    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep an Activity alive. The same context is passed on to AnalyticsReporter,
     * AnalyticsManager and SingletonProvider.
     */
    private Context appContext;

    /**
     * Receives events directly when the analytics service is not enabled, and receives the
     * rewritten tracking URLs from reportTrackingUrl.
     */
    private EventReporter2 localStore;

    /**
     * Events held while the analytics service is enabled. The list stays null until queueEvent
     * first runs, and flushEvents(false) empties it after replaying it. Each entry keeps a
     * reference to the caller's JSONObject, not a copy.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Activity name waiting to be attached to the next login event. It is volatile, so a value
     * written on one thread is visible to a later reportLogin on another thread. It is static, so
     * it can be set before the singleton exists.
     */
    private static volatile String pendingTag;

    /**
     * Private, so instances come only from getInstance. Any context works because only its
     * application context is kept.
     */
    private StatsReporter2(Context context) {
        this.appContext = context.getApplicationContext();
        // One EventReporter2 is built per instance and reused for every direct post and every
        // tracking URL.
        this.localStore = new EventReporter2(appContext);
    }

    /**
     * Uses double-checked locking. The outer null check skips the lock once the instance exists,
     * and the inner check stops two threads that both passed the outer check from each building an
     * instance. The context from the first successful call wins; contexts passed on later calls
     * are ignored.
     */
    public static StatsReporter2 getInstance(Context context) {
        long methodStartTime = System.currentTimeMillis();
        if (instance == null
        ) {
            synchronized (StatsReporter2.class) {
                if (instance == null
                ) {
                    instance = new StatsReporter2(context);
                }
            }
        }
        StatsReporter2 result = instance;
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A second call before reportLogin runs overwrites the earlier name, so only the latest name
     * reaches the login event.
     */
    public static void setPendingTag(String activityName) {
        long methodStartTime = System.currentTimeMillis();
        pendingTag = activityName;
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the name in a one-field object and sends it through dispatchEvent, so it is buffered
     * or posted like every other JSON event.
     */
    public void reportEventName(String activityName) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    activityName
            );
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Validates the click in two steps, then appends two query parameters and hands the final URL
     * to EventReporter2.fetchAndProcess. Each rejection logs a warning and returns without sending
     * any request.
     */
    public void reportTrackingUrl(String trackingUrl, long clickTimestamp) {
        long methodStartTime = System.currentTimeMillis();
        // For example, a null or empty URL, or a clickTimestamp of 0 or less, stops here.
        if (TextUtils.isEmpty(trackingUrl) || clickTimestamp <= 0) {
            LogUtil.warn(
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the day of the year is compared, so a click from the same calendar date one year
        // earlier still passes. A click from 23:59 on the previous day fails.
        if (!isSameDay(clickTimestamp)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // buildUpon keeps the URL's existing query, and appendQueryParameter adds to it rather
        // than replacing. If the URL already carries one of these keys, that key ends up appearing
        // twice.
        Uri rawUri = Uri.parse(trackingUrl);
        Uri.Builder uriBuilder = rawUri.buildUpon();

        uriBuilder.appendQueryParameter(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // This is the time the request is built, not clickTimestamp. The click time is used only
        // for the same-day check.
        uriBuilder.appendQueryParameter(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis())
        );

        String finalUrl = uriBuilder.build().toString();
        LogUtil.info(
                null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl
        );
        // The full URL, including both appended parameters, is logged just before it is handed
        // off.
        localStore.fetchAndProcess(finalUrl);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 仅比较一年中的第几天
    private boolean isSameDay(long timestamp) {
        long methodStartTime = System.currentTimeMillis();
        // Both calendars use the device's default time zone, so the day boundary follows device
        // settings. For example, a timestamp from 1 March compared on 1 March gives the same
        // DAY_OF_YEAR and returns true. A timestamp from the last day of February gives one less
        // and returns false.
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timestamp);
        Calendar todayCal = Calendar.getInstance();
        boolean result = targetCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends two constant fields straight to AnalyticsService.logEvent, skipping dispatchEvent.
     * This event is therefore neither buffered nor posted through EventReporter2, whatever
     * isEnabled returns.
     */
    public void reportDeviceInfo() {
        long methodStartTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            // The JSONException is caught before sending, so the event still goes out with
            // whatever fields were added before the failure.
            e.printStackTrace();
        }
        AnalyticsService service = ServiceLocator.get(AnalyticsService.class);
        service.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes every argument unchanged to AnalyticsReporter.reportImpressionSimple. It adds no
     * fields and does not use the dispatchEvent routing.
     */
    public void reportAdShow(
            StringHolder adSource,
            String placementId,
            String adId,
            int adIndex,
            @Nullable Map<String, Object> metadata
    ) {
        long methodStartTime = System.currentTimeMillis();
        AnalyticsReporter.getInstance(appContext).reportImpressionSimple(adSource, placementId, adId, adIndex, metadata);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key field is always set, but the value field is added only when paramValue is non-empty.
     * The same JSONObject instance then goes to dispatchEvent and to SingletonProvider.onEvent.
     * When buffering is on, the queued entry shares that object with the second sink.
     */
    public void reportPair(String paramKey, String paramValue) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    paramKey
            );
            if (!TextUtils.isEmpty(paramValue)) {
                paramJson.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        paramValue
                );
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), paramJson);
            // This second sink is called on every run, whichever route dispatchEvent took.
            SingletonProvider.getInstance().onEvent(
                    appContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    paramJson
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike reportPair, the value is put even when it is empty. With org.json, putting a null
     * value removes the key, so a null value leaves the field out.
     */
    public void reportKeyValue(String key, String value) {
        long methodStartTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call is outside the try block, so the event is dispatched even if a put above threw.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map dispatches the event with a null payload. Otherwise the map's entries are copied
     * into a new JSONObject. The broad catch also absorbs runtime failures while copying, such as
     * a null map key, and in that case nothing is dispatched.
     */
    public void reportMap(String eventName, Map<?, ?> paramMap) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = paramMap == null ? null : new JSONObject(paramMap);
            dispatchEvent(eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportLong(String key, long value) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // The value is stored as a JSON number, not a string.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With forceDiscard true the method does nothing: the buffer is left as it is and
     * AnalyticsManager is not flushed. With false, held events are replayed in the order they were
     * queued, and then AnalyticsManager.flush runs.
     */
    public void flushEvents(boolean forceDiscard) {
        long methodStartTime = System.currentTimeMillis();
        if (!forceDiscard) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    dispatchEvent(event.eventName, event.payload);
                }
                // The list is cleared after the loop, so the same list object is reused for later
                // queueing.
                pendingEvents.clear();
            }
            // The flush runs even when nothing was ever queued and the list is still null.
            AnalyticsManager.getInstance(appContext).flush();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchEvent(String eventName, JSONObject payload) {
        long methodStartTime = System.currentTimeMillis();
        // isEnabled is read on every call, so events switch between buffering and direct posting
        // as soon as the service's state changes.
        AnalyticsService config = ServiceLocator.get(AnalyticsService.class);
        if (config.isEnabled()) {
            queueEvent(eventName, payload);
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The event is posted directly; a null payload is passed through as it is.
        localStore.postEvent(eventName, payload);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeEvent(String eventName, JSONObject payload) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // A non-null payload is changed in place: the caller's object gains the event-name
            // field. A null payload is replaced with a new empty object.
            JSONObject current = payload == null ? new JSONObject() : payload;
            current.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty triggerSource drops the event entirely. contextKey and action are added only when
     * non-empty, so the smallest payload holds just the trigger field.
     */
    public void reportEvent(String action, String triggerSource, String contextKey) {
        long methodStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(triggerSource)) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), triggerSource);
            if (!TextUtils.isEmpty(contextKey)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contextKey);
            }
            if (!TextUtils.isEmpty(action)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportCode(int errorCode, String action, String triggerSource, String contextKey) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // The code is stored as a JSON number. action and triggerSource are put
            // unconditionally, so a null value for either removes its key instead of storing an
            // empty field.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), triggerSource);
            if (!TextUtils.isEmpty(contextKey)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contextKey);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportConfig() {
        long methodStartTime = System.currentTimeMillis();
        // Each call builds a new loader from a new AdLoaderFactory4 and passes it to
        // AnalyticsManager.initWithConfig.
        AnalyticsManager.getInstance(appContext).initWithConfig(new AdLoaderFactory4().createLoader());
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportJsonEvent(String action, JSONObject payload) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Follows the same pattern as storeEvent: a non-null payload is changed in place to
            // carry the action, and a null payload is replaced with a new empty object.
            JSONObject current = payload == null ? new JSONObject() : payload;
            current.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportSingle(String action) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // Sends a one-field event holding only the action.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdLoad(
            StringHolder adSource,
            String placementId,
            String adId,
            int adIndex,
            @Nullable Map<String, Object> params,
            Map<String, Object> extras
    ) {
        long methodStartTime = System.currentTimeMillis();
        // Forwards both maps unchanged to AnalyticsReporter.reportImpression.
        AnalyticsReporter.getInstance(appContext).reportImpression(adSource, placementId, adId, adIndex, params, extras);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportCodeEvent(int code, String category, String action, String label, String detail) {
        long methodStartTime = System.currentTimeMillis();
        // Reorders the arguments: code moves to fourth position after category, action and label.
        // detail is wrapped in an immutable one-entry map under the key "detail", which is present
        // even when detail is null.
        AnalyticsReporter.getInstance(appContext).reportConversion(category, action, label, code, java.util.Collections.singletonMap("detail", detail));
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdImpression(
            StringHolder adSource,
            String placementId,
            String adId,
            int adIndex,
            @Nullable Map<String, Object> metadata
    ) {
        long methodStartTime = System.currentTimeMillis();
        // Forwards every argument unchanged to AnalyticsReporter.reportSimpleEvent.
        AnalyticsReporter.getInstance(appContext).reportSimpleEvent(adSource, placementId, adId, adIndex, metadata);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void queueEvent(String eventName, JSONObject payload) {
        long methodStartTime = System.currentTimeMillis();
        // Creates the list on first use. Each event is appended at the end, so flushEvents replays
        // the events in the order they arrived.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // The payload is stored by reference, so any change the caller makes after queueing is
        // included when the event is flushed.
        pendingEvents.add(new PendingEvent(eventName, payload));
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an ad detail event from fixed fields, the user's current city, an optional cost and
     * any extra parameters, then sends it through dispatchEvent.
     */
    public void reportAdDetail(
            int adIndex,
            StringHolder adSource,
            String placementId,
            String contextKey,
            long cost,
            Map<String, Object> additionalParams
    ) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adIndex);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contextKey);
            UserInfo info = ServiceLocator.get(UserService.class).getUserInfo();
            // When no user info is available, regionCode is null. Putting null removes that key,
            // so the city field is left out.
            String regionCode = info != null ? info.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), regionCode);
            // Only a positive cost is recorded. For example, a cost of 0 or -1 leaves the cost
            // field out.
            if (cost > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cost);
            }
            if (additionalParams != null) {
                // Extra parameters are copied last, so an entry whose key matches a fixed field
                // overwrites that field.
                for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportLaunch() {
        long methodStartTime = System.currentTimeMillis();
        // Sends an event with no payload. The null is either queued as it is or passed on to
        // postEvent.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the payload string, finds or creates a nested object under a fixed key, writes two
     * fields into it and returns the serialized result. outerKey is stored as a value inside the
     * nested object; it is not used as a key. For example, an input of "{}" comes back as an
     * object with one nested object holding both values.
     */
    public static String putNestedValue(String payload, String outerKey, String innerValue) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(payload);
            JSONObject inner = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An existing nested object is reused, so its other fields are kept and only the two
            // fixed fields are overwritten.
            if (inner == null) {
                inner = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inner);
            }
            inner.put(StringDecoder.decode(new byte[]{}, new byte[]{}), outerKey);
            inner.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerValue);
            String result = json.toString();
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
    }

    public void reportAd(String action, String placementId, String contextKey, int adIndex, @Nullable Map<String, Object> additionalParams) {
        long methodStartTime = System.currentTimeMillis();
        // Forwards the arguments unchanged to AnalyticsReporter.reportAction.
        AnalyticsReporter.getInstance(appContext).reportAction(action, placementId, contextKey, adIndex, additionalParams);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void emptyTask() {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEvent(
            StringHolder adSource,
            String placementId,
            String adId,
            int adIndex,
            @Nullable Map<String, Object> params,
            Map<String, Object> extras
    ) {
        long methodStartTime = System.currentTimeMillis();
        // Forwards both maps unchanged to AnalyticsReporter.reportEvent.
        AnalyticsReporter.getInstance(appContext).reportEvent(adSource, placementId, adId, adIndex, params, extras);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private UROIAdEnum.ADN resolveAdNetwork(String placementId) {
        long methodStartTime = System.currentTimeMillis();
        // Compares placementId against three fixed strings in order, and the first match decides
        // the result. equals is called on the constant side, so a null placementId falls through
        // to other.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            UROIAdEnum.ADN enums = UROIAdEnum.ADN.bytedance_pangle;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enums;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            UROIAdEnum.ADN enums = UROIAdEnum.ADN.gdt;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enums;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            UROIAdEnum.ADN enums = UROIAdEnum.ADN.baidu;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enums;
        } else {
            // Any placementId that matches none of the three strings maps to other.
            UROIAdEnum.ADN enums = UROIAdEnum.ADN.other;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1713165075461L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enums;
        }
    }

    public void reportLogin(String placementId) {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            // The tag is attached only once. It is cleared right after being added, so the next
            // login event carries no tag unless setPendingTag runs again.
            if (!TextUtils.isEmpty(pendingTag)) {
                json.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        pendingTag
                );
                pendingTag = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // The same JSONObject goes to both dispatchEvent and SingletonProvider.onEvent, as in
            // reportPair.
            SingletonProvider.getInstance().onEvent(
                    appContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1713165075461L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds one buffered event. It is a non-static inner class, so each instance also keeps a
     * reference to its StatsReporter2. payload may be null, for example when the event comes from
     * reportLaunch or from reportMap with a null map.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }
}
