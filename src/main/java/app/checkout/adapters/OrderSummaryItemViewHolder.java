/*
 * Holds one order summary row, looking up its single image view once at construction so binds can
 * load an image into it directly.
 */
package app.checkout.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public class OrderSummaryItemViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatImageView itemImage;

    public OrderSummaryItemViewHolder(@NonNull View itemView) {
        super(itemView);
        itemImage = itemView.findViewById(R.id.rv_order_summary_items);
    }
}
