// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. XAdNativeResponse: the SDK's NativeResponse,
// built from the request: a plain (non-download, non-video) ad named after its placement; a click on a
// registered view reports the click, the container's showing reports the exposure once.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse extends StandInAd implements NativeResponse {
    private AdInteractionListener listener;
    private boolean exposed;

    XAdNativeResponse(String placementId, RequestParameters parameters) {
        super(placementId);
        this.parameters = parameters;
        this.loaded = true;
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        for (View v : all) {
            if (v != null) v.setOnClickListener(x -> {
                if (this.listener != null) this.listener.onAdClick();
            });
        }
        if (container != null) {
            if (container.isAttachedToWindow()) recordImpression(container);
            else container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    recordImpression(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @Override
    public void recordImpression(View view) {
        if (exposed || listener == null) return;
        exposed = true;
        listener.onADExposed();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "Baidu";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "Ad " + placementId;
    }

    @Override
    public String getDesc() {
        return "Ad of placement " + placementId;
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }
}
