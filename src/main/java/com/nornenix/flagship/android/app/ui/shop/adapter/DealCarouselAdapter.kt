package com.nornenix.flagship.android.app.ui.shop.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopDepartmentClickListener
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel
import com.nornenix.flagship.android.app.ui.shop.utils.ShopPageRedesignUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.context.CookieHelper

/**
 * Adapter for displaying deal carousel items
 */
class DealCarouselAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** List of carousel items to display */
    var deals: ArrayList<ShopAEMDealsCarouselListModel> = ArrayList()

    /** Callback for carousel item click events */
    var dealsCallback: ShopDepartmentClickListener? = null

    /**
     * Returns the total number of carousel items
     */
    override fun getItemCount(): Int {
        // deals starts empty: the carousel is laid out before (or, on a page without deals,
        // without) the page's deals.
        return deals.size
    }

    /**
     * Creates and returns a new ViewHolder for carousel items
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_shop_carousel,
            parent,
            false
        )
        return DealCarouselViewHolder(itemView)
    }

    /**
     * Binds carousel item data to the ViewHolder at the specified position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter has a single view type, so every holder it receives is a
        // DealCarouselViewHolder.
        val holder = holder as DealCarouselViewHolder

        // Bind carousel data
        holder.childTitle.text = deals[position].promoText
        var carouseldealDescription :String?=null
        if (deals[position].dealDescription!=null){
            carouseldealDescription = deals[position].dealDescription
        }
        // toString drops the spans, and trim strips the newlines block
        // tags add, e.g. "<p>Save 10%</p>" becomes "Save 10%". A null description clears the
        // subtitle.
        if (carouseldealDescription != null){
            holder.childSubTitle.text = HtmlCompat.fromHtml(carouseldealDescription, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        } else {
            holder.childSubTitle.text = ""
        }

        // Load carousel image using Glide
        val imageUrl= if(deals[position].imageUrl ==null) "" else deals[position].imageUrl
        if (!TextUtils.isEmpty(imageUrl)) {
            if (deals[position].imageUrl!=null){
            Glide.with(CookieHelper.application)
                .load(ShopPageRedesignUtils.getImageURLWithCustomHeader(deals[position].imageUrl))
                .error(R.drawable.home_navigation_item_selected)
                .placeholder(R.drawable.home_navigation_item_selected)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.carouselImage)
            }
        } else {
            // Setting the fallback here also replaces an image left on a recycled holder.
            holder.carouselImage.setImageResource(R.drawable.home_navigation_item_selected)
        }

        // Set click listeners for carousel elements
        holder.carouselImage.setOnClickListener(CarouselClickListener(this, position, 0))
        holder.childTitle.setOnClickListener(CarouselClickListener(this, position, 1))
        holder.childSubTitle.setOnClickListener(CarouselClickListener(this, position, 2))

        // Set content description for accessibility
        holder.headerLayout.contentDescription = deals[position].imageAltText.toString()
    }
}
