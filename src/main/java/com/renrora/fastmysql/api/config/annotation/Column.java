/*
 * A field annotation kept at runtime that carries a column name, length and decimal length.
 */
package com.renrora.fastmysql.api.config.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String value() default "";

    /**
     * The default length is -1, while decimalLength defaults to 2.
     */
    int length() default -1;

    int decimalLength() default 2;

}
