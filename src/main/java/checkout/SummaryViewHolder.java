/*
 * Holds four text views for one summary row; the fields are public and set outside this class, and
 * the constructor only passes the row view up.
 */
package checkout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for summary.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView valueText;
    public AppCompatTextView labelText;
    public AppCompatTextView amountText;
    public AppCompatTextView hintText;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
