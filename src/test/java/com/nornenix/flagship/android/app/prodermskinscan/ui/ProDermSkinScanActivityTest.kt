package com.nornenix.flagship.android.app.prodermskinscan.ui

import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.composeView
import com.nornenix.flagship.android.app.texts
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.config4.Registry
import com.calberel.android.application.model.PreferenceStore
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.ui.home.activity.SkincareBeautyActivity
import java.net.URL
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The skin scan screen, opened from the skincare screen's skin scan entry: it shows its rows; with
 * a kept ID it shows the ID and its results row, which opens the link that the results service
 * gives for the ID: the scan's results page. Its Add my results row moves to the add-my-results
 * screen, where an ID typed and sent is looked up by the results service and kept; an unknown ID
 * gets the connection dialog.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ProDermSkinScanActivityTest {

    private lateinit var backend: LocalBackend
    private var shipped: Any? = null

    @Before
    fun setUp() {
        backend = LocalBackend.start(0)
        val tables = Registry.cache as ArrayMap<String, Any?>
        shipped = tables["Boots"]
        tables["Boots"] = ArrayMap<String, String>(shipped as ArrayMap<String, String>).apply {
            put("Service_EndPoint_Proderm_Scan_Result_BaseUrl", backend.baseUrl())
        }
        // A device on the internet (the view model reads the active network's capabilities).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun tearDown() {
        backend.stop()
        // The configuration tables outlive the test: later tests see them as the app ships them.
        (Registry.cache as ArrayMap<String, Any?>)["Boots"] = shipped
    }

    @Test
    fun theSkincareEntryOpensTheScreenWithItsRows() {
        val root = openFromSkincare().second
        for (row in listOf("Find out more", "Book a consultation", "Add my results", "Unique ID")) {
            awaitNode(root) { row in it.texts() }
        }
    }

    @Test
    fun theResultsRowOfAKeptIdOpensTheLinkThatTheResultsServiceGives() {
        // The ID as the add-my-results screen keeps it once the service has found its scan.
        PreferenceStore.storeSecurityToIdSharedPreference(RuntimeEnvironment.getApplication(), "K7P2M")
        val (screen, root) = openFromSkincare()
        awaitNode(root) { "K7P2M" in it.texts() }
        click(awaitNode(root) { "My results" in it.texts() })

        val results = awaitResults(screen)
        assertEquals("MyResults", results.getStringExtra("PRO_DERM_ANALYTIC_SCREEN_NAME"))
        val link = results.getStringExtra("COOKIE_DOMAIN")!!
        assertTrue(link, link.startsWith(backend.baseUrl() + "skin-scan/report/"))
        val page = URL(link).readText()
        assertTrue(page, "Unique ID K7P2M" in page && "Skin type: Combination" in page && "Daily Moisture Cream 50ml" in page)
    }

    @Test
    fun anIdAddedOnTheAddMyResultsScreenIsKeptAndTheHomeShowsItsResultsRow() {
        val (screen, root) = openFromSkincare()
        click(awaitNode(root) { "Add my results" in it.texts() })
        // The add-my-results screen: the unique ID typed, then Done.
        val field = awaitNode(root) { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("K7P2M"))
        click(awaitNode(root) { "Done" in it.texts() })

        // The results service found the scan: the ID is kept, the home shows it with its results
        // row, and the results link that the service gave opens.
        awaitNode(root) { "My results" in it.texts() }
        awaitNode(root) { "K7P2M" in it.texts() }
        assertEquals("K7P2M", PreferenceStore.getUniqueId(screen))
        val results = awaitResults(screen)
        assertEquals("AddMyResult", results.getStringExtra("PRO_DERM_ANALYTIC_SCREEN_NAME"))
        assertTrue(URL(results.getStringExtra("COOKIE_DOMAIN")!!).readText().contains("Unique ID K7P2M"))
    }

    @Test
    fun anUnknownIdShowsTheConnectionDialogAndCloseClearsIt() {
        val (screen, root) = openFromSkincare()
        click(awaitNode(root) { "Add my results" in it.texts() })
        val field = awaitNode(root) { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("X2Y8Q"))
        click(awaitNode(root) { "Done" in it.texts() })

        // The results service knows no such scan: the dialog shows the connection text.
        awaitNode(root) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val content = find(dialog.window!!.decorView)!!
        awaitNode(content) { screen.getString(R.string.common_ui_alert_InternetConnection) in it.texts() }
        click(awaitNode(content) { screen.getString(R.string.alert_button_close) in it.texts() })
        awaitNode(root) { !dialog.isShowing }
    }

    /** The screen's Compose root, as the screen opened last. */
    private lateinit var rootView: ViewRootForTest

    /** The skincare screen's skin scan entry clicked, and the screen it starts opened with its intent. */
    private fun openFromSkincare(): Pair<ProDermSkinScanActivity, ViewRootForTest> {
        val skincare = Robolectric.buildActivity(SkincareBeautyActivity::class.java).setup().get()
        skincare.findViewById<View>(R.id.proDermSkinScan).performClick()
        val intent = shadowOf(skincare).nextStartedActivity
        assertEquals(ProDermSkinScanActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ProDermSkinScanActivity::class.java, intent).setup().get()
        val compose = composeView(screen.findViewById(R.id.bottomnav_frameContainer))!!
        rootView = compose.getChildAt(0) as ViewRootForTest
        return screen to rootView
    }

    /** The web page that the screen starts for a results link. */
    private fun awaitResults(screen: ProDermSkinScanActivity): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(screen).nextStartedActivity
            if (next != null && next.getBooleanExtra("IS_FROM_PRO_DERM_SKIN_SCAN_FLOW", false)) return next
            Thread.sleep(50)
        }
        throw AssertionError("no results page opened")
    }
}
