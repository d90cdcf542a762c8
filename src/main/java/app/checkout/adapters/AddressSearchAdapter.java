/*
 * Feeds a RecyclerView of address search results framed by two fixed rows: the first position is
 * an error header and the last is a manual-entry row, with the entries between them bound as
 * address or grouping results from DirectSearchItems. getItemViewType picks the row kind from the
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * setSearchText sets the shared change flag and text, then rebinds every row so the header can
 * show that text.
 */
package app.checkout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home2.ActionClickListener;
import com.nornenix.flagship.android.application.nativebasket.model.directsearch.DirectSearchItems;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.util.List;

public final class AddressSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list read by position. Only indexes between the first and the last are cast to
     * DirectSearchItems, so the end slots can hold any placeholder. The list needs at least two
     * entries for both fixed rows to appear.
     */
    public final List entries;
    public final ManualAddressListener clickListener;
    /**
     * Stays false until setSearchText runs, and while it is false the header row at position 0 is
     * bound hidden.
     */
    public boolean change;
    public String searchText;
    public final Context context;

    public AddressSearchAdapter(Context context, List entries, ManualAddressListener clickHandler) {
        this.context = context;
        this.entries = entries;
        this.clickListener = clickHandler;
        this.searchText = "";
        this.change = false;
    }

    /**
     * Rebinds every row, not only position 0. The flag is set before the notify so the header
     * binds visible. An empty string still shows the header, just with no text.
     */
    public final void setSearchText(String text) {
        this.change = true;
        this.searchText = text;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final int getItemViewType(int position) {

        // Position wins over list contents. With five entries, position 0 gives 2, positions 1 to
        // 3 give 0 and position 4 gives 1. A one-entry list yields only type 2, because position 0
        // is checked first.
        if (position == 0) {
            return 2;
        } else {
            return position == this.entries.size() - 1 ? 1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        switch (viewType) {
            case 0:
                // A type of "Address", matched ignoring case, binds the address layout. Any other
                // type, including null, binds the grouping layout instead. Each branch sets the
                // visibility of both layouts because a holder is reused for both kinds of row.
                Object basketReviewOrderItem = this.entries.get(position);
                DirectSearchItems item = (DirectSearchItems) basketReviewOrderItem;
                SearchAddressViewHolder viewHolder = (SearchAddressViewHolder) holder;
                if ("Address".equalsIgnoreCase(item.getType())) {
                    viewHolder.addressLayout.setVisibility(View.VISIBLE);
                    viewHolder.searchTitle.setText(item.getText());
                    viewHolder.searchAddress.setText(item.getDescription());
                    viewHolder.groupingLayout.setVisibility(View.GONE);
                    // A label is hidden only when its text is an empty string; null text leaves it
                    // visible.
                    if (item.getText() != null && item.getText().isEmpty()) {
                        viewHolder.searchTitle.setVisibility(View.GONE);
                    } else {
                        viewHolder.searchTitle.setVisibility(View.VISIBLE);
                    }
                    if (item.getDescription() != null && item.getDescription().isEmpty()) {
                        viewHolder.searchAddress.setVisibility(View.GONE);
                    } else {
                        viewHolder.searchAddress.setVisibility(View.VISIBLE);
                    }
                    // The listener is rebuilt on each bind so a recycled holder reports the item
                    // it now shows. The third argument is 0 here and 1 for grouping rows.
                    DirectSearchClickListener directSearchClickListener = new DirectSearchClickListener(this, item, 0);
                    viewHolder.addressLayout.setOnClickListener(directSearchClickListener);
                } else {
                    viewHolder.groupingLayout.setVisibility(View.VISIBLE);
                    viewHolder.groupTitle.setText(item.getText());
                    viewHolder.groupDescription.setText(item.getDescription());
                    viewHolder.addressLayout.setVisibility(View.GONE);
                    if (item.getText() != null && item.getText().isEmpty()) {
                        viewHolder.groupTitle.setVisibility(View.GONE);
                    } else {
                        viewHolder.groupTitle.setVisibility(View.VISIBLE);
                    }
                    if (item.getDescription() != null && item.getDescription().isEmpty()) {
                        viewHolder.groupDescription.setVisibility(View.GONE);
                    } else {
                        viewHolder.groupDescription.setVisibility(View.VISIBLE);
                    }
                    DirectSearchClickListener directSearchClickListener = new DirectSearchClickListener(this, item, 1);
                    viewHolder.groupingLayout.setOnClickListener(directSearchClickListener);
                }
                break;

            case 1:
                ManualAddressViewHolder viewHolder1 = (ManualAddressViewHolder) holder;
                // The manual row reads nothing from entries, so whatever the last list slot holds
                // is ignored.
                ActionClickListener actionClickListener = new ActionClickListener(this, 6);
                viewHolder1.manualAddressLayout.setOnClickListener(actionClickListener);
                break;
            case 2:
                GpgErrorViewHolder gpgErrorViewHolder = (GpgErrorViewHolder) holder;
                if (!change) {
                    gpgErrorViewHolder.addressLayout.setVisibility(View.GONE);
                } else {
                    gpgErrorViewHolder.addressLayout.setVisibility(View.VISIBLE);
                    // The header shows the string last passed to setSearchText and takes focus. It
                    // then both sends a focus accessibility event and announces the same text, so
                    // screen readers pick it up after the rebind.
                    TextView errorMessage = gpgErrorViewHolder.errorMessage;
                    String s = searchText;
                    errorMessage.setText(s);
                    errorMessage.requestFocus();
                    errorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    errorMessage.announceForAccessibility(this.searchText);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 get their own layouts. Every other value falls to the manual entry layout,
        // and getItemViewType only ever produces 1 as that other value.
        Context context = this.context;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.search_address_list_items, parent, false);

                return (RecyclerView.ViewHolder) (new SearchAddressViewHolder(view));

            case 2:
                View view2 = LayoutInflater.from(context).inflate(R.layout.gpg_error_address_adapter, parent, false);

                return (RecyclerView.ViewHolder) (new GpgErrorViewHolder(view2));

            default:
                View view1 = LayoutInflater.from(context).inflate(R.layout.manual_entry_address_adapter, parent, false);

                return (RecyclerView.ViewHolder) (new ManualAddressViewHolder(view1));
        }
    }
}
