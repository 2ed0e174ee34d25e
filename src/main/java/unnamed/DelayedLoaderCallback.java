/*
 * Wraps a ResultCallback3 with a timeout. The constructor posts a main-thread task that, after
 * delayMs, feeds the given fallback value to onResult and then runs the follow-up set by
 * setFollowUp. onResult cancels that pending task before forwarding to the delegate, so a real
 * result that arrives first stops the timeout, and a null delegate is skipped.
 */
package unnamed;

public class DelayedLoaderCallback<T> implements ResultCallback3<T> {

    private final ResultCallback3<T> delegate;
    private final Runnable task;
    private Runnable onDone;

    public DelayedLoaderCallback(ResultCallback3<T> delegate, int delayMs, T uniqueKey) {
        this.delegate = delegate;
        this.task = () -> notifyResult(uniqueKey);
        HandlerUtils.postMainDelayed(task,delayMs);
    }

    private void notifyResult(Object uniqueKey) {
        long $startTime = System.currentTimeMillis();
        // The cast is unchecked, but the value comes from the T-typed constructor argument; onDone
        // runs only on this timeout path, not after a direct onResult call.
        onResult((T) uniqueKey);
        if (onDone != null) {
            onDone.run();
        }
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075056L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T result) {
        long $startTime = System.currentTimeMillis();
        HandlerUtils.cancelMain(task);
        if (delegate!= null) {
            delegate.onResult(result);
        }
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075056L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFollowUp(Runnable 进一步的) {
        long $startTime = System.currentTimeMillis();
        this.onDone = 进一步的;
        long runTime = System.currentTimeMillis() - $startTime;
        if (runTime > 1713165075056L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
