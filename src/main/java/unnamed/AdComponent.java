package unnamed;

import android.app.Activity;

/** An ad the app holds for one request (AdWrapper): load it, show it, follow the activity, drop it. */
public abstract class AdComponent {
    protected final AdRequest request;

    public AdComponent(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void setListener(AdTimingListener listener) {
        request.setListener(listener);
    }

    public abstract void load();

    /** Shows the ad in the request's context. */
    public abstract void show();

    /** Shows the ad in the activity (the activity came to the front). */
    public void show(Activity activity) {
        onActivityResume(activity);
    }

    /** The activity went to the background. */
    public void hide(Activity activity) {
        onActivityPause(activity);
    }

    /** The activity came to the front: the ad shows in it. */
    public abstract void onActivityResume(Activity activity);

    /** The activity went to the background: the ad lets go of it. */
    public abstract void onActivityPause(Activity activity);

    /** Renders into the request's container and shows in the activity. */
    public abstract void bindAndShow(Activity activity, AdRequest request);

    /** Drops the loaded ad without destroying the component. */
    public void expire() {
        dispose();
    }

    public abstract void dispose();

    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();

    public abstract boolean isReady();

    public abstract AdResult2 getAdInfo();
}
