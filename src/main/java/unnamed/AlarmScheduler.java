/*
 * Schedules one-shot and repeating alarms through AlarmManager and hands each firing to a per-id
 * callback. Every alarm is a broadcast PendingIntent that carries the configured action and the
 * alarm id. The receiver registered in the constructor turns those broadcasts back into callback
 * calls. The SparseArray of entries is the shared state: the schedule methods add to it, the
 * cancel methods and one-shot firings remove from it, and isScheduled only reads it. On API 23 and
 * later, a repeating alarm is a chain of exact single alarms that the receiver re-arms before it
 * runs the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Matches the -1 default the receiver uses when an intent has no id extra.
     */
    public static final int NO_ALARM_ID = -1;
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Maps an alarm id to its entry, which lives from a successful schedule until cancel,
     * cancelAll, or the firing of a one-shot alarm.
     */
    private SparseArray<AlarmEntry> alarmEntries = new SparseArray<>();
    private String action;

    /**
     * The receiver is registered at once and matches on the action alone, so the action should
     * belong to this scheduler only.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = context.getSystemService(AlarmManager.class);
        this.receiver = new AlarmReceiver();
        this.action = action;
        this.registerReceiver();
    }

    private void registerReceiver() {
        long a = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        // Not exported, so only broadcasts sent from inside the app, such as the PendingIntents
        // built below, reach the receiver.
        ContextCompat.registerReceiver(this.context, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075090L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses wall-clock (RTC) time: an initialDelay of 5000 at now = 1,000,000 gives a first trigger
     * at 1,005,000, and changing the device clock moves it. A null callback throws before anything
     * is scheduled.
     */
    public void scheduleRepeating(int alarmId, long initialDelay, long interval, boolean wakeup, AlarmCallback callback) {
        long a = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1713165075090L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ID, alarmId);
            Context context = this.context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Request code alarmId with FLAG_UPDATE_CURRENT means each id has one PendingIntent,
            // so scheduling an id again replaces its alarm instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long now = System.currentTimeMillis();
            long triggerTime = now + initialDelay;
            int wakeType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // On API 23 and later, only the first exact firing is set here. From API 19 to 22,
            // setWindow treats interval as the window length after triggerTime. Before API 19,
            // setRepeating repeats on its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(wakeType, triggerTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(wakeType, triggerTime, interval, pendingIntent);
            } else {
                alarmManager.setRepeating(wakeType, triggerTime, interval, pendingIntent);
            }
            // The entry is stored only after AlarmManager accepted the alarm, and put replaces any
            // earlier entry for the same id.
            this.alarmEntries.put(alarmId, new AlarmEntry(pendingIntent, callback, true, wakeType, interval));
        } catch (Exception e) {
            e.printStackTrace();

        }
        long b = System.currentTimeMillis();
        if (b - a > 1713165075090L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-shot form with the same id, intent and clock rules as scheduleRepeating; the system may
     * defer delivery of an alarm set with set.
     */
    public void schedule(int alarmId, long delay, boolean wakeup, AlarmCallback callback) {
        long a = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1713165075090L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ID, alarmId);
            Context context = this.context;

            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long now = System.currentTimeMillis();
            long triggerTime = now + delay;
            int wakeType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(wakeType, triggerTime, pendingIntent);
            // wakeType and interval are zero because the receiver reads them only for repeating
            // entries.
            this.alarmEntries.put(alarmId, new AlarmEntry(pendingIntent, callback, false, 0, 0L));
        } catch (Exception e){
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if (b - a > 1713165075090L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAll() {
        long a = System.currentTimeMillis();
        // Only alarms that have an entry here are cancelled; the map is cleared after the loop so
        // the indices stay valid while iterating.
        for (int i = 0; i < this.alarmEntries.size(); ++i) {
            AlarmEntry entry = this.alarmEntries.valueAt(i);
            this.alarmManager.cancel(entry.pendingIntent);
        }
        this.alarmEntries.clear();
        long b = System.currentTimeMillis();
        if (b - a > 1713165075090L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unknown id does nothing. Calling this from a callback also stops a repeating alarm the
     * receiver has just re-armed.
     */
    public void cancel(int alarmId) {
        long a = System.currentTimeMillis();
        AlarmEntry entry = this.alarmEntries.get(alarmId);
        if (entry != null) {
            this.alarmManager.cancel(entry.pendingIntent);
            this.alarmEntries.remove(alarmId);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1713165075090L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads only the local map, so a one-shot alarm counts as scheduled until its broadcast has
     * been handled.
     */
    public boolean isScheduled(int alarmId) {
        long a = System.currentTimeMillis();
        boolean result = this.alarmEntries.get(alarmId) != null;
        long b = System.currentTimeMillis();
        if (b - a > 1713165075090L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long a = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            if (AlarmScheduler.this.action.equals(action)) {
                // Ids with no entry, including the -1 default for a missing extra, are ignored.
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                AlarmEntry entry = AlarmScheduler.this.alarmEntries.get(alarmId);
                if (entry != null) {
                    // The one-shot entry is removed before the callback, so the callback can
                    // schedule the same id again and sees isScheduled as false.
                    if (!entry.repeating) {
                        AlarmScheduler.this.alarmEntries.remove(alarmId);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Re-arm the repeating alarm, since exact alarms fire only once
                        try {
                            // The next trigger is measured from the time this broadcast is
                            // handled, so delivery delays add up. Re-arm errors are swallowed, and
                            // the callback still runs.
                            AlarmScheduler.this.alarmManager.setExactAndAllowWhileIdle(entry.wakeType, System.currentTimeMillis() + entry.interval, entry.pendingIntent);
                        } catch (Throwable th) {
                        }
                    }
                    // Runs after the re-arm, so a callback that calls cancel(alarmId) ends the
                    // chain.
                    entry.callback.onAlarm(alarmId);
                }
            }
            long b = System.currentTimeMillis();
            if (b - a > 1713165075089L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public class AlarmEntry {
        public AlarmCallback callback;
        public long interval;
        public PendingIntent pendingIntent;
        public boolean repeating;
        public int wakeType;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int wakeType, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.wakeType = wakeType;
            this.interval = interval;
        }
    }

    public interface AlarmCallback {
        void onAlarm(int alarmId);
    }
}
