/*
 * Scales a money string into 亿 (10^8) or 万 (10^4) units, or leaves it as is, and returns either a
 * map with separate quantity and unit entries or a single string.
 */
package com.albeza.albeza_v2.util;

import java.util.HashMap;
import java.util.Map;

public class MoneyFormatter {
    public static final String QUANTITY_KEY = "quantity";
    public static final String UNIT_KEY = "unit";

    public static Map<String, String> toMoneyMap(String money) {
        float totalMoney = MoneyUtils.parseFloat(money);
        Map<String, String> moneyMap = new HashMap<String, String>();
        // Thresholds are inclusive: 50000 gives quantity "5.0" with 万, because the quantity is the
        // float's default string with no fixed number of decimals.
        if (totalMoney >= 100000000) {
            moneyMap.put(QUANTITY_KEY, (totalMoney / 100000000) + "");
            moneyMap.put(UNIT_KEY, "亿");
        } else if (totalMoney >= 10000) {
            moneyMap.put(QUANTITY_KEY, (totalMoney / 10000) + "");
            moneyMap.put(UNIT_KEY, "万");
        } else {
            moneyMap.put(QUANTITY_KEY, totalMoney + "");
            moneyMap.put(UNIT_KEY, "元");
        }
        return moneyMap;
    }

    public static String formatMoney(String money) {
        float totalMoney = MoneyUtils.parseFloat(money);
        if (totalMoney >= 100000000) {
            return (totalMoney / 100000000) + "亿";
        } else if (totalMoney >= 10000) {
            return (totalMoney / 10000) + "万";
        } else {
            // Below 10000 no unit is appended, whereas toMoneyMap reports 元.
            return totalMoney + "";
        }
    }
}
