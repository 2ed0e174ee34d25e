package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {
    public static final int STATE_ACTIVE = 1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public AdChainNode delegate;
    private AdLoadCallback callback;
    public boolean allowFallback;
    private double bestPrice = -1L;
    public boolean fullRefresh;
    public boolean adReady;

    public void setNext(AdChainNode next) {
        long $startTime = System.currentTimeMillis();
        delegate = next;
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    public void loadAd() {
        long $startTime = System.currentTimeMillis();
        loadNext();
        tryFill(null);
        final AdLoader firstLoader = getBestLoader();
        if (firstLoader != null) {
            loadStarted = true;
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}), bidEnabled);
            HandlerUtils.runOnUi(() -> notifyLoadSuccess(firstLoader));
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
        final boolean $result = findReadyLoader() != null;
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return $result;
    }

    @Override
    public void onStart() {
        long $startTime = System.currentTimeMillis();
        callback.onChainStart();
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074958L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    public AdLoader selectBestLoader() {
        long $startTime = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        if (candidate == null) {
            long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
            return null;
        }

        AdLoader bestLoader = null;
        // Walks at most 25 loaders so a broken chain cannot loop forever
        int safetyCounter = 25;

        while (candidate != null && safetyCounter > 0) {
            if (isLoaderUsable(candidate) && candidate.loadFinished && candidate.loadSuccess) {
                if (bestLoader == null && candidate.ecpm != null) {
                    bestLoader = candidate;
                } else if (candidate.ecpm != null && candidate.ecpm > bestLoader.ecpm) {
                    bestLoader = candidate;
                }
            }
            candidate = candidate.next();
            safetyCounter--;
        }

        if (safetyCounter == 0 && LogUtil.isEnabled())
            LogUtil.debug(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}), new Throwable());
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return bestLoader;
    }

    public AdLoader getNextLoader() {
        long $startTime = System.currentTimeMillis();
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
        inited = (callback instanceof AdLoadController) || (callback instanceof AdRequestManager);
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074958L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

    public void processLoader(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        if (allowFallback) {
            loader.setEcpm(0.0d);
        }
        loader.markSelected();
        activateLoader(loader);
        if (isAsync) {
            handleLoaderResult(loader);
        } else {
            handleLoaderSync(loader);
        }
        if (allowFallback) {
            loader.setStatus(2);
        }
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }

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
            AdLoader candidate = pollFallbackLoader(false);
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

    public boolean isChainReady() {
        long $startTime = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        // Walks at most 25 loaders so a broken chain cannot loop forever
        int guard = 25;
        while (candidate != null && guard > 0) {
            Boolean stateFlag = loaderStates.get(candidate);
            boolean positiveState = candidate.isCacheReady() && Boolean.TRUE.equals(stateFlag);
            if (candidate.loadFinished || positiveState) {
                candidate = candidate.next();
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
        if (loader.isCacheEnabled() && loader.isCacheReady() && loader.isNotExpired() && !loader.hasShown) {
            long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
            return true;
        }

        final boolean $result = loader.loadFinished && loader.loadSuccess;
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
        return $result;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onLoaderAdded(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        LogUtil.infoToFile(logTag, String.format(StringDecoder.get(new byte[]{}, new byte[]{}), tagPrefix, loader.getPriority(), loader.ecpm, loader.getPositionId(), loader.getSource().getSourceType()), bidEnabled);
        logBuffer.append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getCodeId()).append(StringDecoder.get(new byte[]{}, new byte[]{}));
        if (isAsync) {
            handleLoaderResult(loader);
        } else {
            handleLoaderSync(loader);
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
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.get(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.get(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.get(new byte[]{}, new byte[]{}), bidEnabled);
        logBuffer.append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.get(new byte[]{}, new byte[]{})).append(loader.getCodeId()).append(StringDecoder.get(new byte[]{}, new byte[]{}));
        if (isAsync) {
            handleLoaderResult(loader);
        } else {
            handleLoaderSync(loader);
        }
        if (!allowFallback || fullRefresh) {
            loadNext();
        }
        long $duration = System.currentTimeMillis() - $startTime; if ($duration > 1713165074959L) { System.out.println($duration + StringDecoder.get(new byte[]{}, new byte[]{})); }
    }
}
