/*
 * Waits for the next pre-draw pass, computes the target's size with the include-parent fallbacks,
 * removes itself, and reports the size to Glide's callback at most once because of notified.
 * Returning true lets that draw go ahead.
 */
package app.image

import android.view.ViewTreeObserver
import com.bumptech.glide.request.target.SizeReadyCallback

 class PreDrawSizeListener(
    private val target: ImageViewSizeTarget,
    private val observer: ViewTreeObserver,
    private val callback: SizeReadyCallback
) : ViewTreeObserver.OnPreDrawListener {
    private var notified = false

    override fun onPreDraw(): Boolean {
        val size = target.computeSize(includeParent = true)
        ImageViewSizeTarget.removePreDrawListener(target, observer, this)
        if (!notified) {
            notified = true
            callback.onSizeReady(size.width, size.height)
        }
        return true
    }
}
