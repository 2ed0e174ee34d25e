package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 负责AdLoader对象的创建回收管理
 */
public interface AdLoaderCache extends AdStrategy {
    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取广告Loader集合
     *
     * @param adKey        广告Key
     * @param parentLoader 父Loader
     * @param reuse        是否复用Loader
     * @return 广告Loader集合
     */
    AdLoader[] getAdLoaders(String adKey, @Nullable AdLoader parentLoader, boolean reuse);

    /**
     * 获取缓存的广告请求数目
     * @param adKey 表示广告类型对应key
     * @param reuse 是否复用Loader
     * @return 缓存的广告请求数目
     */
    int getAdCount(String adKey, boolean reuse);

    /**
     * 移除请求广告Loader
     */
    void removeAdLoader(String key, AdLoader loader);

    /**
     * 将一个广告Loader存入缓存
     */
    void putAdLoader(String key, AdLoader loader);

    /**
     * 获取一个广告Loader
     *
     * @param key   缓存KEY
     * @param reuse 是否复用Loader
     * @return AdLoader
     */
    AdLoader pollAdLoader(String key, boolean reuse);

    /**
     * 获取广告加载器
     */
    AdLoader getAdLoader(String key);

    /**
     * 获取或创建AdLoader
     *
     * @param reqId      广告请求Tag
     * @param parent     创建广告Loader对象用的父对象
     * @param reuse      是否复用Loader
     * @param forceNew   是否强制创建
     * @return AdLoader对象
     */
    AdLoader getOrCreateAdLoader(String reqId, @Nullable AdLoader parent, boolean reuse, boolean forceNew);

    /**
     * 当前广告请求是否存在广告缓存对象
     *
     * @param adKey    当前广告请求Key
     * @return true存在，false不存在
     */
    boolean hasAdLoader(String adKey);

    /**
     * 清空广告存储队列
     */
    void clearLoaders(String adKey);
}
