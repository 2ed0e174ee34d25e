// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsNativeAd: a self-render ad built from the request;
// a click on a registered view reports the click, the container's showing reports the show once.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd extends StandInAd {
    /** A plain ad that opens a page (1); 2 would be an app download. */
    private static final int INTERACTION_LANDING_PAGE = 1;
    private boolean shown;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAppIconUrl() {
        return "";
    }

    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage(""));
        return images;
    }

    public String getActionDescription() {
        return "View";
    }

    public String getAdSource() {
        return "Kuaishou";
    }

    public String getAppName() {
        return "Ad " + scene.posId;
    }

    public String getAdDescription() {
        return "Ad of placement " + scene.posId;
    }

    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) for (View v : clickViews) {
            if (v != null) v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(x, this);
            });
        }
        if (container == null || listener == null) return;
        Runnable show = () -> {
            if (!shown) {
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

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }
}
