/*
 * Banner loader for the Baidu ad SDK that fits into the AdLoader lifecycle but never delivers an
 * ad as written. loadAd reports failure at once, isReady is always false, and showAd only makes
 * the slot container visible. attachAdView adds the SDK view to that container while it is hidden,
 * so showAd's visibility switch is what would reveal it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度 Banner 广告加载器
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {

    /**
     * Banner view from the Baidu SDK that attachAdView adds to the slot container.
     */
    private AdView adView;
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem config,
                             AdListener2 listener, SlotState slot, String placementId) {
        super(context, loader, config, listener, slot, placementId);
    }

    private void attachAdView() {
        long startTime = System.currentTimeMillis();
        // The container is hidden before the view is added, so the banner stays out of sight until
        // showAd makes the container visible.
        slotState.getContainer().setVisibility(View.GONE);
        // MATCH_PARENT in both dimensions makes the banner fill the slot container.
        slotState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Reports failure synchronously with code -100, so listeners learn of the failure before
        // loadAd returns and no ad request is made here.
        onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Cleanup is left entirely to AdLoader.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only the visibility changes and the activity argument is unused, so what appears is
        // whatever the container already holds.
        slotState.getContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075488L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so this loader never reports a ready ad.
        return false;
    }
}
