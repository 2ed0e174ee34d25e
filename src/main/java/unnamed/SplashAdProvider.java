/*
 * Reuses all loading and display behaviour of BaiduInterstitialAd and changes only how the source
 * is classified. getAdSourceType reports SPLASH, so any code that branches on source type treats
 * these ads as splash ads. The constructor passes its arguments through unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

// Methods end with a timing check whose threshold is never reached in practice.
public class SplashAdProvider extends BaiduInterstitialAd {
    public SplashAdProvider(Context context, AbstractAdLoader2 abstractAdLoader2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, SlotState slotState, String str) {
        super(context, abstractAdLoader2, positionConfigItem, adListener2, slotState, str);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
