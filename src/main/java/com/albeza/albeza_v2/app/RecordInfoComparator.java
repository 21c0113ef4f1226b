/*
 * Orders RecordInfo items newest first by save time.
 */
package com.albeza.albeza_v2.app;

import com.albeza.albeza_v2.model.RecordInfo;

import java.util.Comparator;

/**
 * 按保存时间倒序
 */
public class RecordInfoComparator implements Comparator<RecordInfo> {

    @Override
    public int compare(RecordInfo obj1, RecordInfo obj2) {
        // Save times 5 and 9 compare as -5 against -9, so 9 sorts first.
        return Double.compare(-obj1.getSaveTime(),-obj2.getSaveTime());
    }
}
