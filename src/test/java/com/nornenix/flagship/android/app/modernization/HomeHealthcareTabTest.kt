/*
 * Checks that the home's Healthcare tab, fed by a local backend, draws its healthcare sections and
 * that each section's call to action starts the native web activity with its own link in the
 * COOKIE_DOMAIN extra. The test saves the HomeRedesign configuration table and the tracked
 * section, opens the main activity and selects the tab. Its finally block closes the screen, stops
 * the backend and puts both saved values back.
 */
package com.nornenix.flagship.android.app.modernization

import androidx.collection.ArrayMap
import app.config4.Registry
import app.util2.AppUtils
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.texts
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The home's Healthcare tab draws the content service's healthcare sections; their taps open their links. */
@RunWith(RobolectricTestRunner::class)
class HomeHealthcareTabTest {

    @Test
    fun healthcareSectionsDrawAndOpenTheirLinks() {
        @Suppress("UNCHECKED_CAST")
        val shipped = (Registry.cache["HomeRedesign"] as ArrayMap<String, String>?)?.let { ArrayMap<String, String>(it) }
        // Nullable so the finally block closes the screen only if setup got that far.
        var screen: ActivityController<BootsComposeMainActivity>? = null
        val section = AppUtils.section
        val backend = LocalBackend.start(0)
        try {
            serveHomeFrom(backend)

            screen = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
            val home = screen.get()
            val root = loadedHome(home)
            click(awaitNode(root) { "Healthcare" in it.texts() })

            // The uk sections: the online prescription, the Health Hub, the online doctor, the flu
            // banner and the menu; each one's tap opens its link in the app's web page.
            awaitNode(root) { "Order your repeat prescriptions online" in it.texts() }
            awaitNode(root) { "VISIT HEALTH HUB" in it.texts() }
            awaitNode(root) { "Book a jab at a pharmacy near you" in it.texts() }
            awaitNode(root) { "See a clinician online" in it.texts() }
            // Each pair is a visible label and the link its tap must carry; the label is also the
            // assertion message, so a failure names its section.
            for ((cta, link) in listOf(
                "ORDER NOW" to "http://127.0.0.1:8089/health/prescriptions",
                "VISIT HEALTH HUB" to "http://127.0.0.1:8089/health/health-hub",
                "START A CONSULTATION" to "http://127.0.0.1:8089/health/online-doctor",
                "Book now" to "http://127.0.0.1:8089/health/flu",
                "Pharmacy services" to "http://127.0.0.1:8089/health/services"
            )) {
                click(awaitNode(root) { cta in it.texts() })
                // nextStartedActivity removes the intent from the shadow's queue, so each round
                // reads only the intent its own click started.
                val opened = shadowOf(home).nextStartedActivity
                assertEquals(cta, "com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity", opened.component!!.className)
                assertEquals(cta, link, opened.getStringExtra("COOKIE_DOMAIN"))
            }
        } finally {
            screen?.let { close(it) }
            backend.stop()
            // The configuration table and the tracked section outlive the test.
            if (shipped == null) Registry.cache.remove("HomeRedesign") else Registry.cache["HomeRedesign"] = shipped
            AppUtils.section = section
        }
    }
}
