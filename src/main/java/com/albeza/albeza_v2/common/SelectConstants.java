package com.albeza.albeza_v2.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Selection constants.
 */
public final class SelectConstants {

    private SelectConstants() {
    }

    /**
     * Marks a String parameter that names a selection (public-data) type (ApiService,
     * ProfitPubDataPresenter).
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface SelectType {
    }
}
