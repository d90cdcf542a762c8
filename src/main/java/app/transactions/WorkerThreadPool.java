/*
 * ThreadPoolExecutor subclass that adds no behavior: the constructor passes its pool sizes,
 * keep-alive, queue and thread factory straight to the superclass. TransactionManager submits
 * transactions to it.
 */
package app.transactions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool on which transactions are submitted.
 */
public final class WorkerThreadPool extends ThreadPoolExecutor {

    public WorkerThreadPool(int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory factory) {
        super(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                factory);
    }
}
