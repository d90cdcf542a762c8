/*
 * Holds a promotion row's text and divider views, which OfferListAdapter assigns after inflation
 * rather than in the constructor.
 */
package app.orderhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OfferViewHolder2 extends RecyclerView.ViewHolder
{
    public TextView offerText;
    public View divider;

    public OfferViewHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
