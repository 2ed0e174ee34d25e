/*
 * Loader that only stores a placement id. It reports that it handles no ad type and is enabled for
 * none, and its load step does no work beyond timing itself.
 */
package unnamed;

import android.content.Context;

public class NoopAdCallback extends AbstractAdLoader2 {

    /**
     * Set once in the constructor and returned unchanged by getPlacementId.
     */
    private String placementId;

    public NoopAdCallback(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        long token = System.currentTimeMillis();

        String r = placementId;

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075020L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Returns false for every adType value.
     */
    @Override
    public boolean canHandle(int adType) {
        long token = System.currentTimeMillis();

        boolean r = false;

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075020L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Returns false for every adType value, like canHandle.
     */
    @Override
    public boolean isEnabledFor(int adType) {
        long token = System.currentTimeMillis();

        boolean r = false;

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075020L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Performs no loading; context and cfg are not read.
     */
    @Override
    public void doLoad(Context context, AdConfig2 cfg) {
        long token = System.currentTimeMillis();


        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075020L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
