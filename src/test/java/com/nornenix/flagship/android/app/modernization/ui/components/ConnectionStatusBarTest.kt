/*
 * Shows ConnectionStatusBar in a bare ComponentActivity and checks its texts and button callbacks
 * through the Compose semantics tree. show composes the banner for one Boolean state, with
 * callbacks that count retries and dismissals. It then runs the main looper and returns the
 * unmerged semantics root. texts and tap walk that tree depth-first through all. tap runs the
 * click action of the first clickable node whose subtree holds the label.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// The app's Application class does not compile yet; the banner uses nothing of it.
@Config(application = Application::class)
class ConnectionStatusBarTest {

    /**
     * JUnit builds a new instance for each test method, so both counters start at zero in every
     * test.
     */
    private var retries = 0
    private var dismissals = 0

    private fun show(state: Boolean): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ConnectionStatusBar(state, onRetry = { retries++ }, onDismiss = { dismissals++ })
        }
        // Without idling the looper, setContent's composition has not run and the semantics tree
        // would be empty.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The content view's first child is the ComposeView that setContent added, and that view's
        // first child is the root that owns the semantics.
        val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Pre-order: a node comes before its children, so texts lists strings in the order they appear
     * in the tree.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun SemanticsNode.tap(label: String) {
        val button = all().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && label in node.texts()
        }
        // The first filter guarantees an OnClick, so the !! cannot fail; invoking the action calls
        // the button's lambda without a touch event.
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun offlineBannerOffersRetry() {
        val root = show(false)
        // The message comes before the button label because texts walks the tree in order.
        assertEquals(listOf("No internet connection", "Retry"), root.texts())
        root.tap("Retry")
        assertEquals(1, retries)
        assertEquals(0, dismissals)
    }

    @Test
    fun restoredBannerButtonDismissesAndDoesNotRetry() {
        val root = show(true)
        assertEquals(listOf("Connection restored", "Dismiss"), root.texts())
        root.tap("Dismiss")
        assertEquals(0, retries)
        assertEquals(1, dismissals)
    }
}
