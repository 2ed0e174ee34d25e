package unnamed;

import android.text.TextUtils;

/** One file to download (the app update, a page's file): where from, under which name, and whether to install it when done. */
public class AdRequestInfo {
    private String url;
    private String fileName;
    private boolean autoInstall;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    /** The name the file is kept under: the given file name, else one made from the URL. */
    public String getCacheKey() {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return Integer.toHexString(String.valueOf(url).hashCode());
    }
}
