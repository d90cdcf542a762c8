/*
 * Feeds a bottom sheet's list with one row per MenuItem2 in the owning dialog's items list,
 * reading that list on each call so count, order and content always match the dialog. A new row is
 * inflated and styled once from the dialog's builder, with its views cached in a holder stored as
 * the view's tag. A recycled row only has its text, text color and hidden icon set again.
 */
package com.calberel.android.cui.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calberel.mobile.android.cui.R;

public final class BottomSheetAdapter extends BaseAdapter {
    public final Context context;
    public final BottomSheetDialog dialog;

    /**
     * Returning false makes the list ask isEnabled for each position instead of treating every row
     * as clickable.
     */
    public final boolean areAllItemsEnabled() {
        return false;
    }

    public BottomSheetAdapter(BottomSheetDialog bottomSheetDialog, Context context) {
        this.dialog = bottomSheetDialog;
        this.context = context;
    }

    public final int getViewTypeCount() {
        return 2;
    }

    public final int getCount() {
        return this.dialog.items.size();
    }

    public final Object getItem(int i) {
        return this.dialog.items.get(i);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    /**
     * The element type is MenuItem2, which is final, so any non-null item gives type 0 and is
     * enabled.
     */
    public final int getItemViewType(int position) {
        if (this.dialog.items.get(position).getClass() == MenuItem2.class) {
            return 0;
        }
        return 1;
    }

    public final boolean isEnabled(int i) {
        if (getItemViewType(i) != 0) {
            return false;
        }
        return true;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        getItemViewType(position);
        ItemViewHolder itemViewHolder;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.dialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.bs_list_entry, null);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.title = (TextView) view.findViewById(R.id.bs_list_title);
            itemViewHolder.icon = (ImageView) view.findViewById(R.id.bs_list_image);
            // Rows use the builder's item typeface and fall back to the title typeface; with
            // neither set, the layout's typeface stays.
            Typeface typeface = this.dialog.builder.itemTypeface != null ? this.dialog.builder.itemTypeface : this.dialog.builder.titleTypeface;
            if (typeface != null) {
                itemViewHolder.title.setTypeface(typeface);
            }

            // -1 means unset. titleTextSize is in pixels.
            float textSize = dialog.builder.itemTextSize != -1.0f ? dialog.builder.itemTextSize : dialog.builder.titleTextSize;
            boolean hasTextSize = textSize != -1.0f;
            if (hasTextSize) {
                itemViewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // -1 is the unset marker here, and as an ARGB int it is opaque white, so that exact
            // color counts as unset.
            int textColor = dialog.builder.itemTextColor != -1 ? dialog.builder.itemTextColor : dialog.builder.titleTextColor;
            boolean hasTextColor = textColor != -1;
            if (hasTextColor) {
                itemViewHolder.title.setTextColor(textColor);
            }
            // Styling happens only here, when a row is first inflated, so builder changes made
            // later do not reach recycled rows.
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        MenuItem2 item = this.dialog.items.get(position);
        itemViewHolder.title.setText(item.text);
        TextView textView = itemViewHolder.title;
        int colorRes = R.color.bottom_sheet_grid_item_text;
        // Set on every bind and after any builder color from inflation, so the rows show this
        // resource color.
        textView.setTextColor(ContextCompat.getColor(this.context, colorRes));

        // The icon is hidden on every row.
        itemViewHolder.icon.setVisibility(View.GONE);

        return view;
    }
}
