/*
 * Turns the configuration of one ad position into a loading structure: per-platform loaders are
 * created from configuration items, filtered, and then grouped into a bidding or waterfall group
 * loader and a chain of nodes ordered by item priority. loadAdChain is the entry point. It reads a
 * LoadRequest and first runs the bid list through prepareLoader into one shared group loader. It
 * then walks the regular items, through loadItem unless an automatic strategy applies, and opens a
 * new chain node each time the priority changes. prepareLoader resolves the platform adapter and
 * configures a loader from createLoader, which falls back to a placeholder type that callers treat
 * as failure. The request's bidding flag picks one type out of each pair at every branch.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static methods and nested value types, so a call keeps no state between calls;
 * everything needed is passed in through LoadRequest and the configuration beans.
 */
public class AdPositionLoader {

    /**
     * Outcome of loadItem. loader is set only on full success. blocked is set only when the
     * request listener rejects the item. Every other early exit leaves loader null and puts a
     * reason in message, so callers test loader rather than message.
     */
    public static final class LoadResult
    {
        public boolean blocked;
        public String message;
        public AdLoader loader;
    }

    /**
     * Checks run in a fixed order: listener block, bid-limit comparison, loader creation, bidding
     * support, the three filter checks, and the show-count cap. A surviving loader then gets its
     * load flag from posConfig.overTime. Each rejection returns at once, so the later checks and
     * statistics events never run for that item.
     */
    public static LoadResult loadItem(LoadRequest request, PositionConfigBean.PositionConfigItem item,
            AdConfig3.PositionAdConfig posConfig, @Nullable AdRequestListener requestListener)
    {
        long t_00=System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String requestId = request.requestId;
        boolean bidding = request.bidding;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdSlot3 requestConfig = request.requestConfig;
        String positionId = requestConfig.getPositionId();
        AdErrorListener errorListener = requestConfig.getAdListener();
        SlotState container = requestConfig.getAdPosition();
        AdListener2 listener = request.listener;
        long timeoutMillis = request.timeoutMillis;
        int expireTime = posConfig.expireTime;
        int overTime = posConfig.overTime;

        // requestListener is non-null only in debug builds, as loadAdChain creates it. A blocked
        // item returns before any loader exists, so no statistics event is reported for it.
        if (requestListener != null && requestListener.shouldBlock(item)){
            result.blocked = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long t_01=System.currentTimeMillis();
            if((t_01-t_00)>1713165074980L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        Double thirdEcpm = item.getThirdEcpm();
        // The item is skipped only when a bid limit is set, thirdEcpm is present and the limit is
        // at least thirdEcpm. Example: limit 5.0 with thirdEcpm 4.0 gives 5.0 >= 4.0, so control
        // jumps to the message at the end. With thirdEcpm 6.0, or either value null, the loader is
        // built.
        if (!(requestConfig.getBidLimitEcpm() != null && requestConfig.getBidLimitEcpm() != null && thirdEcpm != null && requestConfig.getBidLimitEcpm() >= thirdEcpm))
        {
            // prepareLoader returns null both for an unknown platform and when only the
            // placeholder loader could be built; it has already reported event 501 or 502 in those
            // cases.
            AdLoader loader =
                    prepareLoader(requestId, context, item, errorListener, container, listener, timeoutMillis, positionId, requestConfig, expireTime);
            if (loader == null)
            {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        item.getAdPlatform();
                LogUtil.error((String) null, result.message);
                long t_012=System.currentTimeMillis();
                if((t_012-t_00)>1713165074980L) System.out.println((t_012-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            loader.setPositionConfig(positionConfig);
            // In a bidding request, a loader without bidding support is not returned. Its bidding
            // flag is cleared, event 508 is logged against its statistics, and result.loader stays
            // null so the caller drops the item.
            if (bidding)
            {
                if (!loader.isBiddingSupported())
                {
                    loader.setBidding(false);
                    EventReporter5.logEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.message =
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    item.getAdPlatform();
                    LogUtil.error((String) null, result.message);
                    long t_013=System.currentTimeMillis();
                    if((t_013-t_00)>1713165074980L) System.out.println((t_013-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return result;
                }
            }
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    item.getAdId());
            // The filter holds no state; a fresh one per item is enough. The first matching check
            // decides the reported code: 1 excluded platform, 2 excluded position, 3 disabled.
            AdPlatformFilter filter = new AdPlatformFilter();
            if (filter.isExcludedPlatform(item))
            {
                EventReporter5.reportWithCode(loader.getStatistics(), 1);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                long t_014=System.currentTimeMillis();
                if((t_014-t_00)>1713165074980L) System.out.println((t_014-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            if (filter.isExcludedPosition(item))
            {
                EventReporter5.reportWithCode(loader.getStatistics(), 2);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                long t_015=System.currentTimeMillis();
                if((t_015-t_00)>1713165074980L) System.out.println((t_015-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            if (filter.isDisabled(item))
            {
                EventReporter5.reportWithCode(loader.getStatistics(), 3);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                long t_016=System.currentTimeMillis();
                if((t_016-t_00)>1713165074980L) System.out.println((t_016-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            // Show-count checking starts off and is switched on only inside the cap branch below,
            // so loaders for items outside the cap keep it false.
            loader.setCheckShowCount(false);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The cap applies only when the item has a record key, the position's ecpmLimit is not
            // Integer.MAX_VALUE, and thirdEcpm is non-null and at least ecpmLimit. Example:
            // ecpmLimit 10, thirdEcpm 12.5, maxShowCount 3. A stored count of 3 rejects the item
            // with code 4, while a count of 2 passes with checking enabled. thirdEcpm 8 passes
            // with checking left off.
            String recordShowCountKey = item.getRecordShowCountKey();
            if (recordShowCountKey == null)
            {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else
            {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
                int ecpmLimit = positionConfig.getEcpmLimit();
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
                // Integer.MAX_VALUE takes the branch that only logs, so the cap is skipped
                // entirely for that position.
                if (ecpmLimit == Integer.MAX_VALUE)
                {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else
                {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            thirdEcpm);
                    if (thirdEcpm != null)
                    {
                        if (thirdEcpm >= ecpmLimit)
                        {
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            int maxShowCount = item.getMaxShowCount();
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                            // The count comes from the shared AdStatsStore under the item's key,
                            // so items that carry the same key are capped against one combined
                            // count.
                            int showCount = AdStatsStore.getInstance().getCount(recordShowCountKey);
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                            // Enabled before the comparison, so the flag is set even on the
                            // rejecting path, though that loader is then discarded.
                            loader.setCheckShowCount(true);
                            if (showCount >= maxShowCount)
                            {
                                EventReporter5.reportWithCode(loader.getStatistics(), 4);
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                long t_017=System.currentTimeMillis();
                                if((t_017-t_00)>1713165074980L) System.out.println((t_017-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return result;
                            }
                        }
                        else
                        {
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    else
                    {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loaders returned from here take their load flag from the position's overTime.
            // Loaders grouped in loadAdChain's bid loop take the group loader's flag instead.
            loader.getStatistics().setLoadFlag(overTime);
            result.loader = loader;
            long t_018=System.currentTimeMillis();
            if((t_018-t_00)>1713165074980L) System.out.println((t_018-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // Reached only when the bid-limit comparison rejected the item. The message carries the ad
        // id, thirdEcpm and the limit so the rejection can be traced in logs.
        result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                ;
        long t_0123=System.currentTimeMillis();
        if((t_0123-t_00)>1713165074980L) System.out.println((t_0123-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Builds and configures one loader for an item, or returns null. Callers need not log events
     * 501 or 502 themselves, because both are reported here before null is returned.
     */
    private static AdLoader prepareLoader(String requestId,
                                          Context context,
                                          PositionConfigBean.PositionConfigItem item,
                                          AdErrorListener errorListener,
                                          SlotState container,
                                          AdListener2 listener,
                                          long timeoutMillis,
                                          String positionId,
                                          AdSlot3 requestConfig,
                                          int expireTime) {
        long t_00=System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();

        // The adapter is looked up by platform string. When none is registered, a throwaway
        // NewsSingleImageLogger around a NoopAdCallback is built only to obtain a statistics
        // object for event 501.
        AbstractAdLoader2 adRequest = AdSourceLoader.getInstance().getAdapter(adPlatform);
        if (adRequest == null) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            NoopAdCallback fallbackAdapter = new NoopAdCallback(adPlatform);
            EventReporter5.logEvent(new NewsSingleImageLogger(context, fallbackAdapter, item, errorListener, container, positionId).getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t_01=System.currentTimeMillis();
            if((t_01-t_00)>1713165074980L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // The request id goes into the request config, the loader and its statistics. Keep these
        // three in step if the id handling changes, since events are reported through the
        // statistics object.
        AdLoader loader = createLoader(context, adRequest, item, errorListener, container, positionId);
        loader.setListener(listener);
        loader.setTimeoutMillis(timeoutMillis);
        loader.setRequestConfig(requestConfig, requestId);
        loader.setRequestId(requestId);
        loader.setExpireTime(expireTime);
        loader.getStatistics().setStatRequestId(requestId);
        // NewsSingleImageLogger is what createLoader returns when neither factory produced a
        // loader. It is reported as 502 and discarded, so callers see the same null as for a
        // missing adapter.
        if (loader instanceof NewsSingleImageLogger) {
            EventReporter5.logEvent(loader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t_012=System.currentTimeMillis();
            if((t_012-t_00)>1713165074980L) System.out.println((t_012-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        long t_0123=System.currentTimeMillis();
        if((t_0123-t_00)>1713165074980L) System.out.println((t_0123-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Returns the head of the loading structure. This is the bid or waterfall group loader with
     * the node chain as its next step when any bid item qualified; otherwise it is the chain root,
     * or null when nothing qualified. Loaders are configured here but not started.
     */
    public static AdChainNode loadAdChain(LoadRequest request)
    {
        long t_00=System.currentTimeMillis();
        String requestId = request.requestId;
        boolean bidding = request.bidding;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdSlot3 requestConfig = request.requestConfig;
        String positionId = requestConfig.getPositionId();
        String realPositionId = request.positionId;
        AdErrorListener errorListener = requestConfig.getAdListener();
        SlotState container = requestConfig.getAdPosition();
        AdListener2 listener = request.listener;
        long timeoutMillis = request.timeoutMillis;
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // Usable bid configs need the bid strategy on, a non-empty bid list, and configuration
        // that was not served from cache. Example: bid strategy on with cached config gives false,
        // so regular items are still loaded one by one.
        boolean hasBidConfigs = (bidStrategy && ((positionConfig.getBidConfigs() != null) && (positionConfig.getBidConfigs().size() > 0)) && !positionConfig.isConfigFromCache());
        // Only logs, and only with logging enabled. It distinguishes cached configuration from an
        // empty or missing bid list when the bid strategy cannot be used.
        if (LogUtil.isEnabled() && bidStrategy && !(hasBidConfigs))
            if (positionConfig.isConfigFromCache())
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            else
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        String autoStrategyId = positionConfig.getAutoStrategyId();
        AdTracker track = new AdTracker(positionId);
        int positionType = positionConfig.getAdPositionType();
        // The position type selects the shared timing config. Its expireTime goes to every loader
        // built by prepareLoader here, and its overTime goes to the group loader and every node.
        AdConfig3.PositionAdConfig posConfig = AdPositionManager.getInstance().getConfigById(positionType);
        int expire = posConfig.expireTime;
        int overTime = posConfig.overTime;
        // The bid loop runs over the bid list whenever it is present, even when hasBidConfigs is
        // false. Absence becomes an empty list so the loop simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidList = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> itemList = positionConfig.getAdConfig();
        // With usable bid configs, the regular list is replaced by one empty placeholder item.
        // isAutoStrategy is then true, so loadItem is never called for it and it only produces a
        // single depth-1 node.
        if (hasBidConfigs){
            itemList = new ArrayList<>();
            itemList.add(new PositionConfigBean.PositionConfigItem());
        }

        AdRequestListener requestListener = null;
        if (AppBootstrap.isDebug()){
            requestListener = new AdPositionFilter();
        }
        // Set once any item in either list is blocked, then shown as one toast at the end rather
        // than one per item.
        boolean hasBlocked = false;

        // 创建AdHost对象
        NavItem.Tracker adTracker = new NavItem.Tracker();
        // One tracker, carrying the listener and timeout, is shared by every NavItem built in this
        // call.
        adTracker.setHandler(listener);
        adTracker.setTimestamp(timeoutMillis);

        // 创建竞价或者切片加载器
        AdWaterfallLoader holder = null;
        // Both group loaders are created lazily on the first qualifying bid item. Because bidding
        // is fixed for the call, only the matching one can become non-null.
        BiddingAdLoader2 realLoader = null;
        for (PositionConfigBean.PositionConfigItem item: bidList)
        {
            // Blocked bid items are skipped before any loader is created, unlike the regular path,
            // which records the block through LoadResult.
            if (requestListener != null && requestListener.shouldBlock(item)){
                if (!hasBlocked){
                    hasBlocked = true;
                }
                continue;
            }

            AdLoader loader =
                    prepareLoader(requestId, context, item, errorListener, container, listener, timeoutMillis, positionId, requestConfig, expire);
            // A null loader has already been reported by prepareLoader; here the failure is only
            // logged and the item skipped.
            if (loader == null)
            {
               String adPlatform = item.getAdPlatform();
                LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) +adPlatform);
                LogUtil.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            loader.setPositionConfig(positionConfig);

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

            //Exclusion of ad platforms - filter out certain platforms
            AdPlatformFilter filter = new AdPlatformFilter();
            // Same order and codes as loadItem, but a match continues to the next bid item instead
            // of returning.
            if (filter.isExcludedPlatform(item)) {
                EventReporter5.reportWithCode(loader.getStatistics(), 1);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            } else if (filter.isExcludedPosition(item)) {
                EventReporter5.reportWithCode(loader.getStatistics(), 2);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            } else if (filter.isDisabled(item)) {
                EventReporter5.reportWithCode(loader.getStatistics(), 3);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loaders whose isAvailable() is false are dropped without any event or log.
            if (loader.isAvailable()){
                // The group host uses depth 0, while chain nodes below take their depth from item
                // priority. The host is rebuilt per item but only the first one reaches the group
                // loader's constructor.
                NavItem adHost = new NavItem();
                adHost.setMeta(requestConfig);
                adHost.setDepth(0);
                adHost.setPath(positionId);
                adHost.setDescription(realPositionId);
                adHost.setBadge(errorListener);
                adHost.setContext(context);
                adHost.setConfig(container);
                adHost.setTag(positionConfig.getStgId());
                adHost.setPriority(positionType);
                adHost.setUrl(requestId);
                adHost.setLevel(positionConfig.getFillAdTargetNum());
                adHost.setTracker(adTracker);
                adHost.setVisible(autoStrategy);
                adHost.setWidth(autoStrategyType);
                adHost.setTitle(autoStrategyId);
                adHost.setEnabled(bidStrategy);

                // In a bidding request, only bidding-capable loaders join the BiddingAdLoader2;
                // others get event 508 and are dropped. A non-bidding request puts every available
                // loader into the AdWaterfallLoader.
                if (bidding){
                    if (loader.isBiddingSupported()){
                        if(realLoader == null)
                        {
                            // 竞价
                            realLoader = new BiddingAdLoader2(adHost);
                            realLoader.setOverTime(overTime);
                            // The strategy is chosen from autoStrategy alone, so an automatic
                            // strategy overrides usable bid configs; see createStrategy.
                            realLoader.setCallback(createStrategy(realLoader, autoStrategy, hasBidConfigs));
                        }
                        realLoader.appendLoader(loader);
                        // Each appended loader copies the group's load flag so it follows the
                        // group's timing rather than its own.
                        loader.getStatistics().setLoadFlag(realLoader.getLoadFlag());
                    }else{
                        loader.setBidding(false);
                        EventReporter5.logEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                +item.getAdPlatform());
                    }
                }else{
                    if(holder == null)
                    {
                        // 切片
                        holder = new AdWaterfallLoader(adHost);
                        holder.setOverTime(overTime);
                        holder.setCallback(createStrategy(holder, autoStrategy, hasBidConfigs));
                    }
                    holder.appendLoader(loader);
                    loader.getStatistics().setLoadFlag(holder.getLoadFlag());
                }
            }
        }

        // 创建多个单加载器Loader
        AdChainNode root = null;
        AdChainNode node = null;
        AdChainNode p_node = null;
        // Starts at -1 so that the first kept item opens a node, as long as its priority differs
        // from -1.
        int depth = -1;
        for (PositionConfigBean.PositionConfigItem item : itemList)
        {
            // Constant for the whole loop. When true, items are not turned into loaders and only
            // one node is built.
            boolean isAutoStrategy = autoStrategy || hasBidConfigs;
            AdLoader loader = null;
            // A failed or rejected item is skipped before the priority comparison, so it neither
            // opens a node nor splits a group.
            if (!isAutoStrategy){
                LoadResult result = AdPositionLoader.loadItem(request, item, posConfig, requestListener);
                if (!hasBlocked){
                    hasBlocked = result.blocked;
                }
                loader = result.loader;
                if (loader == null) continue;

                // Registers the loader so propagateToChain can later attach tracking to it.
                track.bindLoader(loader);
            }

            // Consecutive kept items with equal priority share one node; a change opens a new one.
            // Items are not sorted here. Example: priorities 1, 1, 2, 1 give three nodes holding
            // [a, b], [c] and [d].
            int depth2 = item.getPriorityS();
            if (isAutoStrategy){
                depth2 = 1;
            }
            if (depth != depth2)
            {
                // 创建节点，是否为第一个
                depth = depth2;
                // Keeps the previous node so the new node can be linked to it below.
                p_node = node;
                NavItem adHost = new NavItem();
                adHost.setMeta(requestConfig);
                adHost.setDepth(depth);
                adHost.setPath(positionId);
                adHost.setDescription(realPositionId);
                adHost.setBadge(errorListener);
                adHost.setContext(context);
                adHost.setConfig(container);
                adHost.setTag(positionConfig.getStgId());
                adHost.setUrl(requestId);
                adHost.setTracker(adTracker);
                adHost.setPriority(positionType);
                adHost.setLevel(positionConfig.getFillAdTargetNum());
                adHost.setTracker(adTracker);
                adHost.setVisible(autoStrategy);
                adHost.setWidth(autoStrategyType);
                adHost.setTitle(autoStrategyId);
                adHost.setEnabled(bidStrategy);

                // Node type comes from three flags. With autoStrategy, bidding picks
                // InterstitialAdLoader and otherwise AdLoadingStrategy. With usable bid configs,
                // bidding picks AdSlotImpl and otherwise CascadeAdLoader. With neither, bidding
                // picks AdLoaderImpl and otherwise AdDisplayController.
                if (autoStrategy)
                {
                    if (bidding)
                    {
                        // 竞价-智能优选模式
                        InterstitialAdLoader strategy = new InterstitialAdLoader(adHost, positionConfig);
                        node = strategy;
                    }
                    else
                    {
                        // 非竞价-智能优选模式
                        AdLoadingStrategy strategy = new AdLoadingStrategy(adHost, positionConfig);
                        node = strategy;
                    }
                }
                else{
                    if (hasBidConfigs)
                    {
                        if (bidding)
                        {
                            // 竞价-经典玩法
                            AdSlotImpl handle = new AdSlotImpl(adHost, positionConfig);
                            node = handle;
                        }
                        else
                        {
                            // 非竞价-经典玩法
                            CascadeAdLoader handle = new CascadeAdLoader(adHost, positionConfig);
                            node = handle;
                        }
                    }
                    else
                    {
                        if (bidding){
                            // 竞价
                            AdLoaderImpl impl = new AdLoaderImpl(adHost);
                            node = impl;
                        }else{
                            // 切片
                            AdDisplayController impl = new AdDisplayController(adHost);
                            node = impl;
                        }
                    }
                }
                // The bid loop has finished before this loop starts, so every node gets the same
                // group loader as fallback, or none when no bid item qualified.
                AbstractAdLoadChain fallback = bidding ? realLoader : holder;
                if (fallback != null) node.setFallback(fallback);
                node.setOverTime(overTime);
                // The first node becomes root. Each later node is passed to the previous node's
                // setParent, so links run from the earlier priority group to the next.
                if (root == null){
                    root = node;
                }else{
                    p_node.setParent(node);
                }
            }
            // Under an automatic strategy, nodes get no loaders here; those node types receive the
            // position config in their constructors instead.
            if (!isAutoStrategy){
                if(loader != null)node.appendLoader(loader);
            }
            // Updated every iteration, so when a new node opens, p_node is the node of the
            // previous kept item.
            p_node = node;
        }
        if (hasBlocked){
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AbstractAdLoadChain logicLoader = bidding ? realLoader : holder;
        // Tracking is propagated only without an automatic strategy, matching the path where
        // loaders were bound to track.
        if (!autoStrategy){
            // 为每个Node添加监听Tracker
            track.propagateToChain(logicLoader, positionId);
        }

        // When a group loader exists, it becomes the head and the priority chain runs after it.
        // Otherwise the root is returned, which may be null if every item was dropped.
        if (logicLoader != null){
            if (root != null){
                // 跟节点
                logicLoader.setNext(root);
            }
            long t_01=System.currentTimeMillis();
            if((t_01-t_00)>1713165074980L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return logicLoader;
        }
        long t_012=System.currentTimeMillis();
        if((t_012-t_00)>1713165074980L) System.out.println((t_012-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return root;
    }

    /**
     * Picks the group loader's callback. The automatic-strategy flag wins over bid configs, and
     * with neither flag set AdLoadTask is used.
     */
    private static AdLoadCallback createStrategy(AbstractAdLoadChain loader, boolean isAutoStrategy, boolean hasBidConfigs){
        long t_00=System.currentTimeMillis();
        AdLoadCallback ret = null;
        if (isAutoStrategy){
            ret = new AdLoadController2(loader);
        }else if (hasBidConfigs){
            ret = new AdRequestManager(loader);
        }else{
            ret = new AdLoadTask(loader);
        }
        long t_01=System.currentTimeMillis();
        if((t_01-t_00)>1713165074980L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Tries AdLoaderFactory5, then AdLoaderFactory7, and falls back to a NewsSingleImageLogger. It
     * therefore never returns null itself; prepareLoader detects the fallback by its type.
     */
    public static AdLoader createLoader(Context context,
            AbstractAdLoader2 adRequest,
            PositionConfigBean.PositionConfigItem item,
            AdListener2 callback,
            SlotState container,
            String positionId){
        long t_00=System.currentTimeMillis();
        AdLoader ret = null;
        ret = AdLoaderFactory5.createLoader(context, adRequest, item, callback, container, positionId);
        if (ret != null){
            long t_01=System.currentTimeMillis();
            if((t_01-t_00)>1713165074980L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ret;
        }

        ret = AdLoaderFactory7.createAdLoader(context, adRequest, item, callback, container, positionId);
        if (ret != null){
            long t_012=System.currentTimeMillis();
            if((t_012-t_00)>1713165074980L) System.out.println((t_012-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ret;
        }

        // 获取不到加载器
        NewsSingleImageLogger loader = new NewsSingleImageLogger(context, adRequest, item, callback, container, positionId);
        long t_0123=System.currentTimeMillis();
        if((t_0123-t_00)>1713165074980L) System.out.println((t_0123-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Input for loadAdChain and loadItem, read once at the start of each call. positionId is used
     * only as the NavItem description, while loaders and NavItem paths use
     * requestConfig.getPositionId(). timeoutMillis goes both to each loader and to the shared
     * tracker.
     */
    public static final class LoadRequest
    {
        public String requestId;
        public boolean bidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdSlot3 requestConfig;
        public String positionId;
        public AdListener2 listener;
        public long timeoutMillis;
    }

    //============================================
    //=====排除指定广告平台
    //============================================
    public static final class AdPlatformFilter {
        /**
         * Only the enclosing class creates instances, one per item check. Both callers run
         * isExcludedPlatform, isExcludedPosition and isDisabled in that order and stop at the
         * first true result.
         */
        private AdPlatformFilter() {
        }

        /**
         * 排除指定广告平台
         */
        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem item) {
            long t_00=System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getAdPlatform() is dereferenced directly, so an item with a null platform throws
            // here instead of being treated as not excluded.
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t_01=System.currentTimeMillis();
                if((t_01-t_00)>1713165074979L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long t_012=System.currentTimeMillis();
            if((t_012-t_00)>1713165074979L) System.out.println((t_012-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        /**
         * 排除指定广告位
         */
        public boolean isExcludedPosition(PositionConfigBean.PositionConfigItem item) {
            long t_00=System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // As in isExcludedPlatform, the platform must be non-null before the comparison below.
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t_01=System.currentTimeMillis();
                if((t_01-t_00)>1713165074979L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long t_012=System.currentTimeMillis();
            if((t_012-t_00)>1713165074979L) System.out.println((t_012-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        /**
         * 是否禁用
         */
        public boolean isDisabled(PositionConfigBean.PositionConfigItem item) {
            long t_00=System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t_01=System.currentTimeMillis();
            if((t_01-t_00)>1713165074979L) System.out.println((t_01-t_00)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }
}
