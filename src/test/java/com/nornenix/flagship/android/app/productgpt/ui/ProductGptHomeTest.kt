package com.nornenix.flagship.android.app.productgpt.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config4.Registry
import com.calberel.android.framework.ui.widget.BootsAIAssistantView
import com.nornenix.flagship.android.app.AppComponent2
import com.nornenix.flagship.android.app.BaseBootsApplication
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationRequestModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.MetaDataModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import network.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The assistant, opened from a page header's assistant icon with the assistant switched on: it
 * greets and offers its message bar; a message, as its worker sends it, is answered by the
 * conversation service with the catalogue's products that it names.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGptHomeTest {

    @Test
    fun theHeaderIconOpensTheAssistantWhichGreetsAndAMessageIsAnsweredWithItsProducts() {
        val backend = LocalBackend.start(0)
        val shipped = listOf("ProductGPT", "HomeRedesign").associateWith { (Registry.cache as ArrayMap<String, Any?>)[it] }
        try {
            val assistant = copy("ProductGPT")
            assistant["VirtualAssistantEnabled"] = "true"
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
            val root = ((content.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
            val greeting = awaitNode(root) { "How can I assist you today?" in it.descriptions().joinToString() }
            assertTrue(greeting.descriptions().single().startsWith("\uD83D\uDC4B Hi, I\u2019m the Northwind AI Assistant."))
            // The message bar takes text.
            assertTrue(root.unmergedRootSemanticsNode.all().any { it.config.getOrNull(SemanticsActions.SetText) != null })

            // A message as GptConversationWorker sends it, through the screen's own component (under
            // Robolectric WorkManager leaves the enqueued work waiting).
            val repository = ((home.application as BaseBootsApplication).e0() as AppComponent2).provideProductGptRepository()
            val answer = runBlocking {
                repository.getGptConversation(GptConversationRequestModel("c1", "m1", "any vitamins?", metadata = MetaDataModel("android", "ShopPage")))
            }
            val model = (answer as SuccessResult<*>).data as GptConversationResponseModel
            assertEquals("m1", model.messageId)
            assertEquals(listOf("Vitamin C 1000mg 30 Tablets", "Vitamin D 25mcg 90 Tablets"), model.products.map { it.name })
        } finally {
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

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.descriptions(): List<String> = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Runs the main looper until a node matches. */
    private fun awaitNode(root: SemanticsOwner, match: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.unmergedRootSemanticsNode.all().firstOrNull(match)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not shown: " + root.unmergedRootSemanticsNode.all().flatMap { it.descriptions() })
    }
}
