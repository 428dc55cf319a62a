/*
 * Holds the number of entities inserted during one epoch second. add and getQps are synchronized
 * so that pool threads can update the same entry.
 */
package com.renrora.fastmysql.api.config.stat;

public class QpsTaskInfo {

    private final long second;

    private int qps;

    public QpsTaskInfo(long second) {
        this.second = second;
    }

    public long getSecond() {
        return second;
    }

    public synchronized int getQps() {
        return qps;
    }

    public synchronized void add(int count) {
        qps += count;
    }
}
