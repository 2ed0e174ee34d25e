/*
 * Shows PermissionTipActivity with a message after a half-second delay, and lets callers replace
 * or withdraw a pending tip. scheduleTip cancels any earlier tip, stores the message, and queues a
 * delayed message on the main looper. TipHandler reads the stored text only when that message
 * fires, so the latest text wins. cancelTip drops the queued message and posts a sticky TipEvent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipHelper {
    private String pendingMessage;
    private Handler handler;
    /**
     * This single message code is shared by scheduling, handling and removal. removeMessages
     * matches on it, so all three must use the same value.
     */
    private final int messageWhat = 1;

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == messageWhat) {
                // An application context is used here, which is why FLAG_ACTIVITY_NEW_TASK is
                // added. Starting an activity from a non-Activity context requires a new task.
                Context context = AppBootstrap.getApplication();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The message is read when the handler runs, not when it was scheduled, so the
                // text reflects the last scheduleTip call.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getPendingMessage(PermissionTipHelper.this));
                context.startActivity(intent);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713165075158L) {
                System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public PermissionTipHelper() {
        // The handler is bound to the main looper, so the activity is launched from the UI thread
        // whichever thread calls scheduleTip.
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void scheduleTip(String message) {
        long startTime = System.currentTimeMillis();
        // Cancelling first keeps at most one tip queued. Two calls within 500 ms show only the
        // second message, and each call also posts the sticky TipEvent.
        cancelTip();
        pendingMessage = message;
        Message msg = handler.obtainMessage(messageWhat);
        handler.sendMessageDelayed(msg, 500);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165075158L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPendingMessage(PermissionTipHelper helper) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long duration;
        try {
            return helper.pendingMessage;
        } finally {
            endTime = System.currentTimeMillis();
            duration = endTime - startTime;
            if (duration > 1713165075159L) {
                System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(messageWhat);
        // The event is posted as sticky even when nothing was queued. A subscriber that registers
        // later still receives the most recent TipEvent.
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165075159L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
