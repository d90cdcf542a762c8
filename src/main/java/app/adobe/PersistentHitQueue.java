/*
 * Stores hits in a DataQueue and sends them one at a time through a HitSender on a single
 * background thread. The dispatching flag allows only one HitDispatchTask chain at a time. The
 * enabled flag, set by the privacy handler, holds sending off entirely.
 */
package app.adobe;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PersistentHitQueue extends PrivacyStatusHandler {
    public final DataQueue hitStore;
    // while set, no dispatch is scheduled
    public final AtomicBoolean enabled;
    public final AtomicBoolean dispatching;
    public final HitSender sender;

    public final ScheduledExecutorService executor;


    public PersistentHitQueue(DataQueue hitStore, HitSender sender) {
        super();
        // It starts true, so no hit is sent until an opt-in privacy status clears it.
        this.enabled = new AtomicBoolean(true);
        this.dispatching = new AtomicBoolean(false);
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        if (hitStore == null) {
            throw new IllegalArgumentException("Null value is not allowed in PersistentHitQueue Constructor.");
        } else {
            this.hitStore = hitStore;
            this.sender = sender;
            this.executor = executor;
        }
    }

    @Override
    public boolean addHit(final DataEntity entity) {
        boolean result = this.hitStore.add(entity);
        // Scheduling runs even when the store rejected the entity.
        this.scheduleDispatch();
        return result;
    }

    public void scheduleDispatch() {
        if (this.enabled.get()) {
            return;
        }
        // compareAndSet lets only one caller start a round, and the flag stays set until
        // HitDispatchTask finds the store empty or ends the round.
        if (!this.dispatching.compareAndSet(false, true)) {
            return;
        }
        HitDispatchTask task = new HitDispatchTask(this, 0);
        this.executor.execute(task);
    }

}
