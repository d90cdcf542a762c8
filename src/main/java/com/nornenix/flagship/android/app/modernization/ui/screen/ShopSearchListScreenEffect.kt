/*
 * Starts a product search with the default sort, not as a lazy load, in category or text mode:
 * category mode sends an empty query filtered by the category map, text mode sends the title
 * unfiltered, and the API and tracking tags follow the mode.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

private suspend fun ShopSearchListScreenEffect(
    isFromCategory: Boolean,
    title: String,
    category: Map<String, ArrayList<String>>,
    categoryID: String?,
    shopSearchViewModel: ShopSearchViewModel
) {
    // A null categoryID arrives as the text "null".
    shopSearchViewModel.searchProducts(
        query = if (isFromCategory) "" else title,
        setDefaultSortBy = true,
        isLazyLoad = false,
        isSubMenuEnabled = true,
        isSortEnabled = true,
        isCommerceTile = true,
        selectedFilterList = if (isFromCategory) category else emptyMap(),
        parentMenuId = categoryID.toString(),
        apiTag = if (isFromCategory) "viewCategoryApiAndroid" else "viewSearchResultApiAndroid",
        omnitureParentTrackKey = if (isFromCategory) "viewCategory" else "viewSearchResult",
        clickActionType = if (isFromCategory) CLICKACTION_CATEGORY_TRACKING else CLICKACTION_PRODUCTLIST_PAGE
    )
}
