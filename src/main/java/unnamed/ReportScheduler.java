package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    private static AlarmScheduler scheduler;
    private static Timer timer;
    private static final int INITIAL_DELAY = 300000;
    private static final int REPEAT_INTERVAL = 1500000;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void logEvent(String message) {
        long timing_start = System.currentTimeMillis();
        if (AppBootstrap.isDebug())
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        if (AppBootstrap.getConfig() != null ? AppBootstrap.getConfig().isLogEnabled() : false) {
            LogUtil.forTag(TAG).writeLine(message);
        }
        long timing_end = System.currentTimeMillis();
        long duration = timing_end - timing_start;
        if (duration > 1713165075091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String formatNow() {
        long timing_start = System.currentTimeMillis();
        Date date = new Date();
        String dateStr = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        long timing_end = System.currentTimeMillis();
        long duration = timing_end - timing_start;
        if (duration > 1713165075091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dateStr;
    }

    private static void warmUp(Context context) {
        long timing_start = System.currentTimeMillis();
        long timing_end = System.currentTimeMillis();
        long duration = timing_end - timing_start;
        if (duration > 1713165075091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static class ReportTask extends TimerTask {
        ReportTask() {

        }

        @Override
        public void run() {
            long timing_start = System.currentTimeMillis();
            ReportScheduler.uploadReport();
            long timing_end = System.currentTimeMillis();
            long duration = timing_end - timing_start;
            if (duration > 1713165075090L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void startReporting() {
        long timing_start = System.currentTimeMillis();
        logEvent(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = StoreManager.getInstance(AppBootstrap.getApplication()).getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            scheduler.scheduleRepeating(4, INITIAL_DELAY, REPEAT_INTERVAL, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int alarmType) {
                    long timing_start = System.currentTimeMillis();
                    ReportScheduler.uploadReport();
                    long timing_end = System.currentTimeMillis();
                    long duration = timing_end - timing_start;
                    if (duration > 1713165075090L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new ReportTask(), INITIAL_DELAY, REPEAT_INTERVAL);
        }
        long timing_end = System.currentTimeMillis();
        long duration = timing_end - timing_start;
        if (duration > 1713165075091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void uploadReport() {
        long timing_start = System.currentTimeMillis();
        Application app = AppBootstrap.getApplication();
        if (app != null) {
            AdLoadManager2.getInstance().startAll();
            JSONObject params = new JSONObject();
            EventReporter5.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            warmUp(app);
        }
        logEvent(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timing_end = System.currentTimeMillis();
        long duration = timing_end - timing_start;
        if (duration > 1713165075091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
