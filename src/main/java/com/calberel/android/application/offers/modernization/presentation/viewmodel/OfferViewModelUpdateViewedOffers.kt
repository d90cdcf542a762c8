/*
 * Updates which offers count as viewed, and does so only while the OLD_CO flag is on. For a
 * signed-in user, local viewed offers are cleared according to the offer types. When the network
 * is available, an update request for those types is also executed. For a signed-out user with
 * stored viewed offers, those offers are synced instead. Every path produces a SuccessResult.
 */
package com.calberel.android.application.offers.modernization.presentation.viewmodel

import analytics.Analytics
import com.google.common.reflect.w
import com.calberel.android.application.offers.OffersServiceManager
import com.calberel.android.application.offers.modernization.domain.common.DataResult
import com.calberel.android.application.offers.modernization.domain.common.FailureResult
import com.calberel.android.application.offers.modernization.domain.common.FeatureFlag
import com.calberel.android.application.offers.modernization.domain.common.SuccessResult
import com.calberel.android.application.offers.transaction.request.UpdateOfferStatusRequest
import com.calberel.android.application.offers.transaction.response.UpdateViewedOffersStatusResponse
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter
import com.calberel.android.application.offers.utils.OfferUtils
import featureflags.FeatureFlagProvider
import io.reactivex.internal.observers.b
import offerprefs.OfferPrefsKeys
import transactions.OfferTransactionHelper
import viewedoffers.ViewedOffersStore

/**
 * Update viewed offers status.
 */
internal suspend fun OfferViewModel.updateViewedOffers(offerIds: Array<String>) {
    // viewedSummary must hold an OfferSummaryResponseAdapter, or this cast throws.
    val result = viewedSummary.value as OfferSummaryResponseAdapter
    var ids = offerIds.copyOf()

    val repository = dependencies.repository as w
    val response: DataResult<*> = if ((repository.d as FeatureFlagProvider).isEnabled(FeatureFlag.OLD_CO)) {
        // Default offer types when none are given
        if (ids.isEmpty()) {
            // An empty array means all three types, so the clearing below always takes the "2"
            // branch.
            ids = arrayOf("11", "1", "2")
        }

        if (OfferUtils.isLoggedIn()) {
            b.R(
                result,
                true,
                0L,
            )
            // Type 2 clears stored viewed offers unconditionally; without it, type 11 clears them
            // only when shouldKeepViewedOffers is false. For example, ["11"] with kept offers
            // leaves the store alone.
            if (ids.contains("2")) {
                ViewedOffersStore.clearViewedOffers(OfferPrefsKeys.appContext)
            } else if (ids.contains("11")) {
                if (!OfferUtils.shouldKeepViewedOffers()) {
                    ViewedOffersStore.clearViewedOffers(OfferPrefsKeys.appContext)
                }
            }

            // The update request is built and executed only when the network is available;
            // otherwise only the steps above take effect.
            val commonParam = Analytics.isNetworkAvailable(
                OfferPrefsKeys.appContext,
            )
            if (commonParam) {
                val flow = b.F(5, false)

                val request = UpdateOfferStatusRequest(
                    OfferUtils.getClientId(),
                    null,
                    "2",
                    OfferUtils.getAccountId(),
                    OfferUtils.getCustomerId(),
                )
                // The request gets its own copy of the offer types.
                request.setOfferTypes(ids.copyOf())
                OfferTransactionHelper.instance.execute(
                    OffersServiceManager.OFFER_TRANSACTION_ID.UPDATE_VIEWED_OFFER_TRANSACTION,
                    flow,
                    request,
                    false,
                )
            }
        } else if (ViewedOffersStore.getViewedOffersCount(OfferPrefsKeys.appContext) > 0) {
            // A signed-out user with at least one stored viewed offer has the store synced with
            // the customer id.
            ViewedOffersStore.syncViewedOffers(
                OfferPrefsKeys.appContext,
                OfferUtils.getCustomerId(),
            )
        }

        SuccessResult(value = UpdateViewedOffersStatusResponse())
    } else {
        SuccessResult(value = UpdateViewedOffersStatusResponse())
    }

    when (response) {
        is SuccessResult -> Unit
        is FailureResult -> Unit
    }
}
