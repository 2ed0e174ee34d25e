/*
 * Keeps one ad slot request's loaders as a doubly linked chain and gives subclasses the shared
 * list operations, while the subclasses decide loading order and choice through the abstract
 * hooks. The constructor copies its settings from a NavItem. Loaders are then added with
 * appendLoader or moveToHead, started on TaskExecutor, and checked with isLoaderReady,
 * isAllFinished and pickBest. tryFill can swap the whole chain for a loader held by the reuse or
 * cache managers, and fillBidResults turns a bid map into ConfigMatcher results that it applies to
 * the slot and passes up the parent links. headLoader, tailLoader and logBuffer are shared by
 * every list method, and each method times itself and prints the cost once it passes a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Each loader points back to the node that owns it through setChain and getChain. removeLoader
 * uses that pointer to decide whether to unlink the loader here or hand the call to the owning
 * node, so any code that links a loader must also call setChain.
 */
public abstract class AdChainNode {
    public final SlotState config;
    /**
     * The slot request this node serves. The constructor calls getRequestKey on it, so a node
     * can't be built around a null request, although tryFill still guards against null.
     */
    public final AdSlot3 adRequest;
    public final String sourceKey;
    /**
     * Key under which tryFill saves a displaced loader back into adRequest before another loader
     * takes over the chain.
     */
    public final String reqKey;
    /**
     * Passed to AdLoaderSelector by findLoader and findLoaders, and registered with
     * AdPositionManager by fillBidResults when a bid finds no config match.
     */
    public final String posKey;
    @Nullable
    public final String subId;
    /**
     * fillBidResults copies bid results onto every chained loader only when this equals 0.
     */
    public final int adType;
    // 父节点
    public AdChainNode parentChain;
    public String placeId;
    /**
     * Read once from the AdPositionManager singleton at construction, so later changes to that
     * setting don't reach an existing node.
     */
    public boolean isAsync;
    // ====== 链表实现 ======
    public AdLoader headLoader;      // 链表头
    /**
     * The node holds only the two ends of the chain; loaders link to each other through their own
     * prev and next. size, indexOf and every other scan therefore walk from headLoader.
     */
    public AdLoader tailLoader;      // 链表尾
    public List<AdLoader> loaderList;  // 广告加载器列表
    public boolean loadStarted;
    public boolean finished;
    public String logTag;
    /**
     * Grows for the whole life of the node and is never cleared here; checkCycle sends its full
     * text with reportError when it finds a loop.
     */
    public StringBuffer logBuffer;  // 日志缓冲区
    public int priority;
    public boolean isDebug;
    /**
     * Receives onAdError from dispatchEvent. cancel sets it to null, and after that dispatchEvent
     * and reportBidResult reach no listener.
     */
    @Nullable
    public AdErrorListener dispatcher;
    public boolean isParallel;
    public long startTime;
    public final int adSourceId;
    /**
     * Set to true by tryFill when it installs a showing or cached loader as the whole chain.
     */
    public boolean loaded;
    private final int sourceType;
    /**
     * Filled by fillBidResults, keyed by source id, and it includes the extra average entry that
     * method adds. It is null when that method was given an empty map.
     */
    public Map<String, ConfigMatcher.MatchResult> bidResults;
    public final Context context;
    /**
     * Read by startLoaderAndReport: a loader started after this is set gets a bid record written
     * for it.
     */
    public boolean destroyed;
    public boolean inited;
    public NavItem.Tracker bidConfig;
    public String tagPrefix;
    public boolean cancelled;
    public boolean bidEnabled;

    /**
     * Every final field is read once from pairInfo. reqKey and logTag come from the AdSlot3 that
     * getMeta returns, so getMeta must not return null. loadStarted and inited start false, and
     * startTime stays 0 until setStartTime or setOverTime runs.
     */
    public AdChainNode(NavItem pairInfo) {
        this.adRequest = pairInfo.getMeta();
        this.placeId = pairInfo.getPath();
        this.adType = pairInfo.getPriority();
        this.posKey = pairInfo.getDescription();
        this.sourceKey = pairInfo.getTag();
        this.reqKey = adRequest.getRequestKey();
        this.dispatcher = pairInfo.getBadge();
        this.config = pairInfo.getConfig();
        this.context = pairInfo.getContext();
        this.sourceType = pairInfo.getWidth();
        this.bidConfig = pairInfo.getTracker();
        this.priority = pairInfo.getLevel();
        this.loadStarted = false;

        this.logTag = adRequest.getLogTag();
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaderList = new ArrayList<>();
        this.isAsync = AdPositionManager.getInstance().isAsync();
        this.logBuffer = new StringBuffer();
        this.isDebug = pairInfo.isVisible();
        this.isParallel = pairInfo.isEnabled();
        this.subId = pairInfo.getTitle();
        this.adSourceId = pairInfo.getDepth();
        this.inited = false;

    }

    /**
     * Makes the given loader the whole chain by pointing both ends at it. The old loaders are not
     * visited, unlinked or released here; they just stop being reachable from headLoader.
     */
    public void resetChain(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        headLoader = adLoader;
        tailLoader = adLoader;
        // A loader that already belongs to a node, possibly another one, is only installed as head
        // and tail and keeps its owner.
        AdChainNode parent = adLoader.getChain();
        if (parent == null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no owner, removeLoader takes neither the own-chain branch nor the forwarding
            // branch, so this call only writes the trace and logs if the loader still has links;
            // nothing is released. Head and tail are then set again, and this node claims
            // ownership with setChain.
            discardLoader(adLoader);
            headLoader = adLoader;
            tailLoader = adLoader;
            adLoader.setChain(this);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 启动加载器
     */
    private void startLoaderInternal(AdLoader adLoader) {
        // The loadStarted guard stops a second call, such as a repeated async task, from starting
        // the same loader twice. startLoad runs before the flag is set, so the guard covers only
        // calls that arrive after startLoad has returned. The subclass is then told through
        // onLoaderStart.
        long start = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074964L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.startLoad();  // 启动加载（具体逻辑在 AdLoader）
        adLoader.loadStarted = true;
        this.onLoaderStart(adLoader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null dispatcher, either never given or dropped by cancel, makes this do nothing.
     */
    public void dispatchEvent(NamedCode eventInfo) {
        long start = System.currentTimeMillis();
        if (dispatcher == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        dispatcher.onAdError(eventInfo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源唯一标识
     */
    public String getPlaceId() {
        long start = System.currentTimeMillis();
        String result = placeId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries to fill the request without this chain's own loaders and returns true only after
     * resetChain has installed another loader as the whole chain. It needs a non-null adRequest
     * with hasFlag1 set. It first asks the reuse manager for a reusable loader by the slot's key,
     * position and type; when that loader belongs to another slot, the loader actually installed
     * is the one findShowing returns, not the reusable one.
     */
    public boolean tryFill(AdLoader bestLoader) {
        long start = System.currentTimeMillis();
        if (adRequest == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!adRequest.hasFlag1()) {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdReuseManager4 adReuseManager = AdPools.getReuseManager();
        AdLoader reusableLoader = adReuseManager.findReusable(adRequest.getSlotKey(), adRequest.getPositionId(), adRequest.getSlotType(), false);

        if (reusableLoader != null) {
            if (reusableLoader.getAdSlot() != adRequest) {
                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // No best loader of our own, so the showing loader is taken outright and loaded is
                // set.
                if (bestLoader == null) {
                    AdLoader h = adReuseManager.findShowing(adRequest.getSlotKey(), adRequest.getPositionId(), adRequest.getSlotType());
                    if (h != null) {
                        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.resetChain(h);
                        this.loaded = true;
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1713165074963L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Our best loader bids less than the reusable one, e.g. 2.0 against 3.5. If a
                    // showing loader exists, ours is removed through discardLoader, saved under
                    // reqKey and handed back to its slot's recycle store by cache key, and the
                    // showing loader becomes the chain. An equal or higher bid, or no showing
                    // loader, falls through to false.
                    if (bestLoader.getEcpm() < reusableLoader.getEcpm()) {
                        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        AdLoader h = adReuseManager.findShowing(adRequest.getSlotKey(), adRequest.getPositionId(), adRequest.getSlotType());
                        if (h != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.discardLoader(bestLoader);
                            this.saveLoader(reqKey, bestLoader);
                            if (bestLoader.getAdSlot() != null) {
                                bestLoader.getAdSlot().recycleLoader(bestLoader.getCacheKey(), bestLoader);
                            }
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.resetChain(h);
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1713165074963L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            } else {
                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Nothing reusable, so the bottom pool decides from the position's config whether a
            // cached ad may be shown.
            boolean canShow = BottomAdPoolManager.getInstance().canShowAd(adRequest.getPositionId(),PositionConfigCache.getPositionConfig(adRequest.getPositionId()));
            // A cached loader is polled by the slot's cache key only when this chain has no best
            // loader and showing is allowed; a non-null result becomes the chain and sets loaded.
            if (bestLoader == null && canShow) {
                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdCacheManager4 instance = AdPools.getCacheManager();
                AdLoader h = instance.pollCached(adRequest.getCacheKey());
                if (h != null) {
                    LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + h.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + h.getSourceName());
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.resetChain(h);
                    this.loaded = true;
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1713165074963L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }else if (!canShow){
                LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Orders two loaders by ecpm, then weight, then priority, and returns 1 when a ranks higher.
     * Example: ecpm 5 against 5 with weight 2 against 1 gives 1. When all three values are equal
     * the last branch gives -1, not 0. Only two nulls give 0, and a non-null loader outranks null.
     */
    public int compareLoaders(AdLoader a, AdLoader b) {
        long start = System.currentTimeMillis();
        if (a != null && b != null) {
            if (a.getEcpm() != b.getEcpm()) {
                int result = a.getEcpm() > b.getEcpm() ? 1 : -1;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074963L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else if (a.getWeight() != b.getWeight()) {
                int result = a.getWeight() > b.getWeight() ? 1 : -1;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074963L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                int result = a.getPriority() > b.getPriority() ? 1 : -1;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074963L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } else if (a != null && b == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else if (a == null && b != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * 获取广告请求对象
     */
    public AdSlot3 getAdRequest() {
        long start = System.currentTimeMillis();
        AdSlot3 result = adRequest;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查链是否已初始化
     */
    public boolean isInited() {
        long start = System.currentTimeMillis();
        boolean result = inited;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 附加加载器列表到日志缓冲区
     */
    public void appendLoaders(AdLoader startLoader, AdLoader endLoader) {
        // Writes each position id from startLoader onward and stops after endLoader or at the end
        // of the chain. The walk stops early only if endLoader follows startLoader; checkCycle
        // passes the repeated loader as the end.
        long start = System.currentTimeMillis();
        AdLoader p = startLoader;
        while (p != null) {
            logBuffer.append(p.getPositionId());
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (p == endLoader) {
                p = null;
            } else {
                p = p.getNext();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 从链表中移除并记录日志
     * @param adLoader 要移除的加载器节点
     * @param release 是否释放加载器
     */
    public void removeAndRecord(AdLoader adLoader, boolean release) {
        // Logs position id and priority, then hands off to removeLoader. moveToHead passes false
        // so the loader stays usable, and discardLoader passes true.
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.removeLoader(adLoader, release);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFinished() {
        long start = System.currentTimeMillis();
        boolean result = finished;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPosKey() {
        long start = System.currentTimeMillis();
        String result = posKey;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only a node of exactly the same runtime class may become the parent; a subclass or a sibling
     * subclass throws IllegalArgumentException and leaves parentChain unchanged. parent must be
     * non-null. cancel and checkAndFail read this link, and fillBidResults walks such links
     * upward.
     */
    public void setParent(AdChainNode parent) {
        long start = System.currentTimeMillis();
        if (parent.getClass() != this.getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.parentChain = parent;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips finished loaders starting at the head. It returns null when the chain is empty or
     * every loader has finished.
     */
    public AdLoader getFirstUnfinished() {
        long start = System.currentTimeMillis();
        AdLoader p = headLoader;
        while (p != null && p.loadFinished) {
            p = p.getNext();
        }
        AdLoader result = p;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取链中加载器数量
     */
    public int size() {
        // The cost grows with the length of the chain, because tailLoader is not used for
        // counting.
        long start = System.currentTimeMillis();
        // 遍历计数
        int count = 0;
        AdLoader p = headLoader;
        while (p != null) {
            p = p.getNext();
            count++;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 清空链表头，可选销毁加载器
     */
    public void clear(boolean destroy) {
        // When destroy is set, destroyChain is called on the head before the reference is dropped.
        // Only headLoader is reset, and that alone makes isEmpty return true.
        long start = System.currentTimeMillis();
        AdLoader p = headLoader;
        if (p == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (destroy) {
            p.destroyChain();
        }
        headLoader = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void getAdInfo();

    /**
     * Called by checkAndFail on a root node whose chain passed checkCycle.
     */
    public abstract void loadNext();

    public abstract void onStart();

    public abstract boolean canLoad();

    /**
     * getBestLoader calls this with true and isHead calls it with false.
     */
    public abstract AdLoader findBest(boolean ignoreTimeLimit);

    /**
     * Called by startLoaderAndReport right after the loader has started.
     */
    public abstract void onLoaderAdded(AdLoader adLoader);

    /**
     * Called by startLoaderInternal right after the loader has started.
     */
    public abstract void onLoaderStart(AdLoader adLoader);

    /*
     * 展示广告
     * @param activity 上下文
     * @param level 层级
     */
    public abstract void showAd(Activity activity, int level);

    /*
     * 通过源ID获取加载器
     * @param srcKey 广告源ID
     * @param level 查询层级
     */
    public AdLoader findLoaderBySource(String srcKey, int level) {
        // Builds the loader through adRequest with this node's placeId. The result is not linked
        // into the chain here.
        long start = System.currentTimeMillis();
        AdLoader result = adRequest.createLoader(srcKey, placeId, level);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查链是否为空
     */
    public boolean isEmpty() {
        // Reads headLoader only; clear, or removing the last loader through removeLoader, makes it
        // true.
        long start = System.currentTimeMillis();
        boolean result = (headLoader == null);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /*
     * 检查链中加载器是否全部完成且均未成功
     * @return 全部完成且没有成功的加载器时返回 true
     */
    public boolean isAllFinished() {
        // An empty chain gives true. Example: two loaders that have both finished and neither
        // succeeded give true; if the second one succeeded, the walk returns false at it.
        long start = System.currentTimeMillis();
        AdLoader p = headLoader;
        while (p != null) {
            // 若某加载器未完成，返回 false
            if (!p.loadFinished) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074963L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 若某加载器已成功，返回 false
            if (p.loadSucceeded) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074963L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            p = p.getNext();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Raises code 515 on two paths. The dispatcher gets it as a NamedCode, which is skipped once
     * cancel has run. When a loader is given, EventReporter5 gets it with the loader's source info
     * and the request's current info, or null info if adRequest is null.
     */
    public void reportBidResult(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        NamedCode namedCode = new NamedCode();
        namedCode.setCode(515);
        namedCode.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(namedCode);

        if (adLoader != null) {
            EventReporter5.sendResponse(adLoader.getSourceInfo(), adRequest == null ? null : adRequest.getCurrentInfo(), 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源类型
     */
    public int getSourceType() {
        long start = System.currentTimeMillis();
        int result = sourceType;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts a record for this placeId on the request, so getAdRequest must not return null here.
     */
    public void notifyLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.getAdRequest().incrementRecordCount(placeId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 异步启动加载器
     * @param adLoader 待启动的加载器
     */
    public void startLoaderInternalAsync(final AdLoader adLoader) {
        // Posts the start to TaskExecutor and returns at once. The loadStarted guard inside the
        // task decides whether anything happens.
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> AdChainNode.this.startLoaderInternal(adLoader), false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 异步启动加载器并上报
     * @param adLoader 待启动的加载器
     */
    public void startLoaderAsync(final AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Like startLoaderInternalAsync, but the task runs startLoaderAndReport, which calls
        // onLoaderAdded instead of onLoaderStart.
        TaskExecutor.execute(() -> AdChainNode.this.startLoaderAndReport(adLoader), false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 启动加载器并上报竞价记录
     * @param adLoader 待启动的加载器
     */
    private void startLoaderAndReport(AdLoader adLoader) {
        // Same guard and order as startLoaderInternal. If the node is already destroyed when the
        // start happens, a bid record with both flags false and the current time is stored, built
        // from the loader's source info, which must then be non-null.
        long start = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074964L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.startLoad();  // 启动加载（具体逻辑在 AdLoader）
        adLoader.loadStarted = true;
        this.onLoaderAdded(adLoader);  // 通知回调
        if (destroyed) {
            BidRecordStore.getInstance().recordBid(false, adLoader.getRequestId(), adLoader.getPositionId(), adLoader.getSourceInfo().getAdPlatform(), adLoader.getSourceInfo().getAdId(), adLoader.getSourceInfo().getAdStyle(), adLoader.getSourceInfo().getEcpmPrice(), String.valueOf(adLoader.getAdType()), false, System.currentTimeMillis());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 检查加载器是否有效
     * @param adLoader 待检查的加载器
     */
    public boolean checkLoader(AdLoader adLoader) {
        // checkCycle stops at the first loader for which this returns false.
        long start = System.currentTimeMillis();
        boolean result = adLoader.isValid();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /*
     * 定位加载器在链中的位置
     * @param adLoader 待查找的加载器
     * @return 加载器索引（从 0 开始），链为空时返回 -1
     */
    public int indexOf(AdLoader adLoader) {
        // The index counts from zero, and -1 comes back only for an empty chain. A loader that
        // isn't in the chain gives the chain's length, e.g. 3 for three loaders. appendLoader and
        // moveToHead store this value as the loader's index.
        long start = System.currentTimeMillis();
        AdLoader p = headLoader;
        if (p == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int index = 0;
        while (p != null && p != adLoader) {
            p = p.getNext();
            ++index;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        long result = startTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /*
     * 检查链中加载器是否有效，并检测环路
     * 发现环路时记录日志、断开环路并上报
     * @return 存在无效加载器时返回 false，否则返回 true
     */
    public boolean checkCycle() {
        // Returns false at the first invalid loader, which may come before any loop is reached. A
        // loop is logged and cut, and the method still returns true, so callers treat a repaired
        // chain as passing.
        long start = System.currentTimeMillis();
        AdLoader p = headLoader;

        // 用 HashSet 记录已访问的节点
        Set<AdLoader> visited = new HashSet<>();

        while (p != null) {
            if (!checkLoader(p)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074963L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // 检查环路
            if (visited.contains(p)) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoaders(headLoader, p);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 从前一个节点处断开环路
                AdLoader condition = p.getPrev();
                if (condition != null) {
                    condition.setNext(null);
                }
                EventReporter5.reportError(1, logBuffer.toString());
                p = null;
                continue;
            }
            visited.add(p);
            p = p.getNext();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isDestroyed() {
        long start = System.currentTimeMillis();
        boolean result = destroyed;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoadStarted() {
        long start = System.currentTimeMillis();
        boolean result = loadStarted;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean result = loaded;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The parameter hides the sourceKey field; tryFill passes reqKey here.
     */
    public void saveLoader(String sourceKey, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        adRequest.addLoader(sourceKey, adLoader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 无父节点且链检查通过时，继续加载下一个
     */
    public void checkAndFail() {
        // Only a root node acts, and only when checkCycle finds no invalid loader. checkCycle may
        // cut a loop before loadNext runs, and a child node leaves the next step to its parent.
        long start = System.currentTimeMillis();
        if (parentChain == null && checkCycle()) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loadNext();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将加载器移动到链头
     *
     * @param adLoader 待移动的加载器
     */
    public void moveToHead(AdLoader adLoader) {
        // Unlinks the loader without releasing it, then links it in front of the current head. If
        // it is already head, only the trace changes.
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adLoader == headLoader) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 已经在头部
        }

        // move to head
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.removeAndRecord(adLoader, false);

        // addFirst
        if (headLoader != null) {
            headLoader.setPrev(adLoader);
            adLoader.setNext(headLoader);

            // When the old head is the only other loader, it becomes the tail: a chain [B] that
            // receives A becomes A then B, with B as tail.
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            adLoader.setPrev(null);
            adLoader.setNext(null);
            tailLoader = adLoader;
        }
        headLoader = adLoader;
        adLoader.setChain(this);
        // indexOf walks from the new head and finds the loader at 0.
        adLoader.setIndex(indexOf(adLoader));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除指定加载器节点
     *
     * @param adLoader 目标加载器
     * @param release  是否释放节点资源
     */
    public void removeLoader(AdLoader adLoader, boolean release) {
        // Ownership comes from the loader's chain pointer. A loader owned by this node is unlinked
        // here, one owned by another node is forwarded to that node, and one with no owner is only
        // logged if it still has links. release takes effect only in the first case.
        long start = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074963L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 校验归属
        AdChainNode parentChain = adLoader.getChain();
        if (parentChain == this) {
            AdLoader target = this.headLoader;
            if (adLoader != target) {
                // The search starts at the head, so a loader that claims this node but isn't
                // linked into it leaves target null; then only the release step runs.
                while (target != null && target != adLoader) {
                    target = target.getNext();
                }

                if (target == this.headLoader) {
                    target = null;
                }
            }

            // Once found, the loader is unlinked by its position, and its own prev and next are
            // then cleared so it can be appended or moved to the head again.
            if (target != null) {
                // For the head, the next loader becomes head. For the tail, its predecessor
                // becomes tail and loses its next link. For a middle loader, its two neighbours
                // are joined.
                if (target == this.headLoader) {
                    this.headLoader = target.getNext();
                } else if (target == this.tailLoader) {
                    // 处理尾节点
                    this.tailLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    // 处理中间节点
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }

                // 清理目标节点关系
                target.setPrev(null);
                target.setNext(null);
            }

            // 按需释放
            if (release) {
                adLoader.release();
            }
        } else if (parentChain != null) {
            parentChain.removeLoader(adLoader, release);
        } else if (adLoader.getPrev() != null || adLoader.getNext() != null) {
            // 节点不属于任何链但仍有链接
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 移除并释放加载器
     * @param adLoader 待移除的加载器
     */
    public void discardLoader(AdLoader adLoader) {
        // Removes the loader with release set; release takes effect only when this node owns the
        // loader or the call is forwarded to its owner.
        long start = System.currentTimeMillis();
        this.removeAndRecord(adLoader, true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将加载器追加到链尾
     */
    public void appendLoader(AdLoader adLoader) {
        // Adds the loader at the tail, claims ownership and records its index. Appending to [A, B]
        // sets B's next to the new loader, the new loader's prev to B, tail to it, and its index
        // to 2. Its own next is not reset, so the caller must pass an unlinked loader.
        long start = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 1. 空链表
        if (headLoader == null) {
            headLoader = adLoader;
        } else {
            // 2. addLast
            tailLoader.setNext(adLoader);
            adLoader.setPrev(tailLoader);
        }
        tailLoader = adLoader;
        adLoader.setChain(this);
        adLoader.setIndex(indexOf(adLoader));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 检查目标加载器之前的节点状态
     * 1. 从头节点向后遍历，直到目标节点、链尾或优先级大于目标的节点
     * 2. 若任何节点未完成（loadFinished = false），返回 false
     * 3. 若任何节点已成功但 consumed = false，返回 false
     * 4. 否则返回 true
     * @param target 目标加载器
     */
    public boolean isLoaderReady(AdLoader target) {
        // Example: with a chain A(priority 1), B(priority 2), T(priority 1) and T as target, A is
        // checked, then B's priority 2 is above T's 1, so the walk stops. The result is true if A
        // has finished and, in case it succeeded, has been used.
        long start = System.currentTimeMillis();
        AdLoader p = headLoader;

        // When target is the head the loop never runs and the result is true. Otherwise the chain
        // must be non-empty, because p is read before any null check.
        while (p != target) {
            if (!p.loadFinished) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074963L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (p.loadSucceeded) {
                if (!p.isUsed()) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1713165074963L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }

            p = p.getNext();
            if (p == null || p.getPriority() > target.getPriority()) {
                break;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getAdType() {
        long start = System.currentTimeMillis();
        int result = adType;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fixes allowCacheFallback to false.
     */
    public AdLoader pollLoaderNoFallback(boolean allowContinuePoll) {
        long start = System.currentTimeMillis();
        AdLoader result = pollLoader(allowContinuePoll, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /*
     * 从广告请求中选取加载器
     */
    public AdLoader pollLoader(boolean allowContinuePoll, boolean allowCacheFallback) {
        // The choice is made by adRequest; nothing is linked or unlinked in the chain.
        long start = System.currentTimeMillis();
        AdLoader result = adRequest.selectBestLoader(allowContinuePoll, allowCacheFallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取最优加载器
     */
    public AdLoader getBestLoader() {
        // Asks findBest with true, whereas isHead asks with false.
        long start = System.currentTimeMillis();
        AdLoader result = findBest(true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this node and each ancestor cancelled and drops their dispatchers, so later events
     * reach no listener. Child nodes are not touched.
     */
    public void cancel() {
        long start = System.currentTimeMillis();
        this.cancelled = true;
        this.dispatcher = null;

        if (this.parentChain != null) {
            this.parentChain.cancel();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when adRequest exists and reports isShown for this node's placeId.
     */
    public boolean isCached() {
        long start = System.currentTimeMillis();
        boolean result = getAdRequest() != null && getAdRequest().isShown(placeId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainState getExtra() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * startTime is also the value behind setOverTime and getLoadFlag.
     */
    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named adRequest is an AdLoader and hides the field. this.adRequest is the slot
     * passed to AdLoaderSelector together with posKey.
     */
    public AdLoader findLoader(AdLoader adRequest, boolean allowedLevel) {
        long start = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.loadAdOnce(posKey, this.adRequest, adRequest, allowedLevel);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }


    /**
     * Compares against findBest(false) rather than headLoader, so a loader can count as head here
     * without being first in the list.
     */
    public boolean isHead(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        boolean result = false;
        AdLoader p = findBest(false);
        if (p != null && p == adLoader) {
            result = true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like findLoader, but it calls loadAdAndNext with a fixed false last argument and returns an
     * array.
     */
    public AdLoader[] findLoaders(AdLoader adRequest, boolean allowedLevel) {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.loadAdAndNext(posKey, this.adRequest, adRequest, allowedLevel, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Skips loaders that haven't succeeded and ranks the rest by ecpm, then weight, then priority,
     * keeping the earlier one on a full tie. Example: succeeded loaders (ecpm 3, weight 1), (3, 2)
     * and (2, 5) give the second one. It returns null for a null or empty list, or when none
     * succeeded.
     */
    public AdLoader pickBest(List<AdLoader> adLoaders) {
        long start = System.currentTimeMillis();
        if (adLoaders != null && adLoaders.size() != 0) {
            AdLoader best = null;
            for (AdLoader item : adLoaders) {
                if (!item.loadSucceeded) {
                    continue;
                }
                if (best == null || best.getEcpm() < item.getEcpm()) {
                    best = item;
                    continue;
                }
                if (best.getEcpm() == item.getEcpm() && best.getWeight() < item.getWeight()) {
                    best = item;
                    continue;
                }
                if (best.getEcpm() == item.getEcpm()) {
                    if (best.getWeight() == item.getWeight() && best.getPriority() < item.getPriority()) {
                        best = item;
                    }
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074964L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return best;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdChainNode getParentChain() {
        long start = System.currentTimeMillis();
        AdChainNode result = parentChain;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074963L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns a map from source id to bid into ConfigMatcher results. The first pass ignores
     * negative bids and tracks the highest bid and the mean of the rest; the mean is then put into
     * the caller's map under a decoded key. Example: {a: 2.0, b: 4.0, c: -1.0} gives count 2, best
     * b at 4.0 and mean 3.0.
     */
    public void fillBidResults(Map<String, Double> bids, AdChainNode topNode) {
        long start = System.currentTimeMillis();
        // 最佳广告源标识
        String bestSrcId = StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, ConfigMatcher.MatchResult> tempResults = null;

        AdSlot3.SlotRefresher refresher = new AdSlot3.SlotRefresher(adRequest);
        double bestBid = 0;
        double avg = 0;
        ConfigMatcher.MatchResult bestInfo = null;
        // With an empty map nothing is matched and bidResults becomes null. A result built from
        // best bid 0, mean 0 and the initial decoded id is still applied, and the map is still
        // passed up the parent links.
        if (bids.size() > 0) {

            tempResults = new HashMap<>();
            bestBid = 0;
            double totalBid = 0;
            int count = 0;

            for (Map.Entry<String, Double> entry : bids.entrySet()) {

                double bid = entry.getValue();
                String srcId = entry.getKey();
                // A negative value means the source didn't bid, so it counts toward neither count
                // nor total.
                if (bid < 0) {
                    continue;
                }
                count++;
                // 比较出最优
                if (bestBid < bid) {
                    // bestBid starts at 0, so a source must bid above 0 to become best, and on a
                    // tie the first source seen keeps the place.
                    bestSrcId = srcId;
                    bestBid = bid;
                }
                totalBid += bid;

            }

            // 计算平均值
            if (totalBid > 0) {
                // totalBid above 0 implies count is at least 1, so there is no division by zero.
                // All-zero bids give a mean of 0.
                avg = totalBid / count;
            } else {
                avg = 0.0;
            }

            // 置均值到结果中
            bids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avg);

            // The second pass also covers the added mean entry. Matching happens only when a
            // topNode is given; without one, every source maps to null.
            for (Map.Entry<String, Double> bidEntry : bids.entrySet()) {
                ConfigMatcher.MatchResult info = null;
                String srcId = bidEntry.getKey();
                String displayId = srcId;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcId)) {
                    displayId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (topNode != null) {
                    double bid = bidEntry.getValue();

                    // A source that didn't bid is matched at the best bid, so c above is matched
                    // at 4.0, and its result is named after the best source.
                    boolean noBid = bid < 0;
                    if (noBid) {
                        bid = bestBid;
                    }
                    LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info = ConfigMatcher.selectMatch(adSourceId, subId, sourceType, bid, srcId);
                    // bestInfo takes the best source's result when that entry is reached; while it
                    // is still null, the next entry's result fills it.
                    if (bestInfo == null || srcId.equals(bestSrcId)) {
                        bestInfo = info;
                    }
                    if (info == null) {
                        LogUtil.warn(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A bid with no matching config registers the top node's posKey with
                        // AdPositionManager.
                        AdPositionManager.getInstance().registerAdId(topNode.getPosKey());

                    } else {
                        // Each result carries the round's best bid, mean and best source id, and
                        // is then handed to the slot's refresher.
                        info.weight = bestBid;
                        info.maxValue = avg;
                        info.alias = bestSrcId;
                        if (noBid) {
                            info.name = bestSrcId;
                        }

                        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.describe());
                        refresher.handleEvent(info);
                    }
                }
                tempResults.put(srcId, info);
            }

            // For adType 0, each chained loader gets the result for its own ad id. A loader whose
            // id wasn't in the map gets one built from the best bid, the mean and the best id.
            if (adType == 0) {
                AdLoader al = this.headLoader;
                do {
                    if (al == null) {
                        break;
                    }

                    String laId = al.getSourceInfo().getAdId();
                    ConfigMatcher.MatchResult info = tempResults.get(laId);
                    if (info == null) {
                        info = ConfigMatcher.MatchResult.create(subId, bestBid, avg, bestSrcId);
                    }
                    al.setBidInfo(info, null);
                    al = al.getNext();
                } while (true);
            }
        }

        // bidResults is replaced on every call, even with null after an empty map.
        this.bidResults = tempResults;
        ConfigMatcher.MatchResult finalInfo = bestInfo;
        // When nothing matched, a result is built from the best bid, the mean and the best id, so
        // applyConfig always gets a value.
        if (finalInfo == null) {
            finalInfo = ConfigMatcher.MatchResult.create(subId, bestBid, avg, bestSrcId);
        }

        if (getAdRequest() != null) {
            getAdRequest().applyConfig(this.placeId, finalInfo);
        }

        // 向上传递结果
        AdChainNode parent = topNode;
        // topNode and each of its ancestors share the same map. An ancestor that is an
        // AbstractAdLoader gets the final result as adResult; topNode itself only gets the map.
        while (parent != null) {
            parent.bidResults = tempResults;
            AdChainNode grandpa = parent.parentChain;

            if (grandpa instanceof AbstractAdLoader) {
                ((AbstractAdLoader) grandpa).adResult = finalInfo;
            }

            parent = grandpa;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074964L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- the chain's settings from the position config (AdPositionLoader) ----

    /** The bidding or waterfall chain this node was built beside (AdPositionLoader). */
    public AbstractAdLoadChain fallbackChain;

    /**
     * The position's give-up time for a load (its config's overTime, ms) is the node's start time: AdLoadController
     * waits that long for its loaders before it takes what it has (scheduleLoad); each loader's record carries it.
     */
    public void setOverTime(int overTime) {
        setStartTime(overTime);
    }

    /**
     * Narrows startTime to int, so after setOverTime it returns that overTime unchanged.
     */
    public int getLoadFlag() {
        return (int) startTime;
    }

    /** Hook: the chain's loading state changed (AdSequenceLoader). */
    public void onStateChanged(boolean loading) {
    }

    /**
     * Only stores the reference and replaces any chain set before.
     */
    public void setFallback(AbstractAdLoadChain fallbackChain) {
        this.fallbackChain = fallbackChain;
    }
}
