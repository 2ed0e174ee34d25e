package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {

    public static final int STATE_ACTIVE = 1;

    public boolean adReady;
    public boolean isFinished;
    public boolean fullRefresh;
    private boolean isReleased = false;
    public AdChainNode delegate;
    private boolean isLoadingInProgress;
    public boolean allowFallback;
    public AdLoadController adSource;


    /**
     * 标记广告链已完成，并处理该广告元素。
     *
     * @param loader 广告元素
     */
    private void setStateSuccess(AdLoader loader) {
        // 获取当前时间戳
        long startTime = System.currentTimeMillis();
        isFinished = true;
        // 记录日志
        LogUtil.infoToFile(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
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
        if (adRequest != null) {
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 记录日志
        LogUtil.infoToFile(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载失败
        if (mAdCallback != null) {
            // 通知加载失败
            mAdCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        AdLoader bestLoader = getBestLoader();
        if (adRequest != null && bestLoader != null) {
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getName());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceCode());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.isReady());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLabel());
        }
        // 记录日志
        LogUtil.infoToFile(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((bestLoader != null) ? bestLoader.getLabel() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载成功
        if (mAdCallback != null) {
            // 通知加载成功
            mAdCallback.onAdLoaded();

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
        LogUtil.debugSegmented(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needsRefresh = allowFallback || isChainReady();

        // 没有委托的广告链
        boolean isChainOrSourceNull = delegate == null;

        // 全量刷新且广告源为空
        boolean isSourceNull = fullRefresh && adSource == null;

        // 广告源存在，且已循环或已跳过
        boolean isChainSkipped = adSource != null && (adSource.checkCycle() || adSource.skipped);

        boolean needsRefresh2 = isChainOrSourceNull || isSourceNull || isChainSkipped;

        LogUtil.debugSegmented(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsRefresh + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsRefresh2);
        if (needsRefresh && needsRefresh2) {
            // 开始请求广告
            getAdRequest().processAdRequest(placeId);
            LogUtil.debugSegmented(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074959L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoaderReady(AdLoader adLoader) {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // 如果元素存在
        if (adLoader != null) {
            mLogMethods.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        int remainingRetries = 25;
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
                adLoader = adLoader.nextLoader();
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
            if (LogUtil.isDebugEnabled()) {
                // 记录日志
                LogUtil.debug(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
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

    private void notifyLoadedFromLoader(AdLoader bestLoader) {
        long startTime = System.currentTimeMillis();
        // 记录日志
        LogUtil.infoToFile(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载成功
        if (mAdCallback != null) {
            // 通知加载成功
            mAdCallback.onAdLoaded();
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
        AdLoader bestLoader = getBestLoader();
        if (adRequest != null && bestLoader != null) {
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getName());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceCode());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.isReady());
            this.adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLabel());
        }
        // 记录日志
        LogUtil.infoToFile(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((bestLoader != null) ? bestLoader.getLabel() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // 加载成功
        if (mAdCallback != null) {
            // 通知加载成功
            mAdCallback.onAdLoaded();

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
        if (isReleased) {
            // 打印函数执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713165074959L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        while (loader != null) {
            // 如果元素不是目标元素
            if (loader != adLoader) {
                // 元素是否存在有效资源
                if (loader.hasResource()) {
                    // 元素如果有可用价格
                    if (loader.hasPrice()) {
                        loader.release(adLoader);
                    } else if (loader.loadFinished) {
                        // 已加载完成且加载成功
                        if (loader.loadSucceeded) {
                            loader.release(adLoader);
                        }
                    }
                }
            }
            loader = loader.nextLoader();
        }
        // 清理元素
        clearLoaders(false);
        // 将目标元素转移至头部
        moveToHead(adLoader);
        LogUtil.info(TAG, TAG_DEBUG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置释放状态
        isReleased = true;

        // 打印函数执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713165074959L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
