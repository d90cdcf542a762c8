/*
 * A row view holder with three text views; the constructor only stores the row view, so the three
 * fields stay null until they are assigned.
 */
package app.checkout.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.framework.font.FontTextView;

public final class OrderItemHolder extends RecyclerView.ViewHolder {

    public FontTextView labelView;
    public FontTextView valueView;
    public FontTextView detailView;

    public OrderItemHolder(View view) {
        super(view);
    }
}
