// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. CSJAdError: a failed load or render.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
