/*
 * Holds the views of an error row: the root view, its ConstraintLayout and the message TextView,
 * each looked up once when the holder is built, so binding code can set them without repeated
 * lookups.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public final class GpgErrorViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout addressLayout;
    public final TextView errorMessage;
    public final View view;

    public GpgErrorViewHolder( View itemView) {
        super(itemView);
        this.view = itemView;
        this.addressLayout = itemView.findViewById( R.id.gpg_error_address_layout);
        this.errorMessage = itemView.findViewById( R.id.tv_gpg_error_msg);
    }
}
