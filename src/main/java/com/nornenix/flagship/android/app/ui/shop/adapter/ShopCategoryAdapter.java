/*
 * Shows a list of shop categories, each row giving a category description with its HTML tags
 * stripped. Rows are separated by dividers except after the last one. Each row's container gets a
 * CategoryClickListener carrying the adapter and the row position. The size of the list passed to
 * the constructor is the row count.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityHolder;
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.calberel.android.cui.util.HtmlLinkUtils;

import java.util.List;

public final class ShopCategoryAdapter extends RecyclerView.Adapter {
    public final List categories;
    public final ShopLandingActivityHolder activity;

    public ShopCategoryAdapter(List categories, ShopLandingActivityHolder shopLandingActivity) {
        super();
        this.categories = categories;
        this.activity = shopLandingActivity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.inflater_shop_category_list_item,
                parent,
                false);

        // FilterColorViewHolder serves here as a plain holder for the label, container and divider
        // views.
        FilterColorViewHolder holder =
                new FilterColorViewHolder(inflate);
        holder.label =
                (TextView) inflate.findViewById(
                        R.id.tv_category_name
                );
        holder.container =
                (RelativeLayout) inflate.findViewById(
                        R.id.layout_parent
                );
        holder.divider =
                inflate.findViewById(
                        R.id.item_divider
                );
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterColorViewHolder holder =
                (FilterColorViewHolder) viewHolder;
        // HTML markup in the description is removed before display, not rendered.
        String label = HtmlLinkUtils.stripHtmlTags(((ShopCategoryModel.CategoryList) categories.get(position)).getCategoryDesc());
        holder.label.setText(label);
        // No divider below the last category
        if (position == categories.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            // Set visible explicitly because a recycled holder may come from the last row, where
            // the divider was hidden.
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.container.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
