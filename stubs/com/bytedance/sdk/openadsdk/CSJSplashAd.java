// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. CSJSplashAd: a splash built from the request.
// showSplashView() puts its view in the container and shows it; when its countdown (SHOW_MILLIS)
// ends it offers the click-eye mini window (when a click-eye listener is set) and closes.
// showSplashClickEyeView() adds the SDK's mini window (CLICK_EYE_DP) to a container; a click on it is reported
// and the window closes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd extends StandInAd {
    static final long SHOW_MILLIS = 5000;
    /** Size of the click-eye mini window, in dp. */
    private static final int[] CLICK_EYE_DP = {100, 178};
    private final Context context;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private TextView splashView;
    private boolean shown;

    CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new TextView(context);
            splashView.setText("Ad " + slot.codeId);
            splashView.setOnClickListener(v -> {
                if (listener != null) listener.onSplashAdClick(this);
            });
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (shown || container == null) return;
        shown = true;
        View view = getSplashView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        if (listener != null) listener.onSplashAdShow(this);
        postDelayed(() -> {
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeReadyToShow(this);
            if (listener != null) listener.onSplashAdClose(this, 1);
        }, SHOW_MILLIS);
    }

    public int[] getSplashClickEyeSizeToDp() {
        return CLICK_EYE_DP.clone();
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (container == null) return;
        float density = context.getResources().getDisplayMetrics().density;
        TextView eye = new TextView(context);
        eye.setText("Ad " + slot.codeId);
        eye.setOnClickListener(v -> {
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClick();
            container.removeView(v);
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
        });
        container.addView(eye, new ViewGroup.LayoutParams(Math.round(CLICK_EYE_DP[0] * density),
                Math.round(CLICK_EYE_DP[1] * density)));
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }
}
