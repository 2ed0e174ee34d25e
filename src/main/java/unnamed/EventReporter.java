/*
 * Sends stats data through one shared StatsReporter and announces each send's progress on the
 * default EventBus. A caller gets the lazily created singleton from getInstance. It then calls
 * sendReport to wrap a string in a one-field JSON object, or sendRequest to pass a URL and
 * prepared JSON straight through. sendReport posts EventMessage 1 when it starts. It then posts 2
 * when StatsReporter calls the success listener, or 3 when it calls the error listener.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The volatile keyword is needed for the double-checked locking below. Without it, another
     * thread could see a non-null reference before the constructor's writes are visible to it.
     */
    private volatile static EventReporter instance;
    private Context appContext;
    private StatsReporter apiClient;

    /**
     * The instance is created on the first call only, and the context passed in later calls is
     * ignored. The first caller's context therefore decides what StatsReporter is built with.
     */
    public static EventReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The outer null check skips locking once the instance exists. The inner check, made
            // while holding the lock, stops two threads that both saw null from each constructing
            // an instance.
            if (instance == null) {
                synchronized (EventReporter.class) {
                    if (instance == null) {
                        instance = new EventReporter(context);
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713165074836L) {
                System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private EventReporter(Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to an Activity. StatsReporter still receives the context exactly as
        // passed.
        appContext = context.getApplicationContext();
        apiClient = new StatsReporter(context);
    }

    public void sendReport(String data) {
        long startTime = System.currentTimeMillis();
        // This is posted before the JSON is built. If put throws JSONException, subscribers see
        // message 1 with no following 2 or 3.
        EventBus.getDefault().post(new EventMessage(1));
        try {
            JSONObject object = new JSONObject();
            // The payload has exactly one field, and its key comes from StringDecoder.decode.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            apiClient.sendEvent(object, new Response.Listener() {
                @Override
                public void onResponse(Object responget) {
                    long startTime = System.currentTimeMillis();
                    // The listener is raw-typed, so the response arrives as Object and is cast
                    // here. A response that is not a JSONObject would throw ClassCastException
                    // before message 2 is posted.
                    JSONObject response = (JSONObject) responget;
                    handleSuccess(response);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1713165074836L) {
                        System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(2));
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1713165074836L) {
                        System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(3));
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1713165074836L) {
                        System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // Only JSONException from building the payload is caught here. Request failures reach
            // the error listener instead.
            LogUtil.errorThrowable(LOG_TAG, e);
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165074836L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(String url, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The call is forwarded unchanged with no EventBus messages, unlike sendReport, so
        // subscribers see nothing for these requests.
        apiClient.sendRaw(url, jsonObject);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165074836L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
