/*
 * Holds the views of one order item row plus references to the order summary activity and an
 * inflater. All fields are public and assigned outside this class, and the constructor only passes
 * the row view to RecyclerView.ViewHolder.
 */
package checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity;
import com.calberel.android.framework.font.FontTextView;

/**
 * View holder for order item.
 */
public final class OrderItemViewHolder extends RecyclerView.ViewHolder {

    public FontTextView titleText;
    public FontTextView noteText;
    public LinearLayoutCompat detailsLayout;
    public FontTextView quantityText;
    public FontTextView priceText;
    public AppCompatImageView thumbnailView;
    public FontTextView statusText;
    public FontTextView totalText;
    public FontTextView footerText;
    public AppCompatImageView removeIcon;
    public FontTextView subtitleText;
    public FontTextView discountText;
    public ImageView badgeImage;
    /**
     * Two activity fields exist; DeleteItemClickListener reads activity, not this one.
     */
    public OrderSummaryActivity summaryActivity;
    public LayoutInflater layoutInflater;
    public OrderSummaryActivity activity;
    public View rootView;

    public OrderItemViewHolder(View itemView) {
        super(itemView);
    }
}
