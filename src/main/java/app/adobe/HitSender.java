package app.adobe;

import app.callback.CallbackDispatcher;

/**
 * Transport for queued hits; the queue uses the callback form for dispatch.
 */
public interface HitSender {

    /**
     * Sends the hit.
     *
     * @param hit hit to send
     * @return the result code for the hit
     **/
    public int send(final DataEntity hit);

    /**
     * Seconds to wait before a hit that could not be sent is tried again.
     *
     * @param hit hit that is retried
     * @return the delay in seconds
     **/
    public int getFlushType(final DataEntity hit);

    /**
     * Sends the hit and passes the result to a {@link CallbackDispatcher}.
     *
     * @param hit  hit to send
     * @param completionHandler callback for the processed hit
     **/
    public void sendWithCallback(final DataEntity hit, final CallbackDispatcher completionHandler);
}
