/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: a trigger of a schedule, either one event trigger (o_2) or a compound one (n).
 */
package com.urbanairship.automation

abstract class p_2
