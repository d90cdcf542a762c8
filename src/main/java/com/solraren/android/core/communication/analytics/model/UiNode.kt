/*
 * Describes one node of a platform-neutral UI tree: where it sits in the hierarchy, its bounds,
 * its visibility and interaction flags, optional scroll tracking, and the exclusion checks used by
 * gesture and exposure code. Each node carries a Context that can wrap any View as a node.
 */
package com.solraren.android.core.communication.analytics.model

import android.graphics.Rect
import android.view.View
import com.solraren.android.core.communication.analytics.exposuremetrics.scroll.ScrollWatcher
import com.solraren.android.core.utils.Debouncer

internal interface UiNode {

    /**
     * This is the nested UiNode.Context type, not Android's Context.
     */
    val context: Context
    val parent: UiNode?
    val currentPageIndex: Int?
    val pageIndex: Int?
    val childNodes: List<UiNode>
    /**
     * The node's position among its parent's children.
     */
    val indexInParent: Int

    val recordingId: Long

    val name: String

    val bounds: Rect

    /**
     * Can be null for nodes that do not track scrolling.
     */
    val scrollWatcher: ScrollWatcher?
    val isScrollWatcherCapable: Boolean
    val isClickable: Boolean
    val isVisible: Boolean
    val isInteractionEnabled: Boolean?

    val scroller: UiNodeScroller?

    val incrementalPath: String

    /**
     * Creates a platform-specific [ScrollWatcher] for this [UiNode].
     */
    fun createScrollWatcher(debouncer: Debouncer): ScrollWatcher?

    fun getNodeObject(): Any

    /**
     * @return `true` if the UiNode should not be sent to Analytics
     */
    fun isExcludedFromGesture(): Boolean

    /**
     * @return `true` if the UiNode should be excluded from exposure metrics
     */
    fun isExcludedFromExposure(): Boolean

    /**
     * @return `true` if the UiNode simply represents a layout in an overlay
     */
    fun isEmptyOverlay(): Boolean

    /**
     * Provides a way to create a [UiNode] for a [View]
     */
    interface Context {
        /**
         * Controls whether views inside Compose content are expanded into child nodes.
         */
        val shouldExpandViewsInCompose: Boolean
        fun createNode(view: View): UiNode
    }
}
