/*
 * Turns the offer summary request for a fixed set of sections into a suspending call. A callback
 * gets the continuation, the repository and the force-update choice, and resumes with an
 * OfferSummaryResponseAdapter. Cancellation is routed to m0_2 with that callback.
 */
package com.calberel.android.application.offers.modernization.data.repository

import com.urbanairship.android.layout.environment.m0_2
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter
import com.calberel.android.application.offers.utils.OfferUtils
import com.calberel.android.framework.component.transaction.WorkFlowEngine.WorkFlow
import com.calberel.gallery.CallbackRegistry
import offerservice.OfferServiceClient

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GetOfferSectionsSuspendLambda(
   private val offerRepository: OfferRepositoryOldCoImpl,
   private val workFlow: WorkFlow?,
   private val isForceUpdate: Boolean
) : suspend () -> OfferSummaryResponseAdapter {

   override suspend fun invoke(): OfferSummaryResponseAdapter {
      // A null workFlow throws NullPointerException here, before any callback is registered or
      // request sent.
      val flow = workFlow!!
      val forceUpdate = isForceUpdate
      return suspendCancellableCoroutine { continuation ->
         // The callback resumes the coroutine once the summary request answers
         val callback = OfferSummaryCallback(continuation, offerRepository, forceUpdate)
         CallbackRegistry.register(callback)
         // The section ids are sent in this order and spread as separate vararg values in the call
         // below.
         val sectionIds = arrayOf("12", "11", "2", "1")
         val userId = OfferUtils.userId()
         val requestSource = OfferUtils.requestSource()
         OfferServiceClient.getOfferSummaries(userId, requestSource, flow, *sectionIds)
         continuation.invokeOnCancellation(m0_2(callback, 4))
      }
   }
}
