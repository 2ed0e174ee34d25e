/*
 * Defers tasks behind a set of held string keys. While any key is held, runWhenReady queues tasks
 * whose key is not held and runs the others at once. Releasing the last key runs the queue and
 * clears it. acquire, release and runWhenReady pass their work through HandlerUtils.runOnUiThread.
 * A separate ready flag lives in a ToggleState and is pushed to every registered listener on each
 * setReady.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InitGate {

  private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>(); // 待执行的任务
  private final List<String> activeKeys = new CopyOnWriteArrayList<>();

  private final List<ResultCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();

  private final ToggleState state = new ToggleState();

  private InitGate() {
  }

  public static class SingletonHolder {
    private static final InitGate INSTANCE = new InitGate();

    private SingletonHolder() {
    }

    public static InitGate getInstance() {
      return INSTANCE;
    }
  }

  public static InitGate getInstance() {
    return SingletonHolder.getInstance();
  }

  public void acquire(String key) {
    HandlerUtils.runOnUiThread(() -> acquireKey(key), false);
  }

  private void acquireKey(String key) {
    // Null keys are ignored and duplicates are dropped, so a key is held only once however often
    // it is acquired, and one release frees it.
    if (key == null) return;
    else if (activeKeys.contains(key)) return;

    activeKeys.add(key);
  }

  public void setReady(boolean source) {
    state.enabled = source;

    if (source) state.enable();
    else state.disable();

    // Iteration runs over a snapshot of the copy-on-write list, so a listener that removes itself
    // inside onResult does not disturb the loop.
    for (ResultCallback<Boolean> listener : listeners) listener.onResult(source);
  }

  public boolean isReady() {
    state.sync();

    return state.enabled;
  }

  public void removeListener(ResultCallback<Boolean> callback) {
    if (callback == null) return;

    listeners.remove(callback);
  }

  public void runWhenReady(String key, Runnable runnable) {
    HandlerUtils.runOnUiThread(() -> runOrDefer(key, runnable), false);
  }

  private void runOrDefer(String key, Runnable runnable) {
    // Example: with [a] held, runWhenReady("b", r) queues r, while runWhenReady("a", r) runs r
    // immediately. With no keys held, everything runs immediately.
    if (!activeKeys.isEmpty() && !activeKeys.contains(key)) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;

      pendingTasks.add(runnable);
    } else runnable.run();
  }

  public void release(String key) {
    HandlerUtils.runOnUiThread(() -> releaseKey(key), false);
  }

  private void releaseKey(String key) {
    activeKeys.remove(key);

    // The queue is cleared only after every task has run, so an exception from a task leaves the
    // entire queue in place.
    if (activeKeys.isEmpty()) {
      for (Runnable task : pendingTasks) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        task.run();
      }

      pendingTasks.clear();
    }
  }

  public void addListener(ResultCallback<Boolean> callback) {
    if (callback == null) return;

    listeners.add(callback);
  }
}
