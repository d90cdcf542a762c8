/*
 * Navigates once to the offer_details destination, for either a most-recent-offer redirect or a
 * deep link, after storing the chosen offer ID in the view model. The shared navigationTriggered
 * state guards every path, so calls made after it turns true do nothing.
 */
package com.calberel.android.application.offers.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel

/**
 * A side-effect navigation handler for one-time navigation events
 * triggered by the most recent offer or by deep links.
 *
 * @param navigationTriggered A tracker to ensure navigation only happens once.
 * @param isMostRecentOffer Whether the current view corresponds to a recent offer redirect.
 * @param offerViewModel ViewModel that receives the selected offer ID.
 * @param extraOfferId The manually passed or default selected offer ID.
 * @param navController Active Compose navigation controller.
 * @param hasFromDeepLink Triple with (triggered, isRecentOffer, offerId)
 */
internal fun offersNavigationEffect(
    navigationTriggered: MutableState<Boolean>,
    isMostRecentOffer: Boolean,
    offerViewModel: OfferViewModel,
    extraOfferId: String?,
    navController: NavHostController,
    hasFromDeepLink: Triple<Boolean, Boolean, String>?
) {
    if (!navigationTriggered.value) {
        when {
            // The recent-offer redirect is checked first and wins over any deep link. A null
            // extraOfferId is stored as an empty string.
            isMostRecentOffer -> {
                navigationTriggered.value = true
                offerViewModel.setSelectedOfferId(extraOfferId ?: "")
                navController.navigate("offer_details")
            }

            hasFromDeepLink != null -> {
                val (triggered, recent, offerId) = hasFromDeepLink
                if (recent) {
                    navigationTriggered.value = true
                    offerViewModel.setSelectedOfferId(offerId ?: "")
                    navController.navigate("offer_details")
                } else if (triggered) {
                    // A deep link that is triggered but not recent only sets the flag, which
                    // blocks any later navigation without showing details.
                    navigationTriggered.value = true
                }
            }
        }
    }
}
