package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the ShuZiLM device-id SDK. The query id is a random id made once per install and
 * kept in the app's preferences; no OAID provider exists here, so the OAID calls answer "".
 */
public class Main {
    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String key, String extra, int mode, Listener listener) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("query_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("query_id", id).apply();
        }
        if (listener != null) listener.handler(id);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler("");
    }
}
