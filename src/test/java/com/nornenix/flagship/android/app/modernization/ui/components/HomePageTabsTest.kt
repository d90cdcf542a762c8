package com.nornenix.flagship.android.app.modernization.ui.components

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.collection.ArrayMap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config4.Registry
import app.util2.AppUtils
import com.nornenix.flagship.android.app.all
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.composeView
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeTabSuccess
import com.nornenix.flagship.android.app.texts
import com.nornenix.flagship.android.app.ui.ScreenConfiguration
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The home draws the tabs of the content service's answer; a tab's tap draws its sections. */
@RunWith(RobolectricTestRunner::class)
class HomePageTabsTest {

    @Test
    fun choosingTheHealthcareTabShowsItsSectionsInPlaceOfTheShops() {
        @Suppress("UNCHECKED_CAST")
        val shipped = (Registry.cache["HomeRedesign"] as ArrayMap<String, String>?)?.let { ArrayMap<String, String>(it) }
        var screen: ActivityController<BootsComposeMainActivity>? = null
        val section = AppUtils.section
        val backend = LocalBackend.start(0)
        try {
            val base = backend.baseUrl()
            ScreenConfiguration.put("HomeRedesign", "BootsBaseUrl", base)
            ScreenConfiguration.put("HomeRedesign", "AppContentHomepageBase", base)
            ScreenConfiguration.put("HomeRedesign", "Host", base.substring("http://".length, base.length - 1))
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val internet = ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)

            screen = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
            val home = screen.get()
            var state: Any? = null
            for (i in 0 until 200) {
                if (state is HomeTabSuccess) break
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
                state = home.homeViewModel.basketCountFlow.value
            }
            assertTrue(state is HomeTabSuccess)
            // The home's own Compose view draws the graph's home route, and its tabs.
            val root = composeView(home.findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer))!!
                .getChildAt(0) as ViewRootForTest
            awaitNode(root) { "Shop" in it.texts() }
            assertFalse(root.semanticsOwner.unmergedRootSemanticsNode.all().any { "Flu vaccinations" in it.texts() })

            click(awaitNode(root) { "Healthcare" in it.texts() })
            awaitNode(root) { "Flu vaccinations" in it.texts() }
            assertEquals(1, home.homeViewModel.vaccinationCount.intValue)
            val selected = root.semanticsOwner.unmergedRootSemanticsNode.all()
                .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            assertTrue(selected.single().all().any { "Healthcare" in it.texts() })
        } finally {
            screen?.let { close(it) }
            backend.stop()
            // The configuration table and the tracked section outlive the test.
            if (shipped == null) Registry.cache.remove("HomeRedesign") else Registry.cache["HomeRedesign"] = shipped
            AppUtils.section = section
        }
    }
}
