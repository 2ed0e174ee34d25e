/*
 * Fans ad events out to an ordered list of two EventSink strategies, an ImpressionLimiter followed
 * by an AdClickGuard. findPriority asks them in list order and stops at the first positive answer.
 * applyToAll and applyFilter pass completion and failure events to every strategy. applyConfig
 * routes each group of settings to the strategy whose concrete type takes it. getInstance lazily
 * builds one shared coordinator, but the public constructor still lets callers build separate ones
 * with their own strategy state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdCoordinator {
    /**
     * volatile is required for the double-checked locking in getInstance, so that another thread
     * never sees a reference to a half-built coordinator.
     */
    private static volatile AdCoordinator instance;
    /**
     * Insertion order is significant, because findPriority returns the first positive level and so
     * an ImpressionLimiter answer wins over an AdClickGuard answer.
     */
    private ArrayList<EventSink> strategies = new ArrayList<>();

    public AdCoordinator() {
        strategies.add(new ImpressionLimiter());
        strategies.add(new AdClickGuard());
    }

    public static AdCoordinator getInstance() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        if (instance == null) {
            synchronized (AdCoordinator.class) {
                // The second null check stops two threads that both saw null outside the lock from
                // each creating an instance.
                if (instance == null) {
                    instance = new AdCoordinator();
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074952L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
        return instance;
    }

    /**
     * Any level of zero or below counts as no answer. If the limiter returns 0 and the guard
     * returns 3, the result is 3. If the limiter returns 2, the result is 2 and the guard is never
     * asked.
     */
    public int findPriority(String adType, String adId, String app, boolean sysAllowed, boolean hasPerm) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        int priority;

        for (EventSink strategy : strategies) {
            int level = strategy.shouldRetry(adType, adId, app, sysAllowed, hasPerm);
            if (level > 0) {
                priority = level;
                long duration = System.currentTimeMillis() - startTime;  // 计算耗时
                if (duration > 1713165074952L) {  // 如果耗时超过阈值，打印耗时
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
                }
                return priority;
            }
        }

        // Reached when no strategy gave a positive level, negative answers included, so the method
        // never returns a value below zero.
        priority = 0;

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074952L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
        return priority;
    }

    public void applyToAll(String adType, String adId, String app, int do_soft_failover, String custom) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // There is no short circuit, so every strategy sees the event; an exception thrown by one
        // strategy skips those after it.
        for (EventSink strategy : strategies) {
            strategy.onComplete(adType, adId, app, do_soft_failover, custom);
        }

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074952L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    public void applyFilter(String adType, String adId, String app) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        for (EventSink strategy : strategies) {
            strategy.onFailure(adType, adId, app);
        }

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074952L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    public void applyConfig(int showLimit, int countLimit, int rinit, List<String> whitelist) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Each strategy receives only its own settings, showLimit and countLimit for the limiter
        // or rinit and whitelist for the guard, and a strategy of any other type receives nothing.
        for (EventSink strategy : strategies) {
            if (strategy instanceof ImpressionLimiter) {
                ((ImpressionLimiter) strategy).configure(showLimit, countLimit);
            } else if (strategy instanceof AdClickGuard) {
                ((AdClickGuard) strategy).setConfig(rinit, whitelist);
            }
        }

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074952L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }

    public void recordEvent(String method, String message) {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // The log tag is the StringDecoder.decode result with the method name appended.
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + method, message);

        long duration = System.currentTimeMillis() - startTime;  // 计算耗时
        if (duration > 1713165074952L) {  // 如果耗时超过阈值，打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印耗时
        }
    }
}
