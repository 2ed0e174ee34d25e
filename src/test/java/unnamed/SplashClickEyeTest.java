/*
 * Checks the CSJ click-eye handover and the self-render splash template under Robolectric. The
 * tests fill the SplashAdAnimator singleton by hand with what the splash loader leaves: the ad,
 * its view, the frame size and the playing flag. They then run SplashClickEyeHelper in a new
 * activity and count the children of its content view. The animator is reset after each test,
 * including isPlaying, so one test's state can't reach the next. loadSplash uses the CSJ SDK as it
 * runs here and idles the main looper, so its render callback has run before it returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CSJ's click-eye mini window after the splash. The splash loader leaves the splash ad, its
 * view and the window size in SplashAdAnimator; the next activity's SplashClickEyeHelper moves the view into
 * the mini window and lets the SDK show its click-eye view there.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashClickEyeTest {

    @Before
    public void startSdk() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        ImageLoaderInit.init(RuntimeEnvironment.getApplication()); // as the app's start does
    }

    @After
    public void resetAnimator() {
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        animator.reset();
        // isPlaying is cleared as well, so the next test starts with no click-eye playing.
        animator.isPlaying = false;
    }

    private static CSJSplashAd loadSplash(Activity activity) {
        // The one-element array lets the anonymous listener hand the rendered ad out.
        CSJSplashAd[] loaded = new CSJSplashAd[1];
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Only the render-success callback keeps the ad, so a failed load returns null, which the
        // first test asserts against.
        adNative.loadSplashAd(new AdSlot.Builder().setCodeId("887001").build(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            }
        }, 3000);
        // Idling the main looper lets the SDK deliver its callbacks before the ad is read.
        ShadowLooper.idleMainLooper();
        return loaded[0];
    }

    @Test
    public void nextActivityMovesTheSplashIntoTheMiniWindowAndShowsTheClickEyeView() {
        Activity splashActivity = Robolectric.buildActivity(Activity.class).setup().get();
        CSJSplashAd splashAd = loadSplash(splashActivity);
        assertNotNull(splashAd);
        View splashView = splashAd.getSplashView();
        FrameLayout splashContainer = new FrameLayout(splashActivity);
        splashActivity.setContentView(splashContainer);
        // The splash view sits at 600x1000 in its own activity, so the helper must move it out of
        // that parent.
        splashContainer.addView(splashView, 600, 1000);

        // what CsjSplashAdLoader leaves behind when the splash offers its click-eye window
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        animator.splashAdRef = new SoftReference<>(splashAd);
        animator.anchorView = splashView;
        // 200x356 is the mini window size, read back below as the window's layout width and
        // height.
        animator.frameWidth = 200;
        animator.frameHeight = 356;
        // A true playing flag makes the helper show the window; the second test sets it false.
        animator.isPlaying = true;

        Activity nextActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = nextActivity.findViewById(android.R.id.content);
        // The child count before the helper runs; the helper's additions are counted on top of it.
        int before = content.getChildCount();
        new SplashClickEyeHelper(nextActivity).showSplashClickEye();
        // Idling for one second runs the helper's posted steps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the mini window (frame size) holding the splash view, then the SDK's click-eye view
        assertEquals(before + 2, content.getChildCount());
        // The first added child is the mini window, and the next is the click-eye view.
        ViewGroup window = (ViewGroup) content.getChildAt(before);
        assertEquals(200, window.getLayoutParams().width);
        assertEquals(356, window.getLayoutParams().height);
        assertSame(splashView, window.getChildAt(0));
        // The animator lets go of the ad once the handover is done.
        assertNull(animator.splashAdRef);

        // a click on the click-eye view closes it, and the helper takes the mini window away with it
        View eye = content.getChildAt(before + 1);
        // performClick returns true because the view has a click listener; that click removes both
        // added children and hides the window.
        assertTrue(eye.performClick());
        assertEquals(before, content.getChildCount());
        assertEquals(View.GONE, window.getVisibility());
    }

    @Test
    public void withoutAPlayingClickEyeNothingIsShownAndTheAnimatorIsCleared() {
        Activity splashActivity = Robolectric.buildActivity(Activity.class).setup().get();
        CSJSplashAd splashAd = loadSplash(splashActivity);
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        animator.splashAdRef = new SoftReference<>(splashAd);
        animator.anchorView = splashAd.getSplashView();
        // With isPlaying false the helper adds nothing and clears all three animator fields.
        animator.isPlaying = false;

        Activity nextActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = nextActivity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        new SplashClickEyeHelper(nextActivity).showSplashClickEye();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(before, content.getChildCount());
        assertNull(animator.splashAdRef);
        assertNull(animator.anchorView);
        assertFalse(animator.isPlaying);
    }

    /** The self-render splash template (SplashAd2/SplashAd3 put a native ad in it). */
    @Test
    public void selfRenderSplashClosesItselfWhenItsCountdownEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        // A Baidu feed ad loaded through NativeAdTest; only the first response of the list is
        // used.
        List<NativeResponse> loaded = NativeAdTest.loadBaiduFeedAd(activity, "7311002");
        List<String> events = new ArrayList<>();
        // Only onAdClosed is recorded, so the countdown's end should leave exactly one event.
        BaiduNativeAd ad = new BaiduNativeAd(activity, loaded.get(0), new AdListener2() {
            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });

        SplashAdScreen screen = new SplashAdScreen(activity, slot);
        // The constructor may already attach the template; adding a view that has a parent throws,
        // so it is added only when detached.
        if (screen.bannerContainer.getParent() == null) {
            slot.addView(screen.bannerContainer); // the loader's render step puts the template in the slot
        }
        // The ad is bound before showSplashLayout, and the click view is visible straight after
        // the show.
        screen.setNativeDate(ad);
        screen.showSplashLayout();
        assertEquals(View.VISIBLE, screen.getClickView().getVisibility());
        // Four seconds of looper time run the countdown out; the ad reports one close and the
        // template leaves the slot.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(List.of("closed"), events);
        assertNull(screen.bannerContainer.getParent());
    }
}
