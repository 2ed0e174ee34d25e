/*
 * Tests small helpers one rule at a time under Robolectric. Each test sets up its own device state
 * through shadows or @Config qualifiers: screen size, phone permission, resolvable intents, open
 * file descriptors. Rules that use the shared app object start with AppBootstrap.init.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LifecycleEventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rules the utilities' users rest on: price ordering for the ad ranking, the design-size scaling, the ad counters' day,
 * the share chooser's start from the app, the short notice's channel, a plain activity's one lifecycle fragment and the
 * permission settings' fallback started from the app, a video info's copy, a sampled image decode that leaves its file
 * closed.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {

    @Test
    public void priceOrderIsHighestFirstAndEqualPricesCompareEqual() {
        DoubleComparator comparator = new DoubleComparator();
        // compare2 returns -1 when the first price is larger, so a sort with it puts the highest
        // price first.
        assertEquals(-1, comparator.compare2(3.0, 2.0));
        assertEquals(1, comparator.compare2(2.0, 3.0));
        assertEquals(0, comparator.compare2(2.0, 2.0));

        // many equal prices must still sort (TimSort checks the comparator's contract)
        List<Double> prices = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            prices.add((double) (i % 3));
        }
        Collections.sort(prices, comparator::compare2);
        // 200 values cycling through 0, 1 and 2 leave many ties. The first element must be 2.0 and
        // the last 0.0.
        assertEquals(2.0, prices.get(0), 0.0);
        assertEquals(0.0, prices.get(prices.size() - 1), 0.0);
    }

    @Test
    public void theAdCountersDayTurnsAtSixteenUtcNotAtMidnight() {
        long hour = 3_600_000L;
        long day = 24 * hour;
        long d = 19_000 * day; // a midnight, UTC
        // One millisecond before 16:00 UTC and 16:00 itself fall in different slots. From 16:00 to
        // 15:59:59.999 the next day is one slot.
        assertFalse(TimeUtil.isSameTimeSlot(d + 16 * hour - 1, d + 16 * hour));
        assertTrue(TimeUtil.isSameTimeSlot(d + 16 * hour, d + day + 16 * hour - 1));
        // 23:00 and 00:00:00.001 the next day are both after day d's 16:00 turn, so they share a
        // slot.
        assertTrue(TimeUtil.isSameTimeSlot(d + 23 * hour, d + day + 1));
        // The same time of day one day later is always a new slot.
        assertFalse(TimeUtil.isSameTimeSlot(d + 1, d + day + 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sizesScaleByTheScreenOverTheDesignSizeInFractions() {
        // w360dp at xhdpi (density 2) gives a screen 720 px wide and 1280 px high.
        BitmapUtil.initDisplayMetrics(RuntimeEnvironment.getApplication());
        // 720 px wide over a 480 px design: 1.5, not the 1 an integer division gives
        assertEquals(150, BitmapUtil.scaleHorizontal(100));
        // 160 means a factor of 1.6 taken from the 1280 px height.
        assertEquals(160, BitmapUtil.scaleVertical(100));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void aScreenWiderThanHighIsLandscape() {
        // The land qualifier with 640 × 360 dp makes the width the larger side.
        BitmapUtil.initDisplayMetrics(RuntimeEnvironment.getApplication());
        assertEquals(BitmapUtil.ORIENTATION_LANDSCAPE, BitmapUtil.getOrientation());
    }

    @Test
    public void aDateFormatsInTheLocaleEachCallAsksFor() {
        Date day = new Date(15 * 86_400_000L); // mid-January 1970 in any time zone
        assertEquals("January", DateFormatUtil.formatDateWithLocale(day, "MMMM", Locale.ENGLISH));
        // The same date gives different month names, so the helper uses the locale it is passed
        // and not the default.
        assertEquals("Januar", DateFormatUtil.formatDateWithLocale(day, "MMMM", Locale.GERMAN));
    }

    @Test
    public void withoutThePhoneStatePermissionThePhoneIdentifiersAreAbsentNotACrash() {
        Application app = RuntimeEnvironment.getApplication();
        // With READ_PHONE_STATE denied, the device id comes back null and the phone number comes
        // back empty.
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertNull(DeviceInfo3.getDeviceId2(app));
        assertEquals("", DeviceInfo3.getPhoneNumber(app));
    }

    @Test
    public void theShareChooserStartsFromTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        // startChooser gets no Context. It starts from the app set by AppBootstrap.init, so the
        // intent is recorded on the application's shadow.
        AppHelper.startChooser("text", "subject");
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aShortNoticeGoesOutOnAChannelItsManagerHas() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        AppUtils2.showNotification(android.R.drawable.stat_notify_chat, app, "title", "content");
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        // The notification's channel id must name a channel the manager actually has. On Android 8
        // and later, a notification on an unknown channel is not shown.
        assertTrue(manager.getNotificationChannel(notice.getChannelId()) != null);
    }

    @Test
    public void observersBoundToAPlainActivityOneAfterTheOtherAreBothUnbound() {
        // Only created, so the start and resume below produce events that unbound observers must
        // not hear.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        List<String> heard = new ArrayList<>();
        LifecycleEventObserver first = (owner, event) -> heard.add("first " + event);
        LifecycleEventObserver second = (owner, event) -> heard.add("second " + event);
        LifecycleBinder.LifecycleBridge firstBridge = LifecycleBinder.bindObserver(controller.get(), first);
        LifecycleBinder.LifecycleBridge secondBridge = LifecycleBinder.bindObserver(controller.get(), second);
        LifecycleBinder.unbindObserver(firstBridge, first);
        LifecycleBinder.unbindObserver(secondBridge, second);
        // Clears anything delivered while binding, so only events after the unbinding count.
        heard.clear();
        controller.start().resume();
        assertEquals(Collections.emptyList(), heard);
    }

    @Test
    public void theSettingsFallbackOpensFromTheAppWhenTheVendorScreenCannot() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that nothing resolves throws. Only the
        // fallback intent, which is given a ResolveInfo, can start.
        shadowOf(app).checkActivities(true);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "settings";
        settings.activityInfo.name = "Settings";
        Intent fallback = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, settings);
        PermissionSettingsOpener.openPermissionSettings(app);
        // filterEquals compares action, data, type, class and categories, not extras.
        assertTrue(fallback.filterEquals(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void aCopiedVideoInfoKeepsItsDetailParameter() {
        TubeInfo info = new TubeInfo();
        info.tubeId = 7;
        info.detailParam = "detail";
        TubeInfo copy = TubeInfo.copy(info);
        assertEquals(7, copy.tubeId);
        assertEquals("detail", copy.detailParam);
    }

    @Test
    public void aSampledImageDecodeLeavesItsFileClosed() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        // A first decode before counting, so descriptors opened once by one-off setup are not
        // counted.
        ImageUtils2.decodeSampledFile(png.getPath(), 4, 4);
        long before = os.getOpenFileDescriptorCount();
        for (int i = 0; i < 20; i++) {
            ImageUtils2.decodeSampledFile(png.getPath(), 4, 4);
        }
        // two streams a decode; a few descriptors more or less are other threads'
        assertTrue(os.getOpenFileDescriptorCount() - before < 10);
    }
}
