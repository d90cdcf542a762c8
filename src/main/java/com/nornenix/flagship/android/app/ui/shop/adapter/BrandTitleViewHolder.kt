/*
 * Shows a brand-section heading and sets its top margin according to whether ShopBrandAdapter
 * reports it as the list's first heading.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMBrandItem
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.calberel.android.framework.font.FontTextView

class BrandTitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val titleText: FontTextView = itemView.findViewById(R.id.tv_item_brand_title)

    fun bind(brandItemTitle: ShopAEMBrandItem.Title, isFirstTitle: Boolean) {
        titleText.text = brandItemTitle.title
        // The first title sits flush with the top, later titles are spaced from the previous section
        if (isFirstTitle) {
            // Both branches set the margin because holders are recycled, and a holder that last
            // showed the first title must get its spacing back. Reassigning layoutParams makes the
            // view lay out again.
            val params = titleText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            titleText.layoutParams = params
        } else {
            val params = titleText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = ShopUtils.dpToPx(titleText.context, 32)
            titleText.layoutParams = params
        }
    }
}
