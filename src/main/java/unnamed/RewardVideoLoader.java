/*
 * Ad loader that calls markLoaded as soon as it is constructed. It rejects every platform id,
 * accepts every strategy type and does no work in doLoad. Its placement id is a fixed decoded
 * string.
 */
package unnamed;

import android.content.Context;

public class RewardVideoLoader extends AbstractAdLoader2 {

    public RewardVideoLoader() {
        // Runs before any doLoad call, so the inherited loaded state is set from construction on.
        markLoaded();
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String placementId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return placementId;
    }

    @Override
    public boolean canHandle(int platformId) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public boolean isEnabledFor(int adStrategyType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075020L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
