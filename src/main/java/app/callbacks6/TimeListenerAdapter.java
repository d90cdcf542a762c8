/*
 * Leaves onStop empty, so subclasses need to implement only onStart.
 */
package app.callbacks6;

public abstract class TimeListenerAdapter implements TimeListener {

    @Override
    public void onStop(long timeMillis) {

    }
}
