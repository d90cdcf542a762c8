/*
 * Shows a banner image and controls how much space it takes only through its layout height: 0
 * collapses it and WRAP_CONTENT shows it. setBannerImage collapses the banner and starts an
 * asynchronous Glide load. A later setVisibilityView call expands the banner only when
 * imageLoadFailed and brandTabSelected are not true. Each height change is paired with
 * applyTabMargins, which repositions the tabLayout the caller assigned, if any.
 */
package com.nornenix.flagship.android.app.ui.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import appcontext.AppContextHolder
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.utils.ShopPageRedesignUtils
import com.nornenix.flagship.android.app.utils.ShopUtils
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import databinding.AemShopBannerBinding
import app.home.ImageLoadListener

@StabilityInferred(parameters = 0)
class AEMShopBannerWidget : LinearLayout {
    val binding = AemShopBannerBinding.inflate(LayoutInflater.from(this.context), this)
    /**
     * The flags are compared with == true, so null counts as false. imageLoadFailed starts as
     * true, so the banner stays collapsed until something clears it.
     */
    var imageLoadFailed: Boolean? = true
    var tabLayout: TabLayout? = null
    var brandTabSelected: Boolean? = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        updateLayoutHeight(false) // Initial height adjustment
    }

    /**
     * Does nothing unless the view already has MarginLayoutParams. Assigning layoutParams back is
     * what makes the new height take effect.
     */
    fun updateLayoutHeight(isVisible: Boolean) {
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            if (isVisible) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = 0
            }
            this.layoutParams = layoutParams
        }
    }

    fun applyTabMargins() {
        tabLayout?.let { tab ->
            val layoutParams = tab.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Sets 16dp left and 15dp top, converted to pixels, and resets right and bottom to
                // 0.
                layoutParams.setMargins(ShopUtils.dpToPx(context, 16), ShopUtils.dpToPx(context, 15), 0, 0)
                tab.layoutParams = layoutParams
            }
        }
    }

    fun getView(): View {
        return binding.getRoot()
    }

    fun setBannerImage(imageURL: String) {
        applyTabMargins()
        // The banner stays collapsed while loading, and only setVisibilityView can expand it
        // again.
        updateLayoutHeight(false)

        val imageLoadListener = ImageLoadListener<Bitmap>(this, 5)
        // The request uses the application context, so it is not tied to an activity lifecycle.
        // ALL caches both the source and the transformed bitmap on disk.
        Glide.with(AppContextHolder.applicationContext)
            .asBitmap()
            .load(ShopPageRedesignUtils.getImageURLWithCustomHeader(imageURL))
            .placeholder(R.drawable.placeholder_offer)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(imageLoadListener)
            .into(binding.bannerImage)
    }

    fun setContentDescription(contentDescriptionStr: String) {
        // The CharSequence cast selects View's overload. Without it, the call would resolve to
        // this String method and recurse endlessly.
        setContentDescription(contentDescriptionStr as CharSequence)
        binding.bannerImage.setContentDescription(contentDescriptionStr)
    }

    fun setVisibilityView(bannerViewVisibility: Int) {
        // For example, imageLoadFailed = false, brandTabSelected = null and VISIBLE give
        // WRAP_CONTENT. Either flag being true, or any other visibility value, gives height 0.
        if (imageLoadFailed == true || brandTabSelected == true) {
            updateLayoutHeight(false)
            applyTabMargins()
        } else {
            if (bannerViewVisibility == View.VISIBLE) {
                updateLayoutHeight(true)
                applyTabMargins()
            } else {
                updateLayoutHeight(false)
                applyTabMargins()
            }
        }
    }
}
