/*
 * Holds the views of one recommended-product card, found once by id when the holder is built, so
 * RecommendedAdapter can fill them on each bind without further lookups. Each cast must match the
 * view type in the inflated layout, or construction throws ClassCastException.
 */
package app.basket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.calberel.android.framework.font.FontTextView;

public final class RecommendedProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Tap target that calls openProduct, as viewProductButton does.
     */
    public final ConstraintLayout contentLayout;
    public final TextView currentPrice;
    /**
     * Tap target that goes through the adapter's ProductClickListener.
     */
    public final ConstraintLayout headerLayout;
    public final ImageView offerIcon;
    public final TextView offerText;
    public final AppCompatImageView productImage;
    /**
     * Shows the first unit-price entry as HTML, or is INVISIBLE when there is none.
     */
    public final TextView quantityView;
    public final FontTextView productTitle;
    public final RatingBar ratingBar;
    public final TextView ratingCount;
    /**
     * Shows the formatted, unadjusted rating beside the bar.
     */
    public TextView ratingStar;
    public final TextView sponsoredLabel;
    public final FontTextView viewProductButton;

    public RecommendedProductViewHolder(View view) {
        super(view);
        this.productImage = (AppCompatImageView) view.findViewById(R.id.prod_image);
        this.productTitle = (FontTextView) view.findViewById(R.id.prod_title);
        this.ratingBar = (RatingBar) view.findViewById(R.id.prod_rating);
        this.ratingCount = (TextView) view.findViewById(R.id.rating_count);
        this.quantityView = (TextView) view.findViewById(R.id.product_quantity);
        this.offerText = (TextView) view.findViewById(R.id.offer_text);
        this.offerIcon = (ImageView) view.findViewById(R.id.offer_icon);
        this.currentPrice = (TextView) view.findViewById(R.id.current_price);
        this.viewProductButton = (FontTextView) view.findViewById(R.id.view_product);
        this.sponsoredLabel = (TextView) view.findViewById(R.id.txt_sponsored);
        this.ratingStar = (TextView) view.findViewById(R.id.tvRatingStar);
        this.headerLayout = (ConstraintLayout) view.findViewById(R.id.header_layout);
        this.contentLayout = (ConstraintLayout) view.findViewById(R.id.content_layout);
        this.ratingStar = (TextView) view.findViewById(R.id.tvRatingStar);
    }
}
