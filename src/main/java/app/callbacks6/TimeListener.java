/*
 * Reports a start and a stop, each with a millisecond time.
 */
package app.callbacks6;

public interface TimeListener {

    void onStart(long timeMillis);

    void onStop(long timeMillis);
}
