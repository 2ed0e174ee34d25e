// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. ExpressInterstitialListener: events of an interstitial.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();
    void onADExposed();
    void onADExposureFailed();
    void onAdClick();
    void onAdClose();
    void onAdFailed(int code, String msg);
    void onLpClosed();
    void onAdCacheFailed();
    void onAdCacheSuccess();
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
    void onNoAd(int code, String msg);
}
