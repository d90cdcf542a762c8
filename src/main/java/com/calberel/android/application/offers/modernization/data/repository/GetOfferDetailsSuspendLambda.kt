/*
 * Turns the offer details transaction into a suspending call. It registers a callback that holds
 * the continuation, then builds a details request from the offer id, current user and a timestamp.
 * It runs the request through the transaction service, and the call returns the
 * OfferDetailsResponse the callback resumes with.
 */
package com.calberel.android.application.offers.modernization.data.repository

import com.urbanairship.android.layout.environment.m0_2
import com.calberel.android.application.offers.OffersServiceManager.OFFER_TRANSACTION_ID
import com.calberel.android.application.offers.transaction.request.OfferDetailsRequest
import com.calberel.android.application.offers.transaction.response.OfferDetailsResponse
import com.calberel.android.application.offers.utils.OfferUtils
import com.calberel.android.framework.component.transaction.WorkFlowEngine.WorkFlow
import com.calberel.gallery.CallbackRegistry
import transactionservice.OfferTransactionHelper

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GetOfferDetailsSuspendLambda(
   private val offerRepository: OfferRepositoryOldCoImpl,
   private val offerId: String?
) : suspend () -> OfferDetailsResponse {

   override suspend fun invoke(): OfferDetailsResponse = suspendCancellableCoroutine { continuation ->
      // The callback resumes the coroutine once the details transaction answers
      val callback = OfferDetailsCallback(continuation)
      // Registration comes before execute so the callback already exists when the transaction
      // answers.
      CallbackRegistry.register(callback)
      val workFlow: WorkFlow = io.reactivex.internal.observers.b.F(3, false)
      val userId = OfferUtils.userId()
      // The timestamp is the current time in the default locale and time zone; the three-letter
      // year pattern still prints the full year.
      val request = OfferDetailsRequest(offerId, userId, SimpleDateFormat("EEE, dd MMM yyy HH:mm:ss Z").format(Date()), null)
      OfferTransactionHelper.transactionService.execute(OFFER_TRANSACTION_ID.OFFER_DETAIL_TRANSACTION, workFlow, request, true)
      // m0_2 is handed the exact callback instance that was registered, and runs if the waiting
      // coroutine is cancelled.
      continuation.invokeOnCancellation(m0_2(callback, 5))
   }
}
