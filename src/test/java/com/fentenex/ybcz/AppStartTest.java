/*
 * A Robolectric test that checks the start-up chain. Robolectric creates the manifest's
 * Application before the test runs. The test then checks that this Application is YbczApplication,
 * that it is registered in both AppContextHolder and AppBootstrap, and that the config and ad
 * sources exist. It then launches MainActivity and checks that the first fragment is the quiz page
 * hosted in a VideoQuanWebView.
 */
package com.fentenex.ybcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdSourceLoader;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;

/** The manifest's Application runs the start-up chain, and the launcher shows the quiz page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationStartsTheSdkAndTheLauncherShowsTheQuiz() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YbczApplication);
        assertSame(app, AppContextHolder.getContext());
        // assertSame checks that it is the very same instance, not just an equal one.
        assertSame(app, AppBootstrap.getApplication());
        assertNotNull("the SDK started with the launch config", AppBootstrap.getConfig());
        assertNotNull("the ad sources are set up", AdSourceLoader.getInstance());

        // Robolectric's setup() drives the activity through create, start, postCreate, resume and
        // visible, so the fragments are already attached afterwards.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = launcher.get();
        // The quiz page must be the first fragment. With no fragments, get(0) throws
        // IndexOutOfBoundsException and the test fails.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(VideoWebViewFragment.class, page.getClass());
        assertTrue(page.getView() instanceof VideoQuanWebView);
        launcher.get().finish();
    }
}
