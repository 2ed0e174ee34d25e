/*
 * Base for ad loaders that take part in a price auction against another loader. configure stores
 * the bid inputs, seeds the eCPM from the bid price and starts the SDK load. Afterwards the
 * auction calls onBidWin or reportBiddingFail with the rival loader. On a win the loader keeps the
 * rival in compareLoader and prices itself in cents, just under its own eCPM but capped near the
 * rival's. On a loss it keeps the rival in winnerLoader and converts the winner's eCPM to cents.
 * Subclasses supply the SDK load and the two outcome hooks, which run only after the matching
 * price field is set.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Own settlement price in cents, set by onBidWin from calculatePrice before handleSelfWin
     * runs.
     */
    public int priceCents;
    /**
     * Winner's price in cents, set by reportBiddingFail from calculateCpm before handleOtherWin
     * runs.
     */
    public int resultPrice;
    /**
     * Rival loader of the last won auction; when it is set, calculatePrice uses its eCPM as the
     * base instead of this loader's own.
     */
    public AdLoader compareLoader;
    public AdLoader winnerLoader;
    @Deprecated
    public boolean usingSecondaryBid;
    public AdLoader parentLoader;
    public String posId;
    public Double bidPrice;
    public String extraTag;
    public String extraInfo;

    public BiddingAdLoader(Context context, AbstractAdLoader2 callback, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, SlotState state, String extraParam) {
        super(context, callback, configItem, listener, state, extraParam);
    }

    /**
     * Logs the source type and position, then starts the SDK load as configure does, but without
     * touching the bid fields or the statistics start time.
     */
    public void reportAndFinish() {
            long startTime = java.lang.System.currentTimeMillis();
            LogUtil.debugSegmented(logTag, 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    getSource().getSourceType() + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    positionId + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadSdkAd();
        long endTime = java.lang.System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713165074957L) {
            System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook that starts the actual SDK request; configure and reportAndFinish both call
     * it.
     */
    public abstract void loadSdkAd();

    /**
     * Price in cents for a won auction. A random discount of 1 to 5 cents is taken off the own
     * eCPM, and the result is capped at the base eCPM plus the manager's bid ratio, then
     * multiplied by 100, truncated to int and floored at 0. For example, own 10.0, rival 8.0 and
     * ratio 0.5 give min(10.0 - 0.01 × steps, 8.5) = 8.5, which becomes 850. Without a rival the
     * base is the own eCPM, so the random discount decides whenever the ratio is at least -0.01.
     */
    public int calculatePrice() {
            long startTime = java.lang.System.currentTimeMillis();
            BigDecimal bidRatio = AdPositionManager.getInstance().getBidRatio();
            // Math.random() is in [0, 1), so this yields a whole number from 1 to 5.
            double randomSteps = new Double(Math.floor(Math.random() * 5 + 1));
            double baseEcpm;
            // 有对比广告时以其价格为基准，否则取自身价格
            if (compareLoader != null) {
                baseEcpm = compareLoader.getEcpm();
            } else {
                baseEcpm = getEcpm();
            }
            BigDecimal price = BigDecimal.valueOf(Math.min(getEcpm() - 0.01 * randomSteps,
                    baseEcpm + bidRatio.doubleValue()));
            // intValue drops any fraction of a cent, and Math.max turns a negative price into 0.
            int result = Math.max(0, price.multiply(BigDecimal.valueOf(100)).intValue());
            long endTime = java.lang.System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074957L) {
                System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    /**
     * Subclass hook for a lost auction; runs after winnerLoader and resultPrice are set.
     */
    public abstract void handleOtherWin();

    /**
     * Records a lost auction against the given winning loader. The status codes mark self as 8 and
     * the other side as 4, the reverse of onBidWin. The winner's eCPM is then converted by
     * calculateCpm and handleOtherWin runs. If the position manager no longer allows loading, the
     * load is failed, and the loss event is reported only when extraInfo is non-empty.
     */
    @Override
    public void reportBiddingFail(AdLoader loader) {
            long startTime = java.lang.System.currentTimeMillis();
            super.reportBiddingFail(loader);
            if (isBiddingSupported()) {
                usingSecondaryBid = false;
                setSelfBidStatus(8);
                setOtherBidStatus(4);
                winnerLoader = loader;
                // Needs a non-null loader, since the winner's eCPM is read here.
                resultPrice = calculateCpm(winnerLoader.getEcpm());
                LogUtil.debugSegmented(logTag, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        winnerLoader.getEcpm() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        resultPrice + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugSegmented(logTag, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getSource().getSourceType() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        resultPrice + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                handleOtherWin();

                LogUtil.debugSegmented(logTag, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getSource().getSourceType() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        positionId + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        resultPrice);
                if (!AdPositionManager.getInstance().isLoadAllowed()) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (!TextUtils.isEmpty(extraInfo)) {
                    EventReporter5.reportEvent(statistics, false, resultPrice);
                }
            }
            long endTime = java.lang.System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074957L) {
                System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Subclass hook for a won auction; runs after compareLoader and priceCents are set.
     */
    public abstract void handleSelfWin();

    public boolean isBiddingAd() {
            long startTime = java.lang.System.currentTimeMillis();
            long endTime = java.lang.System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074957L) {
                System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
    }

    @Override
    public boolean isBiddingSupported() {
            long startTime = java.lang.System.currentTimeMillis();
            long endTime = java.lang.System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074957L) {
                System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
    }

    /**
     * Entry point for a bidding load. It stores the position id, the bid price and the two
     * optional tags, uses the bid price as this loader's eCPM and stamps the statistics start time
     * with uptime, then starts the SDK load. Later, extraTag gates the win event and extraInfo
     * gates the loss event.
     */
    public void configure(String posId, Double bidPrice, String extraTag, String extraInfo) {
            long startTime = java.lang.System.currentTimeMillis();
            this.posId = posId;
            this.bidPrice = bidPrice;
            this.extraTag = extraTag;
            this.extraInfo = extraInfo;
            setEcpm(bidPrice);
            statistics.setStartTime(SystemClock.uptimeMillis());
            LogUtil.debugSegmented(logTag, 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    getSource().getSourceType() + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    positionId + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    bidPrice);
            loadSdkAd();
            long endTime = java.lang.System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074957L) {
                System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Converts an eCPM to cents after adding the manager's price factor, truncating toward zero;
     * unlike calculatePrice, there is no floor at 0. For example, base 5.0 and factor 0.25 give
     * 5.25 × 100 = 525.
     */
    public int calculateCpm(double base) {
            long startTime = java.lang.System.currentTimeMillis();
            BigDecimal offset = AdPositionManager.getInstance().getPriceFactor();
            int result = BigDecimal.valueOf(base).add(offset).multiply(
                    BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_DOWN).intValue();
            long endTime = java.lang.System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074957L) {
                System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    /**
     * Records a won auction against the given rival. The status codes mark self as 4 and the other
     * side as 8. The rival becomes compareLoader so calculatePrice can cap against it, and
     * priceCents is computed before handleSelfWin runs. The win event is reported only when
     * extraTag is non-empty.
     */
    @Override
    public void onBidWin(AdLoader adLoader) {
            long startTime = java.lang.System.currentTimeMillis();
            super.onBidWin(adLoader);
            if (isBiddingSupported()) {
                usingSecondaryBid = true;
                setSelfBidStatus(4);
                setOtherBidStatus(8);
                // Must be set before calculatePrice, which reads it as the base price.
                compareLoader = adLoader;
                priceCents = calculatePrice();
                LogUtil.debugSegmented(
                        logTag, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getSource().getSourceType() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        priceCents + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                handleSelfWin();

                LogUtil.debugSegmented(
                        logTag, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getSource().getSourceType() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        positionId + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        priceCents);
                if (!TextUtils.isEmpty(extraTag)) {
                    EventReporter5.reportEvent(statistics, true, priceCents);
                }
            }
            long endTime = java.lang.System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074957L) {
                System.out.println((cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
}
