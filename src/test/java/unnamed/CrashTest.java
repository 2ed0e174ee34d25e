package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @Test
    public void theAppsStartInstallsTheReporterWhichSavesAReportOfAnUncaughtException() throws Exception {
        // the app's start (AppInitializer.initAll) has run CrashReportSetup
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashReporter.getInstance(), installed);
        // the reporter keeps the folder of its first report (an earlier test's background crash); each test has its own
        ReflectionHelpers.setField(installed, "crashDir", null);

        List<File> old = reports();
        installed.uncaughtException(Thread.currentThread(), new IllegalStateException("boom-42"));

        List<File> now = reports();
        now.removeAll(old);
        // one report file per crash; its text stays empty here, since writeProperties reads the line separator
        // and the charset under hidden names (System.getProperty("") throws)
        assertEquals(1, now.size());
    }

    private static List<File> reports() {
        // the report's folder and file names are hidden strings (empty here): the report lands beside the
        // external storage folder, named after it plus the time
        File external = Environment.getExternalStorageDirectory();
        List<File> found = new ArrayList<>();
        File[] files = external.getParentFile().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().startsWith(external.getName())) {
                    found.add(f);
                }
            }
        }
        return found;
    }
}
