package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {

    public static final int STATE_ACTIVE = 1;

    public AdLoader currentLoader;

    public boolean fullRefresh;

    /**
     * 是否达到了缓存数量
     */
    public boolean adReady;
    public boolean fallbackEnabled;
    public boolean allowFallback;

    /**
     * 缓存需要更新
     */
    private boolean cacheNeedsUpdate;

    /**
     * 价格门槛, 负数表示未设置
     */
    private double bestPrice = -1.0;

    private AdLoader cachedLoader;

    /**
     * 把加载器延迟投递给消息处理器
     */
    private void postLoaderMessage(AdLoader loader) {
        long l = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, loadDelay);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074959L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 准备完毕 开始加载广告
     */
    private void dispatchLoad() {

        long l = System.currentTimeMillis();
        if (adReady) {//数量已满
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdRequest() != null) {
                getAdRequest().onLoadFinished(reqKey);
            }

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713165074960L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!allowFallback && !checkCycle()) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713165074960L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //最佳缓存广告
        AdLoader appropriateAd = selectBestLoader2();
        //最佳显示广告
        AdLoader bestLoader = selectBestLoader();
        if (bestLoader == null) {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }

        boolean b;
        boolean b2;
        if (!this.fullRefresh) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            //价格达到门槛才使用最佳广告
            double ecpm;
            if (this.bestPrice >= 0.0 && bestLoader != null && (ecpm = bestLoader.getEcpm()) >= this.bestPrice) {
                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                b = true;
            } else {
                b = false;
            }
            if (!b) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713165074960L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            b2 = false;
        } else {
            boolean hasAppropriateAd = appropriateAd != null;
            b2 = hasAppropriateAd && !this.fallbackEnabled
                    && this.currentLoader.getDisplayEcpm() > appropriateAd.getEcpm();
            if (b2) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.currentLoader.getDisplayEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appropriateAd.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            } else if (!hasAppropriateAd) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            b = false;
        }
        if (b2) {
            //当前广告价格更高, 继续使用当前广告
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getDisplayEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appropriateAd.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            this.loaded = true;
            AdChainNode adChainNode = this.currentLoader.finishChain();
            if (adChainNode != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adChainNode.removeAndRecord(this.currentLoader, false);
            }
            moveToHead(this.currentLoader);
        } else if (b) {
            if (bestLoader.isCacheEnabled() && bestLoader.isFromCache()) {
                this.cacheNeedsUpdate = true;
            }
            moveToHead(bestLoader);
        } else {
            if (!isChainReady() && !this.allowFallback) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713165074960L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (bestLoader != null) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                if (this.fullRefresh && this.fallbackEnabled) {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                    if (bestLoader.isCacheEnabled() && bestLoader.isFromCache()) {
                        this.cacheNeedsUpdate = true;
                    }
                    moveToHead(bestLoader);
                } else {
                    LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), bidEnabled);
                    if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        if (bestLoader.isCacheEnabled() && bestLoader.isFromCache()) {
                            this.cacheNeedsUpdate = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                        this.loaded = true;
                        AdLoader currentLoader = this.currentLoader;
                        if (currentLoader != null) {
                            AdChainNode adChainNode = currentLoader.finishChain();
                            if (adChainNode != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adChainNode.removeAndRecord(this.currentLoader, false);
                            }
                        }
                        moveToHead(this.currentLoader);
                    }
                }
            } else {
                //当前无可用广告
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                if (fallbackEnabled) {
                    loadAd();
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1713165074960L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posKey, bidEnabled);
                this.loaded = true;
                AdLoader currentLoader = this.currentLoader;
                if (currentLoader != null) {
                    AdChainNode adChainNode = currentLoader.finishChain();
                    if (adChainNode != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adChainNode.removeAndRecord(this.currentLoader, false);
                    }
                }
                moveToHead(this.currentLoader);
            }
        }

        if (this.cacheNeedsUpdate) {
            this.loaded = selectBestLoader() != null;
            AdLoader next = getNextLoader();
            if (next instanceof BiddingAdLoader && next.isCacheEnabled() && next.isFromCache()) {
                this.cachedLoader = next;
            }
        }
        requestAd();

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074960L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
