/*
 * Shows a product's review panel. onCreate binds the header views and reads product details from
 * the launching intent's extras. When those details are present, it displays them and starts a
 * review fetch whose result goes to loadCallback. Taps on the delivery text and on the review row
 * go to separate click listeners.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import com.bumptech.glide.Glide;

public class ReviewPanelActivity extends ShopBaseActivity {
    public String descriptionText;
    public Bundle intentExtras;
    public AppCompatRatingBar avgRatingBar;
    public ImageView giftImage;
    public String parentCatalogEntryId;
    public TextView titleText;
    public TextView deliveryText;
    public TextView avgRatingCountText;

    /**
     * Created with this activity while the activity is constructed, then passed to the review
     * fetch in onCreate.
     */
    public final RatingCallback loadCallback = new RatingCallback(
            this);


    /**
     * Left empty, so resets requested through the base class have no effect on this screen.
     */
    @Override
    public final void onResetView() {
    }

    /**
     * Header visibility requests are ignored here as well.
     */
    @Override
    public final void setHeaderVisibility(final int visibility) {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.giftImage = this.findViewById(R.id.giftImageView);
        this.titleText = this.findViewById(R.id.tv_title);
        this.deliveryText = this.findViewById(R.id.tv_delivery);
        this.avgRatingBar = this.findViewById(R.id.avg_rating_product);
        this.avgRatingCountText = this.findViewById(R.id.tvAvgRatingCount);
        this.deliveryText.setOnClickListener(new DescriptionShareClickListener(this));
        this.setCartBadgeVisible(true);
        this.setBottomNavVisible(false);
        this.intentExtras = this.getIntent().getExtras();
        // Without extras, or without the product_detail key, nothing is shown or fetched, and
        // descriptionText and parentCatalogEntryId stay null.
        if (intentExtras != null && this.intentExtras.containsKey("product_detail")) {
            final String giftImage = intentExtras.getString("is_offer_product");
            Glide.with(this.getApplicationContext()).load(giftImage).into(this.giftImage);
            this.titleText.setText(intentExtras.getString("product_detail"));
            this.descriptionText = intentExtras
                    .getString( "description_text");
            this.parentCatalogEntryId = this.intentExtras.getString( "parentCatentryId");
            // Reviews are requested for the parent catalog entry id, with 0 and an empty string as
            // the remaining arguments.
            ProductServiceManager.fetchReviews(this, this.parentCatalogEntryId, 0, this.loadCallback, "");
        }
        LinearLayout review = findViewById(R.id.linear_review);
        // This listener is attached whether or not product extras were found.
        review.setOnClickListener(new ReviewsOpenClickListener(this));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_review_panel;
    }
}
