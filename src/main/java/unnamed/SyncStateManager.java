package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the algorithm-strategy syncs of this run: a config that comes from the server's algorithm
 * (PositionConfigBean.isAlgStrategy) starts one, and the config requests send the count along.
 */
public class SyncStateManager {
    private static final SyncStateManager INSTANCE = new SyncStateManager();
    private final AtomicLong count = new AtomicLong();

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
