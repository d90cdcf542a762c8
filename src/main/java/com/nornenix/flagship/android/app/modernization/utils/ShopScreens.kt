/*
 * An enum with five constants, one for each shop screen.
 */
package com.nornenix.flagship.android.app.modernization.utils

enum class ShopScreens {
    SSP,
    SLP,
    PLP,
    SortBy,
    Offers
}
