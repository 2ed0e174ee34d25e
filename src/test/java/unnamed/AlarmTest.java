/*
 * Tests AlarmScheduler as StoreManager hands it out, one scheduler per name. Repeating and one-off
 * alarms are set in AlarmManager with immutable PendingIntents. Sending one delivers the alarm id
 * to the callback once the main looper runs. A repeating alarm is armed again after it fires, and
 * cancel removes it. A second test checks how the scheduler's broadcast receiver is registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Scheduled work through StoreManager's AlarmScheduler (schedule, repeat, cancel, fire). */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    @Test
    public void storeAlarmsFireRepeatAndCancel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmScheduler alarms = StoreManager.getInstance(app).getStore("report");
        // Asking StoreManager twice for the same name gives back the same scheduler.
        assertEquals(alarms, StoreManager.getInstance(app).getStore("report"));
        ShadowAlarmManager shadowAlarms = shadowOf(app.getSystemService(AlarmManager.class));
        List<Integer> fired = new ArrayList<>();

        // Alarm id 7 first goes off after 1000 ms and repeats every 60000 ms; fired::add records
        // each id the callback receives.
        alarms.scheduleRepeating(7, 1000L, 60000L, true, fired::add);
        assertTrue(alarms.isScheduled(7));
        ShadowAlarmManager.ScheduledAlarm first = shadowAlarms.getNextScheduledAlarm();
        assertNotNull(first);
        // Android 12+ refuses a PendingIntent that names no mutability flag (the app targets 34)
        assertTrue(shadowOf(first.operation).isImmutable());
        // Sending the PendingIntent stands in for the alarm going off; the callback runs only
        // after the main looper is idled.
        first.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(7), fired);
        // a repeating alarm is armed again after it fires
        assertTrue(alarms.isScheduled(7));
        assertNotNull(shadowAlarms.peekNextScheduledAlarm());

        alarms.cancel(7);
        assertFalse(alarms.isScheduled(7));
        // Cancel clears both the scheduler's own record and the pending AlarmManager entry.
        assertEquals(null, shadowAlarms.peekNextScheduledAlarm());

        // a one-off alarm fires once and is then no longer scheduled
        alarms.schedule(8, 500L, false, fired::add);
        PendingIntent oneOff = shadowAlarms.getNextScheduledAlarm().operation;
        assertTrue(shadowOf(oneOff).isImmutable());
        oneOff.send();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(7, 8), fired);
        // The list now holds 7 and then 8 in firing order, and the one-off id 8 no longer counts
        // as scheduled.
        assertFalse(alarms.isScheduled(8));
    }

    @Test
    public void alarmReceiverTakesNoBroadcastFromOtherApps() {
        Application app = RuntimeEnvironment.getApplication();
        // Building a scheduler registers a receiver whose filter has an action equal to the
        // scheduler's name, here "alarm".
        new AlarmScheduler(app, "alarm");

        ShadowApplication.Wrapper registered = null;
        // Scans every registered receiver and keeps the last one with the alarm action; the check
        // masks only the RECEIVER_NOT_EXPORTED bit, so other flags do not matter.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction("alarm")) {
                registered = wrapper;
            }
        }
        // the app's own alarms still reach it (storeAlarmsFireRepeatAndCancel)
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags & Context.RECEIVER_NOT_EXPORTED);
    }
}
