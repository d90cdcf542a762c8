/*
 * Turns a privacy status into queue behaviour: opt-in starts sending, opt-out stops it and empties
 * the store, and any other status only stops it, keeping stored hits.
 */
package app.adobe;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

public abstract class PrivacyStatusHandler {

    public abstract boolean addHit(final DataEntity entity);
    /**
     * Every branch casts this to PersistentHitQueue, so any other subclass fails here with
     * ClassCastException.
     */
    public final void handlePrivacyStatus(MobilePrivacyStatus status){
        switch (status) {
            case OPT_IN:
            {
                // start dispatching
                PersistentHitQueue queue = (PersistentHitQueue) this;
                queue.enabled.set(false);
                queue.scheduleDispatch();
                break;
            }
            case OPT_OUT:
            {
                // disable and discard everything
                PersistentHitQueue queue = (PersistentHitQueue) this;
                queue.enabled.set(true);
                queue.hitStore.clear();
                break;
            }
            default:
                ((PersistentHitQueue) this).enabled.set(true);
                break;
        }
    }
}
