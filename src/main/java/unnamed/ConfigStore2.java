/*
 * Stores one raw config string in a named MMKV store and reads it back, raw or parsed by fastjson
 * into a DailyAdStats; each call fetches the store from MmkvManager and does nothing, or returns
 * an empty result, when that store is null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * 广告配置
 */
public class ConfigStore2 {

    /**
     * 唯一标识
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 键
     */
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 保存配置
     * @param value 配置信息
     */
    public static void saveRawConfig(String value) {
        MMKV store = MmkvManager.getInstance().getStore(storeId);
        if (store != null) {
            store.encode(valueKey, value);
        }
    }

    /**
     * 读取配置
     * @return 配置
     */
    public static DailyAdStats loadConfig() {
        String json = loadConfigJson();
        try {
            // Any parse exception is swallowed, so malformed text yields null and callers must
            // null-check the result.
            return JSON.parseObject(json, DailyAdStats.class);
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * 读取json
     * @return json
     */
    public static String loadConfigJson() {
        MMKV store = MmkvManager.getInstance().getStore(storeId);
        if (store != null) {
            return store.decodeString(valueKey, "");
        }
        return "";
    }

}
