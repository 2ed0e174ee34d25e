/*
 * Keeps one bid record per priority in a singleton sorted map, loads that map from MMKV as JSON
 * when the singleton is built, and writes the full map back as JSON after each change. recordBid
 * stores a bid when the slot is empty, expired, from another session or lower priced. getBidInfo
 * turns a live record into string key/value pairs and evicts an expired one. markShowed flags a
 * matching record as shown. A record counts as expired a day after its requestTime.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String auxKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String recordsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * ConcurrentSkipListMap keeps keys in ascending priority order, so the saved JSON lists slots
     * in that order. Single get, put and remove calls can run from several threads.
     */
    private final Map<Integer, BidRecordBean> bidRecords 
            = new ConcurrentSkipListMap<>();
    private final MMKV kvStore = MmkvStore.openStore(
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
    );

    public static final class SingletonHolder {
        /**
         * Built on first access to this holder class, which the JVM does only once. The
         * constructor's read from MMKV therefore runs on the thread that first calls getInstance.
         */
        private static final BidRecordStore INSTANCE = new BidRecordStore();

        private SingletonHolder() {}

        public static BidRecordStore getInstance() {
            long funcStart = System.currentTimeMillis();
try {
            return INSTANCE;
            
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075056L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
        }
    }

    /**
     * Delegates to the holder, so the instance is created only when first requested.
     */
    public static BidRecordStore getInstance() {
        long funcStart = System.currentTimeMillis();
try {
        return SingletonHolder.getInstance();
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075056L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    private boolean hasRecordStore() {
        long funcStart = System.currentTimeMillis();
try {
        boolean hasStore = AdLoaderFactory7.getProviderByName(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) != null;
        
        return hasStore;
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075056L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    private void saveRecords() {
        long funcStart = System.currentTimeMillis();
try {
        // Serializes the whole map, not just the changed entry. An in-place change such as
        // isShowed is picked up because the map holds the same bean objects.
        String recordsJson = JSON.toJSONString(bidRecords);
        LogUtil.verbose(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + recordsJson);
        kvStore.encode(recordsKey, recordsJson);
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075057L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    private void loadRecords() {
        long funcStart = System.currentTimeMillis();
try {
        // The empty-string default means a missing key skips parsing. A parse that yields null or
        // an empty map leaves the in-memory map as it was.
        String recordsJson = kvStore.decodeString(recordsKey, "");
        if (!TextUtils.isEmpty(recordsJson)) {
            LogUtil.verbose(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + recordsJson);
            Map<Integer, BidRecordBean> records = JSON.parseObject(recordsJson, new TypeReference<Map<Integer, BidRecordBean>>() {});
            if (records != null && !records.isEmpty()) {
                // Called only from the constructor, so the map is still empty and putAll fills it
                // rather than merging into it.
                bidRecords.putAll(records);
            }
        }
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075057L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    private void scheduleSave() {
        long funcStart = System.currentTimeMillis();
try {
        // Hands the write to HandlerUtils.post instead of running it in the caller. Each change
        // posts its own save, and each save writes the map as it stands when it runs, so an
        // earlier save may already include later changes.
        HandlerUtils.post(() -> saveRecords());
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075057L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    // A record older than one day is stale.
    private boolean isExpired(BidRecordBean record) {
        long funcStart = System.currentTimeMillis();
try {
        // 86,400,000 ms. A record exactly one day old is still live because the test is strict.
        return System.currentTimeMillis() - record.requestTime 
                > 24 * 60 * 60 * 1000L;
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075057L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    public void recordBid(boolean isFromNetwork,
                          String runtimeId,
                          String auxId,
                          String adSource,
                          String unitId,
                          int priority,
                          double price,
                          String sourceType,
                          boolean isReady,
                          long timestamp) {
        long funcStart = System.currentTimeMillis();
try {
        LogUtil.verbose(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + auxId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + price + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + priority + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adSource + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + unitId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + sourceType + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + isFromNetwork + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + runtimeId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + isReady + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + timestamp);

        // Nothing is stored when either id is null.
        if (auxId == null || unitId == null) {
            return;
        }

        BidRecordBean record = bidRecords.get(priority);
        if (record != null) {
            // Skips serializing the old record to JSON when logging is off.
            if (LogUtil.isEnabled()) {
                LogUtil.verbose(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + JSON.toJSONString(record));
            }
        }

        // The null check comes first, so isExpired and the record's fields never see null. A live
        // record is replaced only by a different runtimeId or a strictly higher price. Example:
        // stored ecpm 3.0, same session, still fresh; a price of 2.0 or 3.0 keeps it, and 4.0
        // replaces it.
        if (record == null
                || isExpired(record)
                || !runtimeId.equals(record.sessionId)
                || record.ecpm < price) {
            BidRecordBean newRecord = new BidRecordBean(runtimeId,
                    auxId,
                    adSource,
                    unitId,
                    priority,
                    price,
                    sourceType,
                    isReady,
                    timestamp);
            bidRecords.put(priority, newRecord);
            scheduleSave();
        }
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075056L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    public ArrayMap<String, String> getBidInfo(int priority, boolean isFromNetwork) {
        long funcStart = System.currentTimeMillis();
try {
        BidRecordBean record = bidRecords.get(priority);
        // Expired records are removed only here; recordBid overwrites them but does not delete
        // them. A missing or an expired record gives null, not an empty map.
        if (record == null || isExpired(record)) {
            if (record != null) {
                bidRecords.remove(priority);
                scheduleSave();
            }
            return null;
        }

        ArrayMap<String, String> infoMap = new ArrayMap<>();

        // The decoded constant is the receiver of equals, so a null sourceType falls through to
        // the else branch.
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(record.sourceType)) {
            infoMap.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(record.sourceType)) {
            infoMap.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(record.sourceType)) {
            infoMap.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(record.sourceType)) {
            infoMap.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            infoMap.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        // Price is (ecpm + price factor) * 100, cast to int, which truncates. For example, ecpm
        // 2.5 with factor 0.25 gives 275, and a sum of 2.759 also gives 275 after 275.9 is
        // truncated.
        infoMap.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "" + (int) ((record.ecpm + AdPositionManager.getInstance().getPriceFactor().doubleValue()) * 100));
        // This value depends on the caller's isFromNetwork, not on anything stored in the record.
        infoMap.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), (isFromNetwork) ?
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) :
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
        // Reflects isShowed, which markShowed sets to true.
        infoMap.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), record.isShowed ?
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) :
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
        return infoMap;
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075056L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    public void markShowed(String runtimeId, String auxId, int priority) {
        long funcStart = System.currentTimeMillis();
try {
        LogUtil.verbose(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + auxId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + priority + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + runtimeId);
        BidRecordBean record = bidRecords.get(priority);
        // Matches auxId against the record's sourceSessionId; runtimeId is only logged. A missing
        // record or a non-matching id changes nothing and posts no save.
        if (record != null && auxId != null && auxId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            scheduleSave();
        }
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075056L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    /**
     * The holder creates the only instance, and loading here puts saved records in memory before
     * any public method runs.
     */
    private BidRecordStore() {
        loadRecords();
    }
}
