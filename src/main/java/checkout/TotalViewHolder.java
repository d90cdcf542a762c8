/*
 * Holds the label, note and value text views of a total row; they are public and assigned outside
 * this class.
 */
package checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.framework.font.FontTextView;

public final class TotalViewHolder extends RecyclerView.ViewHolder {
    public FontTextView totalLabel;
    public FontTextView totalNote;
    public FontTextView totalValue;

    public TotalViewHolder(View itemView) {
        super(itemView);
    }
}
