/*
 * Holds one row of a selectable option list. The item text, an unavailable label, a selection icon
 * and the row layout are looked up once at construction.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public class OptionListViewHolder extends RecyclerView.ViewHolder {

    /**
     * DeliveryDateClickListener reads this text as the chosen delivery time.
     */
    public final TextView itemText;
    public final TextView unavailableText;
    public final ImageView selectedIcon;
    public final ConstraintLayout layout;

    public OptionListViewHolder(@NonNull View itemView) {
        super(itemView);
        itemText = itemView.findViewById(R.id.txt_list_item);
        unavailableText = itemView.findViewById(R.id.txt_unavailable);
        selectedIcon = itemView.findViewById(R.id.img_selected);
        layout = itemView.findViewById(R.id.parent_list_layout);
    }
}
