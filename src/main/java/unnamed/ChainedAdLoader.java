/*
 * Manages one ad slot's chain of ad loaders and decides which loader's ad is reported and shown.
 * create builds the node and attaches a first loader. onLoaderAdded and onLoaderStart pass loader
 * results to loadInternal, which sets the shared loaded flag and posts a success or failure
 * callback to the dispatcher on the UI thread. canLoad, showAd and findBest all start from
 * getBestLoader() or headLoader; when that loader has expired, they discard it, move a polled
 * replacement to the head and try again. showAd may also swap in a fallback loader, then either
 * shows a fresh copy of the chosen loader or only reports its bid result.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Chain of ad loaders that shows the current best loader and falls back to the next one
 * when it has expired.
 * Extends the {@link AdChainNode}
 */
public class ChainedAdLoader extends AdChainNode {

    /**
     * Constructor
     *
     * @param slot Ad slot configuration
     */
    public ChainedAdLoader(NavItem slot) {
        // posKey and adType are read below right after super(slot), so they hold whatever the
        // parent constructor set for this slot.
        super(slot);
        // str is one of two decoded labels, chosen by AdConfig4.isEnabled(), and becomes the last
        // variable part of tagPrefix.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AdConfig4.isEnabled()) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // tagPrefix is built once and starts every log line of this class; it joins posKey, the
        // slot tag, adType and str, so later changes to those values do not show up in the logs.
        tagPrefix = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(posKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(slot.getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adType)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(str)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
    }

    /**
     * Factory method to create a ChainedAdLoader
     *
     * @param slot   Ad slot configuration
     * @param loader Ad loader for this slot
     * @return The created chain
     */
    public static ChainedAdLoader create(NavItem slot, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // attachLoader is private, so in the shown code this factory is the only place that gives
        // a new chain its first loader, and it does so straight after construction.
        ChainedAdLoader chainedAdLoader = new ChainedAdLoader(slot);
        chainedAdLoader.attachLoader(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedAdLoader;
    }

    /**
     * Handles a loader's result: marks the chain as loaded or not and notifies on the UI thread
     *
     * @param loader 加载器
     */
    private void loadInternal(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // An empty chain returns without notifying anyone and leaves the loaded flag unchanged.
        if (isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // loadSucceeded is tested before loadFinished, so a loader with both flags set counts as a
        // success. A loader with neither flag set, such as one that is still loading, changes
        // nothing and triggers no callback.
        if (loader.loadSucceeded) {
            loaded = true;
            AdLoader bestLoader = getBestLoader();
            // infoStr describes the chain's current best loader, which need not be the loader that
            // just reported, and is empty when no best loader exists.
            String infoStr = bestLoader != null ? new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(bestLoader.getPositionId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(bestLoader.getSourceInfo())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(bestLoader.getEcpm())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString() : "";
            LogUtil.infoToFile(logTag, new StringBuilder()
                    .append(tagPrefix)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(loader.getSourceName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(loader.getSourceInfo())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(loader.getSourceInfo())
                    .toString(), bidEnabled);
            LogUtil.infoToFile(logTag, new StringBuilder()
                    .append(tagPrefix)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(infoStr)
                    .toString(), bidEnabled);

            // loaded is set before the callback is posted, so findBest and showAd already see the
            // chain as loaded even if the UI-thread callback has not run yet.
            HandlerUtils.runOnUi(() -> notifyLoaded());
        } else if (loader.loadFinished) {
            // This branch runs only when the loader finished without success. It clears loaded so
            // that showAd and findBest stop treating the chain as ready.
            loaded = false;
            HandlerUtils.runOnUi(() -> notifyFailed());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notify ad loading failure
     */
    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        // With no dispatcher attached the failure is dropped silently; the decoded string is the
        // message passed to onAdFailed.
        if (dispatcher != null) {
            dispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notify ad load success
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        // The success is logged before the dispatcher check, so it reaches the log file even when
        // no dispatcher is attached.
        LogUtil.infoToFile(logTag, new StringBuilder()
                .append(tagPrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString(), bidEnabled);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reload the current head loader
     */
    private void reloadCurrent() {
        long startTime = System.currentTimeMillis();
        // Feeds the current head back through onLoaderAdded and loadInternal, so the head loader's
        // present state is reported again. A null head stops at the null check in onLoaderAdded.
        onLoaderAdded(headLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attach the ad loader to the chain
     *
     * @param loader 广告
     */
    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Head and tail point to the same loader, so right after attaching, the chain holds just
        // this loader.
        headLoader = loader;
        tailLoader = loader;
        // A loader that already belongs to a ChainedAdLoader keeps its existing chain, even if
        // that is a different instance. Any other loader is passed through discardLoader, then
        // head and tail are assigned again so the chain still holds it whatever discardLoader
        // changed, and the loader's chain is pointed at this node.
        if (loader.getChain() == null || !(loader.getChain() instanceof ChainedAdLoader)) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setChain(this);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNext() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when there is no best loader, or when the best loader has expired and
     * nothing can replace it. A best loader that is neither loaded, loading nor bidding gives true
     * straight away.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = getBestLoader();
        if (bestLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (bestLoader.isLoadSuccess() || bestLoader.isLoading() || bestLoader.isBidding()) {
            // Two expiry tests apply: the loader's own isExpired and
            // PrioritizedAdLoader.isLoaderExpired; either one is enough to replace the loader.
            if (bestLoader.isExpired() || PrioritizedAdLoader.isLoaderExpired(bestLoader)) {
                // The expired loader's bidding state is passed on, so the replacement is polled
                // with the same bidding flag.
                AdLoader nextLoader = pollLoaderNoFallback(bestLoader.isBidding());
                if (nextLoader != null) {
                    LogUtil.infoToFile(logTag, new StringBuilder()
                            .append(tagPrefix)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(nextLoader.getSourceInfo())
                            .toString(), bidEnabled);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The expired loader is discarded and the replacement moved to head before
                    // recursing, so the recursive call's getBestLoader sees the new head. Example:
                    // A is loaded but expired and the poll gives B; A is dropped, B becomes head,
                    // and canLoad runs again on B. If B has also expired and the next poll is
                    // null, the result is false.
                    discardLoader(bestLoader);
                    moveToHead(nextLoader);
                    boolean result = canLoad();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1713165074978L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1713165074978L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713165074978L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public void showAd(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoToFile(logTag, new StringBuilder()
                .append(tagPrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString(), bidEnabled);
        // Showing before any successful load fails at once with event -500 through dispatchEvent;
        // no loader is touched.
        if (!loaded) {
            LogUtil.infoToFile(logTag, new StringBuilder()
                    .append(tagPrefix)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString(), bidEnabled);
            dispatchEvent(new NamedCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader bestLoader = getBestLoader();
        if (bestLoader == null) {
            // With no best loader, strict mode (which needs both a request and a dispatcher)
            // reports 506 directly through onAdShowFailed. Every other case logs and raises event
            // 509 through dispatchEvent.
            if (getAdRequest() != null && getAdRequest().isStrictMode() && dispatcher != null) {
                NamedCode namedCode = new NamedCode(506, StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatcher.onAdShowFailed(namedCode);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713165074978L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            LogUtil.infoToFile(logTag, new StringBuilder()
                    .append(tagPrefix)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString(), bidEnabled);
            NamedCode namedCode = new NamedCode(509, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchEvent(namedCode);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The best loader is pointed at this chain before it is used, so its callbacks come back
        // to this node.
        bestLoader.setChain(this);
        LogUtil.infoToFile(logTag, new StringBuilder()
                .append(tagPrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString(), bidEnabled);
        // Both expiry results are kept so that expiredReason can say which test fired; when both
        // are true, the isExpired label wins.
        boolean isExpired = bestLoader.isExpired();
        boolean isLoaderExpired = PrioritizedAdLoader.isLoaderExpired(bestLoader);
        if (isExpired || isLoaderExpired) {
            String expiredReason;
            if (isExpired) {
                expiredReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                expiredReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogUtil.infoToFile(logTag, new StringBuilder()
                    .append(tagPrefix)
                    .append(expiredReason)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(bestLoader.getSourceInfo())
                    .toString(), bidEnabled);
            // The expired loader is discarded before a replacement is polled, so the poll should
            // not hand it back; a returned identical loader is still treated as no replacement
            // below.
            discardLoader(bestLoader);

            AdLoader nextLoader = pollLoader(bestLoader.isBidding(), true);
            if (nextLoader == bestLoader) {
                nextLoader = null;
            }
            if (nextLoader != null) {
                LogUtil.infoToFile(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(nextLoader.getSourceInfo())
                        .toString(), bidEnabled);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expired loader is removed and recorded, the replacement is moved to head,
                // and showAd recurses. The recursive call runs every check again, including the
                // loaded flag and both expiry tests on the new head.
                removeAndRecord(bestLoader, false);
                moveToHead(nextLoader);
                showAd(activity, type);
            } else {
                LogUtil.infoToFile(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString(), bidEnabled);
                // With no replacement, strict mode marks the loader failed and reports 506 to the
                // dispatcher. Otherwise the loader is failed with the expiry reason appended, and
                // event 503 carries expiredReason.
                if (getAdRequest() != null && getAdRequest().isStrictMode() && dispatcher != null) {
                    bestLoader.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    NamedCode namedCode = new NamedCode(506, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatcher.onAdShowFailed(namedCode);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1713165074978L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                bestLoader.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredReason);
                NamedCode namedCode = new NamedCode(503, expiredReason);
                dispatchEvent(namedCode);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.debugSegmented(logTag, new StringBuilder()
                .append(tagPrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(bestLoader.getSourceInfo())
                .toString());
        // The cache state is read for the original best loader before any fallback is chosen, and
        // the same value goes to findLoader or findLoaders.
        boolean cached = AdCacheManager.isCached(bestLoader);
        AdLoader bestAdLoader = bestLoader;

        // isAsync decides whether one fallback is looked up (findLoader) or a pair (findLoaders);
        // the async branch may also start a background load.
        if (!isAsync) {
            // A found fallback replaces the best loader: the best is discarded, the fallback
            // becomes head and the fallback is what gets shown. A best loader that had not loaded
            // successfully is saved under reqKey, and that key is recorded on the ad request,
            // which this path needs to be non-null.
            AdLoader fallbackLoader = findLoader(bestLoader, cached);
            if (fallbackLoader != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(bestLoader);
                moveToHead(fallbackLoader);
                if (!bestLoader.isLoadSuccess()) {
                    saveLoader(reqKey, bestLoader);
                    getAdRequest().recordCacheKey(reqKey);
                }
                LogUtil.debugSegmented(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(fallbackLoader.getDescription())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(bestLoader.getDescription())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                bestAdLoader = fallbackLoader;
            } else if (AdCacheManager.isValid(bestLoader)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                if (bestLoader.isLoadSuccess()) {
                    LogUtil.debugSegmented(logTag, new StringBuilder()
                            .append(tagPrefix)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
                    bestLoader.destroy();
                }
                EventReporter5.reportWithCode(bestLoader.getStatistics(), 1);
                loaded = false;
                if (dispatcher != null) {
                    NamedCode namedCode = new NamedCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatcher.onAdShowFailed(namedCode);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713165074978L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // With no fallback and no valid cache entry, the original best loader stays the
                // one to show.
                LogUtil.debugSegmented(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
        } else {
            // findLoaders' array is read at indexes 0 and 1, so it must hold at least two slots.
            // Index 0 is the loader to show; index 1 is passed to loadWithFallback below.
            AdLoader[] adLoaders = findLoaders(bestLoader, cached);
            AdLoader fallbackLoader = adLoaders[0];
            AdLoader fallbackLoader2 = adLoaders[1];
            if (fallbackLoader != null) {
                // Unlike the sync branch, this branch destroys a loaded best loader before
                // replacing it with the fallback.
                if (bestLoader.isLoadSuccess()) {
                    bestLoader.destroy();
                }
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(bestLoader);
                moveToHead(fallbackLoader);
                if (!bestLoader.isLoadSuccess()) {
                    saveLoader(reqKey, bestLoader);
                    getAdRequest().recordCacheKey(reqKey);
                }
                // In the fallback case, code 1 is reported only when the replaced loader's cache
                // entry is still valid.
                if (AdCacheManager.isValid(bestLoader)) {
                    EventReporter5.reportWithCode(bestLoader.getStatistics(), 1);
                }
                LogUtil.debugSegmented(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(fallbackLoader.getDescription())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(bestLoader.getDescription())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                bestAdLoader = fallbackLoader;
            } else if (AdCacheManager.isValid(bestLoader)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                if (bestLoader.isLoadSuccess()) {
                    LogUtil.debugSegmented(logTag, new StringBuilder()
                            .append(tagPrefix)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
                    bestLoader.destroy();
                }
                EventReporter5.reportWithCode(bestLoader.getStatistics(), 1);
                loaded = false;
                if (dispatcher != null) {
                    NamedCode namedCode = new NamedCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatcher.onAdShowFailed(namedCode);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713165074978L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogUtil.debugSegmented(logTag, new StringBuilder()
                        .append(tagPrefix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }

            // When the request is not a direct load, AdLoaderChain.loadWithFallback receives the
            // chosen loader, the original best loader and the second fallback, which may be null.
            if (adRequest != null && !adRequest.isDirectLoad(null, bestAdLoader)) {
                AdLoaderChain.loadWithFallback(bestAdLoader, bestLoader, fallbackLoader2);
            }
        }

        // A present, non-direct request shows a copy made by copyForShow with this chain's
        // context, request, config, placeId and dispatcher, not the chained loader itself. A
        // direct load, or a null adRequest field, only reports the bid result for the chosen
        // loader.
        if (adRequest != null && !adRequest.isDirectLoad(null, bestAdLoader)) {
            AdLoader newLoader = bestAdLoader.copyForShow(context, getAdRequest(), config, placeId, dispatcher);
            newLoader.setChain(this);
            newLoader.show(activity, type);
        } else {
            reportBidResult(bestAdLoader);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findBest(boolean fetchNext) {
        long startTime = System.currentTimeMillis();
        // findBest gives nothing until a load has succeeded, whatever fetchNext says.
        if (!loaded) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A present head always decides the result, even when findBestLoaded returns null; polling
        // happens only when there is no head at all.
        if (headLoader != null) {
            AdLoader bestAdSource = headLoader.findBestLoaded();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestAdSource;
        }

        // With no head and fetchNext false the chain is left unchanged and null is returned.
        if (!fetchNext) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Polls with the bidding flag off, makes the polled loader the head, then returns
        // getBestLoader() rather than the polled loader, so the result follows the chain's own
        // best-loader choice.
        AdLoader nextLoader = pollLoaderNoFallback(false);
        if (nextLoader != null) {
            LogUtil.infoToFile(logTag, new StringBuilder()
                    .append(tagPrefix)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(nextLoader.getSourceInfo())
                    .toString(), bidEnabled);
            moveToHead(nextLoader);
            AdLoader bestAdLoader = getBestLoader();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestAdLoader;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoaderAdded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored without logging, which also guards the reloadCurrent path when
        // the chain has no head.
        if (adLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoToFile(logTag, new StringBuilder()
                .append(tagPrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceInfo())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString(), bidEnabled);
        loadInternal(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Unlike onLoaderAdded there is no null check here, so adLoader must be non-null. Both
        // callbacks end in loadInternal, so a loader that has only just started, with neither
        // result flag set, changes nothing.
        LogUtil.infoToFile(logTag, new StringBuilder()
                .append(tagPrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceInfo())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString(), bidEnabled);
        loadInternal(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAdInfo() {
        long startTime = System.currentTimeMillis();
        // An empty chain schedules no reload; otherwise headLoader is assumed non-null for the log
        // line below.
        if (isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713165074978L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(logTag, new StringBuilder()
                .append(tagPrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(headLoader.getSourceInfo())
                .toString());
        // re-run the head loader off the calling thread
        TaskExecutor.execute(() -> reloadCurrent(), false);
        // The scheduled task reads headLoader when it runs, not when it is queued, so a head that
        // changes in between is the one reported again; any callback that results is posted back
        // to the UI thread by loadInternal.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713165074978L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
