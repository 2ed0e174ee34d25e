/*
 * Lets Volley send its requests through OkHttp by implementing HttpStack. performRequest derives a
 * per-request client with the request's timeout and copies the headers.
 * setConnectionParametersForRequest and toRequestBody map Volley's method and body onto an OkHttp
 * request, which runs synchronously. The response is then rebuilt as an Apache HttpResponse from
 * its status, protocol, body and headers through toProtocolVersion and toEntity. The client given
 * to the constructor is not modified; each call builds its own copy from it.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * A network stack that performs requests over the OkHttp library.
 */
public class OkHttpStack implements HttpStack {

    /**
     * Base client; every derived per-request client shares its connection pool and other settings.
     */
    private final OkHttpClient httpClient;

    public OkHttpStack(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // One timeout value applies to read, connect and write alike; for example, 2500 ms lets
        // each phase run for up to 2500 ms on its own, not the whole call.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = httpClient.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();

        Map<String, String> headers = request.getHeaders();
        // Request headers are added first, then additionalHeaders; addHeader appends, so a name
        // present in both maps is sent twice rather than overridden.
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }
        for (final String name : additionalHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        setConnectionParametersForRequest(okHttpRequestBuilder, request);
        // url(String) throws IllegalArgumentException for a malformed URL, before any network work
        // starts.
        okhttp3.Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();
        Call okHttpCall = client.newCall(okHttpRequest);
        // Blocks the calling thread until the response arrives; an IOException from failure or
        // timeout propagates to Volley.
        Response okHttpResponse = okHttpCall.execute();

        StatusLine responseStatus = new BasicStatusLine(
                toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(),
                okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        // The body stream is passed on unread, so whoever consumes the entity must read or close
        // it to release the connection.
        response.setEntity(toEntity(okHttpResponse));

        Headers responseHeaders = okHttpResponse.headers();
        // Retain list of header name and value pairs in same order
        // Multi-valued response headers are set by OkHttp as consecutive pairs of name and value
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }

    /**
     * Wraps the body stream without buffering it. contentLength is -1 when unknown, and the
     * content type keeps only the main type; for example, text/html; charset=utf-8 becomes text.
     */
    private static HttpEntity toEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        // Taken from one named response header; null when that header is absent.
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    private static RequestBody toRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        // A null Volley body becomes an empty body with no media type, because post, put and patch
        // need a non-null body.
        if (body == null) {
            return RequestBody.create(null, new byte[0]);
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder,
                                                          Request<?> request)
            throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            // Legacy mode: only a non-null post body turns the request into a POST; otherwise the
            // builder keeps its default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(toRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(toRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // Methods that have no builder helper are set by name, with no body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.PATCH:
                builder.patch(toRequestBody(request));
                break;
            default:
                // An unknown method code fails here, before any network call is made.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // Maps OkHttp's protocol to an Apache version with major and minor numbers, for example
        // HTTP_2 to 2.0; any unlisted protocol throws, which fails the whole request.
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);

            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);

            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);

            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
