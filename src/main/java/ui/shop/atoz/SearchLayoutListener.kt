/*
 * Shows the search placeholder only while the activity's search field is empty, rechecked on every
 * global layout pass and skipped until parentView exists.
 */
package ui.shop.atoz

import android.view.View
import android.view.ViewTreeObserver
import app.binding.ImageUrlResolver
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity

class SearchLayoutListener(val activity: AtoZBrandActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val activity = activity
        if (activity.parentView != null) {
            if (activity.searchView?.text.toString().isNotEmpty()) {
                activity.searchPlaceholderLayout?.let { ImageUrlResolver.hideView(it) }
            } else {
                activity.searchPlaceholderLayout?.visibility = View.VISIBLE
            }
        }
    }
}
