/*
 * Holds the settings that DownloadManager2.enqueue and run read for one download: where its files
 * go, the optional check, the provider that builds the progress listener, and the maker of the
 * "downloaded" notice. Each setter only stores its value.
 */
package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/** How one download runs (DownloadManager2): where its file goes, the check the file must pass, who follows it, and the install notice. */
public class AppUpdateController {
    /**
     * Defaults to the app's download folder. DownloadManager2.run calls getOption() without a null
     * test, so this must stay non-null.
     */
    private FileCacheStrategy option = new DownloadStartListener();
    /**
     * When this is null, the cache file is used and kept without any check.
     */
    private BaseFileCheck interceptor;
    private NotificationProvider callback;
    private NotificationInstallCreator notificationCreator;

    public static AppUpdateController create() {
        return new AppUpdateController();
    }

    public void setOption(FileCacheStrategy option) {
        this.option = option;
    }

    public FileCacheStrategy getOption() {
        return option;
    }

    public void setInterceptor(BaseFileCheck interceptor) {
        this.interceptor = interceptor;
    }

    public BaseFileCheck getInterceptor() {
        return interceptor;
    }

    public void setCallback(NotificationProvider callback) {
        this.callback = callback;
    }

    public NotificationProvider getCallback() {
        return callback;
    }

    public void setNotificationCreator(NotificationInstallCreator notificationCreator) {
        this.notificationCreator = notificationCreator;
    }

    public NotificationInstallCreator getNotificationCreator() {
        return notificationCreator;
    }
}
