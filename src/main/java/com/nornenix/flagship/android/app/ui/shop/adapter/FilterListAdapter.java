/*
 * RecyclerView adapter that lists filter option labels and ticks the chosen ones. Each bind resets
 * the row to plain grey. It then ticks the row in the highlight colour when its label contains any
 * string in selectedTexts, and adds that label to the static selectedRatingLabels list of
 * FilterActivityPage. While clearing is true, binding removes the tick and drops the label from
 * that shared list, so rows rebound in that state come out unselected.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.FilterActivityPage;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElement;

import java.util.ArrayList;

public final class FilterListAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();
    /**
     * Overwritten on every bind, so it refers to the row bound most recently.
     */
    public FilterViewHolder currentHolder = null;
    public boolean clearing;
    /**
     * Matching is by substring, so a selected text "Red" would also tick a label "Dark Red".
     */
    public final ArrayList selectedTexts;

    public FilterListAdapter(ArrayList arrayList, ArrayList arrayList2) {
        this.selectedTexts = arrayList2;
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList != null ? arrayList.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        this.currentHolder = filterViewHolder;
        filterViewHolder.list.setText(((FilterElement) this.items.get(i)).getText());
        // Holders are recycled, so the tick and colour left by an earlier row must be cleared
        // before the match pass.
        filterViewHolder.list.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        filterViewHolder.list.setTextColor(filterViewHolder.list.getContext().getResources().getColor(R.color.text_grey_2));
        for (int i2 = 0; i2 < this.selectedTexts.size(); i2++) {
            String str = (String) this.selectedTexts.get(i2);
            TextView textView = filterViewHolder.list;
            if (textView.getText().toString().contains(str)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, textView.getContext().getResources().getDrawable(R.drawable.tick_blue), null);
                // The containment check keeps the shared static list free of duplicates across
                // repeated binds.
                if (!FilterActivityPage.selectedRatingLabels.contains(textView.getText().toString())) {
                    FilterActivityPage.selectedRatingLabels.add(textView.getText().toString());
                }
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.qty_selector_backgrnd));
            }
        }
        filterViewHolder.listLayout.setOnClickListener(new FilterTickClickListener(filterViewHolder));
        // Runs after the match pass, so clearing overrides any tick just set for this row.
        if (this.clearing) {
            TextView textView = filterViewHolder.list;
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            FilterActivityPage.selectedRatingLabels.remove(textView.getText().toString());
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_grey_2));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_list_layout, viewGroup, false));
    }
}
