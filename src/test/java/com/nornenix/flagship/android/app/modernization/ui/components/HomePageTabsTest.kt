/*
 * Starts the real home activity against a local backend that serves the home content. The test
 * waits for the Shop tab, taps Healthcare, and checks that Healthcare's sections appear where they
 * were absent before. It also checks that Healthcare's tab is the only selected node. The
 * HomeRedesign configuration table and AppUtils.section are process-wide, so the test saves both
 * before starting and puts them back in finally.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.collection.ArrayMap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config4.Registry
import app.util2.AppUtils
import com.nornenix.flagship.android.app.all
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity
import com.nornenix.flagship.android.app.modernization.loadedHome
import com.nornenix.flagship.android.app.modernization.serveHomeFrom
import com.nornenix.flagship.android.app.texts
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The home draws the tabs of the content service's answer; a tab's tap draws its sections. */
@RunWith(RobolectricTestRunner::class)
class HomePageTabsTest {

    @Test
    fun choosingTheHealthcareTabShowsItsSectionsInPlaceOfTheShops() {
        // The saved value is a copy, so edits made in place to the registry's table during the
        // test cannot change what is restored; null means there was no table to restore.
        @Suppress("UNCHECKED_CAST")
        val shipped = (Registry.cache["HomeRedesign"] as ArrayMap<String, String>?)?.let { ArrayMap<String, String>(it) }
        // It stays null if setup throws, so finally closes only an activity that was built.
        var screen: ActivityController<BootsComposeMainActivity>? = null
        val section = AppUtils.section
        val backend = LocalBackend.start(0)
        try {
            serveHomeFrom(backend)
            screen = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
            val home = screen.get()
            // The home's own Compose view draws the graph's home route, and its tabs.
            val root = loadedHome(home)
            awaitNode(root) { "Shop" in it.texts() }
            // The section text must be absent before the tap, so its later appearance can only
            // come from choosing the tab.
            assertFalse(root.semanticsOwner.unmergedRootSemanticsNode.all().any { "Flu vaccinations" in it.texts() })

            click(awaitNode(root) { "Healthcare" in it.texts() })
            awaitNode(root) { "Flu vaccinations" in it.texts() }
            // The view model's vaccination count reads 1 once the Healthcare sections are drawn.
            assertEquals(1, home.homeViewModel.vaccinationCount.intValue)
            val selected = root.semanticsOwner.unmergedRootSemanticsNode.all()
                .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            // single fails unless exactly one node is marked selected, and that node's subtree
            // must carry the Healthcare label.
            assertTrue(selected.single().all().any { "Healthcare" in it.texts() })
        } finally {
            // The activity is closed before the backend stops, and the shared state is restored
            // last, even when an assertion above has failed.
            screen?.let { close(it) }
            backend.stop()
            // The configuration table and the tracked section outlive the test.
            if (shipped == null) Registry.cache.remove("HomeRedesign") else Registry.cache["HomeRedesign"] = shipped
            AppUtils.section = section
        }
    }
}
