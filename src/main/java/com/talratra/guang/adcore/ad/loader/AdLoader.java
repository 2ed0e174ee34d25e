package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdLoader2;
import unnamed.AdChainNode;
import unnamed.AdErrorListener;
import unnamed.AdListener2;
import unnamed.AdSlot3;
import unnamed.BookRecord;
import unnamed.ConfigMatcher;
import unnamed.NamedCode;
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
    protected AdListener2 listener;
    protected final SlotState slotState;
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
    private boolean showing;
    private boolean cached;
    private boolean timedOut;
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
        this.listener = listener;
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

    /** Shows the loaded ad in the activity. */
    protected abstract void showAd(Activity activity);

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** The network's own extra object of the loaded ad (for reports), or null. */
    public Object getExtraInfo() {
        return null;
    }

    /** Whether the loaded ad can be shown now. */
    public boolean isReady() {
        return isLoadSuccess();
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public boolean isCacheable() {
        return true;
    }

    public void logAdInfo() {
    }

    /** Hook: a loader may log how it is shown (NewsSingleImageLogger, the loader of an unknown platform). */
    public void logDisplay(String data) {
    }

    /** Hook: a loader may log when it is bound (NewsSingleImageLogger). */
    public void onBind() {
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
        try {
            loadAd();
        } catch (Throwable e) {
            onLoadFailed(String.valueOf(e.getMessage()));
        }
    }

    /** The subclass got an ad: the load is finished and the listener hears of it. */
    public void onLoadSuccess() {
        if (loadFinished) {
            return;
        }
        finishLoad(true, null);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void onLoadFailed(String reason) {
        if (loadFinished) {
            return;
        }
        finishLoad(false, reason);
        if (listener != null) {
            listener.onAdFailed(reason);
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
        showAd(activity);
    }

    public void onAdShown() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onAdClosed() {
        showing = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void onShowFailed(String reason) {
        showing = false;
        failReason = reason;
        if (listener instanceof AdErrorListener) {
            NamedCode code = new NamedCode();
            code.setName(reason);
            ((AdErrorListener) listener).onAdShowFailed(code);
        } else if (listener != null) {
            listener.onAdFailed(reason);
        }
    }

    public void destroy() {
        destroyed = true;
        showing = false;
        MAIN.removeCallbacks(timeoutTask);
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

    public int getIndex() {
        return index;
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

    public AdLoader getBidWinner() {
        return bidWinner;
    }

    /** The loader this one's price was compared with (for the win/loss notices). */
    public AdLoader getCompetitorLoader() {
        return competitorLoader;
    }

    public void setCompetitorLoader(AdLoader competitorLoader) {
        this.competitorLoader = competitorLoader;
    }

    public boolean isActive() {
        return active;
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

    public String getFailReason() {
        return failReason;
    }

    public int getShowIndex() {
        return showIndex;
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

    /** The source this loader was made from (AdStatsStore counts loads by its placement). */
    public AbstractAdLoader2 getSourceLoader() {
        return source;
    }

    /** The load record of this loader (its description goes into the debug logs). */
    public BookRecord getAdInfo() {
        return statistics;
    }

    /** The price the loaders of a reuse pool are ordered by (DoubleValueComparator). */
    public double getValue() {
        return getEcpm();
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

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public AdSlot3 getAdSlot() {
        return adSlot;
    }

    public void setAdSlot(AdSlot3 adSlot) {
        this.adSlot = adSlot;
    }

    public SlotState getSlotState() {
        return slotState;
    }

    public AdListener2 getListener() {
        return listener;
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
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

    public ConfigMatcher.MatchResult getBidInfo() {
        return bidInfo;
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

    public BookRecord getBidStatistics() {
        return bidStatistics;
    }

    /** One line for the logs: source, unit, position and price. */
    public String getDescription() {
        return getSourceName() + '|' + placementId + '|' + positionId + '|' + getEcpm();
    }
}
