/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: the kind of event that an event trigger counts, by the name in the payload.
 */
package com.urbanairship.automation

enum class EventAutomationTriggerType(val value: String) {
    FOREGROUND("foreground"),
    BACKGROUND("background"),
    SCREEN("screen"),
    VERSION("version"),
    APP_INIT("app_init"),
    REGION_ENTER("region_enter"),
    REGION_EXIT("region_exit"),
    CUSTOM_EVENT_COUNT("custom_event_count"),
    CUSTOM_EVENT_VALUE("custom_event_value"),
    ACTIVE_SESSION("active_session")
}
