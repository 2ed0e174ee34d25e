/*
 * Shows ads from a controller's queue of ad loaders and answers whether one is ready. showLoadedAd
 * takes the head loader from pollNextLoader, or asks AdLoaderSelector when the queue gives none.
 * It swaps out expired or outranked loaders for backups, then either reports a bid result or shows
 * a copy of the chosen loader that calls back into the controller. With no loader at all it defers
 * to parentChain or sends an error code to the dispatcher. canLoad runs the same expiry checks
 * without showing anything, and showAd delegates to showLoadedAd. All of them work on the
 * controller's shared loaderList, loaded flag, logBuffer and reqKey cache records.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Controller for showing ads.
 */
public class AdDisplayController extends AdLoadController {

    /**
     * The AdDisplayController constructor.
     *
     * @param parent The parent NavItem.
     */
    public AdDisplayController(NavItem parent) {
        // The superclass constructor runs first; tagPrefix is then built from the inherited posKey
        // and adType and the parent's tag, and every log call in this class prepends it.
        super(parent);
        this.tagPrefix =
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + posKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + parent.getTag()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adType
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Picks the loader with the highest priority; ties are broken by weight and then by load time.
     *
     * @param loaderList The loaders to choose from.
     * @return The best loader, or null if the list is empty.
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaderList) {
        // Start of a timing check; the elapsed milliseconds are printed below only when they
        // exceed the fixed threshold.
        long startTime = System.currentTimeMillis();

        AdLoader bestLoader = null;
        // The first element seeds the pick; a later loader replaces it only if it ranks strictly
        // higher. For example, A(priority 2, weight 5, loadTime 100), B(2, 5, 200) and C(1, 9,
        // 300) give B: it ties A on priority and weight but loaded later, and C loses on priority
        // despite its higher weight. An empty list returns null.
        for (AdLoader loader : loaderList) {
            if (bestLoader == null) {
                bestLoader = loader;
            } else if (bestLoader.getPriority() == loader.getPriority()) {
                if (bestLoader.getWeight() == loader.getWeight()) {
                    // On a full tie in priority and weight, the larger load time wins; equal load
                    // times keep the earlier loader in list order.
                    if (bestLoader.getLoadTime() < loader.getLoadTime()) {
                        // The target loader is the latest loaded.
                        bestLoader = loader;
                    }
                } else if (bestLoader.getWeight() < loader.getWeight()) {
                    bestLoader = loader;
                }
            } else if (bestLoader.getPriority() < loader.getPriority()) {
                bestLoader = loader;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074981L) {
            System.out.println(
                    (endTime - startTime)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // May be null only when loaderList is empty.
        return bestLoader;
    }

    /**
     * Shows the next ready ad of the controller, falling back to other loaders or to the parent chain.
     *
     * @param manager         The controller whose loaders are used.
     * @param activity        The current Activity that the ad is being displayed in.
     * @param intervalControl The interval control value passed on to the loader.
     */
    public static void showLoadedAd(AdLoadController manager, Activity activity, int intervalControl) {
        // Start time for the elapsed-time check at the end of the method and before the early
        // returns.
        long subTime = System.currentTimeMillis();
        LogUtil.info(
                manager.logTag,
                manager.tagPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Get the first loader
        AdLoader targetLoader = manager.pollNextLoader(true);

        // Obtain the loader with the highest loading priority as a backup;
        AdLoader backupLoader = selectBestLoader(manager.loaderList);

        // 有缓存的Loader时刷新缓存队列
        if (manager.loaderList.size() > 0) {
            // The cache key is recorded only when the controller still holds loaders. backupLoader
            // was picked above from loaderList before any queue change made below.
            manager.getAdRequest().recordCacheKey(manager.reqKey);
        }

        // With no queued loader, the selector is asked with preload set, no auto-load loader and
        // the final flag false. Only the first loader it returns is used.
        if (targetLoader == null) {
            // 查找是否有其它的Loader可以使用
            boolean preload = true;
            AdLoader autoLoadId = null;
            AdLoader[] loaders =
                    AdLoaderSelector.loadAdAndNext(
                            manager.posKey,
                            manager.adRequest,
                            autoLoadId,
                            preload,
                            false);
            // An empty result leaves targetLoader null, so control falls through to the
            // parentChain or error branches further down.
            if (loaders.length > 0) {
                targetLoader = loaders[0];
            }
            if (targetLoader != null) {
                // A loader found this way marks the controller as loaded and is moved to the head,
                // so later queue operations in this call treat it as the current loader.
                manager.loaded = true;
                manager.moveToHead(targetLoader);
            } else {
                LogUtil.info(
                        manager.logTag,
                        manager.tagPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // This is a separate check rather than an else, so a loader obtained from the selector
        // also goes through the expiry and replacement steps.
        if (targetLoader != null) {

            // Set the controller for the loader so that the loader can call back into it.
            targetLoader.setChain(manager);

            LogUtil.info(
                    manager.logTag,
                    manager.tagPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Two independent expiry tests are made; either one failing sends the flow into the
            // replacement branch.
            boolean isExpired = targetLoader.isExpired();
            boolean isLoaderExpired = PrioritizedAdLoader.isLoaderExpired(targetLoader);

            if (isExpired || isLoaderExpired) {
                String expiredInfo;
                // When both tests fail, the isExpired message is used, because it is checked
                // first.
                if (isExpired) {
                    expiredInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    expiredInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogUtil.info(
                        manager.logTag,
                        manager.tagPrefix
                                + expiredInfo
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + targetLoader.getDescription());
                // If the best-ranked loader exists, it is taken out of loaderList so it cannot be
                // handed out again. Otherwise the expired target is discarded and another loader
                // of the same bidding kind is polled.
                if (backupLoader != null) {
                    manager.loaderList.remove(backupLoader);
                    LogUtil.infoToFile(
                            manager.logTag,
                            manager.tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + backupLoader.getDescription(),
                            manager.bidEnabled);
                } else {
                    manager.discardLoader(targetLoader);
                    backupLoader = manager.pollLoader(targetLoader.isBidding(), true);
                    // If the poll returns the expired target itself, it is treated as no backup,
                    // so the same expired loader is never retried.
                    if (backupLoader == targetLoader) {
                        backupLoader = null;
                    }
                    if (backupLoader != null) {
                        LogUtil.infoToFile(
                                manager.logTag,
                                manager.tagPrefix
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + backupLoader.getDescription(),
                                manager.bidEnabled);
                    }
                }
                // With a backup, the expired target is removed with the record flag false and the
                // backup goes to the head. Then manager.showAd restarts the flow; for an
                // AdDisplayController that calls showLoadedAd again with the backup as the new
                // head.
                if (backupLoader != null) {
                    LogUtil.info(
                            manager.logTag,
                            manager.tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + backupLoader.getDescription());
                    manager.logBuffer.append(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    manager.removeAndRecord(targetLoader, false);
                    manager.moveToHead(backupLoader);
                    manager.showAd(activity, intervalControl);
                } else {
                    LogUtil.info(
                            manager.logTag,
                            manager.tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no backup, the target is told the show failed, using the expiry
                    // message. The dispatcher, if set, receives code 503 carrying the same
                    // message.
                    targetLoader.onShowFailed(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + expiredInfo);

                    if (manager.dispatcher != null) {
                        NamedCode c = new NamedCode(503, expiredInfo);
                        manager.dispatcher.onError(c);
                    }
                }
                long endtime = System.currentTimeMillis();
                if (endtime - subTime > 1713165074981L) {
                    System.out.println(
                            (endtime - subTime)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The expiry path ends here, so the replacement search and show steps below never
                // run for an expired loader.
                return;
            }

            LogUtil.debugSegmented(
                    manager.logTag,
                    manager.tagPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + targetLoader.getDescription());

            // The cache state is read once and passed to both findLoader and findLoaders, so the
            // two paths use the same answer.
            boolean inCache = AdCacheManager.isCached(targetLoader);
            // The synchronous path asks for a single replacement; the async path further down asks
            // for a replacement plus an extra loader for the fallback load.
            if (!manager.isAsync) {
                // When findLoader offers a loader to use instead of the target, the target is
                // discarded and the replacement moves to the head.
                backupLoader = manager.findLoader(targetLoader, inCache);
                if (backupLoader != null) {
                    manager.logBuffer.append(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    manager.discardLoader(targetLoader);

                    manager.moveToHead(backupLoader);

                    // A reusable target is stored back under reqKey and its cache key is recorded.
                    // A disposable target is not saved here and, in this synchronous branch, is
                    // not destroyed either.
                    if (!targetLoader.isDisposable()) {
                        manager.saveLoader(manager.reqKey, targetLoader);
                        manager.getAdRequest().recordCacheKey(manager.reqKey);
                    }

                    LogUtil.debugSegmented(
                            manager.logTag,
                            manager.tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + backupLoader.getPriority()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + targetLoader.getPriority()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // When no replacement exists and AdCacheManager.isValid holds for the target,
                    // the show is abandoned. The target is reported with code 1, kept if reusable
                    // or destroyed if disposable, loaded is cleared and the dispatcher gets code
                    // -500.
                    if (AdCacheManager.isValid(targetLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(
                                manager.logTag,
                                manager.tagPrefix
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter5.reportWithCode(targetLoader.getStatistics(), 1);

                        // 可复用的Loader重新放回缓存队列，否则销毁
                        if (!targetLoader.isDisposable()) {
                            manager.logBuffer.append(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            manager.discardLoader(targetLoader);
                            manager.saveLoader(manager.reqKey, targetLoader);
                            manager.getAdRequest().recordCacheKey(manager.reqKey);
                        } else {
                            LogUtil.debugSegmented(
                                    manager.logTag,
                                    manager.tagPrefix
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            targetLoader.destroy();
                        }
                        // loaded is cleared before the error is dispatched, so a listener reacting
                        // to onError already sees the controller as not loaded.
                        manager.loaded = false;

                        if (manager.dispatcher != null) {
                            NamedCode c =
                                    new NamedCode(
                                            -500,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            manager.dispatcher.onError(c);
                        }
                        long endtime = System.currentTimeMillis();
                        if (endtime - subTime > 1713165074981L) {
                            System.out.println(
                                    (endtime - subTime)
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    LogUtil.debugSegmented(
                            manager.logTag,
                            manager.tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the target itself becomes the loader to show, so backupLoader is
                    // non-null on every synchronous path that reaches the show step.
                    backupLoader = targetLoader;
                }
            } else {
                // findLoaders returns at least two slots: slot 0 is the replacement (possibly
                // null), and slot 1 is passed as the third argument to
                // AdLoaderChain.loadWithFallback.
                AdLoader[] loaderArray = manager.findLoaders(targetLoader, inCache);
                backupLoader = loaderArray[0];
                AdLoader withOutLoader = loaderArray[1];
                if (backupLoader != null) {
                    // Unlike the synchronous path, a disposable target is destroyed here as soon
                    // as a replacement exists, before it is discarded.
                    if (targetLoader.isDisposable()) {
                        targetLoader.destroy();
                    }
                    manager.logBuffer.append(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    manager.discardLoader(targetLoader);

                    manager.moveToHead(backupLoader);

                    if (!targetLoader.isDisposable()) {
                        manager.saveLoader(manager.reqKey, targetLoader);
                        manager.getAdRequest().recordCacheKey(manager.reqKey);
                    }

                    // The target is reported with code 1 whenever it is still valid in the cache,
                    // even though a replacement is being shown.
                    if (AdCacheManager.isValid(targetLoader)) {
                        EventReporter5.reportWithCode(targetLoader.getStatistics(), 1);
                    }

                    LogUtil.debugSegmented(
                            manager.logTag,
                            manager.tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + backupLoader.getPriority()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + targetLoader.getPriority()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // This mirrors the synchronous no-replacement abandonment: code 1 report, keep
                    // or destroy, loaded cleared, -500 to the dispatcher, then return.
                    if (AdCacheManager.isValid(targetLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(
                                manager.logTag,
                                manager.tagPrefix
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter5.reportWithCode(targetLoader.getStatistics(), 1);

                        // 可复用的Loader重新放回缓存队列，否则销毁
                        if (!targetLoader.isDisposable()) {
                            manager.logBuffer.append(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            manager.discardLoader(targetLoader);
                            manager.saveLoader(manager.reqKey, targetLoader);
                            manager.getAdRequest().recordCacheKey(manager.reqKey);
                        } else {
                            LogUtil.debugSegmented(
                                    manager.logTag,
                                    manager.tagPrefix
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            targetLoader.destroy();
                        }
                        manager.loaded = false;

                        if (manager.dispatcher != null) {
                            NamedCode c =
                                    new NamedCode(
                                            -500,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            manager.dispatcher.onError(c);
                        }
                        long endtime = System.currentTimeMillis();
                        if (endtime - subTime > 1713165074981L) {
                            System.out.println(
                                    (endtime - subTime)
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    LogUtil.debugSegmented(
                            manager.logTag,
                            manager.tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the target itself is used, so the fallback load below
                    // receives the same loader in its first two arguments.
                    backupLoader = targetLoader;
                }
                // The fallback load starts only when a request object exists and it does not treat
                // backupLoader as a direct load.
                if (manager.getAdRequest() != null
                        && !manager.getAdRequest().isDirectLoad(null, backupLoader)) {
                    AdLoaderChain.loadWithFallback(backupLoader, targetLoader, withOutLoader);
                }
            }

            // A missing request or a direct load ends with reportBidResult. Otherwise copyForShow
            // builds a display loader from the controller's context, request, config, placeId and
            // dispatcher, and that copy is the one shown.
            if (manager.getAdRequest() == null
                    || manager.getAdRequest().isDirectLoad(null, backupLoader)) {
                manager.reportBidResult(backupLoader);
            } else {
                AdLoader chainLoader =
                        backupLoader.copyForShow(
                                manager.context,
                                manager.getAdRequest(),
                                manager.config,
                                manager.placeId,
                                manager.dispatcher);
                // The chain is set before show so that callbacks from the displayed copy reach
                // this controller.
                chainLoader.setChain(manager);
                chainLoader.show(activity, intervalControl);
            }
        } else if (manager.parentChain != null) {
            LogUtil.info(
                    manager.logTag,
                    manager.tagPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no loader here or from the selector, the parent chain gets the whole show
            // request.
            manager.parentChain.showAd(activity, intervalControl);
        } else {
            LogUtil.info(
                    manager.logTag,
                    manager.tagPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Last resort: loaded is cleared, and the error code is 509 when the request is
            // limited for this placeId, otherwise 500.
            manager.loaded = false;
            NamedCode c;
            if (manager.getAdRequest().isRequestLimited(manager.placeId)) {
                c =
                        new NamedCode(
                                509,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                c =
                        new NamedCode(
                                500,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The dispatcher is optional; without one the error code is built but not delivered.
            if (manager.dispatcher != null) {
                manager.dispatcher.onError(c);
            }
        }
        long endtime = System.currentTimeMillis();
        if (endtime - subTime > 1713165074981L) {
            System.out.println(
                    (endtime - subTime)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks whether an ad is ready to be shown.
     *
     * @return true if an ad can be shown, false otherwise.
     */
    @Override
    public boolean canLoad() {
        long subTime = System.currentTimeMillis();
        // canLoad inspects the same head loader that showLoadedAd would use, but does not fall
        // back to AdLoaderSelector.
        AdLoader target = pollNextLoader(true);
        if (target != null) {
            // Only disposable, cached or bidding loaders are checked for expiry. Any other head
            // loader counts as ready straight away, as returned below.
            if (target.isDisposable()
                    || target.isFromCache()
                    || target.isBidding()) {
                // Both expiry tests must pass; these are the same tests that send showLoadedAd
                // into its replacement branch.
                if (!target.isExpired()
                        && !PrioritizedAdLoader.isLoaderExpired(target)) { // 没过期并且可以加载的
                    long endtime = System.currentTimeMillis();
                    if (endtime - subTime > 1713165074981L) {
                        System.out.println(
                                (endtime - subTime)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }

                // 缓存队列中存在已过期的loader
                AdLoader backupLoader = pollLoaderNoFallback(target.isBidding());
                // An expired head is swapped for a loader of the same bidding kind, and canLoad
                // recurses on the new head. For example, an expired bidding head followed by a
                // fresh bidding loader gives: discard, move to head, recurse, and return true.
                if (backupLoader != null) {
                    LogUtil.infoToFile(
                            logTag,
                            tagPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + backupLoader.getDescription(),
                            bidEnabled);
                    logBuffer.append(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(target);
                    moveToHead(backupLoader);
                    boolean ret = canLoad();
                    long endtime = System.currentTimeMillis();
                    if (endtime - subTime > 1713165074981L) {
                        System.out.println(
                                (endtime - subTime)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
                long endtime = System.currentTimeMillis();
                if (endtime - subTime > 1713165074981L) {
                    System.out.println(
                            (endtime - subTime)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With no replacement, the answer is false and the expired head stays in the
                // queue; it is not discarded here.
                return false;
            }
            long endtime = System.currentTimeMillis();
            if (endtime - subTime > 1713165074981L) {
                System.out.println(
                        (endtime - subTime)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.parentChain != null) {
            // An empty controller reports whatever its parent chain reports.
            boolean ret = this.parentChain.canLoad();
            long endtime = System.currentTimeMillis();
            if (endtime - subTime > 1713165074981L) {
                System.out.println(
                        (endtime - subTime)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            long endtime = System.currentTimeMillis();
            if (endtime - subTime > 1713165074981L) {
                System.out.println(
                        (endtime - subTime)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // No loader and no parent chain means nothing can be shown.
            return false;
        }
    }

    /**
     * Wraps showLoadedAd for this controller with the same elapsed-time check. This is the entry
     * that showLoadedAd re-enters after swapping in a backup for an expired loader.
     */
    @Override
    public void showAd(Activity activity, int intervalControl) {
        long subTime = System.currentTimeMillis();
        showLoadedAd(this, activity, intervalControl);
        long endtime = System.currentTimeMillis();
        if (endtime - subTime > 1713165074981L) {
            System.out.println(
                    (endtime - subTime)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
