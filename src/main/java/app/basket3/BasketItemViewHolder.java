/*
 * Caches the delivery-option views of one basket list row, looking each one up by id a single time
 * in the constructor so that binding code can reuse them. All ten fields are final and are
 * assigned only here.
 */
package app.basket3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativebasket.R;

public final class BasketItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView clickCollectLabel;
    public final TextView standardDeliveryLabel;
    public final View centerLine;
    public final TextView standardDeliveryFromLabel;
    public final TextView clickCollectFromLabel;
    public final ConstraintLayout qualifiedStdDeliveryLayout;
    public final ConstraintLayout qualifiedClickCollectLayout;
    public final ConstraintLayout stdDeliveryLayout;
    public final ConstraintLayout clickCollectLayout;
    public final ConstraintLayout freeDeliveryLayout;

    /**
     * findViewById returns null for an id missing from the inflated row, so the row layout must
     * contain all ten ids or the matching field stays null.
     */
    public BasketItemViewHolder(@NonNull View itemView) {
        super(itemView);
        clickCollectLabel = itemView.findViewById(R.id.tv_click_collect);
        standardDeliveryLabel = itemView.findViewById(R.id.tv_standard_delivery);
        centerLine = itemView.findViewById(R.id.center_line);
        standardDeliveryFromLabel = itemView.findViewById(R.id.tv_standard_delivery_from);
        clickCollectFromLabel = itemView.findViewById(R.id.tv_click_collect_from);
        qualifiedStdDeliveryLayout = itemView.findViewById(R.id.qualified_std_delivery_layout);
        qualifiedClickCollectLayout = itemView.findViewById(R.id.qualified_click_collect_layout);
        stdDeliveryLayout = itemView.findViewById(R.id.std_delivery_layout);
        clickCollectLayout = itemView.findViewById(R.id.click_collect_layout);
        freeDeliveryLayout = itemView.findViewById(R.id.free_delivery);
    }

}
