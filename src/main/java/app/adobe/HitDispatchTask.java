/*
 * A runnable for the queue's executor that either sends the hit at the head of the store or ends a
 * dispatch round and starts the next one.
 */
package app.adobe;

import app.callback.CallbackDispatcher;

public final class HitDispatchTask implements Runnable {
    public final int             action;
    public final PersistentHitQueue hitQueue;

    public HitDispatchTask(final PersistentHitQueue queue, int type) {
        super();
        this.action = type;
        this.hitQueue = queue;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                PersistentHitQueue queue = this.hitQueue;
                // peek does not remove the hit, so it stays stored while it is being sent.
                DataEntity entity = queue.hitStore.peek();
                if (entity == null) {
                    // Clearing the flag when the store is empty lets a later addHit or opt-in
                    // start a new round.
                    queue.dispatching.set(false);
                    return;
                }
                CallbackDispatcher completionHandler = new CallbackDispatcher(24, queue, entity);
                queue.sender.sendWithCallback(entity, completionHandler);
                break;
            default:
                // Any action other than 0 ends the round and calls scheduleDispatch at once.
                queue = this.hitQueue;
                queue.dispatching.set(false);
                queue.scheduleDispatch();
                break;
        }
    }

}
