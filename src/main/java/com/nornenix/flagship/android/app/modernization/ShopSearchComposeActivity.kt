/*
 * Shows the shop search Compose screen inside this activity's bottom-navigation frame. When the
 * launching intent marks a category start, onCreate reads the category id, name and JSON filter
 * map before building the ComposeView, so ShopSearchScreen gets them together with the view model.
 * onResume sends page analytics on each resume, and onDestroy clears the shared ComposeShopUtil
 * search-screen flag.
 */
package com.nornenix.flagship.android.app.modernization

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils
import com.google.gson.Gson
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.google.gson.reflect.TypeToken
import com.calberel.android.application.offers.R
import config.ComposeShopUtil
import com.nornenix.flagship.android.app.ui.shop.R as ShopR

class ShopSearchComposeActivity: InjectableShopSearchActivity() {

    lateinit var navigationView: LinearLayout
     /**
      * Stays false unless the intent says otherwise; in that case the category fields keep their
      * empty defaults.
      */
     var fromCategory = false
    var categoryId = ""
    var categoryName = ""
    var categoryFilters: Map<String, List<String>> = emptyMap()

    // The search screen's view model, made by the activity's injected factory.
    val dataTransferViewModel: ShopSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fromCategory = intent.getBooleanExtra("isFromCategory", false)
        if (fromCategory) {
            val categoryFiltersString = intent.getStringExtra("CATEGORY_FILTER_LIST")
            // The TypeToken keeps the generic type, so JSON such as {"brand":["A","B"]} decodes to
            // a map of string lists.
            val type = object : TypeToken<Map<String, List<String>>>() {}.type
            categoryFilters = Gson().fromJson(categoryFiltersString, type)
            // Missing id or name extras become empty strings.
            categoryId = intent.getStringExtra("CATEGORY_ID") ?: ""
            categoryName = intent.getStringExtra("CATEGORY_NAME") ?: ""
        }

        supportActionBar?.hide()

        val shopSearchScreen = ComposeView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // The lambda reads the category fields, which are already filled in above.
            setContent {
                ShopSearchScreen(
                    shopSearchViewModel = dataTransferViewModel,
                    fromCategory = fromCategory,
                    categoryId = categoryId,
                    categoryName = categoryName,
                    categoryFilters = categoryFilters
                )
            }
        }

        val navFrame = findViewById<LinearLayout>(R.id.bottomnav_frameContainer)
        navigationView = findViewById(R.id.navigation_view)
        // The screen is added to the inherited navigation frame rather than set as the content
        // view, so the navigation around it stays.
        navFrame.addView(shopSearchScreen)

        selectNavItem(1)

        // The feedback view is shown again on each creation.
        findViewById<ConstraintLayout>(ShopR.id.getFeedBackView)
            .visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // The flag is reset before the superclass teardown runs.
        ComposeShopUtil.composeShopSearchScreen = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A new data layer is built on each resume, so every return to the screen is tracked under
        // the same page id.
        val pageDataLayer = PageDataLayer()
        pageDataLayer.page_id = "Shop: Department"
        AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(
            this, pageDataLayer, null, null
        )
    }
}
