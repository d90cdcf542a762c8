/*
 * Drives the home's profile icon through a guest sign-in and back. setUp resets the login-launch
 * flag, starts a local backend and points the home, basket and shop configuration at it. It also
 * turns the virtual assistant off so the icon opens the sign-in. The single test runs in a fixed
 * order: it loads the home, taps the icon and builds the started LoginActivity. It then signs in,
 * taps continue, checks that MyAccountActivity was started and sets it up, then taps the same icon
 * again to check for MyDetailsOptionsActivity. tearDown closes the home, signs out, stops the
 * backend and clears the flag again.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.nornenix.flagship.android.app.modernization

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.login2.LoginSheet
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.ui.ScreenConfiguration
import com.nornenix.flagship.android.app.ui.home.activity.MyAccountActivity
import com.nornenix.flagship.android.app.ui.home.activity.MyDetailsOptionsActivity
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The home's profile icon: a guest signs in on the sheet that it opens and its continue goes to my
 * account; once signed in, the icon opens my details.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountFromHomeProfileIconTest {

    private lateinit var backend: LocalBackend
    private lateinit var screen: ActivityController<BootsComposeMainActivity>

    @Before
    fun setUp() {
        // The flag is shared static state, so it is cleared here and in tearDown; a value left by
        // an earlier login launch would otherwise carry into this test.
        LaunchIntentManager.isLoginLaunching = false
        backend = LocalBackend.start(0)
        serveHomeFrom(backend)
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl())
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl())
        // The icon opens the sign-in while the assistant is off (on, as shipped, it opens the assistant).
        ScreenConfiguration.put("ProductGPT", "VirtualAssistantEnabled", "false")
    }

    @After
    fun tearDown() {
        // The guard lets tearDown run when the test fails before the home activity was built.
        if (::screen.isInitialized) close(screen)
        // Signs out so the session does not reach later tests in this JVM.
        LoginSheet.signOut()
        backend.stop()
        LaunchIntentManager.isLoginLaunching = false
    }

    private fun profileIcon(root: ViewRootForTest) = awaitNode(root) {
        "Navigation Icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    @Test
    fun aGuestSignsInFromTheProfileIconIntoMyAccountAndThenTheIconOpensMyDetails() {
        screen = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
        val home = screen.get()
        val root = loadedHome(home)
        click(profileIcon(root))
        ShadowLooper.idleMainLooper()
        // The login screen is built from the intent that the home started, so it gets whatever
        // extras the icon's tap put on it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Lets the new activity's pending main-looper work run before its login fragment is used.
        ShadowLooper.idleMainLooper()
        LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD)
        // The signed-in panel's continue.
        login.loginFragment.rootView.findViewById<View>(R.id.login_continue).performClick()
        // The continue starts from the login activity, so its intent is read from that activity,
        // not from the home.
        val account = shadowOf(login).nextStartedActivity
        assertEquals(MyAccountActivity::class.java.name, account.component!!.className)
        Robolectric.buildActivity(MyAccountActivity::class.java, account).setup()

        // The same home root is reused; now that the user is signed in, the icon's second tap is
        // expected to start my details instead of the sign-in.
        click(profileIcon(root))
        ShadowLooper.idleMainLooper()
        assertEquals(MyDetailsOptionsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
