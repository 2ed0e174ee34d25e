/*
 * Accumulates ad revenue across shows and persists the running state in an MMKV store so it
 * survives restarts. Each load with an AdLoader passes that loader's eCPM through AdRevenueTracker
 * into recordRevenue. Under a write lock, recordRevenue bumps the show count, adds the value to
 * the total, derives a scaled figure and saves all three as JSON. The callback hears the figure
 * only when it changes and the install is at most a day old; after that, nothing is recorded.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueLoader implements AdPriceLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock serialises recordRevenue so the count, total and last figure change and are
     * saved together.
     */
    private final ReadWriteLock lock;
    private final MMKV kvStore;
    private int showCount;
    private BigDecimal totalArpu;
    /**
     * Holds the last scaled figure derived from the total, used to suppress repeat callbacks with
     * an unchanged value.
     */
    private BigDecimal lastEcpm;

    /**
     * Restores the counters from the stored JSON snapshot when one exists, else starts from zero.
     */
    public RevenueLoader() {
        this.lock = new ReentrantReadWriteLock();
        this.kvStore = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.showCount = 0;
        String checkInUser;
        checkInUser = this.kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(checkInUser)) {
            final TrackerSnapshot dayLog;
            dayLog = JSON.parseObject(checkInUser, TrackerSnapshot.class);
            if (dayLog != null) {
                this.showCount = dayLog.currentShowCount;
                // The JSON field names are crossed: the total is read from accumulativeEcpm and
                // the last figure from accumulativeArpu. This matches the argument order
                // recordRevenue passes to toJson, so both sides must change together.
                this.totalArpu = new BigDecimal(dayLog.accumulativeEcpm);
                this.lastEcpm = new BigDecimal(dayLog.accumulativeArpu);
            }
        }
        // Still null when no snapshot is stored or it parses to null; both values then start at
        // zero.
        if (this.totalArpu == null) {
            this.totalArpu = new BigDecimal(0);
        }
        if (this.lastEcpm == null) {
            this.lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Applies one revenue value: adds it to the total, recomputes the scaled figure, may notify
     * the callback, then persists. A null userService skips the notification but the value is
     * still recorded.
     */
    private void recordRevenue(final String adId, final UserService userService, final Callback2 callback, final 
                               BigDecimal in) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + in);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalArpu.toString());
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastEcpm.toString());
            // Count and total are updated before the figure is derived, so the new value is
            // already included in it.
            ++this.showCount;
            this.totalArpu = this.totalArpu.add(in);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalArpu.toString());
            // accumulated total * 100 / 1000, rounded up to 3 decimal places
            final BigDecimal divide;
            // For example, a total of 0.0123 gives 1.23 / 1000 = 0.00123, which rounds up to
            // 0.002; a total of 12.5 gives 1.250.
            divide = this.totalArpu.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + divide.toString());
            if (userService != null) {
                // the callback is only notified within 24 hours of the install time
                final long installTime;
                if (System.currentTimeMillis() - (installTime = userService.getInstallTime()) <= 86400000L) {
                    // compareTo ignores scale, so 1.250 and 1.25 count as equal and no callback
                    // fires.
                    if (divide.compareTo(this.lastEcpm) != 0) {
                        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(divide.toString());
                        }
                    }
                }
                else {
                    LogUtil.debugSegmented(RevenueLoader.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            LogUtil.debugSegmented(RevenueLoader.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored whether or not the callback ran, so the next comparison is against the newest
            // figure.
            this.lastEcpm = divide;
            final String json;
            json = TrackerSnapshot.toJson(this.showCount, this.totalArpu.toString(), this.lastEcpm.toString());
            // Saved while still holding the write lock, so the stored snapshot never mixes values
            // from two updates.
            this.kvStore.encode(RevenueLoader.storeKey, json);
        }
        finally {
            this.lock.writeLock().unlock();
            final long n;
            if ((n = System.currentTimeMillis() - currentTimeMillis) > 1713165075049L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Once the install is more than a day old the value is dropped without touching the counters.
     * With no UserService registered it is still recorded, just never reported.
     */
    private void fetchAndRecord(final String s, final double doubleValue, final Callback2 callback2) {
        final long currentTimeMillis = System.currentTimeMillis();
        final UserService instance = ServiceLocator.get(UserService.class);
        if (instance != null && System.currentTimeMillis() - instance.getInstallTime() > 86400000L) {
            LogUtil.debugSegmented(RevenueLoader.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long n;
            if ((n = System.currentTimeMillis() - currentTimeMillis) > 1713165075049L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // recordRevenue is handed to consumeAsDecimal as the consumer for the decimal form of the
        // double eCPM.
        AdRevenueTracker.getInstance().consumeAsDecimal(doubleValue, decimal -> this.recordRevenue(s, instance, callback2, decimal));
        final long n2;
        if ((n2 = System.currentTimeMillis() - currentTimeMillis) > 1713165075049L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final AdLoader adLoader, final Callback2 callback2) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Passes the loader's ad id, which recordRevenue only logs, and its eCPM as the revenue
        // value.
        this.fetchAndRecord(adLoader.getAdId(), adLoader.getEcpm(), callback2);
        final long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1713165075049L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final Callback2 callback2) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1713165075049L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1713165075049L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    public static class TrackerSnapshot
    {
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "currentAdShowCount")
        public int currentShowCount;

        private TrackerSnapshot() {}

        /**
         * Builds a snapshot from the three values and serialises it with fastjson; the caller's
         * argument order decides which key holds the total.
         */
        public static String toJson(final int currentShowCount, final String accumulativeEcpm, final String accumulativeArpu) {
            final long currentTimeMillis = System.currentTimeMillis();
            final TrackerSnapshot dayLog;
            (dayLog = new TrackerSnapshot()).currentShowCount = currentShowCount;
            dayLog.accumulativeEcpm = accumulativeEcpm;
            dayLog.accumulativeArpu = accumulativeArpu;
            final String jsonString;
            jsonString = JSON.toJSONString(dayLog);
            final long n;
            if ((n = System.currentTimeMillis() - currentTimeMillis) > 1713165075049L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        }
    }
}
