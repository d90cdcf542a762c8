package app.orderhistory;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder for rows with nothing to show; adds no views of its own.
 */
public final class EmptyViewHolder extends BaseItemViewHolder {
    /**
     *  constructor for view holder
     * @param itemView refrence for item view
     */
    public EmptyViewHolder(@NonNull View itemView ) {
        super(itemView);
    }

}
