/*
 * Reporting event for a dismissal from outside, carrying only the display time passed up to
 * DisplayTimedEvent.
 */
package app.event;

import app.basket.ComposeHelpers;

public final class DismissFromOutside extends DisplayTimedEvent {
    public DismissFromOutside(long displayTime) {
        super(displayTime);
    }

    @Override
    public String toString() {
        StringBuilder content = new StringBuilder("ReportingEvent.DismissFromOutside{displayTime=");
        return ComposeHelpers.appendLongChar(content, this.displayTime, '}');
    }
}
