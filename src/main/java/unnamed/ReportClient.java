/*
 * Builds a JSON body of device facts taken from DeviceInfo and posts it through BaseNetworkClient.
 * The reply goes to listener, and any failure goes to errorListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The session audit ("device legality") request of SessionManager: collects the device's state
 * and posts it; the reply is the session state (ConfigParser.parseConfig -> AdSlotInfo).
 */
public class ReportClient extends BaseNetworkClient {

    public ReportClient(Context context) {
        super(context);
    }

    public void collectAndSend(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            JSONObject body = new JSONObject();
            String oaid = DeviceInfo.getOaid();
            // The OAID is added only when it is non-empty; the other three fields are always sent.
            if (!TextUtils.isEmpty(oaid)) {
                // Every key, the endpoint name and the base path come from StringDecoder.decode.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getFirstInstallTime(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSecureSettingEnabled(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSecureSettingFlagEnabled(mContext));
            post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
        } catch (Exception e) {
            // Any exception thrown while gathering data, building the body or calling post is
            // wrapped in a VolleyError and sent to errorListener; with no errorListener it is
            // dropped.
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
