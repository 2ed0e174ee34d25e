package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed ads a web page places over itself (FeedAdManager): the page loads, shows and hides them by
 * id with JSON, each through the SDK's ad service (AdWrapper), and hears their events back as JSON codes.
 * The page's JSON keys are hidden strings (empty here), so the id and the code both stand under "".
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdManagerTest {
    private final List<String> page = new ArrayList<>();
    private FeedAdContainerView layer;
    private FeedAdManager manager;
    private JSONObject feed1;

    @Before
    public void openPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layer = new FeedAdContainerView(activity);
        activity.setContentView(layer);
        manager = new FeedAdManager(layer, activity);
        feed1 = new JSONObject().put("", "feed-1");
    }

    private void waitForPage() throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (page.isEmpty() && System.currentTimeMillis() < until) {
            runMainTasks();
            Thread.sleep(20);
        }
    }

    /** The main thread's tasks, a hundred at most: an ad that loads again on every load would post without end. */
    private static void runMainTasks() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100 && !main.isIdle(); i++) {
            main.runOneTask();
        }
    }

    private int code(int i) throws Exception {
        return new JSONObject(page.get(i)).getInt("");
    }

    @Test
    public void theEnginesFailedLoadComesBackAsCodeTwoAndShowAndHideGoByTheId() throws Exception {
        AdComponent ad = manager.loadAd(feed1, page::add);
        waitForPage();

        assertTrue(ad instanceof AdWrapper);
        assertEquals(2, code(0)); // the engine holds no position for "feed-1"
        assertTrue(manager.showAd(feed1));
        assertTrue(manager.hideAd(feed1));
        assertFalse(manager.showAd(new JSONObject().put("", "feed-2")));
    }

    @Test
    public void aLoadedAdIsShownOnceHiddenInTheLayerWithoutLoadingAgainAndAfterDestroyThePageHearsNothing() throws Exception {
        WrapperChainTest.putBaiduSourceInPlace();
        // a position of its own: the first test's show of "feed-1" still waits on that position's load
        WrapperChainTest.cacheBaiduPosition("feed-3", 3, "7311003");

        AdComponent ad = manager.loadAd(new JSONObject().put("", "feed-3"), page::add);
        waitForPage();
        runMainTasks();

        assertEquals(1, code(0)); // loaded: FeedAdManager binds and shows it
        assertEquals(6, code(1)); // shown, and no second load after it
        assertEquals(1, page.stream().filter(p -> p.equals(page.get(0))).count());
        assertEquals(1, layer.getChildCount());
        assertEquals(View.INVISIBLE, layer.getChildAt(0).getVisibility()); // until the page places it

        manager.destroy();
        page.clear();
        ad.getRequest().getListener().onAdFailed("late");
        assertEquals(0, layer.getChildCount());
        assertTrue(page.isEmpty());
    }

    /** A page's ad shown with a step to take after it (JsonAdBridge.showAdThen): the step runs once the ad closes. */
    @Test
    public void anAdShownWithAFollowUpStepRunsTheStepWhenTheAdCloses() throws Exception {
        WrapperChainTest.putBaiduSourceInPlace();
        WrapperChainTest.cacheBaiduPosition("reward-1", 6, "7311006");
        JsonAdBridge bridge = new JsonAdBridge((Activity) layer.getContext());
        JSONObject reward = new JSONObject().put("", "reward-1");
        List<String> steps = new ArrayList<>();

        bridge.loadAd(reward, page::add);
        waitForPage();
        assertEquals(1, code(0)); // loaded
        bridge.showAdThen(reward, () -> steps.add("next"));
        runMainTasks();

        assertEquals(4, code(page.size() - 1)); // closed (the reward video closes after its reward)
        assertEquals(List.of("next"), steps);
    }
}
