package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {

    public static final int STATE_ACTIVE = 1;
    //数据源
    public AdResult adSource;
    //当前填充的loader
    public AdLoader currentLoader;
    public boolean fullRefresh;
    public boolean adReady;
    public boolean allowFallback;
    public boolean fallbackEnabled;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestPrice = -1;


    private void requestAd() {
        final long t1 = System.currentTimeMillis();
        final AdLoader bestOne = getBestLoader();
        if (bestOne != null) {
            if (bestOne.isPairingForced() || bestOne.isPairingEnabled()) {
                setLoaders(bestOne, currentLoader);
            }
            bestOne.markSelected();
        }

        {
            String realPositionLog = bestOne != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOne.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOne.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOne.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            LogUtil.infoToFile(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + realPositionLog, bidEnabled);
        }
        LogUtil.infoToFile(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

        loadNext();
        tryFill(bestOne);

        final AdLoader bestLoader = getBestLoader();
        String realDataLog = bestLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        LogUtil.infoToFile(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + realDataLog, bidEnabled);
        HandlerUtils.runOnUi(this::reportLoadSuccess);
        //可用
        adReady = true;
        if (adRequest != null) {
            adRequest.reportAdEvent(reqKey);
        }

        final AdLoader realBestLoader = getBestLoader();
        String realDataLog9 = realBestLoader != null ? realBestLoader.getDescription() : "";
        LogUtil.infoToFile(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + realDataLog9 + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applySource(AdResult adResult) {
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


        if (checkCycle() || allowFallback) {
            //是否是异步
            if (isAsync) {
                scheduleUpdate();
            } else {
                scheduleRefresh();
            }
        } else {
            LogUtil.infoToFile(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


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
                if (best == null && current.bidPrice != null) {
                    under = true;
                } else {
                    under = current.bidPrice != null && current.bidPrice > best.bidPrice;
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

    private void setBidPrice(double bidPrice) {
        final long t1 = System.currentTimeMillis();
        //保存最佳价格
        bestPrice = bidPrice;
        //1. 最佳的已填充
        if (adReady) {
            LogUtil.debugSegmented(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long cost = System.currentTimeMillis() - t1;
            if (cost > 1713165074959L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allowFallback) {
            LogUtil.debugSegmented(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long cost = System.currentTimeMillis() - t1;
            if (cost > 1713165074959L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        {
            if (!isChainReady()) {
                LogUtil.debugSegmented(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                LogUtil.debugSegmented(LOG_TAG,
                        tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                //切换loader到最顶部
                moveToHead(best);
                //进行广告请求
                requestAd();
            } else {
                //不加载竞胜价
                LogUtil.debugSegmented(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else {
            LogUtil.debugSegmented(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //静态访问loader状态表
    public static Map getLoaderFlags(AbstractAdLoadChain chain) {
        final long t1 = System.currentTimeMillis();
        Map<AdLoader, Boolean> loaderFlags = chain.loaderStates;
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074960L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderFlags;
    }


    private void appendDetail(final AdResult result) {
        final long t1 = System.currentTimeMillis();

        StringBuffer otherDetail;
        final StringBuffer logBuffer;
        {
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
        if (adRequest != null) {
            final AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSource().getId());

                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.isReady());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
            }
        }
        if (dispatcher != null) {

            final AdLoader bestLoader = getBestLoader();
            String dataLog = bestLoader != null ? bestLoader.getDescription() : "";

            LogUtil.infoToFile(LOG_TAG, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + dataLog + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

            dispatcher.onAdLoaded();
        }
        final long cost = System.currentTimeMillis() - t1;
        if (cost > 1713165074959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
