package app.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

/**
 * ViewHolder class for handling the items in the error view
 */

public final class ClickAndCollectDateErrorViewHolder extends RecyclerView.ViewHolder {
    /**
     * Constraint layout for the error container.
     */
    public final ConstraintLayout containerLayout;

    /**
     * TextView for displaying messages.
     */
    public final TextView tvMessage;

    /**
     * Constructor for initializing the views in the RecyclerView item.
     *
     * @param itemView The view of the item in the RecyclerView.
     */
    public ClickAndCollectDateErrorViewHolder(View itemView) {
        // The adapter creates this holder only for view type 2, inflated from
        // checkout_error_layout. Each lookup is null if that layout lacks the id.
        super(itemView);
        containerLayout = itemView.findViewById(R.id.check_out_error_view);
        tvMessage = itemView.findViewById(R.id.tv_error_message);
    }
}
