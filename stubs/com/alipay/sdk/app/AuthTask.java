package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask (authorisation). No Alipay here: authV2 answers a granted
 * authorisation whose auth code and user id are derived from the auth info it is given, in the SDK's
 * result form (resultStatus, result as a query string, memo).
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String id = Integer.toHexString(String.valueOf(authInfo).hashCode());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=ac" + id + "&user_id=2088" + id);
        result.put("memo", "");
        return result;
    }
}
