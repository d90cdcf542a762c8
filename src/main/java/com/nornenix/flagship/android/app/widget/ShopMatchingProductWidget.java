/*
 * A LinearLayout that inflates a matching-product card into itself and looks up its child views
 * once, in the constructor. Callers then fill most of those views directly through public fields.
 * Only the header stays private and is reached through setHeaderVisibility.
 */
package com.nornenix.flagship.android.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.nornenix.flagship.android.R;

public class ShopMatchingProductWidget extends LinearLayout {
    ImageView productImage;
    public AppCompatRatingBar productRating;
    public TextView productTitle, productPrice, reviewCount, savingPrice, wasPrice, offerText;
    public RelativeLayout matchingRootLayout;
    public Context context;
    private TextView matchingProductsHeader;

    public ShopMatchingProductWidget(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attachToRoot true makes the widget the parent, so the findViewById
        // calls below search the inflated children; they must come after this line.
        inflater.inflate(R.layout.shop_matching_product_widget, this, true);

        productImage = findViewById(R.id.img_matching_products);
        productTitle = findViewById(R.id.txt_product_title);
        productPrice = findViewById(R.id.txt_product_price);
        productRating = findViewById(R.id.product_rating);
        matchingProductsHeader = findViewById(R.id.matching_products_header);
        reviewCount = findViewById(R.id.txt_review_count);
        savingPrice = findViewById(R.id.txt_product_saving_price);
        wasPrice = findViewById(R.id.txt_product_was_price);
        offerText = findViewById(R.id.txt_product_offer);
        matchingRootLayout = findViewById(R.id.relative_matching_root);

    }

    /**
     * Takes View visibility constants such as View.GONE and applies them to the header only.
     */
    public final void setHeaderVisibility(int visibility) {
        matchingProductsHeader.setVisibility(visibility);
    }


}
