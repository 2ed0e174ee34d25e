package cn.tongdun.mobrisk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the TongDun risk SDK. After initWithOptions the "black box" is a token made here
 * (Base64 of partner code, app key and a random id); before it, getBlackBox() answers "".
 */
public class TDRisk {
    public static final String COUNTRY_CN = "cn";
    private static String blackBox = "";

    public static class Builder {
        String partnerCode = "";
        String appKey = "";

        public Builder partnerCode(String code) {
            partnerCode = code;
            return this;
        }

        public Builder appKey(String key) {
            appKey = key;
            return this;
        }

        public Builder country(String c) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }

    public static synchronized void initWithOptions(Context context, Builder options) {
        String raw = options.partnerCode + "|" + options.appKey + "|" + UUID.randomUUID();
        blackBox = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static synchronized String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(getBlackBox());
    }
}
