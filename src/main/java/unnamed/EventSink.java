/*
 * Declares callbacks for a failure, a completion with an int code, and a retry query that returns
 * an int.
 */
package unnamed;

public interface EventSink {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onFailure(String name, String type, String message);

    void onComplete(String name, String type, String message, int code, String extra);

    int shouldRetry(String name, String type, String message, boolean flag, boolean force);
}
