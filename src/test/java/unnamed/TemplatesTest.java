/*
 * Binds a stub loaded ad to each native template that AdViewFactory builds, then checks the views
 * the template fills in. LoadedAd returns fixed texts, an icon and the image URLs it was built
 * with. It records the views it is asked to register and routes their clicks to its listener.
 * show() creates a template for a style, attaches its container to the activity's content view and
 * only then binds the ad. The number of pictures and the presence of a media view decide which
 * template class a style yields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The native templates AdViewFactory offers, bound to a loaded ad. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /**
     * Style numbers looped over by everyStyleInflatesItsLayoutAndBindsTheAd. A style added here
     * gets all of that test's checks.
     */
    static final int[] NATIVE_STYLES = {0, 1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39,
            40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 55, 56, 57};

    /** A loaded ad as the SDK adapters make it: clicks on the registered views reach its listener. */
    static class LoadedAd extends AdBase<Object> {
        /**
         * Returned by getImageUrls. Style 4 yields NativeAdStyle4ViewHolder with two URLs and
         * NewsStyle3AdView with one. Style 41 with none and no media view yields
         * NativeNoBannerAdView.
         */
        final List<String> images;
        /**
         * Filled by onRegisterViews so tests can check that the template's click view was
         * registered.
         */
        final List<View> registered = new ArrayList<>();

        LoadedAd(AdListener2 listener, String... images) {
            super(new Object(), listener);
            this.images = Arrays.asList(images);
        }

        @Override
        public void onRegisterViews(@NonNull ViewGroup content, @NonNull List<View> clickViews) {
            registered.addAll(clickViews);
            for (View v : clickViews) {
                // A click on any registered view reaches the listener's onAdClicked, as it would
                // from an adapter.
                v.setOnClickListener(x -> adListener.onAdClicked());
            }
        }

        /**
         * getTitle is null while getSubtitle gives "Ad title", which the title view is expected to
         * show. The desc view takes getHeadline and the description view takes getDescriptionText.
         */
        @Override public String getTitle() { return null; }
        @Override public String getDescriptionText() { return "Brand"; }
        @Override public String getHeadline() { return "A fine description"; }
        @Override public String getSubtitle() { return "Ad title"; }
        @Override public int getIconRes() { return R.drawable.yg_sdk_placeholder; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public String getCallToAction() { return "Install"; }
        @Override public View getMediaView() { return null; }
        @Override public String getSource() { return "test"; }
        @Override public boolean hasVideo() { return false; }
        @Override public void release() { }
    }

    /**
     * Counts closes only. The other AdListener2 methods keep the interface's defaults.
     */
    static class CountingListener implements AdListener2 {
        int closed;

        @Override public void onAdClosed() { closed++; }
    }

    Activity activity;
    FrameLayout parent;

    @Before
    public void setUp() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        // ImageLoader is a process-wide singleton, so it is initialised only when no earlier test
        // has done it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderInit.init(RuntimeEnvironment.getApplication());
        }
        // A fully set-up activity with parent as its content, so templates are laid out inside a
        // window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    AdStyle show(int style, AdBase<?> ad) {
        AdStyle template = AdViewFactory.createContainerAd(style, activity, parent, ad);
        // The container is attached before setNativeDate binds the ad.
        parent.addView(template.getInflatedContainer());
        template.setNativeDate(ad);
        return template;
    }

    @Test
    public void everyStyleInflatesItsLayoutAndBindsTheAd() {
        for (int style : NATIVE_STYLES) {
            LoadedAd ad = new LoadedAd(new CountingListener(), "file:///nowhere/a.png", "file:///nowhere/b.png");
            AdStyle template = show(style, ad);
            String s = "style " + style;
            // Binding must store the template in the ad's loader field.
            assertSame(s, template, ad.loader);
            ViewGroup banner = ((NativeAdView) template).getBannerContainer();
            // The render tag sits on the banner container when the template has one, otherwise on
            // the whole inflated container.
            ViewGroup rendered = banner != null ? banner : template.getInflatedContainer();
            assertSame(s, template, rendered.getTag(R.id.tag_native_render));
            if (template.getDescView() != null) {
                assertEquals(s, "A fine description", template.getDescView().getText().toString());
            }
            // Some styles use one view for both the description and the call to action. There it
            // shows the headline, so the "Install" check is skipped.
            if (template.getCtaView() != null && template.getCtaView() != template.getDescView()) {
                assertEquals(s, "Install", template.getCtaView().getText().toString());
            }
            if (((NativeAdView) template).getCallback() instanceof BannerImageRenderer) {
                // With BannerImageRenderer as callback, the picture ends up as the last child of
                // the banner.
                assertTrue(s, banner.getChildAt(banner.getChildCount() - 1) instanceof ImageView);
            }
            assertTrue(s, ad.registered.contains(template.getClickView()));
        }
    }

    @Test
    public void titleAndAdSourceLogoComeFromTheAd() {
        AdStyle template = show(1, new LoadedAd(new CountingListener(), "file:///nowhere/a.png"));
        assertEquals("Ad title", template.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, template.getAdTagView().getVisibility());
        assertEquals("Brand", ((NativeAdView) template).getDescriptionView().getText().toString());
    }

    @Test
    public void closeRemovesTheAdAndReportsItClosed() {
        CountingListener listener = new CountingListener();
        AdStyle template = show(3, new LoadedAd(listener, "file:///nowhere/a.png"));
        View close = template.getCloseButton();
        assertEquals(View.VISIBLE, close.getVisibility());
        // One click must detach the container from its parent and report exactly one close.
        close.performClick();
        assertNull(((View) template.getInflatedContainer()).getParent());
        assertEquals(1, listener.closed);
    }

    @Test
    public void anAdWithoutPictureOrMediaGetsTheNoBannerStyle() {
        // No image URLs and no media view.
        AdStyle template = show(41, new LoadedAd(new CountingListener()));
        assertTrue(template instanceof NativeNoBannerAdView);
        assertNotNull(template.getTitleView());
    }

    @Test
    public void multiImageStyleShowsOneSlotPerPictureAndHidesTheRest() {
        AdStyle template = show(4, new LoadedAd(new CountingListener(), "file:///nowhere/a.png", "file:///nowhere/b.png"));
        assertTrue(template instanceof NativeAdStyle4ViewHolder);
        ViewGroup slots = ((View) template.getInflatedContainer()).findViewById(R.id.multiple_img_container);
        // With two pictures the second slot (index 1) is shown and the third stays INVISIBLE, so
        // the layout keeps its space.
        assertEquals(View.VISIBLE, slots.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, slots.getChildAt(2).getVisibility());
        assertTrue(show(4, new LoadedAd(new CountingListener(), "file:///nowhere/a.png")) instanceof NewsStyle3AdView);
    }

    @Test
    public void videoWithoutSizeAtFirstLayoutSetsTheBannerHeightOnceSized() {
        FrameLayout banner = new FrameLayout(activity);
        // The banner starts at its minimum height because the video has no size at the first
        // layout pass.
        banner.setMinimumHeight(180);
        parent.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout video = new FrameLayout(activity);
        new BannerImageRenderer(banner).bindAd(new LoadedAd(new CountingListener()) {
            @Override public View getMediaView() { return video; }
        });
        ShadowLooper.idleMainLooper();
        // The video is sized after the first layout. The banner must then take its height. For
        // example, a 400 px wide banner ends up 200 px high.
        video.setMinimumHeight(banner.getWidth() / 2);
        video.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(banner.getWidth() / 2, banner.getHeight());
    }
}
