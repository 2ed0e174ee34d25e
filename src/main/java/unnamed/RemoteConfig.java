/*
 * Holds a delay that comes from a JSON list of AdConfig entries and keeps it in an MMKV store so
 * that it survives a restart. updateConfig parses new JSON and applies it at once, then saves the
 * raw text on TaskExecutor. When nothing has been applied yet, getDelayMillis parses the saved
 * text and returns 12000 if the delay is still unset. A separate interval value is cached in a
 * field and in the same store. The single instance is created inside the nested Holder class the
 * first time getInstance runs.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RemoteConfig {

    private static final String unusedKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String dataKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String intervalKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * getDelayMillis returns this value when no config entry matched, in the same unit as
     * delayMillis.
     */
    private static final int defaultDelay = 12000;
    public final String tag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * -1 means no matching entry has been applied yet, and it sends getDelayMillis back to the
     * stored JSON.
     */
    private int delayMillis = -1;
    // null until first read from the store
    private Integer cachedInterval;
    private final MMKV kvStore =
            MmkvManager.getInstance().getStore(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );

    public static final class Holder {
        /**
         * The JVM initialises Holder on first access, which makes creating the instance lazy and
         * thread-safe without locking.
         */
        private static final RemoteConfig instance = new RemoteConfig();

        private Holder() {
        }

        public static RemoteConfig getInstance() {
            return instance;
        }
    }

    public static RemoteConfig getInstance() {
        return RemoteConfig.Holder.getInstance();
    }

    private RemoteConfig() {
    }

    /**
     * For each item, the first of its groups accepted by CodeChecksum.containsCurrentCheck sets
     * the delay to timeoutSeconds * 1000. The break leaves only the inner loop, so a later
     * matching item overrides an earlier one: matches with 5 and then 8 seconds give 8000. Items
     * that do not match leave the current value as it is.
     */
    private void applyItems(List<AdLoadController3.AdConfig> items) {
        for (AdLoadController3.AdConfig item : items) {
            String[] groups = item.splitUserGroups();
            for (String group : groups) {
                if (CodeChecksum.containsCurrentCheck(group)) {
                    delayMillis = item.timeoutSeconds * 1000;
                    break;
                }
            }
        }
    }

    /**
     * Errors while writing are swallowed, so a failed save only means the next cold start falls
     * back to the default.
     */
    private void saveRaw(String json) {
        try {
            kvStore.encode(dataKey, json);
        } catch (Exception e) {
            // ignore
        }
    }

    public int getCachedInterval() {
        if (cachedInterval == null) {
            // The store is read only on the first call; -1 comes back when no interval was ever
            // saved.
            cachedInterval = kvStore.decodeInt(intervalKey, -1);
        }
        return cachedInterval;
    }

    public void setCachedInterval(int seconds) {
        // The field is updated along with the store, so later reads in this process do not touch
        // the store.
        cachedInterval = seconds;
        kvStore.encode(intervalKey, seconds);
    }

    public void updateConfig(String json) {
        // Null or empty JSON is ignored, and nothing is saved for it.
        if (!TextUtils.isEmpty(json)) {
            try {
                List<AdLoadController3.AdConfig> parsed =
                        JSON.parseArray(json, AdLoadController3.AdConfig.class);
                if (parsed != null) {
                    applyItems(parsed);
                }
            } catch (Exception e) {
                // ignore
            }
            // The raw text is saved even when parsing failed, and the save runs on the executor,
            // so it may finish after this method returns.
            TaskExecutor.getInstance().execute(() -> saveRaw(json));
        }
    }

    public int getDelayMillis() {
        // As long as nothing has matched, every call reads and parses the stored JSON again.
        if (delayMillis == -1) {
            String json = kvStore.decodeString(dataKey, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdLoadController3.AdConfig> parsed =
                            JSON.parseArray(json, AdLoadController3.AdConfig.class);
                    if (parsed != null) {
                        applyItems(parsed);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        if (delayMillis == -1) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return defaultDelay;
        }
        String message = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + delayMillis
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        return delayMillis;
    }
}
