/*
 * A converter that ignores its argument and returns the literal text null.
 */
package com.renrora.fastmysql.api.config.impl.typeconvert;

import com.renrora.fastmysql.api.config.TypeCovert;

public class NullCovert implements TypeCovert {

    @Override
    public String java2DMLSQLString(Object obj) {
        return "null";
    }
}
