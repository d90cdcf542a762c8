package app.concurrency;

import app.tasks.DataCaptureContextListener;

import java.util.concurrent.Semaphore;

/**
 * Holds a shared, fair {@link Semaphore} with a single permit.
 */
public abstract class SemaphoreHolder implements
        DataCaptureContextListener {

    /**
     * Fair, so blocked threads take the single permit in arrival order.
     */
    public static final Semaphore semaphore = new Semaphore(1, true);

}
