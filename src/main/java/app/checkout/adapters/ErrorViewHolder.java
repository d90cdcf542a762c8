/*
 * Holds the checkout error row's container and its message text so an adapter can show or fill an
 * error state.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout checkOutErrorView;
    public final TextView errorMessage;

    public ErrorViewHolder(View view) {
        super(view);

        this.checkOutErrorView = view.findViewById(R.id.check_out_error_view);
        ConstraintLayout errorLayout = view.findViewById(R.id.error_layout);
        // The message view is typed as a plain TextView, so any TextView subclass in the layout
        // fits.
        this.errorMessage = view.findViewById(R.id.tv_error_message);
    }
}
