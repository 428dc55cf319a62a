/*
 * Wraps one reflected field as a table column. The name comes from a non-empty @Column value or
 * else from the field name, and the value is read directly from the field, which is made
 * accessible at construction.
 */
package com.renrora.fastmysql.api.config;

import com.renrora.fastmysql.api.config.annotation.Column;

import java.lang.reflect.Field;

public class ColumnDefinition {

    private final Field field;

    public ColumnDefinition(Field field) {
        this.field = field;
        field.setAccessible(true);
    }

    public String getName() {
        Column column = field.getAnnotation(Column.class);
        return column == null || column.value().isEmpty() ? field.getName() : column.value();
    }

    public Object getValue(Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
