package unnamed;

import java.util.List;

/**
 * The click guard beside ImpressionLimiter (AdCoordinator, which creates it and hands it the config). Nothing
 * in the app reads a click count or the whitelist, so it counts nothing and never blocks.
 */
public class AdClickGuard implements EventSink {

    /** The click limit and the positions never blocked (AdCoordinator.applyConfig). */
    public void setConfig(int limit, List<String> whitelist) {
    }

    @Override
    public void onFailure(String position, String adId, String type) {
    }

    @Override
    public void onComplete(String position, String adId, String type, int code, String extra) {
    }

    @Override
    public int shouldRetry(String position, String adId, String type, boolean flag, boolean force) {
        return 0;
    }
}
