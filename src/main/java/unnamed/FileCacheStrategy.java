package unnamed;

import java.io.File;

/** Where a download is written while it runs (the temp file) and kept once done (the cache file). */
public abstract class FileCacheStrategy {
    public abstract File getTempFile(AdRequestInfo requestInfo);

    public abstract File getCacheFile(AdRequestInfo requestInfo);
}
