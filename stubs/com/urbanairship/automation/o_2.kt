/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: a trigger made of one event trigger.
 */
package com.urbanairship.automation

class o_2(val trigger: w) : p_2()
