/*
 * Fetches one offer's details and publishes loading, loaded, message or error states on
 * detailsState. A feature flag decides whether the repository is called or a newly constructed
 * OfferDetailsResponse is used as the response. A successful response carrying a detail is copied
 * field by field into a transaction Offer. That Offer is then mapped through OfferMapper and
 * stored both as the selected offer and in the loaded state.
 */
package com.calberel.android.application.offers.modernization.presentation.viewmodel

import analytics.Analytics
import com.google.common.reflect.w
import com.calberel.android.application.offers.modernization.data.repository.OfferRepository
import com.calberel.android.application.offers.modernization.domain.common.FailureResult
import com.calberel.android.application.offers.modernization.domain.common.FeatureFlag
import com.calberel.android.application.offers.modernization.domain.common.SuccessResult
import com.calberel.android.application.offers.transaction.response.OfferDetailsResponse
import com.calberel.android.application.offers.utils.ErrorFormatter
import featureflags.FeatureFlagProvider
import mapper.OfferMapper
import uistate.DetailsErrorState
import uistate.DetailsLoadedState
import uistate.DetailsMessageState
import uistate.LoadingState

/**
 * Fetch details for the given offer and update UI state.
 */
internal suspend fun OfferViewModel.fetchOffersDetails(offerId: String, topPickOffer: Boolean) {
    // Loading is published before any branch runs, so every outcome below replaces it.
    detailsState.value = LoadingState

    val repository = dependencies.repository as w
    // Only with OLD_CO enabled is the repository asked for this offerId.
    when (val response = if ((repository.d as FeatureFlagProvider).isEnabled(FeatureFlag.OLD_CO)) {
        (repository.c as OfferRepository).getOfferDetails(offerId)
    } else {
        SuccessResult(value = OfferDetailsResponse())
    }) {
        is SuccessResult -> {
            val result = response.value as OfferDetailsResponse
            // A response that reports failure is shown as an error and logged with its full JSON.
            if (!result.isSuccess()) {
                detailsState.value = DetailsErrorState(result)
                Analytics.logServiceError(
                    "MY_OFFERS_DETAILS_ERROR",
                    result.toJson(),
                    ErrorFormatter.format(result),
                    "",
                    ""
                )
            } else if (result.isSuccess() == true && result.getOfferDetail() != null) {
                // Reached only when the response succeeded and has a detail; the non-null
                // assertion depends on getOfferDetail returning the value just checked.
                val offerDetail = result.getOfferDetail()!!
                val fromScreen =
                    if (topPickOffer) "toppicks" else "offerDetail"
                // Building a transaction Offer from the detail fields lets the same
                // OfferMapper.map used for summary offers produce the UI item.
                val detailOffer = com.calberel.android.application.offers.transaction.response.Offer().apply {
                    setOfferId(offerDetail.flagshipId)
                    setTitle(offerDetail.offerTitle)
                    setSubtitle(offerDetail.subTitle)
                    setSubDescription(offerDetail.shortDescription)
                    setDealNumber(offerDetail.dealNumber)
                    setPromotionNumber(offerDetail.promotionNumber)
                    setValidTo(offerDetail.endDate)
                    setUsagesLeftForCustomer(offerDetail.offerUsage)
                    setValidFrom(offerDetail.startDate)
                    setBadgeType(offerDetail.bdg)
                    setDisplayOfferUsages(offerDetail.displayUsage)
                    setTermsAndConditions(offerDetail.termsAndConditions)
                    setDisplayValidityDates(offerDetail.displayDates)
                    setStatus(offerDetail.offerStatus)
                    setDisplayActionButton(offerDetail.displayButtton)
                    setAlternateTxtForImg(offerDetail.thumbnailAlternateText)
                    setMainOfferImageUrl(offerDetail.mainOfferImageUrl)
                    setAct(offerDetail.offerActivated)
                    setRbdcFlgStatus(offerDetail.rbdcFlgStatus)
                    setCmpID(offerDetail.cmpID)
                    setTpUrl(offerDetail.tpUrl)
                    // True only when the caller passed topPickOffer, since fromScreen is toppicks
                    // only then.
                    setTopPickOffer(fromScreen.equals("toppicks"))
                    setOfferDetail(true)
                }
                val item = OfferMapper.map(detailOffer, "offerDetail")
                // The mapped item is kept in selectedOfferState as well as in the loaded state.
                selectedOfferState.value = item
                detailsState.value = DetailsLoadedState(item)
            } else {
                // A successful response without an offer detail shows a fixed No data found
                // message.
                detailsState.value = DetailsMessageState("No data found")
            }
        }
        is FailureResult -> {
            detailsState.value = DetailsMessageState(
                message = response.message,
            )
        }
    }
}
