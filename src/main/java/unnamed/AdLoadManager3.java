/*
 * Turns a position's ad-source configuration into a ranked chain of ad loaders. loadAds posts
 * sortAndDispatch, which builds one AdCandidate per configured source, sorts them by ECPM from
 * high to low, and gives equal neighbouring ECPMs the same rank level. It then asks
 * AdPositionLoader for a loader per candidate. Each created loader takes its candidate's rank and
 * is registered first with an AdTracker and then with the adPosition chain, while candidates
 * without a loader are dropped. The remaining candidates go back to the caller's AdEvent2 through
 * HandlerUtils.runOnUi. positionConfig, name and tag are read when the posted task runs, so
 * setPositionConfig and setLogNames should be called before then.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按 ECPM 排序广告源，创建 loader 并构建广告链的加载策略
 */
public class AdLoadManager3 implements AdLoadStrategy {

    /**
     * Copied into every LoadRequest built by buildLoaderParams.
     */
    public boolean bidding;
    /**
     * 广告位的详细配置信息
     */
    public PositionConfigBean positionConfig;
    /**
     * 广告链节点
     */
    public AdChainNode adPosition;

    /**
     * 日志过滤
     */
    public String name;
    /**
     * Used with name as the prefix of every log line; both stay null until setLogNames is called,
     * and string concatenation then prints them as null.
     */
    public String tag;
    public NavItem itemSource;


    /**
     * Name and tag are not set here; setLogNames supplies them.
     */
    public AdLoadManager3(AdChainNode adPosition, PositionConfigBean configBean, NavItem itemSource, boolean bidding) {
        this.bidding = bidding;
        this.positionConfig = configBean;
        this.adPosition = adPosition;
        this.itemSource = itemSource;
    }


    /**
     * 构建、排序并处理广告源，然后回调结果
     */
    private void sortAndDispatch(AdEvent2 finalEvent) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(name, tag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Order matters: assignRanks needs the list already sorted so that equal ECPMs sit next to
        // each other, and all three steps work on and return the same list built by buildItems.
        List<AdCandidate> sortedItems = assignRanks(sortItems(buildItems(), new EcpmComparator()));
        LogUtil.debugSegmented(name, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedItems.size());
        //创建 loader 并添加到广告链
        List<AdCandidate> results = processItems(sortedItems);
        //返回给广告链
        Runnable task = () -> {
            long lambdaStart = System.currentTimeMillis();
            // The callback gets the unmodifiable list from processItems, so it cannot add or
            // remove candidates.
            finalEvent.onResult(results);
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1713165074993L) {
                System.out.println(lambdaElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Results go back through runOnUi, even though sorting and loader creation ran inside the
        // task posted by loadAds.
        HandlerUtils.runOnUi(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 最终链表生成后的日志回调
     */
    public void logResult(List<AdCandidate> results) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(name, tag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void loadAds(@MainThread AdEvent2<List<AdCandidate>> finalEvent) {
        long startTime = System.currentTimeMillis();
        Runnable task = () -> sortAndDispatch(finalEvent);
        // Returns at once; building, sorting and loader creation all happen later in the posted
        // task, so adPosition does not yet hold the new loaders when loadAds returns.
        HandlerUtils.post(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindLoader(AdCandidate item, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The loader carries its candidate's rank level, so loaders with equal ECPM share a level
        // in the chain; item.loader is what processItems later reads for its log lines.
        adLoader.rank = item.rank;
        item.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdCandidate> buildItems() {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> items = new ArrayList<>();
        // Read at call time, so a config swapped in by setPositionConfig is used by the next load.
        ArrayList<PositionConfigBean.PositionConfigItem> adSources = this.positionConfig.getAdConfig();
        // A null or empty source list gives an empty result, which flows through sorting and
        // processing as an empty chain.
        if (adSources != null && adSources.size() > 0) {
            for (PositionConfigBean.PositionConfigItem srcItem : adSources) {
                AdCandidate item = new AdCandidate();
                // rank and loader stay unset here; assignRanks and bindLoader fill them in.
                item.item = srcItem;
                items.add(item);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }


    /**
     * 构建 后的数据 按 ECPM 高到低排序
     */
    @Override
    public List<AdCandidate> sortItems(List<AdCandidate> items, Comparator<AdCandidate> comparator) {
        long startTime = System.currentTimeMillis();
        // Sorts in place with a new EcpmComparator, highest ECPM first; Collections.sort is
        // stable, so sources with equal ECPM keep their configured order.
        Collections.sort(items, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    @Override
    public List<AdCandidate> processItems(List<AdCandidate> items) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugSegmented(name, tag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 最终的结果链表
        List<AdCandidate> finalItems = new ArrayList<>();
        AdPositionLoader.LoadResult loadResult = null;
        boolean hasBlock = false;
        // One config lookup, keyed by the chain's source type, is shared by every candidate.
        AdConfig3.PositionAdConfig configInfo = AdPositionManager.getInstance().getConfigById(adPosition.getSourceType());
        //广告请求监听器
        AdPositionFilter requestListener = AppBootstrap.isDebug() ? new AdPositionFilter() : null;
        AdTracker positionTracker = new AdTracker(adPosition.getPosKey());
        //广告加载所需的参数封装
        AdPositionLoader.LoadRequest params = buildLoaderParams();

        for (AdCandidate item : items) {
            //创建Loader核心方法
            loadResult = createLoader(item.item, configInfo, params, requestListener);
            // Blocked flags are OR-ed across all candidates, so at most one toast is shown after
            // the loop, however many were blocked.
            hasBlock |= loadResult.blocked;
            AdLoader adLoader = loadResult.loader;
            // A candidate without a loader is skipped entirely: it is not bound, tracked, chained
            // or returned.
            if (adLoader == null) {
                continue;
            }
            // Binding first means the loader already has its rank when the tracker and the chain
            // receive it.
            bindLoader(item, adLoader);
            //最终结果
            finalItems.add(item);
            //先将广告源添加到tracker当中
            positionTracker.bindLoader(adLoader);
            //再添加到 广告位链表中
            adPosition.appendLoader(adLoader);
        }
        if (hasBlock) {
            ToastUtils2.showMessage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Per-item logging runs only when logging is on and something was created; item.loader is
        // non-null here because every entry of finalItems went through bindLoader.
        if (LogUtil.isEnabled() && finalItems.size() > 0) {
            for (AdCandidate item : finalItems) {
                LogUtil.info(name, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.item.getAdId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.loader.getSourceInfo()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.loader.rank
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Callers get a read-only view of finalItems.
        List<AdCandidate> filterItems = Collections.unmodifiableList(finalItems);
        logResult(filterItems);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterItems;
    }


    /**
     * 判断是否相等，相同为同一个级别，不同为另外个级别
     */
    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> items) {
        long startTime = System.currentTimeMillis();
        // Sentinel that makes the first candidate open level 1 unless its ECPM is exactly -999.
        double rank = -999;
        int level = 0;
        for (AdCandidate newItem : items) {
            double realEcpm = newItem.item.getEcpmPrice();
            // A new level starts whenever the ECPM differs from the previous one; for example,
            // sorted ECPMs 50, 50, 30, 10 get levels 1, 1, 2, 3. Equal prices that are not
            // adjacent would get different levels, which is why sorting must come first.
            if (rank != realEcpm) {
                level++;
            }
            newItem.rank = level;
            if (LogUtil.isEnabled()) {
                LogUtil.debugSegmented(name, tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + newItem.item.getAdId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + realEcpm + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + level);
            }
            rank = realEcpm;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }


    @Override
    public void setPositionConfig(PositionConfigBean oldPositionConfig) {
        long startTime = System.currentTimeMillis();
        // Takes effect on the next buildItems and buildLoaderParams calls.
        this.positionConfig = oldPositionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 创建 loader
     *
     * @param item 当前配置项
     */
    public AdPositionLoader.LoadResult createLoader(PositionConfigBean.PositionConfigItem item, AdConfig3.PositionAdConfig positionAdConfig, AdPositionLoader.LoadRequest params, @Nullable AdRequestListener listener) {
        long startTime = System.currentTimeMillis();
        // Creation is delegated to AdPositionLoader.loadItem; callers read blocked and loader from
        // the result, so it must not be null.
        AdPositionLoader.LoadResult loadResult = AdPositionLoader.loadItem(params, item, positionAdConfig, listener);
        // Without a loader, the reason message is logged only if it is non-empty; the same result
        // is returned in both branches.
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                LogUtil.debugSegmented(name, tag + loadResult.message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074993L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    public AdPositionLoader.LoadRequest buildLoaderParams() {
        long startTime = System.currentTimeMillis();
        AdPositionLoader.LoadRequest params = new AdPositionLoader.LoadRequest();
        // requestId comes from the chain's placeId, and the other request settings come from the
        // chain and its bidConfig.
        params.requestId = adPosition.placeId;
        params.bidding = bidding;
        params.context = adPosition.context;
        params.positionConfig = positionConfig;
        params.requestConfig = adPosition.adRequest;
        params.listener = adPosition.bidConfig.getHandler();
        // timeoutMillis takes bidConfig.getTimestamp() as is, with no conversion.
        params.timeoutMillis = adPosition.bidConfig.getTimestamp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    @Override
    public void setLogNames(String name, String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        this.name = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw Comparator: compare casts both arguments to AdCandidate, so any other type throws
     * ClassCastException.
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            long startTime = System.currentTimeMillis();
            int result = compareByEcpm((AdCandidate) first, (AdCandidate) second);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074993L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareByEcpm(AdCandidate first, AdCandidate second) {
            long startTime = System.currentTimeMillis();
            double firstEcpm = first.item.getEcpmPrice();
            double secondEcpm = second.item.getEcpmPrice();
            // The same object compares equal without its price being checked.
            if (first == second) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074993L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Descending order: the higher ECPM returns -1 and sorts first; for example, 80 vs 20
            // gives -1, 20 vs 80 gives 1, and equal prices give 0.
            int result = firstEcpm > secondEcpm ? -1 : firstEcpm < secondEcpm ? 1 : 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074993L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
