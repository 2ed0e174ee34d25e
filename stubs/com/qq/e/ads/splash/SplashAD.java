// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. SplashAD: fetches a splash for a placement;
// showAd() puts it in the container, presents and exposes it, ticks each second of its countdown and
// dismisses it at the end (a click on it is reported).
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000L;
    private static final long TICK_MILLIS = 1000;
    private final Context context;
    private final SplashADListener listener;
    private final long showMillis = 5000;
    private boolean shown;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchTimeout) {
        this(context, posId, listener, fetchTimeout, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchTimeout, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        post(() -> {
            if (listener == null) return;
            if (!fill()) {
                listener.onNoAD(new AdError(4001, "no placement id"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null || listener == null) return;
        shown = true;
        TextView view = new TextView(context);
        view.setText("Ad " + posId);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        tick(showMillis);
    }

    private void tick(long left) {
        listener.onADTick(left);
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        postDelayed(() -> tick(Math.max(0, left - TICK_MILLIS)), TICK_MILLIS);
    }
}
