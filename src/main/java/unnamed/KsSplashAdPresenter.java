/*
 * Loads a splash-screen ad through the KsAdSDK load manager and shows it inside the slot's
 * container. loadSdkAd defers the request through runWhenSdkReady. The load callback stores the ad
 * in splashAd, passes its media extra info to applyBidExtras and notifies the listener. showAd
 * only works after a successful load, because it returns without effect while splashAd is null.
 * Show callbacks are forwarded to the shared listener, and getExtraInfo reads ad info from the
 * loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手开屏广告加载器
 */
public class KsSplashAdPresenter extends KuaishouBidAdAdapter {

    /**
     * Set only by a successful load callback and null until then; showAd and getExtraInfo both
     * depend on it.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdPresenter(Context context,
                               AbstractAdLoader2 abstractAdLoader,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener2 listener,
                               SlotState adViewHolder,
                               String tag) {
        super(context, abstractAdLoader, positionConfigItem, listener, adViewHolder, tag);
    }

    private void loadSplashAd() {
        // The scene comes from the base class builder, so slot settings for the request are
        // decided there.
        KsScene splashScene = buildSceneBuilder().build();

        KsAdSDK.getLoadManager().loadSplashScreenAd(splashScene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The code and message are joined into one string and reported through
                // onLoadFailed, not passed straight to the listener.
                onLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
                // A null ad counts as a load failure, so onAdLoaded is only called once an ad has
                // been stored.
                if (ad == null) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                splashAd = ad;

                // 更新竞价额外信息
                applyBidExtras(splashAd.getMediaExtraInfo());

                // 通知加载成功
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void loadSdkAd() {
        runWhenSdkReady(() -> {
            loadSplashAd();
        });
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // getDeclaredField searches only the ad's own concrete class, not its superclasses. It
        // throws NoSuchFieldException when the field is absent, and that exception propagates
        // because the method declares Throwable.
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate template = (AdTemplate) field.get(splashAd);
        // Yields the first entry of adInfoList, or null when the template is null or the list is
        // empty.
        return (template != null && template.adInfoList.size() > 0) ? template.adInfoList.get(0) : null;
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad or a container this returns silently, and no listener callback
        // fires.
        if (splashAd == null || slotState == null || slotState.getContainer() == null) {
            return;
        }
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onAdShowStart() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                // Show errors go through onShowFailed rather than straight to the listener.
                onShowFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onSkippedAd() {
                // Both a skip and a normal end are reported as onAdClosed, so the listener cannot
                // tell them apart.
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowEnd() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });

        // The view is attached only when the SDK returns one; a null view produces no callback.
        if (splashView != null) {
            slotState.getContainer().addView(splashView);
        }
    }

    @Override
    public boolean isSdkReady() {
        // Always reports ready, so no SDK readiness check is made here.
        return true;
    }
}
