package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import kotlinx.coroutines.flow.first

/**
 * Gets the time *in seconds* that has passed since the timestamp stored by the DAO.
 */
internal suspend operator fun TimeSpentEvaluation.invoke(): Long {
    val timeSpentAtLastUpdate = defaultEventDao.getTimeSpentTimestamp().first()
    // Integer division truncates, so 2500 ms elapsed gives 2 seconds.
    val elapsedTime = System.currentTimeMillis().minus(timeSpentAtLastUpdate) / 1000
    return elapsedTime
}
