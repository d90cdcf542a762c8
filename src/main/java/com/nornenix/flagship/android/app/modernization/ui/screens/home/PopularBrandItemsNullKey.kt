/*
 * Key or content-type function that ignores its argument and always returns null.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

internal object PopularBrandItemsNullKey : Function1<Any?, Nothing?> {
    override operator fun invoke(p1: Any?): Nothing? {
        return null
    }
}
