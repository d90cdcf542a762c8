package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * The unit of a time-spent condition, under its key in the campaign's rules, with its length in
 * seconds.
 */
enum class TimeUnit(val type: String, val seconds: Long) {
    SECONDS("seconds", 1L), MINUTES("minutes", 60L), HOURS("hours", 3600L), DAYS("days", 86400L);

    companion object
}
