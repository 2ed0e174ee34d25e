/*
 * Filters loaded ads in an ad-load chain by price, using the mode flags in AdConfig4. The
 * constructor builds tagPrefix, which starts every log line in the class. notifyLoaded and
 * saveLoader test a loader with isLoaderReady2 and isPriceAcceptable: when both pass they log and
 * return, so the superclass never receives that loader; otherwise they delegate to the superclass.
 * setLoaders applies the same price test and re-saves the loader through saveLoader and moveToHead
 * only when the test fails. canLoad and tryFill return false, and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdLoader2 extends AbstractAdLoadChain {

    /**
     * The mode checks run in the order primary, fixed price, secondary, bidding, and the first
     * true one picks modeText; if none is true, modeText stays empty. Only bidding mode also
     * replaces prefix.
     */
    public BiddingAdLoader2(NavItem item) {
        super(item);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String modeText = "";
        if (AdConfig4.isPrimaryMode()) {
            modeText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig4.isFixedPrice()) {
            modeText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig4.isSecondaryMode()) {
            modeText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig4.isBiddingMode()) {
            modeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // posKey and adType are inherited fields read after super(item) has run, so tagPrefix
        // holds whatever values the superclass constructor left in them.
        this.tagPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeText + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true when the eCPM is low for the active mode: at or below the fixed price in
     * fixed-price mode, or strictly below the bid price in bidding mode. Any other mode returns
     * false. Fixed price is checked first, so it wins when both flags are set. Example: a fixed
     * price of 2.0 gives true for eCPM 2.0 and 1.5, and false for 2.5.
     */
    private boolean isPriceAcceptable(AdLoader loader) {
        long start = System.currentTimeMillis();
        double price = loader.getEcpm();
        LogUtil.info(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        if (AdConfig4.isFixedPrice()) {
            double fixedPrice = 0.0D;
            // A null fixed price counts as 0.0, so only an eCPM of 0 or less passes.
            if (AdConfig4.getFixedPrice() != null)
                fixedPrice = AdConfig4.getFixedPrice().doubleValue();
            LogUtil.info(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fixedPrice);
            boolean result = (price <= fixedPrice);
            long elapsed = System.currentTimeMillis() - start;
            // The elapsed time is printed only when it exceeds this constant; the same check
            // repeats before each return in the class.
            if (elapsed > 1713165074978L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (AdConfig4.isBiddingMode()) {
            Double bidPrice = AdConfig4.getBidPrice();
            LogUtil.info(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            // A null bid price gives false. Example: a bid of 3.0 gives true for eCPM 2.9 and
            // false for 3.0, since the comparison is strict.
            boolean result = (bidPrice != null && price < bidPrice.doubleValue()) ? true : false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074978L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private boolean isLoaderReady2(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader passes when it is ready or came from cache. Null fails, and the && in the
        // callers then keeps isPriceAcceptable from being called with null.
        boolean result = (loader != null && (loader.isReady() || loader.isFromCache())) ? true : false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void notifyLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.debugSegmented(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A ready loader whose price test passes is logged and dropped here. Every other loader,
        // including null, goes to the superclass.
        if (isLoaderReady2(loader) && isPriceAcceptable(loader)) {
            LogUtil.warn(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074978L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.notifyLoaded(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void saveLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.debugSegmented(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the same test as in notifyLoaded, so a loader whose price test passes is never
        // stored by the superclass under key.
        if (isLoaderReady2(loader) && isPriceAcceptable(loader)) {
            LogUtil.warn(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074978L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.saveLoader(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity, int value) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setLoaders(AdLoader loader, AdLoader otherLoader) {
        long start = System.currentTimeMillis();
        // A null loader is skipped. isPriceAcceptable returns true only in fixed-price or bidding
        // mode, so when it passes, one of the two inner branches always writes its note to
        // logBuffer before discardLoader runs.
        if (loader != null) {
            double price = loader.getEcpm();
            LogUtil.info(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isPriceAcceptable(loader)) {
                if (AdConfig4.isFixedPrice()) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.info(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdConfig4.isBiddingMode()) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.info(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                discardLoader(loader);
            } else {
                // The price test failed here, so with unchanged config the saveLoader call below
                // fails the same test and passes the loader to super.saveLoader. discardLoader
                // runs before it, and moveToHead runs last.
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(loader);
                saveLoader(this.reqKey, loader);
                moveToHead(loader);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074978L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
