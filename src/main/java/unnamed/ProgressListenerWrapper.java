package unnamed;

import android.app.Activity;

/** Hands a download's events to the given callback as they are (the web page's download, WebBridgeApi). */
public class ProgressListenerWrapper extends NotificationProvider {
    private final DownloadCallback callback;

    public ProgressListenerWrapper(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public DownloadCallback createCallback(AdRequestInfo request, Activity activity) {
        return callback;
    }
}
