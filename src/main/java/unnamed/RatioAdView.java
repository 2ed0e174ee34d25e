/*
 * Banner image renderer that applies its ratio to a RatioLayout container before the ad is bound,
 * then defers to BannerImageRenderer for the rest.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdView extends BannerImageRenderer {

    public RatioAdView(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindAd(AdBase<?> adParam) {
        long startTime = System.currentTimeMillis();
        // A ratio of zero or less leaves the container's current ratio as it is. The ratio is set
        // before super.bindAd, so the layout already has its proportions when the content is
        // bound.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindAd(adParam);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075126L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
