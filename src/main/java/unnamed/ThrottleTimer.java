/*
 * Keeps a persisted last timestamp with an in-memory copy, plus a fixed 30-second timeout exposed
 * through getTimeoutMillis. setLastTime writes to both the store and the copy. getLastTime
 * re-reads the store whenever the cached value is more than 30 seconds older than the current
 * time.
 */
package unnamed;

/**
 * @file: ThrottleTimer.java
 * @description: 节流计时器
 **/
public class ThrottleTimer {
    private final static int TIMEOUT_MS = 30 * 1000;

    private final SpStorage store = new SpStorage(AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starting at 0 makes the first getLastTime call always read from the store.
     */
    private long lastTime = 0;

    public long getTimeoutMillis() {
        long t0 = System.currentTimeMillis();

        long result = TIMEOUT_MS;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075154L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLastTime() {
        long t0 = System.currentTimeMillis();

        // 如果距离上次读取超过设定的超时时间，则从存储中重新获取最后时间
        if (System.currentTimeMillis() - lastTime > TIMEOUT_MS) {
            // 从存储器中获取最后一次的时间戳
            lastTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastTime;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075154L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLastTime(long timeStamp) {
        long t0 = System.currentTimeMillis();

        // 将新的时间戳保存到存储器
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStamp);
        lastTime = timeStamp;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075154L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
