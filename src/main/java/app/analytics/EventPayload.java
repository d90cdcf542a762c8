/*
 * Contract for analytics payloads exposing JSON data and an event type.
 */
package app.analytics;

import com.urbanairship.analytics.EventType;

public interface EventPayload {

    com.urbanairship.json.f getData();

    EventType getEventType();
}
