/*
 * Runs submitted tasks one at a time, in submission order, on AsyncExecutors.THREAD_POOL_EXECUTOR.
 * Each task is wrapped so that, when it ends, it starts the next queued one. Both methods lock
 * this instance, so the queue and active change together.
 */
package com.calberel.gallery;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final ArrayDeque tasks = new ArrayDeque();

    public final synchronized void scheduleNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            AsyncExecutors.THREAD_POOL_EXECUTOR.execute(runnable);
        }
    }

    @Override // java.util.concurrent.Executor
    public final synchronized void execute(Runnable runnable) {
        // The finally block moves the chain on even when a task throws. Submitting A then B while
        // A runs leaves B queued until A's wrapper polls it.
        this.tasks.offer(new Runnable() {
            final Runnable val$r;

            {
                this.val$r = runnable;
            }

            @Override // java.lang.Runnable
            public final void run() {
                try {
                    this.val$r.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // A non-null active means a chain is already running and will reach this task. When poll
        // returns null, active is cleared, and the next execute restarts the chain.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
