/*
 * Gson adapter for BigDecimal that writes values as they are but reads leniently: null and blank
 * strings read as zero, true and false as 1 and 0, and numbers or numeric strings through new
 * BigDecimal.
 */
package com.albeza.rxhttp.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * null 和 "" 读作 0, 字符串中的数字照读。
 */
public class BigDecimalTypeAdapter extends TypeAdapter<BigDecimal> {

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return BigDecimal.ZERO;
        }
        // JSON numbers also arrive through nextString, as their text; the text is trimmed, so "
        // 12.50 " reads as 12.50.
        String text = in.peek() == JsonToken.BOOLEAN ? (in.nextBoolean() ? "1" : "0") : in.nextString().trim();
        if (text.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(text);
    }
}
