/*
 * Loads splash ads through the feed loader base and, when the slot supplies a container, wraps
 * each ad in a SplashAdScreen drawn into that container. The last screen created is kept in
 * currentAd, so its animator can be cancelled when a newer screen replaces it or when the loader
 * is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends TTFeedAdLoader {

   public SplashAdScreen currentAd;

    public SplashAd3(Context context, AbstractAdLoader2 adLoader,
                        PositionConfigBean.PositionConfigItem codeId, AdListener2 listener, SlotState slot, String channel) {
        super(context, adLoader, codeId, listener, slot, channel);
    }

    @Override
    public void destroy() {
        long t0 = System.currentTimeMillis();
        super.destroy();
        // This runs after the base destroy; clearing currentAd lets a later wrapCallback start
        // fresh.
        if (currentAd != null) {
            currentAd.cancelAnimator();
            currentAd = null;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075405L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdStyle wrapCallback(AdStyle ad) {
        long t0 = System.currentTimeMillis();
        // With no slot or no container there is nowhere to draw a splash screen, so the base
        // wrapping is used and currentAd is left unchanged.
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (container == null) {
            AdStyle returnDto = super.wrapCallback(ad);
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713165075405L) {
                System.out.println(t1 - t0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnDto;
        }
        SplashAdScreen ad1 = new SplashAdScreen(context, container);
        // The previous screen's animator is cancelled before the screen is replaced, so the
        // replaced screen does not keep animating untracked.
        if (currentAd != null) {
            currentAd.cancelAnimator();
        }
        currentAd = ad1;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075405L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad1;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long t0 = System.currentTimeMillis();
        AdSourceType returnDto = AdSourceType.SPLASH;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075405L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }
}
