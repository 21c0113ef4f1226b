/*
 * Gson adapter for Long that writes values as they are but reads leniently: null and blank strings
 * read as 0, true and false as 1 and 0, and numbers or numeric strings are parsed as decimals and
 * cut to a long.
 */
package com.albeza.rxhttp.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * null 和 "" 读作 0, 字符串中的数字照读(带小数的取整数部分)。
 */
public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0L;
        }
        // JSON numbers also arrive through nextString, so numbers and numeric strings share one
        // path.
        String text = in.peek() == JsonToken.BOOLEAN ? (in.nextBoolean() ? "1" : "0") : in.nextString().trim();
        if (text.isEmpty()) {
            return 0L;
        }
        // The fraction is dropped toward zero: "7.8" gives 7 and "-7.8" gives -7; a value too big
        // for long keeps only its low 64 bits, as BigDecimal.longValue does.
        return new BigDecimal(text).longValue();
    }
}
