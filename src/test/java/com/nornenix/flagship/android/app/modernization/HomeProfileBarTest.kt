/*
 * Tests the home's top bar and connection handling against a local backend. It covers what the
 * profile icon and the message or assistant icon start, the offline bar with its retry, the
 * reconnection banner and refetch, the try-again dialog when opened offline, and the virtual queue
 * alert on a new intent. openTheHome saves the HomeRedesign and ProductGPT tables, points the
 * home's base URLs and host at the backend and marks the network online. Each test then sets the
 * assistant flag or the connection before calling start, because those must be in place when the
 * home opens; restore undoes the setup.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.nornenix.flagship.android.app.modernization

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config4.Registry
import app.util2.AppUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.nornenix.flagship.android.app.all
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.composeView
import com.nornenix.flagship.android.app.texts
import com.nornenix.flagship.android.app.ui.ScreenConfiguration
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptHome
import com.nornenix.flagship.android.app.ui.inbox.activity.InboxMessagesLandingActivity
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The home's profile bar (profile and message icons), its connection bar and try-again dialog, and the virtual queue alert. */
@RunWith(RobolectricTestRunner::class)
class HomeProfileBarTest {

    private val tables = listOf("HomeRedesign", "ProductGPT")
    /**
     * Filled in openTheHome with a copy of each table, or null for an absent one, which restore
     * then removes.
     */
    private val shipped = HashMap<String, ArrayMap<String, String>?>()
    /**
     * Read when JUnit builds the test instance, which it does for each test method, so every test
     * restores the value from its own start.
     */
    private val section = AppUtils.section
    private lateinit var backend: LocalBackend
    private lateinit var screen: ActivityController<BootsComposeMainActivity>
    private lateinit var home: BootsComposeMainActivity
    private lateinit var root: ViewRootForTest
    /**
     * The application's ConnectivityManager, whose shadow both connection helpers drive.
     */
    private val connectivity =
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    @Before
    fun openTheHome() {
        @Suppress("UNCHECKED_CAST")
        tables.forEach { shipped[it] = (Registry.cache[it] as ArrayMap<String, String>?)?.let { t -> ArrayMap(t) } }
        // Reset at both ends, so the flag's value from another test does not carry into this one.
        LaunchIntentManager.isLoginLaunching = false
        backend = LocalBackend.start(0)
        val base = backend.baseUrl()
        ScreenConfiguration.put("HomeRedesign", "BootsBaseUrl", base)
        ScreenConfiguration.put("HomeRedesign", "AppContentHomepageBase", base)
        ScreenConfiguration.put("HomeRedesign", "Host", base.substring("http://".length, base.length - 1))
        // Gives the active network internet capability, the state most tests open the home in; the
        // offline test overrides it before start.
        online()
    }

    private fun start() {
        screen = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
        home = screen.get()
        // The first child of the Compose view inside the bottom navigation frame is the root that
        // every semantics query here runs on.
        root = composeView(home.findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer))!!
            .getChildAt(0) as ViewRootForTest
        // The Shop tab label appearing is taken as the home having drawn.
        awaitNode(root) { "Shop" in it.texts() }
    }

    @After
    fun restore() {
        if (::screen.isInitialized) close(screen)
        backend.stop()
        // The configuration tables, the tracked section and the login launch window outlive the test.
        tables.forEach { if (shipped[it] == null) Registry.cache.remove(it) else Registry.cache[it] = shipped[it] }
        AppUtils.section = section
        LaunchIntentManager.isLoginLaunching = false
    }

    /** The device's connection when the home starts: the active network's capabilities. */
    private fun online(connected: Boolean = true) {
        // A new capabilities object starts empty, so leaving out the internet capability reports
        // the active network as having no internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The default network lost or back, as Android reports it to the registered callbacks. */
    private fun connection(available: Boolean) {
        val network = connectivity.activeNetwork!!
        // Each registered network callback is called directly, reaching whatever the home
        // registered without a real network change.
        shadowOf(connectivity).networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
    }

    private fun icon(description: String): SemanticsNode = awaitNode(root) {
        description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /**
     * The profile icon has no text and is found by its content description.
     */
    private fun profileIcon() = icon("Navigation Icon")

    /** The assistant switched off, as the config service may answer: the bar's icons are the profile and the messages. */
    private fun assistantOff() = ScreenConfiguration.put("ProductGPT", "VirtualAssistantEnabled", "false")

    // The toolbar's action slot, which holds the message icon while the assistant is off.
    private fun actionIcon() = icon("Acme AI Assistant")

    private fun shows(text: String) = root.semanticsOwner.unmergedRootSemanticsNode.all().any { text in it.texts() }

    /** The Compose root of the dialog that the home shows after [before]. */
    private fun awaitDialog(before: Dialog?): ViewRootForTest {
        // Depth-first search of the dialog's view tree for the first view that is a Compose root.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The predicate ignores the node: it waits for a showing dialog other than the one passed
        // in, so a second dialog is not mistaken for the first.
        awaitNode(root) { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return find(ShadowDialog.getLatestDialog().window!!.decorView)!!
    }

    private fun awaitClosed(dialog: Dialog) = awaitNode(root) { !dialog.isShowing }

    @Test
    fun theProfileIconOpensTheLoginForAGuestAndTheMessageIconTheInbox() {
        assistantOff()
        start()
        click(profileIcon())
        ShadowLooper.idleMainLooper()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        click(actionIcon())
        ShadowLooper.idleMainLooper()
        val inbox = shadowOf(home).nextStartedActivity
        assertEquals(InboxMessagesLandingActivity::class.java.name, inbox.component!!.className)
        assertEquals("No", inbox.getStringExtra("Is_From_DeepLink"))
    }

    @Test
    fun offlineTheConnectionBarRetriesAndBackOnlineItShowsTheReconnectionAndRefreshes() {
        assistantOff()
        start()
        // The basket count flow's current value is kept, so identity checks can tell whether the
        // home loaded again.
        val content = home.homeViewModel.basketCountFlow.value
        connection(false)
        val retry = awaitNode(root) { "Retry" in it.texts() }
        assertTrue(shows("No internet connection"))

        // Offline, the message icon asks to try again; the bar's retry runs the home's retry, which closes the prompt.
        click(actionIcon())
        // Offline, the message icon sets the login prompt flag instead of starting the inbox, and
        // nothing is queued.
        assertTrue(home.homeViewModel.loginPromptFlow.value)
        assertEquals(null, shadowOf(home).nextStartedActivity)
        click(retry)
        assertFalse(home.homeViewModel.loginPromptFlow.value)
        // assertSame shows the retry did not replace the flow's value while still offline.
        assertSame(content, home.homeViewModel.basketCountFlow.value)

        // The home fetches its content at most once in 2 s.
        while (System.currentTimeMillis() - home.homeViewModel.lastApiFetchMillis < 2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        connection(true)
        awaitNode(root) { "Connection restored" in it.texts() }
        assertFalse(shows("No internet connection"))
        // A new value object, not merely an equal one, marks that the content was fetched again.
        awaitNode(root) { home.homeViewModel.basketCountFlow.value !== content }
        assertNotSame(content, home.homeViewModel.basketCountFlow.value)
    }

    @Test
    fun openedOfflineTheHomeShowsItsBarsAndItsTryAgainDialogClosesOnCloseAndOnTryAgain() {
        // Robolectric's network has no internet capability: the home opens offline, on its bundled content.
        online(false)
        assistantOff()
        start()
        awaitNode(root) { "No internet connection" in it.texts() }
        assertTrue(shows("Welcome to Larkfield"))

        click(actionIcon())
        var dialog = awaitDialog(null)
        awaitNode(dialog) { "Please check your internet connection and try again." in it.texts() }
        click(awaitNode(dialog) { "CLOSE" in it.texts() })
        // The dialog is captured before its close is awaited, so the next awaitDialog can require
        // a different dialog.
        val closed = ShadowDialog.getLatestDialog()
        awaitClosed(closed)
        assertFalse(home.homeViewModel.loginPromptFlow.value)

        click(actionIcon())
        dialog = awaitDialog(closed)
        click(awaitNode(dialog) { "TRY AGAIN" in it.texts() })
        awaitClosed(ShadowDialog.getLatestDialog())
        assertFalse(home.homeViewModel.loginPromptFlow.value)
        // TRY AGAIN closes the dialog and clears the prompt but starts no activity.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun withTheAssistantOnTheBarsIconOpensTheAssistant() {
        assistantTooltipClosed()
        start()
        click(profileIcon())
        ShadowLooper.idleMainLooper()
        val assistant = shadowOf(home).nextStartedActivity
        assertEquals(ProductGptHome::class.java.name, assistant.component!!.className)
        // The pageName extra tells the assistant it was opened from the home's Shop tab.
        assertEquals("HomeShopTab", assistant.getStringExtra("pageName"))
    }

    @Test
    fun aNewIntentWithTheVirtualQueueFlagShowsTheQueueAlert() {
        assistantOff()
        start()
        // Remembered so the alert can be told apart from any dialog the home showed while opening.
        val before = ShadowDialog.getLatestDialog()
        // As Android delivers it to a running activity: paused, the new intent, resumed.
        screen.pause().newIntent(Intent(home, BootsComposeMainActivity::class.java).putExtra("INTENT_HOME_ALERT_VIRTUAL_QUEUE_FLOW", true)).resume()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert != null && alert !== before && alert.isShowing)
    }
}
