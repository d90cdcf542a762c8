// Stand-in for the capture SDK's native future (its native engine is served by no registry):
// a task that completes once; then runs its continuation at once if it has already completed.
package com.belritra.datacapture.core.internal.sdk.common.async;

import java.util.ArrayList;
import java.util.List;

public final class NativeWrappedFuture {
    private final List<Runnable> continuations = new ArrayList<>();
    private boolean completed;

    public void complete() {
        List<Runnable> toRun;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            toRun = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable continuation : toRun) {
            continuation.run();
        }
    }

    public void then(Runnable continuation) {
        synchronized (this) {
            if (!completed) {
                continuations.add(continuation);
                return;
            }
        }
        continuation.run();
    }

    public static NativeWrappedFuture completed() {
        NativeWrappedFuture future = new NativeWrappedFuture();
        future.complete();
        return future;
    }
}
