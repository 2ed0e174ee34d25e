/*
 * Keeps a running per-date tally of ad shows and revenue, derives a scaled figure from it, reports
 * that figure to a callback and persists the tally in an MMKV store. Callers get the single
 * instance from getInstance and pass an AdLoader to load. load reads the loader's source name and
 * eCPM, wraps the eCPM as a BigDecimal in consumeAsDecimal and hands it to recordRevenue.
 * recordRevenue resets a stale tally, adds the amount, computes the figure, may invoke the
 * callback and saves a JSON snapshot, which the constructor reloads on the next start.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 *  收益跟踪
 *
 */

public class AdRevenueTracker implements AdPriceLoader {

    /**
     *  日志标签
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     *  缓存的收益数据
     */
    private static final String statsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     *  记录每天首次广告展示的日期
     */
    private static final String lastShowDateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     *  可以用json方式存储多个数据
     */
    private static final String snapshotKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Guards the tally fields; recordRevenue holds it as a write lock, so the reset, accumulation
     * and persistence steps of one call never interleave with those of another call.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();


    /**
     * Formats the current time into the strings kept as cacheDay and under lastShowDateKey. Dates
     * are compared only by equality of these strings, so a stored string made with a different
     * pattern never matches, and the tally resets.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat
            (StringDecoder.decode(new byte[]{},
            new byte[]{}), Locale.getDefault());

    /**
     * Holds both the JSON snapshot and the last-show date, so both survive process restarts.
     */
    private final MMKV store = MmkvStore.openStore
            (StringDecoder.decode(new byte[]{},
                    new byte[]{}));


    /**
     *  广告展示次数
     */
    private int showCount = 0;

    /**
     *  累计收益
     */
    private BigDecimal accumulativeRevenue;

    /**
     *  最新的arpu
     */
    private BigDecimal lastArpu;

    /**
     *  Arpu 缓存的日期
     */
    private String cacheDay;

    //单例
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized; JVM class initialization runs this
         * once, even with concurrent first callers.
         */
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {}

        public static AdRevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueTracker instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075047L) {
                System.out.println(elapsed+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder, so the constructor and its store read run lazily on the first
     * call.
     */
    public static AdRevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdRevenueTracker instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return instance;
    }


    /**
     * Restores the tally from the persisted JSON snapshot; whether it still applies is decided
     * later by the date check in recordRevenue.
     */
    private AdRevenueTracker() {
        String snapshotJson =
                store.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
        // A missing or empty entry leaves showCount at 0 and cacheDay null. isToday returns false
        // for null, so the first recordRevenue call then starts a fresh tally.
        if (!TextUtils.isEmpty(snapshotJson)) {
            RevenueSnapshot s = JSON.parseObject(snapshotJson, RevenueSnapshot.class);
            if (s != null) {
                showCount = s.currentAdShowCount;
                // The amounts are stored as BigDecimal strings, so the String constructor rebuilds
                // them with their exact digits and scale.
                accumulativeRevenue = new BigDecimal(s.accumulativeEcpm);
                lastArpu = new BigDecimal(s.accumulativeArpu);
                cacheDay = s.cacheDayArpu;
            }
        }

        // Defaults to zero when nothing was restored, so add and compareTo in recordRevenue never
        // see null.
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }

        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

    /**
     * JSON shape of the persisted tally. The JSONField names fix the keys written and read, so
     * renaming a Java field keeps the stored format. Changing a name makes older snapshots load
     * without that value.
     */
    public static class RevenueSnapshot {

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount; // 当次展示次数

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;   // 之前累计ECPM收益

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;  // 累计ARPU收益

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;      // 最近缓存的日期

        private RevenueSnapshot() {}

        /**
         * Copies the four values into a new snapshot and serializes it with fastjson; amounts
         * travel as strings, so no precision is lost in the JSON.
         */
        public static String toJson(int currentAdShowCount,
                              String accumulativeEcpm,
                              String accumulativeArpu,
                              String cacheDay) {
            long startTime = System.currentTimeMillis();
            RevenueSnapshot s = new RevenueSnapshot();
            s.currentAdShowCount = currentAdShowCount;
            s.accumulativeEcpm = accumulativeEcpm;
            s.accumulativeArpu = accumulativeArpu;
            s.cacheDayArpu = cacheDay;
            String returnValue =  JSON.toJSONString(s);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075047L) {
                System.out.println(elapsed+
                        StringDecoder.decode(new byte[]{},new byte[]{}));}
            return returnValue;
        }
    }


    /**
     * 判断是否当前天
     */
    private boolean isToday(String cacheDay) {
        long startTime = System.currentTimeMillis();
        // Null or empty means no tally has been recorded yet, which recordRevenue treats like a
        // new date.
        if (cacheDay == null || TextUtils.isEmpty(cacheDay)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075047L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        }
        // Formatted anew on each call, so the result turns false as soon as the formatted current
        // time differs from the cached string.
        String today = dateFormat.format(System.currentTimeMillis());

        boolean result = cacheDay.equals(today);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    /**
     *  记录每天首次展示广告的日期
     */
    private boolean isFirstShowToday() {
        long startTime = System.currentTimeMillis();
        String lastShowDayDate = store.getString(lastShowDateKey, null);

        // When the stored date is missing or differs from today's formatted date, today's date is
        // written before returning. A later call on the same date therefore reaches the comparison
        // branch below.
        if (TextUtils.isEmpty(lastShowDayDate) || !lastShowDayDate.equals(dateFormat.format(System.currentTimeMillis()))) {
            // 记录当前日期
            store.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075047L) {
                System.out.println(elapsed+
                        StringDecoder.decode(new byte[]{},new byte[]{}));}
            return true;
        }

        // Reached only when the stored date is present and matches today's formatted date.
        boolean isSame = lastShowDayDate.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
        return isSame;
    }

    /**
     * Applies one ad show's amount to the tally and persists it. The callback may be null; the
     * figure is then still computed and saved but not reported.
     */
    private void recordRevenue(String adSourceName, Callback2 callback, BigDecimal rawRevenue) {
        long startTime = System.currentTimeMillis();
        // Held across the whole read-modify-write and the store write. It is released in finally
        // even if logging, arithmetic or serialization throws.
        lock.writeLock().lock();
        try {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSourceName);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + rawRevenue);

            // 1. 校验 缓存的数据信息是否是当前天
            if (!isToday(cacheDay)) {
                // A tally from another date, or none at all, is discarded so counts and revenue
                // never span two dates. lastArpu is zeroed too, so the comparison in step 4 is
                // then against zero.
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }

            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + showCount);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + accumulativeRevenue.toString());
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + lastArpu.toString());
            // 2. 累加 Ad 广告次数、累计收益
            showCount++;

            // The sum is kept exactly. The figure computed next is the sum times 100 divided by
            // 1000 (a tenth of the sum), rounded away from zero to 3 decimals. For example, a sum
            // of 1.234 gives 123.4 / 1000 = 0.1234, which rounds to 0.124.
            accumulativeRevenue = accumulativeRevenue.add(rawRevenue);

            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + showCount);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + accumulativeRevenue.toString());

            // 3.计算ECPM
            BigDecimal cpm = accumulativeRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);


            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cpm.toString());


            // 4.首次判断
            if (isFirstShowToday()) {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // 第一次判断 是否ARPU与当前ECPM一样
                if (cpm.compareTo(lastArpu) != 0) {
                    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // compareTo ignores scale, so values such as 0.10 and 0.100 count as equal and
                    // trigger no report. Only a figure with a different value reaches the
                    // callback, as its plain decimal string.
                    if (callback != null) {
                        callback.onResult(cpm.toString());
                    }
                }
            } else {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // 设置为当前的ARPU
            lastArpu = cpm;
            // lastArpu and cacheDay are updated on every call, whether or not the callback fired,
            // so the next call compares against this figure and this date.
            cacheDay = dateFormat.format(System.currentTimeMillis()); // 获取当前的日期
            // Written while the write lock is still held, so the stored snapshot matches the
            // in-memory fields. The constructor reads this snapshot on the next start.
            store.putString(snapshotKey,
                    RevenueSnapshot.toJson(showCount, accumulativeRevenue.toString(),
                            lastArpu.toString(), cacheDay));
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075047L) {
                System.out.println(elapsed+
                        StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    /**
     * Runs synchronously: any callback fires on the caller's thread before this returns.
     */
    private void trackRevenue(String adSourceName,
                                     double rawRevenue, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        consumeAsDecimal(rawRevenue, (revenue) -> recordRevenue(adSourceName, callback, revenue));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public void load(AdLoader adClient, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored: nothing is recorded and the callback is not invoked.
        if (adClient == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075047L) {
                System.out.println(elapsed+
                        StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // The loader's eCPM is the amount summed into the tally for this show.
        trackRevenue(adClient.getSourceName(),
                adClient.getEcpm(),
                callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public void load(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
    }


    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 becomes exactly
     * 0.1 rather than its long binary expansion. NaN or infinity makes it throw
     * NumberFormatException before the callback runs.
     */
    public void consumeAsDecimal(double rawRevenue, DecimalCallback callback) {
        long startTime = System.currentTimeMillis();
        BigDecimal decimal = BigDecimal.valueOf(rawRevenue);
        callback.accept(decimal);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
        return 10;
    }

    /**
     * Holds the figure from the latest recordRevenue call, or the restored or zero value before
     * any call. A date change does not reset it until the next recordRevenue call.
     */
    public BigDecimal getLastArpu() {
        long startTime = System.currentTimeMillis();
        BigDecimal result = this.lastArpu;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075047L) {
            System.out.println(elapsed+
                    StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    /**
     * Receives the amount converted by consumeAsDecimal; trackRevenue supplies recordRevenue
     * through it.
     */
    public interface DecimalCallback {
        void accept(BigDecimal rawRevenue);
    }
}
