/*
 * Describes how an entity class maps to an INSERT. The table name comes from a non-empty @Table
 * value or else from the simple class name, and the columns come from the class's own declared
 * fields.
 */
package com.renrora.fastmysql.api.config.impl;

import com.renrora.fastmysql.api.config.*;
import com.renrora.fastmysql.api.config.annotation.*;

import java.util.Arrays;

public class DefaultEntityDefinition<T> implements EntityDefinition<T> {

    private final Class<T> type;

    private final ColumnDefinition[] columns;

    public DefaultEntityDefinition(Class<T> type) {
        this.type = type;
        // Keeps every declared field except those marked @Ignore and those marked @ID with
        // autoIncrement set. Inherited fields are not included because only getDeclaredFields is
        // read.
        columns = Arrays.stream(type.getDeclaredFields())
                .filter(field -> !field.isAnnotationPresent(Ignore.class)
                        && (field.getAnnotation(ID.class) == null || !field.getAnnotation(ID.class).autoIncrement()))
                .map(ColumnDefinition::new)
                .toArray(ColumnDefinition[]::new);
    }

    public Class<T> getType() {
        return type;
    }

    public String getTableName() {
        Table table = type.getAnnotation(Table.class);
        return table == null || table.value().isEmpty() ? type.getSimpleName() : table.value();
    }

    public String[] getColumnsName() {
        return Arrays.stream(columns).map(ColumnDefinition::getName).toArray(String[]::new);
    }

    public ColumnDefinition[] getColumns() {
        return columns;
    }

    public Object[] getColumnsValue(T t) {
        // Values come out in the same order as getColumnsName, and the INSERT's placeholders rely
        // on that order.
        return Arrays.stream(columns).map(column -> column.getValue(t)).toArray();
    }
}
