/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: a child of a compound trigger; null flags were absent from the payload.
 */
package com.urbanairship.automation

class q_2(val trigger: p_2, val isSticky: Boolean?, val resetOnIncrement: Boolean?)
