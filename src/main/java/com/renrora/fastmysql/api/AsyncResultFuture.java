/*
 * A handle for an asynchronous request that can be waited on, given callbacks, and filled with
 * entities before commit.
 */
package com.renrora.fastmysql.api;

public interface AsyncResultFuture {

    long requestId();

    boolean get();

    boolean get(long timeout);

    Throwable getCause();

    AsyncResultFuture asyncCallback(AsyncCallback asyncCallback);

    AsyncResultFuture add(Object entity);

    AsyncResultFuture commit();

}
