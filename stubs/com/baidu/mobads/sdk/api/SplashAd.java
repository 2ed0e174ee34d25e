// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. SplashAd: loads a splash for a placement;
// show() presents it and dismisses it when its countdown (SHOW_MILLIS) ends.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import android.content.Context;

public class SplashAd extends StandInAd {
    static final long SHOW_MILLIS = 5000;
    private final SplashInteractionListener listener;
    private boolean destroyed;

    public SplashAd(Context context, String placementId, RequestParameters parameters,
                    SplashInteractionListener listener) {
        super(placementId);
        this.parameters = parameters;
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (listener == null || destroyed) return;
            if (!fill()) {
                listener.onAdFailed("no placement id");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (!loaded || listener == null || activity == null) return;
        loaded = false;
        listener.onAdPresent();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) listener.onAdDismissed();
        }, SHOW_MILLIS);
    }

    public void destroy() {
        destroyed = true;
    }
}
