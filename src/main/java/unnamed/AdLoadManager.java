package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器管理
 */
public interface AdLoadManager extends AdStrategy {
    String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 注册广告加载器
     *
     * @param adType     广告类型
     * @param adLoader   广告加载实例
     */
    void registerLoader(String adType, AdLoader adLoader);

    /**
     * 获取广告加载器
     *
     * @param adType    广告类型
     * @param position  广告位
     * @return 广告加载器
     */
    AdLoader getLoader(String adType, @Nullable String position, @Nullable String platform);

    /**
     * 检查广告数据是否已在缓存中
     *
     * @param adType    广告类型
     * @param position  广告位
     * @return 是否已加载
     */
    boolean isLoaded(String adType, String position);

    /**
     * 加载广告
     *
     * @param adType     广告类型
     * @param position   广告位
     * @param adLoader   广告加载器
     * @param cache      是否加载缓存广告
     * @param loadRetry  是否重试加载
     * @return 广告加载器
     */
    AdLoader loadAd(String adType, @Nullable String position, @Nullable String platform, @Nullable AdLoader adLoader, boolean cache, boolean loadRetry);

    /**
     * 创建广告加载器
     *
     * @param adType     广告类型
     * @param adId        广告位/平台ID
     * @param platform  平台方
     * @param async      是否异步创建
     * @return 广告加载器
     */
    AdLoader createLoader(String adType, @Nullable String adId,@Nullable String platform, boolean async);

    /**
     * 获取多个广告加载器
     *
     * @param adType     广告类型
     * @param platform   平台方
     * @param adLoader   广告加载器
     * @param cache      是否加载缓存广告
     * @return 广告加载器
     */
    AdLoader[] getLoaders(String adType, @Nullable String adId, @Nullable String platform, @Nullable AdLoader adLoader, boolean cache);

    /**
     * 检查广告位是否可用
     */
    boolean isAvailable(String adType, @Nullable String position, @Nullable String adId);

    /**
     * 取消注册广告加载器
     *
     * @param adType    广告类型
     * @param adLoader  广告加载器
     */
    void unregisterLoader(String adType, AdLoader adLoader);

    /**
     * 清空广告加载器
     *
     * @param adType    广告类型
     */
    void clearLoaders(String adType);
}
