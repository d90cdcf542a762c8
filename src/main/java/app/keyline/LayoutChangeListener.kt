/*
 * Reacts to layout changes of a view by running one of five behaviours chosen by `type`, with
 * `target` cast to the class that behaviour needs. Types 0 to 3 act only when the new bounds
 * differ from the old ones, and types 1 and 3 check size only, so a pure move is ignored. Types 0
 * and 2 hand their work to the view's message queue with `post`, so it runs after the current
 * layout pass and in the order it was posted. Type 2 works out whether the content area is too
 * small and records that in `A`.
 */
package app.keyline

import android.view.View
import android.view.ViewGroup
import app.cookiebanner.callbacks.SwitchRunnable
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.b0_2
import com.google.android.exoplayer2.ui.x_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.selviren.mobile.sdk.core.signin.renderer.SignInButtonRenderer
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.TextCardView

/**
 * `type` picks the branch in `onLayoutChange`, and `target` must be an instance of the class that
 * branch casts to, or the cast throws ClassCastException on the first layout.
 */
class LayoutChangeListener (
    @JvmField val target: Any,
    @JvmField val type: Int
) : View.OnLayoutChangeListener {

    /**
     * The framework passes the new bounds first and the previous bounds second, all in the
     * parent's coordinates.
     */
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            0 -> {
                val carouselLayoutManager = target as CarouselLayoutManager
                // Any edge moving counts here, so a view that shifts without resizing still posts
                // the runnable.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(SwitchRunnable(carouselLayoutManager, 9))
                }
            }
            1 -> {
                val styledPlayerControlView = target as StyledPlayerControlView
                // Only width or height changes matter; moving the view with the same size leaves
                // the popup where it is.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val popupWindow = styledPlayerControlView.f0
                    if (popupWindow.isShowing) {
                        styledPlayerControlView.o()
                        // The x offset lines the popup's right edge up with the control view's
                        // right edge, inset by the margin: width 1080, popup 400, margin 12 gives
                        // 668.
                        val x = styledPlayerControlView.width - popupWindow.width
                        val margin = styledPlayerControlView.h0
                        // The negative y offset lifts the popup from the anchor's bottom edge to
                        // `margin` pixels above its own height, and -1 for width and height keeps
                        // the popup's current size.
                        popupWindow.update(view, x - margin, -popupWindow.height - margin, -1, -1)
                    }
                }
            }
            2 -> {
                val layoutManager = target as b0_2
                val controlView = layoutManager.a
                // The usable area is the control view's size minus its padding: width 1080 with 24
                // padding on each side gives 1032.
                val width = controlView.width - controlView.paddingLeft - controlView.paddingRight
                val height = controlView.height - controlView.paddingBottom - controlView.paddingTop
                val centerView: View? = layoutManager.c
                val centerWidth = b0_2.c(centerView) - (if (centerView == null) 0 else centerView.paddingLeft + centerView.paddingRight)
                // Height plus vertical margins when the params carry margins, minus vertical
                // padding, or 0 when there is no center view.
                val centerHeight = (if (centerView == null) 0 else {
                    val viewHeight = centerView.height
                    val layoutParams = centerView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) viewHeight + layoutParams.topMargin + layoutParams.bottomMargin else viewHeight
                }) - (if (centerView == null) 0 else centerView.paddingTop + centerView.paddingBottom)
                val minWidth = Math.max(centerWidth, b0_2.c(layoutManager.i) + b0_2.c(layoutManager.k))
                val bottomView: View? = layoutManager.d
                // Unlike the center view, padding is not subtracted here, and a missing bottom
                // view counts as 0.
                val bottomHeight =
                    if (bottomView == null) 0 else {
                        val viewHeight = bottomView.height
                        val layoutParams = bottomView.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) viewHeight + layoutParams.topMargin + layoutParams.bottomMargin else viewHeight
                    }
                // Minimal mode when the view is too small for the default layout
                val minimalMode = !(width > minWidth && height > bottomHeight * 2 + centerHeight)
                // Comparing with the stored flag posts the first runnable only when the mode
                // flips, not on every layout.
                if (layoutManager.A != minimalMode) {
                    layoutManager.A = minimalMode
                    view.post(x_2(layoutManager, 1))
                }
                val widthChanged = right - left != oldRight - oldLeft
                // Runs after the flag update, so a layout that leaves minimal mode and changes
                // width posts both runnables, in that order.
                if (!layoutManager.A && widthChanged) {
                    view.post(x_2(layoutManager, 2))
                }
            }
            3 -> {
                val signInButtonRenderer = target as SignInButtonRenderer
                val width = right - left
                if (width != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // The width is computed once and reused as the first argument; `d` is passed
                    // unchanged.
                    signInButtonRenderer.c(width, signInButtonRenderer.d)
                }

            }
            else -> {
                // Types other than 0 to 3 call this on every layout, without comparing old and new
                // bounds.
                TextCardView.a(target as TextCardView)
            }
        }
    }

}
