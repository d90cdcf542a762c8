/*
 * Stand-in for the Airship analytics event type (the Airship messaging SDK, which no registry
 * serves): the types that the app's in-app events report. Called members only.
 */
package com.urbanairship.analytics;

public enum EventType {
    IN_APP_DISPLAY,
    IN_APP_RESOLUTION
}
