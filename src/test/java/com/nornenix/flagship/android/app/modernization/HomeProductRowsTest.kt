@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.nornenix.flagship.android.app.modernization

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.login2.LoginSheet
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.all
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.close
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.texts
import com.nornenix.flagship.android.app.ui.ScreenConfiguration
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest.waitFor
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse
import com.nornenix.flagship.android.app.utils.ShopUtils
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The Shop tab's favourites and buy again rows: a guest sees the favourites row's default card; a
 * guest's heart on a product page signs in on the login sheet and favourites the product, a second
 * page's heart another; the home then shows them in the favourites row and the products of the
 * customer's orders in the buy again row. The rows' hearts take a favourite off and add one, and
 * the buy again row's view all opens the buy again list.
 */
@RunWith(RobolectricTestRunner::class)
class HomeProductRowsTest {

    private lateinit var backend: LocalBackend
    private lateinit var screen: ActivityController<BootsComposeMainActivity>

    @Before
    fun setUp() {
        LaunchIntentManager.isLoginLaunching = false
        LoginSheet.leaveEarlierTestsScreens(ProductDetailsPageActivity::class.java)
        backend = LocalBackend.start(0)
        serveHomeFrom(backend)
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl())
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl())
    }

    @After
    fun tearDown() {
        if (::screen.isInitialized) close(screen)
        LoginSheet.signOut()
        backend.stop()
        LaunchIntentManager.isLoginLaunching = false
    }

    private fun shown(text: String): (SemanticsNode) -> Boolean = { text in it.texts() }

    private fun count(root: ViewRootForTest, text: String) =
        root.semanticsOwner.unmergedRootSemanticsNode.all().count { text in it.texts() }

    /** The product's page, as an order's line opens it, once it shows the product; its heart is tapped. */
    private fun tapTheHeartOnItsPage(partNumber: String): ActivityController<ProductDetailsPageActivity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShopUtils.openProductDetailsPage(null, caller, partNumber, false, false, false)
        val page = Robolectric.buildActivity(ProductDetailsPageActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        waitFor { page.get().titleText.text.isNotEmpty() }
        page.get().favouriteImage.performClick()
        return page
    }

    /** The page's heart favourited its product; the page then leaves the event bus, which outlives the test. */
    private fun favourited(page: ActivityController<ProductDetailsPageActivity>) {
        waitFor { page.get().isFavourite && page.get().favouriteImage.isEnabled }
        assertTrue(page.get().isFavourite)
        page.pause().stop().destroy()
    }

    /** The home comes back to the front and loads its content again (at most once in 2 s). */
    private fun backHome(home: BootsComposeMainActivity) {
        Thread.sleep(maxOf(0L, home.homeViewModel.lastApiFetchMillis + 2000 - System.currentTimeMillis()))
        screen.pause().resume()
    }

    /** Taps the heart on the card of the product whose title the node shows, and waits for the request. */
    private fun tapTheHeart(title: SemanticsNode, products: ProductActionViewModel) {
        click(title.parent!!.children.first {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        })
        waitFor { !products.isProcessing.value }
    }

    @Test
    fun aGuestSeesTheFavouritesCardAndACustomerTheirFavouritesAndOrdersProducts() {
        screen = Robolectric.buildActivity(BootsComposeMainActivity::class.java).setup()
        val home = screen.get()
        val root = loadedHome(home)
        awaitNode(root, shown(DEFAULT_CARD))
        assertEquals(0, count(root, "Buy again"))

        val first = tapTheHeartOnItsPage("10003")
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(first.get()).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD)
        login.loginFragment.rootView.findViewById<View>(R.id.login_continue).performClick()
        favourited(first)
        favourited(tapTheHeartOnItsPage("10007"))

        backHome(home)
        val vitaminC = awaitNode(root, shown("Vitamin C 1000mg 30 Tablets"))
        awaitNode(root, shown("Aloe After Sun Gel 200ml"))
        assertEquals(0, count(root, DEFAULT_CARD))
        // The buy again row: the catalogue products of the customer's orders.
        awaitNode(root, shown("Gentle Foaming Cleanser 150ml"))
        val toothpaste = awaitNode(root, shown("Sensitive Toothpaste 75ml"))

        val products = ViewModelProvider(home)[ProductActionViewModel::class.java]
        tapTheHeart(vitaminC, products)
        tapTheHeart(toothpaste, products)
        val answers = GuestBasketTest.Answers()
        ShopServiceManager.fetchFavourites(home, answers)
        val favourites = GuestBasketTest.await(answers) as GetFavouriteResponse
        assertEquals(listOf("10005", "10007"), favourites.items.map { it.productID })

        val viewAll = awaitNode(root) { node ->
            val siblings = node.parent?.children.orEmpty()
            "View all" in node.texts() &&
                siblings.getOrNull(siblings.indexOfFirst { it.id == node.id } - 1)?.texts()?.contains("Buy again") == true
        }
        click(viewAll)
        ShadowLooper.idleMainLooper()
        val list = shadowOf(home).nextStartedActivity
        assertEquals(ShopSearchListActivity::class.java.name, list.component!!.className)
        assertTrue(list.getBooleanExtra("isNativeRebuy", false))
    }

    private companion object {
        /** The text of the favourites row's default card, from the content service. */
        const val DEFAULT_CARD = "Tap the heart on a product to keep it here."
    }
}
