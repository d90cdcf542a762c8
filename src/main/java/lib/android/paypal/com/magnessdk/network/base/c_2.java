package lib.android.paypal.com.magnessdk.network.base;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import http.transport.ExecutorHolder;

/**
 * This class handles the execution of runnable jobs.
 */
public abstract class c_2 implements Runnable {

    public c_2() {}

    /**
     * Executes this runnable on the shared thread pool, creating the pool on first use.
     */
    public final void a() {
        ExecutorHolder holder;
        // Held across the check and the creation so that concurrent first calls share one pool.
        synchronized (ExecutorHolder.lock) {
            if (ExecutorHolder.instance == null) {
                ExecutorHolder created = new ExecutorHolder();
                try {
                    // Ten fixed threads and 256 queue slots. Once both are full, DiscardPolicy
                    // drops the job silently, so run() may never be called.
                    created.executor = new ThreadPoolExecutor(10, 10, 60000L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(256),
                            new ThreadPoolExecutor.DiscardPolicy());
                } catch (Exception e) {}
                ExecutorHolder.instance = created;
            }
            holder = ExecutorHolder.instance;
        }
        holder.executor.execute(this);
    }

    public c_2(int i) {}
}
