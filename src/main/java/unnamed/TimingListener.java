/*
 * Implements ProgressListener as a no-op: none of the four callbacks reads its argument or changes
 * any state, so an instance can be supplied wherever a listener is required but progress, errors
 * and results do not matter to the caller.
 */
package unnamed;

public class TimingListener implements ProgressListener {

    /**
     * The progress value is never read, so out-of-range or negative values have no effect.
     */
    @Override
    public void onProgress(int progress) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result string is never read, so null is accepted here just as in onError.
     */
    @Override
    public void onSuccess(String real) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
