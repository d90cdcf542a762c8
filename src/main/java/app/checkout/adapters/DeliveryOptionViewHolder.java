/*
 * Holds one delivery option row and restyles it as selected or unselected. The constructor caches
 * the row's views, and bindOption sets the background, title and type icon, then gives the title
 * and amount one shared colour. The colour is looked up through the owning adapter's activity, so
 * each holder keeps a reference to its adapter.
 */
package app.checkout.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.calberel.android.framework.font.FontTextView;

public final class DeliveryOptionViewHolder extends RecyclerView.ViewHolder {
    public final FontTextView amountText;
    public final FontTextView infoText;
    public final ConstraintLayout optionLayout;
    public final DeliveryOptionAdapter adapter;
    public final FontTextView titleText;
    public final AppCompatImageView typeImage;
    /**
     * Shadows the itemView field of RecyclerView.ViewHolder; both refer to the view passed to the
     * constructor.
     */
    public final View itemView;

    public DeliveryOptionViewHolder(DeliveryOptionAdapter deliveryOptionAdapter, View view) {
        super(view);

        this.adapter = deliveryOptionAdapter;
        this.itemView = view;
        this.titleText = (FontTextView) view.findViewById(R.id.standard_delivery_text);
        this.infoText = (FontTextView) view.findViewById(R.id.standard_info_text);
        this.typeImage = (AppCompatImageView) view.findViewById(R.id.delivery_type_image);
        this.amountText = (FontTextView) view.findViewById(R.id.delivery_amount_text);
        this.optionLayout = (ConstraintLayout) view.findViewById(R.id.delivery_option_constraint_layout);
    }

    /**
     * i is a drawable resource id for the type icon, str the title and z whether this option is
     * selected. For example, z true gives the selected background and accent_blue on both title
     * and amount, while z false gives the input background and blue_color.
     */
    public final void bindOption(int i, String str, boolean z) {
        ConstraintLayout constraintLayout = this.optionLayout;
        if (z) {
            constraintLayout.setBackgroundResource(R.drawable.selected_item_background);
        } else {
            constraintLayout.setBackgroundResource(R.drawable.otp_input_background);
        }
        this.titleText.setText(str);
        this.typeImage.setImageResource(i);
        // The amount text is not set here, only its colour, so callers must fill amountText
        // themselves. The adapter's activity must be available when any row is bound.
        int color = ContextCompat.getColor(this.adapter.activity, z ? R.color.accent_blue : R.color.blue_color);
        this.titleText.setTextColor(color);
        this.amountText.setTextColor(color);
    }
}
