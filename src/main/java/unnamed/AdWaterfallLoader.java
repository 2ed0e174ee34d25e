package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流广告加载链，继承自 AbstractAdLoadChain。
 */
public class AdWaterfallLoader extends AbstractAdLoadChain {

    public AdWaterfallLoader(NavItem groupItem) {
        super(groupItem);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId +StringDecoder.decode(new byte[]{}, new byte[]{})+groupItem.getTag()+StringDecoder.decode(new byte[]{}, new byte[]{})+ chainName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void setLoaders(AdLoader loader, AdLoader oldLoader) {
        long start = System.currentTimeMillis();
        if (oldLoader != null) {
            if (oldLoader.getOwnerChain() != null) {
                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldLoader.getOwnerChain().detach(oldLoader);
            }
            if (!oldLoader.isLoadSuccess()) {
                recordLoader(showRecord, oldLoader);
            }
        }
        if (!loader.isLoadSuccess()) {
            traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader);
            recordLoader(showRecord, loader);
            setCurrentLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否可继续请求
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        AdLoader current = getCurrentLoader();
        if (current == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074977L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (current.isLoadSuccess() || current.isLoading() || current.isBidding()) {
            if (current.isExpired() || ShowLimitChecker.isOverLimit(current)) { //加载器广告链最前面的加载器已过期，向下找下一个节点加载器
                AdLoader next = findNextLoader(current.isBidding()); //获取广告链中下一个有效的加载器
                if (next != null) {
                    LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceInfo(), logFile);
                    traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(current);
                    setCurrentLoader(next);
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

    @Override
    public void showAd(Activity activity, int sceneType) {
        long start = System.currentTimeMillis();
        LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logFile);
        AdLoader showLoader = getCurrentLoader();
        //如果未找到广告加载器,继续向上搜索，即重新搜索手动或自动加载器
        if (showLoader == null) {
            AdLoader[] loaders = AdLoaderSelector.loadAdAndNext(positionId, showHost, null, true, false);
            if (loaders.length > 0) showLoader = loaders[0];
            if (showLoader != null) {
                reselected = true;
                setCurrentLoader(showLoader);
            } else {
                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        //在找到的广告加载器向后看是否存在下一个有效加载器，有的话取出
        AdLoader nextLoader = null;
        if (pendingLoaders.size() > 0) nextLoader = pendingLoaders.get(0);

        if (showLoader != null) {
            showLoader.setChain(this);
            LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logFile);
            boolean ttl = showLoader.isExpired();
            boolean ttl2 = ShowLimitChecker.isOverLimit(showLoader);
            if (ttl || ttl2) {   //如果找到的广告加载器已过期,继续向上搜索
                String msg=ttl?StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoToFile(logTag, logPrefix + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getSourceInfo(), logFile);
                if (nextLoader != null) {   //找到的广告加载器下一个节点有可用加载器
                    LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceInfo(), logFile);
                } else {
                    detachLoader(showLoader);
                    nextLoader = searchNextLoader(showLoader.isBidding(), true);
                    if (nextLoader == showLoader) nextLoader = null;
                    if (nextLoader != null) {
                        LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceInfo(), logFile);
                    }
                }
                //如果next存在则重新展示
                if (nextLoader != null) {
                    traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(showLoader, false);
                    setCurrentLoader(nextLoader);
                    showAd(activity, sceneType);
                    //否则结束
                } else {
                    LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logFile);
                    showLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    notifyShowFailed(new NamedCode(503, msg));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713165074977L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.debugSegmented(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getSourceInfo());
            boolean showNow = AdCacheManager.shouldShowNow(showLoader); //判断曝光时机
            AdLoader reLoader;
            if (!fusionMode) {  //非插页主动融合模式
                boolean preferNext = compareLoaders(showLoader, nextLoader) < 0; //是否优先展示next
                if (preferNext) { //如果优先展示next
                    traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(nextLoader);
                    setCurrentLoader(nextLoader);
                    showLoader = nextLoader;
                }
                reLoader = selectReplacement(showLoader, showNow);
                if (reLoader != null) {
                    traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(showLoader);
                    setCurrentLoader(reLoader);
                    if (!showLoader.isLoadSuccess()) {
                        recordLoader(showRecord, showLoader);
                        getAdWorker().saveRecord(showRecord);
                    }
                    LogUtil.debugSegmented(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCacheManager.isUnqualified(showLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        reselected = false;
                        EventReporter5.report(showLoader.getAdInfo(), 1);
                        if (!showLoader.isLoadSuccess()) {
                            recordLoader(showRecord, showLoader);
                            getAdWorker().saveRecord(showRecord);
                        } else {
                            LogUtil.debugSegmented(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showLoader.destroy();
                        }
                        if (adListener != null) {
                            adListener.onAdShowFailed(new NamedCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713165074977L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugSegmented(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reLoader = showLoader;
                }
            } else {  //插页主动融合模式
                AdLoader[] reLoaders = selectReplacements(showLoader, showNow);
                reLoader = reLoaders[0];
                AdLoader reserveLoader = reLoaders[1];
                if (reLoader != null) {
                    if (showLoader.isLoadSuccess()) {
                        showLoader.destroy();
                    }
                    traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(showLoader);
                    setCurrentLoader(reLoader);
                    if (!showLoader.isLoadSuccess()) {
                        recordLoader(showRecord, showLoader);
                        getAdWorker().saveRecord(showRecord);
                    }
                    if (AdCacheManager.isUnqualified(showLoader)) {
                        EventReporter5.report(showLoader.getAdInfo(), 1);
                    }
                    LogUtil.debugSegmented(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCacheManager.isUnqualified(showLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        reselected = false;
                        EventReporter5.report(showLoader.getAdInfo(), 1);
                        if (!showLoader.isLoadSuccess()) {
                            recordLoader(showRecord, showLoader);
                            getAdWorker().saveRecord(showRecord);
                        } else {
                            LogUtil.debugSegmented(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showLoader.destroy();
                        }
                        if (adListener != null) {
                            adListener.onAdShowFailed(new NamedCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713165074977L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugSegmented(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reLoader = showLoader;
                }
                if (showHost != null && !showHost.isIntercepted(null, reLoader)) {
                    AdLoaderChain.loadWithFallback(reLoader, showLoader, reserveLoader);
                }
            }
            if (showHost != null && !showHost.isIntercepted(null, reLoader)) {
                AdLoader trueLoader = reLoader.copyForShow(adContext, getAdWorker(), loadCallback, requestParams, adListener);
                trueLoader.setChain(this);
                trueLoader.show(activity, sceneType);
            } else {
                onShowSkipped(reLoader);
            }

        } else {
            LogUtil.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logFile);
            reselected = false;
            int code;
            String msg;
            if (getAdWorker().isLimitReached(requestParams)) {
                code = 509;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyShowFailed(new NamedCode(code, msg));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
