package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {

    public static final int STATE_ACTIVE = 1;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Ad load callback
    private AdLoadCallback callback;
    // Current loader
    public AdLoader currentLoader;
    // Whether ad is available
    public boolean adReady;
    private AdLoader cachedLoader;
    private AdLoader delayedLoader;
    // Completion flag
    public boolean isFinished;
    // Whether to fill all
    public boolean fullRefresh;
    // Whether fallback is allowed
    public boolean allowFallback;

    public void onLoaderUpdate(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();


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

            if (isFinished) {
                LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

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
                mainHandler.removeCallbacksAndMessages(null);

                if (adLoader.qualified) {
                    // Success
                    notifyLoaded(adLoader);
                    setLoaders(adLoader, this.currentLoader);
                    AdLoader currentBestAdLoader = getTheTopLoaderIgnoreExposure();
                    String logMsg = "";
                    if (currentBestAdLoader != null) {
                        logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestAdLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg, bidEnabled);
                    LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

                    tryFill(currentBestAdLoader);
                    currentBestAdLoader = getTheTopLoaderIgnoreExposure();
                    if (currentBestAdLoader != null) {
                        logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestAdLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentBestAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        logMsg = "";
                    }
                    LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg, bidEnabled);
                    ThreadUtils.runOnUiThread(this::notifyAdLoaded);
                    this.adReady = true;
                    if (this.adRequest != null) {
                        this.adRequest.markLoaded(this.reqKey);
                    }
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1713165074959L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.info(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getPositionId());
                    LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getPositionId(), bidEnabled);
                    onLoaderReady(this.cachedLoader);
                }
            }
        }

        // Case 2: Delayed loader updated
        if (delayedLoader != null && adLoader == delayedLoader) {
            if (adLoader.qualified) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(reqKey, adLoader);
                delayedLoader = null;
                LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            } else {
                LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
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
            if (adLoader.isLoadSuccess() && adLoader.isBackup() && !adLoader.consumed) {
                long currentTime = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(currentTime);

                if (adLoader.isLoadSuccess()) {
                    adLoader.getStatistics().setSuccessTime(currentTime);
                }
                LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                StatisticsReporter.logEvent(
                        adLoader.getStatistics(),
                        500,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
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
            if (adLoader.qualified) {
                notifyLoaded(adLoader);
            }

            AdLoader topLoader = selectBestLoader2();
            if (topLoader != null) {
                LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeAndRecord(topLoader, false);
                moveToHead(topLoader);
            }

            boolean hasRemaining = checkCycle();
            if (hasRemaining) {
                mainHandler.removeCallbacksAndMessages(null);

                if (topLoader != null) {
                    loaded = true;
                    String logMsg = tagPrefix + topLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + topLoader.getSource().getSourceName();
                    LogUtil.infoToFile(TAG, logMsg, bidEnabled);
                }
                scheduleRefresh();
            } else {
                LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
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
        if (isAllLoadersFailed()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            clearLoaders(true);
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

        ThreadUtils.runAsync(this::runAdCycle, false);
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
        boolean valid = callback.isValid();
        if (!valid) {
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1713165074958L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = headLoader;
        LogUtil.info(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (async ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String state = loader.isLoading() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoadSuccess() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    loader.isLoadFinished() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            LogUtil.infoToFile(TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    bidEnabled);

            // Start loading ad
            loader.load();

            api().incrementRequestCount(placeId);
            loader = loader.getNextLoader();
        }
        mainHandler.postDelayed(callback.createTimeoutTask(), loadTimeout);

        new AdRequestMonitor.SlotRefresher(adRequest).reload();

        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1713165074958L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
