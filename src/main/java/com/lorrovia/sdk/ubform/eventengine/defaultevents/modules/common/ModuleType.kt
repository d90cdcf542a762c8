/*
 * Lists the kinds of condition module, each tied to its string code; NONE has an empty code and
 * the companion object is empty.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class ModuleType(val type: String) {
    NONE(""), SYSTEM_EVENT("system"), APP_VERSION("appVersion"), DATE("date"), FIRST_LAUNCH("firstLaunch"),
    USER_LANGUAGE("userLanguage"), OCCURRENCE("occurrences"), TARGETING("targeting"), TIME("time"),
    TIME_SPENT("timeSpent"), CUSTOM_VARIABLE("customVariable");

    companion object
}
