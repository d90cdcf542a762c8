/*
 * Sets up a PageView as a banner that fills its parent, centers its content, takes clicks and
 * hides the vertical scroll bar. applyBannerStyle paints a rectangle of the given color behind it
 * and sets its padding. Both the corner radius and the padding come in dp from the presenter's
 * bannerContent.
 */
package com.lorrovia.sdk.ubform.sdk.page.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorrovia.sdk.ubform.customViews.PreDrawListener
import com.lorrovia.sdk.ubform.sdk.banner.presenter.BannerPresenter
import com.lorrovia.sdk.ubform.utils.ext.dpToPx

class BannerConfigurablePageView(
    context: Context,
    private val bannerPresenter: BannerPresenter
) : PageView(context, bannerPresenter) {

    companion object {
        const val DEFAULT_INT = 0
    }

    init {
        isClickable = true
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scrollView.setOnTouchListener(ScrollTouchListener(1))
        scrollView.isVerticalScrollBarEnabled = false
    }

    override fun applyBannerStyle(color: Int) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val presentation = bannerPresenter.bannerContent
        // With no bannerContent the corners stay square and each padding side falls back to
        // DEFAULT_INT, 0 pixels. A corner of 8 dp becomes 8 dp converted to pixels.
        val corner = presentation?.let { context.dpToPx(it.corner) }?.toFloat() ?: 0f
        drawable.cornerRadius = corner
        drawable.setColor(color)
        background = drawable
        setPadding(
            presentation?.let { context.dpToPx(it.paddingStart) } ?: DEFAULT_INT,
            presentation?.let { context.dpToPx(it.paddingTop) } ?: DEFAULT_INT,
            presentation?.let { context.dpToPx(it.paddingEnd) } ?: DEFAULT_INT,
            presentation?.let { context.dpToPx(it.paddingBottom) } ?: DEFAULT_INT
        )
        viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, 2))
    }
}
