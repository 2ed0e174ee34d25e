/*
 * Routes each public call to the inherited loader cache, building the cache key by prefixing the
 * caller's item with a fixed decoded string before calling a LoaderCache method such as addLoader,
 * findLoader or obtainLoader. The request-style getters first build an AdRequest2 from the
 * prefixed key and their flags. isLoaded reads loaderMap directly, pruning and optionally
 * filtering the sorted set before matching source names. Every public method except the
 * constructor times itself from entry to return and prints the elapsed milliseconds only when they
 * exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

// 广告加载器注册表类，用于管理广告加载器的注册、缓存和加载过程
public final class AdLoaderRegistry extends LoaderCache implements AdLoadManager {
    /**
     * The suffix appended to the inherited tag labels this registry's log output, such as the info
     * line written by isLoaded.
     */
    public AdLoaderRegistry() {
        // 初始化广告加载器注册表
        super();
        this.tag += StringDecoder.decode(new byte[] {  }, new byte[] {  });
    }

    // 检查指定键名下是否存在来源类型匹配的广告加载器
    @Override
    public boolean isLoaded(String sourceType, String item) {
        // 记录当前时间戳，用于性能监控
        long startTime = System.currentTimeMillis();
        // A null item returns false at once without building a key or reading the map; the elapsed
        // check still runs, as it does on every exit path.
        if (item == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            // 如果性能超过阈值，输出性能警告信息
            if (elapsed > 1713165075000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        // 生成广告键名
        String key = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item;
        // The key has the same prefixed form that registerLoader passes to addLoader.
        if (loaderMap.containsKey(key)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderMap.get(key);
            AbstractSet<PrioritizedAdLoader> candidates = set;
            // Pruning runs only on a non-empty set, and removeExpired receives the live set itself
            // rather than a copy, so whatever it removes is absent from the set logged and scanned
            // below.
            if (candidates != null && !set.isEmpty()) {
                removeExpired(set);
            }
            if (LogUtil.isEnabled()) {
                LogUtil.info(tag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key
                        + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + set.toString());
            }
            // 开启过滤时跳过被排除的广告加载器
            if (isFilterEnabled()) {
                // Filtering copies the kept entries into a HashSet, so the scan below loses the
                // skip-list order and does not modify the cached set; with filtering off,
                // candidates stays the cached set itself.
                HashSet<PrioritizedAdLoader> filtered = new HashSet<>();
                for (PrioritizedAdLoader entry : set) {
                    // Entries whose loader isIdleLoader reports true are left out of the copy.
                    if (isIdleLoader(entry.loader)) {
                        continue;
                    }
                    filtered.add(entry);
                }
                candidates = filtered;
            }
            for (PrioritizedAdLoader entry : candidates) {
                String source = entry.loader.getSourceName();
                // The first candidate whose non-null source name equals sourceType ends the search
                // with true; for example, with source names null, "y" and "x" and sourceType "x",
                // the first two are skipped and the third returns true, but if filtering dropped
                // that third entry as idle the method falls through to false.
                if (source != null && source.equals(sourceType)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    // 如果性能超过阈值，输出性能警告信息
                    if (elapsed > 1713165075000L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    }
                    return true;
                }
            }
        }
        // Reached when the key is absent or no candidate's source name matches.
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return false;
    }

    // 按键名、参数和序号获取缓存的广告加载器
    @Override
    public AdLoader getLoader(String item, String sourceName, int index) {
        // 记录当前时间戳，用于性能监控
        long startTime = System.currentTimeMillis();
        // sourceName and index are handed unchanged to findLoader; only the item gets the key
        // prefix.
        AdLoader adLoader = findLoader(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item, sourceName, index);
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adLoader;
    }

    // 注册广告加载器，将其添加到加载器缓存中
    @Override
    public void cacheLoader(String item, AdLoader loader) {
        // 记录当前时间戳，用于性能监控
        long startTime = System.currentTimeMillis();
        // 调用 registerLoader 方法，将广告加载器添加到缓存中
        registerLoader(item, loader);
        // registerLoader above is itself timed, so its own check runs first and this one then
        // measures the whole call including it.
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 注册广告加载器，将其添加到缓存集合中
    @Override
    public void registerLoader(String item, AdLoader loader) {
        // 记录当前时间戳，用于性能监控
        long startTime = System.currentTimeMillis();
        // 标记广告加载器已发起请求，以便后续处理
        loader.markCached();
        // 调用父类的 addLoader 方法，将广告加载器添加到相应的缓存集合中
        addLoader(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item, loader);
        // By this point markCached has run before addLoader received the loader, so it enters the
        // cache already marked.
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 添加多个广告加载器到缓存中
    @Override
    public void addFromSource(String item, AdStrategy strategy) {
        // 记录当前时间戳，用于性能监控
        long startTime = System.currentTimeMillis();
        // 调用父类的 putLoaders 方法，批量将广告加载器添加到缓存中
        putLoaders(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item, strategy.getSet(item));
        // The strategy above is asked with the bare item, while putLoaders receives the prefixed
        // key.
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 根据请求参数获取广告加载器
    @Override
    public AdLoader getLoader(String key, @Nullable String sceneId, @Nullable String adTag) {
        long startTime = System.currentTimeMillis();
        // The request turns the close button off and sets no loader, test-mode or preload value on
        // the builder before obtainLoader resolves it.
        AdLoader adLoader = obtainLoader(AdRequest2.AdRequestBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key).setShowCloseButton(false).setSceneId(sceneId).setAdTag(adTag).build());
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adLoader;
    }

    // getLoader 重载方法，带有是否复制的参数
    @Override
    public AdLoader createLoader(String key, @Nullable String sceneId, @Nullable String adTag, boolean keep) {
        long startTime = System.currentTimeMillis();
        // Differs from the three-argument getLoader only in turning the close button on and
        // passing keep as the preload flag.
        AdLoader adLoader = obtainLoader(AdRequest2.AdRequestBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key).setShowCloseButton(true).setSceneId(sceneId).setAdTag(adTag).setPreloadEnabled(keep).build());
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adLoader;
    }

    /**
     * Builds the fullest single-loader request: besides the createLoader settings it passes
     * replace as the request's loader and validOnly as its test-mode flag.
     */
    @Override
    public AdLoader loadAd(String key, @Nullable String sceneId, @Nullable String adTag, @Nullable AdLoader replace, boolean validOnly, boolean keep) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = obtainLoader(AdRequest2.AdRequestBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key).setShowCloseButton(true).setSceneId(sceneId).setAdTag(adTag).setLoader(replace).setTestMode(validOnly)
                .setPreloadEnabled(keep).build());
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adLoader;
    }

    /**
     * Same request as loadAd except that preload is always true, and obtainLoaderPair returns an
     * array of loaders instead of one.
     */
    @Override
    public AdLoader[] getLoaders(String key, @Nullable String sceneId, @Nullable String adTag, @Nullable AdLoader replace, boolean validOnly) {
        long startTime = System.currentTimeMillis();
        AdLoader[] adLoaderArr = obtainLoaderPair(AdRequest2.AdRequestBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key).setShowCloseButton(true).setSceneId(sceneId).setAdTag(adTag).setLoader(replace).setTestMode(validOnly)
                .setPreloadEnabled(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adLoaderArr;
    }

    @Override
    public boolean isAvailable(String item, @Nullable String sceneId, @Nullable String tag) {
        // Only the item is prefixed; sceneId and tag go to hasLoaderByName as given, null
        // included.
        long startTime = System.currentTimeMillis();
        // 检查是否存在符合条件的广告加载器
        boolean available = hasLoaderByName(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item, sceneId, tag);
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return available;
    }

    // 描述广告键名的方法，用于生成描述信息
    @Override
    public String describeKey(String item) {
        // The text starts with a fixed decoded header; when no set exists for the key, that header
        // is all that is returned.
        long startTime = System.currentTimeMillis();
        // 创建新的 StringBuilder 实例
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        // 生成广告键名
        String key = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item;
        // 从缓存中获取指定键名对应的广告加载器集合
        ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderMap.get(key);
        // 如果获取到非空的集合，构建描述信息
        if (set != null) {
            // Otherwise the key sits between two decoded separators and each loader's cache key
            // follows, each trailed by a separator, in the set's sorted iteration order; an empty
            // set yields only the header and the key part.
            sb.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            // 添加键名信息到描述信息中
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            // 遍历广告加载器集合，逐个添加加载器键名信息到描述信息中
            for (PrioritizedAdLoader next : set) {
                sb.append(next.loader.getCacheKey());
                sb.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }
        String description = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // 返回描述信息
        return description;
    }

    // 获取广告加载器集合，尝试从缓存中查找
    @Override
    public Set<PrioritizedAdLoader> getLoaderSet(String item, boolean ready) {
        // ready is passed through to getLoaders unchanged, while getSet calls getLoadersCopy on
        // the same prefixed key.
        long startTime = System.currentTimeMillis();
        // 生成广告键名
        String key = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item;
        // 调用父类的 getLoaders 方法，获取指定键名对应的广告加载器集合
        Set<PrioritizedAdLoader> set = getLoaders(key, ready);
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return set;
    }

    @Override
    public Set<PrioritizedAdLoader> getSet(String item) {
        long startTime = System.currentTimeMillis();
        // 生成广告键名
        String key = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item;
        // 调用父类的 getLoadersCopy 方法，获取指定键名对应的广告加载器集合的副本
        Set<PrioritizedAdLoader> set = getLoadersCopy(key);
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // 返回广告加载器集合的副本
        return set;
    }

    // 注销广告加载器，从缓存中移除
    @Override
    public void unregisterLoader(String item, AdLoader adLoader) {
        // The loader is passed to removeLoader unchanged; only the item is prefixed, matching the
        // key form registerLoader uses.
        long startTime = System.currentTimeMillis();
        // 调用父类的 removeLoader 方法，从缓存中移除指定键名对应的广告加载器
        removeLoader(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 清除指定键名对应的广告加载器集合
    @Override
    public void clearLoaders(String item) {
        // Uses the same prefixed key, so it targets the set that registerLoader and addFromSource
        // fill for this item.
        long startTime = System.currentTimeMillis();
        // 调用父类的 clearKey 方法，清除指定键名对应的广告加载器集合
        clearKey(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + item);
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 获取所有集合中的广告加载器，返回带优先级的集合列表
    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllSets() {
        // No key is built here; the call goes straight to the inherited getAllSets with no item or
        // prefix involved.
        long startTime = System.currentTimeMillis();
        // 返回所有集合中的广告加载器集合
        Collection<? extends SortedSet<PrioritizedAdLoader>> allSets = super.getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        // 如果性能超过阈值，输出性能警告信息
        if (elapsed > 1713165075000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return allSets;
    }
}
