/*
 * Drives one node in a chain of ad loaders: it starts the loaders linked from headLoader, reacts
 * as each one reports back, picks a loader to fill the slot, and then either notifies registered
 * observers or reports the outcome itself through the dispatcher and the AdSlot3 request. Nodes
 * link upward through parentChain. When this node has nothing usable, findBest and
 * resolveChainState fall back to ancestors, and a node with a parent hands a restart to that
 * parent instead of reporting. Callbacks share state through the loaded, destroyed,
 * waterfallExhausted and currentAdLoader fields and bidConfig's state and mode counters. A delayed
 * performLoad queued on mainHandler is dropped by the paths that fill the slot first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Abstract; the chain links (headLoader, parentChain, loaderList) and the flags used throughout
 * are inherited from AdChainNode, and this class supplies the loader callbacks and the fill
 * decisions built on them.
 */
public abstract class AdLoadController extends AdChainNode{

    /**
     * Holds the candidate and selected loaders. computeChainLinks fills it in, getAdInfo resets
     * selected to headLoader, and resolveChainState returns it when no ancestor controller has a
     * candidate.
     */
    public final AdChainState loaderChain = new AdChainState();

    // Handler for delayed tasks
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 最后一个滞后的价格
    public double lastPrice = -1;

    public volatile boolean loadCancelled = false;

    // 观察者
    public ObserverHub eventObservable;


    /**
     * The fallback loader: a successful loader that was not used to fill right away. It is
     * replaced only by a loader with strictly higher priority. tryFallbackLoad fills with it, and
     * computeChainLinks prefers it as the selected loader.
     */
    public AdLoader currentAdLoader;

    /**
     * Set once this node has filled through handleNewLoader or tryFallbackLoad, or once a root
     * node's onStart has reported. While it is true, neither path fills again, so later ready
     * loaders are only stored or kept as fallbacks.
     */
    public boolean waterfallExhausted;
    /** How long a started loader may take before AdChainLoader counts it as timed out. */
    public long timeout = AdSlot3.DEFAULT_TIMEOUT_MILLIS;

    public AdLoadController(NavItem adConfigManager) {
        super(adConfigManager);
    }

    /**
     * Reached from handleNewLoader for a successful loader after performLoad has set destroyed. It
     * stores the loader under reqKey, links it into the chain, marks the node finished and adds it
     * to loaderList, where a later performLoad walk can find it through pickBest. A null loader is
     * only logged.
     */
    public void addLoadedAd(AdLoader loader) {
        long _t = System.currentTimeMillis();
        if (null != loader) {
            String loadId = loader.getRequestId();
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()+ StringDecoder.decode(new byte[]{}, new byte[]{}) + loadId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(),bidEnabled);

            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every storing path in this class calls discardLoader before saveLoader for the same
            // loader; keep that order in any new path.
            discardLoader(loader);
            saveLoader(reqKey, loader);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            finished = true;
            loaderList.add(loader);
            // Here and in handleNewLoader the request event is reported only when isCached()
            // holds, whereas onLoaderReady and startLoadAsync report it unconditionally.
            if (isCached()) {
                adRequest.reportAdEvent(reqKey);
            }
        } else {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) ,bidEnabled);
        }
        // Runs on both branches, after finished and loaderList have been updated, so it sees the
        // new state.
        checkAndFail();

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Measures only its own run time; onLoaderReady and startLoadAsync call it as their last step.
     */
    public void finishTiming() {
        long _t = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Decides what follows a loader callback. With observers present, it only notifies them and
     * returns. Otherwise processAdRequest(placeId) fires when: all loaders are finished on a root
     * node; checkCycle holds and nothing is loaded on a root node; performLoad has run and a best
     * loader exists, whatever the parent; performLoad has run with no best loader on a root node;
     * or checkCycle holds once loaded is true.
     */
    @Override
    public void loadNext() {
        long _t = System.currentTimeMillis();
        if (hasObservers()) {
            EventParams eventObj = new EventParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventObservable.notifyObservers(eventObj);

            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // Once every loader is finished, only a root node goes on to processAdRequest. A child
        // node with a finished chain does nothing here.
        if (isAllFinished()) {
            if (parentChain == null) {
                AdSlot3 adRequest = getAdRequest();
                adRequest.processAdRequest(placeId);
            }
        } else {
            // When the cycle check passes and nothing is loaded, a child node returns without any
            // request. As a result, the final checkCycle branch is reached with a passing check
            // only when loaded is true.
            if (checkCycle() && !loaded) {
                if (parentChain == null) {
                    AdSlot3 adRequest = getAdRequest();
                    adRequest.processAdRequest(placeId);
                }
                long _tFinal = System.currentTimeMillis();
                long _elapsed = _tFinal - _t;
                if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
            // destroyed is set only by performLoad, so this branch applies only after the delayed
            // load has run.
            if (destroyed) {
                AdLoader loader = getBestLoader();
                if (loader != null) {
                    AdSlot3 adRequest = getAdRequest();
                    adRequest.processAdRequest(placeId);
                    long _tFinal = System.currentTimeMillis();
                    long _elapsed = _tFinal - _t;
                    if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                } else {
                    if (null == parentChain) {
                        AdSlot3 adRequest = getAdRequest();
                        adRequest.processAdRequest(placeId);
                        long _tFinal = System.currentTimeMillis();
                        long _elapsed = _tFinal - _t;
                        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return;
                    }
                }
            }
            // For a child node this is the only route to processAdRequest, and it needs checkCycle
            // to pass while loaded is true.
            if (checkCycle()) {
                AdSlot3 adRequest = getAdRequest();
                adRequest.processAdRequest(placeId);
                long _tFinal = System.currentTimeMillis();
                long _elapsed = _tFinal - _t;
                if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
        }

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // 延迟拉取广告
    public void scheduleLoad() {
        long _t = System.currentTimeMillis();
        // The delay is the inherited startTime in milliseconds. getAdInfo calls this only when
        // isWithinTimeLimit is false, and any fill or cancel that clears mainHandler first stops
        // performLoad from running.
        mainHandler.postDelayed(() -> {
            performLoad();
        }, startTime);
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Runs when the delay elapses with nothing filled. Setting destroyed makes later successes go
     * to addLoadedAd and later failures stop at logging. Clearing loaded means a fill must be
     * found again below.
     */
    private void performLoad() {
        long _t = System.currentTimeMillis();
        destroyed = true;
        loaded = false;

        // 预加载器
        AdLoader preLoader = findLoaderBySource(reqKey, 0);

        // The request's current loader replaces the stored preloader when its position id equals
        // placeId. getPositionId() must be non-null here, because equals is called on it.
        AdLoader oldLoader = adRequest.getCurrentLoader();
        if (oldLoader != null && oldLoader.getPositionId().equals(placeId)) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
            preLoader = oldLoader;
        }

        if (preLoader != null) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + preLoader.getRequestId(),bidEnabled);
            moveToHead(preLoader);
            loaded = true;
            // loaded is already true when onLoaderReady and the following loadNext run, so
            // loadNext treats the node as filled.
            onLoaderReady(preLoader);
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext();
        } else {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
            // A child node without a preloader neither searches nor calls loadNext. Because loaded
            // stays false, the onStart call below always runs for it and hands control to its
            // parent.
            if (parentChain == null) {
                AdChainNode current = getAdRequest().getConfig();
                // Walks up from the request's config node through getParentChain and stops at the
                // first node whose non-empty loaderList gives a non-null pickBest. For example, if
                // the config node's list is empty and its parent holds two loaders, pickBest over
                // the parent's two is used.
                while (current != null) {
                    if (current.loaderList.size() > 0) {
                        AdLoader newLoader = pickBest(current.loaderList);
                        if (newLoader != null) {
                            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getRequestId(),bidEnabled);
                            moveToHead(newLoader);
                            loaded = true;
                            // Clears this node's own loaderList, not the list of the node where
                            // the loader was found.
                            loaderList.clear();
                            onLoaderReady(newLoader);
                            break;
                        }
                    }
                    current = current.getParentChain();
                }
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }
        }

        // onStart also runs after a fill when bidConfig's state is still below priority. For
        // example, with priority 3 and state 1 a filled node still starts another round, while
        // with state 3 it does not.
        if(!loaded || bidConfig.getState()<priority){
            onStart();
        }

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Walks from headLoader over consecutive finished loaders and stops at the first unfinished
     * one. The first finished loader becomes the candidate. A later one replaces it only while the
     * current candidate has not succeeded and the later one has not failed. The candidate is not
     * reset at entry, so a value from an earlier call carries into the walk. Example: A finished
     * and failed, B finished and succeeded, C still loading: A is taken, then B replaces it, and
     * the walk stops at C.
     */
    public void computeChainLinks() {
        long _t = System.currentTimeMillis();
        AdLoader next = headLoader;
        while (next != null && next.loadFinished) {
            if(null != loaderChain.candidate){
                if(! loaderChain.candidate.loadSucceeded && !next.isFailed()){
                    loaderChain.candidate = next;
                }
            }else{
                loaderChain.candidate = next;
            }
            next = next.getNext();
        }
        // selected is chosen only when a candidate exists: currentAdLoader if set, else the
        // candidate's successor, else the parent's head. If none of these exists, the previous
        // selected is kept.
        if(null != loaderChain.candidate){
            if(null != this.currentAdLoader){
                loaderChain.selected = this.currentAdLoader;
            }else{
                AdLoader selectLoader = loaderChain.candidate.getNext();
                if(selectLoader != null){
                    loaderChain.selected = selectLoader;
                }else if(null != parentChain && null != parentChain.headLoader){
                    loaderChain.selected = parentChain.headLoader;
                }
            }
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    /**
     * Recurses up through ancestors that are AdLoadController instances. The highest such ancestor
     * whose chain has a candidate wins, because each level first asks its own parent. If none has
     * one, this node's loaderChain is returned, even with a null candidate. A parent of another
     * AdChainNode type ends the climb.
     */
    public AdChainState resolveChainState() {
        long _t = System.currentTimeMillis();
        if (parentChain != null && parentChain instanceof AdLoadController) {
            AdChainState extra = ((AdLoadController) parentChain).resolveChainState();
            if (extra.candidate!= null) {
                long _tFinal = System.currentTimeMillis();
                long _elapsed = _tFinal - _t;
                if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return extra;
            }
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return loaderChain;
    }

    // 处理新加载到的广告
    public void handleNewLoader(AdLoader loader) {
        long _t = System.currentTimeMillis();
        // With an empty chain nothing can be filled or compared, so a successful, unused loader is
        // only stored, and computeChainLinks and all fill logic are skipped.
        if (isEmpty()) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            if (loader.loadSucceeded && !loader.isUsed()) {
                discardLoader(loader);
                saveLoader(reqKey, loader);
                if (isCached()) {
                    adRequest.reportAdEvent(reqKey);
                }
            }
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // Runs before the success/failure split so that loaderChain already reflects this loader's
        // finished status.
        computeChainLinks();

        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.getRequestId());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.getPriority());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each success raises bidConfig's state, which checkRetryPolicy and performLoad compare
        // with priority to decide whether to start another round.
        if (loader.loadSucceeded) {
            notifyLoaded(loader);
            bidConfig.incrementState();
            // After performLoad has run, successes are only collected through addLoadedAd and
            // nothing is filled directly here.
            if (destroyed) {
                addLoadedAd(loader);
                long _tFinal = System.currentTimeMillis();
                long _elapsed = _tFinal - _t;
                if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            // A mode set by a different adType means another node has already filled. This loader
            // is stored, placed at the head and kept as currentAdLoader, but onLoaderReady is not
            // called and waterfallExhausted is left unchanged. Example: mode 2 with adType 1 takes
            // this branch.
            if (hasPendingRetry()) {
                LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getState());
                // 重置Handler队列，取消计时器
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                discardLoader(loader);
                saveLoader(reqKey, loader);
                moveToHead(loader);
                this.currentAdLoader = loader;
                if (isCached()) {
                    adRequest.reportAdEvent(reqKey);
                }
                checkRetryPolicy(loader);
            } else if(!waterfallExhausted && isLoaderReady(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(loader);
                saveLoader(reqKey, loader);
                moveToHead(loader);
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(), bidEnabled);
                this.currentAdLoader = loader;
                onLoaderReady(loader);
                waterfallExhausted = true;
                bidConfig.setMode(adType);
                checkRetryPolicy(loader);
            } else {
                // Keeps the best fallback so far. Because the comparison is strict, a later loader
                // with equal priority does not replace the one already kept.
                if (currentAdLoader == null || isHigherPriority(loader, currentAdLoader)) {
                    this.currentAdLoader = loader;
                }

                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(), bidEnabled);

                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                discardLoader(loader);
                saveLoader(reqKey, loader);
                checkRetryPolicy(loader);
            }
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // Failure path: after logging, it either stops (delayed load already ran) or tries the
        // remembered fallback.
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(), bidEnabled);

        LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getState());

        // Once performLoad has run, a failure changes nothing; the node's outcome was already
        // decided there.
        if (destroyed) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // Fallback: 当前 loader 未就绪, 尝试用瀑布流中的最优 loader 兜底
        tryFallbackLoad(loader);
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns non-null only when loaded is true. With a head, the head's findAvailable result is
     * returned. With loaded true and no head, and consume set, a loader is taken from
     * pollLoaderNoFallback, moved to the head, and the lookup repeats. With consume false, or
     * loaded false, the result is null.
     */
    public AdLoader pollNextLoader(boolean consume) {
        long _t = System.currentTimeMillis();
        if (loaded && headLoader != null) {
            AdLoader next = headLoader.findAvailable();
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return next;
        }
        if(!consume){
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }
        // Reached only with consume true. If loaded is true here, headLoader must be null, since
        // the first branch returned otherwise.
        if(loaded){
            AdLoader newLoader =pollLoaderNoFallback(false);
            if (null != newLoader) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getRequestId(), bidEnabled);
                loaded = true;
                moveToHead(newLoader);
                AdLoader next = pollNextLoader(consume);
                long _tFinal = System.currentTimeMillis();
                long _elapsed = _tFinal - _t;
                if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return next;
            }
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return null;
    }

    /**
     * Restarts or finishes a round. Observers first receive lastPrice, but only once getAdInfo has
     * set it, since it starts at -1. A child clears its log buffer and has its parent start that
     * parent's loaders. A root reports through startLoadAsync and then sets waterfallExhausted so
     * no later loader fills it.
     */
    @Override
    public void onStart() {
        long _t = System.currentTimeMillis();

        if(this.hasObservers() && lastPrice>=0){
            EventParams eventObj = new EventParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventObj.amount = lastPrice;
            eventObservable.notifyObservers(eventObj);
        }

        if (parentChain != null) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
            logBuffer.setLength(0);
            parentChain.getAdInfo();
        } else {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
            startLoadAsync();
            waterfallExhausted = true;
        }

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // 检查是否进行重试
    public void checkRetryPolicy(AdLoader loader) {
        long _t = System.currentTimeMillis();

        // Acts only when checkCycle passes. If the success count is below priority, it starts
        // another round through onStart. Example: priority 2 with state 1 calls onStart, state 2
        // only warns, and priority 1 only logs. checkCycle may be evaluated up to three times in
        // one call.
        if (bidConfig.getState() < priority && checkCycle()) {
            LogUtil.warn(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
        } else if (checkCycle() && priority > 1 && bidConfig.getState() >= priority) {
            LogUtil.warn(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (checkCycle() && priority <= 1) {
            LogUtil.info(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // 是否有 观察者
    public boolean hasObservers() {
        long _t = System.currentTimeMillis();
        // Null-safe, because eventObservable is created only by the first addObserver. After
        // cancel has removed all observers this returns false, so callers fall back to their own
        // reporting.
        boolean result = eventObservable != null && eventObservable.countObservers() > 0;
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Same result as resolveChainState, exposed through the AdChainNode override.
     */
    @Override
    public AdChainState getExtra() {
        long _t = System.currentTimeMillis();
        AdChainState _result = resolveChainState();
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _result;
    }

    /**
     * With observers, hands this node to them as the event's extra and leaves the fill to them.
     * Without observers, it marks the best loader as selected, fills with it and reports the
     * request event. tryFill is called even when the best loader is null.
     */
    public void onLoaderReady(AdLoader loader) {
        long _t = System.currentTimeMillis();
        if (hasObservers()) {
            if (priority > 1) {
                LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getState());
            }
            EventParams eventObj = new EventParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventObj.extra = this;
            eventObservable.notifyObservers(eventObj);
        } else {
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                bestLoader.markSelected();
            }
            tryFill(bestLoader);
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            // reportAdState looks up getBestLoader again itself instead of receiving bestLoader,
            // and it runs through HandlerUtils.runOnUi.
            HandlerUtils.runOnUi(() -> reportAdState());

            if (adRequest != null) {
                adRequest.reportAdEvent(reqKey);
            }
        }
        finishTiming();

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 当新 loader 未就绪时, 尝试用已保存的 currentAdLoader 兜底填充.
     */
    public void tryFallbackLoad(AdLoader loser) {
        long _t = System.currentTimeMillis();
        // Fills with the remembered fallback when no fill has happened yet. checkRetryPolicy
        // receives the loader that failed, not currentAdLoader, although the success count it
        // reads is the same.
        if (currentAdLoader != null && !waterfallExhausted && isLoaderReady(currentAdLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getRequestId(), bidEnabled);
            moveToHead(currentAdLoader);
            onLoaderReady(currentAdLoader);
            waterfallExhausted = true;
            bidConfig.setMode(adType);
            checkRetryPolicy(loser);
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // 瀑布流已全部完成, 且无兜底 loader → 最终完成
        if (isAllFinished() && currentAdLoader == null) {
            // With every loader finished and no fallback, the node is reset: pending delayed work
            // is dropped, loaded is cleared and clear(true) runs. If performLoad has not run yet,
            // onStart begins the next round or the final report.
            mainHandler.removeCallbacksAndMessages(null);
            loaded = false;
            finishLogging();
            clear(true);

            if (!destroyed) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
                onStart();
            }
        }
        // Runs after the reset branch and after the no-op case, but not after a fallback fill,
        // which returns above.
        checkAndFail();
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Shares its body with onLoaderStart: both route the loader through handleNewLoader and then,
     * unless performLoad has run, either notify observers that the chain has no head or continue
     * with loadNext.
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long _t = System.currentTimeMillis();

        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), bidEnabled);


        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRequestId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // handleNewLoader may fill, restart or reset the node, so the destroyed and headLoader
        // checks below read the state it leaves behind.
        handleNewLoader(loader);

        if (!destroyed) {
            if (headLoader == null) {
                if (hasObservers()) {
                    EventParams eventObj = new EventParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventObservable.notifyObservers(eventObj);
                }
            } else {
                loadNext();
            }
        }

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Clearing mainHandler stops any delayed performLoad. Deleting the observers makes
     * hasObservers false, so later callbacks take the non-observer paths. The base cancel runs
     * last.
     */
    @Override
    public void cancel() {
        long _t = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (null != eventObservable) {
            eventObservable.deleteObservers();
        }
        super.cancel();
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Identical flow to onLoaderAdded apart from the logged fields, so a loader reaching either
     * callback goes through handleNewLoader the same way.
     */
    @Override
    public void onLoaderStart(AdLoader loader) {
        long _t = System.currentTimeMillis();

        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);


        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRequestId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        handleNewLoader(loader);
        if (!destroyed) {
            if (headLoader == null) {
                if (hasObservers()) {
                    EventParams eventObj = new EventParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventObservable.notifyObservers(eventObj);
                }
            } else {
                loadNext();
            }
        }

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Measures only its own run time; tryFallbackLoad calls it just before clear(true).
     */
    public void finishLogging() {
        long _t = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the node's own buffer object, so appends made through it land in this node's log,
     * and a child's onStart clears it with setLength(0).
     */
    public StringBuffer getLogBuffer() {
        long _t = System.currentTimeMillis();
        StringBuffer _result = logBuffer;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _result;
    }

    /**
     * Uses this node's pollNextLoader first and then recurses through parentChain.findBest. A root
     * node with nothing available returns null.
     */
    @Override
    public AdLoader findBest(boolean consume) {
        long _t = System.currentTimeMillis();
        AdLoader best = pollNextLoader(consume);
        if (best != null) {
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return best;
        }
        if (parentChain != null) {
            AdLoader result = parentChain.findBest(consume);
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * Strictly greater priority wins, so equal priorities return false. Both arguments must be
     * non-null.
     */
    public boolean isHigherPriority(AdLoader newAdLoader, AdLoader oldAdLoader) {
        long _t = System.currentTimeMillis();
        boolean result = newAdLoader.getPriority() > oldAdLoader.getPriority();
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Clears loaderList and starts every loader from headLoader in chain order, reporting each
     * start to the request. The last loader's eCPM becomes lastPrice, for example 1.5 when the
     * chain ends in a loader with that eCPM. An empty chain skips all this and goes straight to
     * onStart.
     */
    @Override
    public void getAdInfo() {
        long _t = System.currentTimeMillis();
        loaderList.clear();
        if (isEmpty()) {
            onStart();
            long _tFinal = System.currentTimeMillis();
            long _elapsed = _tFinal - _t;
            if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // 依次启动链上的各个 loader, 记录最后一个的价格
        AdLoader next;
        for (AdLoader loader = headLoader; loader != null; loader = next) {
            LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getPosKey())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.startLoad();
            getAdRequest().onLoadStart(placeId);
            // The successor is read after startLoad, so a link change made while a loader starts
            // affects which loader is visited next.
            next = loader.getNext();
            if (next == null) {
                lastPrice = loader.getEcpm();
            }
        }
        // The delayed performLoad is scheduled unless bidConfig's mode is set and does not exceed
        // adType. For example, mode 0 always schedules it, and mode 1 with adType 2 does not.
        if (!isWithinTimeLimit()) {
            scheduleLoad();
        } else {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // selected starts as the head and is replaced only when computeChainLinks later finds a
        // candidate.
        loaderChain.selected = headLoader;
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The hub is created on first use, so eventObservable stays null for nodes that never receive
     * an observer.
     */
    @Override
    public void addObserver(Observer observer) {
        long _t = System.currentTimeMillis();
        if (null == eventObservable) {
            eventObservable = new ObserverHub();
        }
        eventObservable.addObserver(observer);
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Details go into the request log only when both adRequest and a best loader exist.
     * dispatcher.onAdLoaded is still called when getBestLoader returns null, in which case the
     * logged request id is empty.
     */
    private void reportAdState() {
        long _t = System.currentTimeMillis();
        if (adRequest != null) {
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getPlacementId());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getRequestKey());
                adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getRequestId());
            }
        }

        AdLoader result = getBestLoader();
        String loadId = (result != null) ? result.getRequestId() : "";

        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadId + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);

        if(dispatcher != null){
            dispatcher.onAdLoaded();
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Final report for a root node. Observers are only notified. Otherwise a true result from
     * tryFill(null) marks the node loaded, a best loader produces an on-UI loaded report and a
     * missing one a failure report, and the request event is reported in both cases.
     */
    public void startLoadAsync() {
        long _t = System.currentTimeMillis();
        if(hasObservers()){
            EventParams eventObj = new EventParams(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventObservable.notifyObservers(eventObj);
        }else{
            // loaded can become true here even when getBestLoader then returns null, in which case
            // the failure report is still posted.
            if(tryFill(null)){
                loaded = true;
            }
            AdLoader loader = getBestLoader();
            if(loader != null){
                loadStarted = true;
                loaded = true;
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
                HandlerUtils.runOnUi(() -> reportLoadedAd(loader));
            }else{
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
                HandlerUtils.runOnUi(() -> reportLoadFailure());
            }
            if (adRequest != null) {
                adRequest.reportAdEvent(reqKey);
            }
        }
        finishTiming();

        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    /**
     * True when bidConfig's mode is set by a different adType. Example: mode 3 with adType 1 gives
     * true, and mode 0 gives false for every adType.
     */
    public boolean hasPendingRetry() {
        long _t = System.currentTimeMillis();
        boolean result = bidConfig.getMode() > 0 && bidConfig.getMode() != adType;
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    private boolean isWithinTimeLimit() {
        long _t = System.currentTimeMillis();
        // Mode must be set and not exceed adType. Example: mode 1 with adType 2 gives true, so
        // both this and hasPendingRetry can hold at once.
        boolean result = bidConfig.getMode() > 0 && bidConfig.getMode() <= adType;
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Posted by startLoadAsync when a best loader exists; it logs that loader's request id and
     * tells the dispatcher, if any.
     */
    private void reportLoadedAd(AdLoader loader) {
        long _t = System.currentTimeMillis();
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Posted by startLoadAsync when no best loader exists; it writes to the request log when a
     * request is attached and then reports failure to the dispatcher.
     */
    private void reportLoadFailure() {
        long _t = System.currentTimeMillis();
        if (adRequest != null) {
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),bidEnabled);
        if(dispatcher != null){
            dispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _tFinal = System.currentTimeMillis();
        long _elapsed = _tFinal - _t;
        if (_elapsed > 1713165074962L) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
