@file:OptIn(ExperimentalComposeUiApi::class)

package com.nornenix.flagship.android.app.modernization

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import com.calberel.android.application.model.PreferenceStore
import com.nornenix.flagship.android.app.composeView
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeTabSuccess
import com.nornenix.flagship.android.app.ui.ScreenConfiguration
import localbackend.LocalBackend
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

// The home as the home's tests open it: its content service on the test's backend, on a device online.

/** The shipped configuration with the content service on the backend's port, a device on the internet and the assistant's tooltip closed. */
internal fun serveHomeFrom(backend: LocalBackend) {
    val base = backend.baseUrl()
    ScreenConfiguration.put("HomeRedesign", "BootsBaseUrl", base)
    ScreenConfiguration.put("HomeRedesign", "AppContentHomepageBase", base)
    ScreenConfiguration.put("HomeRedesign", "Host", base.substring("http://".length, base.length - 1))
    // The home reads the active network's capabilities.
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    assistantTooltipClosed()
}

/**
 * A user who has closed the assistant's tooltip once. While it shows, its popup asks for a frame on
 * every frame (to follow its anchor), and Robolectric runs frames at once: the main looper never idles.
 */
fun assistantTooltipClosed() = PreferenceStore.putBoolean(RuntimeEnvironment.getApplication(), "VIRTUAL_ASSISTANT_TOOLTIP_SHOWN_KEY", true)

/** Waits for the home's content from the service, and gives the root of the home's own Compose view. */
internal fun loadedHome(home: BootsComposeMainActivity): ViewRootForTest {
    for (i in 0 until 200) {
        if (home.homeViewModel.basketCountFlow.value is HomeTabSuccess) break
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    assertTrue(home.homeViewModel.basketCountFlow.value is HomeTabSuccess)
    return composeView(home.findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer))!!
        .getChildAt(0) as ViewRootForTest
}
