/*
 * Turns each logging call into one b_2 event added to the Queue passed in, which stays shared with
 * whoever supplied it; the logger name is read once from config.a at construction.
 */
package log.queue;

import ah.c_2;

import java.util.Queue;

import log.queue.b_2;

public final class QueueLogger implements yg.a {
    public final c_2 config;
    public final String name;
    public final Queue queue;

    public QueueLogger(c_2 config, Queue queue) {
        this.config = config;
        this.name = config.a;
        this.queue = queue;
    }

    /**
     * Returns true unconditionally, so a caller that checks this first always goes on to log.
     */
    @Override
    public final boolean a() {
        return true;
    }

    /**
     * b, c, d and e all discard their message and throwable; each call leaves exactly one queued
     * event.
     */
    @Override
    public final void b(String message, Throwable throwable) {
        enqueue();
    }

    @Override
    public final void c(String message) {
        enqueue();
    }

    @Override
    public final void d(String message) {
        enqueue();
    }

    @Override
    public final void e(String message) {
        enqueue();
    }

    // Only the logger is recorded; the timestamp and thread name are read but not kept.
    public final void enqueue() {
        b_2 event = new b_2();
        System.currentTimeMillis();
        event.a = this.config;
        Thread.currentThread().getName();
        // Queue.add throws IllegalStateException when a capacity-limited queue is full, and that
        // exception reaches the logging caller.
        this.queue.add(event);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
