/*
 * Drives the home's content-service carousels on a tall screen: the Shop tab's inspire-me cards
 * and their links, the Healthcare tab's vaccination cards, each carousel's view-all list and its
 * back arrow, and leaving a view-all through the bottom navigation. Each test gets a fresh main
 * activity over a local backend from openHome, which first copies the HomeRedesign table and the
 * tracked section. restore closes the activity, stops the backend and writes those copies back.
 */
package com.nornenix.flagship.android.app.modernization

import androidx.collection.ArrayMap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config4.Registry
import app.util2.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.all
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.texts
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The home's inspire-me (Shop) and vaccination (Healthcare) carousels from the content service:
 * their cards, a card's link, and the view-all screen with every item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class HomeInspireMeTest {

    private var shipped: ArrayMap<String, String>? = null
    private var section = ""
    private lateinit var backend: LocalBackend
    private lateinit var controller: ActivityController<BootsComposeMainActivity>
    private lateinit var home: BootsComposeMainActivity
    private lateinit var root: ViewRootForTest

    @Before
    fun openHome() {
        @Suppress("UNCHECKED_CAST")
        shipped = (Registry.cache["HomeRedesign"] as ArrayMap<String, String>?)?.let { ArrayMap<String, String>(it) }
        section = AppUtils.section
        backend = LocalBackend.start(0)
        serveHomeFrom(backend)
        controller = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
        home = controller.get()
        root = loadedHome(home)
    }

    @After
    fun restore() {
        close(controller)
        backend.stop()
        // The configuration table and the tracked section outlive the test.
        if (shipped == null) Registry.cache.remove("HomeRedesign") else Registry.cache["HomeRedesign"] = shipped
        AppUtils.section = section
    }

    /**
     * Reads the current semantics tree once, without waiting, so it suits conditions passed to
     * awaitNode and checks after one.
     */
    private fun shown(text: String) = root.semanticsOwner.unmergedRootSemanticsNode.all().any { text in it.texts() }

    /** The "View all" of the carousel whose title is given: the first after that title. */
    private fun viewAllOf(title: String): SemanticsNode {
        awaitNode(root) { title in it.texts() }
        val nodes = root.semanticsOwner.unmergedRootSemanticsNode.all()
        // Starting from the first node showing the title and taking the next View all in all()'s
        // order picks this carousel's link rather than an earlier carousel's.
        return nodes.drop(nodes.indexOfFirst { title in it.texts() }).first { "View all" in it.texts() }
    }

    @Test
    fun theCarouselsDrawTheirCardsAndACardOpensItsLink() {
        awaitNode(root) { "Inspire me" in it.texts() }
        awaitNode(root) { "Sleep better" in it.texts() }
        click(awaitNode(root) { "Skincare routines" in it.texts() })
        val opened = shadowOf(home).nextStartedActivity
        assertEquals("com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity", opened.component!!.className)
        assertEquals("Skincare routines", opened.getStringExtra("HEADER_TEXT"))
        // The expected link is the backend's base URL with the card's path appended, so it follows
        // whichever address the backend took.
        assertEquals(backend.baseUrl() + "inspire/skincare-routines", opened.getStringExtra("COOKIE_DOMAIN"))

        // The vaccination carousel sits on the Healthcare tab, so its cards are awaited only after
        // that tab is selected.
        click(awaitNode(root) { "Healthcare" in it.texts() })
        awaitNode(root) { "Vaccination services" in it.texts() }
        awaitNode(root) { "Travel vaccinations" in it.texts() }
        awaitNode(root) { "Chickenpox vaccination" in it.texts() }
    }

    @Test
    fun viewAllShowsEveryItemUnderTheCarouselsTitleAndItsBackReturnsHome() {
        click(viewAllOf("Inspire me"))
        // The predicate ignores the node it is given, so awaitNode waits for the tab label to
        // vanish, which marks the view-all screen replacing the home's tabs.
        awaitNode(root) { !shown("Healthcare") }
        // All five items, of which the carousel shows the first four (InspireMeCarousalCount).
        listOf("Inspire me", "Skincare routines", "Sleep better", "Summer hair care", "Gifts for new parents", "Everyday vitamins")
            .forEach { title -> assertTrue(title, shown(title)) }

        // The view-all's back arrow has no text and is found by its content description.
        click(awaitNode(root) { "Navigation Icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        // Healthcare back and the fifth item gone shows the home again, with the carousel limited
        // to its first four.
        awaitNode(root) { shown("Healthcare") && !shown("Everyday vitamins") }

        click(awaitNode(root) { "Healthcare" in it.texts() })
        click(viewAllOf("Vaccination services"))
        awaitNode(root) { !shown("Healthcare") }
        listOf("Vaccination services", "Travel vaccinations", "Chickenpox vaccination", "HPV vaccination")
            .forEach { title -> assertTrue(title, shown(title)) }
    }

    @Test
    fun leavingTheViewAllByTheBottomNavigationLeavesTheHomeToComeBackTo() {
        click(viewAllOf("Inspire me"))
        awaitNode(root) { !shown("Healthcare") }

        // Setting selectedItemId runs the bottom navigation's selection as a tap would, which
        // starts the menu activity.
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.action_more
        assertEquals("com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity",
            shadowOf(home).nextStartedActivity.component!!.className)
        // Pausing and resuming the controller brings the home back to the front, as a return from
        // the menu does.
        controller.pause().resume()
        awaitNode(root) { shown("Healthcare") && !shown("Everyday vitamins") }
        // Once the home is back, the view model no longer records the navigation away, and the
        // home shows its tabs instead of the view-all.
        assertFalse(home.homeViewModel.navigatedAway)
    }
}
