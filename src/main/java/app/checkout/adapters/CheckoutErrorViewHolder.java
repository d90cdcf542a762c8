/*
 * Holds a checkout error row. The error container and its message text are looked up once at
 * construction, so a bind step can toggle the container and set the text without searching the
 * view again.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public class CheckoutErrorViewHolder extends RecyclerView.ViewHolder {

    public final  ConstraintLayout errorView;
    public final TextView errorMessage;

    public CheckoutErrorViewHolder(@NonNull View itemView) {
        super(itemView);
        errorView = itemView.findViewById(R.id.check_out_error_view);
        errorMessage = itemView.findViewById(R.id.tv_error_message);
    }
}
