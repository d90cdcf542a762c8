/*
 * Scrolls a vertical scrollable node in pixels through a scroll-by callback and reports its
 * position from the semantics scroll range. An absolute scrollTo becomes a relative scrollBy from
 * the current position. Each scroll waits by polling the range every TIMEOUT milliseconds until it
 * stops changing. updateScrollRect stores the node's window bounds in scrollRect.
 */
package com.solraren.android.compose.analytics.uinodescroller

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.semantics.ScrollAxisRange
import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.core.communication.analytics.model.VerticalScrollBaseUiNodeScroller
import com.solraren.android.core.features.logging.Logger
import kotlinx.coroutines.delay

class VerticalScrollNodeUiNodeScroller(
    private val node: ComposeUiNode,
    private val scrollByAction: (Float, Float) -> Boolean,
    private val scrollRange: ScrollAxisRange
) : VerticalScrollBaseUiNodeScroller() {

  private val logger = Logger("VerticalScrollNodeUiNodeScroller")

  override fun getNodeScrollX(): Int {
    return 0
  }

  override fun getNodeScrollY(): Int {
    // Truncates the range value toward zero, so 120.7 reports 120.
    return scrollRange.value().toInt()
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
  override suspend fun scrollBy(dx: Int, dy: Int) {
    var startPos: Float = scrollRange.value()

    logger.d("scrollBy: $dy, start pos: $startPos")

    // Only dy is passed on, and the horizontal delta is always 0.
    scrollByAction(0f, dy.toFloat())

    // wait until the scroll position is stable
    delay(TIMEOUT)

    var endPos = scrollRange.value()

    while (startPos != endPos) {
      startPos = endPos
      delay(TIMEOUT)
      endPos = scrollRange.value()
    }

    logger.d("scrollBy end pos: $endPos")
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
  override suspend fun scrollTo(x: Int, y: Int) {
    logger.d("scrollTo: $y, b calling scrollBy")
    // For example, a target y of 300 from a current 120 scrolls by 180. x is passed as dx, which
    // scrollBy does not apply.
    scrollBy(x - getNodeScrollX(), y - getNodeScrollY())
  }

  override fun updateScrollRect() {
    val semanticsNode = node.semanticsNode ?: error("Not a scrolling node")

    // save the scroll rect for later use
    semanticsNode.boundsInWindow?.let { boundInWindow ->
      scrollRect.set(
          boundInWindow.left.toInt(),
          boundInWindow.top.toInt(),
          boundInWindow.right.toInt(),
          boundInWindow.bottom.toInt()
      )
      logger.d("start scrolling, scroll rect: $scrollRect")
    }
        ?: error("Not a scrolling node")
  }

  private companion object {
    const val TIMEOUT = 60L
  }
}
