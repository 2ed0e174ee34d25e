/*
 * Manages feed ads keyed by a placement id read from JSON params. loadAd creates or reuses an
 * AdComponent per id and gives it a listener that reports each ad event as JSON through the
 * caller's AdParams callback. When the ad loads, the listener moves the ad's own FrameLayout into
 * the shared FeedAdContainerView. Three maps keyed by the same id hold state across calls: the
 * components, whether the latest load finished, and the last visibility the caller asked for.
 * updateLayout positions a loaded ad relative to the container's window origin, and destroy sets a
 * flag that several callbacks and methods check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Activity activity;

    private FeedAdContainerView container;

    /**
     * Ad objects by placement id; an entry is added the first time loadAd sees an id and is reused
     * by later loads of that id until destroy clears the map.
     */
    private HashMap<String, AdComponent> components = new HashMap<>();

    /**
     * Per id, false from the start of each loadAd until that load's onAdLoaded sets it true;
     * updateLayout does nothing while it is not true, so an ad is positioned only after its view
     * has been attached.
     */
    private HashMap<String, Boolean> loadedMap = new HashMap<>();

    /**
     * Last visibility flag passed to updateLayout for each id, stored even before the ad exists;
     * onAdShowed and updateVisibility read it back and treat a missing entry as false.
     */
    private HashMap<String, Boolean> visibleMap = new HashMap<>();

    /**
     * Window coordinates of the container, filled only once in the constructor; updateLayout adds
     * them to the caller's offsets.
     */
    private final int[] location;

    /**
     * Set by destroy and never cleared; onAdLoaded, onAdFailed, updateLayout and updateVisibility
     * return early once it is set.
     */
    private boolean destroyed;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        location = new int[]{0, 0};
        // getLocationInWindow writes x then y into the two-element array in place.
        container.getLocationInWindow(location);
    }

    /**
     * Hides the component cached under the id from params; returns true only when the id is
     * non-empty and a component exists for it, false for null params, an empty id or an id never
     * passed to loadAd.
     */
    public boolean hideAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AdComponent adComponent = this.components.get(id);
            if (adComponent != null) {
                adComponent.hide(this.activity);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is set before teardown, so callbacks that check it stop touching views. loadedMap
     * and visibleMap keep their entries.
     */
    public void destroy() {
        this.destroyed = true;
        if (this.container != null) {
            this.container.removeAllViews();
        }
        this.container = null;
        if (this.components != null) {
            this.components.clear();
        }
    }

    /**
     * Same lookup and return rules as hideAd, but calls show() without the activity.
     */
    public boolean showAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AdComponent adComponent = this.components.get(id);
            if (adComponent != null) {
                adComponent.show();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a load for the placement id in params and returns the component, or null when params
     * or activity is null. The width arrives in dp and is converted to pixels for the view.
     */
    public AdComponent loadAd(final JSONObject params, final AdParams adParams) throws JSONException {
        if (params == null || this.activity == null) {
            return null;
        }
        final String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int width = DensityUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One JSON object per loadAd call, shared by every callback of this listener; each event
        // overwrites fields before sending, so later reports still carry fields set by earlier
        // ones.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        AdComponent adComponent = this.components.get(id);
        // Reset before loading so updateLayout ignores this id until this load's onAdLoaded runs.
        this.loadedMap.put(id, false);
        if (adComponent == null) {
            // This FrameLayout becomes the request's container; with a positive width its left and
            // right bounds are preset to span 0 to width pixels.
            FrameLayout frameLayout = new FrameLayout(this.activity);
            if (width > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }
            AdRequest adRequest = new AdRequest();
            adRequest.setContext(this.activity);
            adRequest.setPlacementId(id);
            adRequest.setContainer(frameLayout);
            adComponent = ComponentManager.Companion.getInstance()
                    .getAdService().createAd(adRequest);
            this.components.put(id, adComponent);
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
        }
        adComponent.setListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                // Ignored after destroy so no view is handed to a released container.
                if (destroyed) {
                    return;
                }
                // From here on updateLayout accepts this id; the report below carries the code 1.
                loadedMap.put(id, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adParams != null) {
                    adParams.callback(json.toString());
                }

                AdComponent adComponent = components.get(id);
                if (adComponent == null) {
                    return;
                }
                final AdRequest adRequest = adComponent.getRequest();
                if (container == null) {
                    return;
                }
                if (adRequest != null) {
                    final ViewGroup contentContainer = adRequest.getContainer();
                    if (contentContainer == null) {
                        return;
                    }
                    // The ad's FrameLayout is handed to the feed container with the pixel width,
                    // then emptied and given an explicit width before bindAndShow fills it: 0 or
                    // less becomes MATCH_PARENT, a positive value such as 600 is used as is.
                    container.addAdView(width, contentContainer);
                    contentContainer.removeAllViews();
                    ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
                    layoutParams.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                    contentContainer.setLayoutParams(layoutParams);
                    adComponent.bindAndShow(activity, adRequest);
                    // Posted so the height is read after the view has had a chance to lay out; the
                    // code 9 and the width converted back to dp are put into the JSON before the
                    // height is measured.
                    contentContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils.pxToDp(width));
                                int height = contentContainer.getHeight();
                                // A height of zero or less means layout has not happened yet, so
                                // the report waits for a global layout pass instead of sending 0
                                // now.
                                if (height <= 0) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // Not laid out yet: report the height once the first layout pass is done
                                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            // Reports whatever height the view has at that layout
                                            // pass, then unregisters itself so it fires at most
                                            // once.
                                            int height = contentContainer.getHeight();
                                            try {
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils.pxToDp(height));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                                if (adParams != null) {
                                                    adParams.callback(json.toString());
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The listener is found through the view's tag, and
                                            // the tag is cleared so the setup code below will not
                                            // remove it again.
                                            Object tag = contentContainer.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                contentContainer.setTag(null);
                                            }
                                        }
                                    };
                                    // A listener left from an earlier load of the same view is
                                    // removed first, keeping at most one tagged listener attached;
                                    // the tag then holds the new one for that lookup.
                                    Object tag = contentContainer.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    }
                                    contentContainer.setTag(listener);
                                    contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                } else {
                                    // Already laid out: the height goes out at once with the same
                                    // code 9 fields.
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils.pxToDp(height));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                    if (adParams != null) {
                                        adParams.callback(json.toString());
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                    });
                }

            }

            @Override
            public void onAdShowed() {
                // Reports the code 6 before touching the view.
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (adParams != null) {
                    adParams.callback(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Applies the last visibility requested through updateLayout to this ad's view,
                // defaulting to hidden when none was stored for the id.
                AdComponent adComponent = components.get(id);
                if (adComponent != null) {
                    AdRequest adRequest = adComponent.getRequest();
                    ViewGroup contentContainer = adRequest.getContainer();
                    Boolean isVisible = visibleMap.get(id);
                    isVisible = isVisible != null ? isVisible : false;
                    container.setAdVisible(contentContainer, isVisible);
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    // Code 3 is sent on the shared JSON, so the id and any fields from earlier
                    // events are still present.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adParams != null) {
                    adParams.callback(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    // Sends the code 4 only; neither the view nor the cached component is removed
                    // here.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adParams != null) {
                    adParams.callback(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

            }

            @Override
            public void onAdFailed(String s) {
                // After destroy no failure is reported; otherwise the code 2 is sent, and the
                // component stays cached, so a later loadAd for this id reuses it.
                if (destroyed) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adParams != null) {
                    adParams.callback(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
            }
        });
        // load is called after the listener is set, so callbacks from this load reach it.
        adComponent.load();
        return adComponent;
    }

    /**
     * Re-applies the stored visibility for the id and resumes the component; does nothing after
     * destroy or for an id with no component, and a missing visibility entry counts as false.
     */
    public void updateVisibility(JSONObject params) {
        if (this.destroyed || this.components == null) {
            return;
        }
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = components.get(id);
        if (adComponent != null) {
            AdRequest adRequest = adComponent.getRequest();
            ViewGroup contentContainer = adRequest.getContainer();
            Boolean isVisible = visibleMap.get(id);
            isVisible = isVisible != null ? isVisible : false;
            container.setAdVisible(contentContainer, isVisible);
            adComponent.resume();
        }
    }

    /**
     * Converts the dp offsets to pixels and adds the container's window origin, e.g. a pixel
     * offset of 20 with location[0] of 5 gives an x of 25.
     */
    public void updateLayout(JSONObject params) {
        if (params == null) {
            return;
        }
        int x = DensityUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int y = DensityUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isVisible = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isClip = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before any check, so the flag is kept for ads not yet created or loaded and
        // picked up later by onAdShowed or updateVisibility.
        visibleMap.put(id, isVisible);
        AdComponent adComponent = components.get(id);
        if (adComponent == null) {
            return;
        }
        // Nothing is positioned until onAdLoaded for the latest load of this id; a missing entry
        // also fails this test.
        if (!Boolean.TRUE.equals(loadedMap.get(id))) {
            return;
        }
        if (destroyed) {
            return;
        }
        AdRequest adRequest = adComponent.getRequest();
        if (adRequest == null) {
            return;
        }
        ViewGroup contentContainer = adRequest.getContainer();
        if (contentContainer == null) {
            return;
        }
        // The absolute window position, the visibility flag and the clip flag go to the container
        // in one call.
        container.updateAdLayout(contentContainer, x + location[0], y + location[1], isVisible, isClip);
    }
}
