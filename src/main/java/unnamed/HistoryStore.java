/*
 * Keeps a newest-first list of AdResult2 records as one JSON array string under a single key in an
 * MMKV store. recordHistory passes each write to TaskExecutor. There, prependHistory reads the
 * whole list, inserts the new entry at index 0 and writes the whole list back. Nothing in this
 * class trims the list.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String historyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private HistoryStore() {
        MmkvManager.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static HistoryStore getInstance() {
        return Holder.getInstance();
    }

    public void recordHistory(AdResult2 event) {
        TaskExecutor.getInstance().execute(() -> prependHistory(event));
    }

    private static List<AdResult2> loadHistory() {
        MMKV mmkv = MmkvManager.getInstance().getStore(mmkvId);
        if (mmkv != null) {
            try {
                // A missing key decodes to the empty default, which is reported as "no history"
                // (null).
                String json = mmkv.decodeString(historyKey, "");
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseArray(json, AdResult2.class);
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    private static void prependHistory(AdResult2 adResult) {
        List<AdResult2> adResults = loadHistory();
        if (adResults == null) {
            adResults = new ArrayList<>();
        }
        adResults.add(0, adResult);
        saveHistory(adResults);
    }

    private static void saveHistory(List<AdResult2> history) {
        MMKV mmkv = MmkvManager.getInstance().getStore(mmkvId);
        // Without a store the write is dropped silently.
        if (mmkv == null) {
            return;
        }
        String json = JSON.toJSONString(history);
        mmkv.encode(historyKey, json);
    }

    /**
     * Class initialization creates INSTANCE once, on the first access to Holder, that is, the
     * first getInstance call.
     */
    public static class Holder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private Holder() {
        }

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }
}
