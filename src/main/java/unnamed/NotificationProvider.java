package unnamed;

import android.app.Activity;

/** Makes the callback that shows a download's progress (UpdateNotificationProvider, ProgressListenerWrapper). */
public abstract class NotificationProvider {
    /** The download this provider follows; set when it is enqueued. */
    protected UpdateController updateController;

    public abstract DownloadCallback createCallback(AdRequestInfo request, Activity activity);
}
