package unnamed;

/** Tells whether an animation (AnimationHelper.loadAnimationWithCallback) could be loaded. */
public interface LoadCallback {
    void success();

    void error();
}
