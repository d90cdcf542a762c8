/*
 * Shows promotion filter options as a multi-select list, each row displaying a capitalized
 * promotion name with its count and a check icon. Checked state is held in checkedItems, and a row
 * also counts as selected when its text matches an entry in selectedItems. toggleItem flips a row
 * based on the icon's visibility, updates checkedItems, and posts event 80022 with the search
 * query and whether anything is checked. getFilter returns whatever SearchResultFilter has been
 * assigned to the filter field.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.mobile.walgreen.event.IEvent;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public final class SearchablePromotionFilterAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Holds elements taken from filterItems; toggleItem checks contains before adding, so it never
     * adds a duplicate itself.
     */
    public ArrayList checkedItems;
    /**
     * These are the rows shown; position i also indexes itemCounts, so the two lists must line up
     * and itemCounts must be at least as long.
     */
    public List filterItems;
    public List selectedItems;
    public FragmentActivity activity;
    public ArrayList itemCounts;
    public String searchQuery;
    public TextView countText;
    public SearchResultFilter filter;
    public RecyclerView recyclerView;
    public List unusedItems;

    /**
     * The icon's visibility serves as the toggle state: visible means checked, so it has to agree
     * with checkedItems for the two to stay in step.
     */
    public final void toggleItem(ShopItemViewHolder holder, int position) {
        if (holder.icon.getVisibility() != View.VISIBLE) {
            holder.icon.setVisibility(View.VISIBLE);
            FragmentActivity activity = this.activity;
            int color = ContextCompat.getColor(activity, R.color.qty_selector_backgrnd);
            holder.title.setTextColor(color);
            holder.title.setTypeface(StoreUtils.getBoldTypeface(activity));
            FilterElements filterElements = (FilterElements) this.filterItems.get(position);
            // contains relies on FilterElements.equals to decide what counts as a duplicate.
            if (!this.checkedItems.contains(filterElements)) {
                this.checkedItems.add(filterElements);
            }
        } else {
            this.resetItem(holder);
            FilterElements filterElements = (FilterElements) this.filterItems.get(position);
            // remove also relies on equals and leaves the list unchanged if the element is absent.
            this.checkedItems.remove(filterElements);
        }

        ArrayList checkedpromotion = new ArrayList();
        // For example, unchecking the last checked row sends the query with "false".
        if (!this.checkedItems.isEmpty()) {
            checkedpromotion.add(this.searchQuery);
            checkedpromotion.add("true");
        } else {
            checkedpromotion.add(this.searchQuery);
            checkedpromotion.add("false");

        }
        IEvent.Builder eventBuilder = new IEvent.Builder();
        eventBuilder.eventID = 80022;
        eventBuilder.object = checkedpromotion;
        AppHelper.postEvent(eventBuilder.build());
    }

    public final void resetItem(ShopItemViewHolder holder) {
        holder.icon.setVisibility(View.INVISIBLE);
        FragmentActivity activity = this.activity;
        int color = ContextCompat.getColor(activity, R.color.shop_row_text_color);
        holder.title.setTextColor(color);
        holder.title.setTypeface(StoreUtils.getRegularTypeface(activity));
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final int getItemCount() {
        return this.filterItems != null ? this.filterItems.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ShopItemViewHolder holder = (ShopItemViewHolder) viewHolder;
        // The label is the capitalized text followed by the matching count from itemCounts in
        // brackets.
        String promotionText = ShopUtils.capitalizeWords(((FilterElements) this.filterItems.get(i)).getText());
        promotionText = promotionText + " (" + ((FilterElements) this.itemCounts.get(i)).getCount() + ")";
        holder.title.setText(promotionText);
        // Clears styling left over on a recycled holder before selection is decided.
        this.resetItem(holder);
        boolean isSelected = false;
        if (this.selectedItems != null && !this.selectedItems.isEmpty()) {
            // Matching is by text without regard to case, and the loop scans every entry instead
            // of stopping at the first match.
            for (FilterElements count : (List<FilterElements>) this.selectedItems) {
                if (count.getText().equalsIgnoreCase(((FilterElements) this.filterItems.get(i)).getText())) {
                    isSelected = true;
                }
            }
        }
        // Keeps rows the user has checked marked as checked after they are recycled and bound
        // again.
        if (this.checkedItems != null && !this.checkedItems.isEmpty()) {
            for (FilterElements branditem : (ArrayList<FilterElements>) this.checkedItems) {
                if (branditem.getText().equalsIgnoreCase(((FilterElements) this.filterItems.get(i)).getText())) {
                    isSelected = true;
                }
            }
        }
        // resetItem has just hidden the icon, so toggleItem always takes its checking branch here.
        // Each bind of a selected row keeps its element in checkedItems once and posts an event.
        if (isSelected) {
            this.toggleItem(holder, i);
        } else {
            this.resetItem(holder);
        }
        // Each bind attaches a new ItemClickListener that captures this holder and position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without being attached; the RecyclerView adds it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_filter_promotion_list_row, viewGroup, false);
        ShopItemViewHolder holder = new ShopItemViewHolder(view);
        RelativeLayout promotionLayout = view.findViewById(R.id.shop_filter_promotion_layout);
        holder.title = view.findViewById(R.id.filter_promotion_tv);
        holder.icon = view.findViewById(R.id.promotion_list_item_checkbox);
        return holder;
    }
}
