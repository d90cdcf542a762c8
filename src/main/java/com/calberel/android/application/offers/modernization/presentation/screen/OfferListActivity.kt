/*
 * Hosts the Compose offers flow inside the bottom-navigation layout. The start screen name comes
 * from an intent extra, falling back to HOME. The ComposeView is added to the navigation
 * container, then a bottom menu item is highlighted and the feedback view is shown. The cart badge
 * count is observed so cartCount stays current, and a badge refresh is requested when the activity
 * is created.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.calberel.android.application.model.AppUpgradeStore
import com.calberel.android.application.offers.R

class OfferListActivity : BottomNavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(resources.getString(R.string.offers_landing_page_title))
        supportActionBar?.hide()

        val bundle = intent.extras
        val composeView = ComposeView(this).apply {
            // LinearLayout params match the container the view is added to below.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                // Missing extras or a missing launch type both start HOME.name.
                HostScreen(
                    bundle?.getString(NavegationConstants.EXTRA_LAUNCH_FRAGMENT_TYPE) ?: HOME.name
                )
            }
        }

        val container = findViewById<LinearLayout>(R.id.bottomnav_frameContainer)
        container.addView(composeView)
        bottomNavigationView?.let {
            // A value of 3 selects menu item 2, 5 selects item 4, and anything else selects item
            // 0.
            when (app.login.listeners.OneTrustIabHelper.selectedIndex) {
                3 -> BottomNavigationHelper.selectMenuItem(it, menuIndex = 2, hasComposeContentInside = true)
                5 -> BottomNavigationHelper.selectMenuItem(it, menuIndex = 4, hasComposeContentInside = true)
                else -> BottomNavigationHelper.selectMenuItem(it, menuIndex = 0, hasComposeContentInside = true)
            }
        }
        findViewById<ConstraintLayout>(R.id.getFeedBackView).visibility = View.VISIBLE
        // The observer is bound to this activity's lifecycle, and a null count leaves cartCount
        // unchanged.
        AppUpgradeStore.cartBadgeCount.observe(this, Observer { badgeCount ->
            if (this != null) {
                badgeCount?.let { cartCount = it.toInt() }
            }
        })
        // The refreshed count reaches cartCount through the observer registered above.
        AppUpgradeStore.refreshBadgeCount(this, "SHOP_CART_BADGE_COUNT")
    }

}
