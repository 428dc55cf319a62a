/*
 * Receives the future together with its boolean result and any Throwable.
 */
package com.renrora.fastmysql.api;

public interface AsyncCallback {

    void callback(AsyncResultFuture asyncResult, boolean result, Throwable e);

}
