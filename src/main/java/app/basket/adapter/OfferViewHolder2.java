/*
 * Holds the three text views of one offer row, found once by id when the holder is built.
 * OfferAdapter then fills the title, the uses-and-expiry line and the applied badge on each bind.
 */
package app.basket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativebasket.R;

public final class OfferViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView appliedView;
    public final TextView descriptionView;
    public final TextView titleView;

    public OfferViewHolder2(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tv_offer_title);
        this.descriptionView = (TextView) view.findViewById(R.id.tv_offer_desc);
        this.appliedView = (TextView) view.findViewById(R.id.tv_offer_applied);
    }
}
