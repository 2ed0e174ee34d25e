/*
 * A plain data record of one bid; its no-argument constructor lets a JSON mapper build it and then
 * fill the public fields.
 */
package com.talratra.guang.pack.bean;

/**
 * The best server-side bid seen for one priority: kept by BidRecordStore (fastjson, in MMKV) for 24 h.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String adSource;
    public String unitId;
    public int priority;
    public double ecpm;
    public String sourceType;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Sets every field in declaration order, so the arguments must be passed in that same order.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String adSource, String unitId, int priority,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adSource = adSource;
        this.unitId = unitId;
        this.priority = priority;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
