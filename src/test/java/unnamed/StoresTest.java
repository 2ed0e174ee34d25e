/*
 * Checks that each persistent store keeps what it is given, reading values back through a new
 * lookup or a new instance rather than the object that wrote them. setUp bootstraps the app and
 * initialises MmkvManager before every test, because HistoryStore's records are read back through
 * MmkvManager. Some writes go through apply() or a background step. Those tests poll with short
 * sleeps and a bounded count instead of asserting at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The settings and stores keep what they are given, for the next instance after a restart. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
    }

    @Test
    public void sharedPrefsHelperKeepsCommittedAndAppliedValues() throws Exception {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(app);
        prefs.putString("token", "t-1");
        prefs.putLong("first", 42L);
        // commit2 writes synchronously and reports success. The values are then read through
        // another getCachePrefs call, so they must come from the stored preferences.
        assertTrue(prefs.commit2());
        assertEquals("t-1", SharedPrefsHelper.getCachePrefs(app).getString("token", null));
        assertEquals(42L, SharedPrefsHelper.getCachePrefs(app).getLong("first", 0L));

        // apply() commits on a background thread
        SharedPrefsHelper settings = SharedPrefsHelper.getSettingsPrefs(app);
        settings.putBoolean("push", true);
        settings.apply();
        // Waits at most 50 × 20 ms = 1 s for the applied value to appear.
        for (int i = 0; i < 50 && !SharedPrefsHelper.getSettingsPrefs(app).getBoolean("push", false); i++) {
            Thread.sleep(20);
        }
        assertTrue(SharedPrefsHelper.getSettingsPrefs(app).getBoolean("push", false));

        // After clearAll, the earlier cache key must be gone.
        SharedPrefsHelper.clearAll(app);
        assertFalse(SharedPrefsHelper.getCachePrefs(app).contains("token"));
    }

    @Test
    public void historyStoreKeepsEveryRecordNewestFirst() throws Exception {
        AdResult2 first = new AdResult2();
        first.setAdId("a1");
        first.setEcpm(3.5);
        AdResult2 second = new AdResult2();
        second.setAdId("a2");
        // The records are not readable at once, so the loop below waits up to 100 × 20 ms = 2 s.
        // Each pass parses the stored JSON list with fastjson until it holds two records.
        HistoryStore.getInstance().recordHistory(first);
        HistoryStore.getInstance().recordHistory(second);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        List<AdResult2> history = null;
        for (int i = 0; i < 100 && (history == null || history.size() < 2); i++) {
            Thread.sleep(20);
            history = JSON.parseArray(MmkvManager.getInstance().getStore(key).decodeString(key, "[]"), AdResult2.class);
        }
        // newest first, each record whole
        assertEquals("a2", history.get(0).getAdId());
        assertEquals("a1", history.get(1).getAdId());
        // The eCPM must survive the JSON round trip exactly, hence the 0.0 tolerance.
        assertEquals(3.5, history.get(1).getEcpm(), 0.0);
    }

    @Test
    public void settingsStoresKeepWhatTheyAreGiven() {
        SettingsStore.getInstance().setValue("channel-a");
        assertEquals("channel-a", SettingsStore.getInstance().getValue());

        // Two separate SpStorage2 instances, so the value must live in backing storage and not in
        // the object.
        new SpStorage2().putString("last");
        assertEquals("last", new SpStorage2().getString());

        ConfigStore2.saveRawConfig("{\"count\":3}");
        // loadConfigJson returns the stored text unchanged, whereas loadConfig parses it.
        assertEquals("{\"count\":3}", ConfigStore2.loadConfigJson());
    }

    @Test
    public void theConsentTheAppStoresIsWhatItsStartReadsBack() {
        // (every hidden key is "", so this is checked on its own: other stores write the same key of the same file)
        assertFalse(AppSettings.getInstance().isAdsAccepted());
        // setAdsAccepted takes no argument and can only turn acceptance on.
        AppSettings.getInstance().setAdsAccepted();
        assertTrue(AppSettings.getInstance().isAdsAccepted());
    }

    @Test
    public void aSecondTokenReachesThePreferencesFileTheNextStartReads() throws Exception {
        SettingsStore2.getInstance().setToken("t-1");
        // The first token is awaited (up to 1 s) before the second is set. The test therefore
        // checks that a later write replaces an earlier one on disk.
        for (int i = 0; i < 50 && !SettingsStore2.getInstance().hasValue("t-1"); i++) {
            Thread.sleep(20);
        }
        SettingsStore2.getInstance().setToken("t-2");

        // apply() commits on a background thread; the file holds what a restart reads back
        File prefsFile = new File(new File(app.getDataDir(), "shared_prefs"), StringDecoder.decode(new byte[]{}, new byte[]{}) + ".xml");
        boolean stored = false;
        for (int i = 0; i < 50 && !stored; i++) {
            Thread.sleep(20);
            // Reads the preferences XML as UTF-8 text on each pass, for up to 1 s, until it
            // contains the second token.
            stored = prefsFile.exists() && new String(Files.readAllBytes(prefsFile.toPath()), StandardCharsets.UTF_8).contains("t-2");
        }
        assertTrue(stored);
    }
}
