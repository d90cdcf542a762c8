/*
 * Loads the offer summary, turns it into ordered UI sections and publishes the outcome on
 * summaryState. A feature flag chooses between a newly constructed adapter and the repository
 * call. Either way, a SuccessResult is unwrapped as an OfferSummaryResponseAdapter. A successful
 * adapter becomes just-for-me sections grouped by subDescription, followed by a top-picks section.
 * An unsuccessful one becomes an offline or error state and is logged to analytics, while a
 * FailureResult shows its own message.
 */
package com.calberel.android.application.offers.modernization.presentation.viewmodel

import analytics.Analytics
import com.google.common.reflect.w
import com.calberel.android.application.offers.modernization.data.repository.OfferRepository
import com.calberel.android.application.offers.modernization.domain.common.FailureResult
import com.calberel.android.application.offers.modernization.domain.common.FeatureFlag
import com.calberel.android.application.offers.modernization.domain.common.SuccessResult
import com.calberel.android.application.offers.modernization.domain.model.OfferSectionType
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter
import com.calberel.android.application.offers.utils.ErrorFormatter
import featureflags.FeatureFlagProvider
import json.JsonUtils
import mapper.OfferMapper
import uimodel.OfferSection
import uistate.ErrorMessageState
import uistate.OffersLoadedState
import uistate.SummaryErrorState

/**
 * Load offers from summary endpoint and update UI state.
 */
internal suspend fun OfferViewModel.fetchOffers(noInternetMessage: String) {
    // The same object supplies d, read as the feature flag provider, and c, read as the
    // OfferRepository.
    val repository = dependencies.repository as w
    // With NEW_CO on, no request is made and a newly constructed adapter is treated as the
    // response.
    when (val response = if ((repository.d as FeatureFlagProvider).isEnabled(FeatureFlag.NEW_CO)) {
        SuccessResult(value = OfferSummaryResponseAdapter())
    } else {
        (repository.c as OfferRepository).getOfferSummary()
    }) {
        is SuccessResult -> {
            val result = response.value as OfferSummaryResponseAdapter
            if (result.isSuccess()) {
                val sectionTypes = OfferMapper.sectionTypes
                val justForMeOffers = result.getJustForMeOfferList()
                val topPickOffers = result.getTopPickOfferList()
                // Each offer goes to the first type whose key equals its subDescription, ignoring
                // case. A null, blank or unmatched subDescription falls back to RECOMMENDED. A
                // null list yields an empty map, so no just-for-me sections are built.
                val grouped = justForMeOffers?.groupBy { offer ->
                    val subDescription = offer.getSubDescription()
                    if (!subDescription.isNullOrBlank()) {
                        sectionTypes.firstOrNull { type ->
                            subDescription.equals(type.key, ignoreCase = true)
                        } ?: OfferSectionType.RECOMMENDED
                    } else {
                        OfferSectionType.RECOMMENDED
                    }
                }.orEmpty()

                // Sections follow the order of sectionTypes, and a type with no grouped offers is
                // skipped, so offers grouped under a type missing from sectionTypes never appear.
                // A section whose offers all map to blank ids is still kept, with no items.
                val sections = sectionTypes.mapNotNull { type ->
                    val groupedList = grouped[type]
                    if (groupedList != null) {
                        val items = groupedList
                            .map { offer -> OfferMapper.map(offer, "spotlight") }
                            .filter { item -> item.offerId.isNotBlank() }
                        OfferSection(
                            key = type.key,
                            type = type,
                            items = items,
                        )
                    } else {
                        null
                    }
                }.toMutableList()

                // Top picks are appended after every just-for-me section and are always shown as
                // not activated.
                if (!topPickOffers.isNullOrEmpty()) {
                    val type = OfferSectionType.TOP_PICKS

                    val items = topPickOffers
                        .map { offer -> OfferMapper.map(offer, "toppicks").copy(isActivated = false) }
                        .filter { item -> item.offerId.isNotBlank() }

                    sections += OfferSection(
                        key = type.key,
                        type = type,
                        items = items,
                    )
                }

                summaryState.value = OffersLoadedState(
                    sections = sections,
                )
            } else {
                // An unsuccessful response while the device is offline shows the caller's
                // no-internet text instead of the response error.
                summaryState.value = if (!networkMonitor.isConnected()) {
                    ErrorMessageState(noInternetMessage)
                } else {
                    SummaryErrorState(result)
                }
                // The analytics payload wraps the serialized service status in a serviceStatus
                // field, or is {} when there is no status.
                val statusJson = "{\"serviceStatus\": " + JsonUtils.toJson(result.getServiceStatus()) + "}"
                Analytics.logServiceError(
                    "MY_OFFERS_SUMMARY_ERROR",
                    if (result.getServiceStatus() == null) "{}" else statusJson,
                    ErrorFormatter.format(result),
                    "",
                    ""
                )
            }
        }
        is FailureResult -> {
            summaryState.value = ErrorMessageState(response.message)
        }
    }
}
