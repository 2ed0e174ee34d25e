/*
 * Turns callbacks from an ad-loading chain into updates on one AbstractAdLoadChain controller. It
 * writes the controller's public flags (loaded, allowFallback, isCompleted, fallbackEnabled,
 * fullRefresh) and then asks the controller to reschedule. Every path that settles an outcome
 * calls scheduleUpdate when controller.isAsync is set and scheduleRefresh otherwise; onChainLooped
 * is the one exception and always uses scheduleUpdate. The Runnable from createTimeoutTask runs
 * loadAd, which records whether an ad is available. isValid and onChainReset both send an empty or
 * cleared chain down the same onChainExhausted path, which sets loaded to false.
 */
package unnamed;

public class AdLoadTask implements AdLoadCallback {

    /**
     * Every callback reads and writes fields of this controller directly instead of keeping state
     * of its own, so the controller is where any outcome decided here can be seen.
     */
    private final AbstractAdLoadChain controller;

    public AdLoadTask(AbstractAdLoadChain controller) {
        this.controller = controller;
    }

    private void loadAd() {
        long orig_startTimeMillis = System.currentTimeMillis();
        // Set first, so it is already true when selectBestLoader or hasAvailableAd and the
        // following scheduling call run.
        controller.allowFallback = true;
        LogUtil.infoToFile(controller.logTag, controller.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.posKey, controller.bidEnabled);

        // In async mode an ad counts as loaded when a best loader can be selected; otherwise the
        // controller's hasAvailableAd decides. Each mode then uses its own scheduling call, the
        // same split that onChainExhausted makes.
        if (controller.isAsync) {
            controller.loaded = controller.selectBestLoader() != null;
            controller.scheduleUpdate();
        } else {
            controller.loaded = controller.hasAvailableAd();
            controller.scheduleRefresh();
        }

        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
        if (currentCallDuration > 1713165074988L) {
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainLooped() {
        long orig_startTimeMillis = System.currentTimeMillis();
        // isCompleted is set before scheduling, so later loop callbacks skip this block and
        // scheduleUpdate runs at most once until something resets the flag; this path uses
        // scheduleUpdate even when isAsync is false.
        if (!controller.isCompleted && !controller.isChainReady()) {
            controller.isCompleted = true;
            LogUtil.debugSegmented(controller.logTag, controller.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.scheduleUpdate();
        }
        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
        if (currentCallDuration > 1713165074988L) {
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainStart() {
        // Chain start changes no controller state.
        long orig_startTimeMillis = System.currentTimeMillis();
        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
        if (currentCallDuration > 1713165074988L) {
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long orig_startTimeMillis = System.currentTimeMillis();
        // The value from getAdInfo is not kept. Without a delegate, both fallbackEnabled and
        // fullRefresh are switched on before the emptiness test.
        if (controller.delegate != null) {
            controller.delegate.getAdInfo();
        } else {
            controller.fallbackEnabled = true;
            controller.fullRefresh = true;
        }

        // An empty controller is treated as an exhausted chain: loaded is cleared and a reschedule
        // is requested before false is reported to the caller.
        if (controller.isEmpty()) {
            onChainExhausted();
            long orig_endTimeMillis = System.currentTimeMillis();
            long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
            if (currentCallDuration > 1713165074988L) {
                System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long orig_endTimeMillis = System.currentTimeMillis();
            long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
            if (currentCallDuration > 1713165074988L) {
                System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public Runnable createTimeoutTask() {
        long orig_startTimeMillis = System.currentTimeMillis();
        // Nothing loads here; loadAd runs only when the receiver of this Runnable runs it, for
        // example when a timeout fires.
        Runnable task = this::loadAd;
        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
        if (currentCallDuration > 1713165074988L) {
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    @Override
    public void onChainExhausted() {
        long orig_startTimeMillis = System.currentTimeMillis();
        // Cleared before scheduling, so the scheduled work sees no loaded ad.
        controller.loaded = false;
        if (controller.isAsync) {
            controller.scheduleUpdate();
        } else {
            controller.scheduleRefresh();
        }
        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
        if (currentCallDuration > 1713165074988L) {
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainReset() {
        long orig_startTimeMillis = System.currentTimeMillis();
        // clear(true) empties the controller first, then the exhausted path runs, so a reset
        // always ends with loaded false and one scheduling call.
        controller.clear(true);
        onChainExhausted();
        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = orig_endTimeMillis - orig_startTimeMillis;
        if (currentCallDuration > 1713165074988L) {
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
