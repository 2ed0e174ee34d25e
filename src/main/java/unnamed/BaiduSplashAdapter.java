/*
 * Adapts the Baidu SDK's SplashAd to the program's ad-loader base class. loadAd builds
 * screen-sized request parameters and creates the SDK ad with a listener that relays the SDK's
 * cache, click, dismiss, present and failure callbacks to the adapter's own listener or to
 * onLoadFailed. The splashAd field is shared state: loadAd sets it, and showAd, destroy,
 * reportBiddingFail and createAdObject later use it, so loadAd has to run first. Bidding is
 * settled with the SDK in two places: success when the ad is presented, and failure when the base
 * class reports that this loader lost.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * One instance wraps one SDK splash ad, and every loadAd call replaces the previous one.
 */
public class BaiduSplashAdapter extends BaseAdLoader {

    /**
     * Stays null until loadAd runs; destroy, onAdPresent and reportBiddingFail check for null, but
     * showAd and createAdObject use it directly.
     */
    private SplashAd splashAd;


    /**
     * Hands every argument to the base class unchanged; nothing is loaded until loadAd is called.
     */
    public BaiduSplashAdapter(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState slotState, String sourceId) {
        super(context, loader, positionConfigItem, adListener, slotState, sourceId);
    }


    @Override
    public void loadAd() {
        long i = System.currentTimeMillis();
        // Width and height are the screen size in dp from the current configuration, not pixels;
        // the three extras are key/value pairs whose strings are built at run time.
        RequestParameters.Builder builder =
                buildRequestParameters()
                        .setHeight(context.getResources().getConfiguration().screenHeightDp)
                        .setWidth(context.getResources().getConfiguration().screenWidthDp)
                        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The SDK calls back into this anonymous listener; BaiduSplashAdapter.this is used to
        // reach the adapter's listener field and not the local variable of the same name.
        SplashInteractionListener listener = new SplashInteractionListener() {

            @Override
            public void onAdCacheFailed() {
                long i = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Does nothing but timing, so the adapter reports the ad as loaded from
            // onAdCacheSuccess rather than from here.
            @Override
            public void onADLoaded() {
                long i = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Here the ad counts as loaded; the eCPM is recorded before listeners are told, so a
            // listener that reads the price in onAdLoaded already sees it.
            @Override
            public void onAdCacheSuccess() {
                long i = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The price is set only for positions where isTypeFive holds; parseRatio turns the
                // SDK's eCPM level string into a double for setEcpm.
                if (isTypeFive()) {
                    double price = parseRatio(splashAd.getECPMLevel());
                    setEcpm(price);
                }

                // The adapter's listener may be null, so each forwarding callback checks it before
                // use.
                if (BaiduSplashAdapter.this.listener != null) {
                    BaiduSplashAdapter.this.listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long i = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (BaiduSplashAdapter.this.listener != null) {
                    BaiduSplashAdapter.this.listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long i = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (BaiduSplashAdapter.this.listener != null) {
                    BaiduSplashAdapter.this.listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An SDK failure is logged with the SDK's error text and sent down the same
            // onLoadFailed path as a show with no activity.
            @Override
            public void onAdFailed(String error) {
                long i = System.currentTimeMillis();
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+error);
                onLoadFailed(error);
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // Showing is reported first; then the ad confirms its bid to the SDK using its own
            // eCPM level as the winning price.
            @Override
            public void onAdPresent() {
                long i = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (BaiduSplashAdapter.this.listener != null) {
                    BaiduSplashAdapter.this.listener.onAdShowed();
                }

                // The null check only guards the bidding report; onAdShowed has already been sent
                // either way.
                if (splashAd != null){
                    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getPlacementId()+StringDecoder.decode(new byte[]{}, new byte[]{})+placementId+StringDecoder.decode(new byte[]{}, new byte[]{})+splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long i = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - i;
                if (elapsed > 1713165075489L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Uses the application context rather than the caller's context, and placementId comes
        // from the base class.
        splashAd = new SplashAd(context.getApplicationContext(), placementId, builder.build(), listener);

        splashAd.setAppSid(AppBootstrap.getConfig().getReportUrl());
        // The result of the load reaches the adapter only through the listener callbacks above,
        // not through a return value.
        splashAd.load();

        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1713165075478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class is cleaned up before the SDK ad; the null check lets destroy run even if
     * loadAd never did.
     */
    @Override
    public void destroy() {
        long i = System.currentTimeMillis();
        super.destroy();

        if (splashAd != null) {
            splashAd.destroy();
        }

        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1713165075478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null activity is turned into a load failure, and the method returns without touching
     * splashAd.
     */
    @Override
    public void showAd(Activity mediation) {
        long i = System.currentTimeMillis();
        if (mediation == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1713165075478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Requires an earlier loadAd, because splashAd is not checked for null here.
        splashAd.show(mediation);
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1713165075478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class report runs first; the SDK is told about the loss only if an ad was created,
     * with the price text and a priority map built from the given loader.
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long i = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);

        if (splashAd != null) {
            String ratio = getRatioText();
            // A raw HashMap, passed to the SDK's biddingFail unchanged and logged with its
            // toString.
            HashMap priorityMap = buildPriorityMap(adLoader);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getPlacementId()+StringDecoder.decode(new byte[]{}, new byte[]{})+placementId+StringDecoder.decode(new byte[]{}, new byte[]{})+ratio+StringDecoder.decode(new byte[]{}, new byte[]{})+priorityMap.toString());
            splashAd.biddingFail(ratio, priorityMap);
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1713165075478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness comes entirely from the base class; the SDK ad's state is not consulted.
     */
    @Override
    public boolean isReady() {
        long i = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1713165075478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ready;
    }

    /**
     * Reaches the SDK's underlying ad object by reading a field of splashAd and then a field of
     * that inner object; any reflection failure propagates, as the method declares Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long i = System.currentTimeMillis();
        // Reads a nested private field of the SDK's splash ad via reflection
        Object innerObject = ReflectUtils.reflect(splashAd).field(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object object = ReflectUtils.reflect(innerObject).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1713165075478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Always reports SPLASH, whatever the configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long i = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1713165075478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }
}
