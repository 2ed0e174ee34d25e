/*
 * Loads one Kuaishou native ad through the KsAdSDK load manager, wraps the first returned ad for
 * the listener and applies bid extras from its media info. The loaded ad stays in a field that
 * later calls read, so getExtraInfo needs a successful load first. Null, empty or error results go
 * to onLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdProvider extends KuaishouBidAdAdapter {
    public KsNativeAdProvider(
            Context context,
            AbstractAdLoader2 abstractAdLoader2,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener2,
            SlotState slotState,
            String s2) {
        super(context, abstractAdLoader2, positionConfigItem, adListener2, slotState, s2);
    }

    private KsNativeAd nativeAd;

    @Override
    public void loadSdkAd() {
        runWhenSdkReady(() -> requestNativeAd());
    }

    private void requestNativeAd() {
        KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.info(placementId, StringDecoder.decode(new byte[] {}, new byte[] {}));
                onLoadFailed(code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // Only the first ad is used; a null first entry fails the load just like a null or
                // empty list.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    onLoadFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                nativeAd = list.get(0);
                // Bid extras are applied before onAdLoaded, so bid data is already set when the
                // listener runs.
                applyBidExtras(nativeAd.getMediaExtraInfo());
                adBase = new KuaishouNativeAd(nativeAd, listener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads the SDK's internal ad info field via reflection
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        field.setAccessible(true);
        return (AdInfo) field.get(nativeAd);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        destroy();
    }

    @Override
    public boolean isSdkReady() {
        // This provider always reports itself ready.
        return true;
    }
}
