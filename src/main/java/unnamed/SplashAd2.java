/*
 * Splash-type adapter over NativeUnifiedAdAdapter. When its slot supplies a container view, it
 * replaces the callback with a SplashAdScreen bound to that container. It keeps at most one such
 * screen: wrapCallback cancels the previous screen's animator before storing the new one, and
 * destroy cancels it after the parent's teardown and drops the reference. getAdSourceType reports
 * SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends NativeUnifiedAdAdapter {

    /**
     * Most recent screen from wrapCallback. It is null before the first wrap that has a container,
     * and again after destroy.
     */
    private SplashAdScreen splashView;

    public SplashAd2(Context mContext, AbstractAdLoader2 abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState slot, String logPosId) {
        super(mContext, abstractAdLoader, positionConfigItem, adListener, slot, logPosId);
    }

    @Override
    public void destroy() {
        long timer;
        timer = System.currentTimeMillis();
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }

        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165075355L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdStyle wrapCallback(AdStyle callback) {
        long timer;
        timer = System.currentTimeMillis();
        // A missing slot state and a null container both fall back to the parent's wrapping, so a
        // splash screen is created only when there is a view to attach it to.
        final ViewGroup splashContainer = slotState == null ? null : slotState.getContainer();
        if (splashContainer == null) {
            AdStyle result = super.wrapCallback(callback);
            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075355L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The screen is built from the context and container alone and is returned in place of
        // callback.
        SplashAdScreen view = new SplashAdScreen(context, splashContainer);
        // Cancelling the old animator before replacing the reference keeps an earlier screen from
        // animating on after this adapter stops tracking it.
        if (splashView != null) {
            splashView.cancelAnimator();
        }
        splashView = view;

        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165075355L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timer;
        timer = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;

        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165075355L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
