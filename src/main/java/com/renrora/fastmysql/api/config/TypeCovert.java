/*
 * A single conversion point from any Java value to SQL statement text.
 */
package com.renrora.fastmysql.api.config;

public interface TypeCovert {

    /**
     * java类型转数据库中的类型
     */
    String java2DMLSQLString(Object object);

}
