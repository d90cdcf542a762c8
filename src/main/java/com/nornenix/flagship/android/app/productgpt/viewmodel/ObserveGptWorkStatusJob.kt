/*
 * Feeds every change of the GPT_CONVERSATION work list, read from WorkManager's LiveData as a
 * flow, into a WorkStatusCollector; run suspends for as long as collection lasts.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import androidx.lifecycle.asFlow
import androidx.work.WorkManager

/**
 * Encapsulates the work-status observation coroutine.
 */
internal class ObserveGptWorkStatusJob(
    private val viewModel: ProductGptViewModel,
    private val workManager: WorkManager,
) {
    suspend fun run() = workManager.getWorkInfosByTagLiveData("GPT_CONVERSATION").asFlow().collect(
        WorkStatusCollector(viewModel, workManager)
    )
}
