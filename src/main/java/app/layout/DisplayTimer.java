/*
 * Measures display time in milliseconds: accumulated holds finished spans and resumedAt marks the
 * start of the running span. DisplayTimerObserver updates both fields on lifecycle pause and
 * resume.
 */
package app.layout;

import androidx.lifecycle.LifecycleOwner;

public final class DisplayTimer {
    public long resumedAt = 0L;
    public long accumulated = 0L;

    public DisplayTimer(LifecycleOwner owner, long elapsedTime) {
        // Only a positive starting time is kept; zero or a negative value starts the count at 0.
        if (elapsedTime > 0L) {
            this.accumulated = elapsedTime;
        }

        owner.getLifecycle().addObserver(new DisplayTimerObserver(this));
    }

    public final long getElapsedTime() {
        long elapsedTime = this.accumulated;
        // A resumedAt of 0 means the timer is not running. Otherwise the live span is added: for
        // example, accumulated 5000 with a resume 2000 ms ago returns 7000.
        if (this.resumedAt > 0L) {
            elapsedTime += System.currentTimeMillis() - this.resumedAt;
        }

        return elapsedTime;
    }

    /** Creates a timer that is not bound to a lifecycle. */
    public DisplayTimer() {}
}
