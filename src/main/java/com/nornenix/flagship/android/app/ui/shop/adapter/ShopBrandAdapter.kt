/*
 * Shows a mixed list of brand headings, brand rows and a view-all button. getItemViewType maps
 * each item's subtype to a view type, and onCreateViewHolder picks the layout and holder from that
 * type. onBindViewHolder then casts the item back according to the holder's class. The button's
 * click listener is set when its holder is created, so button rows need no binding.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.fragment.BrandListLambda
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMBrandItem
import com.calberel.android.framework.font.FontTextView

class ShopBrandAdapter(@JvmField val items: List<ShopAEMBrandItem>,
                       @JvmField val brandItemClickCallBack:BrandListLambda,
                       private val viewAllBtnClickCallBack: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_BRAND = 1
        /**
         * The numbers only have to differ from one another. Each must match in both
         * getItemViewType and onCreateViewHolder, or the else branch throws.
         */
        private const val VIEW_TYPE_CTA = 3
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The when needs no else because it covers every ShopAEMBrandItem subtype, so adding a
        // subtype stops this compiling until it gets a view type.
        return when (items[position]){
            is ShopAEMBrandItem.Title -> VIEW_TYPE_TITLE
            is ShopAEMBrandItem.Brand ->  VIEW_TYPE_BRAND
            is ShopAEMBrandItem.CTA -> VIEW_TYPE_CTA
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandTitleViewHolder -> {
                val item = items[position] as ShopAEMBrandItem.Title
                // Compares the position with the index of the first Title in the whole list. For
                // [Title, Brand, Title, CTA], position 0 is the first title and position 2 is not.
                val isFirstTitle = items.indexOfFirst { it is ShopAEMBrandItem.Title } == position
                holder.bind(item,isFirstTitle)
            }
            is BrandViewHolder -> {
                val item = items[position] as ShopAEMBrandItem.Brand
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_brand_title, parent, false)
                BrandTitleViewHolder(view)
            }
            VIEW_TYPE_BRAND -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_brand_details, parent, false)
                BrandViewHolder(this@ShopBrandAdapter, view)
            }
            VIEW_TYPE_CTA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_brand_cta,parent,false)
                val viewHolder = BaseFilterViewHolder(view)
                viewHolder.itemView.findViewById<FontTextView>(R.id.btn_view_all_brands).setOnClickListener { viewAllBtnClickCallBack() }
                viewHolder
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
