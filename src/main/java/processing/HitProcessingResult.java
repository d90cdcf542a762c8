package processing;

/**
 * Told once whether a queued hit is finished: true removes it from its queue (sent, or dropped
 * for good), false keeps it at the head to be retried later.
 */
public interface HitProcessingResult {
    void complete(boolean finished);
}
