/*
 * Implements AbstractAdLoader2 as a fixed policy: it reports a placement id from
 * StringDecoder.decode, always reports itself loaded, answers false for every int passed to
 * canHandle or isEnabledFor, and leaves doLoad empty.
 */
package unnamed;

import android.content.Context;

public class DefaultSessionPolicy extends AbstractAdLoader2 {
    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String placementId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns false for every i, whatever its value.
     */
    @Override
    public boolean canHandle(int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always true, and doLoad does no work, so this loader's loaded state never changes.
     */
    @Override
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isEnabledFor(int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Leaves context and config untouched and changes no state.
     */
    @Override
    public void doLoad(Context context, AdConfig2 adManagerConfig) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
