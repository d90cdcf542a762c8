/*
 * Binds one brand row for ShopBrandAdapter: the brand name, plus a logo loaded by Glide. One
 * drawable serves as the placeholder, the error image and the fallback for a missing URL.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.context.CookieHelper
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMBrandItem
import com.nornenix.flagship.android.app.ui.shop.utils.ShopPageRedesignUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calberel.android.framework.font.FontTextView

class BrandViewHolder(adapter: ShopBrandAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val brandName: FontTextView = itemView.findViewById(R.id.item_brand_name)
    val brandLogo: ImageView = itemView.findViewById(R.id.item_brand_logo)

    init {
        // The listener is set once per holder rather than on each bind. It receives the adapter
        // and this holder instead of a fixed position.
        itemView.setOnClickListener(ProductClickListener2(1, adapter, this))
    }

    fun bind(brand: ShopAEMBrandItem.Brand) {
        brandName.text = brand.name
        if (!TextUtils.isEmpty(brand.imageUrl)) {
            // Glide is tied to the application rather than to the view's screen. TextUtils.isEmpty
            // above sends both null and empty URLs to the fallback drawable.
            Glide.with(CookieHelper.application)
                .load(ShopPageRedesignUtils.getImageURLWithCustomHeader(brand.imageUrl))
                .error(R.drawable.home_navigation_item_selected)
                .placeholder(R.drawable.home_navigation_item_selected)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(brandLogo)
        } else {
            brandLogo.setImageResource(R.drawable.home_navigation_item_selected)
        }
    }
}
