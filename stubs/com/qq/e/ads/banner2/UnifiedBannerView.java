// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. UnifiedBannerView: a banner view that loads
// its ad for a placement; its showing reports the exposure, a click the click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded, exposed, destroyed;
    String bidResult;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> extra, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> {
            if (loaded && !destroyed && this.listener != null) this.listener.onADClicked();
        });
    }

    /**
     * The interval is ignored here, so this banner never refreshes, unlike the real banner, which
     * reloads its ad on the given period in seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "no placement id"));
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad " + posId);
            text.setClickable(false);
            removeAllViews();
            addView(text);
            loaded = true;
            listener.onADReceive();
            if (isAttachedToWindow()) expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        expose();
    }

    private void expose() {
        if (!loaded || exposed || destroyed || listener == null) return;
        exposed = true;
        listener.onADExposure();
    }

    /**
     * Always -1 here, unlike the SDK, which reports the ad's price on bidding placements.
     */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", posId);
        return info;
    }

    public void sendWinNotification(int price) {
        bidResult = "win:" + price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        bidResult = "loss:" + price + ":" + reason + ":" + winner;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
