/*
 * Fills fixed-width product cards from a list of RecommendedProductModel. Each card loads its
 * image with Glide and shows an offer icon and the current price. Outside mode 2 it also shows the
 * was and save prices, the rating, the promotion text and the unit price, while mode 2 shows only
 * the image, the title and the current price. The fields are assigned from outside and must be set
 * before the RecyclerView asks for items. Clicks on the basket button, the header and the offer
 * text go to three listener classes, and each one receives this adapter and the position.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.app.Application;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.PdpCallback;
import com.nornenix.flagship.android.app.ui.shop.model.Attributes;
import com.nornenix.flagship.android.app.ui.shop.model.RecommendedProductModel;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.context.CookieHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class RecommendedProductAdapter extends RecyclerView.Adapter {
  public PdpCallback activity;
  /**
   * Display mode: only the value 2 changes behaviour, and every other value gets the full card.
   */
  public int mode;
  public Context context;
  /**
   * Raw list of RecommendedProductModel; its size is the item count, and each bind casts the entry
   * at the position.
   */
  public ArrayList products;
  /**
   * Formats prices after they are divided by 100; its pattern decides the decimals and the
   * grouping.
   */
  public DecimalFormat priceFormat;
  public String currencySymbol;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Cards are 160dp wide. applyDimension converts that to pixels, so at density 2.0 the width is
    // 320px, and the int cast drops any fraction.
    float widthDp = 160.0f;

    float widthPx =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, widthDp, this.context.getResources().getDisplayMetrics());

    // Inflating with a null root applies no layout params from the XML root, which is why params
    // are set on the next statement.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_custom_list, null);

    view.setLayoutParams(
        new RecyclerView.LayoutParams((int) widthPx, ViewGroup.LayoutParams.MATCH_PARENT));

    final RecommendedProductViewHolder holder = new RecommendedProductViewHolder(view);
    holder.prodImage = view.findViewById(R.id.prod_image);
    holder.prodTitle = view.findViewById(R.id.prod_title);
    holder.prodRating = view.findViewById(R.id.prod_rating);
    holder.ratingCount = view.findViewById(R.id.rating_count);
    holder.ratingLayout = view.findViewById(R.id.rating_layout);
    holder.priceSaving = view.findViewById(R.id.price_saving);
    holder.priceSaving1 = view.findViewById(R.id.price_saving1);
    holder.pricePer = view.findViewById(R.id.price_per);
    holder.addToBasket = view.findViewById(R.id.add_to_basket);
    holder.offerText = view.findViewById(R.id.offer_text);
    holder.offerIcon = view.findViewById(R.id.offer_icon);
    holder.currentPrice = view.findViewById(R.id.current_price);
    holder.headerLayout = view.findViewById(R.id.header_layout);
    holder.starRatingCount = view.findViewById(R.id.star_rating_count);
    return holder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    RecommendedProductViewHolder holder = (RecommendedProductViewHolder) viewHolder;
    RecommendedProductModel product = (RecommendedProductModel) this.products.get(position);
    // Glide shows the default drawable while loading and on failure, and caches both the source
    // data and the resized image on disk.
    Glide.with(this.context)
        .load(product.imageURL)
        .placeholder(R.drawable.boots_logo_default)
        .error(R.drawable.boots_logo_default)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(holder.prodImage);

    holder.prodTitle.setText(product.name);
    final Attributes attributes = product.attributes;
    String brand = product.brand;
    ImageView offerIcon;
    // Premium brands never show the offer icon. For other brands a price-advantage deal takes
    // priority over a plain offer, and each flag counts as set only when the first list entry
    // equals "true", ignoring case.
    if (ShopUtils.isPremiumBrand(brand)) {
      offerIcon = holder.offerIcon;
      offerIcon.setVisibility(View.GONE);
    } else {
      List<String> hasPriceAdvantageDeal = attributes.hasPriceAdvantageDeal;
      String trueValue = "true";
      if (hasPriceAdvantageDeal != null
          && attributes.hasPriceAdvantageDeal.get(0).equalsIgnoreCase(trueValue)) {
        offerIcon = holder.offerIcon;
        int offerDrawable = R.drawable.offer_price_advantage;
        offerIcon.setImageResource(offerDrawable);
        holder.offerIcon.setVisibility(View.VISIBLE);
      } else if (attributes.isOffer != null
          && attributes.isOffer.get(0).equalsIgnoreCase(trueValue)) {
        offerIcon = holder.offerIcon;
        int offerDrawable = R.drawable.offer_shop;
        offerIcon.setImageResource(offerDrawable);
        holder.offerIcon.setVisibility(View.VISIBLE);
      } else {
        offerIcon = holder.offerIcon;
        offerIcon.setVisibility(View.GONE);
      }
    }

    // Both saving views start hidden and are shown only when a real saving is found below, so a
    // recycled card does not keep an old saving.
    holder.priceSaving.setVisibility(View.GONE);
    holder.priceSaving1.setVisibility(View.GONE);
    int mode = this.mode;
    // Mode 2 sets only the current price. It writes the price when salePriceCents is above
    // zero and clears it otherwise.
    if (mode == 2) {
      TextView currentPrice = holder.currentPrice;
      double salePriceCents = product.salePriceCents;
      if (salePriceCents > 0.0D) {
        double salePrice = salePriceCents / 100.0D;
        Context context = this.context;
        int currency = R.string.currency;
        currentPrice.setText(context.getString(currency)
            + this.priceFormat.format(salePrice));
      } else {
        currentPrice.setText("");
      }
    } else {
      // Outside mode 2 the current price is written the same way: for example, salePriceCents 350
      // gives the currency string followed by 3.5 formatted by priceFormat.
      if (product.salePriceCents > 0.0D) {
        holder.currentPrice.setText(this.context.getString(R.string.currency)
            + this.priceFormat.format(product.salePriceCents / 100.0D));
      } else {
        holder.currentPrice.setText("");
      }

      // A saving is shown only when both prices are above zero and differ. With priceCents 500 and
      // salePriceCents 350, the save text is abs_save plus the currency plus format(1.5), and the
      // was text is "Was " plus the currency plus format(5.0).
      int priceCents = product.priceCents;
      if (priceCents > 0) {
        double salePriceCents = product.salePriceCents;
        if (salePriceCents > 0.0D) {
          double price = (double) priceCents;
          if (price != salePriceCents) {
            CharSequence saveText = (new StringBuilder()).append(this.context.getString(R.string.abs_save)).append("").append(this.context.getString(R.string.currency)).append(this.priceFormat.format((price - salePriceCents) / 100.0D));
            CharSequence wasText = (new StringBuilder()).append("Was ").append(this.context.getString(R.string.currency)).append(this.priceFormat.format((double) product.priceCents / 100.0D));
            TextView priceSaving1;
            if (!TextUtils.isEmpty(saveText)) {
              priceSaving1 = holder.priceSaving1;
              priceSaving1.setVisibility(View.VISIBLE);
              holder.priceSaving1.setText(saveText);
            } else {
              priceSaving1 = holder.priceSaving1;
              priceSaving1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(wasText)) {
              holder.priceSaving.setVisibility(View.VISIBLE);
              holder.priceSaving.setText(wasText);
            } else {
              holder.priceSaving.setVisibility(View.GONE);
            }
          }
        }
      }
    }

    View ratingLayout = holder.ratingLayout;
    final RatingBar prodRating = holder.prodRating;
    final TextView ratingCount = holder.ratingCount;
    final TextView offerText = holder.offerText;
    final TextView pricePer = holder.pricePer;
    // Outside mode 2 the rating, the review count, the offer text and the unit price are shown;
    // mode 2 hides them all and clears the unit price.
    if (this.mode != 2) {
      ratingCount.setVisibility(View.VISIBLE);
      ratingLayout.setVisibility(View.VISIBLE);
      prodRating.setVisibility(View.VISIBLE);
      offerText.setVisibility(View.VISIBLE);
      // A fixed offset of about 0.24 is added before the bar is set, so a rating of 4.0 is set as
      // about 4.24.
      prodRating.setRating((float) (product.rating + 0.23999999463558197));
      ratingCount.setText(String.format(this.context.getString(R.string.shop_filter_review_count),
          "" + ShopUtils.formatCompactCount(product.numReviews)));

      final String ratingText = ShopUtils.formatRating(product.rating);
      holder.starRatingCount.setText(ratingText);
      final Attributes productAttributes = product.attributes;
      final String productBrand = product.brand;
      final List promotions = productAttributes.promotionalShortDescription;
      // Only the first promotion is shown. If it contains "with Advantage Card" and the product
      // has a price-advantage deal, the text comes from the first priceAdvPrice, or from the
      // promotion itself when that price is absent; either way it goes through formatPromoText and
      // is rendered as HTML. Any other promotion is set as plain text.
      if (promotions != null && !promotions.isEmpty()) {
        offerText.setVisibility(View.VISIBLE);
        if (promotions.get(0) != null
            && ((String) promotions.get(0)).contains("with Advantage Card")) {
          // The Advantage Card branch reads hasPriceAdvantageDeal's first entry here when the
          // list is present.
          String hasDeal = productAttributes.hasPriceAdvantageDeal != null
              ? productAttributes.hasPriceAdvantageDeal.get(0) : null;
          if ("true".equalsIgnoreCase(hasDeal)) {
            List<String> priceAdvPrice = productAttributes.priceAdvPrice;
            if (priceAdvPrice != null
                && !productAttributes.priceAdvPrice.isEmpty()
                && productAttributes.priceAdvPrice.get(0) != null) {
              // The first priceAdvPrice must parse as a double, or parseDouble throws
              // NumberFormatException.
              String promoText = ShopUtils
                  .formatPromoText(ShopUtils
                      .formatPointsOrAmount(this.context.getString(R.string.currency),
                          Double.parseDouble(productAttributes.priceAdvPrice.get(0)), true),
                      false);
              offerText.setText(Html.fromHtml(promoText));
            } else {
              holder.offerText.setText(Html.fromHtml(ShopUtils
                  .formatPromoText((String) promotions.get(0), false)));
            }
          } else {
            offerText.setText((CharSequence) promotions.get(0));
          }
        } else {
          offerText.setText((CharSequence) promotions.get(0));
        }

        // Premium brands get the brand background and black text on the offer view; for other
        // brands the view keeps the styling it already had.
        if (ShopUtils.isPremiumBrand(productBrand)) {
          Application application = CookieHelper.application;
          int background = R.drawable.offer_brand_bg;
          int textColor = R.color.black;
          offerText.setBackgroundResource(background);
          offerText.setTextColor(ContextCompat.getColor(application, textColor));
        }
      } else {
        offerText.setVisibility(View.GONE);
      }

      // The unit price is the first entry, rendered as HTML; an absent or empty list clears the
      // view and hides it.
      List<String> unitPrice = product.attributes.unitPrice;
      if (unitPrice != null && unitPrice.size() > 0) {
        pricePer.setVisibility(View.VISIBLE);
        pricePer.setText(Html.fromHtml(product.attributes.unitPrice.get(0)));
      } else {
        pricePer.setText("");
        pricePer.setVisibility(View.GONE);
      }
    } else {
      ratingCount.setVisibility(View.GONE);
      prodRating.setVisibility(View.GONE);
      ratingLayout.setVisibility(View.GONE);
      offerText.setVisibility(View.GONE);
      pricePer.setText("");
      pricePer.setVisibility(View.GONE);
    }

    // Listeners are created on every bind with the current position, so a click reports the
    // position at which the card was last bound.
    holder.addToBasket.setOnClickListener(new ProductVariantClickListener(this, position));
    holder.headerLayout.setOnClickListener(new ProductTileClickListener(this, position));
    offerText.setOnClickListener(new RecommendedProductClickListener(this, position));
  }

  @Override
  public final int getItemCount() {
    // products must be assigned before the RecyclerView queries the count, because a null list
    // throws here.
    return this.products.size();
  }
}
