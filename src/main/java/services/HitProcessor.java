package services;

import app.adobe.DataEntity;
import processing.HitProcessingResult;

/**
 * Sends the hits that a persistent queue holds, one at a time.
 */
public interface HitProcessor {

    /** Seconds to wait before a hit that could not be sent is tried again. */
    int retryInterval(DataEntity entity);

    /** Sends one hit and reports through result whether it is finished. */
    void processHit(DataEntity entity, HitProcessingResult result);
}
