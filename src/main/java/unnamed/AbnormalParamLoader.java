/*
 * Loads extra ads for ad loaders that match a server-sent list of per-platform rules, but only
 * once the caller's eCPM reaches a threshold. loadAdsIfReady checks the shared isLoading flag and
 * compares the eCPM with a configured or default threshold. It then calls fetchAbnormalParams,
 * which sends a signed Volley request and passes the parsed rule list to an observer. The observer
 * indexes the rules by lowercased platform with buildPlatformMap and runs matchLoaders over four
 * LoaderCache sources, collecting matches into one map keyed by cache key or position id. loadAll
 * then starts each collected loader that isLoaderAvailable accepts, and the flag stays set until
 * the fetch callback finishes, so overlapping calls are dropped, not queued.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static-only helper; its one field, isLoading, is shared by every caller in the process.
 */
public class AbnormalParamLoader {
    /**
     * Set when a round passes the busy check and cleared on every exit path after that: a
     * below-threshold return, a null or empty rule list, or after loadAll finishes. While it is
     * set, loadAdsIfReady returns at once.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);


    /**
     * 拉取异常数据
     *
     * @param observer 异常数据
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // The mode reported by AnalyticsService picks which of two decoded values feeds the
        // signature: mode 0 takes the first, any other mode the second.
        final String modeValue = ServiceLocator.get(AnalyticsService.class).getMode() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});

        String signPart = StringDecoder.decode(new byte[]{}, new byte[]{});

        // makeSign combines the mode value with two decoded parts, and its result is passed
        // straight to setUrl below as the request address.
        final String sign = SdkInfo.makeSign(modeValue, signPart, StringDecoder.decode(new byte[]{}, new byte[]{})); // 生成签名

        // Volley method 1 is POST. DefaultRetryPolicy(15000, 3, 1.0F) starts at 15 s and after
        // each timeout adds the current timeout times the multiplier, so the tries wait 15, 30, 60
        // and 120 s before the error listener fires. Both listeners end by calling the observer,
        // so the caller's callback runs whichever way the request ends, and that callback is what
        // clears isLoading.
        JsonApiRequest request = JsonApiRequest.create(AppBootstrap.getApplication())
                .setUrl(sign)
                .setSuccessListener(object -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // Stays null unless the body is non-null, parses, and yields a response
                    // object, so in every other case the observer gets null, just as it does on a
                    // network error.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (object != null) {
                        if (AppBootstrap.isDebug()) {
                            // The raw body is logged only in debug builds.
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                        }

                        // 解析数据
                        try {
                            // fastjson maps the body's string form onto AbnormalParamResp; a
                            // malformed body throws into the catch below and leaves riskPlatforms
                            // null.
                            final AbnormalParamResp resp = JSON.parseObject(object.toString(), AbnormalParamResp.class);
                            if (resp != null) {
                                // getRiskPlatforms may itself be null or empty; the caller handles
                                // both the same way as a failed fetch.
                                riskPlatforms = resp.getRiskPlatforms();
                            }
                        } catch (Exception e) {
                            // a body that does not parse: the observer hears no list, as on an error
                        }
                    }

                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1713165074998L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    if (observer != null) {
                        // Reached after Volley's retries run out; the null sent here sends the
                        // caller into its else branch, which clears isLoading.
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1713165074998L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1) // 请求方法
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)) // 设置请求超时和重试次数
                .build();

        // 发送请求
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 如果满足条件，加载广告
     *
     * @param context 上下文
     * @param ecpm    ECPM
     */
    public static void loadAdsIfReady(Context context, double ecpm) {
        long startTime = System.currentTimeMillis();
        // 锁拿不到直接返回
        if (isLoading.get()) {
            // A round is already running, so this call is dropped and nothing retries it later.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 开启锁,防止重复开启请求
        isLoading.set(true);
        // From here on, every path must clear isLoading, or each later call would be dropped for
        // the life of the process.
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Default threshold used when no extra config exists. Example: ecpm 300 with no config
        // gives 300 < 500, so the round ends below; ecpm 500 goes on, because only strictly lower
        // values are turned away.
        double extraECPM = 500D;

        // 先获取配置，再获取异常参数数据
        final AdConfig3.RiskShowEcpm riskShowEcpm = AdPositionManager.getInstance().getExtraConfig();
        // Any non-null config replaces the default, even one whose ecpmThreshold is 0; with 0,
        // every non-negative eCPM passes.
        if (riskShowEcpm != null) {
            extraECPM = riskShowEcpm.ecpmThreshold;

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraECPM);
        }

        // 判断ECPM是否低于阈值
        if (ecpm < extraECPM) {
            // No fetch is made in this branch, so the flag has to be cleared here before
            // returning.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraECPM);

            // 释放锁
            isLoading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 拉取异常数据
        fetchAbnormalParams(list -> {
            long callbackStartTime = System.currentTimeMillis();
            // Null and empty lists both go to the else branch, where they mean there are no rules
            // this round.
            if (list != null && list.size() >= 1) {
                // map 用于映射
                ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = buildPlatformMap(list);

                if (AppBootstrap.isDebug()) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformMap));
                }

                // loaderMap 最终结果
                ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();

                // 查找出最终有效的loader
                matchLoaders(LoaderCache.getDefaultLogger().getAllSets(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This call and the ones around it all write into the same loaderMap. A key found
                // by an earlier source is overwritten by a later one, so the order of the four
                // calls decides which loader survives for a shared key.
                matchLoaders(LoaderCache.getDefaultLogSink().getAllSets(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                matchLoaders(LoaderCache.getDefaultConfig().getAllSets(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                matchLoaders(LoaderCache.getDefaultWriter().getAllSets(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 所有loader开始加载
                loadAll(context, loaderMap);

                // 加载完成后，释放锁
                isLoading.set(false);
                // Clearing the flag inside this callback, not after fetchAbnormalParams returns,
                // keeps it set across the whole network round trip and the loading that follows.
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1713165074998L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 释放锁
                isLoading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1713165074998L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // isLoading is not touched here; only the callback above or the early returns clear it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行异常参数与 AdLoader 的匹配逻辑
     *
     * @param loaderSets           所有 loader
     * @param platformMap          异常参数
     * @param loadersCandidateList 当前来源的候选 loader
     * @param source               日志来源
     */
    private static void matchLoaders(
            Collection<? extends SortedSet<PrioritizedAdLoader>> loaderSets,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
            ArrayMap<String, AdLoader> loadersCandidateList,
            String source
    ) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection only logs the source label and adds nothing to the map.
        if (loaderSets == null || loaderSets.isEmpty()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each loader goes through the platform, ad id, position type, eCPM and bidding checks in
        // that order; the first check it fails skips it, with a log naming the source.
        for (SortedSet<PrioritizedAdLoader> items : loaderSets) {
            if (items == null) continue;
            for (PrioritizedAdLoader item : items) {
                if (item == null || item.loader == null) continue;

                AdLoader loader = item.loader;

                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.toString());

                String platformName;
                // A loader with no source falls back to a decoded default name for the platform
                // lookup.
                if (loader.getSource() != null) {
                    platformName = loader.getSourceName();
                } else {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // Keys were lowercased in buildPlatformMap, so this lookup ignores case. Example:
                // a loader named AbcNet matches a rule whose platform is abcnet or ABCNET.
                if (!platformMap.containsKey(platformName.toLowerCase())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformMap.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam config = platformMap.get(platformName.toLowerCase());
                if (config == null) continue;

                // The rule admits the loader if its ad id list holds a decoded entry that lets any
                // loader through, or holds the loader's own ad id.
                if (!config.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !config.getAdIds().contains(loader.getAdId())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // An entry of -99 in the position type list admits every position type; without
                // it, the loader's own type must be listed.
                if (!config.getAdPosTypes().contains(-99) && !config.getAdPosTypes().contains(loader.getAdPosType())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }

                // The loader's eCPM must be strictly above the rule's. Example: with a rule value
                // of 100, a loader at 100 is skipped and one at 100.5 is kept.
                if (config.getEcpm() >= loader.getEcpm()) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getEcpm());
                    continue;
                }

                // Bidding and server-bidding loaders pass only when the rule sets includeBid;
                // non-bidding loaders pass either way.
                if (!config.isIncludeBid() && (loader.isBidding() || loader.isServerBidding())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // A non-empty cache key is used as the key, and otherwise the position id is used,
                // so loaders that share a key collapse into one map entry.
                String key = TextUtils.isEmpty(loader.getCacheKey()) ? loader.getPositionId() : loader.getCacheKey();
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                // The flag is set on every loader that gets this far, including one that a later
                // loader with the same key replaces in the map.
                loader.setAbnormalLoad(true);

                // A later put with the same key replaces this loader, whether it comes from this
                // source or a later one.
                loadersCandidateList.put(key, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 能否加载广告
     *
     * @param loader        广告加载器
     * @return true: 可以加载, false: 不可以
     */
    private static boolean isLoaderAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a slot there is nothing to check, so the loader is refused.
        if (loader == null || loader.getAdSlot() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        AdSlot3 slot = loader.getAdSlot();
        // 获取广告请求
        // 关闭 或 带转 或 待加载 跳过
        if (slot.isClosedSet()) {
            // Closed, alt-source and pending slots are each refused here, before any LoaderCache
            // lookup is made.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 待转
        else if (slot.isAltSource()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 待加载
        else if (slot.hasPendingFlag()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // positionId 点位设置
        if (LoaderCache.getDefaultLogger().hasAdLoader(slot.getPositionId())) {
            // The four LoaderCache checks run in a fixed order, and any one that answers true
            // refuses the slot; this first one uses the slot's position id.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 冷加载模式
        boolean coldLaunch = slot.getAdPosition() != null && slot.getAdPosition().isColdLaunch();
        if (!coldLaunch) {
            // 获取次数异常上限配置
            if (LoaderCache.getDefaultLogSink().hasLoader(slot.getLoadCount())) {
                // Only slots that are not in cold-launch mode reach this refusal, which depends on
                // the slot's load count.
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        // 获取重试次数集合
        if (LoaderCache.getDefaultConfig().isAvailable(slot.getRetryCountText(), slot.getPositionId(), slot.getPositionId())) {
            // The retry-count check takes the slot's retry text and passes the position id as both
            // of the other arguments.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 顺序配置
        if (LoaderCache.getDefaultWriter().isEnabled(slot.getSequenceText(), true)) {
            // The sequence check is made with its second argument fixed to true.
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when the slot cleared every state flag and all four cache checks.
        return true;
    }


    /**
     * 开始加载广告
     *
     * @param context 上下文
     * @param loader  广告配置
     */
    private static void startLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader starts nothing and returns quietly.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The load is started by building a fresh AdSlot3 for the loader's position id and calling
        // reset on it; the loader is only read here for that id.
        new AdSlot3(context, new StringHolder(loader.getPositionId()))
                .reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 加载所有广告
     *
     * @param context    上下文
     * @param loaderList 所有广告配置
     */
    private static void loadAll(Context context,
            ArrayMap<String, AdLoader> loaderList) {
        long startTime = System.currentTimeMillis();
        // A null or empty map returns at once; matchLoaders may leave it empty when no loader
        // passed its checks.
        if (loaderList == null || loaderList.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each entry is checked on its own with isLoaderAvailable, and only accepted entries are
        // started; refused ones are skipped and never retried in this round.
        for (String key : loaderList.keySet()) {
            AdLoader item = loaderList.get(key);
            if (item == null) {
                continue;
            }

            boolean isAvailable = isLoaderAvailable(item);

            if (!isAvailable) {
                continue;
            }

            startLoader(context, item);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建 platform 配置映射表
     *
     * @param platforms 异常参数集合
     * @return Map<小写platform, AbnormalParam>
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> platforms) {
        long startTime = System.currentTimeMillis();
        // Indexes the rules by lowercased platform so that matchLoaders can look them up without
        // regard to case.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        // Rules with no platform are dropped. Two rules whose platforms differ only in case share
        // one key, and the later one in the list replaces the earlier.
        for (AbnormalParamResp.AbnormalParam item : platforms) {
            if (item.getPlatform() == null) continue;
            map.put(item.getPlatform().toLowerCase(), item);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns an empty map if every rule lacked a platform; the caller then builds an empty
        // loaderMap and loads nothing.
        return map;
    }
}
