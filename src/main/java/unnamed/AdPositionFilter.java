/*
 * Decides whether an ad position should be skipped, using a per-platform switch kept in a
 * key-value store. shouldBlock takes the platform from the config item and asks isPlatformBlocked,
 * which reads the stored flag and inverts it. A blocked result is logged with the platform and ad
 * ID before it is returned. Both methods also time themselves and print the elapsed milliseconds
 * when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * @Description: 位置信息过滤器（true表示过滤，false表示不过滤）
 */
public class AdPositionFilter implements AdRequestListener {

    /**
     * Tag shared by every warning this filter logs.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检查指定广告平台是否被屏蔽
     * @param adPlatform 广告平台标识
     * @return true 表示平台被屏蔽，false 表示平台未被屏蔽
     */
    private boolean isPlatformBlocked(String adPlatform) {
        // 记录方法开始时间戳
        long startTime = System.currentTimeMillis();
        
        // The try/finally makes the timing check run on both the early return and the store
        // lookup.
        try {
            // 检查广告平台参数是否为空
            if (TextUtils.isEmpty(adPlatform)) {
                // A missing or empty platform is never blocked, so items without a platform always
                // pass this filter.
                return false;
            }
            
            // 从存储中获取指定广告平台的开关状态，默认值为true（表示启用）
            boolean enable = MmkvStores.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);
            
            // 返回平台屏蔽状态（取反，因为存储的是enable状态）
            return !enable;
        } finally {
            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            // Wall-clock difference, so it can come out negative if the system clock is moved back
            // during the call.
            long cost = endTime - startTime;
            
            // 如果执行时间超过阈值，输出耗时
            if (cost > 1713165074992L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true to drop the item; model must be non-null. The key is upper-cased, so "abc" and
     * "ABC" read the same switch, and a platform with no stored switch is not blocked.
     */
    @Override
    public boolean shouldBlock(PositionConfigBean.PositionConfigItem model) {
        // 记录方法开始时间戳
        long startTime = System.currentTimeMillis();
        
        // 从广告配置项中获取广告平台标识
        String adPlatform = model.getAdPlatform();
        
        // 检查该广告平台是否被屏蔽
        boolean blocked = isPlatformBlocked(adPlatform);
        
        // 如果平台被屏蔽，记录警告日志
        if (blocked) {
            // These warning lines are written only for blocked items, one call per line, with
            // platform and ad ID on the middle one.
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 输出广告平台和广告ID
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getAdId());
            
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        
        // 如果执行时间超过阈值，输出耗时
        if (cost > 1713165074992L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 返回是否需要拦截
        return blocked;
    }
}
