/*
 * Queues entity inserts into futures and runs them through JDBC on the common fork-join pool.
 * fastInsert commits a one-entity future at once, while startMultiFastInsert returns an empty one
 * to fill with add before commit. Each commit calls callback, which inserts the entities, records
 * their count per second and completes the future.
 */
package com.renrora.fastmysql;

import com.renrora.fastmysql.api.*;
import com.renrora.fastmysql.api.config.impl.DefaultEntityDefinition;
import com.renrora.fastmysql.api.config.stat.QpsTaskInfo;
import com.renrora.fastmysql.api.unsafe.UnsafeAsyncResultFuture;

import javax.sql.DataSource;
import java.sql.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;

public class DefaultFastMysqlClient implements FastMysqlClient, FastMysqlClient.BatchRequestComplete {

    private final DataSource dataSource;

    /**
     * Shared counter that numbers every ResultFuture this client creates, starting from 1.
     */
    private final AtomicLong requestIds = new AtomicLong();

    /**
     * Counts of inserted entities keyed by epoch second, sorted so that old seconds can be cut off
     * with headMap.
     */
    private final ConcurrentSkipListMap<Long, QpsTaskInfo> qpsBySecond = new ConcurrentSkipListMap<>();

    public DefaultFastMysqlClient(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public AsyncResultFuture fastInsert(Object entity, AsyncCallback... asyncCallbacks) {
        AsyncResultFuture future = new ResultFuture().add(entity);
        Arrays.stream(asyncCallbacks).forEach(future::asyncCallback);
        return future.commit();
    }

    public AsyncResultFuture startMultiFastInsert() {
        return new ResultFuture();
    }

    /**
     * Inserts all entities of one future on a single connection. An exception from any entity
     * stops the loop and skips the count update, and the exception becomes the future's result.
     */
    public void callback(AsyncResultFuture asyncResult) {
        ResultFuture future = (ResultFuture) asyncResult;
        try (Connection connection = dataSource.getConnection()) {
            for (Object entity : future.entities) {
                // The definition is rebuilt by reflection for every entity, so one batch may mix
                // entity classes.
                DefaultEntityDefinition definition = new DefaultEntityDefinition(entity.getClass());
                Object[] values = definition.getColumnsValue(entity);
                // Builds one placeholder per value: columns id and user_name give INSERT INTO t
                // (id, user_name) VALUES (?, ?).
                PreparedStatement statement = connection.prepareStatement(String.format("INSERT INTO %s (%s) VALUES (%s)", definition.getTableName(),
                        String.join(", ", definition.getColumnsName()), String.join(", ", Collections.nCopies(values.length, "?"))));
                for (int i = 0; i < values.length; i++) {
                    statement.setObject(i + 1, values[i]);
                }
                statement.executeUpdate();
            }
            long second = System.currentTimeMillis() / 1000;
            qpsBySecond.computeIfAbsent(second, QpsTaskInfo::new).add(future.entities.size());
            // Drops seconds older than the last minute. At second 1000, keys below 940 are
            // removed, which leaves at most 61 entries.
            qpsBySecond.headMap(second - 60).clear();
            // Null means success. A failure completes the future with the exception as its value,
            // so the future never completes exceptionally.
            future.result.complete(null);
        } catch (Exception e) {
            future.result.complete(e);
        }
    }

    public List<QpsTaskInfo> recentlyQPS() {
        return new ArrayList<>(qpsBySecond.values());
    }

    private class ResultFuture implements UnsafeAsyncResultFuture {

        private final CompletableFuture<Throwable> result = new CompletableFuture<>();

        private final List<Object> entities = new ArrayList<>();

        private final long requestId = requestIds.incrementAndGet();

        public long requestId() {
            return requestId;
        }

        public boolean get() {
            // Blocks until the insert started by commit has run, and never returns if commit is
            // not called.
            return result.join() == null;
        }

        public boolean get(long timeout) {
            try {
                // A timeout or an interruption also gives false, so false does not always mean
                // that the insert failed.
                return result.get(timeout, TimeUnit.MILLISECONDS) == null;
            } catch (Exception e) {
                return false;
            }
        }

        public Throwable getCause() {
            return result.getNow(null);
        }

        public AsyncResultFuture asyncCallback(AsyncCallback asyncCallback) {
            // Runs at once on the calling thread if the result is already set, and otherwise on
            // the thread that sets it.
            result.thenAccept(e -> asyncCallback.callback(this, e == null, e));
            return this;
        }

        public AsyncResultFuture add(Object entity) {
            entities.add(entity);
            return this;
        }

        public AsyncResultFuture commit() {
            // Runs on the common fork-join pool. Each call schedules a separate insert of the
            // current entity list.
            CompletableFuture.runAsync(() -> callback(this));
            return this;
        }

        public boolean isSingle() {
            return entities.size() == 1;
        }

        public Object getOriginRequest() {
            return entities.get(0);
        }

        public List<Object> getOriginRequests() {
            return entities;
        }
    }
}
