package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.answer.debug.AnswerDebug;
import com.syvetor.main.debug.DebugCreateJump;
import com.talratra.guang.debugtools.DebugPanelActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** DebugPanelLauncher opens the debug panel with the models it builds. */
@RunWith(RobolectricTestRunner.class)
public class DebugLauncherTest {

    @Before
    @After
    public void freshManager() {
        // the manager keeps the Application it was first made with; each test has its own
        ReflectionHelpers.setStaticField(DebugModelManager.class, "instance", null);
    }

    @Test
    public void theLauncherFillsThePanelWithItsDebugModelsAndOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModel stale = DebugModel.newDebugModel(app, "stale");
        DebugModelManager.getInstance(app).addModel(stale);

        // nothing is left to ask for (the permission's name is a hidden string, empty here), so the models are built
        DebugPanelLauncher.showDebugMenu(host);
        shadowOf(Looper.getMainLooper()).idle();

        List<DebugModel> models = DebugModelManager.getInstance(app).getModels();
        assertFalse(models.contains(stale));
        // the edit entry, lock-screen jump, information, route, jump, experiment and switch models, then the quiz module's
        assertEquals(8, models.size());
        models.get(7).getItems().get(0).submitValue(app, "http://127.0.0.1/quiz-test");
        assertEquals("http://127.0.0.1/quiz-test", AnswerDebug.getAnswerUrl());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugPanelActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theJumpEntryRefusesAClassThatIsNoDeclaredActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as on a device: an activity the manifest does not declare cannot be started
        shadowOf(app).checkActivities(true);

        DebugModel jump = new DebugCreateJump().getDebugModel(host);
        assertFalse(jump.getItems().get(0).submitValue(host, DebugPanelLauncher.class.getName()));
    }
}
