/*
 * Payload whose event type is always IN_APP_DISPLAY and whose getData always returns null, so it
 * carries no data.
 */
package app.analytics;

import com.urbanairship.analytics.EventType;

public final class InAppDisplayEvent implements EventPayload {

    @Override
    public com.urbanairship.json.f getData() {
        return null;
    }

    public final EventType eventType = EventType.IN_APP_DISPLAY;

    @Override
    public EventType getEventType() {
        return this.eventType;
    }
}
