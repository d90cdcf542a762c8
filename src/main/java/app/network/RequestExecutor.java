package app.network;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The request queue: the pool on which the network layer runs the requests that it sends in the
 * background. Sizes, keep-alive and queue come from the framework settings of its creator.
 */
public class RequestExecutor extends ThreadPoolExecutor {

    /**
     * The lock that its creator hands it along with the pool.
     */
    public ReentrantLock lock;

    public RequestExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
