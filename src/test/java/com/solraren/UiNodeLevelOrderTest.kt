/*
 * Builds one fake UiNode tree and checks the order findNodesByLevel returns nodes in under each
 * option, and the ancestor chain parentsToRoot gives. In the tree, root holds pager and overlay;
 * pager holds page0 and page1 and has currentPageIndex 1; page1 holds leaf; overlay is an empty
 * overlay holding hidden.
 */
package com.solraren

import android.graphics.Rect
import com.solraren.android.core.communication.analytics.exposuremetrics.scroll.ScrollWatcher
import com.solraren.android.core.communication.analytics.model.UiNode
import com.solraren.android.core.communication.analytics.model.UiNodeScroller
import com.solraren.android.core.communication.analytics.model.findNodesByLevel
import com.solraren.android.core.communication.analytics.model.parentsToRoot
import com.solraren.android.core.utils.Debouncer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The level-order walk over the analytics SDK's UI tree. */
class UiNodeLevelOrderTest {

    /**
     * Giving children means passing all four defaulted arguments before them in order, as root and
     * page1 do.
     */
    private class Node(
        override val name: String,
        override val pageIndex: Int? = null,
        override val currentPageIndex: Int? = null,
        private val overlay: Boolean = false,
        vararg children: Node,
    ) : UiNode {
        override var parent: UiNode? = null
        /**
         * Only here is parent set, so leaf has none until page1 lists it.
         */
        override val childNodes: List<UiNode> = children.toList().onEach { it.parent = this }
        override val context: UiNode.Context get() = error("not used")
        override val indexInParent get() = parent?.childNodes?.indexOf(this) ?: 0
        override val recordingId = 0L
        override val bounds = Rect()
        override val scrollWatcher: ScrollWatcher? = null
        override val isScrollWatcherCapable = false
        override val isClickable = false
        override val isVisible = true
        override val isInteractionEnabled: Boolean? = null
        override val scroller: UiNodeScroller? = null
        override val incrementalPath get() = name
        override fun createScrollWatcher(debouncer: Debouncer): ScrollWatcher? = null
        override fun getNodeObject(): Any = name
        override fun isExcludedFromGesture() = false
        override fun isExcludedFromExposure() = false
        override fun isEmptyOverlay() = overlay
    }

    private fun List<UiNode>.names() = map { it.name }

    @Test
    fun nodesAreFoundLevelByLevelWithTheCurrentPageFirstAndOverlaysAndLimitsApplied() {
        val leaf = Node("leaf")
        val tree = Node(
            "root", null, null, false,
            Node("pager", null, 1, false, Node("page0", 0), Node("page1", 1, null, false, leaf)),
            Node("overlay", null, null, true, Node("hidden")),
        )

        // With every option at its default, nodes come level by level in declared order: root;
        // pager, overlay; page0, page1, hidden; leaf.
        assertEquals(
            listOf("root", "pager", "overlay", "page0", "page1", "hidden", "leaf"),
            tree.findNodesByLevel { true }.names()
        )
        // The empty overlay and its subtree drop out, and page1 moves ahead of page0 because its
        // pageIndex 1 equals pager's currentPageIndex.
        assertEquals(
            listOf("root", "pager", "page1", "page0", "leaf"),
            tree.findNodesByLevel(ignoreEmptyOverlays = true, prioritizeCurrentPage = true) { true }.names()
        )
        // Every node matches, so the search stops after the second: root, then pager.
        assertEquals(listOf("root", "pager"), tree.findNodesByLevel(stopWhenAccumulatedNum = 2) { true }.names())
        // A match's children are left out unless asked for; a non-match's are always searched.
        assertEquals(listOf("pager"), tree.findNodesByLevel(iterateFilteredNodeChildren = false) { it.name.startsWith("p") }.names())
        // Nearest ancestor first, with leaf itself left out.
        assertEquals(listOf("page1", "pager", "root"), leaf.parentsToRoot().names())
    }
}
