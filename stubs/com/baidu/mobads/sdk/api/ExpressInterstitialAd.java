// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. ExpressInterstitialAd: loads an
// interstitial for a placement and shows it (exposure, then the user's close).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends StandInAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (listener == null) return;
            if (!fill()) {
                listener.onNoAd(-1, "no placement id");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded || listener == null) return;
        loaded = false;
        listener.onADExposed();
        post(listener::onAdClose);
    }
}
