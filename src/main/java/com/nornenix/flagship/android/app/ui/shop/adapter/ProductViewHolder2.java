/*
 * Holds the views of one product row in the shop search results. Each view is looked up once per
 * holder, so a rebind reuses them without searching again. The holder is passed, together with a
 * position, into AddQuantityClickListener and RemoveQuantityClickListener, which hand it to the
 * quantity methods of ShopSearchResultAdapter.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

/**
 * Every field is final and is set only in the constructor, so a holder's views never change after
 * creation; only the data shown in them is rebound for each position.
 */
public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
  public final ImageView prodImage;
  public final ImageView offerIcon;
  public final ImageView speedyDeliveryIcon;
  public final TextView prodTitle;
  public final TextView ratingCount;
  public final LinearLayout ratingLayout;
  public final TextView pricePer;
  public final TextView currentPrice;
  public final TextView offerText;
  public final TextView priceSaving;
  public final TextView priceSaving1;
  public final RatingBar prodRating;
  public final TextView viewProduct;
  public final TextView addToBasket;
  public final TextView variantText;
  public final ImageView colourImage;
  public final LinearLayout variantLayout;
  public final ImageView pmedIcon;
  public final LinearLayout quantityLayout;
  public final LinearLayout quantityCountLayout;
  public final ProgressBar countProgress;
  public final RelativeLayout minusButton;
  public final RelativeLayout plusButton;
  public final TextView countNumber;
  public final TextView inBasketText;
  public final LinearLayout tagstarLayout;
  public final TextView tagstarText;
  public final ImageView tagstarImage;
  public final ImageView favIcon;
  public final LinearLayout favouriteLayout;
  public final LinearLayout removeProductLayout;
  public final LinearLayout productLayout;
  public final LinearLayout sponsoredAdLayout;
  public final ImageView sponsoredAdImage;
  public final TextView sponsoredAdTitle;
  public final TextView sponsoredAdDescription;
  public final TextView sponsoredAdViewProduct;
  public final TextView removedProductName;
  public final ImageView favRemovedIcon;
  public final TextView undoFav;
  public final TextView sponsoredText;
  public final TextView starRatingCount;
  public final LinearLayout sponsoredAdContainer;

  /**
   * Each lookup uses the generic findViewById, so the field type is inferred. A view of another
   * class at that id throws ClassCastException during construction, and an id that is missing from
   * the inflated layout leaves that field null.
   */
  public ProductViewHolder2(View view) {
    // super(view) stores the view as itemView, which RecyclerView uses to recycle this holder.
    super(view);
    this.prodImage = view.findViewById(R.id.prod_image);
    this.offerIcon = view.findViewById(R.id.offer_icon);
    this.speedyDeliveryIcon = view.findViewById(R.id.speedy_delivery_icon);
    this.prodTitle = view.findViewById(R.id.prod_title);
    this.ratingCount = view.findViewById(R.id.rating_count);
    this.ratingLayout = view.findViewById(R.id.rating_layout);
    this.pricePer = view.findViewById(R.id.price_per);
    this.currentPrice = view.findViewById(R.id.current_price);
    this.offerText = view.findViewById(R.id.offer_text);
    this.priceSaving = view.findViewById(R.id.price_saving);
    this.priceSaving1 = view.findViewById(R.id.price_saving1);
    this.prodRating = view.findViewById(R.id.prod_rating);
    this.viewProduct = view.findViewById(R.id.view_product);
    this.addToBasket = view.findViewById(R.id.add_to_basket);
    // The layout id is spelled varient_text, and variantText must keep pointing at that exact id.
    this.variantText = view.findViewById(R.id.varient_text);
    this.colourImage = view.findViewById(R.id.colour_img);
    this.variantLayout = view.findViewById(R.id.variant_layout);
    this.pmedIcon = view.findViewById(R.id.pmed_icon);
    // The quantity fields map to ids with the llv_, pb_, rll_ and tv_ prefixes, unlike most other
    // fields, so renaming those layout views means updating these lookups.
    this.quantityLayout = view.findViewById(R.id.llv_disp_quantity);
    this.quantityCountLayout = view.findViewById(R.id.llv_qty_count);
    this.countProgress = view.findViewById(R.id.pb_count);
    this.minusButton = view.findViewById(R.id.rll_minus);
    this.plusButton = view.findViewById(R.id.rll_plus);
    this.countNumber = view.findViewById(R.id.tv_count_number);
    this.inBasketText = view.findViewById(R.id.tv_in_basket);
    this.tagstarLayout = view.findViewById(R.id.tagstar_layout);
    this.tagstarText = view.findViewById(R.id.tagstar_text);
    this.tagstarImage = view.findViewById(R.id.tagstar_img);
    this.favIcon = view.findViewById(R.id.item_fav);
    this.favouriteLayout = view.findViewById(R.id.favourite_ll);
    this.removeProductLayout = view.findViewById(R.id.remove_product_layout);
    this.productLayout = view.findViewById(R.id.product_layout);
    // The sponsored ad views are looked up under the same root view as the product views, so one
    // row layout and one holder carry both.
    this.sponsoredAdLayout = view.findViewById(R.id.sponsored_ad_layout);
    this.sponsoredAdImage = view.findViewById(R.id.sponsored_ad_prod_image);
    this.sponsoredAdTitle = view.findViewById(R.id.sponsored_ad_title_text);
    this.sponsoredAdDescription = view.findViewById(R.id.sponsored_ad_description_text);
    this.sponsoredAdViewProduct = view.findViewById(R.id.sponsored_ad_view_product);
    this.removedProductName = view.findViewById(R.id.removed_productname);
    this.favRemovedIcon = view.findViewById(R.id.fav_removed);
    this.undoFav = view.findViewById(R.id.undo_fav);
    this.sponsoredText = view.findViewById(R.id.txt_sponsored);
    this.starRatingCount = view.findViewById(R.id.star_rating_count);
    this.sponsoredAdContainer = view.findViewById(R.id.sponsored_ad_layout);
  }
}
