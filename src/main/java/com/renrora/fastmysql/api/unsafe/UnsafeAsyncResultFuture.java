/*
 * Adds to the future a single-or-batch flag and access to the request objects it holds.
 */
package com.renrora.fastmysql.api.unsafe;

import com.renrora.fastmysql.api.AsyncResultFuture;

import java.util.List;

public interface UnsafeAsyncResultFuture extends AsyncResultFuture {

    boolean isSingle();

    Object getOriginRequest();

    List<Object> getOriginRequests();

}
