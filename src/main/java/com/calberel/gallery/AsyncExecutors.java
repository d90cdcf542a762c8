/*
 * Builds two shared executors in a static initializer. Both draw threads from one kind-0
 * NamedThreadFactory, so their thread names share one numbering sequence.
 */
package com.calberel.gallery;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncExecutors {
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    public static final ExecutorService FIXED_THREAD_POOL;

    static {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(0);
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(10);
        // Five threads run before tasks queue. Once ten are waiting, more threads start, up to
        // 128. With all 128 busy and ten queued, a new task pushes out the oldest queued one.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, linkedBlockingQueue, namedThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
        new SerialExecutor();
        FIXED_THREAD_POOL = Executors.newFixedThreadPool(2, namedThreadFactory);
        new ResultHandler(0);
    }
}
