/*
 * Sends one network request through a BaseNetworkClient session and maps the reply into an
 * ApiResponse for a BaseModel subtype. send builds the session from an encrypted URL and a JSON
 * parameter object that buildParams lets the caller fill. A response body is routed to Gson
 * parsing. An error becomes either a model carrying the server error code or a plain failure.
 * sendLegacy only runs the timing check.
 */
package unnamed;

import com.android.volley.Response;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestDispatcher {
    /**
     * requestExtender may be null, in which case the request carries an empty JSON object. reply
     * must not be null, because every callback path ends in reply.accept.
     */
    public static <T extends BaseModel> void send(BaseNetworkClient httpClient, Object eventCode, int timeoutMs,
            String plainText, Class<T> modelClass, @Nullable ResponseListener<JSONObject> requestExtender,
            @NonNull ResponseListener<ApiResponse<T>> reply) {
        long startTime = System.currentTimeMillis();

        // The plain text is passed through encryptWithBaseKey, and the result is used as the
        // request URL.
        httpClient.createHttpSession()
                .setUrl(httpClient.encryptWithBaseKey(plainText))
                .setParams(buildParams(requestExtender))
                .setResponseListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long parseStartTime = System.currentTimeMillis();

                        JSONObject json = (JSONObject) response;
                        parseResponse(json);

                        long parseEndTime = System.currentTimeMillis();
                        long parseCostTime = parseEndTime - parseStartTime;
                        if (parseCostTime > 1713165074648L) {
                            System.out.println(parseCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Any exception while parsing ends as ApiResponse.failure(), including a
                    // setSuccess call on a null model. A body of "{}" yields a model with default
                    // field values that is marked successful.
                    public void parseResponse(JSONObject response) {
                        long entryTime = System.currentTimeMillis();

                        JSONObject result = response;
                        try {
                            Gson gson = new GsonBuilder().create();
                            T model = gson.fromJson(result.toString(), modelClass);
                            model.setSuccess(true);
                            reply.accept(ApiResponse.success(modelClass.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            reply.accept(ApiResponse.failure());
                        }

                        long exitTime = System.currentTimeMillis();
                        long executionTime = exitTime - entryTime;
                        if (executionTime > 1713165074648L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long entryTime1 = System.currentTimeMillis();

                        // A YGServerError becomes a successful ApiResponse whose model has success
                        // false and carries the server's error code. Callers therefore tell server
                        // rejections from other failures by the model, not by the wrapper.
                        if (error instanceof YGServerError) {
                            YGServerError serverError = (YGServerError) error;
                            try {
                                // newInstance needs an accessible no-argument constructor. When
                                // the constructor is missing or inaccessible, the exception is
                                // printed and control falls through to the generic failure below.
                                T model = modelClass.newInstance();
                                model.setCode(serverError.getErrorCode());
                                model.setSuccess(false);
                                reply.accept(ApiResponse.success(modelClass.cast(model)));
                                // Returning here skips the timing check at the end of this method.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached for any other VolleyError and after a failed model
                        // instantiation.
                        reply.accept(ApiResponse.failure());

                        long exitTime1 = System.currentTimeMillis();
                        long executionTime = exitTime1 - entryTime1;
                        if (executionTime > 1713165074648L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setMethod(timeoutMs).build().sendRequest();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165074649L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void sendLegacy(Object eventCode, String plainText, Class<T> modelClass,
            ResponseListener<JSONObject> requestExtender, ResponseListener<ApiResponse<T>> reply) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165074648L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fresh JSONObject that the caller's extender fills in place; a null extender leaves
     * it empty.
     */
    private static JSONObject buildParams(@Nullable ResponseListener<JSONObject> requestExtender) {
        long startTime = System.currentTimeMillis();

        final JSONObject params = new JSONObject();
        if (requestExtender == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713165074649L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        try {
            // An exception from the extender is printed and swallowed, so the request still goes
            // out with whatever keys were put before the throw.
            requestExtender.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165074649L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return params;
    }
}
