/*
 * Forwards each message to another Handler's handleMessage, printing and swallowing any Exception
 * so a failing delegate does not end this Looper's processing; Errors still propagate. Messages
 * run on the Looper of the thread that created the SafeHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {

    private Handler delegate;

    public SafeHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();

        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationInMillis = endTime - startTime;
        if (durationInMillis > 1713165074683L) {
            System.out.println(durationInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
