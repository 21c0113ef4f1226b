package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额的格式化与换算。金额可为 String、BigDecimal 或数字; 空值按 0 计, 千分位逗号先去掉。
 */
public class MoneyUtils {

    private static BigDecimal toBigDecimal(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        String text = value == null ? "" : value.toString().replace(",", "").trim();
        if (TextUtils.isEmpty(text)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** 保留两位小数, 例如 "1234.5" -> "1234.50" */
    public static String formatAmount(Object amount) {
        return toBigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(Object amount) {
        return formatAmount(amount);
    }

    public static String format(Object amount) {
        return formatAmount(amount);
    }

    public static String formatDecimal(Object amount) {
        return formatAmount(amount);
    }

    public static String toTwoDecimal(Object amount) {
        return formatAmount(amount);
    }

    public static String keepTwoDecimals(Object amount) {
        return formatAmount(amount);
    }

    public static String formatDouble(Object amount) {
        return formatAmount(amount);
    }

    /** 已按万折算的金额保留两位小数 */
    public static String formatTenThousand(Object amount) {
        return formatAmount(amount);
    }

    public static String bigDecimalToString(BigDecimal amount) {
        return formatAmount(amount);
    }

    public static String formatMoneyText(Object amount) {
        return formatAmount(amount);
    }

    /** 去掉千分位后的数字文本, 空值为 "0" */
    public static String toNumberString(Object amount) {
        return toBigDecimal(amount).toPlainString();
    }

    public static String removeSeparators(Object amount) {
        return toNumberString(amount);
    }

    public static String cleanAmount(Object amount) {
        return toNumberString(amount);
    }

    public static String normalizeAmount(Object amount) {
        return toNumberString(amount);
    }

    public static String toDecimalString(Object amount) {
        return toNumberString(amount);
    }

    public static String toAmountString(Object amount) {
        return toNumberString(amount);
    }

    public static String fromDouble(Object amount) {
        return toNumberString(amount);
    }

    public static String toAmount(Object amount) {
        return toNumberString(amount);
    }

    public static String parseAmountText(Object amount) {
        return toNumberString(amount);
    }

    public static double toDouble(Object amount) {
        return toBigDecimal(amount).doubleValue();
    }

    public static float parseAmount(Object amount) {
        return toBigDecimal(amount).floatValue();
    }

    public static float toFloat(Object amount) {
        return parseAmount(amount);
    }

    public static float parseFloat(String amount) {
        return parseAmount(amount);
    }

    /** 笔数, 取整数部分 */
    public static String formatCount(Object count) {
        return toBigDecimal(count).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    public static int parseCount(Object count) {
        return toBigDecimal(count).intValue();
    }

    /**
     * 金额乘以百分比, 例如 multiply("200", "50") = 100.0
     */
    public static double multiply(String amount, String percent) {
        return toBigDecimal(amount).multiply(toBigDecimal(percent))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static int compare(BigDecimal first, BigDecimal second) {
        return first.compareTo(second);
    }

    /** 整数部分加千分位, 例如 "1234567.80" -> "1,234,567.80" */
    public static String addSeparator(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        String sign = amount.startsWith("-") ? "-" : "";
        String digits = sign.isEmpty() ? amount : amount.substring(1);
        int dot = digits.indexOf('.');
        String integer = dot < 0 ? digits : digits.substring(0, dot);
        String decimal = dot < 0 ? "" : digits.substring(dot);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(integer.charAt(i));
        }
        return sign + sb + decimal;
    }

    public static String addThousandsSeparator(String amount) {
        return addSeparator(amount);
    }

    public static String addThousandSeparator(String amount) {
        return addSeparator(amount);
    }

    /** 各日分润中的最大金额(取整) */
    public static int getMaxProfitAmount(Object[] items) {
        return (int) getMaxAmount(items);
    }

    /** 各日交易中的最大金额 */
    public static float getMaxTransAmount(Object[] items) {
        return getMaxAmount(items);
    }

    // The items are gRPC messages whose public field "amount" holds the amount text.
    private static float getMaxAmount(Object[] items) {
        float max = 0;
        if (items == null) {
            return max;
        }
        for (Object item : items) {
            try {
                Field field = item.getClass().getField("amount");
                max = Math.max(max, parseAmount(field.get(item)));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return max;
    }
}
