package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A tagged log (LogUtil.forTag, as ReportScheduler logs) writes its lines to its file in the app's files folder. */
@RunWith(RobolectricTestRunner.class)
public class LogFileTest {

    @Test
    public void eachLineIsAppendedToTheTagsFileInTheAppsExternalFilesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        // as ClassRegistrar registers it at the app's start
        ServiceLocator.register(AnalyticsService.class.getCanonicalName(), SdkFacadeImpl.class);
        String name = "report-" + System.nanoTime() + ".log";
        // the sub-folder's name is a hidden string (empty here): the file lies in the external files folder itself
        File file = new File(app.getExternalFilesDir(""), name);

        LogFileWriter log = LogUtil.forTag(name);
        log.writeLine("first");
        waitForText(file, "first\n");
        log.writeLine("second");
        waitForText(file, "first\nsecond\n");
    }

    private static void waitForText(File file, String expected) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        String text = read(file);
        while (!expected.equals(text) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            text = read(file);
        }
        assertEquals(expected, text);
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
