package com.nornenix.flagship.android.app.productgpt.ui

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
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.config4.Registry
import com.calberel.android.framework.ui.widget.BootsAIAssistantView
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration

/**
 * The assistant, opened from a page header's assistant icon with the assistant switched on: it
 * greets, and a message sent goes through its worker to the conversation service, whose products
 * the conversation then shows.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the list composes the whole conversation and the answer's carousel.
@Config(qualifiers = "w411dp-h1200dp")
class ProductGptHomeTest {

    @Test
    fun theHeaderIconOpensTheAssistantWhichGreetsAndAnswersWithTheProductsOfTheMessage() {
        val backend = LocalBackend.start(0)
        val shipped = listOf("ProductGPT", "HomeRedesign").associateWith { (Registry.cache as ArrayMap<String, Any?>)[it] }
        // WorkManager outlives a test (an earlier test's application may have started it): this
        // test's application gets its own, with its configuration, as it would start it on demand.
        val app = RuntimeEnvironment.getApplication()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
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

            val field = root.unmergedRootSemanticsNode.all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("any vitamins?"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val send = root.unmergedRootSemanticsNode.all().first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.all().any { "Send" in it.descriptions() }
            }
            // The waiting answer's dots animate without end: from here frames come only as the clock moves.
            ShadowChoreographer.setPaused(true)
            send.config[SemanticsActions.OnClick].action!!.invoke()

            // The answer's products, in the catalogue's order.
            awaitNode(root) { "Vitamin D 25mcg 90 Tablets" in it.descriptions() }
            val names = root.unmergedRootSemanticsNode.all().flatMap { it.descriptions() }.filter { it.startsWith("Vitamin") }.distinct()
            assertEquals(listOf("Vitamin C 1000mg 30 Tablets", "Vitamin D 25mcg 90 Tablets"), names)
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

    /** Runs the main looper until a node matches (the assistant's work runs on WorkManager's threads). */
    private fun awaitNode(root: SemanticsOwner, match: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.unmergedRootSemanticsNode.all().firstOrNull(match)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not shown: " + root.unmergedRootSemanticsNode.all().flatMap { it.descriptions() })
    }
}
