/*
 * Builds and holds one registry of ad loader adapters, created once through create() with an
 * AdConfig2 and read back through getInstance(). Construction runs reloadAdapters, which calls
 * tryLoad for a series of platform keys paired with values from the config. Each tryLoad skips a
 * key whose values are empty, asks AdLoaderFactory7 for a provider, stores it and, in debug
 * builds, checks its target version. Later, loadAllConfigs adds platforms from AdSourceManager2
 * that are not yet in loadedKeys, and loadAd or refreshAdapter start loading on one stored
 * adapter. A static map of source info is kept alongside, independent of the adapters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 适配器管理器，负责创建、初始化和管理广告SDK适配器
 * 采用单例模式实现，通过适配器注册表动态加载适配器
 */
public class AdSourceLoader {

    /**
     * Maps a platform key to an adapter class. loadAllConfigs checks it to choose direct
     * instantiation in initAdapter over the factory path in tryLoad, and initAdapter throws when a
     * key has no entry.
     */
    private static final Map<String, Class<? extends AbstractAdLoader2>> adapterClasses = new HashMap<>();

    // Placement Source Info
    private static final Map<String, AdSourceInfo> sourceInfos = new HashMap<>();

    /**
     * Keys walked by initAll; each is looked up in adapters, so a key is loaded only if an adapter
     * is already stored under it.
     */
    private final String[] platformKeys = {
    };

    /**
     * Holds adapters under two kinds of key: loadAdapter stores them by the platform key passed
     * in, while initAdapter and registerAdapter store them by the adapter's own placement id.
     */
    private Map<String, AbstractAdLoader2> adapters; // 所有适配器实例
    private AdConfig2 config; // 广告管理器配置
    private boolean initialized = false; // 是否已初始化
    /**
     * Upper-cased platform keys recorded after a successful load; loadAllConfigs uses it to skip
     * platforms already present.
     */
    private Set<String> loadedKeys;

    // 单例实例
    private static AdSourceLoader instance;

    /**
     * 私有构造函数
     */
    private AdSourceLoader(AdConfig2 config) {
        // config and loadedKeys are assigned before reloadAdapters runs because tryLoad reads the
        // config getters and adds to loadedKeys; the constructor may also start initAll through
        // canLoad.
        this.config = config;
        this.loadedKeys = new HashSet<>();
        // 创建适配器
        reloadAdapters();
    }

    /**
     * 获取单例实例
     * 必须先调用create()初始化
     *
     * @return AdSourceLoader实例
     */
    public static AdSourceLoader getInstance() {
        // Throws instead of creating an instance, since building one needs an AdConfig2; callers
        // must call create first.
        if (instance == null) {
            throw new RuntimeException(
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return instance;
    }

    /**
     * 创建适配器管理器
     *
     * @param config 广告管理器配置
     * @return AdSourceLoader实例
     */
    public static AdSourceLoader create(AdConfig2 config) {
        // Double-checked: only the first call builds the instance, so the config passed on later
        // calls is ignored and the existing instance is returned.
        if (instance == null) {
            synchronized (AdSourceLoader.class) {
                if (instance == null) {
                    instance = new AdSourceLoader(config);
                }
            }
        }
        return instance;
    }

    /**
     * 注册广告源信息
     */
    public static void registerSourceInfo(AdSourceInfo info) {
        // Null info or an empty name is dropped silently.
        if (info != null && !TextUtils.isEmpty(info.name)) {
            sourceInfos.put(info.name, info);
        }
    }

    /**
     * 获取广告源信息
     */
    @Nullable
    public static AdSourceInfo getSourceInfo(String sourceKey) {
        // Returns null for any key that was never registered.
        return sourceInfos.get(sourceKey);
    }

    /**
     * 判断当前是否可以初始化广告SDK
     */
    private boolean canLoad() {
        // Loading is refused until AppBootstrap has a config, which initAll passes to each
        // adapter.
        if (AppBootstrap.getConfig() == null) {
            return false;
        }
        SessionManager sessionManager = SessionManager.getInstance();
        // Returns false while a session is logged in, so reloadAdapters then skips initAll.
        if (sessionManager.isLoggedIn()) {
            return false;
        }
        return true;
    }

    /**
     * 分发回调，回调为空时忽略
     *
     * @param callback 回调实例
     * @param success  是否成功
     * @param message  提示信息
     */
    private void notifyCallback(AbstractAdLoader2.ResultCallback callback, boolean success, String message) {
        if (callback == null) {
            return;
        }
        callback.onResult(success, message);
    }

    /**
     * Static bridge used by the anonymous callback in loadAd to reach the private notifyCallback
     * on the given loader; a null callback is ignored there.
     */
    public static void dispatchCallback(AdSourceLoader loader, AbstractAdLoader2.ResultCallback callback, boolean success, String message) {
        loader.notifyCallback(callback, success, message);
    }

    /**
     * 开始初始化所有广告SDK
     */
    public void initAll() {
        // Runs once per instance: later calls return at once, even after reloadAdapters has
        // rebuilt the adapter map.
        if (initialized) {
            return;
        }

        // 使用平台密钥数组初始化广告SDK
        for (String platformKey : platformKeys) {
            AbstractAdLoader2 adapter = getAdapter(platformKey);
            // Keys with no stored adapter, or whose adapter already reports loaded, are skipped
            // without taking the lock.
            if (adapter != null && !adapter.isLoaded()) {
                // 以platformKey作为同步锁对象
                synchronized (platformKey) {
                    // 二次检查避免重复加载
                    if (!adapter.isLoaded() && !adapter.isAdShowing()) {
                        adapter.doLoad(
                                AppBootstrap.getApplication(),
                                AppBootstrap.getConfig()
                        );
                    }
                }
            }
        }
        // Set even when some adapters were skipped, so initAll does not retry them; refreshAdapter
        // can load them one at a time.
        initialized = true;
    }

    /**
     * 实例化适配器类并加入适配器表
     */
    private void registerAdapter(String platformKey, Class<? extends AbstractAdLoader2> adapterClass) {
        AbstractAdLoader2 adapter;
        try {
            // Reflection needs a public no-argument constructor; any failure is printed and the
            // adapter is simply not registered.
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            adapter = null;
        }
        if (adapter != null) {
            // Stored under its placement id, not platformKey, while loadedKeys records the
            // upper-cased platformKey, e.g. "abc" becomes "ABC".
            adapters.put(adapter.getPlacementId(), adapter);
            this.loadedKeys.add(platformKey.toUpperCase());
        }
    }

    private void initAdapter(String platformKey, String... params) {
        Class<? extends AbstractAdLoader2> adapterClass = adapterClasses.get(platformKey);
        // Unlike tryLoad, an unknown platform throws IllegalArgumentException instead of returning
        // false.
        if (adapterClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Any empty parameter aborts with a warning before instantiation; a null or empty params
        // array passes this check.
        if (this.anyEmpty(params)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AbstractAdLoader2 adapter = null;
        try {
            // Same reflective creation as registerAdapter, but a failure also logs a warning.
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn(null, adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (adapter != null) {
            adapters.put(adapter.getPlacementId(), adapter);
            this.loadedKeys.add(platformKey.toUpperCase());
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
        }
    }

    /**
     * 尝试加载特定平台的广告适配器
     */
    private boolean tryLoad(String platformKey, String... params) {
        // For example, params ("id", "") make anyEmpty true, so the platform is skipped and
        // nothing is stored; a call with no params at all goes on to load.
        if (anyEmpty(params)) {
            return false;
        }

        // loadAdapter stores the result even when it is the fallback, so getAdapter then returns a
        // placeholder for a platform that had no provider.
        boolean loaded = loadAdapter(platformKey);
        // 加载成功时检查版本兼容性
        if (loaded) {
            // checkVersion either returns true or throws, so a loaded adapter is recorded unless
            // the debug version check throws out of tryLoad.
            if (checkVersion(platformKey)) {
                this.loadedKeys.add(platformKey.toUpperCase());
            }
        }

        // Reports only whether a real provider was found, whatever the version check did.
        return loaded;
    }

    /**
     * 重新加载所有适配器
     */
    private void reloadAdapters() {
        // Reuses the existing map when present; loadedKeys is not cleared here, so keys from
        // earlier loads remain.
        if (this.adapters == null) {
            this.adapters = new HashMap<>();
        } else {
            this.adapters.clear();
        }

        // 对外提供的适配器
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getSplashValue());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getLoadUrlFallback());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getMutedValue());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getUnitCode(), this.config.getUnitName());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getActivityClass());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getPackageName(), this.config.getAppSecret());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getReportUrl());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getLogValue());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getDebugText());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getImageUrl(), this.config.getIconUrl());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getCacheKeys());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getSwitchFlag());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getSourceUrl());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getIdentifier());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getLocalUserId(), this.config.getAutoPlayValue());

        // Loading starts only when canLoad allows it; otherwise adapters are stored and initAll
        // waits for a later call.
        if (this.canLoad()) {
            // 初始化所有适配器
            this.initAll();
        }
    }

    /**
     * 检查SDK版本兼容性
     */
    private boolean checkVersion(String platformKey) {
        // Release builds skip the check and always accept.
        if (!AppBootstrap.isDebug()) {
            return true;
        }

        // 获取平台目标版本信息
        AdPlatformRegistry.TargetInfo loadTargetInfo = AdPlatformRegistry.loadTargetInfo(platformKey);
        // 获取最新平台目标版本
        AdPlatformRegistry.TargetInfo latestTargetInfo = AdPlatformRegistry.getTargetInfo(platformKey);

        // In debug builds, a loaded target code below the latest one throws, which aborts tryLoad
        // and, during construction, create itself; a missing loaded info passes.
        if (loadTargetInfo != null && loadTargetInfo.getTargetCode() < latestTargetInfo.getTargetCode()) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + latestTargetInfo.getTargetName());
        }
        return true;
    }

    /**
     * 验证并加载广告适配器
     */
    private boolean loadAdapter(String platformKey) {
        AbstractAdLoader2 adapter = getOrCreateAdapter(platformKey);
        // getOrCreateAdapter never returns null, so this always puts an entry, replacing any
        // previous one under the same key.
        this.adapters.put(platformKey, adapter);
        // NoopAdCallback marks the fallback, so its presence means no provider was found.
        return !(adapter instanceof NoopAdCallback);
    }

    // 实用方法

    /**
     * 判断是否有任一键为空
     */
    private boolean anyEmpty(String... keys) {
        // Null or zero-length input counts as having nothing empty, which is why tryLoad with no
        // values still loads.
        if (keys == null || keys.length == 0) {
            return false;
        }

        boolean result = false;
        for (String key : keys) {
            // TextUtils.isEmpty treats null and "" alike; the first empty value ends the scan.
            if (TextUtils.isEmpty(key)) {
                result = true;
                break;
            }
        }

        return result;
    }

    // 获取相关

    /**
     * 获取所有适配器
     */
    public List<AbstractAdLoader2> getAdapters() {
        // A new list, so callers who change it do not touch the adapter map; the adapters
        // themselves are shared.
        return new ArrayList<AbstractAdLoader2>(this.adapters.values());
    }

    public Set<String> getLoadedKeys() {
        // A read-only view: callers cannot add keys, but later loads show through it.
        return Collections.unmodifiableSet(loadedKeys);
    }

    /**
     * 设置所有适配器的日志状态
     */
    public void setAdaptersEnabled(boolean isEnabled) {
        if (this.adapters == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        for (AbstractAdLoader2 adapter : this.adapters.values()) {
            // Passes the flag to each stored adapter's logState, fallback placeholders included.
            adapter.logState(isEnabled);
        }
    }

    /**
     * 获取指定键对应的适配器
     *
     * @param placementId 适配器键
     * @return AbstractAdLoader2
     */
    public AbstractAdLoader2 getAdapter(String placementId) {
        // Looks up by whatever key the adapter was stored under, platform key or placement id, and
        // returns null if there is none.
        return this.adapters.get(placementId);
    }

    /**
     * 加载所有配置
     */
    public void loadAllConfigs() {
        Map<String, AdSourceIDConfig> configMap = AdSourceManager2.getInstance().getConfigMap();
        for (String platformKey : configMap.keySet()) {
            AdSourceIDConfig idConfig = configMap.get(platformKey);
            // 如果平台未加载且配置不为空
            if (!this.loadedKeys.contains(platformKey) && idConfig != null) {
                List<String> paramsList = new ArrayList<>();
                // 处理应用ID
                if (!TextUtils.isEmpty(idConfig.appId)) {
                    paramsList.add(idConfig.appId);
                }
                // 处理应用密钥
                if (!TextUtils.isEmpty(idConfig.appKey)) {
                    paramsList.add(idConfig.appKey);
                }
                // 处理应用秘密
                if (!TextUtils.isEmpty(idConfig.appSecret)) {
                    paramsList.add(idConfig.appSecret);
                }

                String[] params = paramsList.toArray(new String[0]);
                // Logs the config and the number of params, in debug builds only.
                if (AppBootstrap.isDebug()) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformKey + " " + idConfig.toString());
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformKey + " " + params.length);
                }

                // 已注册适配器类的平台直接实例化，否则通过注册表加载
                if (adapterClasses.containsKey(platformKey)) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The membership test uses the map key while initAdapter looks up
                    // idConfig.platform, so both must name a registered class or initAdapter
                    // throws.
                    this.initAdapter(idConfig.platform, params);
                } else {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Platforms with no registered class go through the factory path, which may
                    // store a fallback adapter.
                    this.tryLoad(idConfig.platform, params);
                }
            } else {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载指定平台的广告
     *
     * @param platformKey 平台类型
     * @param callback    回调接口，用于处理加载结果
     */
    public void loadAd(String platformKey, AbstractAdLoader2.ResultCallback callback) {
        // 获取广告网络适配器
        AbstractAdLoader2 adapter = this.getAdapter(platformKey);
        // A missing adapter reports failure through the callback instead of throwing.
        if (adapter == null) {
            this.notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 未加载时加载广告，已加载则直接回调成功
        if (!adapter.isLoaded()) {
            // Locks on the key and checks again, so a load that finished in the meantime is
            // answered with success instead of starting a second load.
            synchronized (platformKey) {
                if (!adapter.isLoaded()) {
                    adapter.loadAd(
                        AppBootstrap.getApplication(),
                        AppBootstrap.getConfig(),
                        new AbstractAdLoader2.ResultCallback() {
                            @Override
                            public void onResult(boolean success, String message) {
                                // Results from the adapter are forwarded through dispatchCallback,
                                // so a null caller callback is dropped.
                                dispatchCallback(AdSourceLoader.this, callback, success, message);
                            }
                        }
                    );
                } else {
                    // An already-loaded adapter answers success with an empty message.
                    this.notifyCallback(callback, true, "");
                }
            }
        } else {
            this.notifyCallback(callback, true, "");
        }
    }

    public void refreshAdapter(String platformKey) {
        // Unknown keys are ignored silently, unlike in loadAd.
        AbstractAdLoader2 adapter = this.getAdapter(platformKey);
        if (adapter == null) {
            return;
        }

        // 刷新广告
        if (!adapter.isLoaded()) {
            // Same double check as loadAd, but it calls doLoad with no callback and, unlike
            // initAll, does not skip an adapter that is showing an ad.
            synchronized (platformKey) {
                if (!adapter.isLoaded()) {
                    adapter.doLoad(
                        AppBootstrap.getApplication(),
                        AppBootstrap.getConfig()
                    );
                }
            }
        }
    }

    /**
     * 获取已存在的适配器，如果不存在则创建新的适配器
     * 使用适配器注册表动态获取适配器提供者
     *
     * @param name    适配器名称
     * @return 适配器实例，如果创建失败返回FallbackAdapter
     */
    public AbstractAdLoader2 getOrCreateAdapter(String name) {
        // 尝试从注册表获取适配器
        AbstractAdLoader2 provider = AdLoaderFactory7.getProviderByName(name);

        // A found provider is returned as given after an info log.
        if (provider != null) {
            // 记录日志并返回找到的适配器
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + name
            );
        } else {
            // 如果未找到适配器，记录错误并返回备用适配器
            LogUtil.error(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Never returns null: a missing provider yields a NoopAdCallback built with the name,
            // which loadAdapter treats as a failed load.
            provider = new NoopAdCallback(name);
        }

        return provider;
    }
}
