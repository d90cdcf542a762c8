/*
 * Reporting event for a button tap, holding the button id and its JSON metadata.
 */
package app.event;

import com.urbanairship.json.JsonValue;

public final class ButtonTap extends ReportingEvent {
    public final String buttonId;
    public final JsonValue metadata;

    public ButtonTap(String buttonId, JsonValue metadata) {
        this.buttonId = buttonId;
        this.metadata = metadata;
    }

    /**
     * The text form shows only the button id and leaves out the metadata.
     */
    @Override
    public String toString() {
        return "ReportingEvent.ButtonTap{" +
                "buttonId='" + buttonId + '\'' +
                '}';
    }
}
