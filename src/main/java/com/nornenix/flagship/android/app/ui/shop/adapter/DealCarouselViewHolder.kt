/*
 * Holds the views of one deal carousel item, looked up once when the holder is created.
 * DealCarouselAdapter then sets the texts, image, click listeners and the header's content
 * description on each bind without searching the layout again.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.R
import com.google.android.material.imageview.ShapeableImageView
import com.calberel.android.framework.font.FontTextView

/**
 * View Holder for carousel items
 */
class DealCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val headerLayout: ConstraintLayout = view.findViewById(R.id.layout_carousel_header)
    val carouselImage: ShapeableImageView = view.findViewById(R.id.image_carousel)
    val childTitle: FontTextView = view.findViewById(R.id.textview_carousel_child_title)
    val childSubTitle: FontTextView = view.findViewById(R.id.textview_carousel_child_sub_title)
}
