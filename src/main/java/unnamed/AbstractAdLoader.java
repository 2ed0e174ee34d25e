/*
 * Ad loader for one position that, when its source type is 1, waits for ad strategy data before
 * loading and then seeds a bid result of 0.0 for every platform in the position config. isReady
 * calls requestAd, which either loads at once through loadAds or registers a delayed callback with
 * the strategy manager and reports ready with a placeholder adResult. prepareLoaders then passes
 * that placeholder to the ad request, and shouldFallback checks whether any bid result exists. The
 * loaded flag set by loadAds ends further requests.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdLoader extends AdSequenceLoader {
    /**
     * Field initializers run after the super constructor, so posKey here is the value the
     * superclass set.
     */
    public final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey;
    public ConfigMatcher.MatchResult adResult;
    public final PositionConfigBean positionConfig;

    public AbstractAdLoader(NavItem navItem, PositionConfigBean positionConfigBean) {
        super(navItem, positionConfigBean);
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfigBean;
        LogUtil.info(this.logTag, this.positionId);
        this.requester = new AdLoaderWrapper(this, positionConfigBean, navItem, isLoadable());
    }

    /**
     * Duplicate platforms collapse into one key. A null config or null item list gives an empty
     * map.
     */
    private Map<String, Double> createPlatformMap() {
        Map<String, Double> resultMap = new HashMap<>();
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem config : this.positionConfig.getAdConfig()) {
                resultMap.put(config.getAdPlatform(), 0.0d);
            }
            return resultMap;
        }
        return resultMap;
    }

    /**
     * Setting loaded makes every later requestAd call return false.
     */
    private void loadAds(Boolean isLoaded) {
        reportLoadStatus(ConfigMatcher.hasConfig(this.adType, this.subId, getSourceType()));
        fillBidResults(createPlatformMap(), this);
        this.loaded = true;
    }

    private void reportLoadStatus(boolean isLoaded) {
        if (getAdRequest() != null) {
            getAdRequest().setLoadStatus(this.placeId, isLoaded);
        }
    }

    /**
     * The callback runs before getAdInfo.
     */
    private void runWithCallback(final ResultCallback3<Boolean> runnable, Boolean isLoaded) {
        runnable.onResult(isLoaded);
        getAdInfo();
    }

    @Override
    public String getLogTag() {
        return this.adKey;
    }

    @Override
    public boolean isReady() {
        // A false result means nothing is pending, so the superclass decides readiness.
        if (!requestAd()) {
            return super.isReady();
        }
        // adResult is assigned only here, so prepareLoaders passes null until a pending request
        // has set it.
        this.adResult = ConfigMatcher.MatchResult.create(this.subId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void prepareLoaders() {
        if (getAdRequest() != null) {
            getAdRequest().applyConfig(this.placeId, this.adResult);
        }
    }

    /**
     * Returns true when bidResults is null or empty, or when every value is null. It logs a
     * warning only in the last case.
     */
    @Override
    public boolean shouldFallback() {
        Map<String, ConfigMatcher.MatchResult> map = this.bidResults;
        if (map == null || map.size() == 0) {
            return true;
        }
        boolean hasResult = false;
        for (ConfigMatcher.MatchResult matchResult : this.bidResults.values()) {
            if (matchResult != null) {
                hasResult = true;
            }
        }
        boolean needsFallback = true ^ hasResult;
        if (needsFallback) {
            LogUtil.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needsFallback;
    }

    public boolean requestAd() {
        // The checks are destroyed, a source type other than 1, and already loaded. Any one of
        // them stops the request.
        if (this.destroyed || getSourceType() != 1 || this.loaded) {
            return false;
        }
        LogUtil.debugSegmented(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ResultCallback3<Boolean> loadCallback = new ResultCallback3() {
            @Override
            public void onResult(Object isLoaded) {
                loadAds((Boolean) isLoaded);
            }
        };
        Library snapshot = PositionConfigCache.loadSnapshot();
        // A cached snapshot or a ready strategy manager loads at once. It reports whether the
        // snapshot existed, and a false return means nothing is left pending.
        if (snapshot != null || AdStrategyManager.getInstance().isReady()) {
            loadCallback.onResult(snapshot != null);
            return false;
        }
        final ResultCallback3<Boolean> readyCallback = new ResultCallback3() {
            @Override
            public void onResult(Object isLoaded) {
                runWithCallback(loadCallback, (Boolean) isLoaded);
            }
        };
        // OnceCallback wraps the ready callback. The follow-up unregisters the delayed callback
        // from the manager.
        final DelayedLoaderCallback delayedLoaderCallback = new DelayedLoaderCallback(new OnceCallback(readyCallback), 60, Boolean.FALSE);
        delayedLoaderCallback.setFollowUp(new Runnable() {
            @Override
            public void run() {
                AdStrategyManager.getInstance().removeCallback(delayedLoaderCallback);
            }
        });
        AdStrategyManager.getInstance().runWhenReady(delayedLoaderCallback);
        return true;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void getAdInfo() {
        super.getAdInfo();
    }
}
