/*
 * Shows the sort options as a list and marks the option equal to selectedSortBy, ignoring case,
 * with a visible checkbox and bold accent text. Each row's click goes to a
 * SearchTermClickListener. selectSortOption applies a choice: offline it shows a retry alert;
 * online it updates selectedSortBy, saves it under selectedShortBy in PreferenceStore, rebinds all
 * rows and calls the SelectionListener.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.common2.AppHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.DialogActionClickListener;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.model.CustomDialog;

import java.util.List;

public final class ShortByAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final List<String> items;
    /**
     * Stored as Object, but cast to SelectionListener in selectSortOption, so it must be one.
     */
    public final Object listener;
    public final FragmentActivity activityContext;
    /**
     * Must not be null, since each bind calls equalsIgnoreCase on it; in this class it changes
     * only in selectSortOption.
     */
    public String selectedSortBy;

    public ShortByAdapter(String selectedSortBy, SelectionListener listener, FragmentActivity activity, List<String> sortList) {
        this.items = sortList;
        this.activity = activity;
        this.listener = listener;
        this.selectedSortBy = selectedSortBy;
        this.activityContext = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_short_by_list_item, viewGroup, false);

        SortOptionViewHolder viewHolder = new SortOptionViewHolder(view);
        viewHolder.container = (RelativeLayout) view.findViewById(R.id.shop_short_by_list_item_layout);
        viewHolder.label = (TextView) view.findViewById(R.id.shop_short_by_list_item_label);
        viewHolder.image = (ImageView) view.findViewById(R.id.shop_short_by_list_item_checkbox);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SortOptionViewHolder viewHolder = (SortOptionViewHolder) holder;
        viewHolder.label.setText(items.get(position));
        boolean isSelected = selectedSortBy.equalsIgnoreCase(items.get(position));
        if (isSelected) {
            viewHolder.image.setVisibility(View.VISIBLE);
            // The later setTextColor call replaces this one, so a selected label ends up
            // accent_blue.
            viewHolder.label.setTextColor(ContextCompat.getColor(activity, R.color.qty_selector_backgrnd));
            viewHolder.label.setTypeface(null, Typeface.BOLD);
            viewHolder.label.setTextColor(activityContext.getColor(R.color.accent_blue));
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so labels stay aligned across
            // rows.
            viewHolder.image.setVisibility(View.INVISIBLE);
            viewHolder.label.setTextColor(ContextCompat.getColor(activity, R.color.shop_row_text_color));
            viewHolder.label.setTypeface(null, Typeface.NORMAL);
        }
        viewHolder.container.setOnClickListener(new SearchTermClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null option list shows no rows.
        return (items != null ? items.size() : 0);
    }

    // Applies the chosen sort option, or offers a retry when there is no connection
    public static void selectSortOption(ShortByAdapter shortByAdapter, Context context, String value) {
        if (!AppHelper.isNetworkConnected(context)) {
            // The try-again button gets a DialogActionClickListener holding the value, adapter and
            // context. selectedSortBy stays unchanged while offline.
            CustomDialog.showAlert(shortByAdapter.activityContext, "", context.getString(R.string.common_ui_alert_InternetConnection), context.getString(R.string.alert_button_try_again), new DialogActionClickListener(2, value, shortByAdapter, context), context.getString(R.string.alert_button_close), new DismissDialogClickListener(27));
        } else {
            // selectedSortBy is set before notifyDataSetChanged so the rebind moves the checkbox
            // to the new option; the listener then receives the stored value.
            shortByAdapter.selectedSortBy = value;
            PreferenceStore.putString(shortByAdapter.activity, "selectedShortBy", value);
            shortByAdapter.notifyDataSetChanged();
            ((SelectionListener) shortByAdapter.listener).onSelect(shortByAdapter.selectedSortBy);
        }
    }

}
