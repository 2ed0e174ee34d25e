/*
 * Stores the ratio passed to setRatio2 in a public field; DEFAULT_RATIO is about 16:9.
 */
package unnamed;

public abstract class BaseRatioHolder implements AdRenderListener {
    public static final float DEFAULT_RATIO = 1.7777778F;

    public float ratio;

    @Override
    public void setRatio2(float ratio) {
        this.ratio = ratio;
    }
}
