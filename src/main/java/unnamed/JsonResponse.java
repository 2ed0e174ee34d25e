package unnamed;

import com.android.volley.Request;

/** Handle of a result-status request that was queued. */
public class JsonResponse {
    private final Request<?> request;

    private JsonResponse(Request<?> request) {
        this.request = request;
    }

    public static JsonResponse of(Request<?> request) {
        return new JsonResponse(request);
    }
}
