/*
 * Holds the views of one payment row: the method label, the caption above it, the method icon and
 * a gift-card balance line, each looked up once when the holder is created.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public final class PaidByViewHolder extends RecyclerView.ViewHolder {
    public final TextView paidBy;
    public final TextView captionText;
    public final ImageView paidByIcon;
    public final TextView balanceText;

    public PaidByViewHolder( View itemView) {
        super(itemView);
        this.paidBy = itemView.findViewById(R.id.tv_paid_by);
        this.captionText = itemView.findViewById(R.id.tv_caption_paid);
        this.paidByIcon = itemView.findViewById(R.id.imageview_paid_by);
        this.balanceText =itemView.findViewById( R.id.tv_balances_gift_card);
    }
}
