/*
 * Binds a bottom-sheet list in which each row shows one entry of names and gets a tick when it
 * equals selectedValue. When inStock has entries, rows whose flag is false are greyed, labelled
 * out of stock and made unclickable, and rows may load an image from imageUrls through Glide.
 * Clickable rows get an ItemSelectionClickListener holding the adapter and the row position.
 * names, inStock and imageUrls are parallel lists read at the same position, and names alone sets
 * the item count.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks4.CardListener;
import app.home.ColorTarget;
import app.home.ImageLoadListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class BottomSheetListAdapter extends RecyclerView.Adapter {

    /**
     * Row labels; its size is the item count, so inStock, when not empty, needs at least as many
     * entries as this list.
     */
    public final ArrayList names;
    public final ArrayList imageUrls;
    public final CardListener listener;
    public final Context context;
    /**
     * Compared with equals against each name, so it must not be null.
     */
    public final String selectedValue;
    public final ArrayList inStock;

    public BottomSheetListAdapter(Context context, ArrayList itemNames, String selectedPrice, ArrayList imageUrl, ArrayList avaliablity, CardListener listener) {
        this.names = itemNames;
        this.imageUrls = imageUrl;
        this.inStock = avaliablity;
        LayoutInflater.from(context);
        this.selectedValue = selectedPrice;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_list_item, parent, false);
        ListItemViewHolder holder = new ListItemViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderObj, int position) {
        ListItemViewHolder holder = (ListItemViewHolder) holderObj;
        String selectedPrice = this.selectedValue;
        // With a selection, only the row whose name matches shows the tick. Either way the label
        // is reset to text_grey_2 with the default typeface, because a recycled holder may still
        // carry the grey out-of-stock colour.
        if (!selectedPrice.equals("")) {
            boolean isSelected = selectedPrice.equals(this.names.get(position));
            if (isSelected) {
                holder.tickIcon.setVisibility(View.VISIBLE);
            } else {
                holder.tickIcon.setVisibility(View.INVISIBLE);
            }
            holder.contentText.setTypeface(null);
            int id = context.getResources().getColor(R.color.text_grey_2, null);
            holder.contentText.setTextColor(id);
        } else {
            holder.tickIcon.setVisibility(View.INVISIBLE);
            int id = context.getResources().getColor(R.color.text_grey_2, null);
            TextView textView2 = holder.contentText;
            textView2.setTextColor(id);
            textView2.setTypeface(null);

        }

        // A null or empty inStock means there is no stock data: every row is treated as available
        // and no image is shown.
        if (inStock != null && !inStock.isEmpty()) {
            // Out-of-stock items are greyed out and not clickable
            if (!(boolean) inStock.get(position)) {
                holder.container.setClickable(false);
                int id = context.getResources().getColor(R.color.bottom_nav_gray, null);
                TextView textView1 = holder.contentText;
                textView1.setTextColor(id);
                textView1.setText((CharSequence) names.get(position));
                int color = context.getResources().getColor(R.color.bottom_nav_gray, null);
                TextView textView2 = holder.contentInfoText;
                textView2.setTextColor(color);
                textView2.setText(context.getString(R.string.out_of_stock));
                textView2.setVisibility(View.VISIBLE);
                int greys_light_grey = context.getResources().getColor(R.color.greys_light_grey, null);
                holder.mainLayout.setBackgroundColor(greys_light_grey);

            } else {
                holder.contentText.setText((CharSequence) names.get(position));
                holder.contentInfoText.setVisibility(View.GONE);
                // Clears the light grey background that a recycled holder may keep from an
                // out-of-stock row.
                holder.mainLayout.setBackground(null);
            }
            // The size check lets imageUrls be shorter than names; rows past its end hide the
            // image view instead of loading.
            if (imageUrls != null && !imageUrls.isEmpty() && imageUrls.size() > position) {
                holder.colorIcon.setVisibility(View.VISIBLE);
                ((RequestBuilder) Glide.with(context).asBitmap().
                        load((String) imageUrls.get(position)).dontAnimate()).listener(
                        new ImageLoadListener(holder,
                                4))
                        .into(new ColorTarget(
                                holder,
                                2));
            } else {
                holder.colorIcon.setVisibility(View.GONE);

            }
        } else {
            holder.colorIcon.setVisibility(View.GONE);
            CharSequence value = (CharSequence) names.get(position);
            holder.contentText.setText(value);
        }


        // setOnClickListener also makes the container clickable again, which undoes the
        // setClickable(false) above. The out-of-stock check is therefore repeated after it, to
        // drop the listener and disable clicks.
        holder.container.setOnClickListener(new ItemSelectionClickListener(
                this, position));
        if (inStock != null && !inStock.isEmpty() && !(boolean) inStock.get(position)) {
            holder.container.setOnClickListener(null);
            holder.container.setClickable(false);
        }


    }

    @Override
    public int getItemCount() {
        return names.size();
    }

}
