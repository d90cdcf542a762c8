package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.Flow

/**
 * The feedback SDK's store of the values that its default-event rules keep between launches (a
 * campaign row's occurrence count or first-launch flag, by key) and of the time-spent timestamp.
 * Each read or write is a flow that emits once.
 */
interface DefaultEventDao {
    /** The value stored under key, or null when none is. */
    fun getValue(key: String): Flow<String?>

    /** When the time spent was last counted, in epoch milliseconds. */
    fun getTimeSpentTimestamp(): Flow<Long>

    /** Stores value under key, in place of any earlier one when replace is set. */
    fun setValue(key: String, value: Any, replace: Boolean): Flow<*>
}
