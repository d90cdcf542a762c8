/*
 * Supplies filter rows for a RecyclerView: onCreateViewHolder inflates a row and stores its views
 * in a FilterViewHolder, and onBindViewHolder shows an item string. The row is marked checked and
 * bold when selectedItems contains that string, and gets a FilterItemClickListener that toggles
 * the selection. The public fields are set from outside: binding reads context, items and
 * selectedItems, and the click listener also reads callback, so they must be filled before rows
 * are bound or tapped.
 */
package storelocator.filter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks5.CallbackDispatcher;

import com.calberel.mobile.android.storelocator.R;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {
    public FragmentActivity context;
    public CallbackDispatcher callback;
    public ArrayList items;
    public ArrayList selectedItems;

    @Override
    public final int getItemCount() {
        ArrayList items = this.items;
        // A null items list gives zero rows rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterHolder = (FilterViewHolder) holder;
        // Items are cast to String, and that same string is the key looked up in selectedItems and
        // handed to the click listener.
        String item = (String) items.get(position);

        // Set text
        filterHolder.label.setText(item);

        // Check if selected initially
        if (selectedItems.contains(item)) {
            // A selected row shows the check image and a bold label; the typeface comes from the
            // asset path held in the font string resource.
            filterHolder.checkBox.setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_robotoRegular));
            TextView label = filterHolder.label;
            if (label != null) {
                label.setTypeface(typeface, Typeface.BOLD);
            }
        } else {
            // INVISIBLE hides the check image but keeps its space, so labels line up whether or
            // not a row is checked.
            filterHolder.checkBox.setVisibility(View.INVISIBLE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_robotoRegular));
            TextView label = filterHolder.label;
            if (label != null) {
                label.setTypeface(typeface, Typeface.NORMAL);
            }
        }

        // A new listener is made on every bind, so a recycled row toggles the item it currently
        // shows, not one it showed before.
        FilterItemClickListener listener = new FilterItemClickListener(this, item, filterHolder);
        filterHolder.rowLayout.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_filter_list_item, parent, false);

        FilterViewHolder holder = new FilterViewHolder(view);

        holder.rowLayout = view.findViewById(R.id.store_locator_filter_list_item_layout);
        holder.label = view.findViewById(R.id.store_filter_list_item_label);
        holder.checkBox = view.findViewById(R.id.store_filter_list_item_checkbox);

        return holder;
    }
}
