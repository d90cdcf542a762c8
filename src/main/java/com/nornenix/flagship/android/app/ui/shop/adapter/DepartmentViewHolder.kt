/*
 * Holds the views of one department row for DepartmentAdapter. The adapter puts the content
 * description on rootLayout and the click listener on itemTopLayout rather than on the whole row.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.R
import com.google.android.material.imageview.ShapeableImageView
import com.calberel.android.framework.font.FontTextView

/**
 * View Holder for individual department items
 */
class DepartmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val rootLayout = view.findViewById<LinearLayout>(R.id.rootLayout)
    val itemTopLayout = view.findViewById<LinearLayout>(R.id.item_top_layout)
    val categoryImage = view.findViewById<ShapeableImageView>(R.id.img_category)
    val categoryText = view.findViewById<FontTextView>(R.id.tv_category)
}
