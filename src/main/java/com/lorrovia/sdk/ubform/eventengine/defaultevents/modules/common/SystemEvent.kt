/*
 * Lists app lifecycle events; toString yields the string code instead of the constant name.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class SystemEvent(val type: String) {
    NONE(""), APP_LAUNCH("launch"), APP_EXIT("exit"), APP_CRASH("crash");

    override fun toString(): String = type

    companion object
}
