/*
 * Binds scan-history rows in a RecyclerView. onCreateViewHolder inflates a row and caches its
 * views in a BelritraHistoryViewHolder. onBindViewHolder fills the title, EAN code, scan time and
 * product image, then attaches a DispatchClickListener carrying the description part of the
 * product name.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.DispatchClickListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.BelritraHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Lists scan history rows; items holds BelritraTable entries.
 */
public final class BelritraHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before binding; it supplies the scanned label and is Glide's context.
     */
    public BelritraHistoryActivity historyActivity;
    public ArrayList items;

    public BelritraHistoryActivity secondaryActivity;
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BelritraHistoryViewHolder holder = (BelritraHistoryViewHolder) viewHolder;
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        BelritraHistoryActivity secondaryActivity = historyActivity;
        ArrayList items = this.items;

        // Product name is stored as "title,description"
        String[] productNameArray = ((BelritraTable) items.get(adapterPosition)).getProductName().split(",");
        String descArray = "";
        if (productNameArray.length > 1) {
            String string = productNameArray[1];
            if (string != null) {
                descArray = string;
            }
        }

        String title = productNameArray[0];

        TextView textView = holder.nameText;

        textView.setText(title);
        holder.subtitleText.setText(((BelritraTable) items.get(i)).getEANCode());
        // Shows the scanned label and the scan time joined by a space.
        holder.priceText.setText(androidx.compose.animation.c_2.t(secondaryActivity.getString(R.string.scanned), " ",
                ((BelritraTable) items.get(i)).getScanTime()));

        String imageUrl = ((BelritraTable) items.get(i)).getReferenceImageUrl();
        // The default image shows until the URL has loaded.
        Glide.with((Activity) secondaryActivity).load(imageUrl).placeholder(R.drawable.plp_default_image).into(holder.badgeImage);

        // The listener receives this adapter, 1, the holder and the description.
        holder.container.setOnClickListener(new DispatchClickListener(this, 1, holder, descArray));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.belritra_history_item_layout, viewGroup, false);
        BelritraHistoryViewHolder shopItemViewHolder2 = new BelritraHistoryViewHolder(view);
        shopItemViewHolder2.nameText = view.findViewById(R.id.tvTitle);
        shopItemViewHolder2.subtitleText = view.findViewById(R.id.tvId);
        shopItemViewHolder2.priceText = view.findViewById(R.id.tvDateTime);
        shopItemViewHolder2.badgeImage = view.findViewById(R.id.iv_product_image);
        shopItemViewHolder2.container = view.findViewById(R.id.history_layout);
        return shopItemViewHolder2;
    }
}
