package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The SDK's own event statistics (used by StatsReporter, StatsReporter2, EventReporter2): each tracked
 * event is saved by the upload client (JsonLogger, whose StatWorker keeps it as a Stat row) and the saved
 * events are sent on flush(). A filter set by initWithConfig holds back the events it accepts.
 */
public class AnalyticsManager {
    private static volatile AnalyticsManager instance;

    private final AdRequestCallback client;
    private volatile AdLoadAdapter filter;

    private AnalyticsManager(Context context) {
        this.client = new JsonLogger(context);
    }

    public static AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The filter of the events: an event it accepts is not reported. */
    public void initWithConfig(AdLoadAdapter filter) {
        this.filter = filter;
    }

    public void track(String eventName, JSONObject data) {
        AdLoadAdapter f = filter;
        if (f != null && f.accept(eventName, data != null ? data : new JSONObject())) {
            return;
        }
        client.reportEvent(eventName, data);
    }

    public void flush() {
        client.flush();
    }
}
