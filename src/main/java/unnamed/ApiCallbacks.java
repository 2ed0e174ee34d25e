package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The SDK's names for Volley's listeners. Volley calls onResponse / onErrorResponse, which hand on to
 * onSuccess / onError. A parse result is Volley's own Response (Response.success / Response.error).
 */
public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public interface ResponseListener<T> extends Response.Listener<T> {
    }
}
