/*
 * Stand-in for the Airship messaging SDK (which no registry serves): what a schedule does when its
 * audience does not match, under the JSON names of the "miss_behavior" field.
 */
package com.urbanairship.automation

class AutomationAudience {
    enum class MissBehavior(val json: String) {
        CANCEL("cancel"),
        SKIP("skip"),
        PENALIZE("penalize"),
    }
}
