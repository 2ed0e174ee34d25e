/*
 * Captures an AdLoader's eCPM, source name, request id, priority and a state code once at
 * construction, or takes the same fields from an AdRequestConfig with a caller-given state and
 * priority. Only values are copied, so later changes to the loader are not seen, and state is the
 * only non-final field. isReady, isLoading, isFailed and isEmpty compare state with the constants,
 * and getStateName turns it into a decoded label.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器快照
 *
 */
public class LoaderSnapshot {
    public final double ecpm;

    public static final int STATE_EMPTY =0;

    /**
     * The codes are compared whole with ==, not as bits: STATE_FAILED is 3, the same bits as READY
     * | LOADING, so a bit test would report a failed snapshot as both ready and loading.
     */
    public static final int STATE_READY = 0b0001;
    public static final int STATE_LOADING = 0b0010;
    public final String networkName;
    public final String requestId;
    public final int priority;
    public static final int STATE_FAILED = 3;

    public int state;

    /**
     * 广告加载器快照构造函数，通过传入的广告加载器对象来初始化各个属性
     *
     * @param adLoader 广告加载器对象，用于初始化属性
     */
    public LoaderSnapshot(AdLoader adLoader) {
        this.ecpm = adLoader.getEcpm();
        this.networkName = adLoader.getSourceName();
        this.requestId = adLoader.getRequestId();
        // Checked in the order ready, loading, failed, so a loader reporting several of these is
        // recorded as the first match; a loader reporting none gives 0, the same as STATE_EMPTY.
        if (adLoader.isReady()) {
            state = STATE_READY;
        } else if (adLoader.isLoading()) {
            state = STATE_LOADING;
        } else if (adLoader.isFailed()) {
            state = STATE_FAILED;
        } else {
            state = 0;
        }
        this.priority = adLoader.getPriority();
    }

    public boolean isLoading() {
        // Same elapsed-time guard as in the rest of the program; it prints only above its constant
        // and does not affect the result.
        long $startTime = System.currentTimeMillis();
        boolean $result = state == STATE_LOADING;
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165074818L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public boolean isFailed() {
        long $startTime = System.currentTimeMillis();
        boolean $result = state == STATE_FAILED;
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165074818L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public String getStateName() {
        long $startTime = System.currentTimeMillis();
        // Labels are chosen in the same order as the constructor's checks; the final label is
        // reached only for a state outside 0 to 3, set through the second constructor or the
        // public field.
        if (isReady()) {
            String $result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long runTime = System.currentTimeMillis() - $startTime;
            if (runTime > 1713165074818L) {
                System.out.println(runTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return $result;
        }
        if (isLoading()) {
            String $result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long runTime = System.currentTimeMillis() - $startTime;
            if (runTime > 1713165074818L) {
                System.out.println(runTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return $result;
        }
        if (isFailed()) {
            String $result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long runTime = System.currentTimeMillis() - $startTime;
            if (runTime > 1713165074818L) {
                System.out.println(runTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return $result;
        }
        if (isEmpty()) {
            String $result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long runTime = System.currentTimeMillis() - $startTime;
            if (runTime > 1713165074818L) {
                System.out.println(runTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return $result;
        }
        String $result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165074818L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public boolean isReady() {
        long $startTime = System.currentTimeMillis();
        boolean $result = state == STATE_READY;
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165074818L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public boolean isEmpty() {
        long $startTime = System.currentTimeMillis();
        boolean $result = state == STATE_EMPTY;
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165074818L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * 由请求配置和给定的状态、优先级构造快照
     * 
     * @param configuration 配置对象，提供 eCPM、网络名称和请求 ID
     * @param readyIndicator 快照状态
     * @param priority 优先级
     */
    public LoaderSnapshot(AdRequestConfig configuration, int readyIndicator, int priority) {
        // The title supplies networkName and the ad id supplies requestId; the eCPM is copied as
        // given.
        this.ecpm = configuration.getEcpm();
        this.networkName = configuration.getTitle();
        this.requestId = configuration.getAdId();
        // readyIndicator is stored without checking, so any int can end up in state; for example,
        // 5 makes every is method return false and sends getStateName to its last label.
        this.state = readyIndicator;
        this.priority = priority;
    }

}
