// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. StandInVideoAd: what the full-screen and reward videos share — shown
// once, to an activity, it starts at once and plays to its end on the main thread.
package com.kwad.sdk.api;

import android.app.Activity;

abstract class StandInVideoAd extends StandInAd {
    private boolean shown;

    StandInVideoAd(KsScene scene) {
        super(scene);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    void play(Activity activity, Object listener, Runnable started, Runnable ended) {
        if (shown || activity == null) return;
        shown = true;
        if (listener == null) return;
        started.run();
        post(ended);
    }
}
