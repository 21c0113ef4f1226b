/*
 * Gson adapter for String that writes values as they are but reads leniently: null reads as an
 * empty string, and booleans and numbers read as their text.
 */
package com.albeza.rxhttp.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * null 读作 "", 数字和布尔值读作其文字。
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        if (in.peek() == JsonToken.BOOLEAN) {
            // JSON true and false become "true" and "false".
            return String.valueOf(in.nextBoolean());
        }
        // Strings come back untrimmed, and decimal numbers keep their JSON text, so 1.50 reads as
        // "1.50".
        return in.nextString();
    }
}
