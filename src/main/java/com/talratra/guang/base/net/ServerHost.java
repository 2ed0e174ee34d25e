package com.talratra.guang.base.net;

/**
 * The setting that points the SDK's requests at a server of the user's choice (the "diy"
 * environment): the system property {@code ygsdk.server}, e.g. http://127.0.0.1:8080. Empty when
 * unset, so the built-in hosts stay in use.
 */
public class ServerHost {
    public static final String PROPERTY = "ygsdk.server";

    public static String get() {
        return System.getProperty(PROPERTY, "");
    }

    public static boolean isSet() {
        return !get().isEmpty();
    }
}
