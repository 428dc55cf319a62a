/*
 * Runs the client against a local MariaDB database and checks a single insert, a batch before and
 * after commit, a failing insert and the per-second counts.
 */
package com.renrora.fastmysql;

import com.renrora.fastmysql.api.AsyncResultFuture;
import com.renrora.fastmysql.api.config.annotation.*;
import com.renrora.fastmysql.api.unsafe.UnsafeAsyncResultFuture;
import org.junit.Test;
import org.mariadb.jdbc.MariaDbDataSource;

import java.util.concurrent.CompletableFuture;

import static org.junit.Assert.*;

public class DefaultFastMysqlClientTest {

    @Table("fast_user")
    static class User {
        @ID int id = 7;
        @Column("user_name") String name;
        @Ignore int age;
    }

    @Test(timeout = 9000)
    public void insertsEntities() throws Exception {
        MariaDbDataSource dataSource = new MariaDbDataSource("jdbc:mariadb://localhost/test?user=root");
        dataSource.getConnection().createStatement().execute("CREATE OR REPLACE TABLE fast_user (id INT AUTO_INCREMENT KEY, user_name TEXT)");
        FastMysqlClient client = new DefaultFastMysqlClient(dataSource);
        CompletableFuture<Object> called = new CompletableFuture<>();
        client.fastInsert(new User(), (future, result, e) -> called.complete(result ? ((UnsafeAsyncResultFuture) future).getOriginRequest() : e));
        assertTrue(called.get() instanceof User);
        AsyncResultFuture batch = client.startMultiFastInsert().add(new User()).add(new User());
        // The batch is not committed yet, so the wait times out and get returns false.
        assertFalse(batch.get(300));
        assertTrue(batch.commit().get(5000));
        // A plain Object has no declared fields, so it maps to an empty column list for table
        // Object, and the test expects this insert to fail.
        AsyncResultFuture failed = client.fastInsert(new Object());
        assertTrue(!failed.get() && failed.getCause() != null);
        // One single insert plus a batch of two makes 3. The failed insert throws before the count
        // update, so it adds nothing.
        assertEquals(3, client.recentlyQPS().stream().mapToInt(qps -> qps.getQps()).sum());
    }
}
