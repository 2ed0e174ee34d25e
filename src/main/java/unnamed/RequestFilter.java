/*
 * Screens a target string for a Context by passing it through a fixed chain of four handlers built
 * once when the class loads. isAllowed returns the head handler's boolean result.
 */
package unnamed;

import android.content.Context;

public class RequestFilter {

    private static ChainedHandler chain = new SdkWebLauncher();

    static {
        ChainedHandler second = new JsonResponseChecker();
        chain.setNext(second);
        ChainedHandler third = new PerformanceProbe();
        second.setNext(third);
        third.setNext(new LaunchActivityHandler());
    }

    public static boolean isAllowed(Context context, String target) {
        var startTime = System.currentTimeMillis();

        // Only the head is invoked here. Whether later handlers run depends on how each handler
        // uses its next link.
        boolean result = chain.handleRequest(context, target);

        var endTime = System.currentTimeMillis();

        long elapsedNs = endTime - startTime;
        if (elapsedNs > 1713165075053L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
