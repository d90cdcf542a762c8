package com.nornenix.flagship.android.app.productgpt.ui

import com.nornenix.flagship.android.app.all
import com.nornenix.flagship.android.app.awaitNode
import com.nornenix.flagship.android.app.click
import com.nornenix.flagship.android.app.texts
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.common2.AppConfig
import app.config4.Registry
import app.cookies.PrefsCookieStore
import com.calberel.android.application.model.PreferenceStore
import com.nornenix.flagship.android.R
import com.calberel.android.framework.ui.widget.BootsAIAssistantView
import com.nornenix.flagship.android.app.AppComponent2
import com.nornenix.flagship.android.app.BaseBootsApplication
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The assistant, opened from a page header's assistant icon with the assistant switched on: it
 * greets and offers its message bar; a question typed and sent goes through WorkManager to the
 * conversation service, whose answer shows with the catalogue's products that it names; a thumbs up
 * on the answer is taken by the feedback service and kept on the stored turn; a card's Add to basket
 * puts its product in the guest's basket and the screen shows it added. New chat clears the
 * stored conversation; the toolbar's back and the system back close the screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ProductGptHomeTest {

    @Test
    fun theHeaderIconOpensTheAssistantWhichAnswersASentQuestionWithItsProductsTakesFeedbackAndAddsToTheBasket() {
        val backend = LocalBackend.start(0)
        val started = AppConfig.baseUrl to AppConfig.key
        val shipped = listOf("ProductGPT", "HomeRedesign").associateWith { (Registry.cache as ArrayMap<String, Any?>)[it] }
        try {
            // Android names the app's main process after its package (the manifest names no other);
            // Robolectric leaves the name empty, and WorkManager starts work only in the main process.
            val app = RuntimeEnvironment.getApplication()
            app.applicationInfo.processName = app.packageName
            // WorkManager keeps the instance it starts with in a static for the process; under
            // Robolectric that may be an earlier test's, on a closed database. This test's application
            // gets its own, with the configuration that the app hands WorkManager.
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
            // The start (AppStart) keys the cipher of the stored questions before any screen opens.
            AppConfig.baseUrl = app.getString(R.string.default_randomizer)
            AppConfig.key = AppConfig.baseUrl.toByteArray()
            val assistant = copy("ProductGPT")
            assistant["ProductGPTHost"] = backend.baseUrl().removePrefix("http://").removeSuffix("/")
            copy("HomeRedesign")["BootsBaseUrl"] = backend.baseUrl()

            // The shop header's icon (ShopBaseActivity.aiAssistantIcon) on a page.
            val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val icon = BootsAIAssistantView(page)
            icon.updatePageVisibility("ShopPage")
            assertEquals(View.VISIBLE, icon.visibility)
            icon.performClick()
            val intent = shadowOf(page).nextStartedActivity
            assertEquals(ProductGptHome::class.java.name, intent.component!!.className)
            assertEquals("ShopPage", intent.getStringExtra("pageName"))

            val home = Robolectric.buildActivity(ProductGptHome::class.java, intent).setup().get()
            val content = home.findViewById<ViewGroup>(android.R.id.content)!!
            val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            val greeting = awaitNode(root) { "How can I assist you today?" in it.descriptions().joinToString() }
            assertTrue(greeting.descriptions().single().startsWith("\uD83D\uDC4B Hi, I\u2019m the Northwind AI Assistant."))
            // The message bar takes text.
            assertTrue(root.semanticsOwner.unmergedRootSemanticsNode.all().any { it.config.getOrNull(SemanticsActions.SetText) != null })

            // The answer's loading dots animate for as long as they show: frames come at a display's pace.
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            // A question typed and sent: the view model stores it and enqueues GptConversationWorker,
            // whose answer from the conversation service shows with the turn.
            val field = root.semanticsOwner.unmergedRootSemanticsNode.all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString("any vitamins?"))
            val send = awaitNode(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> "Send" in c.descriptions() } }
            send.config[SemanticsActions.OnClick].action!!()
            awaitNode(root) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Here are 2 products for \"any vitamins?\":" } }
            // The question, stored encrypted, shows with its answer.
            val texts = root.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            assertTrue(texts.toString(), "any vitamins?" in texts)

            // A thumbs up on the answer is taken by the feedback service and kept on the stored turn.
            val thumbsUp = awaitNode(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && (it.descriptions() + it.children.flatMap { c -> c.descriptions() }).contains("Thumbs Up") }
            thumbsUp.config[SemanticsActions.OnClick].action!!()
            val repository = ((home.application as BaseBootsApplication).e0() as AppComponent2).provideProductGptRepository()
            val feedback = { runBlocking { repository.gptMessageDAO.getAllMessagesWithProducts() }.map { it.info.fbFlag } }
            for (i in 1..100) {
                if (feedback() == listOf("L")) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            assertEquals(listOf("L"), feedback())

            // The answer's card of an in-stock product offers Add to basket: the product goes to the
            // basket of a guest shop session (opened by the add), the badge count is kept and the
            // screen shows the added product's toast.
            val add = awaitNode(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && "Add to basket" in it.descriptions() }
            add.config[SemanticsActions.OnClick].action!!()
            awaitNode(root) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Added to Basket" } }
            val toast = root.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            assertTrue(toast.toString(), "Vitamin C 1000mg 30 Tablets" in toast)
            assertEquals("1", PreferenceStore.getString(home, "SHOP_CART_BADGE_COUNT"))
            // The basket service holds it in the session whose cookie the app keeps.
            val cookies = PrefsCookieStore(home).getCookies().entries.joinToString("; ") { "${it.key}=${it.value}" }
            val count = URL(backend.baseUrl() + "basket/count").openConnection().apply { setRequestProperty("Cookie", cookies) }
            assertEquals("{\"itemCount\":1}", count.getInputStream().bufferedReader().readText())

            // The toolbar's delete icon asks to start a new chat; its New chat clears the stored
            // turns and the conversation shows the greeting alone.
            click(awaitNode(root) { "deleteIcon" in it.descriptions() })
            for (i in 1..100) {
                if (ShadowDialog.getLatestDialog()?.isShowing == true) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            val dialog = viewRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
            click(awaitNode(dialog) { "New chat" in it.texts() })
            awaitNode(root) { "any vitamins?" !in root.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node -> node.texts() } }
            for (i in 1..100) {
                if (feedback().isEmpty()) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            assertEquals(listOf<String>(), feedback())
            awaitNode(root) { "How can I assist you today?" in it.descriptions().joinToString() }
            // With the store cleared, no answer of the cleared conversation shows again.
            val cleared = root.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node -> node.texts() }
            assertTrue(cleared.toString(), cleared.none { it.startsWith("Here are 2 products") })

            // The toolbar's back (SearchNavigationAction, the page not the basket) closes the screen.
            click(awaitNode(root) { "backArrow" in it.descriptions() })
            assertTrue(home.isFinishing)
            // So does the system back of a screen opened from the basket while the basket's count
            // stays as it was when the screen opened.
            val fromBasket = Robolectric.buildActivity(ProductGptHome::class.java, Intent(home, ProductGptHome::class.java).putExtra("pageName", "NativeBasketPage")).setup().get()
            fromBasket.onBackPressed()
            assertTrue(fromBasket.isFinishing)
            assertEquals(null, shadowOf(fromBasket).nextStartedActivity)
        } finally {
            // The clicks' state writes are applied before the looper goes (see Build and test).
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            WorkManagerImpl.setDelegate(null)
            AppConfig.baseUrl = started.first
            AppConfig.key = started.second
            backend.stop()
            // The configuration tables outlive the test: later tests see them as the app ships them.
            shipped.forEach { (name, values) -> (Registry.cache as ArrayMap<String, Any?>)[name] = values }
        }
    }

    /** The test's own copy of a configuration table, in the table's place. */
    @Suppress("UNCHECKED_CAST")
    private fun copy(name: String): ArrayMap<String, String> {
        val tables = Registry.cache as ArrayMap<String, Any?>
        val copy = ArrayMap<String, String>(tables[name] as ArrayMap<String, String>)
        tables[name] = copy
        return copy
    }

    /** The Compose root under the view (a dialog's window holds one). */
    private fun viewRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.descriptions(): List<String> = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
