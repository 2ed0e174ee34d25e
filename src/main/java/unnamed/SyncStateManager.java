package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the position configs that came back with the server's algorithm strategy (AdPositionConfigLoader);
 * the config requests send this count as their operation count (AdConfigClient, GlobalConfigRequest).
 */
public class SyncStateManager {
    private static final SyncStateManager INSTANCE = new SyncStateManager();

    private final AtomicLong count = new AtomicLong();

    private SyncStateManager() {
    }

    public static SyncStateManager getInstance() {
        return INSTANCE;
    }

    public void startSync() {
        count.incrementAndGet();
    }

    public long getCount() {
        return count.get();
    }
}
