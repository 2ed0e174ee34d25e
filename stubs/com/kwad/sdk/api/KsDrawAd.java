// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsDrawAd: a full-screen video feed ad built from the
// request; its view's showing reports the show and starts the video, a click reports the click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class KsDrawAd extends StandInAd {
    private AdInteractionListener listener;
    private View view;
    private boolean shown;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (view == null && context != null) {
            TextView text = new TextView(context);
            text.setText("Ad " + scene.posId);
            text.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown || listener == null) return;
                    shown = true;
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = text;
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }
}
