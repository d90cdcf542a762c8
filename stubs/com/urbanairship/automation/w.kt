/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: an event trigger, fired once its events reach the goal (and match the predicate, if
 * any).
 */
package com.urbanairship.automation

import com.urbanairship.json.e_2

class w(val id: String, val type: EventAutomationTriggerType, val goal: Double, val predicate: e_2?)
