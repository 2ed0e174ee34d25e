/*
 * Base for ad loaders: a subclass supplies the placement id and the load step, and this class adds
 * a shared loaded flag and fixed defaults around them. loadAd runs doLoad on the calling thread
 * and then reports the flag through an optional ResultCallback, so the reported result is whatever
 * markLoaded or markUnloaded left when doLoad returned. The source type, source name and placement
 * tag all resolve to getPlacementId(). Apart from getSourceType and getSourceName, each concrete
 * method times its own body and prints the span only when it exceeds a fixed millisecond
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告加载器抽象基类
 * 子类需实现 getPlacementId() 与 doLoad()
 */
public abstract class AbstractAdLoader2  {
    public boolean enabled = true;
    /**
     * The default answer is false for every type, so a loader that does not override this claims
     * none.
     */
    @Deprecated

    public boolean canHandle(int type) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reports no ad on screen unless a subclass overrides it.
     */
    public boolean isAdShowing() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void logState(boolean isPreReady) {
        long startTime = System.currentTimeMillis();
            // Passes null as LogUtil.warn's first argument; the message is getPlacementId()
            // followed by the decoded suffix.
            LogUtil.warn(null, getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Defaults to true for any type, the opposite default from canHandle.
     */
    @Deprecated

    public boolean isEnabledFor(int type) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Returns null by default, so callers reading a display name must allow for null unless the
     * subclass overrides this.
     */
    public String getPlacementName() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** 子类必须实现实际加载逻辑 */
    public abstract void doLoad(Context context, AdConfig2 config);

    /** 子类必须返回其广告位ID */
    public abstract String getPlacementId();

    /** The ad source's platform name (its id): the loaders' reports and the source-type table use it. */
    public String getSourceType() {
        // Same value as getPlacementId(), looked up again on every call.
        return getPlacementId();
    }

    public String getSourceName() {
        return getPlacementId();
    }

    /**
     * The id lookup falls between the two clock reads, so the subclass's lookup cost is what gets
     * timed.
     */
    public  String getPlacementTag() {
        long startTime = System.currentTimeMillis();
        String getPlacementIdResult = getPlacementId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  getPlacementIdResult;
    }
    /**
     * Sets the volatile flag read by isLoaded, and so the value loadAd passes to its callback.
     */
    public void markLoaded() {
        long startTime = System.currentTimeMillis();
        this.loaded = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Clears the flag; repeated calls leave it false and do nothing else.
     */
    public void markUnloaded() {
        long startTime = System.currentTimeMillis();
        this.loaded = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default failure hook ignores the reason and leaves the loaded flag as it was.
     */
    public void onLoadFailed(String reason) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                }

    public void loadAd(Context context, AdConfig2 config, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        doLoad(context, config);
        // A null callback is skipped. The message is always null, and success is the flag as read
        // after doLoad returns, for example false if markLoaded is only called later.
        if (resultCallback != null) resultCallback.onResult(isLoaded(), null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                }
    /**
     * volatile, so a write on one thread is seen by isLoaded on another without locking; starts
     * false.
     */
    private volatile boolean loaded = false;
    /**
     * Every loader has priority 0 unless it overrides this, so callers ordering loaders see ties.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
    public void onActivityResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /** 是否已加载 */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // The volatile flag is read once, so the value returned is one snapshot.
        boolean isLoaded = loaded;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075019L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    /** 加载结果回调 */
    public interface ResultCallback {
        /**
         * success carries the loaded flag; loadAd always passes null as message.
         */
        void onResult(boolean success, String message);
    }
}
