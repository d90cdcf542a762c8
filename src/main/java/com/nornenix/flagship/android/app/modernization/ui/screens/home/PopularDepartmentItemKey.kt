/*
 * Turns a key function over HomePopularDepartmentDataModel into an index lookup; an index outside
 * the items list throws from List.get.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel

internal class PopularDepartmentItemKey(
    private val key: Function1<HomePopularDepartmentDataModel, Any>,
    private val items: List<HomePopularDepartmentDataModel>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
