/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: a trigger made of a compound trigger.
 */
package com.urbanairship.automation

class n(val trigger: s_2) : p_2()
