package app.orderhistory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for order-history list rows; bind takes an int and does nothing by default.
 */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    // Subclasses override this to bind the item at the given position.
    public void bind(int item) {}

    public BaseItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
