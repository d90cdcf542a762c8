/*
 * Names the three kinds of change a basket item can undergo.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.utils

enum class ItemEnum {
    ITEM_QUANTITY_ADDED,
    ITEM_QUANTITY_REMOVED,
    ITEM_REMOVED
}
