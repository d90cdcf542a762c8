/*
 * Exercises the home in in-store mode against a local backend and a faked fused location. It
 * covers the store welcome and scan button, the camera permission round trip before the scanner
 * opens, the choice of the store the device stands in, the usual content when no store is near,
 * and the no-card fragment's join link. setUp saves two configuration tables, the tracked section
 * and the shadow position, points the service endpoint at the backend and places the device in the
 * seed store. tearDown closes every opened screen, stops the backend and writes all saved values
 * back.
 */
package com.nornenix.flagship.android.app.modernization

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import app.config4.Registry
import app.home2.NoCardFragment
import app.util2.AppUtils
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.all
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.model.StoreNumberStorage
import com.nornenix.flagship.android.app.texts
import com.nornenix.flagship.android.app.ui.ScreenConfiguration
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity
import com.nornenix.flagship.android.app.ui.shop.activity.BelritraScannerActivity
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import playservices.PlayServicesShadows

/**
 * In-store mode, as the app ships it (InstoreMode.isEnabled): the home shows the store's
 * welcome and its scan button, which opens the scanner once the camera is allowed, and it looks up the
 * store that the device stands in; far from every store it shows its usual content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesShadows.ShadowLocationServices::class])
class HomeInStoreModeTest {

    private val tables = listOf("HomeRedesign", "Boots")
    /**
     * Maps each table name to its copy, or to null when the table was absent; tearDown then
     * removes that table rather than storing null.
     */
    private lateinit var shipped: Map<String, ArrayMap<String, String>?>
    private var section = ""
    /**
     * The shadow's position before the test, possibly null, written back as is.
     */
    private var position: Location? = null
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        @Suppress("UNCHECKED_CAST")
        shipped = tables.associateWith { (Registry.cache[it] as ArrayMap<String, String>?)?.let { t -> ArrayMap<String, String>(t) } }
        section = AppUtils.section
        position = PlayServicesShadows.position
        backend = LocalBackend.start(0)
        // Set in setUp because every test builds its activities afterwards, so all of them see the
        // backend's address.
        ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl())
        serveHomeFrom(backend)
        // The device stands in the seed store 1001 (Market Square Chemist).
        PlayServicesShadows.position = Location("fused").apply { latitude = 52.9530; longitude = -1.1500 }
    }

    /**
     * Every controller that openHome builds is kept here, so tearDown can close them all even when
     * a test fails partway.
     */
    private val screens = mutableListOf<ActivityController<BootsComposeMainActivity>>()

    @After
    fun tearDown() {
        screens.forEach { close(it) }
        backend.stop()
        // The configuration tables, the tracked section and the device's position outlive the test.
        shipped.forEach { (table, values) -> if (values == null) Registry.cache.remove(table) else Registry.cache[table] = values }
        AppUtils.section = section
        PlayServicesShadows.position = position
    }

    private fun openHome(): Pair<BootsComposeMainActivity, ViewRootForTest> {
        // setup() drives the activity to resumed; the controller is recorded before loadedHome, so
        // it is still closed if waiting for the home throws.
        val home = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup().also { screens.add(it) }.get()
        val root = loadedHome(home)
        return home to root
    }

    @Test
    fun theHomeWelcomesToTheStoreAndItsScanOpensTheScannerWithTheCameraAllowed() {
        // Granted before the home opens, so the first scan tap goes straight to the scanner with
        // no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (home, root) = openHome()
        awaitNode(root) { "Welcome to our store" in it.texts() }

        click(awaitNode(root) { "SCAN A BARCODE OR QR CODE" in it.texts() })
        assertEquals(BelritraScannerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aScanWithoutTheCameraAsksForItAndOpensNothingWhenRefusedAndTheScannerWhenAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val (home, root) = openHome()
        val scan = awaitNode(root) { "SCAN A BARCODE OR QR CODE" in it.texts() }

        click(scan)
        answerTheCameraAsk(home, PackageManager.PERMISSION_DENIED)
        // Nothing is queued after the refusal, which shows the denied answer opens no scanner.
        assertNull(shadowOf(home).nextStartedActivity)

        // The same node is tapped again; this time answerTheCameraAsk grants the permission before
        // it delivers the result.
        click(scan)
        answerTheCameraAsk(home, PackageManager.PERMISSION_GRANTED)
        assertEquals(BelritraScannerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHomeKeepsTheStoresNearTheDeviceAndSelectsTheStoreItStandsIn() {
        val (home, _) = openHome()
        // Polls up to 200 times with 50 ms sleeps, about 10 s, running queued main-looper work
        // each round so results posted back to the main thread are delivered.
        for (i in 0 until 200) {
            if (home.homeViewModel.selectedStoreNumber.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // 1001 is the seed store that setUp's coordinates place the device in; the list check then
        // requires more than one stored store.
        assertEquals("1001", home.homeViewModel.selectedStoreNumber)
        assertTrue(StoreNumberStorage.getStoreList(RuntimeEnvironment.getApplication()).size > 1)
    }

    @Test
    fun farFromEveryStoreTheHomeShowsItsUsualContent() {
        // Replaces setUp's position before the home opens, so the home starts with the device away
        // from the stores.
        PlayServicesShadows.position = Location("fused").apply { latitude = 51.5074; longitude = -0.1278 }
        val (_, root) = openHome()
        // About a second of idling gives the location lookup time to finish, so the absence of the
        // welcome is checked after it could have appeared.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        awaitNode(root) { "Shop" in it.texts() }
        assertTrue(root.semanticsOwner.unmergedRootSemanticsNode.all().none { "Welcome to our store" in it.texts() })
    }

    @Test
    fun theNoCardViewsJoinNowOpensTheCardsRegistrationPage() {
        // A bare FragmentActivity hosts the fragment, so this check needs neither the home nor its
        // content.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its button exists for findViewById on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NoCardFragment()).commitNow()
        host.findViewById<View>(R.id.join_now_btn).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(CommonNativeWebActivity::class.java.name, opened.component!!.className)
        assertEquals("http://127.0.0.1:8089/card/register", opened.getStringExtra("COOKIE_DOMAIN"))
    }

    /** The system's permission dialog, opened for the camera alone, answers as the user does. */
    private fun answerTheCameraAsk(home: BootsComposeMainActivity, result: Int) {
        // The request arrives as a started activity with the platform's permission-request action;
        // reading it also removes it from the queue.
        val ask = shadowOf(home).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.action)
        val asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked)
        // On a grant the shadow's permission state is updated too, so any later permission check
        // agrees with the result delivered below.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        }
        // The result repeats the asked names with one result code, the shape of the platform's
        // permission result.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        // Runs what the result handler posted, so a started scanner is already queued when the
        // caller checks.
        ShadowLooper.idleMainLooper()
    }
}
