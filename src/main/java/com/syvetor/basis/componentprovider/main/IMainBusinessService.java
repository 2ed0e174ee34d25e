/*
 * Defines what the main screen needs from its business module, reached through ARouter as an
 * IProvider. The activity forwards its lifecycle and result calls here, asks for page fragments,
 * and reads JSON-driven configuration and feature flags. SensorMainBusinessService is the shared
 * base and fills in onStopped.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BusinessDelegate;
import unnamed.CacheSyncGlobalVar;
import unnamed.DrawOverlaysCallback;
import unnamed.MainServiceCallback;
import unnamed.PageConfig;
import unnamed.ResultCallback;

/** The main business service (ARouter provider): the app's main screen asks it for its page and hooks. */
public interface IMainBusinessService extends IProvider {

    /**
     * Lets displayFullAd hand over its fragment through a callback, whereas displayMiniGameFullAd
     * returns its fragment directly.
     */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    boolean verifyPackage(String verifyName);

    String getSupportAppInfo();

    void checkDrawOverlays(DrawOverlaysCallback callback);

    void recentTaskListener(boolean registered);

    CacheSyncGlobalVar getCacheSyncGlobalVar();

    /** Hands the main page's fragment to the callback. */
    void displayFullAd(Activity activity, PageConfig adValue, FragmentCallback callback);

    LayoutBaseFragment displayMiniGameFullAd(PageConfig adValue);

    void hideStatusBar(Activity activity);

    void setupFullScreen(Activity activity);

    /**
     * Takes two runnables and leaves it to the implementation to decide which one a back request
     * runs.
     */
    void realBackDoubleRequest(Activity activity, Runnable originRunnable, Runnable clickRunnable);

    void handleBackPress(Activity activity, Runnable runnable);

    /**
     * resetUserGroup, resetConfig and enableGlobalConfig each take a raw JSONObject, so key checks
     * fall to the implementation.
     */
    void resetUserGroup(JSONObject robotConf);

    void resetConfig(JSONObject config);

    boolean isTargetChannel();

    DebugModel getDebugModel();

    boolean isTeenagerModeOpen();

    void exitTeenagerMode(Activity activity);

    void requestRedpacketRain();

    boolean queryShowCoinFloatPage();

    void closeRecentTaskReceiver();

    /**
     * This returns a boxed Boolean, as getForbidWalkConfig also does, so null is a possible answer
     * and callers that unbox it must check for it first.
     */
    Boolean canShowForbidWalkReport();

    void showFloatGame();

    Boolean getForbidWalkConfig();

    ResultCallback<Boolean> getIActivityListener();

    void registerCallback(MainServiceCallback callback);

    BusinessDelegate getBusinessDelegate();

    boolean isPlayGameServiceEnable();

    void notifyServiceStart();

    /**
     * SensorMainBusinessService gives this an empty body, so its subclasses need not write one.
     */
    void onStopped();

    /**
     * These are lifecycle and result calls the main activity forwards with its own activity,
     * bundle, intent or codes.
     */
    void onCreate(Activity activity, Bundle bundle);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * This has the same signature as onActivityResult, so an implementation receives both kinds of
     * result with identical arguments.
     */
    void onRequestResult(int requestCode, int resultCode, Intent data);

    void enableGlobalConfig(JSONObject data);

    void onActivityPaused(Activity activity);

    void wdkCancelPendingTask(Activity activity);

    boolean ignoreVideoLimit();

    boolean getSwiperTagConfig();

    boolean isPagerAdapterListShowEnd();

    boolean isFirstUse();
}
