package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * The unit of a time-spent condition, under its key in the campaign's rules.
 */
enum class TimeUnit(val type: String) {
    SECONDS("seconds"), MINUTES("minutes"), HOURS("hours"), DAYS("days");

    companion object
}
