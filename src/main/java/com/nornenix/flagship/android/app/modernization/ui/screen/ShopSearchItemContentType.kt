package com.nornenix.flagship.android.app.modernization.ui.screen

private class ShopSearchItemContentType<T>(private val items: List<T>) : (Int) -> Any? {
    // The item is read, but no content type is given for it.
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, even though the result is null.
        items[index]
        return null
    }
}
