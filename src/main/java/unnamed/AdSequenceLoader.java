/*
 * Loads ads for one position as an ordered chain of candidate loaders, handing per-loader
 * bookkeeping to an AdChainLoader built around this instance. getAdInfo first resets the chain and
 * its log names. It then either takes the fallback path (prepareLoaders, then onStart) or asks
 * requester for candidates, which applyLoaders stores, gives to the chain and starts with
 * startLoading. Lifecycle callbacks from the base class are wrapped between calls on the chain,
 * and priority and readiness questions are answered by the chain. Subclasses decide isLoadable and
 * shouldFallback, and requester must be assigned before getAdInfo runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdSequenceLoader extends AdLoadController {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String positionId;
    /**
     * Set only by applyLoaders and set to null by cancel; a null or empty list makes isEmpty true.
     */
    public List<AdCandidate> loaders;
    /**
     * Not set by the constructor; getAdInfo and resetState both dereference it, so it must be
     * assigned before either is called.
     */
    public AdLoadStrategy requester;
    /**
     * Created once in the constructor with this controller as its owner, and reused across loads;
     * resetState clears it and cancel destroys it.
     */
    public final AdChainCallback stateManager;

    public AdSequenceLoader(NavItem item, PositionConfigBean syncPositionConfig) {
        super(item);
        this.inited = true;
        this.stateManager = new AdChainLoader(this);
    }

    public String getLogTag() {
        long start = System.currentTimeMillis();
        String tag = LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Always false here, so the early return in getAdInfo happens only when a subclass overrides
     * this.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void getAdInfo() {
        long start = System.currentTimeMillis();
        LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs before the readiness and fallback checks, so neither path sees chain state or log
        // names left over from an earlier load.
        resetState();
        if (isReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // On fallback the requester is not asked for anything and the loaders field is not
        // reassigned, so startLoading and applyLoaders do not run on this path.
        if (shouldFallback()) {
            LogUtil.warn(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareLoaders();
            onStart();
        } else {
            // applyLoaders runs whenever the requester invokes this callback with its candidate
            // list.
            requester.loadAds(candidates -> applyLoaders(candidates));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The order matters: the list is stored for isEmpty and handed to the chain before
     * startLoading, which checks isEmpty and then calls retry on the chain.
     */
    private void applyLoaders(List<AdCandidate> candidates) {
        long start = System.currentTimeMillis();
        this.loaders = candidates;
        stateManager.setItems(candidates);
        startLoading();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void prepareLoaders() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        // Example: the base reports non-empty but the requester delivered an empty list, so size()
        // is 0 and this returns true; startLoading then calls onStart without calling retry.
        boolean empty = super.isEmpty() || loaders == null || loaders.size() == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return empty;
    }


    public void startLoading() {
        long start = System.currentTimeMillis();
        // A cancelled controller ignores late candidate deliveries and leaves loaderList
        // untouched.
        if (cancelled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Cleared before the emptiness check, so even the empty path goes on without loaders from
        // an earlier run.
        loaderList.clear();
        if (isEmpty()) {
            LogUtil.debugSegmented(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            onStart();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        logBuffer.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts the chain, then publishes headLoader in the static AdLoadStatus.head, which the
        // most recent controller to reach this line overwrites.
        stateManager.retry();
        AdLoadStatus.head = headLoader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean checkLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader is accepted if the base check passes or if it has already failed.
        boolean result = super.checkLoader(loader) || loader.isFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The base callback runs between cancelLoader and requestLoad with the flag false;
        // onLoaderAdded repeats the same order with the flag true.
        stateManager.cancelLoader(loader, false);
        super.onLoaderStart(loader);
        stateManager.requestLoad(loader, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onLoaderAdded(AdLoader loader) {
        long start = System.currentTimeMillis();
        stateManager.cancelLoader(loader, true);
        super.onLoaderAdded(loader);
        stateManager.requestLoad(loader, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isHigherPriority(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();
        // The comparison is made entirely by the chain; the base ordering is not consulted.
        boolean higher = stateManager.isBetterThan(loader1, loader2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return higher;
    }

    /**
     * Does not call super, so the base scheduling body never runs for this class; onStateChanged
     * likewise does nothing.
     */
    @Override
    public void scheduleLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStateChanged(boolean state) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The answer comes from the chain's selectAndLoad and is returned unchanged.
        boolean ready = stateManager.selectAndLoad(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    public void resetState() {
        long start = System.currentTimeMillis();
        // clearAll comes first so the log info set next applies to an empty chain; getLogTag
        // returns LOG_TAG unless a subclass overrides it.
        stateManager.clearAll();
        stateManager.setLogInfo(logTag,  tagPrefix,getLogTag());
        requester.setLogNames(getLogTag(), tagPrefix);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public boolean hasPendingRetry() {
        long start = System.currentTimeMillis();
        // Example: priority 1 gives false even when the chain is exhausted; priority 2 with an
        // exhausted chain gives true.
        boolean pending = stateManager.isExhausted() && priority > 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pending;
    }

    @Override
    public void finishLogging() {
        long start = System.currentTimeMillis();
        // Sets the exhausted state that hasPendingRetry reads.
        stateManager.markExhausted();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract boolean isLoadable();


    @Override
    public void cancel() {
        long start = System.currentTimeMillis();
        // The base cancel runs first; then the chain is destroyed and the list dropped, so isEmpty
        // is true afterwards.
        super.cancel();
        stateManager.destroy();
        loaders = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract boolean shouldFallback();

    @Override
    public void checkRetryPolicy(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Compares bidConfig.getState() with priority, and only the first branch reports to the
        // chain. Examples: state 1 with priority 3 calls onLoadError(loader, 1); state 3 with
        // priority 3 only logs; state 1 with priority 1 fails the first two tests and reaches the
        // third. When checkCycle is false nothing happens, and checkCycle may be called up to
        // three times.
        if (bidConfig.getState() < priority && checkCycle()) {
            LogUtil.infoBlock(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            stateManager.onLoadError(loader, bidConfig.getState());
        } else if (checkCycle() && priority > 1 && bidConfig.getState() >= priority) {
            LogUtil.infoBlock(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        } else if (checkCycle() && priority <= 1) {
            LogUtil.info(logTag,  tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadNext() {
        long start = System.currentTimeMillis();
        // When logging is on, each loader from headLoader is logged along getNext until null, then
        // currentAdLoader if set; super.loadNext runs either way.
        if (isLoggingEnabled()) {
            LogUtil.debugSegmented(getLogTag(), tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            // 添加队列加载情况日志
            AdLoader currentLoader = headLoader;
            while (currentLoader != null) {
                String stateDesc = stateManager.describeState(currentLoader);
                LogUtil.debugSegmented(getLogTag(), tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + stateDesc);
                currentLoader = currentLoader.getNext();
            }
            if (currentAdLoader != null) {
                LogUtil.info(getLogTag(),  tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }

            LogUtil.debugSegmented(getLogTag(), tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

        super.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isLoggingEnabled() {
        long start = System.currentTimeMillis();
        // Read on every call, so a change to LogUtil's setting takes effect on the next loadNext.
        boolean enabled = LogUtil.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165074966L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

}
