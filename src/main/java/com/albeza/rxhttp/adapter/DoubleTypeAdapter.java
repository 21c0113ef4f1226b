/*
 * Gson adapter for Double that writes values as they are but reads leniently: null and blank
 * strings read as 0, true and false as 1 and 0, and numbers or numeric strings through
 * Double.parseDouble.
 */
package com.albeza.rxhttp.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * null 和 "" 读作 0, 字符串中的数字照读。
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0d;
        }
        // JSON numbers also arrive through nextString, as their text; trimming lets " 2.5 " read
        // as 2.5.
        String text = in.peek() == JsonToken.BOOLEAN ? (in.nextBoolean() ? "1" : "0") : in.nextString().trim();
        if (text.isEmpty()) {
            return 0d;
        }
        // parseDouble also takes exponent forms, so "1e3" reads as 1000.0.
        return Double.parseDouble(text);
    }
}
