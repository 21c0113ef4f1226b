/*
 * Base for models built on BaseScope with the owner's LifecycleOwner, giving each subclass a
 * mutable map in which to collect request parameters.
 */
package com.albeza.rxhttp.base;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.BaseScope;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseModel extends BaseScope {
    protected Map<String, Object> params = new HashMap<>();

    public BaseModel(LifecycleOwner owner) {
        super(owner);
    }

}
