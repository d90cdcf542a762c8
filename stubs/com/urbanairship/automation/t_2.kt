/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: how a compound trigger combines its children, by the name in the payload.
 */
package com.urbanairship.automation

import com.urbanairship.json.JsonValue

enum class t_2(val value: String) {
    AND("and"),
    OR("or"),
    CHAIN("chain");

    companion object {
        /** The type that the JSON string names, or null for any other value. */
        @JvmStatic
        fun a(json: JsonValue): t_2? {
            val name = json.j() ?: return null
            return entries.firstOrNull { it.value == name }
        }
    }
}
