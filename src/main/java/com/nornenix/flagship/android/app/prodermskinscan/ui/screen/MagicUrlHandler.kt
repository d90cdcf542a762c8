package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context
import androidx.navigation.NavBackStackEntry
import app.offers.nav.OfferNavigator
import com.nornenix.flagship.android.R

/**
 * Forwards the URL received from add-my-results to
 * homeHandlers.openSkinScan when it is not empty, and removes "magicUrl"
 * from the saved state.
 */
internal class MagicUrlHandler(
    private val urlValueFromAddMyReults: String?,
    private val homeHandlers: OfferNavigator?,
    private val context: Context,
    private val currentBackStackEntry: NavBackStackEntry
) {
    fun run() {
        val magic = urlValueFromAddMyReults
        // A null URL leaves the saved state alone. An empty URL opens nothing but is still
        // removed.
        if (magic != null) {
            if (magic.isNotEmpty()) {
                homeHandlers?.openSkinScan(context.getString(R.string.str_no_seven_pro_derm_scan), magic, "AddMyResult")
            }
            currentBackStackEntry.savedStateHandle.remove<String>("magicUrl")
        }
    }
}
