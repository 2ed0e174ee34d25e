/*
 * Measures app usage in seconds and reports the accumulated time through ApiRequester.postSetting.
 * On the single shared instance, onResume and onPause drive recordElapsed, which adds the span
 * since startTime to pendingSeconds; while timing, a Handler reruns it every 60 seconds. Uploads
 * happen only when AppSettings reports the locked state, and each success subtracts the reported
 * seconds from the pending total.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UsageTimer {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 0 means the clock is stopped; otherwise this is the elapsedRealtime value at which the
     * current span began.
     */
    private long startTime = 0;
    //累计尚未上报的使用时长（秒）
    private long pendingSeconds = 0;

    private static final int FLUSH_INTERVAL_SECONDS = 60;
    private final Runnable flushTask = this::onFlushTimer;

    /**
     * Bound to the looper of the thread that first calls getInstance, because the Handler is
     * created along with the singleton.
     */
    private final Handler handler = new Handler();

    private void scheduleFlush() {
        // Clears every pending callback first, so at most one flush is waiting at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(flushTask, FLUSH_INTERVAL_SECONDS * 1000L);
    }

    // 用户信息中记录的时间是否在今天
    private boolean isReportedToday() {
        UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.getActiveTime());
        }
        return false;
    }

    private void upload(boolean isFinal) {
        // Periodic flushes upload only once 59 s or more have accrued; a final call uploads
        // whatever is pending, even 0.
        if (!isFinal && pendingSeconds < FLUSH_INTERVAL_SECONDS - 1) {
            return;
        }
        try {
            // Captures the amount being sent, so a success subtracts only these seconds and keeps
            // any time added while the request was in flight.
            int secondsToAdd = (int) pendingSeconds;
            ApiRequester.getInstance().postSetting(
                    isReportedToday(),
                    secondsToAdd,
                    response -> onUploadSuccess(secondsToAdd, response),
                    error -> onUploadError(secondsToAdd, error)
            );
        } catch (Exception ignored) {
        }
    }

    private void onUploadSuccess(int secondsToAdd, JSONObject response) {
        pendingSeconds -= secondsToAdd;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondsToAdd + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingSeconds;
    }

    private void recordElapsed(boolean isFinal) {
        // With the clock stopped, the call only starts it and schedules a flush without recording
        // anything, so even onPause starts timing in this state.
        if (startTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startTime = SystemClock.elapsedRealtime();
            scheduleFlush();
            return;
        }
        int costSec = (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
        // Spans that are negative or longer than 300 s are discarded, and timing restarts from now
        // without scheduling a flush.
        if (costSec < 0 || costSec > FLUSH_INTERVAL_SECONDS * 5) {
            startTime = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        pendingSeconds += costSec;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingSeconds;
        // A final call stops the clock; otherwise a new span starts and the next flush is
        // scheduled 60 s out.
        if (isFinal) {
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
            scheduleFlush();
        }
        // Unless the app is locked, the time stays pending and is not uploaded.
        if (!AppSettings.getInstance().isLocked()) return;
        upload(isFinal);
    }

    private void onFlushTimer() {
        recordElapsed(false);
    }

    /**
     * Leaves pendingSeconds unchanged, so the failed seconds are sent again with the next upload.
     */
    private void onUploadError(int secondsToAdd, VolleyError error) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondsToAdd + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingSeconds;
    }

    public static UsageTimer getInstance() {
       return Holder.getInstance();
    }

    private UsageTimer() {
    }

    public static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        private static final UsageTimer INSTANCE = new UsageTimer();

        private Holder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 记录已过时长并继续计时
     */
    public void onResume() {
        // Removing the scheduled flush first keeps it from running again on top of this call.
        handler.removeCallbacksAndMessages(null);
        recordElapsed(false);
    }

    /**
     * 记录已过时长并停止计时
     */
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        recordElapsed(true);
    }
}
