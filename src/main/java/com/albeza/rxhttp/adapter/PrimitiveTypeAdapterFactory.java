/*
 * Gson factory that returns a new custom adapter for String, for the boxed Boolean, Double, Long
 * and Integer types, and for BigDecimal. For any other type it returns null, so Gson moves on to
 * its other factories.
 */
package com.albeza.rxhttp.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;

/**
 * 按类型返回自定义的TypeAdapter，其余类型交给Gson默认处理
 */
public class PrimitiveTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Raw classes are compared with ==, so a field declared int has raw type int.class and
        // gets Gson's default adapter, as does any subclass of a listed type.
        if (rawType == String.class)
            return (TypeAdapter<T>) new StringTypeAdapter();
        else if (rawType == Boolean.class)
            return (TypeAdapter<T>) new BooleanTypeAdapter();
        else if (rawType == Double.class)
            return (TypeAdapter<T>) new DoubleTypeAdapter();
        else if (rawType == Long.class)
            return (TypeAdapter<T>) new LongTypeAdapter();
        else if (rawType == Integer.class)
            return (TypeAdapter<T>) new IntegerTypeAdapter();
        else if (rawType == BigDecimal.class)
            return (TypeAdapter<T>) new BigDecimalTypeAdapter();
        return null;
    }
}
