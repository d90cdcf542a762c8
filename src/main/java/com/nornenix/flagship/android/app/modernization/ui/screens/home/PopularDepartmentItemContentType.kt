/*
 * Adapts a content-type function over HomePopularDepartmentDataModel into an index-based one by
 * reading each index from the captured items list.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel

internal class PopularDepartmentItemContentType(
    private val contentType: Function1<HomePopularDepartmentDataModel, Any?>,
    private val items: List<HomePopularDepartmentDataModel>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
