/*
 * A callback told only of success, with its typed result; it has no error method.
 */
package unnamed;

public interface ResultCallback5<T> {
    void onSuccess(T result);
}
