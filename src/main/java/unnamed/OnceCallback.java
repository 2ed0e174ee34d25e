/*
 * Wraps a result callback so that, across threads, only the first onResult call is forwarded.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback3<T> {

    private final ResultCallback3<T> delegate;
    private final AtomicBoolean called;

    public OnceCallback(ResultCallback3<T> delegate) {
        this.delegate = delegate;
        called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T value) {
        // The compareAndSet succeeds once, and later calls are dropped even when the delegate is
        // null.
        if (called.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(value);
            }
        }
    }
}
