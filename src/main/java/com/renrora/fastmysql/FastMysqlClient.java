/*
 * The client interface: single inserts and multi-insert batches each return an AsyncResultFuture,
 * and recentlyQPS returns a list of QpsTaskInfo entries.
 */
package com.renrora.fastmysql;

import com.renrora.fastmysql.api.AsyncCallback;
import com.renrora.fastmysql.api.AsyncResultFuture;
import com.renrora.fastmysql.api.config.stat.QpsTaskInfo;

import java.util.List;

public interface FastMysqlClient {

    interface BatchRequestComplete {
        void callback(AsyncResultFuture asyncResult);
    }

    /**
     * The callbacks are varargs, so a caller may pass none.
     */
    AsyncResultFuture fastInsert(Object entity, AsyncCallback... asyncCallbacks);

    AsyncResultFuture startMultiFastInsert();

    List<QpsTaskInfo>  recentlyQPS();

}
