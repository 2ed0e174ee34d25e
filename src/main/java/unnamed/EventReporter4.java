/*
 * Collects analytics events, enriches them with device, stored-config and network data, and hands
 * them to AdRequester. Public entry points route through sendEvent or straight into dispatch,
 * which checks PrivacyManager first: while isAgreed() returns true, events are parked in
 * pendingEvents, and initialize(false) later builds deviceInfo and replays them. The channel id,
 * device map and pending queue are per-instance state shared by these methods. Each access to the
 * JSON config store in this class is serialized on the jsonStore monitor. One instance is created
 * lazily through InstanceHolder.
 */
package unnamed;

import com.android.volley.Response;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {
    /**
     * Log tag passed to LogUtil when the package lookup in buildDeviceInfo fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by enqueue and used as its own lock by enqueue and initialize; null means
     * nothing has ever been queued.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Unmodifiable snapshot from buildDeviceInfo; stays null until the constructor or
     * initialize(false) builds it, and dispatch copies it into every outgoing payload.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Must be set before buildDeviceInfo runs, because that method adds it to the map only when it
     * is non-empty.
     */
    private String channelId = null;
    private final JsonConfigStore jsonStore;
    private final SpStorage2 timeProvider;
    /**
     * Created on first use in isSameDay and then reused for every later call.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Delegates to the holder class, so the constructor and its privacy check run on the first
     * call here rather than at class load.
     */
    public static EventReporter4 getInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter4 instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        // Each method times its own wall-clock duration and prints it with a decoded suffix only
        // when it exceeds this fixed threshold; the same pattern repeats throughout the class.
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void trackEvent(String eventType, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // Uses a fixed decoded event name, so callers only choose the event type and payload.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fire-and-forget path: dispatch is always called with null success and error listeners.
     */
    private void sendEvent(String eventName, String eventType, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        dispatch(eventName, eventType, eventData, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Central routing step; only reportWithCallback reaches it with non-null listeners.
     */
    private void dispatch(final String eventName, final String eventType, final JSONObject eventData, final Response.Listener<JSONObject> success, final Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // When this returns true the event is queued and nothing is sent; the send paths below run
        // only when it returns false.
        boolean isPrivacyAgreed = PrivacyManager.getInstance().isAgreed();
        if (isPrivacyAgreed) {
            // Held back until initialize(false) replays the queue
            enqueue(eventName, eventType, eventData);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            // A name that differs from this first decoded name takes the callback branch; a name
            // that equals it builds the full enriched payload further down.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                JSONObject jsonData = new JSONObject();
                // The callback branch sends only a copy of the event data, with no device, stored
                // or network fields added.
                ReportUtils.copyJson(eventData, jsonData);
                // Picks the async or the blocking AdRequester call by matching two further decoded
                // names; a name matching neither is copied and then dropped without a request.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                    AdRequester.getInstance().requestWithCallbacksAsync(jsonData, success, error);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                    AdRequester.getInstance().requestWithCallbacks(jsonData, success, error);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075153L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // Payload is built in layers: the deviceInfo snapshot, then the stored config, then
            // the event data, then the network and same-day fields.
            JSONObject jsonData2 = new JSONObject(deviceInfo);
            // Holding the store's monitor keeps the read from interleaving with the
            // read-modify-write in saveData or removeKey.
            synchronized (jsonStore) {
                try {
                    JSONObject storedData = jsonStore.readConfig();
                    ReportUtils.copyJson(storedData, jsonData2);
                } catch (Throwable t) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165075153L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The failure is rethrown after timing and releases the lock; a JSONException
                    // is then caught by the outer handler, while any other throwable propagates to
                    // the caller.
                    throw t;
                }
            }
            ReportUtils.copyJson(eventData, jsonData2);
            String networkType = NetworkTypeName.getNetworkName(AppBootstrap.getApplication());
            // The boolean flag and the raw network name are both written, so the receiver gets the
            // name even when it is not the decoded one compared here.
            boolean isWifi = networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonData2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isWifi);
            jsonData2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
            long currentTime = System.currentTimeMillis();
            // Stores whether the cached date string matches today; true also when nothing is
            // cached yet.
            jsonData2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(currentTime));
            // When the merged payload already has the checked key and deviceInfo holds the source
            // key, the deviceInfo value is put back, replacing whatever the stored config or event
            // data wrote there.
            if (jsonData2.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonData2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // eventType is passed through as given and is null for calls coming from sendRaw.
            AdRequester.getInstance().postRequest(eventType, jsonData2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the cached string with currentMillis formatted by a decoded pattern; for example, a
     * cached value equal to today's formatted date gives true, and any other value, including one
     * in a different format, gives false.
     */
    private boolean isSameDay(long currentMillis) {
        long startTime = System.currentTimeMillis();
        String cachedTime = timeProvider.getString();
        // An empty or null cache counts as a match, so a first run reports true.
        if (TextUtils.isEmpty(cachedTime)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean matches = cachedTime.equals(dateFormat.format(Long.valueOf(currentMillis)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Builds a fresh map each call; the result is wrapped unmodifiable, so any later put on
     * deviceInfo would throw UnsupportedOperationException.
     */
    private Map<String, Object> buildDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> info = new HashMap<>();
        // This entry is added before the try, so it is present even when the analytics service
        // lookup fails.
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Any exception from the lookup or its getters is ignored, leaving the SDK entries out
            // of the map.
            AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getSdkName());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getSDKVersionCode());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsService.getSDKVersionCode());
        } catch (Exception exception) {
        }
        String osVersion = Build.VERSION.RELEASE;
        // Falls back to a decoded default when the OS release string is null.
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
        String manufacturerName = ReportUtils.getManufacturerName();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), manufacturerName);
        String modelName = Build.MODEL;
        // An empty or null model gets a decoded placeholder; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(modelName)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), modelName.trim());
        }
        try {
            // On failure the version-name entry is simply missing and the error is logged under
            // TAG.
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.errorThrowable(TAG, e);
        }
        // Metrics sizes are the starting values; on API 17 and newer they are replaced by the
        // display's real size.
        int screenWidth = AppBootstrap.getApplication().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = AppBootstrap.getApplication().getResources().getDisplayMetrics().heightPixels;
        try {
            Display display = ((WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
            // Rotation and both sizes go through the ReportUtils helpers to produce the two stored
            // values.
            info.put(StringDecoder.decode(new byte[]{9, 75, 82, 69, 84, 81, 86, 107, 78, 68, 92, 69, 95}, new byte[]{}), ReportUtils.chooseUnlessZeroOrTwo(rotation, screenWidth, screenHeight));
            info.put(StringDecoder.decode(new byte[]{9, 75, 82, 69, 84, 81, 86, 107, 81, 72, 81, 86, 95, 69}, new byte[]{}), ReportUtils.chooseIfZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception e2) {
            // Fallback stores the sizes as they stood when the exception hit, which can already be
            // the real size if getRealSize had finished.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
        }
        // Channel id is added only when non-empty, so a null or empty id leaves the key absent.
        if (!TextUtils.isEmpty(channelId)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        }
        Map<String, Object> result = Collections.unmodifiableMap(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Queues an event for a later initialize(false); success and error listeners are not stored,
     * so replayed events are sent without callbacks.
     */
    private void enqueue(String eventName, String eventType, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // Locks the same list object that initialize holds while replaying and clearing.
        synchronized (pendingEvents) {
            try {
                pendingEvents.add(new PendingEvent(eventName, eventType, eventData));
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075153L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Private so that InstanceHolder is the only creator; device data is built here only when the
     * privacy check returns false at first access.
     */
    private EventReporter4() {
        if (!PrivacyManager.getInstance().isAgreed()) {
            channelId = DeviceInfo.getSecureSettingId(AppBootstrap.getApplication());
            deviceInfo = buildDeviceInfo();
        }
        jsonStore = new JsonConfigStore();
        timeProvider = new SpStorage2();
    }

    /**
     * Passing true does nothing; false rebuilds device data and replays the queue.
     */
    public void initialize(boolean skip) {
        long startTime = System.currentTimeMillis();
        try {
            if (skip) {
                return;
            }
            // Channel id is refreshed before the map is built because buildDeviceInfo reads it.
            channelId = DeviceInfo.getSecureSettingId(AppBootstrap.getApplication());
            deviceInfo = buildDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent pendingEvent : pendingEvents) {
                        // Each queued event goes through sendEvent and therefore through
                        // dispatch's privacy check again.
                        sendEvent(pendingEvent.eventName, pendingEvent.eventType, pendingEvent.eventData);
                    }
                    // Queue is cleared only after every entry has been replayed.
                    pendingEvents.clear();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Overwrites the stored config with an empty JSON object under the store lock.
     */
    public void flush() {
        long startTime = System.currentTimeMillis();
        synchronized (jsonStore) {
            try {
                JSONObject emptyConfig = new JSONObject();
                jsonStore.writeConfig(emptyConfig);
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075153L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Read, remove and write run under one lock so a concurrent saveData cannot lose this removal;
     * a missing key leaves the config unchanged apart from the rewrite.
     */
    public void removeKey(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (jsonStore) {
            try {
                JSONObject config = jsonStore.readConfig();
                config.remove(key);
                jsonStore.writeConfig(config);
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075153L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Sends with a null event type through the fixed-name path.
     */
    public void sendRaw(JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object as event data, so only device, stored and network fields reach
     * the payload.
     */
    public void logEvent(String eventType) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType, new JSONObject());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads under the store lock; the timing block in finally still runs after the return value is
     * computed.
     */
    public JSONObject getStoredData() {
        long startTime = System.currentTimeMillis();
        synchronized (jsonStore) {
            try {
                return jsonStore.readConfig();
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075153L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * A null argument returns immediately and leaves the store untouched.
     */
    public void saveData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        try {
            if (data == null) {
                return;
            }
            synchronized (jsonStore) {
                JSONObject existingData = jsonStore.readConfig();
                // Incoming fields are merged into the stored object with
                // ReportUtils.mergeJsonIgnoreCase, and the result is written back within the same
                // lock.
                ReportUtils.mergeJsonIgnoreCase(data, existingData);
                jsonStore.writeConfig(existingData);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The only public entry that forwards success and error listeners; if the event is queued they
     * are not kept.
     */
    public void reportWithCallback(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, success, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM performs
     * once and thread-safely.
     */
    public static class InstanceHolder {
        private static final EventReporter4 INSTANCE = new EventReporter4();

        private InstanceHolder() {}

        public static EventReporter4 get() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075153L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INSTANCE;
        }
    }

    /**
     * Non-static inner class, so each queued event also references its enclosing reporter.
     */
    public class PendingEvent {
        public JSONObject eventData;
        public String eventName;
        public String eventType;

        public PendingEvent(String name, String type, JSONObject data) {
            eventName = name;
            eventType = type;
            eventData = data;
        }
    }

    /**
     * Three key strings, each decoded once when the interface is initialized.
     */
    public interface ReportKeys {
        String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
