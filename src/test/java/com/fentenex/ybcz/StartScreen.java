/*
 * Runs the app's real start-up under Robolectric and reports what is on screen. Robolectric first
 * creates the manifest's Application. The test then starts the androidx.startup provider, launches
 * the launcher activity, and lets the main looper drain. It prints the view tree and writes a PNG
 * of the decor view. The NATIVE graphics mode makes drawing real. The qualifiers give 360x640 dp
 * at xhdpi, which is 2x, so the screen is 720x1280 px.
 */
package com.fentenex.ybcz;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start as its host would run it: the Application from the manifest (created by Robolectric),
 * the manifest's androidx.startup provider, then the launcher activity; prints what the screen holds
 * and saves a screenshot to target/start-screen.png. Run by {@link StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    /**
     * The launcher is looked up by name with Class.forName, so this class needs no compile-time
     * reference to it.
     */
    static final String LAUNCHER = "com.syvetor.main.MainActivity";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The authority is the package name plus ".androidx-startup", the authority
        // androidx.startup's InitializationProvider is registered under, so its initializers run
        // as they would on a device.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        System.out.println("InitializationProvider ran");

        // visible() attaches the window so the decor view gets laid out and has a size to draw.
        Activity activity = Robolectric.buildActivity(Class.forName(LAUNCHER).asSubclass(Activity.class)).setup().visible().get();
        // Runs tasks already posted to the main thread, so views added by them appear in the dump
        // and the screenshot.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        describe(decor, 1);

        // createBitmap throws for a zero width or height, so each side is raised to at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        // Creates the target directory if it is missing, so opening the stream does not fail.
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void describe(View view, int depth) {
        StringBuilder line = new StringBuilder();
        // Indents two spaces per level; depth 3 gives six spaces.
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that are not resources, such as generated ids, make getResourceEntryName
                // throw NotFoundException, a RuntimeException. The catch then prints the raw
                // number instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Only non-empty text is quoted, so empty TextViews print just their class.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Both INVISIBLE and GONE are marked "(hidden)"; visible views get no suffix.
        line.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are printed depth-first, each one level deeper, so a child's whole subtree
            // comes before its next sibling.
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1);
            }
        }
    }
}
