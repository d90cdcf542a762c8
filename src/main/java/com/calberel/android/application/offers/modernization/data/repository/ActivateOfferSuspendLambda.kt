/*
 * Turns the callback-driven offer status update into a suspending call. Invoking it suspends the
 * coroutine and registers a callback that holds the continuation. It then sends the status for
 * this one offer, along with the user, channel and region. The result is whatever
 * UpdateOfferStatusResponse that callback resumes with.
 */
package com.calberel.android.application.offers.modernization.data.repository

import com.urbanairship.android.layout.environment.m0_2
import com.calberel.android.application.offers.transaction.response.UpdateOfferStatusResponse
import com.calberel.android.application.offers.utils.OfferUtils
import com.calberel.gallery.CallbackRegistry
import kotlinx.coroutines.suspendCancellableCoroutine
import offerservice.OfferServiceClient

internal class ActivateOfferSuspendLambda(
   private val offerRepository: OfferRepositoryOldCoImpl,
   private val offerId: String?,
   private val status: String?
) : suspend () -> UpdateOfferStatusResponse {

   override suspend fun invoke(): UpdateOfferStatusResponse = suspendCancellableCoroutine { continuation ->
      val offerIds = arrayOf(offerId)
      // The callback resumes the coroutine once the status update answers
      val callback = AppForegroundTester(continuation)
      // The callback is registered before the request is sent, so it is already in place when a
      // reply arrives.
      CallbackRegistry.register(callback)
      val workFlow = io.reactivex.internal.observers.b.F(5, false)
      val userId = OfferUtils.userId()
      OfferServiceClient.updateOfferStatus(workFlow, userId, status, OfferUtils.channel(), OfferUtils.region(), offerIds)
      // m0_2 gets the same callback instance that was registered, tied to coroutine cancellation.
      continuation.invokeOnCancellation(m0_2(callback, 6))
   }
}
