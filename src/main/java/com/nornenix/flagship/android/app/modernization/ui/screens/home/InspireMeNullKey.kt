/*
 * A per-item function that returns null for every item.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

object InspireMeNullKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
