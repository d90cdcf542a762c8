/*
 * Pre-draw hook with two behaviours chosen by the constructor. For AppStart it cancels each frame
 * until splashReady is true. For a banner in BannerConfigurableFragment it resizes and sets
 * margins once before the first draw. Each mode unregisters itself once its work is done.
 */
package com.nornenix.flagship.android.app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.sdk.banner.BannerConfigurableFragment
import com.lorrovia.sdk.ubform.utils.ext.b

class ViewPreDrawListener : ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 from the AppStart constructor, 1 from the banner one; onPreDraw treats any value other
     * than 0 as the banner case.
     */
    val mode: Int
    val view: View
    /**
     * AppStart or BannerConfigurableFragment, cast back in onPreDraw according to mode.
     */
    val owner: Any

    constructor(activity: AppStart, view: View) {
        this.mode = 0
        this.owner = activity
        this.view = view
    }

    constructor(banner: LinearLayout, fragment: BannerConfigurableFragment) {
        this.mode = 1
        this.view = banner
        this.owner = fragment
    }

    override fun onPreDraw(): Boolean {
        when (this.mode) {
            0 -> {
                val appStart = owner as AppStart
                var ready = false
                // While false is returned the frame is cancelled. On the first ready pass the
                // listener unregisters and lets that frame draw.
                if (appStart.splashReady) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    ready = true
                }
                return ready
            }

            else -> {
                // Limit the banner to its configured size and apply its configured margins.
                val banner: View = view as LinearLayout
                // Removed first, so the layoutParams changes below don't run this branch again on
                // the next pass.
                banner.viewTreeObserver.removeOnPreDrawListener(this)
                val fragment = owner as BannerConfigurableFragment

                val maxHeight: Number? = fragment.k0().l
                if (maxHeight != null) {
                    val px: Int = b.b(fragment.requireContext(), maxHeight.toInt())
                    // Height is capped only when a maximum is configured and the measured height
                    // exceeds it.
                    if (banner.height > px) {
                        val layoutParams = banner.layoutParams
                        layoutParams.height = px
                        banner.layoutParams = layoutParams
                    }
                }

                val maxWidth: Number? = fragment.k0().m
                // Without a configured width, ub_element_max_width is used; e.g. a 1200 px banner
                // with a 900 px limit is set to 900 px.
                val maxWidthPx = if (maxWidth != null) {
                    b.b(fragment.requireContext(), maxWidth.toInt())
                } else {
                    fragment.resources.getDimensionPixelSize(R.dimen.ub_element_max_width)
                }

                if (banner.width > maxWidthPx) {
                    val layoutParams = banner.layoutParams
                    layoutParams.width = maxWidthPx
                    banner.layoutParams = layoutParams
                }

                // Requires a RelativeLayout parent; other LayoutParams types throw
                // ClassCastException.
                val params = banner.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(
                    b.b(fragment.requireContext(), fragment.k0().c),
                    b.b(fragment.requireContext(), fragment.k0().d),
                    b.b(fragment.requireContext(), fragment.k0().e),
                    b.b(fragment.requireContext(), fragment.k0().f)
                )
                banner.layoutParams = params

                return true
            }
        }
    }
}
