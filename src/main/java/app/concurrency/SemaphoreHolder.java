package app.concurrency;

import android.os.Handler;
import android.os.Looper;

import app.tasks.DataCaptureContextListener;

import com.belritra.datacapture.core.source.TorchState;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds a shared, fair {@link Semaphore} with a single permit.
 */
public abstract class SemaphoreHolder implements
        DataCaptureContextListener {

    /**
     * Fair, so blocked threads take the single permit in arrival order.
     */
    public static final Semaphore semaphore = new Semaphore(1, true);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs the work later on the main thread. */
    public void post(Runnable work) {
        mainHandler.post(work);
    }

    /** Runs the step that ends an operation, then gives its permit back to the semaphore. */
    public void dispatch(Function0<Unit> onDone, Semaphore permits) {
        try {
            onDone.invoke();
        } finally {
            permits.release();
        }
    }

    /** Sets the camera's torch, then runs whenDone (the camera is the subclass's). */
    public abstract void setTorchState(TorchState state, Function0<Unit> whenDone);

    /** Asks the subclass's camera for a yes/no answer: onResult gets it, onFailure runs if none comes. */
    public abstract void sendBooleanMessage(Function1<? super Boolean, Unit> onResult, Function0<Unit> onFailure);

    /** Readies the subclass's camera for the next scan. */
    public abstract void prepare();
}
