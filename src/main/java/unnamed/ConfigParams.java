/*
 * Captures up to three string values from a key-value map by matching each entry's key against
 * three decoded names. Keys that match none of them are ignored. A null map, or a map without a
 * given key, leaves the matching field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * @file: ConfigParams.java
 **/
public class ConfigParams {
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    public ConfigParams(Map<String, String> params) {
        // 如果传入的 params 为 null，则直接返回，避免空指针异常
        if (params == null) {
            return;
        }
        parseDefaultArgs(params);
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }


    /**
     * Map keys are unique, so each field is assigned at most once per parse. TextUtils.equals also
     * tolerates a null key without throwing.
     */
    private void parseDefaultArgs(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The branches are checked in order, so if two decoded names were equal, only the
            // first field would receive the value.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                firstValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secondValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                thirdValue = entry.getValue();
            }
        }
    }

    /**
     * Values appear in the order first, third, second, not in field order. Null fields print as
     * "null".
     */
    @Override
    public String toString() {
        // 返回包含多个字段的字符串表示
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                firstValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
