/*
 * Adapts the LoaderCache base to the AdCache interface. Most methods prepend a decoded prefix to
 * the caller's id and forward it to one base-class operation, such as obtainLoader, findLoader,
 * addLoader, removeLoader, clearKey or countLoaders, so every entry handled here sits under that
 * prefix in the shared loaderMap. Lookups wrap the prefixed key in an AdRequest2 whose options
 * differ per method. Some methods chain: getLoaderByKey goes through getLoader, and cacheLoader
 * goes through replaceLoader, so callers pass bare ids and the prefix is added once. Each method
 * times itself and prints the elapsed time only when it is above a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存
 */
public final class AdLoaderRegistry2
        extends LoaderCache implements AdCache {

    /**
     * 获取所有广告缓存键对应的集合中的广告加载器
     *
     * @return 所有广告缓存键对应的集合中的广告加载器
     */
    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllSets() {
        // Start of the timing guard that wraps each method in this class; the check at the end
        // prints elapsed milliseconds plus a decoded suffix only above the constant and never
        // alters the returned value.
        long $startTime = System.currentTimeMillis();
        /**
         * getAllSets 方法用于获取所有广告缓存键对应的集合中的广告加载器
         * 通过查询继承自LoaderCache的getAllSets方法实现
         */
        Collection<? extends SortedSet<PrioritizedAdLoader>> $result = super.getAllSets();
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No prefix filter is applied here, so whatever the base getAllSets returns passes through
        // unchanged.
        return $result;
    }

    /**
     * Reads the tag left by the base no-arg constructor and appends a decoded suffix; if that tag
     * were still null, string concatenation would produce the text null followed by the suffix.
     */
    public AdLoaderRegistry2() {
        this.tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Leaves the tag as the base constructor sets it, without the suffix that the no-arg
     * constructor appends.
     */
    public AdLoaderRegistry2(String tag) {
        super(tag);
    }

    /**
     * 获取广告加载器数组
     *
     * @param adId 广告ID，与前缀拼接成缓存键
     * @param adid2 关联的广告加载器，可为空
     * @param isPreloadEnabled 作为请求的测试模式标志传入
     * @return 返回广告加载器数组
     */
    @Override
    public AdLoader[] getLoaders(String adId, @Nullable AdLoader adid2, boolean isPreloadEnabled) {
        // Unlike the single-loader getLoader below, this request also sets scene id and ad tag to
        // null and forces preloading on regardless of the argument, then asks obtainLoaderPair for
        // an array rather than one loader.
        long $startTime = System.currentTimeMillis();
        /*
          获取指定广告ID的广告加载器
         */
        AdLoader[] $adLoader = obtainLoaderPair(
                AdRequest2.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                        .setShowCloseButton(true)
                        .setSceneId(null)
                        .setAdTag(null)
                        .setLoader(adid2)
                        .setTestMode(isPreloadEnabled)
                        .setPreloadEnabled(true)
                        .build());

        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $adLoader;
    }

    /**
     * 根据广告ID获取广告加载器
     *
     * @param adId                广告ID，与前缀拼接成缓存键
     * @param adid2               关联的广告加载器，可为空
     * @param isPreloadEnabled 作为请求的测试模式标志传入
     * @return AdLoader 广告加载器
     */
    @Override
    public AdLoader getLoader(String adId, @Nullable AdLoader adid2, boolean isPreloadEnabled) {
        // The request shows the close button and carries the linked loader and test flag, but
        // leaves scene id, ad tag and preload unset; obtainLoader then picks one loader for the
        // prefixed key, and getLoaderByKey also ends up here.
        long $startTime = System.currentTimeMillis();
        AdLoader $adLoader = obtainLoader(
                AdRequest2.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                        .setShowCloseButton(true)
                        .setLoader(adid2)
                        .setTestMode(isPreloadEnabled)
                        .build());

        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $adLoader;
    }

    /**
     * 从加前缀的键下移除指定的广告加载器
     *
     * @param type 键，与前缀拼接
     * @param adLoader 要移除的广告加载器
     */
    @Override
    public void putLoader(String type, AdLoader adLoader) {
        long $startTime = System.currentTimeMillis();
        // Callers pass the bare type and the prefix is added here, so the key matches the one
        // replaceLoader used when storing; a bare key would make removeLoader look under a
        // different key.
        removeLoader(StringDecoder.decode(new byte[]{},
                new byte[]{}) + type, adLoader);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在加前缀的键下查找广告加载器
     *
     * @param id 键，与前缀拼接
     * @param s 传给 findLoader 的字符串参数
     * @param i 传给 findLoader 的整数参数
     * @return 返回找到的广告加载器
     */
    @Override
    public AdLoader getLoader(String id, String s, int i) {
        long $startTime = System.currentTimeMillis();
        // Only the key gets the prefix; s and i reach findLoader unchanged and are not checked
        // here.
        AdLoader $obtainLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, s, i);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $obtainLoader;
    }

    /**
     * 描述加前缀的键下缓存的广告加载器
     *
     * @param id 键，与前缀拼接
     * @return 返回描述文本
     */
    @Override
    public String describeKey(String id) {
        long $startTime = System.currentTimeMillis();
        // The id is rebound to its prefixed form, so the text built below shows the full key
        // rather than the caller's argument.
        id = StringDecoder.decode(new byte[]{},
                new byte[]{}) + id;
        // The builder starts with a decoded header, so the result is never null; when the key has
        // no set, that header alone is returned.
        StringBuilder $stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads loaderMap directly rather than through a base helper; ConcurrentSkipListSet
        // iteration follows the set's sort order and is weakly consistent, so concurrent additions
        // or removals do not throw ConcurrentModificationException.
        ConcurrentSkipListSet<PrioritizedAdLoader> treeSet = loaderMap.get(id);
        if (treeSet != null) {
            $stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            $stringBuilder.append(id);
            $stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each request id is followed by a decoded separator, so for two loaders with ids A
            // and B the text runs header, label, key, label, A, separator, B, separator, ending
            // with a trailing separator.
            for (PrioritizedAdLoader prioritizedAdLoader : treeSet) {
                $stringBuilder.append(prioritizedAdLoader.loader.getRequestId());
                $stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String $result = $stringBuilder.toString();
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * 添加广告加载器
     *
     * @param id 广告的标识符
     * @param loader 广告加载器实例
     */
    @Override
    public void cacheLoader(String id, AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        
        // Passes the bare id because replaceLoader adds the prefix itself; an id that already
        // carries the prefix would be stored under it twice.
        replaceLoader(id, loader);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把提供者给出的广告加载器放入加前缀的键下
     *
     * @param id 广告的标识符
     * @param adConfigProvider 按标识符提供广告加载器的对象
     */
    @Override
    public void addFromSource(String id, AdStrategy adConfigProvider) {
        long $startTime = System.currentTimeMillis();
        // Only the cache key is prefixed: the provider's getSet receives the bare id, and the set
        // it returns is handed whole to putLoaders under the prefixed key.
        putLoaders(StringDecoder.decode(new byte[]{},
                new byte[]{}) + id, adConfigProvider.getSet(id));
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询加前缀的键下是否有广告加载器
     *
     * @param featureName 键，与前缀拼接
     * @param securityEnabled 传给 hasLoaderFor 的标志
     * @return 有则返回true
     */
    @Override
    public boolean isEnabled(String featureName, boolean securityEnabled) {
        long $startTime = System.currentTimeMillis();
        // The answer is exactly what hasLoaderFor reports for the prefixed key; securityEnabled is
        // not read here.
        boolean $result = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + featureName, securityEnabled);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * 不带关联加载器、关闭测试模式获取广告加载器
     *
     * @param s 广告ID
     * @return 返回广告加载器
     */
    @Override
    public AdLoader getLoaderByKey(String s) {
        long $startTime = System.currentTimeMillis();
        // The prefix is added inside getLoader, not here, and that inner call runs its own timing
        // guard.
        AdLoader $loader = getLoader(s, null, false);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $loader;
    }

    /**
     * @return 始终返回false
     */
    @Override
    public boolean isFilterEnabled() {
        long $startTime = System.currentTimeMillis();
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 统计加前缀的键下的广告加载器
     *
     * @param id 键，与前缀拼接
     * @param securityEnabled 传给 countLoaders 的标志
     * @return 返回统计结果
     */
    @Override
    public int getPriority(String id, boolean securityEnabled) {
        long $startTime = System.currentTimeMillis();
        // Returns countLoaders' result for the prefixed key; no priority value is computed in this
        // class.
        int result = countLoaders(StringDecoder.decode(new byte[]{},
                new byte[]{}) + id, securityEnabled);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 以不显示关闭按钮的请求获取广告加载器
     *
     * @param adAlbums 广告ID，与前缀拼接
     * @return 返回广告加载器
     */
    @Override
    public AdLoader removeLoader(String adAlbums) {
        long $startTime = System.currentTimeMillis();
        // Same obtainLoader path as getLoader, but the request only turns the close button off; no
        // linked loader, test mode or preload is set.
        AdLoader $adLoader = obtainLoader(
                AdRequest2.AdRequestBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adAlbums)
                        .setShowCloseButton(false)
                        .build());
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $adLoader;
    }

    /**
     * 清除加前缀的键
     *
     * @param index 键，与前缀拼接
     */
    @Override
    public void clearLoader(String index) {
        long $startTime = System.currentTimeMillis();
        // The bare index gets the prefix so that clearKey targets the same key the add methods
        // write to.
        clearKey(StringDecoder.decode(new byte[]{},
                new byte[]{}) + index);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加前缀的键下的加载器集合
     *
     * @param prefix 键，与前缀拼接
     * @param flag   传给 getLoaders 的标志
     * @return 返回加载器集合
     */
    @Override
    public Set<PrioritizedAdLoader> getLoaderSet(String prefix, boolean flag) {
        long $startTime = System.currentTimeMillis();
        // Passes flag through to the base getLoaders; getSet below goes through getLoadersCopy
        // instead and takes no flag.
        Set<PrioritizedAdLoader> $loaderSet = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix, flag);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $loaderSet;
    }

    /**
     * 记录日志并请求高 eCPM 配置
     *
     * @param cacheSize 未使用
     */
    @Override
    public void notifyEmpty(int cacheSize) {
        long $startTime = System.currentTimeMillis();
        // cacheSize is not read; each call logs a decoded message under this cache's tag and then
        // asks the BottomAdPoolManager singleton for a high eCPM config.
        LogUtil.debugSegmented(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().requestHighEcpmConfig();
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加前缀的键下的加载器集合副本
     *
     * @param adCategory 键，与前缀拼接
     * @return 返回加载器集合副本
     */
    @Override
    public Set<PrioritizedAdLoader> getSet(String adCategory) {
        long $startTime = System.currentTimeMillis();
        Set<PrioritizedAdLoader> $loadersCopy = getLoadersCopy(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCategory);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $loadersCopy;
    }

    /**
     * Marks the loader cached before addLoader stores it under the prefixed key, so it already
     * carries the mark once it is in the map; a null adLoader throws at markCached before anything
     * is added.
     */
    @Override
    public void replaceLoader(String key, AdLoader adLoader) {
        long $startTime = System.currentTimeMillis();
        adLoader.markCached();
        addLoader(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key, adLoader);
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075003L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
