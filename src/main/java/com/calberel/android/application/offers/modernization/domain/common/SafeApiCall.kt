/*
 * Runs a block on the given dispatcher; when throwOnError is false, failures become null.
 */
package com.calberel.android.application.offers.modernization.domain.common

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun <T> safeApiCall(
   dispatcher: CoroutineDispatcher,
   throwOnError: Boolean,
   block: suspend () -> T
): T? {
   if (throwOnError) {
      return withContext(dispatcher) { block() }
   }
   return try {
      withContext(dispatcher) { block() }
   } catch (e: CancellationException) {
      throw e
   } catch (e: Exception) {
      null
   }
}
