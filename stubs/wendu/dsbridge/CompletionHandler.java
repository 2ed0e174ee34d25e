/*
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served by a registry): the answer
 * channel of an asynchronous JS call. DWebView hands one to each bridge method that takes it.
 */
package wendu.dsbridge;

public interface CompletionHandler {

    /** Answers the call with a value and ends it. */
    void complete(String retValue);

    /** Sends a value to the page and keeps the call open. */
    void setProgressData(String value);
}
