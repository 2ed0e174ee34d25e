/*
 * Runs one placement's waterfall of ad loaders on top of AbstractAdLoadChain, reading and updating
 * its loaderList, logBuffer, reqKey, loaded flag and dispatcher. setLoaders and canLoad keep the
 * head of the chain usable: unsuccessful loaders are saved under reqKey and passed to moveToHead,
 * and an expired head is swapped for the next loader polled from the chain. showAd takes the best
 * loader, or asks AdLoaderSelector for one, and recurses past expired ones. It may prefer the
 * loader at index 0 of loaderList, asks findLoader or findLoaders for a replacement, then either
 * shows the loader copyForShow returns or reports a bid result. Each method times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流广告加载链，继承自 AbstractAdLoadChain。
 */
public class AdWaterfallLoader extends AbstractAdLoadChain {

    /**
     * Builds tagPrefix, the prefix of most log lines below, from posKey, the group item's tag and
     * adType joined with StringDecoder.decode pieces; posKey and adType are read after
     * super(groupItem) returns, so whatever the superclass set for them is used.
     */
    public AdWaterfallLoader(NavItem groupItem) {
        super(groupItem);
        tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{})+ posKey +StringDecoder.decode(new byte[]{}, new byte[]{})+groupItem.getTag()+StringDecoder.decode(new byte[]{}, new byte[]{})+ adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Takes a new loader and the one it replaces. The old loader is first removed from whatever
     * chain holds it, with the flag false, then saved under reqKey if it never loaded
     * successfully. The new loader, if unsuccessful, is discarded, saved under reqKey and passed
     * to moveToHead, in that order. A loader that did load successfully is left alone by this
     * method.
     */
    @Override
    public void setLoaders(AdLoader loader, AdLoader oldLoader) {
        long start = System.currentTimeMillis();
        if (oldLoader != null) {
            if (oldLoader.getChain() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldLoader.getChain().removeLoader(oldLoader, false);
            }
            if (!oldLoader.isLoadSuccess()) {
                saveLoader(reqKey, oldLoader);
            }
        }
        if (!loader.isLoadSuccess()) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            saveLoader(reqKey, loader);
            moveToHead(loader);
        }
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is printed only above this fixed threshold; the same check closes every
        // path of the methods below.
        if (elapsed > 1713165074977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否可继续请求
     */
    @Override
    public boolean canLoad() {
        // Returns false only when there is no best loader or an expired head has no successor. A
        // head that is loading and not expired gives true, and so does a head that is neither
        // loaded, loading nor bidding, since it can still be requested.
        long start = System.currentTimeMillis();
        // A null best loader means there is nothing to load, so the check ends with false.
        AdLoader current = getBestLoader();
        if (current == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074977L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (current.isLoadSuccess() || current.isLoading() || current.isBidding()) {
            if (current.isExpired() || PrioritizedAdLoader.isLoaderExpired(current)) { //加载器广告链最前面的加载器已过期，向下找下一个节点加载器
                AdLoader next = pollLoaderNoFallback(current.isBidding()); //获取广告链中下一个有效的加载器
                if (next != null) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceInfo(), bidEnabled);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(current);
                    moveToHead(next);
                    // Recursing re-runs the whole check on the new head, so a run of expired
                    // loaders is walked one per call until a live head answers true or no
                    // successor is left and false is returned.
                    boolean result = canLoad();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713165074977L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713165074977L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165074977L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074977L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Tries to show an ad from the head of the chain. Failures are not returned; they go out
     * through dispatchEvent or dispatcher.onAdShowFailed.
     */
    @Override
    public void showAd(Activity activity, int sceneType) {
        long start = System.currentTimeMillis();
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        AdLoader showLoader = getBestLoader();
        //如果未找到广告加载器,继续向上搜索，即重新搜索手动或自动加载器
        if (showLoader == null) {
            // With no best loader, loadAdAndNext is asked for loaders for posKey and adRequest.
            // Only element 0 is used, and an empty array leaves showLoader null. A found loader
            // sets loaded and becomes head.
            AdLoader[] loaders = AdLoaderSelector.loadAdAndNext(posKey, adRequest, null, true, false);
            if (loaders.length > 0) showLoader = loaders[0];
            if (showLoader != null) {
                loaded = true;
                moveToHead(showLoader);
            } else {
                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        //在找到的广告加载器向后看是否存在下一个有效加载器，有的话取出
        AdLoader nextLoader = null;
        // The candidate successor is whatever sits at index 0 of loaderList, or null for an empty
        // list; it feeds both the expiry fallback and the preference comparison below.
        if (loaderList.size() > 0) nextLoader = loaderList.get(0);

        if (showLoader != null) {
            showLoader.setChain(this);
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            // Either expiry test is enough to abandon this loader; ttl only chooses which message
            // text goes into the logs, the failure callback and the 503 event.
            boolean ttl = showLoader.isExpired();
            boolean ttl2 = PrioritizedAdLoader.isLoaderExpired(showLoader);
            if (ttl || ttl2) {   //如果找到的广告加载器已过期,继续向上搜索
                String msg=ttl?StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoToFile(logTag, tagPrefix + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getSourceInfo(), bidEnabled);
                if (nextLoader != null) {   //找到的广告加载器下一个节点有可用加载器
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceInfo(), bidEnabled);
                } else {
                    discardLoader(showLoader);
                    // Without an index-0 candidate, the expired loader is discarded first and
                    // pollLoader is asked for another, passing its bidding state.
                    nextLoader = pollLoader(showLoader.isBidding(), true);
                    // A poll that hands back the same expired loader counts as no successor, which
                    // keeps showAd from re-entering with the loader it just gave up.
                    if (nextLoader == showLoader) nextLoader = null;
                    if (nextLoader != null) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceInfo(), bidEnabled);
                    }
                }
                //如果next存在则重新展示
                if (nextLoader != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The expired loader is removed with the flag false, the successor becomes
                    // head, and showAd recurses so the whole selection repeats for it; this call
                    // then just returns.
                    removeAndRecord(showLoader, false);
                    moveToHead(nextLoader);
                    showAd(activity, sceneType);
                    //否则结束
                } else {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    // With no successor, the expired loader gets onLoadFailed and listeners get
                    // code 503 with the same message.
                    showLoader.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    dispatchEvent(new NamedCode(503, msg));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165074977L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getSourceInfo());
            // showNow comes from AdCacheManager.isCached and is handed to findLoader or
            // findLoaders in both modes.
            boolean showNow = AdCacheManager.isCached(showLoader); //判断曝光时机
            AdLoader reLoader;
            if (!isAsync) {  //非插页主动融合模式
                // A negative compareLoaders result means nextLoader ranks ahead: a result of -1
                // makes nextLoader the head and the loader to show, while zero or positive keeps
                // showLoader.
                boolean preferNext = compareLoaders(showLoader, nextLoader) < 0; //是否优先展示next
                if (preferNext) { //如果优先展示next
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(nextLoader);
                    moveToHead(nextLoader);
                    showLoader = nextLoader;
                }
                // When findLoader returns a replacement, the current loader is discarded and the
                // replacement becomes head. The current loader is kept under reqKey, with the key
                // recorded on the request, only if it had not loaded successfully.
                reLoader = findLoader(showLoader, showNow);
                if (reLoader != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(showLoader);
                    moveToHead(reLoader);
                    if (!showLoader.isLoadSuccess()) {
                        saveLoader(reqKey, showLoader);
                        getAdRequest().recordCacheKey(reqKey);
                    }
                    LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no replacement, a loader AdCacheManager still reports as valid ends the
                    // show. loaded is cleared, code 1 is reported from its statistics, and the
                    // loader is saved for reuse, or destroyed if it already loaded. The
                    // dispatcher, if set, then receives code -500. Otherwise the loader itself is
                    // shown.
                    if (AdCacheManager.isValid(showLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        EventReporter5.reportWithCode(showLoader.getStatistics(), 1);
                        if (!showLoader.isLoadSuccess()) {
                            saveLoader(reqKey, showLoader);
                            getAdRequest().recordCacheKey(reqKey);
                        } else {
                            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showLoader.destroy();
                        }
                        if (dispatcher != null) {
                            dispatcher.onAdShowFailed(new NamedCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713165074977L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reLoader = showLoader;
                }
            } else {  //插页主动融合模式
                // findLoaders returns a pair: element 0 is the replacement, possibly null, and
                // element 1 a reserve loader used only by loadWithFallback below.
                AdLoader[] reLoaders = findLoaders(showLoader, showNow);
                reLoader = reLoaders[0];
                AdLoader reserveLoader = reLoaders[1];
                if (reLoader != null) {
                    // Unlike the other mode, a successfully loaded current loader is destroyed
                    // before being discarded, while an unsuccessful one is saved under reqKey.
                    // Code 1 is reported only if AdCacheManager still calls it valid.
                    if (showLoader.isLoadSuccess()) {
                        showLoader.destroy();
                    }
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(showLoader);
                    moveToHead(reLoader);
                    if (!showLoader.isLoadSuccess()) {
                        saveLoader(reqKey, showLoader);
                        getAdRequest().recordCacheKey(reqKey);
                    }
                    if (AdCacheManager.isValid(showLoader)) {
                        EventReporter5.reportWithCode(showLoader.getStatistics(), 1);
                    }
                    LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCacheManager.isValid(showLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        EventReporter5.reportWithCode(showLoader.getStatistics(), 1);
                        if (!showLoader.isLoadSuccess()) {
                            saveLoader(reqKey, showLoader);
                            getAdRequest().recordCacheKey(reqKey);
                        } else {
                            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showLoader.destroy();
                        }
                        if (dispatcher != null) {
                            dispatcher.onAdShowFailed(new NamedCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713165074977L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reLoader = showLoader;
                }
                // Unless the request is a direct load, loadWithFallback receives the chosen,
                // original and reserve loaders before the show below.
                if (adRequest != null && !adRequest.isDirectLoad(null, reLoader)) {
                    AdLoaderChain.loadWithFallback(reLoader, showLoader, reserveLoader);
                }
            }
            // reLoader itself is not shown: the loader copyForShow returns for this chain's
            // context, request, config, placeId and dispatcher is bound to the chain and shown. A
            // null adRequest or a direct-load request skips the show and calls reportBidResult
            // instead.
            if (adRequest != null && !adRequest.isDirectLoad(null, reLoader)) {
                AdLoader trueLoader = reLoader.copyForShow(context, getAdRequest(), config, placeId, dispatcher);
                trueLoader.setChain(this);
                trueLoader.show(activity, sceneType);
            } else {
                reportBidResult(reLoader);
            }

        } else {
            // No loader at all: loaded is cleared, and the event code follows the request limit,
            // so isRequestLimited(placeId) true gives 509 and false gives 500.
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            loaded = false;
            int code;
            String msg;
            if (getAdRequest().isRequestLimited(placeId)) {
                code = 509;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            dispatchEvent(new NamedCode(code, msg));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
