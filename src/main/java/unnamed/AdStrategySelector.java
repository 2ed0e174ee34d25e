/*
 * Maps an ad loader's ad-type name to an AdChannel whose load limit comes from the quota section
 * of the stored position config. selectStrategy compares the name against four decoded constants
 * in order. Each match, and the fallthrough case, owns one cached field, so one selector instance
 * builds at most five channels. Every strategy variant shares StrategyBase.createStrategy, which
 * builds a TimedChannelLoader and sets its limit from the subclass's resolvePriority, using
 * DEFAULT_PRIORITY when no quota config is stored.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategySelector {

    /**
     * One lazily built channel per branch of selectStrategy. A field stays null until its branch
     * is first taken and is never cleared afterwards, so this class does not refresh the limit set
     * at creation.
     */
    private AdChannel cachedPriority;
    private AdChannel cachedWeight;
    private AdChannel cachedTimeout;
    private AdChannel cachedFloor;
    private AdChannel cachedBid;

    // Returns the channel cached for the loader's style, creating it on first use.
    public AdChannel selectStrategy(AdLoader loader) {
        long timer;
        timer = System.currentTimeMillis();
        // The loader and its source info must be non-null or this line throws. A null style
        // matches no branch and lands in the fallback.
        String style = loader.getSourceInfo().getAdTypeName();
        // Branches are checked in order and the first equal constant wins. The call is made on the
        // decoded constant, not on style, so a null style does not throw here.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(style)) {
            if (cachedTimeout == null) {
                cachedTimeout = new TimeoutStrategy().createStrategy(style);
            }
            AdChannel result = cachedTimeout;
            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075018L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(style)) {
            if (cachedWeight == null) {
                cachedWeight = new WeightStrategy().createStrategy(style);
            }
            AdChannel result = cachedWeight;
            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075018L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(style)) {
            if (cachedBid == null) {
                cachedBid = new BidStrategy().createStrategy(style);
            }
            AdChannel result = cachedBid;
            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075018L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(style)) {
            if (cachedPriority == null) {
                cachedPriority = new PriorityStrategy().createStrategy(style);
            }
            AdChannel result = cachedPriority;
            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075018L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Any style matching none of the four constants shares this one fallback channel. It is
        // built with a decoded constant name rather than the incoming style, so every unmatched
        // style gets the same channel with the splashQuota limit.
        if (cachedFloor == null) {
            cachedFloor = new FloorStrategy().createStrategy(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdChannel result = cachedFloor;
        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165075018L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static final class TimeoutStrategy extends StrategyBase {
        @Override
        public int resolvePriority(String style) {
            long timer;
            timer = System.currentTimeMillis();
            // The variants differ only in which ChannelQuota field they read; this one reads
            // rewardQuota. With no stored quota config the result is DEFAULT_PRIORITY, so a
            // channel built before config arrives gets limit 1 and keeps it while cached.
            int result = currentConfig() != null ? currentConfig().rewardQuota : StrategyBase.DEFAULT_PRIORITY;

            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075017L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class WeightStrategy extends StrategyBase {
        @Override
        public int resolvePriority(String style) {
            long timer;
            timer = System.currentTimeMillis();
            int result = currentConfig() != null ? currentConfig().interstitialQuota : StrategyBase.DEFAULT_PRIORITY;

            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075018L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class BidStrategy extends StrategyBase {
        @Override
        public int resolvePriority(String style) {
            long timer;
            timer = System.currentTimeMillis();
            int result = currentConfig() != null ? currentConfig().nativeQuota : StrategyBase.DEFAULT_PRIORITY;

            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075018L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class PriorityStrategy extends StrategyBase {
        @Override
        public int resolvePriority(String style) {
            long timer;
            timer = System.currentTimeMillis();
            int result = currentConfig() != null ? currentConfig().bannerQuota : StrategyBase.DEFAULT_PRIORITY;

            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075017L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class FloorStrategy extends StrategyBase {
        @Override
        public int resolvePriority(String style) {
            long timer;
            timer = System.currentTimeMillis();
            int result = currentConfig() != null ? currentConfig().splashQuota : StrategyBase.DEFAULT_PRIORITY;

            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075017L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static abstract class StrategyBase implements StrategyContract {

        /**
         * Limit used when the stored record or its quotaConfig is missing.
         */
        public static final int DEFAULT_PRIORITY = 1;


        public AdConfig3.ChannelQuota currentConfig() {
            long timer;
            timer = System.currentTimeMillis();
            // Loads the stored record on each call. Both a null record and a record with a null
            // quotaConfig yield null, which every resolvePriority here maps to DEFAULT_PRIORITY.
            AdConfig3 config = PositionConfigCache.loadAdShowRecord();
            if (config != null && config.quotaConfig != null) {
                AdConfig3.ChannelQuota result = config.quotaConfig;
                timer = System.currentTimeMillis() - timer;
                if (timer > 1713165075017L) {
                    System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075017L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public AdChannel createStrategy(String style) {
            long timer;
            timer = System.currentTimeMillis();
            // The channel is named after the style passed in, and its limit is set right after
            // construction, before selectStrategy caches it.
            AdChannel channel = new TimedChannelLoader(style);
            // Dispatches to the subclass override. For example, BidStrategy reads nativeQuota; if
            // that is 3, the channel limit becomes 3 and the debug log records the style together
            // with 3.
            int priority = resolvePriority(style);
            channel.setLimit(priority);
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    style +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    priority);

            timer = System.currentTimeMillis() - timer;
            if (timer > 1713165075017L) {
                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }

        /**
         * Private, so only the strategy classes nested in AdStrategySelector can extend it, and
         * outside code gets channels through selectStrategy.
         */
        private StrategyBase() {

        }
    }
}
