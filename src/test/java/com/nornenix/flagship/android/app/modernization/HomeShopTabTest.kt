/*
 * Opens the real home activity against a local backend and checks what each Shop tab entry starts
 * when tapped. setUp copies the global state that the test touches: the cached HomeRedesign table,
 * AppUtils.section, OneTrustIabHelper.selectedIndex and ShopUtils' page and history stacks. It
 * then starts the backend and points the home at it. tearDown puts those values back. Each test
 * goes through tap, which builds the activity, waits for the loaded home, clicks the first
 * matching semantics node and returns the next started intent; the test then checks its component
 * class and extras. Every test here calls tap, so screen is always set before tearDown closes it.
 */
package com.nornenix.flagship.android.app.modernization

import android.content.Intent
import androidx.collection.ArrayMap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config2.ShopUtils
import app.config4.Registry
import app.login.listeners.OneTrustIabHelper
import app.util2.AppUtils
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.texts
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The home's Shop tab, opened from the content service, draws the content's promotions,
 * departments, brands and the card widget; a tap on each opens what its link says.
 */
@RunWith(RobolectricTestRunner::class)
class HomeShopTabTest {

    /**
     * Null means the cache had no HomeRedesign table before the test, and tearDown then removes
     * the table instead of restoring one.
     */
    private var shipped: ArrayMap<String, String>? = null
    private var section = ""
    private var tab = 0
    private var pages: ArrayList<String>? = null
    private var history: ArrayList<String>? = null
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        @Suppress("UNCHECKED_CAST")
        shipped = (Registry.cache["HomeRedesign"] as ArrayMap<String, String>?)?.let { ArrayMap<String, String>(it) }
        section = AppUtils.section
        tab = OneTrustIabHelper.selectedIndex
        // A null stack stays null, and tearDown restores it as null.
        pages = ShopUtils.pageStack?.let { ArrayList(it) }
        history = ShopUtils.historyStack?.let { ArrayList(it) }
        backend = LocalBackend.start(0)
        // Must run after the backend has started, because it reads the backend's base URL.
        serveHomeFrom(backend)
    }

    private lateinit var screen: ActivityController<BootsComposeMainActivity>

    @After
    fun tearDown() {
        // Relies on tap having assigned screen.
        close(screen)
        backend.stop()
        // The configuration table, the tracked section, the shop's tab and page stacks outlive the test.
        if (shipped == null) Registry.cache.remove("HomeRedesign") else Registry.cache["HomeRedesign"] = shipped
        AppUtils.section = section
        OneTrustIabHelper.selectedIndex = tab
        ShopUtils.pageStack = pages
        ShopUtils.historyStack = history
    }

    /** Opens the home, waits for its content, taps the node that matches and gives what it started. */
    private fun tap(match: (SemanticsNode) -> Boolean): Intent {
        screen = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
        val home = screen.get()
        val root = loadedHome(home)
        val node = awaitNode(root, match)
        // Clears intents queued while the home was set up and loading, so the next started
        // activity is the one the click caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        click(node)
        // Runs the work the click posted to the main looper, so its activity start is recorded
        // before it is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * Matches a node when any of its content descriptions contains the text; a node with none
     * gives an empty list through orEmpty and never matches.
     */
    private fun described(text: String): (SemanticsNode) -> Boolean =
        { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The "View all" beside the section's title (each carousel has its own). */
    private fun viewAllOf(title: String): (SemanticsNode) -> Boolean = { node ->
        val siblings = node.parent?.children.orEmpty()
        "View all" in node.texts() &&
            siblings.getOrNull(siblings.indexOfFirst { it.id == node.id } - 1)?.texts()?.contains(title) == true
    }

    @Test
    fun aPromotionsNativeLinkOpensTheCardSignUpForItsOffers() {
        // The first banner's offers link goes through the deep link routing to the card sign-up (no card held).
        val opened = tap(described("Summer skincare"))
        assertEquals(TelreZaOnBoardingActivity::class.java.name, opened.component!!.className)
        assertEquals(15, opened.getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 0))
    }

    @Test
    fun aPopularDepartmentOpensItsCategoriesInTheShop() {
        val opened = tap { "Skincare" in it.texts() }
        assertEquals(ShopLandingActivity::class.java.name, opened.component!!.className)
        assertEquals("1001", opened.getStringExtra("categoryID"))
        assertEquals("Skincare", opened.getStringExtra("categoryDesc"))
    }

    @Test
    fun thePopularDepartmentsViewAllOpensTheShopOnItsDepartments() {
        val opened = tap(viewAllOf("Popular departments"))
        assertEquals(ShopLandingActivity::class.java.name, opened.component!!.className)
        assertEquals(false, opened.getBooleanExtra("ShopBrandTabShow", true))
    }

    @Test
    fun aPopularBrandOpensTheSearchListOfTheBrand() {
        val opened = tap(described("Willowfield"))
        assertEquals(ShopSearchListActivity::class.java.name, opened.component!!.className)
        // The brand reaches the search list as a JSON filter naming the single brand.
        assertEquals("{\"brand\":[\"Willowfield\"]}", opened.getStringExtra("filteredList"))
    }

    @Test
    fun thePopularBrandsViewAllOpensTheShopOnItsBrands() {
        val opened = tap(viewAllOf("Popular brands"))
        assertEquals(ShopLandingActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("ShopBrandTabShow", false))
    }

    @Test
    fun theCardWidgetsSignUpOpensTheCardsRegistrationPage() {
        val opened = tap { "Sign up" in it.texts() }
        assertEquals(CommonNativeWebActivity::class.java.name, opened.component!!.className)
        assertEquals("Get an Advantage Card", opened.getStringExtra("HEADER_TEXT"))
        assertEquals("http://127.0.0.1:8089/card/register", opened.getStringExtra("COOKIE_DOMAIN"))
        assertTrue(opened.getBooleanExtra("IS_FROM_REGISTRATION", false))
    }

    @Test
    fun theCardWidgetsLinkCardOpensTheCardSignUpWithoutACard() {
        val opened = tap { "Link card" in it.texts() }
        assertEquals(TelreZaOnBoardingActivity::class.java.name, opened.component!!.className)
        assertEquals(19, opened.getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 0))
        assertTrue(opened.getBooleanExtra("isFromISMCard", false))
    }
}
