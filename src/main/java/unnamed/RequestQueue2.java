package unnamed;

import com.android.volley.Request;

/** The queue of the result-status requests: the SDK's primary Volley queue. */
public class RequestQueue2 {

    public static <T> Request<T> add(Request<T> request) {
        return VolleyManager.getPrimaryQueue(AppBootstrap.getApplication()).add(request);
    }
}
