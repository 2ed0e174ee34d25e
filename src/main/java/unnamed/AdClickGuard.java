package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The click guard beside ImpressionLimiter (AdCoordinator): it counts the completed events of each
 * position and blocks a position that reached the limit, unless the position is whitelisted.
 */
public class AdClickGuard implements EventSink {
    /** The code findPriority answers for a blocked position. */
    public static final int BLOCKED = 7;

    private int limit;
    private final Set<String> whitelist = new HashSet<>();
    private final Map<String, Integer> counts = new HashMap<>();

    /** The most events a position may complete (0: no limit) and the positions never blocked. */
    public synchronized void setConfig(int limit, List<String> whitelist) {
        this.limit = limit;
        this.whitelist.clear();
        if (whitelist != null) {
            this.whitelist.addAll(whitelist);
        }
    }

    @Override
    public void onFailure(String position, String adId, String type) {
    }

    @Override
    public synchronized void onComplete(String position, String adId, String type, int code, String extra) {
        Integer n = counts.get(position);
        counts.put(position, n == null ? 1 : n + 1);
    }

    @Override
    public synchronized int shouldRetry(String position, String adId, String type, boolean flag, boolean force) {
        if (limit <= 0 || whitelist.contains(position)) {
            return 0;
        }
        Integer n = counts.get(position);
        return n != null && n >= limit ? BLOCKED : 0;
    }
}
