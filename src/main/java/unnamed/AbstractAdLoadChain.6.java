package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载抽象基类
 **/
public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {

    private boolean cacheNeedsUpdate;
    public boolean fullRefresh;
    private AdLoadCallback callback;  // 广告加载回调
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean isLoadingInProgress;
    public static final int STATE_ACTIVE = 1;
    public boolean adReady;

    public AdLoadController adSource;
    public boolean allowFallback;

    public void handleLoaderResult(AdLoader parseLoader) {
        long begin = System.currentTimeMillis();
        if (this.isEmpty()) {
            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean success = loaderStates.get(parseLoader);

        if (parseLoader.fallbackNetworkError) {
            boolean allowFinishSafety = false;

            if (parseLoader.isLoadSucceeded() && Boolean.TRUE.equals(success)) {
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

        if (allowFallback) {
            if (parseLoader.isLoadSucceeded() && parseLoader.shouldReport() && !loaderStates.containsKey(parseLoader)) {
                long start = SystemClock.uptimeMillis();
                parseLoader.getStatistics().setLoadEndTime(start);
                if (parseLoader.isLoadSucceeded()) {
                    parseLoader.getStatistics().setSuccessTime(start);
                }
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                EventReporter5.logEvent(parseLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            }

            finishFallback();

            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adRequest.isClosedSet() && parseLoader.isBidding()) {
            Double bidLimitEcpm = adRequest.getBidLimitEcpm();
            // 低于限价的竞价结果
            if (parseLoader.getEcpm() < bidLimitEcpm) {
                parseLoader.fallbackTag = true;
                parseLoader.fallbackNetworkError = false;
                parseLoader.isLoadSuccess = true;
            }
        }

        if (this.checkCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            callback.onChainLooped();
        }

        if (!loaderStates.containsKey(parseLoader) && (parseLoader instanceof BiddingAdLoader) && parseLoader.isBidding() && parseLoader.isLoadSucceeded() && !parseLoader.fallbackNetworkError && !parseLoader.isLoadSuccess) {
            loaderStates.put(parseLoader, Boolean.FALSE);
            scheduleLoadMessage(parseLoader);
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseLoader.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + parseLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) parseLoader).reportAndFinish();
            parseLoader.bidStatistics.setBidRequestTime(SystemClock.uptimeMillis());

            long usedTime = System.currentTimeMillis() - begin;
            if (usedTime > 1713165074959L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseLoader.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + parseLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        messageHandler.removeMessages(1, parseLoader);
        loaderStates.remove(parseLoader);

        if (this.isLoaderUsable(parseLoader)) {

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
                bestLoader.bindChain(this);
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), bidEnabled);
                if (!adReady) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndRecord(bestLoader, false);
                    moveToHead(bestLoader);
                }
            }

            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    LogUtil.infoToFile(logTag, tagPrefix + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdInfo().getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadCost(), bidEnabled);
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
        HandlerUtils.runOnUiThread(() -> dispatchLoad(), false);
        long usedTime = System.currentTimeMillis() - begin;
        if (usedTime > 1713165074958L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
