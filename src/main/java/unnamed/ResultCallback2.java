/*
 * A callback that reports either a typed success result or an error message string.
 */
package unnamed;

public interface ResultCallback2<T> {
    void onSuccess(T result);

    void onError(String message);
}
