/*
 * Builds identifiers for ad requests: a hashed request id from the Android ID, a random UUID and
 * two clocks, and a random nine-digit number.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 广告ID生成工具类
 */
public final class AdIdGenerator {

    /**
     * 生成请求ID
     *
     * @return 请求ID
     */
    public static String generateRequestId() {
        long jStartTime = System.currentTimeMillis();
        String androidId;
        try {
            androidId = DeviceInfo3.getAndroidId(ServiceLocator.get(AnalyticsService.class).getApplication());
        } catch (Exception e) {
            // Any failure while reading the Android ID leaves it empty, so the id then rests only
            // on the UUID and the two clock readings.
            androidId = "";
        }
        String requestIdRaw = androidId +
                UUID.randomUUID().toString() +
                System.currentTimeMillis() +
                SystemClock.elapsedRealtimeNanos();
        String result = HashUtils.hashString(requestIdRaw);
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165074673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 生成随机数
     *
     * @return 随机数
     */
    public static int generateRandomNumber() {
        long jStartTime = System.currentTimeMillis();
        Random random = new Random(System.nanoTime());
        // nextInt returns 0 to 899999998, so the result spans 100000000 to 999999998; seeding with
        // nanoTime gives each call its own generator.
        int result = random.nextInt(899999999) + 100000000; // 确保生成的数字长度固定为9位
        long elapsed = System.currentTimeMillis() - jStartTime;
        if (elapsed > 1713165074673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
