/*
 * Reporting event for a dismissal through a button. It holds the button id, its description and a
 * cancel flag, plus the display time kept by DisplayTimedEvent.
 */
package app.event;

import app.basket.ComposeHelpers;

public final class DismissFromButton extends DisplayTimedEvent {
    public final String buttonId;
    public final String buttonDescription;
    public final boolean cancel;

    public DismissFromButton(String buttonId, String buttonDescription, boolean cancel, long displayTime) {
        super(displayTime);

        this.buttonId = buttonId;
        this.buttonDescription = buttonDescription;
        this.cancel = cancel;
    }

    @Override
    public String toString() {
        StringBuilder content = new StringBuilder("ReportingEvent.DismissFromButton{buttonId='").append(this.buttonId)
                .append("', buttonDescription='").append(this.buttonDescription).append("', cancel=")
                .append(this.cancel).append(", displayTime=");
        // ComposeHelpers appends displayTime and the closing brace, which finishes the text.
        return ComposeHelpers.appendLongChar(content, this.displayTime, '}');
    }
}
