/*
 * Hosts the assistant's navigation graph and decides where back navigation leads. On create it
 * copies the cart badge count into a second preference, reads the optional pageName extra and then
 * sets the content. On back from the basket page, a changed badge count relaunches the basket.
 * Each resume reports a page view to analytics.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import analytics.AnalyticsTracker

class ProductGptHome: ProductGptBaseActivity() {
    /**
     * Empty when the launching intent had no pageName extra; it is set in onCreate before any back
     * press reads it.
     */
    lateinit var pageName:String
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent()
        if (pageName.isNotEmpty() && pageName.equals("NativeBasketPage")) {
            var count = PreferenceStore.getString(this,"SHOP_CART_BADGE_COUNT");
            if (count != null){
                var prevCount = PreferenceStore.getString(this,"GPT_PREVIOUS_CART_COUNT");
                // Compares the current badge count with the copy taken in onCreate. For example,
                // "2" then "3" relaunches the basket instead of finishing.
                if(prevCount != PreferenceStore.getString(this,"SHOP_CART_BADGE_COUNT"))
                    LaunchIntentManager.launchShopBasket(this, intent)
                else
                    finish()
            }
        } else
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing count is stored as "0", so the later comparison always has a stored value.
        val count = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT")
        if (count != null) {
            PreferenceStore.setString(this, "GPT_PREVIOUS_CART_COUNT", count)
        } else {
            PreferenceStore.setString(this, "GPT_PREVIOUS_CART_COUNT", "0")
        }
        pageName = if (intent.hasExtra("pageName")) {
            intent.getStringExtra("pageName").toString()
        } else {
            ""
        }
        setContent {
            ProductGPTNavigationGraph(context = this@ProductGptHome)
        }
    }

    override fun onResume() {
        super.onResume()
        val pageDataLayer = PageDataLayer().apply {
            page_id = "Boots AI Assistant"
            addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
        }
        AnalyticsTracker.getInstance().trackPage(applicationContext, pageDataLayer, null)
    }
}
