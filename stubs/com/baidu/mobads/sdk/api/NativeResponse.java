// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. NativeResponse: a self-render ad's data.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getECPMLevel();
    void biddingSuccess(String secondPrice);
    void biddingFail(String winPrice, HashMap<String, Object> info);
    int getStyleType();
    String getIconUrl();
    String getImageUrl();
    List<String> getMultiPicUrls();
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);
    void recordImpression(View view);
    String getBaiduLogoUrl();
    String getBrandName();
    int getAdActionType();
    String getTitle();
    String getDesc();
    String getVideoUrl();
    int getDuration();
    String getAppVersion();
    String getPublisher();
    String getAppPermissionLink();
    String getAppPrivacyLink();

    interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }
}
