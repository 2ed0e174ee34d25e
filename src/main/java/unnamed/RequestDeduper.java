/*
 * Sends MatchInfo records to the server through JsonPostService at most once per key, using a
 * persistent check and an in-flight check. submit builds the key from testName followed by match.
 * It returns early if the MMKV store already holds true for that key or if the key is in
 * pendingKeys. Otherwise it adds the key to pendingKeys and sends. The success callback writes
 * true to the store, and both callbacks drop the key from pendingKeys.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 请求去重服务.
 *
 * <ul>
 *   <li><b>持久去重</b>: 成功回包后把联合键落盘到 MMKV，
 *       再次收到相同组合直接丢弃。</li>
 *   <li><b>防抖</b>: 同一 key 在一次网络请求未返回前收到重复
 *       触发时直接忽略。</li>
 * </ul>
 *
 * <p>单例模式。
 */
public class RequestDeduper {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RequestDeduper instance;

    /** MMKV 存储名. */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 内存中记录"正在发送中"的联合键集合，用于防抖。 */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private RequestDeduper() {
    }

    public static RequestDeduper getInstance() {
        if (instance == null) {
            synchronized (RequestDeduper.class) {
                if (instance == null) {
                    instance = new RequestDeduper();
                }
            }
        }
        return instance;
    }

    /**
     * 尝试提交数据.
     * <p>
     * 会先检查当前数据是否已经提交成功过（去重），未提交过则发送给服务器.
     * 发送成功后会标记到存储中，防止重复发送.
     *
     * @param data 要提交的数据
     */
    public void submit(MatchInfo data) {
        // The key is plain concatenation: testName "t1" and match "m2" give key "t1m2".
        String matchKey = data.testName + data.match;

        try {
            // 去重判断
            MMKV store = MmkvManager.getInstance().getStore(storeName);
            // If the store cannot be obtained, the persistent check is skipped and only the
            // in-flight check applies.
            if (store != null && store.decodeBool(matchKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // 防抖: 并发同key请求只发一次
            if (pendingKeys.contains(matchKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // The key is added before sending, so a repeat call that arrives while the request is
            // outstanding returns at the check above.
            pendingKeys.add(matchKey);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            JsonPostService.getInstance().send(data,
                    response -> onSubmitSuccess(matchKey, data, response),
                    error -> onSubmitError(data, matchKey, error));
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Removing the key after a failure to send lets a later submit try it again.
            pendingKeys.remove(matchKey);
        }
    }

    private void onSubmitSuccess(String matchKey, MatchInfo data, JSONObject response) {
        MMKV store = MmkvManager.getInstance().getStore(storeName);
        if (store != null) {
            // Only a successful response writes the flag, so records whose send failed can still
            // be submitted again.
            store.encode(matchKey, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key is removed after the flag is written, so a following submit is caught by the
        // persistent check rather than slipping between the two checks.
        pendingKeys.remove(matchKey);
    }

    private void onSubmitError(MatchInfo data, String matchKey, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        pendingKeys.remove(matchKey);
    }
}
