/*
 * Turns a key function over HomeInspireMeDataModel into an index lookup; an index outside the
 * items list throws from List.get.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.calberel.android.modernization.data.model.HomeInspireMeDataModel

internal class InspireMeItemKey(
    private val key: Function1<HomeInspireMeDataModel, Any>,
    private val items: List<HomeInspireMeDataModel>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
