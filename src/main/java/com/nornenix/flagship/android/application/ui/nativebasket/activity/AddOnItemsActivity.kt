/*
 * Shows the add-on items screen in Compose and reports its page views to analytics each time it
 * resumes.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import c.ComposerCacheHelper
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.modernization.utils.AddOnAnalyticsTracker
import m5.AppForegroundTester
import o1.DataObject
import qy.AddOnItemsFlags
import s1.AnalyticsManager
import yt.ScreenViewTracker

class AddOnItemsActivity : AppForegroundTester() {

    val tracker: AddOnAnalyticsTracker = AddOnAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this before content loads makes AddOnItemsFetcher.fetch skip its cache check and
        // search and report searchResults instead.
        AddOnItemsFlags.addOnItemsActivityStarted = true
        setContent {
            AddOnItemsContent()
        }
    }

    override fun onResume() {
        super.onResume()
        val customValues = ComposerCacheHelper.createMap("nativepagename", "App_Basket_Essentials") as MutableMap<String?, String?>
        // Two separate page events share the same page id. The first goes to Adobe with the native
        // page name, and the second goes to Firebase without custom values and ignores the
        // previous page id.
        val pl = PageDataLayer()
        pl.setPage_id("recs:add_on_items")
        pl.addTrackingOption(BaseDataLayer.Tracking.ADOBE)
        AnalyticsManager.getInstance().trackPage(this, pl, customValues, *arrayOf<DataObject?>(null))
        val pl1 = PageDataLayer()
        pl1.setPage_id("recs:add_on_items")
        pl1.setIgnorePreviousPageId(true)
        pl1.addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
        AnalyticsManager.getInstance().trackPage(this, pl1, null, *arrayOf<DataObject?>(null))
        // A further screen view is sent under the Basket section.
        ScreenViewTracker.trackScreenView(this, "App Basket-Essentials", "Basket")

    }
}
