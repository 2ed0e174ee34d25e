package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {
    public static final int STATE_ACTIVE = 1;
    public AdChainNode delegate;
    public boolean fallbackEnabled;
    public boolean callback;
    public boolean allowFallback;
    public boolean isFinished;
    public AdLoader currentLoader;
    public boolean fullRefresh;
    private AdLoader cachedLoader;
    private AdLoader delayedLoader;
    private boolean cacheNeedsUpdate;
    private boolean isLoadingInProgress;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void runAdCycle() {
        long startTime = System.currentTimeMillis();
        if (callback) {
            if (currentLoader != null) {
                AdLoader bestLoader = getBestLoader();
                if (bestLoader != null && bestLoader == currentLoader) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1713165074960L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (currentLoader.getOwnerChain() != null) {
                    currentLoader.getOwnerChain().saveLoader(reqKey, currentLoader);
                    if (currentLoader.getAdRequest() != null) {
                        currentLoader.getAdRequest().notifyReady(reqKey);
                    }
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165074960L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!allowFallback && !isFinished && !checkCycle()) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713165074960L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader bestLoader = isLoadingInProgress ? null : selectBestLoader();
        if (bestLoader == null) {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        AdLoader adLoader2 = null;
        boolean hasDelayedIfBetter = false;
        if (!fullRefresh) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            if (bestLoader == null || delegate == null) {
                hasDelayedIfBetter = false;
            } else {
                // Compare against the loaders the delegate chain still holds
                AdChainState state = delegate.getCacheState();
                AdLoader cachedLoader = state.primaryLoader;
                adLoader2 = state.backupLoader;
                double bestEcpm = bestLoader.getBiddingEcpm();
                if (cachedLoader != null) {
                    double cachedEcpm = cachedLoader.getBiddingEcpm();
                    LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedEcpm);
                    if (!(bestEcpm >= cachedEcpm)) {
                        if (cachedLoader.loadSucceeded) {
                            adLoader2 = null;
                            hasDelayedIfBetter = false;
                        } else if (adLoader2 == null) {
                            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader2 = null;
                            hasDelayedIfBetter = true;
                        } else {
                            double delayedEcpm = adLoader2.getBiddingEcpm();
                            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedEcpm);
                            if (bestEcpm >= delayedEcpm) {
                                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                hasDelayedIfBetter = true;
                            } else {
                                adLoader2 = null;
                                hasDelayedIfBetter = false;
                            }
                        }
                    } else {
                        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader2 = cachedLoader;
                        hasDelayedIfBetter = true;
                    }
                } else if (adLoader2 != null) {
                    double delayedEcpm = adLoader2.getBiddingEcpm();
                    LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayedEcpm);
                    if (bestEcpm >= delayedEcpm) {
                        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        hasDelayedIfBetter = true;
                    } else {
                        adLoader2 = null;
                        hasDelayedIfBetter = false;
                    }
                } else {
                    adLoader2 = null;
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
            boolean allowReporting = !adRequest.isClosedSet();
            boolean closedSet = adRequest.isClosedSet();
            Double bidLimitEcpm = adRequest.getBidLimitEcpm();

            if (closedSet) {
                // Below the floor price: every bidder in the chain gets the loss notice
                if (bidLimitEcpm != null && bestLoader.getEcpm() < bidLimitEcpm) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    AdLoader current = bestLoader;
                    while (current != null) {
                        if (current.isBiddingType()) {
                            if (current.isClientBidding()) {
                                current.notifyBidLoss(bestLoader);
                            } else if (current.hasRequested && current.loadSucceeded) {
                                current.notifyBidLoss(bestLoader);
                            }
                        }
                        current = current.getNext();
                    }
                    clearLoaders(false);
                    loaded = true;
                    cacheNeedsUpdate = false;
                    if (currentLoader != null) {
                        AdChainNode chain = currentLoader.getOwnerChain();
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
                if (!hasDelayedIfBetter && (!fullRefresh || !fallbackEnabled)) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), bidEnabled);
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        AdLoader target = findBestLoader(bestLoader);
                        AdLoader current = this.currentLoader;
                        bestLoader.setCompetitorLoader(target == null || !(target.getEcpm() > currentLoader.getEcpm()) ? current : target);

                        if (bestLoader.isBiddingType() && bestLoader.isClientBidding()) {
                            cacheNeedsUpdate = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        loaded = true;
                        if (adRequest.isClosedSet() && adRequest.getBidLimitEcpm() != null && bestLoader.getBiddingEcpm() >= adRequest.getBidLimitEcpm()) {
                            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getBidLimitEcpm(), bidEnabled);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeAndRecord(bestLoader, false);
                            bestLoader.setCompetitorLoader(null);
                            if (bestLoader.isClientBidding()) {
                                if (!bestLoader.loadSucceeded) {
                                    callback = true;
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
                        if (currentLoader != null) {
                            AdChainNode chain = currentLoader.getOwnerChain();
                            if (chain != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeAndRecord(currentLoader, false);
                            }
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    if (hasDelayedIfBetter) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    }
                    if (fullRefresh && fallbackEnabled) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    }
                    AdLoader target = findBestLoader(bestLoader);
                    bestLoader.setCompetitorLoader(adLoader2 == null || !adLoader2.hasRequested || !adLoader2.loadSucceeded
                            || target != null && !(adLoader2.getEcpm() > target.getEcpm()) ? target : adLoader2);
                    if (bestLoader.isBiddingType() && bestLoader.isClientBidding()) {
                        cacheNeedsUpdate = true;
                    }
                    moveToHead(bestLoader);
                }
            }
        } else {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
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
                AdChainNode chain = currentLoader.getOwnerChain();
                if (chain != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeAndRecord(currentLoader, false);
                }
            }
            moveToHead(currentLoader);
        }
        releaseLoaders();
        if (cacheNeedsUpdate) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            AdLoader nextLoader = getNextLoader();
            if (nextLoader == null) {
                if (!loaded) {
                    LogUtil.warn(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                nextLoader.onSelected();
            }
            if (nextLoader instanceof BiddingAdLoader && nextLoader.isBiddingType() && nextLoader.isClientBidding()) {
                if (!nextLoader.loadSucceeded) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    cachedLoader = nextLoader;
                    callback = true;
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
        HandlerUtils.runOnUi(this::notifyLoadSuccess);
        callback = true;
        if (adRequest != null) {
            adRequest.notifyReady(reqKey);
        }
        long costTime3 = System.currentTimeMillis() - startTime;
        if (costTime3 > 1713165074960L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
