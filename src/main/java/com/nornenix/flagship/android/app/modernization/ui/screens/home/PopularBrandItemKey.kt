/*
 * Turns a key function over HomePopularBrandsDataModel into an index lookup; an index outside the
 * items list throws from List.get.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel

internal class PopularBrandItemKey(
    private val key: Function1<HomePopularBrandsDataModel, Any>,
    private val items: List<HomePopularBrandsDataModel>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
