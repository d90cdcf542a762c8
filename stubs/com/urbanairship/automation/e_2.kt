/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a schedule's audience, the
 * selector and the behaviour on a miss (null when the JSON names none), held as given.
 */
package com.urbanairship.automation

class e_2(val audience: com.urbanairship.audience.a_2, val missBehavior: AutomationAudience.MissBehavior?)
