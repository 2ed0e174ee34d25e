/*
 * Tracks app sessions through activity lifecycle callbacks. Each pause stamps the current time on
 * a ThrottleTimer. Each start checks whether the gap since that stamp exceeds the timer's timeout.
 * When it does, the start saves a formatted date into SpStorage2 once, clears the AdSwitchManager
 * flag and sends one event through EventReporter4. That event records whether an event was sent
 * before and names the activity class. The remaining callbacks do no work beyond timing
 * themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This stays false until the first session event is sent, so the first event carries false and
     * later ones carry true. It lives only in this instance and is not stored.
     */
    private boolean reported = false;


    private SpStorage2 store = new SpStorage2();

    /**
     * 仅在尚未记录时，保存当前日期
     */
    private void recordInstallTime() {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike. The date is therefore written only while
        // nothing is stored, and the first recorded date is never overwritten.
        if (TextUtils.isEmpty(store.getString())) {
            store.putString(DateFormatUtil.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSwitchManager pendingFlag = new AdSwitchManager();

    private ThrottleTimer sessionClock = new ThrottleTimer();

    /**
     * 距上次暂停的时间超过超时时长时，视为新会话
     */
    private boolean isSessionExpired() {
        long start = System.currentTimeMillis();
        // The current time is floored at a fixed minimum before subtracting. Math.abs makes a
        // stamp ahead of the clock count the same as one behind it. With a timeout of 30,000, a
        // stamp 40,000 ms old gives true and one 20,000 ms old gives false. A gap exactly equal to
        // the timeout is not expired, because the test is strictly greater.
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionClock.getLastTime()) > sessionClock.getTimeoutMillis();
        LogUtil.debugSegmented(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        // Only a pause moves the stamp. The gap is therefore measured from the latest pause of any
        // activity.
        sessionClock.setLastTime(System.currentTimeMillis());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 会话超时后上报会话事件，并在首次时记录日期
     */
    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            // The stamp is not updated here. A later start with no pause in between compares
            // against the same stamp again.
            if (isSessionExpired()) {
                recordInstallTime();
                // The flag is cleared only when it is set, so each new session begins with it off.
                if (pendingFlag.isEnabled()) {
                    pendingFlag.setEnabled(false);
                }
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                // If reading the class name fails, for example on a null activity, the error is
                // ignored. The event is then sent without that entry.
                try {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }
                EventReporter4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                // The flag is set only after trackEvent has been called, so the current event
                // still carries the earlier value.
                reported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075151L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
