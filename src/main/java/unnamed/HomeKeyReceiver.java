/*
 * Listens for one system broadcast and reports Home-key and recent-apps presses to a listener,
 * telling them apart by a string extra. register and unregister attach and detach the inner
 * receiver on the stored context using a filter built in the constructor. Home presses are
 * debounced against the time of the last delivered one, while recent-apps presses are passed on
 * each time.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeKeyReceiver {
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SYSTEM_DIALOG_REASON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private IntentFilter mFilter;
    private Context mContext;
    private HomeKeyListener mListener;
    public HomeKeyReceiver(Context context) {
        mContext = context;
        mFilter = new IntentFilter();
        // The filter matches a single action, the same one onReceive checks again before reading
        // the extra.
        mFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void register() {
        // Does nothing without a context, so a receiver built with null never registers.
        if (mContext != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            mContext.registerReceiver(mIntentReceiver, mFilter);
        }
    }
    /**
     * Must follow register; Android throws IllegalArgumentException when unregistering a receiver
     * that is not registered.
     */
    public void unregister() {
        if (mContext != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            mContext.unregisterReceiver(mIntentReceiver);
        }
    }
    public void setListener(HomeKeyListener listener) {
        this.mListener = listener;
    }
    private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        // Elapsed-realtime timestamp of the last home press that was accepted; -1 means none yet,
        // which skips the debounce on the first press.
        private long lastHomeTime = -1;
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sensors Data is told about every broadcast before any filtering takes place.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Broadcasts with no reason extra are ignored.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    // Ignore repeated home presses within 500 ms
                    if (lastHomeTime != -1) {
                        // For example, presses at 1000 ms and 1300 ms: the second is 300 ms later
                        // and is dropped. Because it returns before the timestamp is updated, a
                        // press at 1600 ms is compared with 1000 ms and is delivered.
                        if (SystemClock.elapsedRealtime() - lastHomeTime < 500) {
                            return;
                        }
                    }
                    if (mListener != null) {
                        mListener.onHomeKeyPressed();
                    }
                    // Updated even when no listener is set, so the debounce still applies after a
                    // listener is attached.
                    lastHomeTime = SystemClock.elapsedRealtime();
                } else if (reason.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (mListener != null) {
                        mListener.onRecentAppsPressed();
                    }
                }
            }
        }
    };
    public interface HomeKeyListener {
        void onHomeKeyPressed();
        void onRecentAppsPressed();
    }
}
