package com.nornenix.flagship.android.app.ui.shop.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopDepartmentClickListener
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartmentModel
import com.nornenix.flagship.android.app.ui.shop.utils.ShopPageRedesignUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dimension.DimensionUtils
import app.context.CookieHelper

/**
 * Adapter for displaying shop department items in RecyclerView.
 * Handles binding data to ViewHolders and managing click events.
 */
class DepartmentAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** List of department data to display */
    var departments: ArrayList<ShopAEMDepartmentModel> = ArrayList()

    /** Callback for department item click events */
    var dealsCallback: ShopDepartmentClickListener? = null

    /**
     * Returns the total number of departments in the list
     */
    override fun getItemCount(): Int {
        // departments starts empty: the list is laid out before the page's departments arrive
        // when the page can't be fetched.
        return departments.size
    }

    /**
     * Creates and returns a new ViewHolder for department items
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_shop_department,
            parent,
            false
        )
        return DepartmentViewHolder(itemView)
    }

    /**
     * Binds department data to the ViewHolder at the specified position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items after the first get a topMargin of 8dp, scaled by the screen density.
        val dpToPx = 8
        val holder = holder as DepartmentViewHolder
        // The cast assumes the parent hands out MarginLayoutParams.
        val departmentListItemLayoutParams = holder.itemView.layoutParams as MarginLayoutParams
        // Both branches set topMargin so a recycled holder never keeps the first item's spacing.
        if (position == 0) {
            departmentListItemLayoutParams.topMargin = DimensionUtils.applyDimension(holder.itemView, 10f, 1).toInt()
        }else{
            departmentListItemLayoutParams.topMargin = DimensionUtils.applyDimension(holder.itemView, dpToPx.toFloat(), 1).toInt()
        }
        // Reassigning layoutParams makes the new margin take effect.
        holder.itemView.layoutParams = departmentListItemLayoutParams

        // Bind department data
        val categoryText = departments[position].categoryName
        holder.categoryText.text = categoryText

        // Load category image using Glide
        val imageUrl = departments[position].categoryImageUrl
        // Null or empty URL shows the fallback drawable directly, which also clears an image left
        // on a recycled holder.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(CookieHelper.application)
                .load(ShopPageRedesignUtils.getImageURLWithCustomHeader(departments[position].categoryImageUrl))
                .error(R.drawable.home_navigation_item_selected)
                .placeholder(R.drawable.home_navigation_item_selected)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.categoryImage)
        } else {
            holder.categoryImage.setImageResource(R.drawable.home_navigation_item_selected)
        }

        // Set click listener for department item
        val onItemClickListener = View.OnClickListener { view -> dealsCallback?.onDepartmentItemSelected(departments[position], position) }
        holder.itemTopLayout.setOnClickListener(onItemClickListener)

        // Set content description for accessibility
        holder.rootLayout.contentDescription = "${departments[position].imageAltText} ${departments[position].categoryName}"
    }
}
