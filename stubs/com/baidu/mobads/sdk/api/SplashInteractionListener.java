// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. SplashInteractionListener: events of a splash.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdCacheFailed();
    void onADLoaded();
    void onAdCacheSuccess();
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(String error);
    void onAdPresent();
    void onLpClosed();
}
