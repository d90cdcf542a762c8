/*
 * Holds a shared thread pool executor with a static instance slot and lock.
 */
package http.transport;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorHolder {
    public static final Object lock = new Object();
    public ThreadPoolExecutor executor;
    public static ExecutorHolder instance = null;
}
