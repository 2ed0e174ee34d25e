/*
 * setUp starts the process-wide ImageLoader once and sets a FrameLayout as the activity content.
 * show asks AdViewFactory for the template of a style, adds the template's container to that
 * parent and then binds the ad. The tests check that the template is attached, has a close button
 * and has a countdown whose visibility follows setPosition. They also check that a pictureless ad
 * gets a different template, and where a wrapped style's countdown title and scene image sit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.talratra.guang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interstitial templates with a countdown (AdViewFactory.createAdView). */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * These are the style numbers passed to AdViewFactory.createAdView. Each one must give a
     * template that is attached to the window and has a close button.
     */
    static final int[] INTERACTION_STYLES = {0, 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50};
    /** The styles whose countdown is the plain CountdownTextPresenter (hidden once it is over). */
    static final java.util.List<Integer> PLAIN_COUNTDOWN = java.util.Arrays.asList(0, 6, 8, 16, 18, 20, 25);

    Activity activity;
    FrameLayout parent;

    @Before
    public void setUp() {
        // ImageLoader is a singleton for the whole process. The check skips ImageLoaderInit when
        // an earlier setUp has already run it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderInit.init(RuntimeEnvironment.getApplication());
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    /**
     * The container joins the parent before setNativeDate binds the ad, so the binding works on
     * views that are already in the window.
     */
    ViewProvider show(int style, AdBase<?> ad) {
        ViewProvider template = AdViewFactory.createAdView(style, activity, parent, ad);
        parent.addView(template.getInflatedContainer());
        template.setNativeDate(ad);
        return template;
    }

    /**
     * Each call makes a fresh ad and listener, so the styles in the loop share no state. This ad
     * carries a picture URL, unlike the one-argument constructor used for the empty style.
     */
    TemplatesTest.LoadedAd ad() {
        return new TemplatesTest.LoadedAd(new TemplatesTest.CountingListener(), "file:///nowhere/a.png");
    }

    @Test
    public void everyStyleShowsOverTheActivityAndItsCountdownEnds() {
        for (int style : INTERACTION_STYLES) {
            ViewProvider template = show(style, ad());
            String s = "style " + style;
            assertTrue(s, ((View) template.getInflatedContainer()).isAttachedToWindow());
            assertNotNull(s, template.getCloseButton());
            View countdown = template.getCountdownView();
            // For a plain-countdown style, a positive position keeps the countdown VISIBLE and -1
            // must turn it GONE. The other styles only have to accept both calls.
            template.setPosition(3);
            if (PLAIN_COUNTDOWN.contains(style)) {
                assertEquals(s, View.VISIBLE, countdown.getVisibility());
                template.setPosition(-1);
                assertEquals(s, View.GONE, countdown.getVisibility());
            }
        }
    }

    @Test
    public void anAdWithoutPictureGetsTheEmptyStyle() {
        // Asking for style 20 with an ad built without a picture URL still gives an
        // InteractionStyle6View.
        ViewProvider template = show(20, new TemplatesTest.LoadedAd(new TemplatesTest.CountingListener()));
        assertTrue(template instanceof InteractionStyle6View);
    }

    @Test
    public void theWrappedCountdownStyleSwapsItsTitleForTheSceneImageAtZero() {
        ViewProvider template = show(26, ad());
        ViewProvider wrapped = new TimedViewWrapper(template);
        View root = template.getInflatedContainer();
        // The template root sits inside a NativeAdContainer, and that container is the child of
        // parent. So the view show adds is the container, with the root one level below it.
        assertTrue(root.getParent() instanceof NativeAdContainer);
        assertSame(parent, ((View) root.getParent()).getParent());
        // At position 2 the scene image is still GONE. At 0 the countdown title hides and the
        // scene image shows.
        wrapped.setPosition(2);
        assertEquals(View.GONE, root.findViewById(R.id.scene_title_iv).getVisibility());
        wrapped.setPosition(0);
        assertEquals(View.GONE, root.findViewById(R.id.ll_countdown_title).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.scene_title_iv).getVisibility());
    }
}
