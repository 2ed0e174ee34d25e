package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractAdLoader2;
import unnamed.AdChainNode;
import unnamed.AdBase;
import unnamed.AdCacheCallback;
import unnamed.AdErrorListener;
import unnamed.AdListener2;
import unnamed.AdLoadManager2;
import unnamed.AdSlot3;
import unnamed.AdStatsStore;
import unnamed.AdStyle;
import unnamed.AdViewFactory;
import unnamed.AppBootstrap;
import unnamed.BookRecord;
import unnamed.ConfigMatcher;
import unnamed.NamedCode;
import unnamed.SlotListener;
import unnamed.SlotState;

/**
 * The base of every ad-network loader: one configured ad unit of one position. It is a node of its
 * chain's doubly linked list (next/prev), carries the unit's price and load/show state, and drives
 * the subclass hooks {@link #loadAd()} and {@link #showAd(Activity)}.
 */
public abstract class AdLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final AbstractAdLoader2 source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** What the network code reports to: it settles the load (and so the chain) and tells {@link #out}. */
    protected final AdListener2 listener = new LoadRelay();
    /** Who hears of this loader's ad. */
    private AdListener2 out;
    protected SlotState slotState;
    /** The app's ad position this loader serves. */
    protected final String positionId;
    /** The ad network's code id of the unit. */
    protected final String placementId;
    protected String logTag;
    public final BookRecord statistics = new BookRecord();
    public final BookRecord bidStatistics = new BookRecord();

    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public Double ecpm;
    public int weight;
    public int rank;
    /** The price a bidding loader bid (null until it bid). */
    public Double bidPrice;
    /** Passed the chain's floor checks. */
    public boolean qualified;
    /** Loaded below the bid limit: kept as a fallback only. */
    public boolean fallbackTag;
    public boolean fallbackNetworkError;
    public boolean isLoadSuccess;

    private AdLoader next;
    private AdLoader prev;
    private AdChainNode chain;
    private int index;
    private AdSlot3 adSlot;
    private PositionConfigBean positionConfig;
    private String requestId;
    private long timeoutMillis;
    private int expireMinutes;
    private long cacheTime;
    private boolean checkShowCount;
    private ConfigMatcher.MatchResult bidInfo;
    private long loadStartTime;
    private long loadEndTime;
    private boolean bidding;
    private boolean shown;
    private boolean selected;
    private boolean showing;
    private boolean cached;
    private boolean timedOut;
    /** Inside startLoad(): an answer now is handled by the chain that started the load, right after it. */
    private boolean starting;
    private boolean destroyed;
    private int status;
    private int showIndex;
    private String failReason;
    private AdLoader bidWinner;
    private AdLoader competitorLoader;
    private boolean active;
    private final Runnable timeoutTask = this::onLoadTimeout;

    public AdLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener2 listener, SlotState slotState, String positionId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.out = listener;
        this.slotState = slotState;
        this.positionId = positionId;
        this.placementId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.logTag = getClass().getSimpleName();
        if (positionConfigItem != null) {
            this.ecpm = positionConfigItem.getThirdEcpm();
            this.weight = positionConfigItem.getWeightL();
        }
    }

    // ---- hooks of the subclasses ----

    /** Starts the network's load; the subclass reports through {@link #onLoadSuccess()} / {@link #onLoadFailed(String)}. */
    protected abstract void loadAd();

    /** Shows the loaded ad in the activity; a native ad shows through the position's template ({@link #doShow()}). */
    protected void showAd(Activity activity) {
        doShow();
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** The network's own extra object of the loaded ad (for reports), or null. */
    public Object getExtraInfo() throws Throwable {
        return null;
    }

    /** Whether the loaded ad can be shown now. */
    public boolean isReady() {
        return isLoadSuccess();
    }

    /** The loader whose loaded ad a preload keeps: this one. */
    public AdLoader getLoadedLoader() {
        return this;
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    /** The loader can still take part in a chain: not destroyed, shown, failed or expired (a loader just made can). */
    public boolean isAvailable() {
        return !isFinished() && !isExpired();
    }

    /** The loader may join a bidding node: its kind bids and it is still available. */
    public boolean isEligible() {
        return isBiddingSupported() && isAvailable();
    }

    /** Its bid type is a bidding one: it bids in its chain or through the bid server. */
    public boolean isBiddingType() {
        return isBidding() || isServerBidding();
    }

    /** It bids from the client (C2S): in its chain, not through the bid server. */
    public boolean isClientBidding() {
        return isBidding() && !isServerBidding();
    }

    /** It bids both ways: in its chain and through the bid server. */
    public boolean isMultiBidding() {
        return isBidding() && isServerBidding();
    }

    public boolean isCacheable() {
        return true;
    }

    public void logAdInfo() {
    }

    /** This loader won the bid against the others of its chain. */
    public void onBidWin(AdLoader loser) {
        bidWinner = this;
    }

    /** This loader lost the bid to {@code winner}. */
    public void reportBiddingFail(AdLoader winner) {
        bidWinner = winner;
    }

    // ---- load and show ----

    public void startLoad() {
        if (loadStarted || destroyed) {
            return;
        }
        loadStarted = true;
        loadStartTime = System.currentTimeMillis();
        statistics.setLoadStartTime(loadStartTime);
        if (timeoutMillis > 0) {
            MAIN.postDelayed(timeoutTask, timeoutMillis);
        }
        starting = true;
        try {
            loadAd();
        } catch (Throwable e) {
            onLoadFailed(String.valueOf(e.getMessage()));
        } finally {
            starting = false;
        }
    }

    /** The subclass got an ad: the load is finished and the listener hears of it. */
    public void onLoadSuccess() {
        if (loadFinished) {
            return;
        }
        finishLoad(true, null);
        if (out != null) {
            out.onAdLoaded();
        }
        notifyChain();
    }

    public void onLoadFailed(String reason) {
        if (loadFinished) {
            return;
        }
        finishLoad(false, reason);
        if (out != null) {
            out.onAdFailed(reason);
        }
        notifyChain();
    }

    /** A network that answers after startLoad() returned hands its result to the chain the loader is in. */
    private void notifyChain() {
        if (!starting && chain != null) {
            chain.onLoaderAdded(this);
        }
    }

    public void onLoadFailed(int code, String reason) {
        onLoadFailed(code + ":" + reason);
    }

    private void finishLoad(boolean success, String reason) {
        MAIN.removeCallbacks(timeoutTask);
        loadFinished = true;
        loadSucceeded = success;
        failReason = reason;
        loadEndTime = System.currentTimeMillis();
    }

    public void onLoadTimeout() {
        if (loadFinished) {
            return;
        }
        timedOut = true;
        onLoadFailed((String) null);
    }

    public void show(Activity activity, int showIndex) {
        this.showIndex = showIndex;
        showing = true;
        markShown();
        logDisplay(getDescription());
        // the revenue counters count every shown ad (AdLoadManager2, its AdPriceLoader tasks)
        AdLoadManager2.getInstance().loadAds(this);
        if (isCheckShowCount()) {
            // the unit's shows today, which AdPositionLoader holds against its max show count
            AdStatsStore.getInstance().recordEvent(positionConfigItem.getRecordShowCountKey());
        }
        showAd(activity);
    }

    /** Hook: a loader may log how it is shown (NewsSingleImageLogger). */
    public void logDisplay(String data) {
    }

    /** Hook: the native ad was bound to its view ({@link #doShow()}). */
    public void onBind() {
    }

    public void onShowFailed(String reason) {
        showing = false;
        failReason = reason;
        if (out instanceof AdErrorListener) {
            NamedCode code = new NamedCode();
            code.setName(reason);
            ((AdErrorListener) out).onAdShowFailed(code);
        } else if (out != null) {
            out.onAdFailed(reason);
        }
    }

    public void destroy() {
        destroyed = true;
        showing = false;
        MAIN.removeCallbacks(timeoutTask);
    }

    /**
     * Its chain let go of the loader (AdChainNode.removeLoader): it belongs to no chain until one takes it again
     * (moveToHead, a pool). Its ad stays loaded: the chain often moves or saves the loader it releases.
     */
    public void release() {
        chain = null;
    }

    /** Destroys this loader and every loader after it in the chain. */
    public void destroyChain() {
        AdLoader p = this;
        while (p != null) {
            AdLoader n = p.next;
            p.destroy();
            p.next = null;
            p.prev = null;
            p = n;
        }
    }

    public void markShown() {
        shown = true;
    }

    /** The chain picked this loader as its result; its ad stays unshown (and valid) until show(). */
    public void markSelected() {
        selected = true;
    }

    public void onSelected() {
        markSelected();
    }

    public void markCached() {
        cached = true;
    }

    // ---- chain node ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdChainNode getChain() {
        return chain;
    }

    public void setChain(AdChainNode chain) {
        this.chain = chain;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The first loader from this one on whose ad is loaded and still valid. */
    public AdLoader findFirstLoaded() {
        for (AdLoader p = this; p != null; p = p.next) {
            if (p.isValid()) {
                return p;
            }
        }
        return null;
    }

    /** The valid loaded loader with the highest eCPM from this one on. */
    public AdLoader findBestLoaded() {
        AdLoader best = null;
        for (AdLoader p = this; p != null; p = p.next) {
            if (p.isValid() && (best == null || p.getEcpm() > best.getEcpm())) {
                best = p;
            }
        }
        return best;
    }

    /** The first loader from this one on that has not finished loading or holds a valid ad. */
    public AdLoader findAvailable() {
        for (AdLoader p = this; p != null; p = p.next) {
            if (!p.loadFinished || p.isValid()) {
                return p;
            }
        }
        return null;
    }

    // ---- price ----

    public double getEcpm() {
        return ecpm == null ? 0 : ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public boolean hasEcpm() {
        return ecpm != null && ecpm > 0;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public void setCompetitorLoader(AdLoader competitorLoader) {
        this.competitorLoader = competitorLoader;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // ---- state ----

    public boolean isLoading() {
        return loadStarted && !loadFinished;
    }

    public boolean isLoadStarted() {
        return loadStarted;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isLoadSuccess() {
        return loadFinished && loadSucceeded;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    /** A loaded ad expires expireMinutes after it was loaded (0: never). */
    public boolean isExpired() {
        return expireMinutes > 0 && loadEndTime > 0
                && System.currentTimeMillis() - loadEndTime > expireMinutes * 60_000L;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isUsed() {
        return shown;
    }

    public boolean isFromCache() {
        return cached;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Loaded, not shown, not expired and not destroyed. */
    public boolean isValid() {
        return isLoadSuccess() && !shown && !destroyed && !isExpired() && isReady();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLoadTime() {
        return loadEndTime > 0 ? loadEndTime - loadStartTime : 0;
    }

    // ---- ids, source, config ----

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /** The key a loaded ad is pooled under: its position and its network unit. */
    public String getCacheKey() {
        return positionId + ':' + placementId;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public int getPriority() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeight() {
        return weight;
    }

    public AbstractAdLoader2 getSource() {
        return source;
    }

    public String getSourceName() {
        if (positionConfigItem != null && positionConfigItem.getAdPlatform() != null) {
            return positionConfigItem.getAdPlatform();
        }
        return source != null ? source.getPlacementId() : null;
    }

    public PositionConfigBean.PositionConfigItem getSourceInfo() {
        return positionConfigItem;
    }

    /** The position type of the config this loader was made for (AbnormalParamLoader matches the risk list by it). */
    public int getAdPosType() {
        return positionConfig != null ? positionConfig.getAdPositionType() : 0;
    }

    /** Marks a loader reloaded because the server's risk list named it (AbnormalParamLoader). */
    public void setAbnormalLoad(boolean abnormalLoad) {
        this.abnormalLoad = abnormalLoad;
    }

    private boolean abnormalLoad;

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public AdSlot3 getAdSlot() {
        return adSlot;
    }

    public void setAdSlot(AdSlot3 adSlot) {
        if (this.adSlot != null && this.adSlot != adSlot) {
            this.fallbackSlot = this.adSlot;
        }
        this.adSlot = adSlot;
    }

    public SlotState getSlotState() {
        return slotState;
    }

    public AdListener2 getListener() {
        return out;
    }

    public void setListener(AdListener2 listener) {
        this.out = listener;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setExpireTime(int expireMinutes) {
        this.expireMinutes = expireMinutes;
    }

    /** Whether the item's show count is checked against its max show count (AdPositionLoader). */
    public void setCheckShowCount(boolean checkShowCount) {
        this.checkShowCount = checkShowCount;
    }

    /** The bid floor match for this loader's source (AdChainNode), and the price it bid when known. */
    public void setBidInfo(ConfigMatcher.MatchResult info, Double price) {
        this.bidInfo = info;
        if (price != null) {
            this.bidPrice = price;
        }
    }

    public boolean isCheckShowCount() {
        return checkShowCount;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    /** When the loader went into a reuse pool (PrioritizedAdLoader; 0: never pooled). */
    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** The slot that requested this loader and the request id it loads under (AdPositionLoader). */
    public void setRequestConfig(AdSlot3 adSlot, String requestId) {
        setAdSlot(adSlot);
        setRequestId(requestId);
    }

    public BookRecord getStatistics() {
        return statistics;
    }

    /** One line for the logs: source, unit, position and price. */
    public String getDescription() {
        return getSourceName() + '|' + placementId + '|' + positionId + '|' + getEcpm();
    }

    // ---- pools and chains (LoaderCache, AbstractAdLoadChain, AdDisplayController) ----

    private static final java.util.concurrent.atomic.AtomicInteger SEQUENCE = new java.util.concurrent.atomic.AtomicInteger();
    /** Creation order of the loaders: the pools log and compare it. */
    private final int sequenceNumber = SEQUENCE.incrementAndGet();
    /** The slot this loader served before it went to another one (a pooled ad taken over). */
    private AdSlot3 fallbackSlot;
    private boolean pending;
    private AdLoader backupLoader;

    /** The scene (placement) the loader was requested for: its slot's position, else its own. */
    public String getSceneId() {
        return adSlot != null ? adSlot.getPositionId() : positionId;
    }

    // ---- the network adapters: native ads, reward data, activity hooks ----

    /** The loaded native ad of a native/feed loader, rendered by {@link #doShow()} (null for ads the network shows). */
    public AdBase<?> adBase;

    /** The template the native ad is rendered in; a network may wrap it in its own container. */
    public AdStyle wrapCallback(AdStyle adStyle) {
        return adStyle;
    }

    /**
     * Renders {@link #adBase} into the slot's container: in the slot's own view (its SlotListener, set from the
     * app's view provider), else in the position's template.
     */
    protected void doShow() {
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (adBase == null || container == null) {
            onShowFailed(adBase == null ? "no native ad" : "no container");
            return;
        }
        int style = positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
        SlotListener viewFactory = slotState.getListener();
        AdStyle view = viewFactory != null ? viewFactory.createView(style, context, container, adBase) : null;
        if (view == null) {
            view = AdViewFactory.selectContainerAd(style, context, container, adBase, true);
        }
        view = wrapCallback(view);
        container.removeAllViews();
        container.addView(view.getInflatedContainer());
        view.setNativeDate(adBase);
        onBind();
    }

    /** The host activity resumed: a shown video ad goes on playing. */
    public void onActivityResume(Activity activity) {
        resumeAd();
    }

    public void resumeAd() {
    }

    /** The host activity is gone: the ad is released with it. */
    public void onActivityDestroyed(Activity activity) {
        destroy();
    }

    /** The user the networks name in their reward callbacks (the signed-in user). */
    public String getUserId() {
        String userId = AppBootstrap.getStore().getUserId();
        return userId != null ? userId : "";
    }

    /** The data the networks hand back in their server-side reward callbacks: which position and load it was. */
    public String getMediaExtra() {
        JSONObject extra = new JSONObject();
        try {
            extra.put("positionId", positionId);
            extra.put("adId", placementId);
            extra.put("requestId", requestId);
        } catch (JSONException ignored) {
        }
        return extra.toString();
    }

    /** The bid's outcome for this loader (4 won, 8 lost), and for the loader it was compared with. */
    private int selfBidStatus;
    private int otherBidStatus;

    public void setSelfBidStatus(int status) {
        selfBidStatus = status;
    }

    public void setOtherBidStatus(int status) {
        otherBidStatus = status;
    }

    /** Flags of single networks (S2S bid ready, skippable, tracked, preloaded, win notice sent). */
    public boolean isSdkReady() {
        return false;
    }

    public boolean isSkipEnabled() {
        return false;
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    public boolean supportsWinNotice() {
        return false;
    }

    /** How many loaded ads this loader holds that are not shown yet (0 or 1). */
    public int getReadyCount() {
        return isLoadSuccess() && !shown && !destroyed ? 1 : 0;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /** A loader whose ad is on screen stays in its pool. */
    public boolean isLocked() {
        return showing;
    }

    public boolean isCancelled() {
        return destroyed;
    }

    /** The loader's life is over: its load failed, its ad was shown, or it was destroyed (a pool drops it). */
    public boolean isFinished() {
        return isFailed() || shown || destroyed;
    }

    public AdSlot3 getFallbackSlot() {
        return fallbackSlot;
    }

    /** The pool holds the loader for a slot that is still loading or showing. */
    public void markPending() {
        pending = true;
    }

    public void markInit() {
        pending = false;
    }

    /** The slot closed: the loader goes back to the pool free of its slot and competitors. */
    public void clearState() {
        pending = false;
        competitorLoader = null;
        bidWinner = null;
    }


    /** The loader the pool keeps for this one: itself, or the backup it was handed. */
    public AdLoader getChainedLoader() {
        return backupLoader != null && backupLoader.isValid() ? backupLoader : this;
    }

    /** A loaded loader takes a backup to show in its place when its own ad is gone. */
    public void loadBackup(AdLoader backup) {
        if (backup != this) {
            this.backupLoader = backup;
        }
    }

    /** A loader that cannot be pooled is destroyed instead of being set aside after use. */
    public boolean isDisposable() {
        return !isCacheable();
    }

    /** Networks whose ad downloads an app override it while the download runs. */
    public boolean isDownloading() {
        return false;
    }

    public boolean isPriority() {
        return getPriority() > 0;
    }

    /** A bidding loader still waits for its bid's answer. */
    public boolean isWaiting() {
        return isLoading() && !timedOut;
    }

    /** The loader started loading and was not destroyed: it may hold a network's ad. */
    public boolean hasResource() {
        return loadStarted && !destroyed;
    }

    /** The chain settled on {@code winner}: a priced loader hears of its loss, then lets its ad go. */
    public void release(AdLoader winner) {
        if (winner != this && (hasEcpm() || bidPrice != null)) {
            reportBiddingFail(winner);
        }
        destroy();
    }

    /** Networks that show a second ad together with the winner (a paired ad) override these. */
    public boolean isPairingForced() {
        return false;
    }

    public boolean isPairingEnabled() {
        return false;
    }

    /** A loader taken from a pool was counted when it loaded first. */
    public boolean shouldReport() {
        return !cached;
    }

    /** The ad id and config version AdTracker binds to loaders of its source type (sent with their reports). */
    public String trackAdId;
    public int configVersion;
    /** Whether the network can load now (a network may refuse, e.g. before its SDK is ready). */
    public boolean canLoad() {
        return !destroyed;
    }

    /** A loader that cannot load hands the turn to the next loader of its chain. */
    public void loadNext() {
        if (chain instanceof unnamed.AdLoadController) {
            ((unnamed.AdLoadController) chain).loadNext();
        }
    }

    /** Hands this loaded ad to the chain that shows it: it now serves that slot and reports to its listener. */
    public AdLoader copyForShow(Context context, AdSlot3 slot, SlotState state, String placeId, AdErrorListener listener) {
        setAdSlot(slot);
        if (state != null) {
            this.slotState = state;
        }
        if (listener != null) {
            this.out = listener;
        }
        return this;
    }

    /**
     * The network code's listener: a loaded ad or a failed load settles this loader (and tells its chain) before
     * the listener hears of it; every other event goes straight on.
     */
    private final class LoadRelay implements AdErrorListener {
        @Override
        public void onAdLoaded() {
            onLoadSuccess();
        }

        @Override
        public void onAdFailed(String msg) {
            if (!loadFinished) {
                onLoadFailed(msg);
            } else if (out != null) {
                out.onAdFailed(msg);
            }
        }

        @Override
        public void onAdShowed() {
            if (out != null) out.onAdShowed();
        }

        @Override
        public void onAdExposed() {
            if (out != null) out.onAdExposed();
        }

        @Override
        public void onAdClicked() {
            if (out != null) out.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (out != null) out.onAdClosed();
        }

        @Override
        public void onVideoStart() {
            if (out != null) out.onVideoStart();
        }

        @Override
        public void onVideoFinish() {
            if (out != null) out.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            if (out != null) out.onSkippedVideo();
        }

        @Override
        public void onRewardFinish() {
            if (out != null) out.onRewardFinish();
        }

        @Override
        public void onStimulateSuccess() {
            if (out != null) out.onStimulateSuccess();
        }

        @Override
        public void onAdTick() {
            if (out != null) out.onAdTick();
        }

        @Override
        public void onAdShowFailed(NamedCode error) {
            if (out instanceof AdErrorListener) ((AdErrorListener) out).onAdShowFailed(error);
        }

        @Override
        public void onAdError(NamedCode error) {
            if (out instanceof AdErrorListener) ((AdErrorListener) out).onAdError(error);
        }

        @Override
        public void onCacheReady(AdCacheCallback callback) {
            if (out instanceof AdErrorListener) ((AdErrorListener) out).onCacheReady(callback);
        }

        @Override
        public void onError(NamedCode error) {
            if (out instanceof AdErrorListener) ((AdErrorListener) out).onError(error);
        }
    }
}
