package com.nornenix.flagship.android.app.modernization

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
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.AnnotatedString
import androidx.room.RoomDatabase
import app.config4.Registry
import app.login2.LoginSheet
import app.cookies.PrefsCookieStore
import com.calberel.android.application.model.PreferenceStore
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import app.storeutil.AppUtils
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.AppComponent2
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDataSource
import com.nornenix.flagship.android.app.ui.home.activity.MoreMenuFromHomeTest
import com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import java.time.Duration
import localbackend.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import network.SuccessResult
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
import retrofit2.Response

/**
 * The shop's search box opens the Compose search, which lists the recent searches kept on the
 * device; a typed term shows the type-ahead's suggestions and matching products from the search
 * service, and View all opens the results list with the term. A submitted term that matches
 * nothing shows the no-results content; a matching product's card opens its product page, and its
 * Add puts it in the guest's basket on the basket service, or in a signed-in shopper's own basket.
 * Two calls that find the signed-in session expired at once both get through. With the functional
 * consent refused, the mic asks for it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ShopSearchComposeActivityTest {

    private lateinit var backend: LocalBackend
    private val shipped = HashMap<String, Any?>()
    private var found: Thread.UncaughtExceptionHandler? = null

    @Before
    fun setUp() {
        // As in ReminderFlowTest: a plain handler in front of Crashlytics', which ends the JVM.
        found = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"" + thread.name + "\" ")
            e.printStackTrace()
        }
        backend = LocalBackend.start(0)
        val tables = Registry.cache as ArrayMap<String, Any?>
        for ((table, keys) in mapOf(
            "Boots" to listOf("Service_EndPoint_Algolia_BaseURL", "Service_EndPoint_Shop_BaseURL", "Service_EndPoint_Basket_Favourites_BaseURL"),
            // The basket's calls (Shop.Add_to_Bag) go to the app's Retrofit base.
            "HomeRedesign" to listOf("BootsBaseUrl"),
            "Shop" to listOf("Shop_domain_url"),
        )) {
            shipped[table] = tables[table]
            tables[table] = ArrayMap<String, String>(tables[table] as ArrayMap<String, String>).apply {
                keys.forEach { put(it, backend.baseUrl()) }
            }
        }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun tearDown() {
        // The state that the last steps wrote outside a composition is applied before the test's
        // main looper goes: Compose applies it from a task on that looper, which a reset drops, and
        // later Compose screens in this JVM would then not recompose (see HomeSearchRulesTest).
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        LoginSheet.signOut()
        backend.stop()
        for ((table, values) in shipped) (Registry.cache as ArrayMap<String, Any?>)[table] = values
        Thread.setDefaultUncaughtExceptionHandler(found)
    }

    @Test
    fun aTypedTermShowsTheTypeAheadAndViewAllOpensTheResultsList() {
        val app = RuntimeEnvironment.getApplication()
        val room = (AppUtils.getEntryPoint(app, ShopLocalDataSource::class.java) as AppComponent2)
            .appRoomDatabase.get() as RoomDatabase
        room.openHelper.writableDatabase.execSQL(
            "INSERT INTO SearchSuggestionTable (searchTerm, displayPosition) VALUES (?, 0)", arrayOf("sun cream"))

        val screen = openSearch()
        val root = rootView

        // The empty box lists the recent searches.
        awaitNode(root) { "sun cream" in it.texts() }

        // A term past the type-ahead's minimum: the service's suggestions and matching products.
        type("vitamin")
        awaitNode(root) { "Shop matching products" in it.texts() }
        awaitNode(root) { it.texts().any { text -> text.startsWith("Vitamin C 1000mg") } }
        awaitNode(root) { it.texts().any { text -> text.startsWith("Vitamin D 25mcg") } }

        click(awaitNode(root) { "View all" in it.texts() })
        var list: Intent? = null
        repeat(200) {
            if (list == null) {
                idle()
                list = shadowOf(screen).nextStartedActivity
                    ?.takeIf { it.component?.className == ShopSearchListActivity::class.java.name }
            }
        }
        assertEquals("vitamin", list!!.getStringExtra("Name"))
    }

    @Test
    fun theTypedTermStaysInTheBoxWhileItsMatchingProductsShow() {
        openSearch()
        type("vitamin")
        awaitNode(rootView) { it.texts().any { text -> text.startsWith("Vitamin C 1000mg") } }
        idle()
        val field = awaitNode(rootView) { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("vitamin", field.config[SemanticsProperties.EditableText].text)
    }

    @Test
    fun aSubmittedTermWithNoMatchesShowsTheNoResultsContent() {
        openSearch()
        val field = type("zzqx")
        // The keyboard's search action submits the term; the search service finds no product.
        Snapshot.withMutableSnapshot { field.config[SemanticsActions.OnImeAction].action!!() }
        awaitNode(rootView) { "No results found for 'zzqx'" in it.texts() }
        awaitNode(rootView) { "Check your spelling or try a different term." in it.texts().joinToString() }
    }

    @Test
    fun aMatchingProductCardsTapOpensItsProductPage() {
        val screen = openSearch()
        type("vitamin")
        // The card's image (described by the product's title; the type-ahead's suggestions also
        // name products).
        click(awaitNode(rootView) { "Vitamin C 1000mg 30 Tablets" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        var page: Intent? = null
        repeat(100) { if (page == null) { idle(); page = shadowOf(screen).nextStartedActivity } }
        assertEquals("com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity", page!!.component!!.className)
        assertEquals("10003", page!!.getStringExtra("catentryId"))
        assertEquals("10003", page!!.getStringExtra("partNumber"))
    }

    @Test
    fun aMatchingProductCardsAddPutsItInTheBasketOnTheBasketService() {
        val screen = openSearch()
        type("vitamin")
        awaitNode(rootView) { it.texts().any { text -> text.startsWith("Vitamin C 1000mg") } }
        // Vitamin C is in stock (its card offers Add); Vitamin D is not.
        click(awaitNode(rootView) { "Add" in it.texts() })
        repeat(100) { if (PreferenceStore.getString(screen, "SHOP_CART_BADGE_COUNT") == null) idle() }
        assertEquals("1", PreferenceStore.getString(screen, "SHOP_CART_BADGE_COUNT"))
        // The basket service holds it in the guest session whose cookie the app keeps.
        val cookies = PrefsCookieStore(screen).getCookies().entries.joinToString("; ") { "${it.key}=${it.value}" }
        val count = URL(backend.baseUrl() + "basket/count").openConnection().apply { setRequestProperty("Cookie", cookies) }
        assertEquals("{\"itemCount\":1}", count.getInputStream().bufferedReader().readText())
    }

    @Test
    fun aSignedInShoppersAddPutsItInTheirOwnBasket() {
        // Signed in on the login sheet of the More menu's sign-in row.
        MoreMenuFromHomeTest.signedInMoreMenu()

        val screen = openSearch()
        type("vitamin")
        awaitNode(rootView) { it.texts().any { text -> text.startsWith("Vitamin C 1000mg") } }
        click(awaitNode(rootView) { "Add" in it.texts() })
        // The sign-in's basket count left "0".
        repeat(100) { if (PreferenceStore.getString(screen, "SHOP_CART_BADGE_COUNT") != "1") idle() }
        assertEquals("1", PreferenceStore.getString(screen, "SHOP_CART_BADGE_COUNT"))
        // The basket service holds it in the customer's signed-in session, whose cookie the app keeps.
        val kept = PrefsCookieStore(screen).getCookies()
        assertEquals(listOf("WC_USERACTIVITY_" + LoginSheet.CUSTOMER), kept.keys.filter { it!!.startsWith("WC_USERACTIVITY_") })
        val cookies = kept.entries.joinToString("; ") { "${it.key}=${it.value}" }
        val count = URL(backend.baseUrl() + "basket/count").openConnection().apply { setRequestProperty("Cookie", cookies) }
        assertEquals("{\"itemCount\":1}", count.getInputStream().bufferedReader().readText())

        // Once the kept signed-in cookie has expired (its sixth field), the next Add opens a new
        // signed-in session (SessionManager.loginIdentityWithRetry) and puts it in the same basket.
        val name = "WC_USERACTIVITY_" + LoginSheet.CUSTOMER
        val fields = URLDecoder.decode(kept[name], "UTF-8").split(",").toMutableList()
        fields[5] = (System.currentTimeMillis() - 1000).toString()
        PrefsCookieStore(screen).saveCookieString(name + "=" + URLEncoder.encode(fields.joinToString(","), "UTF-8"))
        click(awaitNode(rootView) { "Add" in it.texts() })
        repeat(100) { if (PreferenceStore.getString(screen, "SHOP_CART_BADGE_COUNT") != "2") idle() }
        assertEquals("2", PreferenceStore.getString(screen, "SHOP_CART_BADGE_COUNT"))
    }

    @Test
    fun twoCallsThatFindTheSignedInSessionExpiredBothGetThrough() {
        MoreMenuFromHomeTest.signedInMoreMenu()
        val screen = openSearch()
        val name = "WC_USERACTIVITY_" + LoginSheet.CUSTOMER
        val fields = URLDecoder.decode(PrefsCookieStore(screen).getCookies()[name], "UTF-8").split(",").toMutableList()
        fields[5] = (System.currentTimeMillis() - 1000).toString()
        PrefsCookieStore(screen).saveCookieString(name + "=" + URLEncoder.encode(fields.joinToString(","), "UTF-8"))
        val repo = (AppUtils.getEntryPoint(screen.application, ShopLocalDataSource::class.java) as AppComponent2).provideContentRepository()
        val call = { CoroutineScope(Dispatchers.IO).async { SessionManager.callApi(repo) { Response.success(Any()) as Response<Any> } } }
        // The first call's new session waits for its token, which comes on the main looper, still
        // held; the second call starts its own refresh meanwhile.
        val first = call()
        Thread.sleep(300)
        val second = call()
        Thread.sleep(300)
        repeat(200) { if (!first.isCompleted || !second.isCompleted) idle() }
        assertEquals(listOf(true, true), listOf(first, second).map { runBlocking { it.await() } is SuccessResult<*> })
    }

    @Test
    fun withTheFunctionalConsentRefusedTheMicAsksForItAndStartsNoRecognizer() {
        val screen = openSearch()
        PreferenceStore.putString(screen, "APP_CONSENT_FUNCTIONAL_SELECTION", "false")
        val before = ShadowDialog.getLatestDialog()
        click(awaitNode(rootView) { "Voice search" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        repeat(10) { idle() }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        val asked = ShadowDialog.getLatestDialog()
        assertTrue(asked != null && asked !== before && asked.isShowing)
    }

    /** The shop's search box (ShopMicClickListener kind 0, openSearchCompose) opens the Compose search. */
    private fun openSearch(): ShopSearchComposeActivity {
        val app = RuntimeEnvironment.getApplication()
        val tap = Intent(app, BottomNavigationHandlerActivity::class.java).putExtra("IS_FROM_WHICH_FLOW", "SEARCH")
        val handler = Robolectric.buildActivity(BottomNavigationHandlerActivity::class.java, tap).create().get()
        val shop = Robolectric.buildActivity(ShopLandingActivity::class.java, shadowOf(handler).nextStartedActivity).setup().get()
        shop.textSearchView.performClick()
        val intent = shadowOf(shop).nextStartedActivity
        assertEquals(ShopSearchComposeActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ShopSearchComposeActivity::class.java, intent).setup().get()
        val compose = composeView(screen.findViewById(R.id.bottomnav_frameContainer))!!
        rootView = compose.getChildAt(0) as ViewRootForTest
        return screen
    }

    /** Types the term into the search box: in a snapshot of its own (see HomeSearchRulesTest), as the edit is a state write. */
    private fun type(term: String): SemanticsNode {
        val field = awaitNode(rootView) { it.config.getOrNull(SemanticsActions.SetText) != null }
        Snapshot.withMutableSnapshot { field.config[SemanticsActions.SetText].action!!(AnnotatedString(term)) }
        return field
    }

    private lateinit var rootView: ViewRootForTest

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // As in ProDermSkinScanActivityTest: the pending measure and layout on each idle.
        rootView.measureAndLayoutForTest()
        Thread.sleep(50)
    }
}
