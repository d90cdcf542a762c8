/*
 * Watches the tagged work infos; when any has FAILED, it clears the view model's pending flag,
 * raises its error and prunes finished work.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.FlowCollector

class WorkStatusCollector(
    private val viewModel: ProductGptViewModel,
    private val workManager: WorkManager
) : FlowCollector<List<WorkInfo>> {

    override suspend fun emit(workInfos: List<WorkInfo>) {
        val failedWork = workInfos.firstOrNull { it.state == WorkInfo.State.FAILED }
        if (failedWork != null) {
            viewModel.pendingState.value = false
            viewModel.showError()
            // Pruning removes finished work records, so the same failure is not reported again in
            // later emissions.
            workManager.pruneWork()
        }
    }
}
