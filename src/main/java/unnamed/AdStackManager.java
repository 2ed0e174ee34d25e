/*
 * Keeps a single process-wide stack of TargetKey entries for ad and page screens and reports
 * whichever entry is on top. Callers push a key when a screen appears and pop or remove it when it
 * goes. push filters out keys it does not track, and remove refuses to empty the stack. showTop
 * reads the head of the LinkedList, which is where push and pop also work, and sends an ad event
 * or a page event through EventReporter3 when the basis provider is enabled. All state is the one
 * adStack list owned by the singleton returned by getInstance.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

/**
 * 广告页面栈管理
 */
public class AdStackManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告栈
    private final LinkedList<TargetKey> adStack = new LinkedList<>();

    /**
     * Returns the head entry, or null when empty; the head is the top because LinkedList push, pop
     * and peek all act on the first element.
     */
    private TargetKey peekTop() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    private void logState() {
        TargetKey top = peekTop();
        if (top != null) {
            if (top.hasSource() && top.source != null) {
                if (DebugConfig.isDebug()) {
                    String stackInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String topInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
                }
            } else if (top.hasHolder() && top.holder != null) {
                if (DebugConfig.isDebug()) {
                    String stackInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String topInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
                }
            }
        }
    }

    public static AdStackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when this nested class is initialized, which the JVM does once, on the
     * first access through getInstance.
     */
    public static class InstanceHolder {
        private static final AdStackManager INSTANCE = new AdStackManager();

        private InstanceHolder() {
        }

        public static AdStackManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 弹出栈顶
     */
    public void pop() {
        // Popping an empty stack does nothing here instead of letting LinkedList.pop throw
        // NoSuchElementException.
        if (adStack.isEmpty()) {
            return;
        }
        adStack.pop();
        logState();
    }

    /**
     * 压栈
     */
    public void push(TargetKey targetKey) {
        // A key with a non-null source is pushed only for the four listed ad types and is never
        // checked as a holder, even if it has one; any other type is dropped by the return. A key
        // that has a source flag but a null source falls through to the holder check below.
        if (targetKey.hasSource()) {
            final AdResult2 adResult = targetKey.source;
            if (adResult != null) {
                final AInfoAdSourceType adSourceType = adResult.getAdSourceType();
                if (adSourceType == AInfoAdSourceType.REWARD_VIDEO
                        || adSourceType == AInfoAdSourceType.FULL_VIDEO
                        || adSourceType == AInfoAdSourceType.INTERACTION
                        || adSourceType == AInfoAdSourceType.SPLASH
                ) {
                    adStack.push(targetKey);
                    logState();
                }
                return;
            }
        }
        if (targetKey.hasHolder() && targetKey.holder != null) {
            adStack.push(targetKey);
            logState();
        }
    }

    /**
     * 上报栈顶页面
     */
    public void showTop() {
        // Nothing is reported while the basis provider is disabled, and an empty stack reports
        // nothing.
        if (ComponentManager.Companion.getInstance().getBasisProvider().isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final TargetKey targetKey = peekTop();
            if (targetKey != null) {
                // The source case wins: a key that has a source flag but a null source reports
                // nothing, even if it also has a holder.
                if (targetKey.hasSource()) {
                    final AdResult2 adResult = targetKey.source;
                    if (adResult != null) {
                        EventReporter3.reportAdEvent(adResult.getPlacementId(), adResult.getAdId(), targetKey.stringKey);
                    }
                } else if (targetKey.hasHolder()) {
                    final TargetKey.Holder holder = targetKey.holder;
                    if (holder != null) {
                        EventReporter3.reportPageEvent(holder.label, targetKey.stringKey);
                    }
                }
            }
        }
    }

    public void remove(TargetKey targetKey) {
        if (adStack.isEmpty()) {
            return;
        }
        // With one entry left nothing is removed, whichever key was passed, so remove never
        // empties the stack.
        if (adStack.size() == 1) {
            // 最后一个元素不能删除
            return;
        }
        // Removes the first entry equal to targetKey wherever it sits, not only the top; an absent
        // key leaves the stack unchanged but still logs.
        adStack.remove(targetKey);
        logState();
    }

    private AdStackManager() {
    }
}
