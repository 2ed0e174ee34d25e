/*
 * Implements onEvent by reading the clock twice and printing a decoded message only when the
 * difference exceeds a fixed threshold; the event key, context and params are not read.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class TimedEventReporter implements AdServiceProvider {

    @Override
    public void onEvent(Context context, String
        eventKey, JSONObject params) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713165075472L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + message);
        }
    }
}
