/*
 * Toggles a rating filter option on the filter screen. The row's label text is the key in the
 * static FilterActivityPage.selectedRatingLabels list. Each tap either adds the label with a blue
 * tick and highlight colour, or removes it and restores plain grey text.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.FilterActivityPage;

import java.util.ArrayList;

public final class FilterTickClickListener implements View.OnClickListener {
    public final FilterViewHolder filterHolder;

    public FilterTickClickListener(FilterViewHolder holder) {
        this.filterHolder = holder;
    }

    @Override
    public void onClick(View v) {
        ArrayList ratings = FilterActivityPage.selectedRatingLabels;
        FilterViewHolder filterViewHolder = filterHolder;

        // Membership is tested on the current text, so two rows with the same label share one
        // entry; the list, not the view, decides the state.
        if (!ratings.contains(filterViewHolder.list.getText().toString())) {
            final Drawable tickIcon = filterViewHolder.list.getContext().
                    getResources().getDrawable(R.drawable.tick_blue);
            filterViewHolder.list.setCompoundDrawablesWithIntrinsicBounds(null, null, tickIcon, null);
            ratings.add(filterViewHolder.list.getText().toString());
            TextView label = filterViewHolder.list;
            label.setTextColor(label.getContext().getResources().getColor(R.color.qty_selector_backgrnd));
        } else {
            filterViewHolder.list.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // remove(Object) drops the first matching entry, and the add branch never inserts a
            // label that is already present.
            ratings.remove(filterViewHolder.list.getText().toString());
            TextView label = filterViewHolder.list;
            label.setTextColor(label.getContext().getResources().getColor(R.color.text_grey_2));
        }
    }
}
