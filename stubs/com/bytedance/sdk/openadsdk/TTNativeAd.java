// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTNativeAd: a self-render ad built from the request;
// a click on a registered view reports the click, the container's showing reports the impression once.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's ad, this gives fixed content: empty image URLs, a title built from the code id,
 * the source "CSJ" and a null ad view. It reports the impression once, when the container is
 * attached to a window.
 */
public class TTNativeAd extends StandInAd {
    private boolean shown;
    private boolean destroyed;

    TTNativeAd(AdSlot slot) {
        super(slot);
    }

    public TTImage getIcon() {
        return new TTImage("");
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage(""));
        return images;
    }

    public String getTitle() {
        return "Ad " + slot.codeId;
    }

    public String getDescription() {
        return "Ad of slot " + slot.codeId;
    }

    public String getButtonText() {
        return "View";
    }

    public String getSource() {
        return "CSJ";
    }

    public View getAdView() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (destroyed) return;
        if (clickViews != null) for (View v : clickViews) {
            if (v != null) v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(x, this);
            });
        }
        if (creativeViews != null) for (View v : creativeViews) {
            if (v != null) v.setOnClickListener(x -> {
                if (listener != null) listener.onAdCreativeClick(x, this);
            });
        }
        if (container == null || listener == null) return;
        Runnable show = () -> {
            if (!shown && !destroyed) {
                shown = true;
                listener.onAdShow(this);
            }
        };
        if (container.isAttachedToWindow()) show.run();
        else container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                show.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }
}
