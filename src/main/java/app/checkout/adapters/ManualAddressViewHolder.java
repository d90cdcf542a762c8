/*
 * Holds a row's root view and its manual-address ConstraintLayout, found once at construction so
 * an adapter can reach them when binding.
 */
package app.checkout.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public final class ManualAddressViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout manualAddressLayout;
    public final View view;

    public ManualAddressViewHolder( View itemView) {
        super(itemView);
        this.view = itemView;
        this.manualAddressLayout = itemView.findViewById( R.id.cl_manual_address);
    }
}
