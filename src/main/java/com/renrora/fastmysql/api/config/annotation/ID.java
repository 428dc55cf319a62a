/*
 * A runtime annotation that marks a field as the identifier; autoIncrement is true unless it is
 * set.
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
public @interface ID {

    //是否自增
    boolean autoIncrement() default true;
}
