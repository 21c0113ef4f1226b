package com.albeza.rxhttp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.rxhttp.SuperApplication;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    /** The value of the map's first entry, or null for an empty map. */
    public static <V> V getFirstValue(Map<String, V> map) {
        if (map == null) return null;
        Iterator<V> values = map.values().iterator();
        return values.hasNext() ? values.next() : null;
    }

    /** The application context. */
    public static Context getContext() {
        return SuperApplication.getContext();
    }

    /** The sum of the numbers in values; an empty value counts as 0. */
    public static double sum(String[] values) {
        double sum = 0;
        for (String value : values) {
            sum += TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        }
        return sum;
    }

    /** The largest of the numbers in values (0 when there are none); an empty value counts as 0. */
    public static double getMaxValue(String[] values) {
        double max = 0;
        for (int i = 0; i < values.length; i++) {
            double value = TextUtils.isEmpty(values[i]) ? 0 : Double.parseDouble(values[i]);
            if (i == 0 || value > max) max = value;
        }
        return max;
    }
}
