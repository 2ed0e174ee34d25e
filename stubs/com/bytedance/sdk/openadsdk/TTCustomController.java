// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTCustomController: what the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
