/*
 * Handles gestures for several kinds of views from one GestureDetector listener, where the mode
 * number decides how target is cast and what each callback does. Mode 0 handles taps on a
 * SwipeLayout and opens the tapped search hit. Mode 1 decides scroll interception for a
 * CustomWebView, mode 4 detects downward flings on an ExpandedCardsView, and mode 5 reports upward
 * scrolls on a StackedCardsView. Any callback without a case for the current mode falls back to
 * the SimpleOnGestureListener default. A target that does not match its mode throws
 * ClassCastException at the cast.
 */
package com.nornenix.flagship.android.app.ui.shop.widget

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.nornenix.flagship.android.app.ui.shop.adapter.ItemPositionListener
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPLPSearchResultAdapter
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.CustomWebView
import com.belritra.datacapture.barcode.internal.module.count.ui.cluster.j
import com.belritra.datacapture.barcode.internal.module.count.ui.cluster.p_2
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.ExpandedCardsView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.StackedCardsView
import helpers.JsonHelper
import kotlin.math.abs

/**
 * Gesture listener shared by several views; [mode] selects the behaviour applied to [target].
 */
class ShopWidgetGestureListener(val target: View, val mode: Int) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * In mode 0, every double tap is reported as handled, with no further action.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                target as SwipeLayout
                true
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return when (mode) {
            2 -> {
                val items = (target as j).a
                val iterator = items.iterator()
                if (iterator.hasNext()) {
                    throw JsonHelper.nextElementError(iterator)
                }
                false
            }
            3 -> {
                val items = (target as p_2).a
                Point(e.x, e.y)
                val iterator = items.iterator()
                if (iterator.hasNext()) {
                    throw JsonHelper.nextElementError(iterator)
                }
                false
            }
            else -> super.onDown(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return when (mode) {
            4 -> {
                // A fling counts as a downward swipe when the vertical move is more than twice the
                // horizontal one and points down. For example, a fling from (100,100) to (110,300)
                // gives diffX 10 and diffY 200. Since 200 > 20, the callback fires if self.g is
                // true. A null start event skips the check.
                val self = target as ExpandedCardsView
                e1?.let {
                    val diffX = e2.getX() - it.x
                    val diffY = e2.getY() - it.y
                    if (abs(diffY) > abs(diffX * 2) && diffY > 0 && self.g) {
                        self.onSwipeDownFromTop?.invoke()
                    }
                }
                // Always returns the superclass result, even after invoking the callback.
                super.onFling(e1, e2, velocityX, velocityY)
            }
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onScroll(
        event: MotionEvent?,
        event1: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        return when (mode) {
            1 -> {
                // If the scroll is more horizontal than vertical, the parent is told not to
                // intercept, so the web view keeps the gesture. For example, distanceX -12 and
                // distanceY 5 give true. A mostly vertical scroll lets the parent take the events
                // again.
                val self = target as CustomWebView
                self.getParent()
                    .requestDisallowInterceptTouchEvent(
                        abs(distanceX.toDouble()) > abs(distanceY.toDouble())
                    )
                true
            }
            5 -> {
                // distanceY is the previous Y minus the current Y, so a positive value means the
                // finger moved up. Downward scrolls return false and are not consumed.
                if (distanceY > 0) {
                    val self = target as StackedCardsView
                    self.onScrolledUp?.invoke()
                    true
                } else false
            }
            else -> super.onScroll(event, event1, distanceX, distanceY)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val self = target as SwipeLayout
                // Only taps that land on the surface, while tapping is enabled, are handled.
                if (self.tapEnabled && self.isTouchOnSurface(e)) {
                    self.itemClickListener?.let {
                        // Throws ClassCastException if the click listener is not an
                        // ItemPositionListener.
                        val positionListener = it as ItemPositionListener
                        val adapter = positionListener.owner
                        val holder = positionListener.handler
                        val position = positionListener.position
                        // The click is tracked before the link and title check, so it is recorded
                        // even when the hit cannot be opened.
                        ShopPLPSearchResultAdapter.trackItemClick(position, holder, adapter)
                        val searchHits = adapter.hits
                        // Only hits with both a link and a title can be opened
                        if ((searchHits[position] as ShopSearchHits).getReferenceUri() != null
                            && (searchHits[position] as ShopSearchHits).getTitle() != null
                        ) {
                            val hit = searchHits[position] as ShopSearchHits
                            val productUrl = ShopPLPSearchResultAdapter.appendSearchParam(
                                adapter,
                                hit.getTitle(),
                                hit.getReferenceUri()
                            )
                            // isPlp is passed straight in one argument and negated in another, so
                            // exactly one of those two flags is set.
                            val isSearchResult = adapter.isPlp
                            ShopUtils.openProductFromSearch(
                                adapter.activity,
                                searchHits as List<ShopSearchHits>,
                                hit,
                                productUrl,
                                hit.getTitle(),
                                hit.getParent().getPartNumber(),
                                holder.itemView.tag,
                                false,
                                isSearchResult,
                                false,
                                !isSearchResult,
                                hit.getIsInStock(),
                                hit.getOpticians(),
                                hit.getObjectId(),
                                false,
                                false,
                                false
                            )
                            // Swipe items are closed only after a product has been opened.
                            adapter.closeAllSwipeItems()
                        }
                    }
                }
                // After handling the tap, still returns the superclass result.
                super.onSingleTapUp(e)
            }
            2 -> {
                // In modes 2 and 3 the tap is only cast and never consumed.
                target as j
                false
            }
            3 -> {
                target as p_2
                false
            }
            else -> super.onSingleTapUp(e)
        }
    }
}
