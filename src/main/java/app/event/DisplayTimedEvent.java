/*
 * Base reporting event for subclasses that record a display time as a long.
 */
package app.event;

public abstract class DisplayTimedEvent extends ReportingEvent {
    public final long displayTime;

    public DisplayTimedEvent(long displayTime) {
        this.displayTime = displayTime;
    }
}
