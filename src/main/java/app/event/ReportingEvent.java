/*
 * Empty abstract root type that every event class in this package extends.
 */
package app.event;

public abstract class ReportingEvent {
}
