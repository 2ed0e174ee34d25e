// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTDrawFeedAd: a full-screen video feed ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(AdSlot slot) {
        super(slot);
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
