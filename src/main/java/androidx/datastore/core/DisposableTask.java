/*
 * Undoes one registration when disposed, with kind choosing how to read the two untyped fields:
 * kind 0 passes target as a String and thread as a Function1 to MulticastFileObserver.Companion.a,
 * while any other kind removes thread as a Runnable from target's HandlerContext handler.
 */
package androidx.datastore.core;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposableTask implements DisposableHandle {
    public final int kind;
    public final Object target;
    public final Object thread;

    public DisposableTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.thread = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                MulticastFileObserver.Companion.a((String) this.target, (Function1) this.thread);
                break;
            default:
                ((HandlerContext) this.target).handler.removeCallbacks((Runnable) this.thread);
                break;
        }
    }
}
