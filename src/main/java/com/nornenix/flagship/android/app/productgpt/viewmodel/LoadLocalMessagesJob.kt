package com.nornenix.flagship.android.app.productgpt.viewmodel

/**
 * Encapsulates the loadLocalMessages coroutine.
 *
 * The collected flow is a StateFlow, so this never completes normally.
 */
internal class LoadLocalMessagesJob(
    private val viewModel: ProductGptViewModel,
) {
    suspend fun run() {
        // Run this from a scope that gets cancelled, since collection ends only then.
        viewModel.conversationState.collect(ProductGptEventCollector(viewModel))
    }
}
