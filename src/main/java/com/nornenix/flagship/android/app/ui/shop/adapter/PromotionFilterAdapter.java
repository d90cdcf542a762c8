/*
 * Lists promotion filter options, each labelled with its title-cased text and count. Tapping a row
 * toggles it in the selected list, restyles the row, and posts an event carrying the filter type
 * and whether anything is selected. On bind, a row whose text matches an applied filter is shown
 * as selected, and it is added to the selection if it is not already there.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

import com.veltatia.mobile.walgreen.event.IEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PromotionFilterAdapter extends RecyclerView.Adapter {
public List appliedFilters;
public Context context;
public String filterType;
public List items;
public ArrayList selected;

/**
 * The checkbox's visibility is the row's selection state: visible means selected, so the branch
 * flips it and keeps the selected list in step.
 */
public final void toggleSelection(PromotionViewHolder holder, int pos) {
    if (holder.checkBox.getVisibility() != View.VISIBLE) {
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.label.setTextColor(ContextCompat.getColor(this.context, R.color.qty_selector_backgrnd));

        holder.label.setTypeface(StoreUtils.getBoldTypeface(this.context));
        this.selected.add((FilterElements) this.items.get(pos));

    } else {
        this.resetCheckbox(holder);
        // List.remove(Object) drops only the first entry equal to this item.
        this.selected.remove(this.items.get(pos));
    }

    List data = new ArrayList();
    data.add(this.filterType);
    // XOR with true negates isEmpty; one selected item gives "true" and an empty list gives
    // "false".
    String hasSelection = (this.selected.isEmpty() ^ true) ? "true" : "false";
    data.add(hasSelection);

    IEvent.Builder eventBuilder = new IEvent.Builder();
    // The payload is a two-element list: the filter type first, then the selection flag as a
    // string.
    eventBuilder.eventID = 80022;
    eventBuilder.object = data;
    app.common2.AppHelper.postEvent(eventBuilder.build());

}

public final void resetCheckbox(PromotionViewHolder holder) {
    holder.checkBox.setVisibility(View.INVISIBLE);
    int textColor = ContextCompat.getColor(this.context, R.color.shop_row_text_color);

    holder.label.setTextColor(textColor);

    holder.label.setTypeface(StoreUtils.getRegularTypeface(this.context));

}

@Override
public final int getItemCount() {
    // A null item list gives an empty adapter instead of an error.
    return this.items != null ? this.items.size() : 0;
}

@Override
public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PromotionViewHolder holder = (PromotionViewHolder) viewHolder;

    holder.label.setText(ShopUtils.toTitleCase(((FilterElements)this.items.get(position)).getText()) + " (" + ((FilterElements)this.items.get(position)).getCount() + ')');
    // The row is reset first because holders are reused and may still carry selected styling from
    // another item.
    this.resetCheckbox(holder);
    boolean applied = false;


    List appliedFilters = this.appliedFilters;


    if (appliedFilters != null) {
        Iterator iterator = ((Iterable)appliedFilters).iterator();

        while(iterator.hasNext()) {
            // Matching ignores case, so an applied filter "vegan" marks an item whose text is
            // "Vegan"; the loop runs on after a match without changing the result.
            if (((FilterElements)iterator.next()).getText().equalsIgnoreCase(((FilterElements)this.items.get(position)).getText())) {
                applied = true;
            }
        }

    }

    if (applied) {
        // An item already in the selected list is only restyled. Otherwise toggleSelection adds it
        // and posts an event; because the reset just hid its checkbox, it takes the selecting
        // branch.
        if (this.selected.contains(this.items.get(position))) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.label.setTextColor(ContextCompat.getColor(this.context, R.color.qty_selector_backgrnd));
            holder.label.setTypeface(StoreUtils.getBoldTypeface(this.context));
        } else {
            this.toggleSelection(holder, position);
        }
    } else {
        this.resetCheckbox(holder);
    }

    holder.itemView.setOnClickListener((View.OnClickListener) (new CompactTextLambda(this, holder, position)));
}

@Override
public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_filter_promotion_list_row, viewGroup, false);
    PromotionViewHolder holder = new PromotionViewHolder(view);
    RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.shop_filter_promotion_layout);

    holder.label = (TextView)view.findViewById(R.id.filter_promotion_tv);

    holder.checkBox = (ImageView)view.findViewById(R.id.promotion_list_item_checkbox);

    return (RecyclerView.ViewHolder)holder;
}
}
