/*
 * Handles a tap on one filter row by toggling that item's selection. It first switches the row's
 * check image and label weight to the opposite of the current state, then updates the adapter's
 * selectedItems and toggles the item in the StoreLocatorActivity's searchHistory, reached through
 * the adapter's callback target. The visual step must run before selectedItems changes, since both
 * steps test the same membership to decide the direction.
 */
package storelocator.filter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.mobile.android.storelocator.R;

import java.util.ArrayList;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final String itemName;
    public final FilterViewHolder holder;

    public FilterItemClickListener(FilterAdapter adapter, String itemName, FilterViewHolder holder) {
        this.adapter = adapter;
        this.itemName = itemName;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FilterAdapter adapter = this.adapter;
        ArrayList<String> selected = adapter.selectedItems;
        String itemName = this.itemName;

        // Toggle UI based on selection
        if (selected.contains(itemName)) {
            // Already selected: this tap unselects, so the check hides and the label goes back to
            // normal weight.
            holder.checkBox.setVisibility(View.INVISIBLE);
            Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), adapter.context.getString(R.string.font_robotoRegular));
            TextView label = holder.label;
            if (label != null) {
                label.setTypeface(typeface, Typeface.NORMAL);
            }
        } else {
            // Not yet selected: this tap selects, so the check shows and the label turns bold.
            holder.checkBox.setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), adapter.context.getString(R.string.font_robotoRegular));
            TextView label = holder.label;
            if (label != null) {
                label.setTypeface(typeface, Typeface.BOLD);
            }
        }

        // Toggle the item in selected list + update callback
        if (selected.contains(itemName)) {
            // The callback target is cast to StoreLocatorActivity, so any other target type
            // throws. In both branches searchHistory is flipped on its own membership, not on
            // selected, so the two lists only stay in step if they started in step.
            StoreLocatorActivity activity = (StoreLocatorActivity) adapter.callback.target;
            if (activity.searchHistory.contains(itemName)) {
                activity.searchHistory.remove(itemName);
            } else {
                activity.searchHistory.add(itemName);
            }
            // Removing after the UI step keeps the earlier contains check valid for both steps.
            selected.remove(itemName);
        } else {
            StoreLocatorActivity activity = (StoreLocatorActivity) adapter.callback.target;
            if (activity.searchHistory.contains(itemName)) {
                activity.searchHistory.remove(itemName);
            } else {
                activity.searchHistory.add(itemName);
            }
            selected.add(itemName);
        }
    }
}
