/*
 * Drives a vertical lazy list through the given scroll callbacks so that its position can be saved
 * and later restored. updateScrollRectAndSavePosition must run first: it records the window bounds
 * into scrollRect and stores the top item's index and pixel offset. restorePosition then scrolls
 * to that index and applies that offset. Each scroll step issues one action and then polls the
 * range value every TIMEOUT milliseconds until two reads match.
 */
package com.solraren.android.compose.analytics.uinodescroller

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.semantics.ScrollAxisRange
import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.compose.utils.calculateIndex
import com.solraren.android.core.communication.analytics.model.VerticalLazyBaseUiNodeScroller
import com.solraren.android.core.features.logging.Logger
import kotlinx.coroutines.delay

class VerticalLazyUiNodeScroller(
  private val composeNode: ComposeUiNode,
  private val scrollToIndex: (Int) -> Boolean,
  private val scrollByAction: (Float, Float) -> Boolean,
  private val scrollRange: ScrollAxisRange
) : VerticalLazyBaseUiNodeScroller(composeNode) {

  private val logger = Logger("VerticalLazyUiNodeScroller")

  private var initialPositionItemIndex = 0
  private var initialPositionItemOffset = 0

  override fun updateScrollRectAndSavePosition() {
    // Throws IllegalStateException when the node has no semantics node or no window bounds.
    val semanticsNode =
        composeNode.semanticsNode ?: error("Not a scrolling node")

    // save the scroll rect for later use
    semanticsNode.boundsInWindow?.let { boundInWindow ->
      scrollRect.set(
          boundInWindow.left.toInt(),
          boundInWindow.top.toInt(),
          boundInWindow.right.toInt(),
          boundInWindow.bottom.toInt()
      )
    } ?: error("Not a scrolling node")

    // keep the scroll position of the top item and offset of the scroll
    initialPositionItemIndex = calculateIndex(composeNode, 0)
    // Distance from the list's top edge to the first child's top. For example, a rect top of 100
    // and a child top of 40 give 60. With no child, the child top counts as 0.
    initialPositionItemOffset =
        scrollRect.top - (node.childNodes.firstOrNull()?.bounds?.top ?: 0)
  }

  override suspend fun restorePosition() {
    scrollTo(initialPositionItemIndex)
    scrollBy(initialPositionItemOffset)
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
  override suspend fun scrollBy(scrollByPx: Int) {
    var startPos: Float = scrollRange.value()

    logger.d("scrollBy: $scrollByPx, start pos: $startPos")

    scrollByAction(0f, scrollByPx.toFloat())

    // wait until the scroll position is stable
    delay(TIMEOUT)

    var endPos = scrollRange.value()

    // Loops until two reads taken 60 ms apart are equal, so a scroll that does not move ends after
    // a single wait.
    while (startPos != endPos) {
      startPos = endPos
      delay(TIMEOUT)
      endPos = scrollRange.value()
    }

    logger.d("scrollBy end pos: $endPos")
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
  override suspend fun scrollTo(targetIndex: Int) {
    var startPos: Float = scrollRange.value()

    logger.d("scrollTo: $targetIndex, start pos: $startPos")

    scrollToIndex(targetIndex)

    // wait until the scroll position is stable
    delay(TIMEOUT)

    var endPos = scrollRange.value()

    while (startPos != endPos) {
      startPos = endPos
      delay(TIMEOUT)
      endPos = scrollRange.value()
    }

    logger.d("scrollTo end pos: $endPos")
  }

  private companion object {
    const val TIMEOUT = 60L
  }
}
