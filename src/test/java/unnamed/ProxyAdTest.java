/*
 * Registers ProxyAdActivityManager as activity lifecycle callbacks, with a "reward" rule listing
 * "Activity", and then builds a plain activity. The test checks that the decor view's last child
 * is a ProxyAdFrameLayout. A second down event at the same point as the first makes getSameTouch
 * true, and destroying the activity makes it false again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The ad-activity layer of ProxyAdActivityManager: registered as lifecycle callbacks, it wraps a matching activity and tells a repeated touch. */
@RunWith(RobolectricTestRunner.class)
public class ProxyAdTest {

    /**
     * Builds an ACTION_DOWN event at the given point, with both its down time and event time set
     * to now.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void matchingActivityIsWrappedAndASecondTouchOnTheSameSpotIsTold() {
        Application app = RuntimeEnvironment.getApplication();
        ProxyAdActivityManager manager = ProxyAdActivityManager.getInstance();
        app.registerActivityLifecycleCallbacks(manager);
        // The list's "Activity" entry is what makes the plain Activity built below match the rule.
        manager.setActivityRules("reward", new ArrayList<>(List.of("Activity")));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        // The wrapper is expected as the decor view's last child, added on top of what is already
        // there.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ProxyAdFrameLayout);
        ProxyAdFrameLayout layer = (ProxyAdFrameLayout) decor.getChildAt(decor.getChildCount() - 1);

        layer.dispatchTouchEvent(down(120f, 300f));
        // One touch alone does not count as a repeat.
        assertFalse(manager.getSameTouch());
        layer.dispatchTouchEvent(down(120f, 300f));
        assertTrue(manager.getSameTouch());

        controller.pause().stop().destroy();
        // Destroying the activity resets the repeat flag.
        assertFalse(manager.getSameTouch());
        // Unregistering keeps activities built by later tests from being wrapped.
        app.unregisterActivityLifecycleCallbacks(manager);
    }
}
