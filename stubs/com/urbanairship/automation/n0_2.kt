/*
 * Stand-in for the time zone of a schedule rule in the Airship messaging SDK (no registry serves
 * it) that names zone identifiers, with the offset from UTC to fall back to and what to do when no
 * identifier is known.
 */
package com.urbanairship.automation

import kotlin.time.Duration

data class n0_2(
    val identifiers: List<String>,
    val fallbackOffset: Duration?,
    val failureMode: Rule.TimeZone.FailureMode
) : t0_2
