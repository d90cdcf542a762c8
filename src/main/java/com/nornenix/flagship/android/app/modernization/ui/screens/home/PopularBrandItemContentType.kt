/*
 * Adapts a content-type function over HomePopularBrandsDataModel into an index-based one by
 * reading each index from the captured items list.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel

internal class PopularBrandItemContentType(
    private val contentType: Function1<HomePopularBrandsDataModel, Any?>,
    private val items: List<HomePopularBrandsDataModel>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
