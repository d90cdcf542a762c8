/*
 * Tells Glide what pixel size to decode for an ImageView. computeSize tries the layout-param size,
 * then the measured size, each minus padding, then an override value. getSize reports at once when
 * both sides are positive. Otherwise it adds a PreDrawSizeListener, which recomputes with
 * includeParent just before drawing and reports once.
 */
package app.image

import android.util.Size
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback

 class ImageViewSizeTarget(
     view: ImageView,
     private val overrideWidth: Int?,
     private val overrideHeight: Int?,
 ) : DrawableImageViewTarget(view) {
     private val usePadding: Boolean = true

     // When includeParent is set, a size that cannot be measured falls back to the override or Int.MIN_VALUE.
     fun computeSize(includeParent: Boolean): Size {
         // Missing layout params count as MATCH_PARENT (-1), so the first branch fails and the
         // override branch can apply.
         val lpWidth = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
         val paramsWidth = view.width
         val horizontalPadding = if (usePadding) {
             view.paddingLeft + view.paddingRight
         } else {
             0
         }

         val width = when {
             // Example: a layout width of 300 with 16 + 16 padding gives 268. WRAP_CONTENT (-2) or
             // MATCH_PARENT (-1) minus padding is never positive, so the measured width is tried
             // next.
             lpWidth - horizontalPadding > 0 -> lpWidth - horizontalPadding
             paramsWidth - horizontalPadding > 0 -> paramsWidth - horizontalPadding
             lpWidth == ViewGroup.LayoutParams.MATCH_PARENT && overrideWidth != null -> overrideWidth
             else -> 0
         }.let {
             if (it <= 0 && includeParent) overrideWidth ?: Int.MIN_VALUE else it
         }


         val lpHeight = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
         val paramsHeight = view.height

         val verticalPadding = if (usePadding) {
             view.paddingTop + view.paddingBottom
         } else {
             0
         }

         val height = when {
             lpHeight - verticalPadding > 0 -> lpHeight - verticalPadding
             paramsHeight - verticalPadding > 0 -> paramsHeight - verticalPadding
             lpHeight == ViewGroup.LayoutParams.MATCH_PARENT && overrideHeight != null -> overrideHeight
             else -> 0
         }.let {
             if (it <= 0 && includeParent) overrideHeight ?: Int.MIN_VALUE else it
         }

         return Size(width, height)

     }

     companion object {

         fun removePreDrawListener(
             target: ImageViewSizeTarget,
             observer: ViewTreeObserver,
             listener: PreDrawSizeListener
         ) {
             // A dead observer can no longer be used, so the view's current observer removes the
             // listener.
             if (observer.isAlive) {
                 observer.removeOnPreDrawListener(listener)
             } else {

                 target.view.viewTreeObserver.removeOnPreDrawListener(listener)
             }
         }
     }

     override fun getSize(cb: SizeReadyCallback) {
         val size = computeSize(includeParent = false)
         // Both sides must be positive; a view still at 0 height, for example, waits for the
         // pre-draw pass.
         if (size.width > 0 && size.height > 0) {
             cb.onSizeReady(size.width, size.height)
         } else {
             // The same observer goes to the listener so it can remove itself from the one it was
             // added to.
             val observer = view.viewTreeObserver
             observer.addOnPreDrawListener(
                 PreDrawSizeListener(
                     this,
                     observer,
                     cb
                 )
             )

         }

     }
}
