/*
 * Lazily creates one shared requester that wraps a ReportClient2 built from the application that
 * AppBootstrap returns, and forwards JSON request bodies to three of that client's report methods.
 * requestWithCallbacks and requestWithCallbacksAsync replace null listeners with do-nothing
 * lambdas before delegating, so the client always gets non-null callbacks. postRequest always
 * supplies its own listeners, and they ignore both the result and any error. Each method measures
 * its own wall-clock time and prints it, followed by a decoded string, only when it exceeds a
 * fixed millisecond threshold. The constructor is private, so every request must go through
 * getInstance.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AdRequester {
    /**
     * Marked volatile so that a thread which sees a non-null instance outside the lock also sees a
     * fully constructed object, as double-checked locking requires.
     */
    private static volatile AdRequester instance;
    /**
     * Created once in the private constructor; every request method delegates to it.
     */
    private ReportClient2 apiClient;

    private AdRequester() {
        // The application from AppBootstrap must already be available when the first getInstance
        // call runs.
        this.apiClient = new ReportClient2(AppBootstrap.getApplication());
    }

    /**
     * The unsynchronized null check skips the lock once the instance exists, and the second check
     * inside the lock stops two racing threads from each constructing one.
     */
    public static AdRequester getInstance() {
        long start = System.currentTimeMillis();
        if (AdRequester.instance == null) {
            synchronized (AdRequester.class) {
                try {
                    if (AdRequester.instance == null) {
                        AdRequester.instance = new AdRequester();
                    }
                } catch (Throwable e) {
                    // If construction throws, the elapsed time may be printed and the same
                    // throwable is rethrown; instance stays null, so a later call tries
                    // construction again.
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713165075151L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // Reads the volatile field once into a local, so the return uses a single read after the
        // timing check.
        AdRequester result = AdRequester.instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends requestBody through the client's reportStatus. Null listener or errorListener
     * arguments are replaced with lambdas that only time their own empty body, so callers may pass
     * null when they don't need the outcome.
     */
    public void requestWithCallbacks(JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if(listener == null) {
            listener = (json) -> {
                {
                    long lambdaStart = System.currentTimeMillis();
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1713165075151L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
        }
    
        if(errorListener == null) {
            errorListener = (error) -> {
                {
                    long lambdaStart = System.currentTimeMillis();
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1713165075151L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
        }
    
        // Timing started before the null substitution, so elapsed covers both the substitution and
        // this delegating call.
        this.apiClient.reportStatus(requestBody, listener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the same null substitution as requestWithCallbacks but delegates to the client's
     * reportEvent instead of reportStatus.
     */
    public void requestWithCallbacksAsync(JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if(listener == null) {
            listener = (json) -> {
                {
                    long lambdaStart = System.currentTimeMillis();
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1713165075151L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
        }
    
        if(errorListener == null) {
            errorListener = (error) -> {
                {
                    long lambdaStart = System.currentTimeMillis();
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1713165075151L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
        }
    
        this.apiClient.reportEvent(requestBody, listener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts requestBody to requestUrl through reportEventWithData with a raw-typed listener. Its
     * onResponse casts the result to JSONObject, so a response of another type would throw
     * ClassCastException there.
     */
    public void postRequest(String requestUrl, JSONObject requestBody) {
        long start = System.currentTimeMillis();
        this.apiClient.reportEventWithData(requestUrl, requestBody, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                long start = System.currentTimeMillis();
                this.handleSuccess(((JSONObject)result));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075151L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Ignores data and only measures its own duration, so a successful response changes no
            // state.
            public void handleSuccess(JSONObject data) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075151L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are dropped after timing, so callers of postRequest get no signal when a
                // request fails.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165075151L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
}
