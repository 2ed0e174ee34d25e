/*
 * Tests DebugModelManager together with DebugPanelActivity. Models added to the manager appear in
 * the panel that refresh starts, and a value edited there is saved to SharedPreferences through
 * the panel's button. Models are looked up by id, and submitting one that is already held does not
 * add it twice. The collect and find helpers walk the panel's view tree depth-first to read its
 * texts and locate widgets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.DebugPanelActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @Test
    public void panelShowsTheModelsGivenAndSubmitsAnEditedValue() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModel info = InformationDisplay.getDebugModel(host);
        DebugModel edit = InformationEdit.getDebugModel(host);
        // clearModels drops whatever earlier tests left in the shared manager, and each call
        // returns the manager so the adds can be chained.
        DebugModelManager manager = DebugModelManager.getInstance(app).clearModels().addModel(info).addModel(edit);
        // refresh starts DebugPanelActivity through an intent; the test takes that intent and
        // builds the activity from it.
        manager.refresh();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugPanelActivity.class.getName(), started.getComponent().getClassName());
        DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class, started).setup().get();
        List<String> texts = new ArrayList<>();
        collect(panel.getWindow().getDecorView(), texts);
        assertTrue(texts.contains(info.getTitle()));
        // Among its texts, the information model shows the app's package name.
        assertTrue(texts.contains(app.getPackageName()));
        assertTrue(texts.contains(edit.getTitle()));

        // find returns the first EditText and the first Button in depth-first order, so these are
        // the first ones in the panel's view tree.
        EditText input = find(panel.getWindow().getDecorView(), EditText.class);
        input.setText("on");
        find(panel.getWindow().getDecorView(), Button.class).performClick();
        // Clicking the button stores the typed text "on" under the key information in the
        // debug_settings preferences.
        assertEquals("on", app.getSharedPreferences("debug_settings", Context.MODE_PRIVATE).getString("information", null));
    }

    @Test
    public void modelsAreFoundByIdAndSubmittingAHeldModelDoesNotAddItTwice() {
        Application app = RuntimeEnvironment.getApplication();
        DebugModel first = DebugModel.newDebugModel(app, "a");
        DebugModelManager manager = DebugModelManager.getInstance(app).clearModels().addModel(first);
        assertSame(first, manager.getModel(first.getId()));
        // An id that no model has, here -1, gives null.
        assertNull(manager.getModel(-1));

        // Resubmitting a model the manager already holds leaves it in place, and a new one is
        // added, so the list ends with 2 entries.
        manager.submitModel(first);
        DebugModel second = DebugModel.newDebugModel(app, "b");
        manager.submitModel(second);
        assertEquals(2, manager.getModels().size());
        assertSame(second, manager.getModel(second.getId()));
    }

    /**
     * Gathers the text of every TextView, parents before children; buttons and edit fields count
     * too, since both are TextViews.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Searches depth-first, the root view included, and returns the first view of the given type,
     * or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
