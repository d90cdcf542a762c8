/*
 * Holds the views for one address-search row, which carries two layouts. One is an address layout
 * with a title and address text; the other is a grouping layout with its own title and
 * description. Every view is looked up once in the constructor and exposed as a final field, so
 * binding code can fill either layout without further lookups.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public final class SearchAddressViewHolder extends RecyclerView.ViewHolder {
    public final TextView searchTitle;
    public final TextView searchAddress;
    public final ConstraintLayout addressLayout;
    public final ConstraintLayout groupingLayout;
    public final TextView groupTitle;
    public final TextView groupDescription;
    public final View view;

    public SearchAddressViewHolder( View itemView) {
        super(itemView);
        this.view = itemView;
        this.searchTitle = itemView.findViewById( R.id.tv_search_address_title);
        this.searchAddress = itemView.findViewById( R.id.tv_search_address);
        this.addressLayout = itemView.findViewById( R.id.rl_address);
        this.groupingLayout = itemView.findViewById( R.id.cl_grouping_address);
        this.groupTitle = itemView.findViewById( R.id.tv_group_address_title);
        this.groupDescription = itemView.findViewById( R.id.tv_group_address_description);
    }
}
