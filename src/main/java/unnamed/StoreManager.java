/*
 * Hands out one cached AlarmScheduler per store key, built with the application context and a name
 * made of the package name, keySeparator and the key. getInstance creates the singleton from the
 * first context it receives. getStore looks the key up in a map under a lock and creates the
 * scheduler the first time that key is asked for. Both methods time themselves and print the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 存储管理器.
 * <p>
 * 每个存储键对应一个缓存的 AlarmScheduler 实例, 以"包名 + 分隔符 + 存储键"命名.
 */
public class StoreManager {

    private static StoreManager instance;

    /** 包名与存储键之间的分隔符. */
    private static final String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private HashMap<String, AlarmScheduler> stores = new HashMap<>();

    private Context appContext;

    /**
     * 获取单例实例.
     *
     * @param context 上下文
     * @return StoreManager实例
     */
    public static StoreManager getInstance(Context context) {
        long _sr_start = System.currentTimeMillis();
        if (instance == null) {
            // Only the first call's context is kept, and contexts passed later are ignored.
            instance = new StoreManager(context);
        }
        StoreManager _sr_ret = instance;
        long _sr_elapsed = System.currentTimeMillis() - _sr_start;
        if (_sr_elapsed > 1713165075090L) {
            System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _sr_ret;
    }

    private StoreManager(Context context) {
        // Keeps the application context when there is one, otherwise the given context.
        Context safeContext = context.getApplicationContext();
        this.appContext = safeContext != null ? safeContext : context;
    }

    /**
     * 根据存储键获取对应的实例, 不存在时创建并缓存.
     *
     * @param storeKey 存储键标识
     * @return 对应存储键的实例, 存储键为空时返回null
     */
    public AlarmScheduler getStore(String storeKey) {
        long _sr_start = System.currentTimeMillis();
        // Null or empty keys return null before the map is touched.
        if (TextUtils.isEmpty(storeKey)) {
            long _sr_elapsed = System.currentTimeMillis() - _sr_start;
            if (_sr_elapsed > 1713165075090L) {
                System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AlarmScheduler jobSchedulersTemp;
        try {
            // Lookup and insertion happen under one lock, so concurrent callers with the same key
            // get the same instance.
            synchronized (stores) {
                jobSchedulersTemp = stores.get(storeKey);

                if (jobSchedulersTemp == null) {
                    jobSchedulersTemp = new AlarmScheduler(this.appContext, this.appContext.getPackageName() + keySeparator + storeKey);
                    stores.put(storeKey, jobSchedulersTemp);
                }
            }
        } catch (Throwable e) {
            long _sr_elapsed = System.currentTimeMillis() - _sr_start;
            if (_sr_elapsed > 1713165075090L) {
                System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long _sr_elapsed = System.currentTimeMillis() - _sr_start;
        if (_sr_elapsed > 1713165075090L) {
            System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jobSchedulersTemp;
    }
}
