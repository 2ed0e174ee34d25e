/*
 * Row object of the cached event table; the fields match its columns, with id as the autoincrement
 * key and the booleans stored as integers.
 */
package com.talratra.guang.statistics.cache.repository;

/**
 * 一条缓存的统计事件（StatDaoImpl 按此字段顺序读写）。
 */
public class Stat {
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return "Stat{id=" + id + ", sessionId=" + sessionId + ", eventName=" + eventName + ", content=" + content
                + ", statCacheTime=" + statCacheTime + ", uploadEnable=" + uploadEnable + ", uploadSuccess=" + uploadSuccess + "}";
    }
}
