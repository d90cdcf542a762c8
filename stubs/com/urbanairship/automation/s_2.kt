/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: a compound trigger over its children, combined as its type says.
 */
package com.urbanairship.automation

class s_2(val id: String, val type: t_2, val goal: Double, val children: List<q_2>)
