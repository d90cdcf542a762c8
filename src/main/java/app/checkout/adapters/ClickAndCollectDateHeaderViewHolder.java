package app.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

/**
 * ViewHolder class for handling the header items in the RecyclerView.
 */
public final class ClickAndCollectDateHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * TextView for displaying the header text.
     */
    public final TextView headerText;

    /**
     * Constructor for initializing the views in the RecyclerView item.
     *
     * @param itemView The view of the item in the RecyclerView.
     */
    public ClickAndCollectDateHeaderViewHolder(View itemView) {
        super(itemView);
        // Looked up once per holder. The adapter fills it with the month for view type 0 rows. It
        // is null if header_item lacks txt_header.
        headerText = itemView.findViewById(R.id.txt_header);
    }
}
