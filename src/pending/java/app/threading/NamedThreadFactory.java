/*
 * Creates unstarted threads that all share one fixed name and the daemon flag given at
 * construction.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final boolean daemon;

    public final String name;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = this.name;

        Thread thread = new Thread(runnable, name);

        // The flag is set before the thread is started, as setDaemon requires; a daemon thread
        // does not keep the JVM alive.
        thread.setDaemon(this.daemon);

        return thread;
    }
}
