package unnamed;

/**
 * Renders an ad's picture or media into a template (NativeAdView.setRenderer); setRatio2 gives the
 * width/height ratio the picture should keep.
 */
public interface AdRenderListener {
    void setRatio2(float ratio);

    void bindAd(AdBase<?> ad);
}
