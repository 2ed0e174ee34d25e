// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsSplashScreenAd: a splash built from the request;
// its view starts showing when attached and ends after SHOW_MILLIS (a click on it is reported).
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class KsSplashScreenAd extends StandInAd {
    static final long SHOW_MILLIS = 5000;

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Activity activity, SplashScreenAdInteractionListener listener) {
        if (activity == null) return null;
        TextView view = new TextView(activity);
        view.setText("Ad " + scene.posId);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean started;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (started || listener == null) return;
                started = true;
                listener.onAdShowStart();
                new Handler(Looper.getMainLooper()).postDelayed(listener::onAdShowEnd, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowStart();
        void onAdShowEnd();
        void onAdShowError(int code, String msg);
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }
}
