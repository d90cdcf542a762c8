package com.calberel.android.application.offers.modernization.presentation.screen

// Items carry no content type.
internal fun itemsIndexedContentType(
    items: List<Any>
): (index: Int) -> Any? =
    { index -> items[index]?.let { null } }
