/*
 * Groups feature flags, optional default favourites content and product lists for a home product
 * section; most properties are var and can be reassigned after construction.
 */
package com.calberel.android.modernization.data.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Adding or removing entries in refreshableItems, a Compose SnapshotStateList, notifies snapshot
 * readers, but reassigning the plain items var does not; copy is shallow and shares the same lists
 * and state objects.
 */
data class HomeProductUiConfigDataModel(
    var isDefaultContent: Boolean = false,
    var hasOfferProducts: Boolean = false,
    var hasSavedPrizeProduct: Boolean = false,
    var hasAdCardOffer: Boolean = false,
    var isHomePageFavouriteEnable: Boolean = false,
    var isHomePageReBuyEnabled: Boolean = false,
    var isHomePageFavouriteOnPageLoad: Boolean = false,
    val favouritesDefaultContent: HomeFavouritesDefaultContentModel? = null,
    var items: List<MutableState<ProductModel>> = emptyList(),
    var refreshableItems: SnapshotStateList<MutableState<ProductModel>> = mutableStateListOf(),
    var itemTotalCount: Int? = null
)
