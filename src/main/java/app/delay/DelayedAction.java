/*
 * A Kotlin zero-argument function that blocks the calling thread for timeMs milliseconds, then
 * invokes the DeeplinkInvoker and returns Unit.
 */
package app.delay;

import com.nornenix.flagship.android.app.modernization.DeeplinkInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final long    timeMs;
    public final DeeplinkInvoker action;

    public DelayedAction(long timeMs, DeeplinkInvoker action) {
        super();
        this.timeMs = timeMs;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        try {
            // An interrupt or a negative timeMs makes sleep throw before the action runs, and that
            // throwable is rethrown unwrapped.
            Thread.sleep(this.timeMs);
            this.action.invoke();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
