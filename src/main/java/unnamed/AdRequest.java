/*
 * Collects the parameters of one ad request in mutable fields that callers fill in before handing
 * the object to an ad component. Nothing is validated or copied: each getter returns exactly the
 * reference last set, and a field never set reads as null or false.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** What a caller asks an ad component (AdWrapper) for: the placement, where to show it and whom to tell. */
public class AdRequest {
    private Context context;
    private String placementId;
    private ViewGroup container;
    private ViewProvider viewProvider;
    /**
     * AdComponent.setListener writes through to this field, so a component and its request always
     * share one listener.
     */
    private AdTimingListener listener;
    private String sceneId;
    private String tag;
    private boolean preload;
    private boolean debug;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewProvider getViewProvider() {
        return viewProvider;
    }

    public AdTimingListener getListener() {
        return listener;
    }

    public void setListener(AdTimingListener listener) {
        this.listener = listener;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isDebug() {
        return debug;
    }
}
