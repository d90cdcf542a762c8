@file:OptIn(ExperimentalComposeUiApi::class)

package com.nornenix.flagship.android.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// The Compose screens' nodes as the suite's Compose tests read and click them.

/** The first Compose view under the view. */
internal fun composeView(view: View): ComposeView? = when (view) {
    is ComposeView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
    else -> null
}

/**
 * Closes a Compose screen at a test's end as the system would, and runs out its last tasks and
 * frames: the clicks' state writes are applied, and no frame stays pending (an auto-scrolling
 * carousel asks for them). The looper's reset between tests drops what is pending, and Compose's
 * shared dispatcher would then wait for it for good: no later test's Compose screen would draw.
 */
internal fun close(screen: ActivityController<*>) {
    Snapshot.sendApplyNotifications()
    screen.pause().stop().destroy()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The node, or the nearest node holding it, that takes a click. */
internal fun click(node: SemanticsNode) {
    var target: SemanticsNode? = node
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    target!!.config[SemanticsActions.OnClick].action!!.invoke()
}

internal fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/**
 * Runs the main looper until a node matches. Compose measures a change inside a screen's frame when
 * the window draws it; Robolectric never draws the window, so a destination's Scaffold, a LazyRow's
 * cards or a toast would stay empty: the pending measure and layout run here, as
 * androidx.compose.ui.test runs them on each idle.
 */
internal fun awaitNode(root: ViewRootForTest, match: (SemanticsNode) -> Boolean): SemanticsNode {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.measureAndLayoutForTest()
        root.semanticsOwner.unmergedRootSemanticsNode.all().firstOrNull(match)?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("not shown: " + root.semanticsOwner.unmergedRootSemanticsNode.all().flatMap {
        it.texts() + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    })
}
