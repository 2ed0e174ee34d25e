/*
 * Sends ad JSON requests through LoggingJsonRequest and feeds the results to a per-instance
 * StatWorker, which also queues reported events and is flushed on demand. createRequest returns a
 * builder whose response listener enqueues each response JSON into that worker. requestAd adds the
 * placement id as tag, the body, a timeout of 1, and cache and error listeners, then builds and
 * sends. Subclasses supply only the placement id.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseNativeAd extends BaseNetworkClient implements AdEventListener4, AdRequestCallback {
    /**
     * Created once in the constructor and shared by reportEvent, flush and the createRequest
     * listener, so events and responses queue in the same worker.
     */
    private final StatWorker eventTracker;
    public BaseNativeAd(Context context) {
        super(context);
        this.eventTracker = new StatWorker(this, null);
    }

    @Override
    public void requestAd(JSONObject body) {
        // The cache and error listeners only log; the response listener from createRequest still
        // enqueues fresh responses. The raw 1 passed to setTimeout is in whatever unit the builder
        // defines.
        createRequest().setTag(getPlacementId()).setJsonBody(body).setTimeout(1).setCacheListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }

                public void handleResponse(JSONObject response) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            }
        }).build().sendRequest();
    }

    @Override
    public void flush() {
        this.eventTracker.flush();
    }

    @Override
    public final void reportEvent(String eventName, JSONObject data) {
        this.eventTracker.enqueueStat(eventName, data);
    }

    @Override
    public final String getBaseUrl() {
        // Decodes the string again on every call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Every builder returned here already carries the listener that enqueues responses into
     * eventTracker, and callers chain their options on top.
     */
    public final LoggingJsonRequest.Builder createRequest() {
        return new LoggingJsonRequest.Builder(this.mContext).setResponseListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }

                public void handleResponse(JSONObject response) {
                    getEventTracker(BaseNativeAd.this).enqueueJson(response);
                }
        });
    }

    /**
     * Used as the request tag in requestAd.
     */
    public abstract String getPlacementId();

        /**
         * Static accessor that lets the anonymous listener in createRequest reach the private
         * eventTracker of the enclosing instance.
         */
        public static StatWorker getEventTracker(BaseNativeAd baseNativeAd) {
                return baseNativeAd.eventTracker;
        }
}
