/*
 * Screen state for a completed search, holding the term, matching products, page token and
 * redirect URL; toString labels it Success instead of the class name.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel

data class SuccessState(
    val searchTerm: String,
    val matchingProductsList: HomeProductUiConfigDataModel,
    val pageName: LocalStoreListTypeToken,
    val redirectUrl: String
) : ScreenCallbacks {
    override fun toString(): String =
        "Success(searchTerm=$searchTerm, matchingProductsList=$matchingProductsList, pageName=$pageName, redirectUrl=$redirectUrl)"
}
