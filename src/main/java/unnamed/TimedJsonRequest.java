/*
 * Volley request built on CachedJsonRequest that adds one fixed header to the outgoing headers and
 * sends its body gzip-compressed. Both constructors only delegate to the parent, and the second
 * one also passes a timeout in milliseconds.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends CachedJsonRequest {

    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String cachedResponse, Response.Listener<JSONObject> jsonResponseSuccessListener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, cachedResponse, jsonResponseSuccessListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long random_timestamp = System.currentTimeMillis();
        // The extra entry is put directly into the map returned by the parent. That map must
        // therefore be mutable, because put on an unmodifiable map throws
        // UnsupportedOperationException.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Prints the elapsed time only past a fixed threshold
        long time = System.currentTimeMillis() - random_timestamp;
        if (time > 1713165074651L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return headers;
    }

    @Override
    public byte[] getBody() {
        long random_timestamp = System.currentTimeMillis();
        // The body the parent builds from jsonRequest is compressed before it is returned, so
        // every body this request sends is the gzipped form.
        byte[] result = unnamed.FileUtils2.gzipCompress(super.getBody());

        // Prints the elapsed time only past a fixed threshold
        long time = System.currentTimeMillis() - random_timestamp;
        if (time > 1713165074651L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same as the first constructor, but forwards timeoutMs to the parent.
     */
    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String cachedResponse, Response.Listener<JSONObject> jsonResponseSuccessListener, Response.ErrorListener errorListener, int timeoutMs) {
        super(method, url, jsonRequest, cachedResponse, jsonResponseSuccessListener, errorListener, timeoutMs);
    }
}
