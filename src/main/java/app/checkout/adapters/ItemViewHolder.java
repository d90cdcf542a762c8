package app.checkout.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

/**
 * ViewHolder class for handling the items in the RecyclerView.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * List item TextView for date labels.
     */
    public final TextView titleView;

    /**
     * TextView indicating that the date is unavailable.
     */
    public final TextView unavailableView;

    /**
     * ImageView to display the selected (check) icon.
     */
    public final ImageView checkedIcon;

    /**
     * Constraint layout for the item container.
     */
    public final ConstraintLayout parentLayout;

    /**
     * Constructor for initializing the views in the RecyclerView item.
     *
     * @param itemView The view of the item in the RecyclerView.
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
        // Views are looked up once per holder, not per bind. ClickAndCollectDateAdapter restyles all
        // four views on every bind because holders are reused. Each lookup is null if list_item
        // lacks the id.
        titleView = itemView.findViewById(R.id.txt_list_item);
        unavailableView = itemView.findViewById(R.id.txt_unavailable);
        checkedIcon = itemView.findViewById(R.id.img_selected);
        parentLayout = itemView.findViewById(R.id.parent_list_layout);
    }
}
