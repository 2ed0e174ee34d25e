/*
 * A Volley string request that decodes the response body with a charset name produced by
 * StringDecoder, ignoring any charset in the headers. When that name is unsupported it falls back
 * to the platform default charset. Both constructors pass straight through to StringRequest.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import java.io.UnsupportedEncodingException;

public class TextRequest extends StringRequest {

    public TextRequest(String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener) {

        super(url, listener, errorListener);
    }

    public TextRequest(int method, String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            // An unsupported charset name raises UnsupportedEncodingException, and the catch then
            // decodes the bytes with the platform default.
            parsed = new String(response.data,
                    StringDecoder.decode(new byte[] {  },
                            new byte[]  { }));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // parseCacheHeaders builds the cache entry from the response headers, so Volley can cache
        // and revalidate this response like any other.
        Response<String> tempApiResult = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
        return tempApiResult;
    }
}
