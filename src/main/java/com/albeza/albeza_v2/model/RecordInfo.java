/*
 * Wraps one save time, fixed at construction as a final long; nothing checks its unit or range.
 */
package com.albeza.albeza_v2.model;

/**
 * 一条带保存时间的记录, RecordInfoComparator 按保存时间倒序排列
 */
public class RecordInfo {
    private final long saveTime;

    public RecordInfo(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getSaveTime() {
        return saveTime;
    }
}
