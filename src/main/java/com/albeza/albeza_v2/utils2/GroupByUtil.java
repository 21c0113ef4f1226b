/*
 * Splits a collection into lists keyed by a caller-supplied extractor. Keys keep first-seen order,
 * and items keep input order within each list.
 */
package com.albeza.albeza_v2.utils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 功能描述: 按某个属性进行分组
 **/
public final class GroupByUtil {

    // 定义一个接口，用于获取分组依据
    public interface KeyExtractor<K, V> {
        K extractKey(V value);
    }

    public static <K, V> LinkedHashMap<K, List<V>> groupBy(Collection<V> items, KeyExtractor<K, V> keyExtractor) {
        LinkedHashMap<K, List<V>> groupedItems = new LinkedHashMap<>();
        for (V item : items) {
            K key = keyExtractor.extractKey(item);
            // Example: ["ab", "b", "ac"] keyed by first letter gives {a=[ab, ac], b=[b]}. An empty
            // input returns an empty map, and a null key forms its own group.
            if (groupedItems.containsKey(key)) {
                groupedItems.get(key).add(item);
            } else {
                List<V> groupedList = new ArrayList<>();
                groupedList.add(item);
                groupedItems.put(key, groupedList);
            }
        }
        return groupedItems;
    }

    public static <K, V> LinkedHashMap<K, List<V>> groupByList(List<V> items, KeyExtractor<K, V> keyExtractor) {
        return groupBy(items, keyExtractor);
    }
}
