/*
 * RecyclerView adapter for a colour filter list. Each item's text is expected as "name#hex".
 * Binding shows the capitalised name, tints a circle drawable with that colour, and selects the
 * row if its text matches an entry in initialElements. Selection is held in two places, the
 * checkbox view's visibility on each row and the selectedElements list. toggleColor keeps the two
 * in step, then posts event 80022 with the filter name and whether any colour is selected. Each
 * bind creates a FilterClickListener that holds the row position.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

import app.common2.AppHelper;
import com.veltatia.mobile.walgreen.event.IEvent.Builder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterColorAdapter extends RecyclerView.Adapter {
    /**
     * Sent as the first parameter of every selection event.
     */
    public String filterName;
    /**
     * Preselected elements, matched by text while binding with case ignored; may be null.
     */
    public List initialElements;
    public List items;
    /**
     * Must be set before any toggle, because toggleColor calls contains, add and remove on it
     * without a null check.
     */
    public ArrayList selectedElements;
    public FragmentActivity activity;

    /**
     * The checkbox view (productImage) is the selection state: VISIBLE means selected, so a
     * tap turns it off, otherwise on.
     */
    public final void toggleColor(SearchItemViewHolder holder, FilterElements element) {
        if (holder.productImage.getVisibility() != View.VISIBLE) {
            holder.productImage.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(ContextCompat.getColor(this.activity, R.color.qty_selector_backgrnd));
            holder.cartIcon.setVisibility(View.VISIBLE);
            holder.titleText.setTypeface(StoreUtils.getBoldTypeface(this.activity));
            // The contains check stops a row from being added twice when a rebind selects it
            // again.
            if (!this.selectedElements.contains(element)) {
                this.selectedElements.add(element);
            }
        } else {
            resetRow(holder);
            // remove drops the first element equal to the given one.
            this.selectedElements.remove(element);
        }
        List<String> params = new ArrayList<>();
        // The flag describes the whole list, not this tap: deselecting one colour still sends
        // "true" while another colour stays selected.
        if (!this.selectedElements.isEmpty()) {
            params.add(this.filterName);
            params.add("true");
        } else {
            params.add(this.filterName);
            params.add("false");
        }
        Builder builder = new Builder();
        builder.eventID = 80022;
        builder.object = params;
        AppHelper.postEvent(builder.build());
    }

    public final void resetRow(SearchItemViewHolder holder) {
        // INVISIBLE keeps the views' space, so the label does not shift when selection
        // changes.
        holder.productImage.setVisibility(View.INVISIBLE);
        holder.cartIcon.setVisibility(View.INVISIBLE);
        holder.titleText.setTypeface(StoreUtils.getRegularTypeface(this.activity));
        holder.titleText.setTextColor(ContextCompat.getColor(this.activity, R.color.shop_row_text_color));
    }

    @Override
    public final int getItemCount() {
        // A null items list shows as an empty list.
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchItemViewHolder searchHolder = (SearchItemViewHolder) holder;
        Context context = this.activity;
        Drawable unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.circle);
        // Wrapped so that DrawableCompat.setTint works on every supported API level.
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        List list = this.items;
        List data = list;
        // Text without "#" gets the fixed label "Default Data" and a brown tint instead of a
        // parsed colour.
        if (((FilterElements) data.get(position)).getText().contains("#")) {
            // For "red#FF0000", split[0] is "red", which becomes the label, and split[1] is
            // "FF0000", which gets its "#" back for Color.parseColor.
            String[] split = ((FilterElements) data.get(position)).getText().split("#");
            searchHolder.titleText.setText(ShopUtils.capitalizeWords(split[0]));
            // "White", in any case, shows badgeIcon and hides wishIcon. Other colours
            // show wishIcon.
            if (split[0].equalsIgnoreCase("White")) {
                searchHolder.badgeIcon.setVisibility(View.VISIBLE);
                searchHolder.wishIcon.setVisibility(View.GONE);
                searchHolder.cartIcon.setVisibility(View.GONE);
            } else {
                searchHolder.badgeIcon.setVisibility(View.GONE);
                searchHolder.wishIcon.setVisibility(View.VISIBLE);
                searchHolder.cartIcon.setVisibility(View.GONE);
            }
            // Color.parseColor accepts RRGGBB or AARRGGBB after the "#" and throws
            // IllegalArgumentException for anything else.
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#" + split[1]));
            searchHolder.wishIcon.setImageDrawable(wrappedDrawable);
        } else {
            searchHolder.titleText.setText("Default Data");
            DrawableCompat.setTint(wrappedDrawable, context.getColor(R.color.filter_brown_color));
            searchHolder.wishIcon.setImageDrawable(wrappedDrawable);
        }
        // The reset runs after the colour setup, so a recycled holder does not keep the selection
        // of the row it showed before.
        resetRow(searchHolder);
        boolean isSelected = false;
        List list2 = this.initialElements;
        if (list2 != null) {
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                // The loop keeps scanning after a match; the result only records whether any
                // initial element has the same text.
                if (((FilterElements) it.next()).getText().equalsIgnoreCase(((FilterElements) data.get(position)).getText())) {
                    isSelected = true;
                }
            }
        }
        if (isSelected) {
            // The row was just reset, so toggleColor takes its select branch. Each bind of a
            // preselected row therefore also keeps it in selectedElements and posts event 80022.
            toggleColor(searchHolder, (FilterElements) data.get(position));
        } else {
            searchHolder.productImage.setVisibility(View.INVISIBLE);
            searchHolder.titleText.setTextColor(ContextCompat.getColor(this.activity, R.color.shop_row_text_color));
            searchHolder.titleText.setTypeface((Typeface) null, Typeface.NORMAL);
            searchHolder.titleText.setTypeface(StoreUtils.getRegularTypeface(this.activity));
        }
        // The listener holds the position from this bind, so a click acts on whatever item is at
        // that index in items.
        searchHolder.itemView.setOnClickListener(new FilterClickListener(this, searchHolder, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_filter_color_list_item, parent, false);
        SearchItemViewHolder viewHolder = new SearchItemViewHolder(itemView);
        RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.shop_filter_color_list_item_layout);
        viewHolder.titleText = (TextView) itemView.findViewById(R.id.shop_filter_color_label);
        viewHolder.wishIcon = (ImageView) itemView.findViewById(R.id.shop_filter_circle_color_view);
        viewHolder.cartIcon = (ImageView) itemView.findViewById(R.id.shop_filter_circle_selected_color_view);
        viewHolder.badgeIcon = (ImageView) itemView.findViewById(R.id.shop_filter_circle_white);
        // The holder's fields are reused for this layout: productImage is the checkbox, wishIcon
        // the colour circle, cartIcon the selected-circle overlay and badgeIcon the white circle.
        viewHolder.productImage = (ImageView) itemView.findViewById(R.id.shop_filter_color_list_item_checkbox);
        return viewHolder;
    }
}
