package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {
    /**
     * Upper bound on the loaders walked by selectBestLoader, isChainReady and hasValidChain. When
     * the count reaches zero they stop, log a debug stack trace and answer from what they have
     * seen. findBestLoader, isChainIdle, releaseLoaders and selectBestLoader2 walk the whole chain
     * without this cap.
     */
    private static final int MAX_CHAIN_SIZE = 25;
    public static final int NO_PRICE = -1;
    public static final int STATE_ACTIVE = 1;
    /**
     * Set once requestAd, loadAd or onLoaderUpdate has published an ad for this round, and cleared
     * by onLoaderReady. While it is set, dispatchLoad only reports the event, setBidPrice only
     * stores the price, and handleLoaderResult no longer moves the best loader to the head.
     */
    public boolean adReady;
    /**
     * Set when the chosen head is a client bidder, or a cacheable ad taken from cache, that still
     * has to be dealt with after the head is placed. runAdCycle then asks it to report,
     * dispatchLoad records it as cachedLoader, and loadNext either requests at once or waits for a
     * reload.
     */
    public boolean cacheNeedsUpdate;
    /**
     * Set by applySource when the delegate sends a controller. Passes then compare against
     * currentLoader instead of the delegate's held loaders or the bid price, and loadNext looks at
     * whether the source has cycled.
     */
    public boolean fullRefresh;
    /**
     * Set by onLoaderReady when a round restarts. runAdCycle then chooses no chain loader at all,
     * and loadNext lets a kept bidder go on to a new request instead of returning.
     */
    public boolean isLoadingInProgress;
    /**
     * Guard that makes releaseLoaders do its work at most once per chain. It is only set after a
     * full release.
     */
    private boolean isReleased = false;
    /**
     * Main-thread handler for the round's timeouts: finishChain, startLoading and the callback's
     * timeout task. Every removeCallbacksAndMessages(null) on it cancels all of them together once
     * a round has settled.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set-aside state per bidder. FALSE is stored when handleLoaderResult sets the bidder aside.
     * It turns TRUE when messageHandler fires after loadDelay, and the entry is removed when the
     * bidder's next result is handled. isChainReady counts a cached loader marked TRUE as done.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * When set, the pass gates that wait for the chain to cycle or be ready are skipped, and
     * loadNext may request without a full refresh. processLoader zeroes the loader's price, and
     * both result handlers only log statistics and hand over to checkAndFail instead of reordering
     * the chain.
     */
    public boolean allowFallback;
    /**
     * Controller sent by the delegate in an event and stored by applySource. loadNext and
     * refreshState check whether it was destroyed or has cycled.
     */
    public AdLoadController adSource;
    /**
     * Next node of the chain, set by setNext, observed for events and cancelled along with this
     * one. runAdCycle reads its state for the candidate and selected loaders to compare against.
     */
    public AdChainNode delegate;
    public boolean isCompleted = false;
    /**
     * True when applySource got no controller, or one without a best loader. The branches that
     * find no usable chain loader then run loadAd instead of keeping currentLoader.
     */
    public boolean fallbackEnabled;
    /**
     * Marks that the round was ended by a timeout (finishChain or startLoading). runAdCycle then
     * runs without waiting for the cycle, and a late answer from cachedLoader is only kept in
     * loaderList.
     */
    public boolean isFinished;
    private LoadTracker loadTracker;
    /**
     * Best loader of the swapped-in controller, which the chain's best must match or beat to lead.
     * Many branches read its price, so those branches assume it is set.
     */
    public AdLoader currentLoader;
    /**
     * Client bidder that runAdCycle or dispatchLoad found at the head still unloaded. runAdCycle
     * asks it to report with finishChain as the timeout, and onLoaderUpdate case 1 publishes it if
     * it answers qualified.
     */
    private AdLoader cachedLoader;
    private AdLoader pendingLoader;
    /**
     * Turns the set-aside wait into a state change. When a loader's delayed message arrives, the
     * loader is marked TRUE in loaderStates.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(@NonNull Message message) {
            long startTime = System.currentTimeMillis();
            // Only what 1 is handled. postLoaderMessage sends it with the loader as obj, and
            // handleLoaderResult removes it if the loader's next result arrives first.
            if (message.what == 1) {
                AdLoader adLoader = (AdLoader) message.obj;
                // From here on isChainReady treats the loader as done if it comes from cache, and
                // a later error-flagged result from it can be ended in handleLoaderResult.
                AbstractAdLoadChain.this.loaderStates.put(adLoader, Boolean.TRUE);
                LogUtil.infoToFile(AbstractAdLoadChain.this.logTag, AbstractAdLoadChain.this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), AbstractAdLoadChain.this.bidEnabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Winning bid price received through setBidPrice, with -1 meaning no price yet. A pass without
     * a full refresh uses the chain's best only when its price is at least this value.
     */
    private double bestPrice = -1.0d;
    /** How long a bidding round waits for a set-aside bidder before it ends without it. */
    public long timeoutMillis = AdSlot3.DEFAULT_TIMEOUT_MILLIS;
    /** How long after its load a loader is marked done (messageHandler). */
    public long loadDelay;
    /** How long the chain's load runs before its strategy's timeout task fires. */
    public long loadTimeout = AdSlot3.DEFAULT_TIMEOUT_MILLIS;

    public AbstractAdLoadChain(NavItem item) {
        super(item);
    }

    // Walks the chain for the highest-priced loaded loader, stopping early at a
    // bidding loader still loading with a higher price.
    private AdLoader findBestLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The result is used in runAdCycle as the competitor given to setCompetitorLoader, either
        // directly or after a price check.
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074959L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                // The walk reached the end without a break, so the answer is the best loaded
                // loader, or null if no loaded loader had a price.
                current = best;
                break;
            }
            // The loader being placed is skipped so that it can never be named as its own
            // competitor.
            if (current != adLoader) {
                // A bidder still loading with a known price stops the walk when no loaded best
                // exists yet, or when it beats the best so far. It is then returned as it is,
                // because its pending price outbids what has loaded. Example: A loaded at 3.0
                // followed by B bidding and loading at 5.0 returns B. With B at 2.0 the walk goes
                // on.
                if (current.isBidding() && current.isLoading()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double loaderEcpm = current.ecpm;
                    if (loaderEcpm != null && loaderEcpm.doubleValue() > best.ecpm.doubleValue()) {
                        break;
                    }
                }
                // Only finished, successful loaders with a price can become best, and a later one
                // needs a strictly higher price. Ties therefore keep the earlier loader.
                if (current.loadFinished && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double loaderEcpm = current.ecpm;
                        if (loaderEcpm != null && loaderEcpm.doubleValue() > best.ecpm.doubleValue()) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074959L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * True only when every loader has finished without success, and an empty chain counts. Any
     * loader that is loading, waiting as a bidder, unfinished or loaded makes it false.
     * onLoaderUpdate returns at once when it is true.
     */
    private boolean isChainIdle() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            if (adLoader.isBidding() && adLoader.isLoading() && adLoader.isWaiting()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1713165074959L) {
                    return false;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed <= 1713165074959L) {
                        return false;
                    }
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                adLoader = adLoader.getNext();
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1713165074959L) {
                    return false;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074959L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Timeout posted by runAdCycle after asking cachedLoader to report. After timeoutMillis with
     * no answer the round is marked finished and restarted through onLoaderReady, which discards
     * cachedLoader. An answer that comes later lands in onLoaderUpdate's isFinished branch.
     */
    private void finishChain() {
        long startTime = System.currentTimeMillis();
        this.isFinished = true;
        LogUtil.infoToFile(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidEnabled);
        onLoaderReady(this.cachedLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Set once runAdCycle has published a result or set a client bidder aside. While it is set,
     * runAdCycle only checks whether currentLoader is still the chain's best, and if not it hands
     * currentLoader back to its own chain.
     */
    public boolean notified;
    /**
     * Client bidder that met the floor but was priced below currentLoader, so it was removed from
     * this chain and asked to report. startLoading ends the round if it does not answer within
     * timeoutMillis. onLoaderUpdate case 2 saves it back if it answers qualified.
     */
    private AdLoader delayedLoader;

    /**
     * Synchronous selection pass, run on TaskExecutor by scheduleRefresh. It is synchronized so
     * that passes queued from several threads run one at a time over the shared flags. It decides
     * whether the chain's best or currentLoader leads, sends floor loss notices, releases the
     * losers and may set a bidder aside. It then publishes through tryFill and notifyLoadSuccess.
     */
    private synchronized void runAdCycle() {
        long startTime = System.currentTimeMillis();
        if (notified) {
            if (currentLoader != null) {
                AdLoader bestLoader = getBestLoader();
                // Nothing is done while currentLoader is still the chain's best.
                if (bestLoader != null && bestLoader == currentLoader) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1713165074960L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Otherwise currentLoader goes back to the chain it came from under reqKey, and
                // that chain's slot reports the event.
                if (currentLoader.getChain() != null) {
                    currentLoader.getChain().saveLoader(reqKey, currentLoader);
                    if (currentLoader.getAdSlot() != null) {
                        currentLoader.getAdSlot().reportAdEvent(reqKey);
                    }
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165074960L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without fallback, a pass only runs once the chain has cycled, unless a timeout has
        // already marked the round finished.
        if (!allowFallback && !isFinished && !checkCycle()) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165074960L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // While a reload is in progress no chain loader is chosen. The pass then falls into the
        // no-best branch, which either runs the fallback load or keeps currentLoader.
        AdLoader bestLoader = isLoadingInProgress ? null : selectBestLoader();
        if (bestLoader == null) {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        AdLoader selectedLoader = null;
        boolean hasDelayedIfBetter = false;
        // Without a swapped-in source, the pass goes on only if the chain's best can stand against
        // what the delegate holds. hasDelayedIfBetter records that it may, and selectedLoader
        // keeps the delegate's loader to use as the competitor.
        if (!fullRefresh) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            // With no best or no delegate there is nothing to compare, so the pass ends below.
            if (bestLoader == null || delegate == null) {
                hasDelayedIfBetter = false;
            } else {
                // Compare against the loaders the delegate chain still holds
                AdChainState state = delegate.getExtra();
                AdLoader cachedLoader = state.candidate;
                selectedLoader = state.selected;
                double bestEcpm = bestLoader.getEcpm();
                if (cachedLoader != null) {
                    double cachedEcpm = cachedLoader.getEcpm();
                    LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedEcpm);
                    // A candidate priced above the chain's best wins outright if it has loaded,
                    // and the pass ends. An unloaded one lets the pass go on, checked against the
                    // delegate's selected loader when there is one. Example: best 4.0, candidate
                    // 5.0 not loaded, selected 3.0 gives hasDelayedIfBetter true, with the 3.0
                    // loader as competitor.
                    if (!(bestEcpm >= cachedEcpm)) {
                        if (cachedLoader.loadSucceeded) {
                            selectedLoader = null;
                            hasDelayedIfBetter = false;
                        } else if (selectedLoader == null) {
                            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            selectedLoader = null;
                            hasDelayedIfBetter = true;
                        } else {
                            double delayedEcpm = selectedLoader.getEcpm();
                            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedEcpm);
                            if (bestEcpm >= delayedEcpm) {
                                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                hasDelayedIfBetter = true;
                            } else {
                                selectedLoader = null;
                                hasDelayedIfBetter = false;
                            }
                        }
                    } else {
                        // When the best is priced at or above the candidate, the candidate itself
                        // becomes the competitor.
                        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        selectedLoader = cachedLoader;
                        hasDelayedIfBetter = true;
                    }
                } else if (selectedLoader != null) {
                    double delayedEcpm = selectedLoader.getEcpm();
                    LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedEcpm);
                    if (bestEcpm >= delayedEcpm) {
                        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        hasDelayedIfBetter = true;
                    } else {
                        selectedLoader = null;
                        hasDelayedIfBetter = false;
                    }
                } else {
                    selectedLoader = null;
                    hasDelayedIfBetter = false;
                }
            }
            if (!hasDelayedIfBetter) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713165074960L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (bestLoader != null) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            // allowReporting starts as the opposite of closedSet. In closed mode it only turns
            // true when the best meets the floor or no floor is set, so a best below the floor
            // skips straight to releaseLoaders.
            boolean allowReporting = !adRequest.isClosedSet();
            boolean closedSet = adRequest.isClosedSet();
            Double bidLimitEcpm = adRequest.getBidLimitEcpm();

            if (closedSet) {
                // Below the floor price: every bidder in the chain gets the loss notice
                if (bidLimitEcpm != null && bestLoader.getEcpm() < bidLimitEcpm) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    // The walk starts at bestLoader, so loaders ahead of it get no notice. Client
                    // bidders are always told, while other bidders are told only if they started
                    // and succeeded.
                    AdLoader current = bestLoader;
                    while (current != null) {
                        if (current.isBiddingType()) {
                            if (current.isClientBidding()) {
                                current.reportBiddingFail(bestLoader);
                            } else if (current.loadStarted && current.loadSucceeded) {
                                current.reportBiddingFail(bestLoader);
                            }
                        }
                        current = current.getNext();
                    }
                    // The chain is cleared, and cacheNeedsUpdate is dropped so no bidder is asked
                    // to report. currentLoader is pulled out of its chain to lead this one.
                    clear(false);
                    loaded = true;
                    cacheNeedsUpdate = false;
                    if (currentLoader != null) {
                        AdChainNode chain = currentLoader.getChain();
                        if (chain != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeAndRecord(currentLoader, false);
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getBidLimitEcpm(), bidEnabled);
                    allowReporting = true;
                }
            }

            if (allowReporting) {
                // This is the usual case: no delegate competitor is kept and this is not a
                // fallback full refresh, so the best is weighed against currentLoader, whose price
                // is read here.
                if (!hasDelayedIfBetter && (!fullRefresh || !fallbackEnabled)) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), bidEnabled);
                    // When the best is at or above currentLoader, the competitor is the
                    // findBestLoader result if that is priced above currentLoader, and
                    // currentLoader otherwise. Example: best 5.0, current 3.0 and a walk result of
                    // 4.0 gives the walk result. A walk result of 2.0 gives currentLoader.
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        AdLoader target = findBestLoader(bestLoader);
                        AdLoader current = this.currentLoader;
                        bestLoader.setCompetitorLoader(target == null || !(target.getEcpm() > currentLoader.getEcpm()) ? current : target);

                        // A client bidder that leads must still report its price, which the
                        // cacheNeedsUpdate block after releaseLoaders takes care of.
                        if (bestLoader.isBiddingType() && bestLoader.isClientBidding()) {
                            cacheNeedsUpdate = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        // currentLoader wins. In closed mode the chain's best may still be at or
                        // above the floor, and it is then taken out of this chain.
                        loaded = true;
                        if (adRequest.isClosedSet() && adRequest.getBidLimitEcpm() != null && bestLoader.getEcpm() >= adRequest.getBidLimitEcpm()) {
                            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getBidLimitEcpm(), bidEnabled);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeAndRecord(bestLoader, false);
                            bestLoader.setCompetitorLoader(null);
                            // A client bidder that has not loaded is set aside as delayedLoader
                            // and asked to report, with startLoading as its timeout. A non-client
                            // loader that has loaded is saved under reqKey and notified at once.
                            if (bestLoader.isClientBidding()) {
                                if (!bestLoader.loadSucceeded) {
                                    notified = true;
                                    delayedLoader = bestLoader;
                                    AdLoader finalBestLoader = bestLoader;
                                    mainHandler.postDelayed(() -> startLoading(finalBestLoader), timeoutMillis);
                                    ((BiddingAdLoader) bestLoader).reportAndFinish();
                                }
                            } else if (bestLoader.loadSucceeded) {
                                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                                saveLoader(reqKey, bestLoader);
                                notifyLoaded(bestLoader);
                            }
                        }
                        // In either case currentLoader then leaves its chain and leads this one.
                        if (currentLoader != null) {
                            AdChainNode chain = currentLoader.getChain();
                            if (chain != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeAndRecord(currentLoader, false);
                            }
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    // With a delegate competitor kept, or in a fallback full refresh, the best
                    // leads without a price check against currentLoader.
                    if (hasDelayedIfBetter) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    }
                    if (fullRefresh && fallbackEnabled) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    }
                    // The competitor is selectedLoader when it started, succeeded and is priced
                    // above the walk result, or when there is no walk result. Otherwise it is the
                    // walk result. Example: selected loaded at 6.0 with a walk result of 4.0 gives
                    // selected. A walk result of 7.0 gives the walk result.
                    AdLoader target = findBestLoader(bestLoader);
                    bestLoader.setCompetitorLoader(selectedLoader == null || !selectedLoader.loadStarted || !selectedLoader.loadSucceeded
                            || target != null && !(selectedLoader.getEcpm() > target.getEcpm()) ? target : selectedLoader);
                    if (bestLoader.isBiddingType() && bestLoader.isClientBidding()) {
                        cacheNeedsUpdate = true;
                    }
                    moveToHead(bestLoader);
                }
            }
        } else {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            // With no usable best and fallbackEnabled, the fallback load runs and publishes by
            // itself. Otherwise currentLoader is kept as the result.
            if (fallbackEnabled) {
                loadAd();
                long costTime2 = System.currentTimeMillis() - startTime;
                if (costTime2 > 1713165074960L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey, bidEnabled);
            loaded = true;
            if (currentLoader != null) {
                AdChainNode chain = currentLoader.getChain();
                if (chain != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeAndRecord(currentLoader, false);
                }
            }
            moveToHead(currentLoader);
        }
        // Losers are released against the head before any bidder is contacted. This happens only
        // once per chain.
        releaseLoaders();
        if (cacheNeedsUpdate) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            // getNextLoader is null until loaded is set. The warning fires only when that is why
            // nothing was found.
            AdLoader nextLoader = getNextLoader();
            if (nextLoader == null) {
                if (!loaded) {
                    LogUtil.warn(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                nextLoader.onSelected();
            }
            // A client bidder that has not loaded is kept as cachedLoader and asked to report, and
            // the pass returns without publishing. The round is then finished by whichever comes
            // first: onLoaderUpdate case 1 or the finishChain timeout.
            if (nextLoader instanceof BiddingAdLoader && nextLoader.isBiddingType() && nextLoader.isClientBidding()) {
                if (!nextLoader.loadSucceeded) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    cachedLoader = nextLoader;
                    notified = true;
                    mainHandler.postDelayed(this::finishChain, timeoutMillis);
                    ((BiddingAdLoader) cachedLoader).reportAndFinish();
                    cachedLoader.statistics.recordTime(SystemClock.uptimeMillis());
                    long costTime2 = System.currentTimeMillis() - startTime;
                    if (costTime2 > 1713165074960L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // Publishing step. The head is paired with currentLoader for bidding types and marked
        // selected, the next request is considered, and tryFill places the head.
        AdLoader bestLoader2 = getBestLoader();
        if (bestLoader2 != null) {
            if (bestLoader2.isBiddingType() || bestLoader2.isServerBidding()) {
                setLoaders(bestLoader2, currentLoader);
            }
            bestLoader2.onSelected();
        }
        loadNext();
        String bestLoaderInfo2 = (bestLoader2 != null)
                ? (StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader2.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader2.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader2.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}))
                : "";
        LogUtil.infoToFile(logTag, tagPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoaderInfo2 , bidEnabled);
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        tryFill(bestLoader2);
        AdLoader bestLoader3 = getBestLoader();
        String bestLoaderInfo3 = (bestLoader3 != null)
                ? (StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader3.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader3.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader3.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}))
                : "";

        LogUtil.infoToFile(logTag, tagPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoaderInfo3 , bidEnabled);
        // Listeners are told on the UI thread. notified makes later passes take the short check at
        // the top.
        HandlerUtils.runOnUi(this::notifyLoadSuccess);
        notified = true;
        if (adRequest != null) {
            adRequest.reportAdEvent(reqKey);
        }
        long costTime3 = System.currentTimeMillis() - startTime;
        if (costTime3 > 1713165074960L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把加载器延迟投递给消息处理器
     */
    private void postLoaderMessage(AdLoader loader) {
        long l = System.currentTimeMillis();
        // The message carries the loader as obj, so handleLoaderResult can remove exactly this
        // loader's pending message. After loadDelay, messageHandler marks the loader TRUE in
        // loaderStates.
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, loadDelay);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074959L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 准备完毕 开始加载广告
     */
    private void dispatchLoad() {

        // Asynchronous selection pass, run on the main thread by scheduleUpdate. Unlike
        // runAdCycle, without a full refresh it waits for a bid price before using the chain's
        // best. It ends in requestAd, which publishes the head.
        long l = System.currentTimeMillis();
        // Once requestAd or loadAd has published, later passes only report the event.
        // onLoaderReady clears adReady for a new round.
        if (adReady) {//数量已满
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdRequest() != null) {
                getAdRequest().reportAdEvent(reqKey);
            }

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713165074960L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Without fallback, a pass only runs once the chain has cycled.
        if (!allowFallback && !checkCycle()) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713165074960L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //最佳缓存广告
        AdLoader appropriateAd = selectBestLoader2();
        //最佳显示广告
        AdLoader bestLoader = selectBestLoader();
        // appropriateAd may be a cached ad that has not finished, while bestLoader is only a
        // finished, successful one. The first is weighed against currentLoader under a full
        // refresh, and the second is what gets placed.
        if (bestLoader == null) {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }

        boolean useBest;
        boolean keepCurrent;
        if (!this.fullRefresh) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            //价格达到门槛才使用最佳广告
            double ecpm;
            // Example: bestPrice 2.5 with a best of 3.0 uses the best. A best of 2.0, or bestPrice
            // still -1 because no bid event came, returns and leaves it to setBidPrice.
            if (this.bestPrice >= 0.0 && bestLoader != null && (ecpm = bestLoader.getEcpm()) >= this.bestPrice) {
                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                useBest = true;
            } else {
                useBest = false;
            }
            if (!useBest) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713165074960L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            keepCurrent = false;
        } else {
            // Under a full refresh, currentLoader is kept when it outprices the best usable ad and
            // fallback is off. Example: current 4.0 against an appropriate ad at 3.0 keeps
            // current.
            boolean hasAppropriateAd = appropriateAd != null;
            keepCurrent = hasAppropriateAd && !this.fallbackEnabled
                    && this.currentLoader.getEcpm() > appropriateAd.getEcpm();
            if (keepCurrent) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appropriateAd.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            } else if (!hasAppropriateAd) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            useBest = false;
        }
        if (keepCurrent) {
            //当前广告价格更高, 继续使用当前广告
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appropriateAd.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            this.loaded = true;
            AdChainNode adChainNode = this.currentLoader.getChain();
            if (adChainNode != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adChainNode.removeAndRecord(this.currentLoader, false);
            }
            moveToHead(this.currentLoader);
        } else if (useBest) {
            // A cacheable ad taken from cache marks the chain so the tail of the pass records it
            // as cachedLoader.
            if (bestLoader.isCacheable() && bestLoader.isFromCache()) {
                this.cacheNeedsUpdate = true;
            }
            moveToHead(bestLoader);
        } else {
            // This branch is only reached under a full refresh without keepCurrent, because
            // without a full refresh the pass either returned or took useBest. The fullRefresh
            // test below therefore comes down to fallbackEnabled. A chain that is not ready yet
            // waits here unless fallback is allowed.
            if (!isChainReady() && !this.allowFallback) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713165074960L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (bestLoader != null) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                if (this.fullRefresh && this.fallbackEnabled) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    if (bestLoader.isCacheable() && bestLoader.isFromCache()) {
                        this.cacheNeedsUpdate = true;
                    }
                    moveToHead(bestLoader);
                } else {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), bidEnabled);
                    // A best at or above currentLoader leads. Otherwise currentLoader is pulled
                    // from its chain and leads this one.
                    if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        if (bestLoader.isCacheable() && bestLoader.isFromCache()) {
                            this.cacheNeedsUpdate = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        this.loaded = true;
                        AdLoader currentLoader = this.currentLoader;
                        if (currentLoader != null) {
                            AdChainNode adChainNode = currentLoader.getChain();
                            if (adChainNode != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adChainNode.removeAndRecord(this.currentLoader, false);
                            }
                        }
                        moveToHead(this.currentLoader);
                    }
                }
            } else {
                //当前无可用广告
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                // With no finished loader and fallbackEnabled, the fallback load runs and
                // publishes. Otherwise currentLoader is kept.
                if (fallbackEnabled) {
                    loadAd();
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1713165074960L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posKey, bidEnabled);
                this.loaded = true;
                AdLoader currentLoader = this.currentLoader;
                if (currentLoader != null) {
                    AdChainNode adChainNode = currentLoader.getChain();
                    if (adChainNode != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adChainNode.removeAndRecord(this.currentLoader, false);
                    }
                }
                moveToHead(this.currentLoader);
            }
        }

        // loaded follows whether a finished best exists, which getNextLoader needs. A cached
        // bidder found first is recorded as cachedLoader before requestAd publishes.
        if (this.cacheNeedsUpdate) {
            this.loaded = selectBestLoader() != null;
            AdLoader next = getNextLoader();
            if (next instanceof BiddingAdLoader && next.isCacheable() && next.isFromCache()) {
                this.cachedLoader = next;
            }
        }
        requestAd();

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074960L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 标记广告链已完成，并处理该广告元素。
     *
     * @param loader 广告元素
     */
    private void setStateSuccess(AdLoader loader) {
        // 获取当前时间戳
        long startTime = System.currentTimeMillis();
        // Same steps as finishChain, but the given loader is the one discarded instead of
        // cachedLoader.
        isFinished = true;
        // 记录日志
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        onLoaderReady(loader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074960L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void activateLoader(AdLoader adLoader) {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // processLoader calls this before the loader's result is handled, and onLoaderAdded calls
        // it after.
        adLoader.setActive(true);
        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074958L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadFailed() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // Run on the UI thread by loadAd when nothing could be placed. Both the request log and
        // the dispatcher are optional.
        if (adRequest != null) {
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 记录日志
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载失败
        if (dispatcher != null) {
            // 通知加载失败
            dispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074960L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadSuccess() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // Run on the UI thread at the end of runAdCycle. The request log gets the head's details
        // only when both the request and a head exist, but the dispatcher is told even without a
        // head.
        AdLoader bestLoader = getBestLoader();
        if (adRequest != null && bestLoader != null) {
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getPlacementName());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSourceType());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.isReady());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
        }
        // 记录日志
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((bestLoader != null) ? bestLoader.getDescription() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载成功
        if (dispatcher != null) {
            // 通知加载成功
            dispatcher.onAdLoaded();

        }

        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074960L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshState() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Async counterpart of loadNext's checks. A new request goes out only when the chain is
        // done (fallback or ready) and no other source can still serve. That means no delegate, a
        // full refresh without a source, or a source that has cycled or was destroyed.
        boolean needsRefresh = allowFallback || isChainReady();

        // 没有委托的广告链
        boolean isChainOrSourceNull = delegate == null;

        // 全量刷新且广告源为空
        boolean isSourceNull = fullRefresh && adSource == null;

        // 广告源存在，且已循环或已跳过
        boolean isChainSkipped = adSource != null && (adSource.checkCycle() || adSource.destroyed);

        boolean needsRefresh2 = isChainOrSourceNull || isSourceNull || isChainSkipped;

        LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsRefresh + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsRefresh2);
        if (needsRefresh && needsRefresh2) {
            // 开始请求广告
            getAdRequest().processAdRequest(placeId);
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074959L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a new round. The given loader, if any, is discarded, and adReady and loaded are
     * cleared so later passes run in full. isLoadingInProgress makes runAdCycle skip choosing a
     * chain loader. A pass is then scheduled on the path that matches isAsync.
     */
    private void onLoaderReady(AdLoader adLoader) {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // 如果元素存在
        if (adLoader != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 释放元素
            discardLoader(adLoader);
        }
        adReady = false;
        loaded = false;
        isLoadingInProgress = true;

        if (isAsync) {
            scheduleUpdate();
        } else {
            scheduleRefresh();
        }
        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074959L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 链内的元素是否都已加载完成且都未成功。
     */
    private boolean hasValidChain() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // 从链头开始遍历
        AdLoader adLoader = headLoader;
        // 最多检查 25 个元素
        int remainingRetries = MAX_CHAIN_SIZE;
        // Any unfinished or successful loader answers false at once, and an empty chain answers
        // true. After 25 finished, failed loaders the walk stops and answers true without checking
        // the rest, logging a stack trace. Example: a chain of 30 failed loaders reaches zero at
        // the 25th.
        while (adLoader != null && remainingRetries > 0) {
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    // 打印函数执行时间
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1713165074959L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                remainingRetries--;
                adLoader = adLoader.getNext();
            } else {
                // 打印函数执行时间
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713165074959L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (remainingRetries == 0) {
            if (LogUtil.isEnabled()) {
                // 记录日志
                LogUtil.debug(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074959L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Run on the UI thread by loadAd with the loader it found, whose description is read, so the
     * loader must be non-null.
     */
    private void notifyLoadedFromLoader(AdLoader bestLoader) {
        long startTime = System.currentTimeMillis();
        // 记录日志
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载成功
        if (dispatcher != null) {
            // 通知加载成功
            dispatcher.onAdLoaded();
        }
        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074960L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleEvent(EventParams params) {
        long startTime = System.currentTimeMillis();
        // Runs on the UI thread, posted by update for the bid price event. Only the amount is
        // used.
        setBidPrice(params.amount);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074959L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadSuccess() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // Run on the UI thread by requestAd. It logs and notifies the same way notifyLoadSuccess
        // does for runAdCycle.
        AdLoader bestLoader = getBestLoader();
        if (adRequest != null && bestLoader != null) {
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getPlacementName());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSourceType());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.isReady());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
        }
        // 记录日志
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((bestLoader != null) ? bestLoader.getDescription() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载成功
        if (dispatcher != null) {
            // 通知加载成功
            dispatcher.onAdLoaded();

        }

        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074960L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放除目标元素外其它元素的资源，之后清理元素并把目标元素移至头部。只执行一次。
     */
    private void releaseLoaders() {
        long startTime = System.currentTimeMillis();
        // isReleased is only set after a full release. The two early returns below, for an empty
        // chain and for nothing loaded yet, therefore let a later call try again.
        if (isReleased) {
            // 打印函数执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713165074959L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            // 打印函数执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713165074959L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = getNextLoader();
        if (adLoader == null) {
            // 打印函数执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713165074959L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 遍历元素
        AdLoader loader = headLoader;
        // Every other loader holding a resource is released against the winner if hasEcpm is true,
        // or if it finished successfully without one. Loaders with neither keep their resource.
        while (loader != null) {
            // 如果元素不是目标元素
            if (loader != adLoader) {
                // 元素是否存在有效资源
                if (loader.hasResource()) {
                    // 元素如果有可用价格
                    if (loader.hasEcpm()) {
                        loader.release(adLoader);
                    } else if (loader.loadFinished) {
                        // 已加载完成且加载成功
                        if (loader.loadSucceeded) {
                            loader.release(adLoader);
                        }
                    }
                }
            }
            loader = loader.getNext();
        }
        // 清理元素
        clear(false);
        // 将目标元素转移至头部
        moveToHead(adLoader);
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置释放状态
        isReleased = true;

        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074959L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void requestAd() {
        final long t1 = System.currentTimeMillis();
        // Publishing step of dispatchLoad and setBidPrice. The head is paired with currentLoader
        // when pairing is forced or enabled and marked selected, the next request is considered,
        // and tryFill places the head.
        final AdLoader bestOne = getBestLoader();
        if (bestOne != null) {
            if (bestOne.isPairingForced() || bestOne.isPairingEnabled()) {
                setLoaders(bestOne, currentLoader);
            }
            bestOne.markSelected();
        }

        {
            String realPositionLog = bestOne != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOne.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOne.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOne.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + realPositionLog, bidEnabled);
        }
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

        loadNext();
        tryFill(bestOne);

        final AdLoader bestLoader = getBestLoader();
        String realDataLog = bestLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + realDataLog, bidEnabled);
        // Listeners are told on the UI thread. adReady then makes later dispatchLoad passes and
        // bid events return early until onLoaderReady starts a new round.
        HandlerUtils.runOnUi(this::reportLoadSuccess);
        //可用
        adReady = true;
        if (adRequest != null) {
            adRequest.reportAdEvent(reqKey);
        }

        final AdLoader realBestLoader = getBestLoader();
        String bestDescription = realBestLoader != null ? realBestLoader.getDescription() : "";
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestDescription + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applySource(AdLoadController adResult) {
        final long t1 = System.currentTimeMillis();
        //数据源切换
        adSource = adResult;
        fullRefresh = true;


        //填充loader; 如果数据是null，则走兜底
        if (adResult == null) {
            fallbackEnabled = true;
        } else {
            currentLoader = adResult.getBestLoader();
            fallbackEnabled = currentLoader == null;
        }


        // A pass is scheduled only if the chain has already cycled or fallback is allowed.
        // Otherwise a later loader result schedules it.
        if (checkCycle() || allowFallback) {
            //是否是异步
            if (isAsync) {
                scheduleUpdate();
            } else {
                scheduleRefresh();
            }
        } else {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the highest price among usable loaders. Unlike selectBestLoader it includes cached
     * ads that have not finished, and it has no 25-loader cap. Loaders without a price are never
     * chosen, and ties keep the earlier loader. Example: prices 3.0, 5.0, 5.0 give the first 5.0.
     */
    private AdLoader selectBestLoader2() {
        final long t1 = System.currentTimeMillis();
        AdLoader root = headLoader;
        if (root == null) {
            final long cost = System.currentTimeMillis() - t1;
            if (cost > 1713165074959L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        AdLoader current = root;
        while (current != null) {
            //是否可用
            final boolean usable = isLoaderUsable(current);
            if (usable) {
                //是否需要保留：只保留有价格且价格最高的loader
                boolean under;
                // best is only ever set to a priced loader, so once it exists its price can be
                // unboxed for the compare.
                if (best == null && current.ecpm != null) {
                    under = true;
                } else {
                    under = current.ecpm != null && current.ecpm > best.ecpm;
                }
                if (under) {
                    best = current;
                }
            }
            //重新指向索引到下一个loader
            current = current.getNext();
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Stores the winning bid price for dispatchLoad's threshold. Then, if nothing is published
     * yet, fallback is off and the chain is ready, the chain's best is loaded when its price is at
     * least the bid. Example: a bid of 2.0 with a best of 2.5 moves the best to the head and
     * publishes. A bid of 3.0, or a negative one, goes no further.
     */
    private void setBidPrice(double bidPrice) {
        final long t1 = System.currentTimeMillis();
        //保存最佳价格
        bestPrice = bidPrice;
        //1. 最佳的已填充
        if (adReady) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long cost = System.currentTimeMillis() - t1;
            if (cost > 1713165074959L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allowFallback) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long cost = System.currentTimeMillis() - t1;
            if (cost > 1713165074959L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        {
            if (!isChainReady()) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long cost = System.currentTimeMillis() - t1;
                if (cost > 1713165074959L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        //3.选择最优的进行广告加载
        final AdLoader best = selectBestLoader();
        if (best != null) {
            //缓存的（渠道）价格是否不低于竞胜价
            if (bidPrice <= best.getEcpm() && bidPrice >= 0) {
                //竞胜价加载
                LogUtil.debugSegmented(logTag,
                        tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                //切换loader到最顶部
                moveToHead(best);
                //进行广告请求
                requestAd();
            } else {
                //不加载竞胜价
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //静态访问loader状态表
    public static Map getLoaderFlags(AbstractAdLoadChain chain) {
        // Returns the live map, not a copy, so callers see and can change the set-aside state that
        // isChainReady and handleLoaderResult read.
        final long t1 = System.currentTimeMillis();
        Map<AdLoader, Boolean> loaderFlags = chain.loaderStates;
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074960L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderFlags;
    }


    private void appendDetail(final AdLoadController result) {
        final long t1 = System.currentTimeMillis();

        StringBuffer otherDetail;
        final StringBuffer logBuffer;
        {
            // A null controller, or one whose buffer is null, adds nothing. Otherwise its buffer
            // is copied into this chain's log between two markers.
            if (result != null) {
                otherDetail = result.getLogBuffer();
                logBuffer = otherDetail;
            } else {
                otherDetail = null;
                logBuffer = otherDetail;
            }
        }
        if (logBuffer != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            this.logBuffer.append(otherDetail);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 广告已填充
     */
    private void notifyAdLoaded() {
        final long t1 = System.currentTimeMillis();
        // Run on the UI thread by onLoaderUpdate when cachedLoader answers qualified. The log line
        // and the dispatcher call happen only when there is a dispatcher.
        if (adRequest != null) {
            final AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getPlacementId());

                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.isReady());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
            }
        }
        if (dispatcher != null) {

            final AdLoader bestLoader = getBestLoader();
            String dataLog = bestLoader != null ? bestLoader.getDescription() : "";

            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + dataLog + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

            dispatcher.onAdLoaded();
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Must be set through setCallback before results, onStart or getAdInfo arrive, since those
     * call it without a null check.
     */
    private AdLoadCallback callback;

    /**
     * Result handler of the async path, used for each loader event when isAsync. It can end an
     * error-flagged loader, feed statistics under fallback, set a bidder aside for loadDelay, or
     * reorder the chain and schedule dispatchLoad once the chain is ready. An exhausted chain is
     * reported through callback.
     */
    public void handleLoaderResult(AdLoader parseLoader) {
        long begin = System.currentTimeMillis();
        if (this.isEmpty()) {
            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null when the loader was never set aside, FALSE while its loadDelay runs, and TRUE after
        // it ran out.
        Boolean success = loaderStates.get(parseLoader);

        if (parseLoader.fallbackNetworkError) {
            boolean allowFinishSafety = false;

            // An error-flagged loader is ended here in two cases. One is a successful load whose
            // set-aside time ran out. The other is a bidder under fallback. It is discarded, saved
            // back under reqKey, and the event is reported if the round was already published.
            if (parseLoader.isLoadSuccess() && Boolean.TRUE.equals(success)) {
                loaderStates.remove(parseLoader);
                allowFinishSafety = true;
            } else if (parseLoader.isBidding() || parseLoader.isServerBidding()) {
                if (allowFallback) {
                    allowFinishSafety = true;
                }
            }

            if (allowFinishSafety) {
                LogUtil.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseLoader.getPositionId());
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(parseLoader);
                saveLoader(reqKey, parseLoader);

                if (adReady) {
                    if (null != adRequest) {
                        adRequest.reportAdEvent(reqKey);
                    }
                }

                long usedTime = System.currentTimeMillis() - begin;
                if (usedTime > 1713165074959L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Under fallback a result is not ranked. A successful, reportable loader that was never
        // set aside gets its end and success times stamped and event 500 logged, and checkAndFail
        // decides what follows.
        if (allowFallback) {
            if (parseLoader.isLoadSuccess() && parseLoader.shouldReport() && !loaderStates.containsKey(parseLoader)) {
                long start = SystemClock.uptimeMillis();
                parseLoader.getStatistics().setLoadEndTime(start);
                if (parseLoader.isLoadSuccess()) {
                    parseLoader.getStatistics().setSuccessTime(start);
                }
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                EventReporter5.logEvent(parseLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            }

            checkAndFail();

            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // In closed mode, a bidder below the floor gets fallbackTag, its error flag cleared and
        // its success field set. adRequest must be set here, and a closed request needs a floor
        // because the Double is unboxed for the compare.
        if (adRequest.isClosedSet() && parseLoader.isBidding()) {
            Double bidLimitEcpm = adRequest.getBidLimitEcpm();
            // 低于限价的竞价结果
            if (parseLoader.getEcpm() < bidLimitEcpm) {
                parseLoader.fallbackTag = true;
                parseLoader.fallbackNetworkError = false;
                parseLoader.isLoadSuccess = true;
            }
        }

        // A cycled chain cancels every pending timeout post and tells the callback before the
        // result is handled further.
        if (this.checkCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            callback.onChainLooped();
        }

        // A bidder meeting these flags that has not been set aside yet is set aside now. It is
        // recorded FALSE, given loadDelay before messageHandler marks it TRUE, asked to report,
        // and its bid request time is stamped. Nothing else happens in this call.
        if (!loaderStates.containsKey(parseLoader) && (parseLoader instanceof BiddingAdLoader) && parseLoader.isBidding() && parseLoader.isLoadSuccess() && !parseLoader.fallbackNetworkError && !parseLoader.isLoadSuccess) {
            loaderStates.put(parseLoader, Boolean.FALSE);
            postLoaderMessage(parseLoader);
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + parseLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) parseLoader).reportAndFinish();
            parseLoader.bidStatistics.setBidRequestTime(SystemClock.uptimeMillis());

            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + parseLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any other result ends the loader's set-aside wait, so its pending message and state
        // entry are dropped.
        messageHandler.removeMessages(1, parseLoader);
        loaderStates.remove(parseLoader);

        if (this.isLoaderUsable(parseLoader)) {

            // An error-flagged usable loader is notified, then taken out, saved under reqKey and
            // appended to the chain again.
            if (parseLoader.fallbackNetworkError) {
                notifyLoaded(parseLoader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeAndRecord(parseLoader, false);
                saveLoader(reqKey, parseLoader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(parseLoader);
            }

            AdLoader bestLoader = selectBestLoader();
            if (bestLoader != null) {
                bestLoader.setChain(this);
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), bidEnabled);
                // The best finished loader is moved to the head only while nothing is published,
                // so the order behind a live ad is left alone.
                if (!adReady) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndRecord(bestLoader, false);
                    moveToHead(bestLoader);
                }
            }

            // Once every loader is done, the timeouts are cancelled and dispatchLoad is scheduled.
            // Until then a result only reorders the chain.
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    LogUtil.infoToFile(logTag, tagPrefix + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getStatistics().getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadTime(), bidEnabled);
                }
                scheduleUpdate();
            } else {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            }

            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An unusable result can still settle the round when the chain is ready and some loader
        // has finished successfully.
        if (isChainReady() && (selectBestLoader() != null)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleUpdate();
            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When every loader has finished and failed, the timeouts are cancelled and the callback
        // is told that the chain is exhausted.
        if (this.hasValidChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            callback.onChainExhausted();
        }

        long usedTime = System.currentTimeMillis() - begin;
        if (usedTime > 1713165074959L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a new ad request goes out for placeId. Async chains defer to refreshState.
     * Sync chains need either a full refresh whose source was destroyed or has cycled, or, without
     * a source, a full refresh or fallback. After that the chain must have cycled or allow
     * fallback.
     */
    @Override
    public void loadNext() {
        long begin = System.currentTimeMillis();
        if (isAsync) {
            refreshState();
            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdChainNode source = this.adSource;
        if (source != null) {
            if (!fullRefresh) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long usedTime = System.currentTimeMillis() - begin;
                if (usedTime > 1713165074959L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!source.destroyed && !source.checkCycle()) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long usedTime = System.currentTimeMillis() - begin;
                if (usedTime > 1713165074959L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!fullRefresh && !allowFallback) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When a bidder was kept, a published head means a request goes out at once. Otherwise the
        // request waits unless a reload is in progress.
        if (cacheNeedsUpdate) {
            if (adReady && (getBestLoader() != null)) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdRequest().processAdRequest(placeId);

                long usedTime = System.currentTimeMillis() - begin;
                if (usedTime > 1713165074959L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!isLoadingInProgress) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long usedTime = System.currentTimeMillis() - begin;
                if (usedTime > 1713165074959L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!allowFallback && !checkCycle()) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdRequest().processAdRequest(placeId);

        long usedTime = System.currentTimeMillis() - begin;
        if (usedTime > 1713165074959L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程执行 dispatchLoad
     */
    public void scheduleUpdate() {
        long begin = System.currentTimeMillis();
        // dispatchLoad runs on the main thread, the same thread that runs mainHandler's and
        // messageHandler's callbacks.
        HandlerUtils.runOnUiThread(() -> dispatchLoad(), false);
        long usedTime = System.currentTimeMillis() - begin;
        if (usedTime > 1713165074958L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNext(AdChainNode next) {
        long $startTime = System.currentTimeMillis();
        // The next node becomes delegate, whose held loaders runAdCycle compares against. This
        // chain observes it so that its events reach update. next must be non-null.
        delegate = next;
        next.addObserver(this);
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    public void loadAd() {
        long $startTime = System.currentTimeMillis();
        // Fallback load. The request check runs, tryFill places with no chosen loader, and the
        // outcome goes to listeners on the UI thread. adReady is set in both outcomes, so later
        // dispatchLoad passes and bid events return early.
        loadNext();
        tryFill(null);
        final AdLoader firstLoader = getBestLoader();
        if (firstLoader != null) {
            loadStarted = true;
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}), bidEnabled);
            HandlerUtils.runOnUi(() -> notifyLoadedFromLoader(firstLoader));
        } else {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}) + posKey, bidEnabled);
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}), bidEnabled);
            HandlerUtils.runOnUi(this::notifyLoadFailed);
        }
        adReady = true;
        if (adRequest != null) {
            adRequest.reportAdEvent(reqKey);
        }
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    public boolean hasAvailableAd() {
        long $startTime = System.currentTimeMillis();
        // onLoaderUpdate case 5 uses this to settle a cycled chain that holds a loaded ad.
        final boolean $result = findReadyLoader() != null;
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return $result;
    }

    @Override
    public void onStart() {
        long $startTime = System.currentTimeMillis();
        // Called by onLoaderUpdate after an exhausted chain is cleared. callback must be set.
        callback.onChainStart();
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074958L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the highest price among loaders that are usable and also finished and successful, so
     * cached ads still loading are left out. At most 25 loaders are checked, unpriced ones are
     * skipped and ties keep the earlier loader. Example: A 2.0 loaded, B 4.0 loading and C 3.0
     * loaded gives C.
     */
    public AdLoader selectBestLoader() {
        long $startTime = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        if (candidate == null) {
            long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
            return null;
        }

        AdLoader bestLoader = null;
        // Walks at most 25 loaders so a broken chain cannot loop forever
        int safetyCounter = MAX_CHAIN_SIZE;

        while (candidate != null && safetyCounter > 0) {
            if (isLoaderUsable(candidate) && candidate.loadFinished && candidate.loadSucceeded) {
                if (bestLoader == null && candidate.ecpm != null) {
                    bestLoader = candidate;
                } else if (candidate.ecpm != null && candidate.ecpm > bestLoader.ecpm) {
                    bestLoader = candidate;
                }
            }
            candidate = candidate.getNext();
            safetyCounter--;
        }

        if (safetyCounter == 0 && LogUtil.isEnabled())
            LogUtil.debug(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}), new Throwable());
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return bestLoader;
    }

    public AdLoader getNextLoader() {
        long $startTime = System.currentTimeMillis();
        // Null until a pass has set loaded, so releaseLoaders and the cacheNeedsUpdate steps find
        // nothing before then.
        if (!loaded || headLoader == null) {
            long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
            return null;
        }
        final AdLoader $result = headLoader.findFirstLoaded();
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return $result;
    }

    public AdChainNode getNext() {
        long $startTime = System.currentTimeMillis();
        final AdChainNode $result = delegate;
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return $result;
    }

    public void setCallback(AdLoadCallback callback) {
        long $startTime = System.currentTimeMillis();
        this.callback = callback;
        // inited is true only when the callback is a controller or a request manager.
        inited = (callback instanceof AdLoadController) || (callback instanceof AdRequestManager);
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074958L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    public void processLoader(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        // Under fallback the price is zeroed before the result is handled, and the status is set
        // to 2 after it.
        if (allowFallback) {
            loader.setEcpm(0.0d);
        }
        loader.markSelected();
        activateLoader(loader);
        if (isAsync) {
            handleLoaderResult(loader);
        } else {
            onLoaderUpdate(loader);
        }
        if (allowFallback) {
            loader.setStatus(2);
        }
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    /**
     * Answers only once the chain is loaded. A non-empty chain answers from its head. An empty one
     * polls a loader, but only when isLast, moves it to the head and returns the head's best.
     * Every other case gives null.
     */
    @Override
    public AdLoader findBest(boolean isLast) {
        long $startTime = System.currentTimeMillis();
        if (loaded) {
            AdLoader head = headLoader;
            if (head != null) {
                final AdLoader $result = head.findBestLoaded();
                long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
                return $result;
            }
            if (!isLast) {
                long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
                return null;
            }
            AdLoader candidate = pollLoaderNoFallback(false);
            if (candidate != null) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}) + candidate.getPositionId(), bidEnabled);
                moveToHead(candidate);
                AdLoader $result = getBestLoader();
                long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
                return $result;
            }
        }

        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * True when each loader has finished, or is a cached ad whose set-aside time ran out (TRUE in
     * loaderStates). The first other loader answers false. An empty chain answers true, and past
     * 25 loaders the walk stops and answers true.
     */
    public boolean isChainReady() {
        long $startTime = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        // Walks at most 25 loaders so a broken chain cannot loop forever
        int guard = MAX_CHAIN_SIZE;
        while (candidate != null && guard > 0) {
            Boolean stateFlag = loaderStates.get(candidate);
            boolean positiveState = candidate.isFromCache() && Boolean.TRUE.equals(stateFlag);
            if (candidate.loadFinished || positiveState) {
                candidate = candidate.getNext();
                guard--;
                continue;
            }

            long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
            return false;
        }

        if (guard == 0 && LogUtil.isEnabled())
            LogUtil.debug(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}), new Throwable());
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return true;
    }

    public boolean isLoaderUsable(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        // A cached, unexpired, unused ad counts as usable even before it finishes. Any other
        // loader needs a finished, successful load.
        if (loader.isCacheable() && loader.isFromCache() && !loader.isExpired() && !loader.isUsed()) {
            long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
            return true;
        }

        final boolean $result = loader.loadFinished && loader.loadSucceeded;
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return $result;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onLoaderAdded(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        // The event goes to the handler for the current path. loadNext follows unless fallback is
        // allowed without a full refresh, and the loader is activated only after its result is
        // handled.
        LogUtil.infoToFile(logTag, String.format(StringDecoder.get(new byte[]{}, new byte[]{}), tagPrefix, loader.getPriority(), loader.ecpm, loader.getPositionId(), loader.getSource().getPlacementId()), bidEnabled);
        logBuffer.append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.get(new byte[]{}, new byte[]{}));
        if (isAsync) {
            handleLoaderResult(loader);
        } else {
            onLoaderUpdate(loader);
        }
        if (!allowFallback || fullRefresh) {
            loadNext();
        }
        activateLoader(loader);
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void cancel() {
        long $startTime = System.currentTimeMillis();
        // This node is cancelled, then the delegate, and then every pending post on both handlers
        // is dropped, so no timeout or set-aside mark fires afterwards.
        super.cancel();
        if (delegate != null) {
            delegate.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        // Same steps as onLoaderAdded, except that the loader is not activated.
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.get(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.get(new byte[]{}, new byte[]{}), bidEnabled);
        logBuffer.append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.get(new byte[]{}, new byte[]{}));
        if (isAsync) {
            handleLoaderResult(loader);
        } else {
            onLoaderUpdate(loader);
        }
        if (!allowFallback || fullRefresh) {
            loadNext();
        }
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    /**
     * Result handler of the sync path. The six cases are tried in order, and each ends the call
     * when it applies. The exception is case 1: an unqualified or unfinished cachedLoader falls
     * through to the later cases.
     */
    public void onLoaderUpdate(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();


        // Nothing is left to do once every loader has finished without success.
        if (isChainIdle()) {
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1713165074959L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Case 1: Cached loader updated
        if (cachedLoader != null && adLoader == cachedLoader) {

            // A late answer after finishChain is kept in loaderList only if it loaded and
            // qualified. getAdInfo clears that list in the next round.
            if (isFinished) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

                if (adLoader.isLoadFinished() && adLoader.isLoadSuccess() && adLoader.qualified) {
                    loaderList.add(adLoader);
                }

                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1713165074959L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (adLoader.isLoadFinished() && adLoader.isLoadSuccess()) {
                // The finishChain timeout is cancelled. A qualified answer is published with
                // currentLoader as its pair, while an unqualified one restarts the round through
                // onLoaderReady.
                mainHandler.removeCallbacksAndMessages(null);

                if (adLoader.qualified) {
                    // Success
                    notifyLoaded(adLoader);
                    setLoaders(adLoader, this.currentLoader);
                    AdLoader currentBestAdLoader = getBestLoader();
                    String logMsg = "";
                    if (currentBestAdLoader != null) {
                        logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestAdLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg, bidEnabled);
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

                    tryFill(currentBestAdLoader);
                    currentBestAdLoader = getBestLoader();
                    if (currentBestAdLoader != null) {
                        logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestAdLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        logMsg = "";
                    }
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg, bidEnabled);
                    HandlerUtils.runOnUi(this::notifyAdLoaded);
                    this.adReady = true;
                    if (this.adRequest != null) {
                        this.adRequest.reportAdEvent(this.reqKey);
                    }
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1713165074959L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getPositionId());
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getPositionId(), bidEnabled);
                    onLoaderReady(this.cachedLoader);
                }
            }
        }

        // Case 2: Delayed loader updated
        if (delayedLoader != null && adLoader == delayedLoader) {
            // A qualified answer cancels the startLoading timeout and saves the bidder back under
            // reqKey. An unqualified one leaves the timeout to end the round.
            if (adLoader.qualified) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(reqKey, adLoader);
                delayedLoader = null;
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            } else {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1713165074959L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Case 3: Fallback chain handling
        if (allowFallback) {
            // Under fallback only statistics are kept: a successful, unused cached ad gets its
            // finish and success times and event 500. checkAndFail runs only under a full refresh.
            if (adLoader.isLoadSuccess() && adLoader.isFromCache() && !adLoader.isUsed()) {
                long currentTime = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(currentTime);

                if (adLoader.isLoadSuccess()) {
                    adLoader.getStatistics().setSuccessTime(currentTime);
                }
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                EventReporter5.logEvent(
                        adLoader.getStatistics(),
                        500,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            }
            if (fullRefresh) {
                checkAndFail();
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1713165074959L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Case 4: Regular loader state handling
        if (isLoaderUsable(adLoader)) {
            // For a usable result, the loader is notified if it qualified, and the best usable
            // loader, cached ones included, moves to the head. Once the chain has cycled, the
            // timeouts are cancelled and runAdCycle is scheduled.
            if (adLoader.qualified) {
                notifyLoaded(adLoader);
            }

            AdLoader topLoader = selectBestLoader2();
            if (topLoader != null) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeAndRecord(topLoader, false);
                moveToHead(topLoader);
            }

            boolean hasRemaining = checkCycle();
            if (hasRemaining) {
                mainHandler.removeCallbacksAndMessages(null);

                if (topLoader != null) {
                    loaded = true;
                    String logMsg = tagPrefix + topLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + topLoader.getSource().getPlacementName();
                    LogUtil.infoToFile(logTag, logMsg, bidEnabled);
                }
                scheduleRefresh();
            } else {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1713165074959L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Case 5: Check if cycle complete with available ad
        boolean checkCycle = checkCycle();
        // An unusable result still settles a cycled chain that holds a loaded ad.
        if (checkCycle && hasAvailableAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleRefresh();
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1713165074959L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Case 6: All loaders failed
        if (hasValidChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            clear(true);
            onStart();
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1713165074959L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Schedule refresh
    public void scheduleRefresh() {
        long startTime = System.currentTimeMillis();

        // runAdCycle is synchronized, so passes queued by several callers never overlap.
        TaskExecutor.execute(this::runAdCycle, false);
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1713165074959L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAdInfo() {
        long startTime = System.currentTimeMillis();

        // Clear list for next round
        loaderList.clear();
        // Starts the round. loaderList is cleared first, and nothing starts if the callback is no
        // longer valid.
        boolean valid = callback.isValid();
        if (!valid) {
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1713165074958L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every loader is started in chain order, with the request told for each one. After that
        // the callback's timeout task is posted for loadTimeout and the slot cache is cleared.
        AdLoader loader = headLoader;
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (isAsync ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String state = loader.isLoading() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoadSuccess() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    loader.isLoadFinished() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getPlacementName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    bidEnabled);

            // Start loading ad
            loader.startLoad();

            getAdRequest().onLoadStart(placeId);
            loader = loader.getNext();
        }
        mainHandler.postDelayed(callback.createTimeoutTask(), loadTimeout);

        new AdSlot3.SlotRefresher(adRequest).clearCache();

        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1713165074958L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Events from the delegate. Only EventParams are handled, and they are told apart by
     * productId. One reschedules a pass and calls loadNext, one adopts the controller it carries,
     * one applies the bid amount on the UI thread, and one reschedules only.
     */
    @Override
    public void update(Observable observable, Object arg) {
        long startMillis = System.currentTimeMillis();
        if(!(arg instanceof EventParams)){
            long spendMillis = System.currentTimeMillis() - startMillis;
            if(spendMillis > 1713165074959L){
                System.out.println(spendMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventParams eventParams = (EventParams) arg;
        String productId = eventParams.productId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isAsync) {
                scheduleUpdate();
            } else {
                scheduleRefresh();
            }
            loadNext();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            AdLoadController extra = eventParams.extra;
            // The controller's log is copied before applySource switches to it.
            appendDetail(extra);
            applySource(extra);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventParams.amount);
            HandlerUtils.runOnUi(() ->
                    handleEvent(eventParams)
            );
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isAsync) {
                scheduleUpdate();
            } else {
                scheduleRefresh();
            }
        }
        long spendMillis = System.currentTimeMillis() - startMillis;
        if(spendMillis > 1713165074959L){
            System.out.println(spendMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs two loaders. It is called with the chosen head and currentLoader, and currentLoader
     * may still be null.
     */
    public abstract void setLoaders(AdLoader firstLoader, AdLoader secondLoader);

    /** The bidder set aside at the floor did not answer within timeoutMillis: the round ends with what it has. */
    private void startLoading(AdLoader loader) {
        // delayedLoader is cleared only while it still holds this loader, so a newer set-aside
        // bidder is kept. The round then ends the same way finishChain ends it.
        if (delayedLoader == loader) {
            delayedLoader = null;
        }
        isFinished = true;
        onLoaderReady(loader);
    }

    /** The first loader of the chain whose ad is loaded and still valid. */
    public AdLoader findReadyLoader() {
        return headLoader == null ? null : headLoader.findFirstLoaded();
    }

    /** Every loader of the chain has finished and none of them got an ad. */
    public boolean isExhausted() {
        return hasValidChain();
    }

    /** The position's give-up time also ends the chain's load (its strategy's timeout task). */
    @Override
    public void setOverTime(int overTime) {
        super.setOverTime(overTime);
        // Only a positive value replaces loadTimeout. Example: 3000 makes the timeout task fire
        // after 3000 ms, while 0 keeps the default.
        if (overTime > 0) {
            loadTimeout = overTime;
        }
    }
}
