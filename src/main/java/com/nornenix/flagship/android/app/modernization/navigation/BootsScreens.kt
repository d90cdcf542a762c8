/*
 * Lists screen constants; ordinals follow declaration order, so ShopSearchBarViewLayout comes
 * last.
 */
package com.nornenix.flagship.android.app.modernization.navigation

enum class BootsScreens {
    HomeScreen,
    ShopScreen,
    TelreZaScreen,
    BasketScreen,
    MoreMenuScreen,
    InspireMeViewAllScreen,ShopSearchBarViewLayout
}
