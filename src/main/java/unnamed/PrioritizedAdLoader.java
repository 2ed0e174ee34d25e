/*
 * Wraps an AdLoader with a start time, orders wrappers through compareTo so a sorted collection
 * puts the preferred loader first, and decides expiry from how long ago that start time was. The
 * start time is written back to the loader as its cache time, so isLoaderExpired can later rebuild
 * a wrapper from the loader alone and run checkExpired. Ages are measured against
 * SystemClock.elapsedRealtime, which createNow uses as the start time. Most methods also time
 * their own wall-clock span and print it only when it passes a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class PrioritizedAdLoader implements Comparable {
    /**
     * Read by compareWith, checkExpired, getRemainingMillis and toString; compareWith also
     * compares it by identity.
     */
    public final AdLoader loader;
    /**
     * Must be on the SystemClock.elapsedRealtime clock, because checkExpired and
     * getRemainingMillis subtract it from that clock to get the loader's age.
     */
    private final long startTime;
    /**
     * Written only through setExpired; checkExpired returns its result without storing it here.
     */
    private boolean expired;
    /**
     * Log tag for checkExpired's debug output, made unique per position id.
     */
    private final String tag;

    private PrioritizedAdLoader(AdLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
        // Stores the start time on the loader so isLoaderExpired can reconstruct this wrapper from
        // getCacheTime.
        loader.setCacheTime(startTime);
        this.expired = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * A null loader or a cache time of 0 counts as not expired; otherwise a temporary wrapper with
     * the stored cache time decides through checkExpired.
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        if (loader == null || loader.getCacheTime() == 0) {
            long spent = System.currentTimeMillis() - startMillis;
            // Prints the measured span only when it exceeds the fixed threshold; the same check
            // closes most methods below.
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean expired = create(loader, loader.getCacheTime()).checkExpired();
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private boolean isLoaderReady(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // Ready means a non-null loader with priority exactly 0; compareWith uses it to let ecpm
        // win, and checkExpired uses it to pick the bid cache time.
        boolean ready = loader != null && loader.getPriority() == 0;
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public static PrioritizedAdLoader create(AdLoader loader, long startTime) {
        long startMillis = System.currentTimeMillis();
        PrioritizedAdLoader adLoader = new PrioritizedAdLoader(loader, startTime);
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public static PrioritizedAdLoader createNow(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // Stamps the loader with the current elapsedRealtime, so its age starts at zero.
        PrioritizedAdLoader loader2 = create(loader, SystemClock.elapsedRealtime());
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader2;
    }

    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        long startTime = this.startTime;
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * Returns a negative value when this wrapper should sort first. The same loader object gives
     * 0; distinct loaders give 0 only if every rule ties and their hash codes collide.
     */
    public int compareWith(PrioritizedAdLoader other) {
        long startMillis = System.currentTimeMillis();
        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = other.loader;
        if (thisLoader == otherLoader) {
            long spent = System.currentTimeMillis() - startMillis;
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Loaders of the same bidding kind are ordered by ecpm, then by start time
        if ((thisLoader.isBidding() && otherLoader.isBidding())
                || (thisLoader.isMultiBidding() && otherLoader.isMultiBidding())
                || (thisLoader.isServerBidding() && otherLoader.isServerBidding())) {
            // Higher ecpm returns -1, so in an ascending sort ecpm 5 comes before ecpm 3.
            if (thisLoader.getEcpm() > otherLoader.getEcpm()) {
                long spent = System.currentTimeMillis() - startMillis;
                if (spent > 1713165075006L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (thisLoader.getEcpm() < otherLoader.getEcpm()) {
                long spent = System.currentTimeMillis() - startMillis;
                if (spent > 1713165075006L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // On equal ecpm the earlier start wins: start times 1000 and 2000 give -1 for the 1000
            // wrapper, and identical starts fall back to hash codes.
            int result = this.startTime < other.getStartTime() ? -1 : this.startTime > other.getStartTime() ? 1 : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            long spent = System.currentTimeMillis() - startMillis;
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // When either loader is ready and the ecpms differ, ecpm decides regardless of priority:
        // this at priority 0 with ecpm 2 against another at priority 3 with ecpm 4 returns 1,
        // putting the other first. The equality check above means the >= below only ever sees a
        // strict difference.
        if ((isLoaderReady(thisLoader) || isLoaderReady(otherLoader)) && thisLoader.getEcpm() != otherLoader.getEcpm()) {
            int result = thisLoader.getEcpm() >= otherLoader.getEcpm() ? -1 : 1;
            long spent = System.currentTimeMillis() - startMillis;
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Otherwise a smaller priority value sorts first, then a smaller weight.
        if (thisLoader.getPriority() < otherLoader.getPriority()) {
            long spent = System.currentTimeMillis() - startMillis;
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (thisLoader.getPriority() > otherLoader.getPriority()) {
            long spent = System.currentTimeMillis() - startMillis;
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (thisLoader.getWeight() < otherLoader.getWeight()) {
            long spent = System.currentTimeMillis() - startMillis;
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (thisLoader.getWeight() > otherLoader.getWeight()) {
            long spent = System.currentTimeMillis() - startMillis;
            if (spent > 1713165075006L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // Hash codes give distinct loaders a stable order when all other rules tie.
        int result = Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getExpired() {
        long startMillis = System.currentTimeMillis();
        boolean expired = this.expired;
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    @Override
    public int compareTo(Object o) {
        long startMillis = System.currentTimeMillis();
        // A non-PrioritizedAdLoader argument throws ClassCastException, and null fails with
        // NullPointerException when compareWith reads other.loader.
        int comparison = compareWith((PrioritizedAdLoader) o);
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return comparison;
    }

    public boolean checkExpired() {
        long startMillis = System.currentTimeMillis();
        // Readiness is computed once and drives both the choice of expiry window and the reuse
        // recheck below.
        boolean readyStatus = isLoaderReady(this.loader);
        int expireMinutes;
        // For a ready loader while loading is allowed, the bid cache time from the saved show
        // record replaces the loader's own expire minutes, if such a record exists.
        if (readyStatus && AdPositionManager.getInstance().isLoadAllowed()) {
            expireMinutes = PositionConfigCache.loadAdShowRecord() != null ? PositionConfigCache.loadAdShowRecord().bidCacheTime : this.loader.getExpireMinutes();
        } else {
            expireMinutes = this.loader.getExpireMinutes();
        }
        // Age of the wrapper in milliseconds since its start time.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        // The boundary counts as expired: with 30 minutes, an age of exactly 1800000 ms is
        // expired.
        boolean expired = elapsedRealtime >= TimeUnit.MINUTES.toMillis(expireMinutes);

        LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + readyStatus + StringDecoder.decode(new byte[]{}, new byte[]{})
                + elapsedRealtime / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{})
                + expireMinutes
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdSlot3 adSlot = this.loader.getAdSlot();
        // Only an expired, ready loader gets a second chance through slot reuse; other cases keep
        // the first result.
        if (expired && readyStatus) {
            boolean canFilter;
            // Without a slot, or with any of its type flags set, only the cache slot is consulted
            if (adSlot == null || adSlot.isSplashType() || adSlot.isInterstitialType() || adSlot.isRewardType()
                    || adSlot.isFullVideoType() || adSlot.isFeedType() || adSlot.isBannerType()) {
                // canFilter is true only when the loader has a slot and that slot reports it can
                // reuse this loader.
                if (this.loader.getAdSlot() != null && this.loader.getAdSlot().canReuse(this.loader)) {
                    canFilter = true;
                } else {
                    canFilter = false;
                }
                LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canFilter);
            } else {
                AdSlot3 slot;
                if (this.loader.getAdSlot() != null) {
                    slot = this.loader.getAdSlot();
                } else {
                    slot = this.loader.getAdSlot();
                }
                // Same test as the other branch: a non-null slot that can reuse this loader.
                if (slot != null && slot.canReuse(this.loader)) {
                    canFilter = true;
                } else {
                    canFilter = false;
                }
                LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canFilter);
            }
            // A reusable loader is rechecked against its own expire minutes, which can clear
            // expiry: with a bid cache time of 10, loader expire minutes of 30 and an age of 15
            // minutes, the first check says expired and this one says not expired.
            if (canFilter) {
                int loaderExpireMinutes = this.loader.getExpireMinutes();
                expired = elapsedRealtime >= TimeUnit.MINUTES.toMillis(loaderExpireMinutes);
                LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExpireMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
            } else {
                // Not reusable: the expiry from the first check stands and is only logged.
                LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            // Expired but not ready: no reuse check, the result is only logged.
            LogUtil.debugSegmented(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Only writer of the expired field, which getExpired reports.
     */
    public void setExpired(boolean expired) {
        long startMillis = System.currentTimeMillis();
        this.expired = expired;
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingMillis() {
        long startMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        // Uses the loader's own expire minutes only, never the bid cache time, so it can differ
        // from checkExpired's window: 30 minutes with an age of 20 minutes leaves 600000 ms.
        long remaining = this.loader.getExpireMinutes() * 60L * 1000L - elapsedRealtime;
        // Clamped so an overdue loader reports 0 rather than a negative time.
        long finalVal = Math.max(0L, remaining);
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalVal;
    }

    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
        // Debug text of the loader's source, priority, weight, type and ecpm; the slot's position
        // id is left empty when the loader has no slot.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getEcpm() + '}'
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (this.loader.getAdSlot() == null ? "" : this.loader.getAdSlot().getPositionId())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long spent = System.currentTimeMillis() - startMillis;
        if (spent > 1713165075006L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

}
