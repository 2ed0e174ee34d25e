/*
 * Callbacks for a task's progress, its error or success result, and its completion.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int progress);

    void onError(String message);

    void onSuccess(String result);

    void onComplete();
}
