/*
 * Lists star-rating filter options, each row showing a rating bar and a count label, and allows
 * one selected rating. Selection state lives in selectedText and in selectedItems. Binding
 * compares each row's text with selectedText to choose between selectRow and resetRow, and both
 * post event 80022 through AppHelper with the search query and a flag saying whether anything is
 * selected. Row clicks go to a FilterItemClickListener that is built on each bind with the
 * adapter, the position and the holder.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.mobile.walgreen.event.IEvent;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class RatingFilterAdapter extends RecyclerView.Adapter {
    /**
     * Keyed by a rating option's text; the value is shown inside that row's count label.
     */
    public HashMap countsByRating;
    public FragmentActivity activity;
    /**
     * selectRow keeps this to one element by adding when the list is empty and otherwise replacing
     * index 0.
     */
    public ArrayList selectedItems;
    public ArrayList items;
    public String searchQuery;
    /**
     * Text of the chosen rating, compared with each row's text without regard to case during
     * binding.
     */
    public String selectedText;

    /**
     * Only restyles the row; the selection lists are left unchanged, so the flag sent reflects
     * whatever selectedItems already holds.
     */
    public final void resetRow(RatingFilterViewHolder holder) {
        holder.checkBox.setVisibility(View.INVISIBLE);
        int color = ContextCompat.getColor(this.activity, R.color.shop_row_text_color);
        holder.ratingCountText.setTextColor(color);
        holder.ratingCountText.setTypeface(null, Typeface.NORMAL);
        ArrayList params = new ArrayList();

        // The flag stays "true" while any rating is selected, for example when a different row is
        // the selected one.
        if (!this.selectedItems.isEmpty()) {
            params.add(this.searchQuery);
            params.add("true");
        } else {
            params.add(this.searchQuery);
            params.add("false");
        }
        IEvent.Builder eventBuilder = new IEvent.Builder();
        eventBuilder.eventID = 80022;
        eventBuilder.object = params;
        AppHelper.postEvent(eventBuilder.build());

    }

    /**
     * Makes element the single selection, replacing any earlier one.
     */
    public final void selectRow(RatingFilterViewHolder holder, FilterElements element) {
        this.selectedText = element.getText();
        holder.checkBox.setVisibility(View.VISIBLE);
        int color = ContextCompat.getColor(this.activity, R.color.qty_selector_backgrnd);
        holder.ratingCountText.setTextColor(color);
        holder.ratingCountText.setTypeface(null, Typeface.BOLD);
        if (this.selectedItems.isEmpty()) {
            this.selectedItems.add(element);
        } else {
            this.selectedItems.set(0, element);
        }
        // The flag is "true" unconditionally because a row has just been selected.
        ArrayList checkedpromotion = new ArrayList();
        {
            checkedpromotion.add(this.searchQuery);
            checkedpromotion.add("true");
        }
        IEvent.Builder eventBuilder = new IEvent.Builder();
        eventBuilder.eventID = 80022;
        eventBuilder.object = checkedpromotion;
        AppHelper.postEvent(eventBuilder.build());

    }

    @Override
    public final int getItemCount() {
        // A null items list shows as an empty list.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RatingFilterViewHolder holder = (RatingFilterViewHolder) viewHolder;
        // For example, text "4" with a count of 12 gives the label "& up (12)"; a missing map
        // entry appends "null".
        StringBuilder stringBuilder = new StringBuilder("& up (");
        Object count = this.countsByRating.get(((FilterElements) this.items.get(i)).getText());
        stringBuilder.append(count);
        String str = ")";
        stringBuilder.append(str);
        str = stringBuilder.toString();
        holder.ratingCountText.setText(str);
        str = ((FilterElements) this.items.get(i)).getText();
        // The row text must parse as an integer, or a NumberFormatException is thrown; the value
        // becomes the number of stars shown.
        int n = Integer.parseInt(str);
        float rating = (float) n;
        holder.ratingBar.setRating(rating);
        // Runs on every bind, so a row scrolling into view posts the event again.
        if (this.selectedText != null && this.selectedText.equalsIgnoreCase(((FilterElements) this.items.get(i)).getText())) {
            this.selectRow(holder, (FilterElements) this.items.get(i));
        } else {
            this.resetRow(holder);
        }
        // A new listener is attached on each bind, replacing the previous one on the recycled row.
        FilterItemClickListener index = new FilterItemClickListener(this, i, holder);
        holder.rowLayout.setOnClickListener(index);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_filter_rating_item, viewGroup, false);
        RatingFilterViewHolder holder = new RatingFilterViewHolder(view);
        holder.rowLayout = (RelativeLayout) view.findViewById(R.id.shop_filter_rating_layout);
        holder.ratingCountText = (TextView) view.findViewById(R.id.filter_rating_count);
        holder.ratingBar = (AppCompatRatingBar) view.findViewById(R.id.filter_rating);
        holder.checkBox = (ImageView) view.findViewById(R.id.rating_list_item_checkbox);
        return holder;
    }
}
