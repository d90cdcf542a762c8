/*
 * Hosts the card screen. onCreate builds a full-size Compose view that renders MyCardContent from
 * three activity-scoped view models and a bitmap, puts it in the bottom-nav container, and wires
 * up the cart badge and back handling. Each time the screen becomes visible, onResume sends page
 * analytics: first through the ADOBE option, then through FIREBASE with the login state. It
 * chooses parameters by whether the stored card number is empty, then records a linked or unlinked
 * landing state.
 */
package com.nornenix.flagship.android.app.mycard.activity

import adcard.AdCardTracker
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import base.BaseComposeActivity
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.modernization.BackPressedCallback
import com.nornenix.flagship.android.app.modernization.BadgeCountObserver
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import com.nornenix.flagship.android.app.modernization.ui.components.MyCardContent
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel
import com.nornenix.flagship.android.login.R.string as LoginStrings
import com.calberel.android.application.model.AppUpgradeStore
import com.calberel.android.application.offers.utils.OfferUtils
import com.calberel.android.cui.ui.fragment.CommonWebFragment
import common.ComposerCacheHelper
import login.LoginFragment
import session.LoginSessionStore
import tracking.TrackingHelper
import util.AnalyticsConfigManager
import util.BitmapHelper

class MyCardRefreshActivity : BaseComposeActivity() {
    /**
     * Each viewModels() delegate is scoped to this activity, so the instances survive
     * configuration changes and the composable tree receives the same ones.
     */
    val homeViewModel: ShopSearchViewModel by viewModels()
    private val sharedViewModel: ProductViewModel by viewModels()
    private val myCardViewModel: MyCardRefreshViewModel by viewModels()

    /**
     * Built with the activity and the value 9, but only registered at the end of onCreate.
     */
    private val backPressedCallback = BackPressedCallback(this, 9)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call skips hiding when the theme provides no action bar.
        supportActionBar?.hide()
        val composeView = ComposeView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Created once per onCreate, outside setContent, so recompositions reuse this instance
            // instead of building a new bitmap.
            val bitmap = BitmapHelper.createBitmap(this.context)
            setContent {
                MyCardContent(
                    myCardViewModel = myCardViewModel,
                    homeViewModel = homeViewModel,
                    activity = this@MyCardRefreshActivity,
                    sharedViewModel = sharedViewModel,
                    bitmap = bitmap
                )
            }
        }
        // Assumes the current content already holds a LinearLayout with this id; a missing view
        // would fail at addView.
        val placeholder =
            findViewById<LinearLayout>(com.nornenix.flagship.android.app.mycard.R.id.bottomnav_frameContainer)
        placeholder.addView(composeView)
        setBottomNavBarVisible(2)
        // The observer is bound to this activity's lifecycle and is attached before updateCount
        // runs, so a count the store posts in response reaches updateCartBadge.
        AppUpgradeStore.countContainerLiveData
            .observe(this, BadgeCountObserver { count -> updateCartBadge(count) })
        AppUpgradeStore.updateCount(this, "SHOP_CART_BADGE_COUNT")
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every return to this screen, not only on first creation.
        CommonWebFragment.isWebFlowActive = false
        val unlinkedOfferCardNumber =
            OfferUtils.getUserTelreZaNumber() // Empty when the customer has not linked an Advantage Card
        // isLinked is true exactly when the stored card number is non-empty; the same lookup is
        // repeated for cardNumber below.
        val isLinked = unlinkedOfferCardNumber.isNotEmpty()
        // This label is stored in LoginSessionStore and passed to the FIREBASE page data in both
        // branches below.
        val loginState = if (LoginFragment.isUserLoggedIn()) {
            getString(LoginStrings.logged_in)
        } else {
            getString(LoginStrings.guest)
        }
        // The first page view uses the ADOBE option only and sends just the nativepagename
        // parameter; trackingData is not used for it.
        val pagePathElements = PageDataLayer()
        pagePathElements.setPage_id("app_MyCard_new")
        pagePathElements.addTrackingOption(BaseDataLayer.Tracking.ADOBE)
        val trackingData = linkedMapOf<String, String>()
        trackingData["event_label"] = "screen_view"
        val trackInnerScreenPathParams =
            ComposerCacheHelper.createSingleParamMap("nativepagename", "app_MyCard_new")
        TrackingHelper.getInstance().trackPage(
            this,
            pagePathElements,
            trackInnerScreenPathParams as MutableMap<String?, String?>,
            null
        )

        // A separate data layer for the FIREBASE option; setIgnorePreviousPageId(true) is set only
        // on this one.
        val firebasePagePathElements = PageDataLayer()
        firebasePagePathElements.setPage_id("app_MyCard_new")
        firebasePagePathElements.setIgnorePreviousPageId(true)
        firebasePagePathElements.addTrackingOption(BaseDataLayer.Tracking.FIREBASE)
        // Both branches set the same login label and differ only in the map sent. For a linked
        // card it is {event_label=screen_view, search_term=my card page list}; for an unlinked
        // card it is trackingData with event_label alone.
        if (isLinked) {
            AnalyticsConfigManager.getInstance()
            LoginSessionStore.loginLabel = loginState
            firebasePagePathElements.setLoginOptions(loginState)
            // Copying keeps search_term out of trackingData; the HashMap copy does not keep the
            // insertion order of the original linked map.
            val trackInnerScreenPathParams1 = HashMap(trackingData).toMutableMap()
            if (isLinked) {
                trackInnerScreenPathParams1["search_term"] = "my card page list"
            }
            TrackingHelper.getInstance().trackPage(
                this,
                firebasePagePathElements,
                trackInnerScreenPathParams1,
            )
        } else {
            AnalyticsConfigManager.getInstance()
            LoginSessionStore.loginLabel = loginState
            firebasePagePathElements.setLoginOptions(loginState)
            TrackingHelper.getInstance().trackPage(
                this,
                firebasePagePathElements,
                trackingData,
            )
        }
        // The lookup runs again instead of reusing isLinked, and the branch only picks the state
        // name: an empty number records App AdCard-Unlinked Landing.
        val cardNumber = OfferUtils.getUserTelreZaNumber()
        when {
            cardNumber.isNotEmpty() -> {
                AdCardTracker.trackState(
                    this,
                    "App AdCard-Linked Landing",
                    "Ad Card",
                )
            }

            else -> {
                AdCardTracker.trackState(
                    this,
                    "App AdCard-Unlinked Landing",
                    "Ad Card",
                )
            }
        }
    }

}
