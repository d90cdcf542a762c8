/*
 * Adapts a content-type function over HomeInspireMeDataModel into an index-based one by reading
 * each index from the captured items list.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.calberel.android.modernization.data.model.HomeInspireMeDataModel

internal class InspireMeItemContentType(
    private val contentType: Function1<HomeInspireMeDataModel, Any?>,
    private val items: List<HomeInspireMeDataModel>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
