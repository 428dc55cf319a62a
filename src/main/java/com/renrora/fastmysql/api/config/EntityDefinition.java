/*
 * Maps an entity type to a table name and columns, and extracts column values from an instance.
 */
package com.renrora.fastmysql.api.config;

public interface EntityDefinition<T> {

    Class<T> getType();

    String getTableName();

    String[] getColumnsName();

    ColumnDefinition[] getColumns();

    Object[] getColumnsValue(T t);
}
