/*
 * Runtime annotation for a type, naming the presenter classes it needs. With no value given, the
 * list is empty.
 */
package com.albeza.rxhttp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示ui中的presenter
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RequiresPresenter {
    Class<?>[] presenter() default {};
}
