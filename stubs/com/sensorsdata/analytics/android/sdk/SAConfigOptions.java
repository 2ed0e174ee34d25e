// Stand-in for the SensorsData Android SDK (not served by a registry): the start options.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    int autoTrackEventType;
    boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        this.autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        this.dataCollectDisabled = true;
        return this;
    }
}
