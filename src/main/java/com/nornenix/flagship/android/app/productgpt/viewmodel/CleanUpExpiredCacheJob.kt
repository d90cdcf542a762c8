/*
 * Runs the repository's expired-cache cleanup as a suspendable job; run only delegates to that
 * single repository call.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import com.nornenix.flagship.android.app.productgpt.data.repository.ProductGptRepositoryImpl

/**
 * Encapsulates the "Clean up cache" coroutine.
 **/
internal class CleanUpExpiredCacheJob(
    private val productGptRepository: ProductGptRepositoryImpl,
) {
    suspend fun run() {
        productGptRepository.cleanUpExpiredCache()
    }
}
