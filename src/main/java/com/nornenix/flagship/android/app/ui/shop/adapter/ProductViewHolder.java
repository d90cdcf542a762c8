/*
 * Holds the child views of one search-hit product row. Each view is looked up by id once, in the
 * constructor, so binding code can reach it without repeated findViewById calls. The views cover
 * the row's text, pricing, rating, colour variant, matching-products image and action controls.
 * Every field is final and assigned only here, so a holder stays tied to the view it was created
 * with.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ImageView colourImage;
    public final ImageView matchingImage;
    public final LinearLayout offerPriceLayout;
    public final AppCompatRatingBar ratingBar;
    public final View rootView;
    public final TextView titleText;
    public final TextView addToBasketText;
    public final TextView offerText;
    public final TextView priceText;
    public final TextView ratingReviewCountText;
    public final TextView reviewCountText;
    public final TextView savingPriceText;
    public final TextView variantText;
    public final LinearLayout variantLayout;
    public final TextView viewProductText;
    public final TextView wasPriceText;

    public ProductViewHolder(View rootView) {
        super(rootView);
        // rootView refers to the same object as the superclass's itemView.
        this.rootView = rootView;
        // findViewById returns null when the inflated layout lacks that id; the cast still
        // succeeds and the field is left null.
        offerPriceLayout = (LinearLayout) rootView.findViewById(R.id.llv_prod_offer_price);
        LinearLayout llvRootMatchProduct = (LinearLayout) rootView.findViewById(R.id.llv_root_match_product);
        matchingImage = (ImageView) rootView.findViewById(R.id.img_matching_products);
        titleText = (TextView) rootView.findViewById(R.id.txt_product_title);
        priceText = (TextView) rootView.findViewById(R.id.txt_product_price);
        ratingBar = (AppCompatRatingBar) rootView.findViewById(R.id.product_rating);
        reviewCountText = (TextView) rootView.findViewById(R.id.txt_review_count);
        savingPriceText = (TextView) rootView.findViewById(R.id.txt_product_saving_price);
        wasPriceText = (TextView) rootView.findViewById(R.id.txt_product_was_price);
        offerText = (TextView) rootView.findViewById(R.id.txt_product_offer);
        addToBasketText = (TextView) rootView.findViewById(R.id.add_to_basket);
        viewProductText = (TextView) rootView.findViewById(R.id.view_product);
        variantLayout = (LinearLayout) rootView.findViewById(R.id.variant_layout);
        colourImage = (ImageView) rootView.findViewById(R.id.colour_img);
        variantText = (TextView) rootView.findViewById(R.id.varient_text);
        ratingReviewCountText = (TextView) rootView.findViewById(R.id.start_review_count);
    }
}
