package unnamed;

import java.io.UnsupportedEncodingException;

public class TextRequest extends BaseRequest2<String> {

    public TextRequest(String url,
                       ApiCallbacks.SuccessListener<String> listener, ApiCallbacks.ErrorListener errorListener) {

        super(url, listener, errorListener);
    }

    public TextRequest(int method, String url,
                       ApiCallbacks.SuccessListener<String> listener, ApiCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data,
                    StringDecoder.decode(new byte[] {  },
                            new byte[]  { }));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        ApiCallbacks<String> tempApiResult = ApiCallbacks.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  },
                    new byte[]  { }));
        }
        return tempApiResult;
    }
}
