/*
 * Gson adapter for Boolean that writes values as they are but reads leniently: null reads as
 * false, JSON booleans as themselves, numeric text by whether it is non-zero, and any other text
 * by whether it equals "true" ignoring case.
 */
package com.albeza.rxhttp.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * null 读作 false; 字符串 "true" 或 "1" 为 true, 数字非 0 为 true。
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return false;
        }
        if (in.peek() == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        String text = in.nextString().trim();
        // Text made of digits and dots, with an optional leading minus, counts as a number: "0.0"
        // gives false, "2" and "-1" give true.
        if (text.matches("-?[0-9.]+")) {
            return Double.parseDouble(text) != 0;
        }
        // Anything else, such as "yes", reads as false.
        return "true".equalsIgnoreCase(text);
    }
}
