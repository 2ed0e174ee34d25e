// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTNativeExpressAd: a template ad built from the
// request; render() builds its view, whose showing reports the show and a click the click;
// showInteractionExpressAd() shows it as an interstitial the user then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * render() builds a plain TextView labelled with the code id instead of the SDK's template view,
 * and the dislike callback is ignored. showInteractionExpressAd() displays nothing: it reports the
 * show at once, then the dismiss in one post.
 */
public class TTNativeExpressAd extends StandInAd {
    private final android.content.Context context;
    private ExpressAdInteractionListener listener;
    private TextView view;
    private boolean shown;
    private boolean destroyed;

    TTNativeExpressAd(android.content.Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void render() {
        if (destroyed) return;
        if (view == null) {
            view = new TextView(context);
            view.setText("Ad " + slot.codeId);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShown();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        post(() -> {
            if (listener != null && !destroyed)
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    private void onShown() {
        if (shown || destroyed || listener == null) return;
        shown = true;
        listener.onAdShow(view, getInteractionType());
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || activity == null) return;
        if (view == null) render();
        onShown();
        post(() -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
