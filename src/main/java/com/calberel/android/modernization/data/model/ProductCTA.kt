/*
 * Lists the call-to-action states a product can show, each carrying its button label text.
 */
package com.calberel.android.modernization.data.model

enum class ProductCTA(val text:String) {
    ADD_TO_BASKET(text = "Add"),
    VIEW_COLORS(text = "View colours"),
    VIEW_SIZES(text = "View sizes"),
    OUT_OF_STOCK(text = "Out of stock"),
    VIEW_DETAILS(text = "View details")

}
