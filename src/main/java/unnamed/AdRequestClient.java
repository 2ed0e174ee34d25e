/*
 * Sends signed JSON reports to a server through JsonApiRequest. reportCode posts a single code,
 * and reportWithMessage posts a code and a message and records whether the send worked through
 * AdStatLogger. postDeviceInfo posts device and environment fields and hands the response to the
 * caller's listeners. Each request first signs a decoded string with encryptWithBaseKey, which
 * combines the app secret and getBaseUrl, and passes the result to setUrl as the request address.
 * Exceptions raised while the body is built or the request is sent are caught and printed, so none
 * of these methods reports failure to its caller.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;


import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestClient extends BaseNetworkClient {

    /**
     * mContext comes from BaseNetworkClient, and every request created below uses it.
     */
    public AdRequestClient(Context context) {
        super(context);
    }

    /**
     * Both listeners here only write to the debug log, so the caller has no way to learn whether
     * the report arrived.
     */
    public void reportCode(int code) {
        long costStart = System.currentTimeMillis();
        String signRaw = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        // The signed string becomes the request URL below. The signature therefore depends on the
        // app secret, the base URL and this decoded string together.
        String signature = encryptWithBaseKey(signRaw);

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), code);

            // The request is built and sent only after the body is complete; a JSONException from
            // put jumps to the catch, and nothing is sent.
            JsonApiRequest.create(mContext)
                    .setUrl(signature)
                    .setBody(body)
                    .setSuccessListener((response) -> {
                        long innerStart = System.currentTimeMillis();
                        LogUtil.debugSegmented(
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ),
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            )
                        );
                        long innerCost = System.currentTimeMillis() - innerStart;
                        // This timing check uses a different threshold from the one in AdPriority;
                        // the same value is used throughout this class.
                        if (innerCost > 1713165075087L) {
                            System.out.println(
                                innerCost + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                )
                            );
                        }
                    })
                    .setErrorListener((error) -> {
                        long innerStart = System.currentTimeMillis();
                        LogUtil.debugSegmented(
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ),
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ) + error.getMessage()
                        );
                        long innerCost = System.currentTimeMillis() - innerStart;
                        if (innerCost > 1713165075087L) {
                            System.out.println(
                                innerCost + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                )
                            );
                        }
                    })
                .build()
                    .send();
        } catch (Exception e) {
            // The exception is printed and then dropped; no listener is called when the request
            // could not be built.
            e.printStackTrace();
        }

        long totalCost = System.currentTimeMillis() - costStart;
        if (totalCost > 1713165075087L) {
            System.out.println(
                totalCost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
    }

    /**
     * The message is stored as given. With org.json, putting a null value removes the key, so a
     * null message is simply left out of the body.
     */
    public void reportWithMessage(int code, String message) {
        long costStart = System.currentTimeMillis();
        String signRaw = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String signature = encryptWithBaseKey(signRaw);

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), code);
            body.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), message);

            JsonApiRequest.create(mContext)
                    .setUrl(signature)
                    .setBody(body)
                    .setSuccessListener((response) -> {
                        long innerStart = System.currentTimeMillis();
                        LogUtil.debugSegmented(
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ),
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ) + code + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ) + message + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            )
                        );
                        // The last flag is true on success and false in the error listener, and
                        // that flag is the only difference between the two logErrorCode calls.
                        AdStatLogger.logErrorCode(code, message, false, true);
                        long innerCost = System.currentTimeMillis() - innerStart;
                        if (innerCost > 1713165075087L) {
                            System.out.println(
                                innerCost + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                )
                            );
                        }
                    })
                    .setErrorListener((error) -> {
                        long innerStart = System.currentTimeMillis();
                        LogUtil.debugSegmented(
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ),
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ) + error.getMessage()
                        );
                        // The failure is recorded with the same code and message, so the
                        // statistics keep the outcome of each send.
                        AdStatLogger.logErrorCode(code, message, false, false);
                        long innerCost = System.currentTimeMillis() - innerStart;
                        if (innerCost > 1713165075087L) {
                            System.out.println(
                                innerCost + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                )
                            );
                        }
                    })
                .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long totalCost = System.currentTimeMillis() - costStart;
        if (totalCost > 1713165075087L) {
            System.out.println(
                totalCost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
    }

    /**
     * This overrides the BaseNetworkClient hook. The app secret, the base URL from getBaseUrl and
     * the raw string all go into SdkInfo.makeSign.
     */
    @Override
    public String encryptWithBaseKey(String raw) {
        long costStart = System.currentTimeMillis();
        String signature = SdkInfo.makeSign(
            SdkInfo.getAppSecret(),
            getBaseUrl(),
            raw
        );
        long costElapsed = System.currentTimeMillis() - costStart;
        if (costElapsed > 1713165075087L) {
            System.out.println(
                costElapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return signature;
    }

    /**
     * The base URL is decoded again on every call and is only used as an input to the signature.
     */
    @Override
    public String getBaseUrl() {
        long costStart = System.currentTimeMillis();
        String value = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        long costElapsed = System.currentTimeMillis() - costStart;
        if (costElapsed > 1713165075087L) {
            System.out.println(
                costElapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return value;
    }

    /**
     * The caller's listeners receive the server's JSON response or its error. If building the body
     * throws, neither listener is called.
     */
    public void postDeviceInfo(Response.Listener<JSONObject> onSuccess,
                               Response.ErrorListener onError) {
        long costStart = System.currentTimeMillis();
        String signRaw = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String signature = encryptWithBaseKey(signRaw);

        try {
            JSONObject body = new JSONObject();
            // Both identifiers are URL-encoded and added only when they are non-empty, so a null
            // or empty value leaves its key out of the body.
            String oaid = DeviceInfo.getOaid();
            String ua = DeviceInfo.getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), URLEncoder.encode(oaid));
            }
            if (!TextUtils.isEmpty(ua)) {
                body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), URLEncoder.encode(ua));
            }
            // The first-install time and the next three flags are added every time, whatever the
            // environment checks return.
            long firstInstall = DeviceInfo.getFirstInstallTime(mContext);
            body.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), firstInstall);
            body.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), DeviceInfo.isSecureSettingEnabled(mContext));
            body.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), DeviceInfo.isSecureSettingFlagEnabled(mContext));
            body.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), NetworkUtils2.hasActiveInterface());
            // The SIM-ready flag is added only when checkVersionRange returns false.
            if (!EnvironmentCheck.EmulatorCheck.checkVersionRange()) {
                body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), DeviceInfo.isSimCardReady());
            }
            // When checkEitherToken returns false and the config has a non-empty selected item,
            // that item is sent as a one-element JSON array.
            if (!EnvironmentCheck.EmulatorCheck.checkEitherToken()) {
                String selectedItem = ConfigLoader.getInstance().getSelectedItem();
                if (!TextUtils.isEmpty(selectedItem)) {
                    JSONArray list = new JSONArray();
                    list.put(selectedItem);
                    body.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), list);
                }
            }

            // The whole body is written to the debug log before the request is sent.
            LogUtil.debugSegmented(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ),
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + body.toString()
            );

            // The caller's listeners are passed straight through, so this class does no processing
            // of the response.
            JsonApiRequest.create(mContext)
                    .setUrl(signature)
                    .setBody(body)
                    .setSuccessListener(onSuccess)
                    .setErrorListener(onError)
                .build()
                    .send();
        } catch (Exception e) {
            // The exception is printed and not passed on, so the caller gets no callback in this
            // case.
            e.printStackTrace();
        }

        long totalCost = System.currentTimeMillis() - costStart;
        if (totalCost > 1713165075087L) {
            System.out.println(
                totalCost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
    }
}
