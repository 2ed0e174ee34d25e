package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParams2 {
    private String token;
    private String appId;
    private String trackingUrl;
    private String extraParams;
    private String adSlotId;
    private String sign;
    private String timestamp;

    private String decodeValue(String value, boolean shouldDecode) {
        if (shouldDecode && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    private String stripPrefix(String prefix, String fullValue) {
        return fullValue.substring(prefix.length(), fullValue.length());
    }

    public ConfigParams2(Map<String, String> extras, boolean decode) {
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appId = extras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extraParams = extras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                trackingUrl = extras.get(key);
            }
        }
        if (extraParams == null) {
            return;
        }
        String[] parts = extraParams.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        for (String part : parts) {
            if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                adSlotId = decodeValue(stripPrefix(fullKey, part), decode);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                sign = decodeValue(stripPrefix(fullKey, part), decode);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                token = decodeValue(stripPrefix(fullKey, part), decode);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                timestamp = decodeValue(stripPrefix(fullKey, part), decode);
            }
        }
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAppId() {
        return appId;
    }

    public String getExtraParams() {
        return extraParams;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
