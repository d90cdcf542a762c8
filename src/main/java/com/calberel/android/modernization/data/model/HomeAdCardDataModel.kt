/*
 * Holds the state of a home ad card, with defaults that mark it as default content and show the
 * loader until real values are filled in.
 */
package com.calberel.android.modernization.data.model

data class HomeAdCardDataModel(
    val inStoreModeEnabled: Boolean = false,
    val isDefaultContent: Boolean = true,
    val pointsToBeSave: String? = null,
    val amountWillBeSpent: Int = 0,
    val adCardAmount: String? = null,
    val adCardPoints: String? = null,
    val lastUpdatedTime: String? = null,
    val noAdCardPointsInfo: Pair<String, String> = Pair(first = "3", second = "1"),
    val newOfferCount: String? = null,
    val adCardNumber: String? = null,
    val mostRecentOffer: CustomerOffer? = null,
    var shouldShowLoader: Boolean = true
)
