/*
 * Holds the views of one payment option row, looked up once from the inflated item layout. An
 * adapter can then bind the logo, selection mark, caption, description and disabled-state group
 * without repeated findViewById calls.
 */
package app.checkout.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.calberel.android.framework.font.FontTextView;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatImageView paymentLogo;
    public final AppCompatImageView paymentSelected;
    public final FontTextView paymentCaption;
    public final FontTextView infoDescription;
    public final ConstraintLayout topLayout;
    public final Group disabledViewsGroup;

    /**
     * Each field is final and set only here. A view id missing from the layout leaves its field
     * null, because findViewById returns null when nothing matches.
     */
    public PaymentViewHolder(View itemView) {
        super(itemView);
        this.disabledViewsGroup = (Group) itemView.findViewById(R.id.uiAdCardDisabledViewsGroup);
        this.infoDescription = (FontTextView) itemView.findViewById(R.id.tv_info_description);
        this.topLayout = (ConstraintLayout) itemView.findViewById(R.id.top_layout);
        this.paymentLogo = (AppCompatImageView) itemView.findViewById(R.id.img_payment_logo);
        this.paymentSelected = (AppCompatImageView) itemView.findViewById(R.id.img_payment_selected);
        this.paymentCaption = (FontTextView) itemView.findViewById(R.id.tv_payment_caption);
    }
}
