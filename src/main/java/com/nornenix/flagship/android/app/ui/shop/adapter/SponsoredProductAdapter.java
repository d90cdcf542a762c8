/*
 * RecyclerView adapter for a strip of sponsored products. Each row is a card 160dp wide, inflated
 * from recommended_custom_list, with its views cached in a SponsoredProductViewHolder.
 * onBindViewHolder fills a row from one Hit, uses setOfferIcon, setPrice and bindRating for the
 * offer icon, prices and rating, and wires the header to a kind-2 ProductClickListener2 that fires
 * the click beacon and opens product details. Binding errors are caught and logged with
 * StoreUtils.logErrorMessage, so a bad Hit leaves its row partly filled instead of crashing the
 * list.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.Hit;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.context.CookieHelper;
import app.common2.AppHelper;

import java.util.List;

public final class SponsoredProductAdapter extends RecyclerView.Adapter {

    /**
     * Handed to ShopServiceManager.fetchRetailerPage by the header click listener; one instance
     * serves every row.
     */
    public final lib.android.paypal.com.magnessdk.l_2 sdkHelper = new lib.android.paypal.com.magnessdk.l_2(2);
    /**
     * Held as given and read directly by getItemCount and binding, so the adapter must be notified
     * after this list changes.
     */
    public final List<Hit> items;
    public final Context context;

    public SponsoredProductAdapter(Context context, List<Hit> hits) {
        this.items = hits;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 160dp converted for the screen density, for example 320px at a density of 2.0, so the
        // card width stays fixed whatever the parent's size.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, context.getResources().getDisplayMetrics());
        // Inflated without a parent, so the XML root's layout params are dropped and explicit
        // RecyclerView params are set on the next line.
        View customProductView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_custom_list, null);
        customProductView.setLayoutParams(new RecyclerView.LayoutParams(px, RecyclerView.LayoutParams.MATCH_PARENT));
        SponsoredProductViewHolder viewHolder = new SponsoredProductViewHolder(customProductView);
        viewHolder.productImage = customProductView.findViewById(R.id.prod_image);
        viewHolder.productTitle = customProductView.findViewById(R.id.prod_title);
        viewHolder.ratingBar = customProductView.findViewById(R.id.prod_rating);
        viewHolder.ratingCount = customProductView.findViewById(R.id.rating_count);
        LinearLayout ratingLayout = customProductView.findViewById(R.id.rating_layout);
        viewHolder.priceSaving = customProductView.findViewById(R.id.price_saving);
        viewHolder.priceSaving1 = customProductView.findViewById(R.id.price_saving1);
        viewHolder.pricePer = customProductView.findViewById(R.id.price_per);
        TextView addBasketButton = customProductView.findViewById(R.id.add_to_basket);
        viewHolder.offerText = customProductView.findViewById(R.id.offer_text);
        viewHolder.offerIcon = customProductView.findViewById(R.id.offer_icon);
        viewHolder.currentPrice = customProductView.findViewById(R.id.current_price);
        viewHolder.headerLayout = customProductView.findViewById(R.id.header_layout);
        viewHolder.starRatingCount = customProductView.findViewById(R.id.star_rating_count);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SponsoredProductViewHolder spVh = (SponsoredProductViewHolder) holder;
        try {
            // Any exception in this outer try, from a bad index or a null nested field, is logged,
            // and the rest of the row stays as it was.
            Hit hit = items.get(position);
            // The listener is attached first, so a later exception cannot leave the previous one.
            spVh.headerLayout.setOnClickListener(new ProductClickListener2(2, this, hit));
            // The same drawable serves as placeholder and error image, so a missing or failed icon
            // still shows the default logo.
            Glide.with(context)
                    .load(hit.getIconUri())
                    .placeholder(R.drawable.boots_logo_default)
                    .error(R.drawable.boots_logo_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(spVh.productImage);
            spVh.productTitle.setText(hit.getTitle());
            setOfferIcon(spVh.offerIcon, hit);
            // getAttributes() and getPricing() are used without null checks; a null there is
            // caught by the outer try.
            setPrice(spVh.currentPrice, spVh.priceSaving, spVh.priceSaving1, hit.getPricing(), hit.getAttributes().getWasPriceText());
            // bindRating has no catch of its own, so its errors end up in the outer catch.
            bindRating(spVh, hit);

            try {
                // Only the first offer's text is shown, and both branches set visibility so a
                // recycled row never keeps an earlier item's offer.
                if (hit.getOffers() != null && !hit.getOffers().isEmpty()) {
                    Hit.Offers offers = hit.getOffers().get(0);

                    try {
                        if (!TextUtils.isEmpty(offers.getText())) {
                            spVh.offerText.setVisibility(View.VISIBLE);
                            spVh.offerText.setText(offers.getText());
                        } else {
                            spVh.offerText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        String tag = AppHelper.TAG;
                        StoreUtils.logErrorMessage(e, "SponsoredProductListAdapter.setOfferText");
                    }

                } else {
                    spVh.offerText.setVisibility(View.GONE);
                }
                // Applied after the visibility choice, so a premium brand's offer text is restyled
                // even when it is hidden.
                if (ShopUtils.isPremiumBrand(hit.getBrand())) {
                    ShopUtils.setTagStyle(CookieHelper.application, spVh.offerText, R.drawable.offer_brand_bg, R.color.black);
                }

                // The per-unit price may contain HTML and is rendered in legacy mode; the empty
                // case also clears the text.
                if (!TextUtils.isEmpty(hit.getPricing().getPerUnit())) {
                    spVh.pricePer.setVisibility(View.VISIBLE);
                    spVh.pricePer.setText(HtmlCompat.fromHtml(hit.getPricing().getPerUnit(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    spVh.pricePer.setText("");
                    spVh.pricePer.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                String tag = AppHelper.TAG;
                StoreUtils.logErrorMessage(e, "SponsoredProductListAdapter.onBindViewHolder");
            }
        } catch (Exception e) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, "SponsoredProductListAdapter.onBindViewHolder");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * @param productImageView to set the offer tag icon
     * @param hit              to get the model from the pos
     */
    public static void setOfferIcon(ImageView productImageView, Hit hit) {
        // Premium brands never show an icon. Otherwise a price-advantage deal wins over an offer,
        // and the first offer's text decides the offer icon; a non-premium Hit with both gets the
        // advantage icon.
        try {
            if (!ShopUtils.isPremiumBrand(hit.getBrand())) {
                if (hit.getAttributes().getHasPriceAdvantageDeal() != null && hit.getAttributes().getHasPriceAdvantageDeal().equals(true)) {
                    productImageView.setImageResource(R.drawable.pdp_offer_price_advantage);
                    productImageView.setVisibility(View.VISIBLE);
                } else if (hit.getOffers() != null && !hit.getOffers().isEmpty() && !TextUtils.isEmpty(hit.getOffers().get(0).getText())) {
                    productImageView.setImageResource(R.drawable.offer_shop);
                    productImageView.setVisibility(View.VISIBLE);
                } else {
                    productImageView.setVisibility(View.GONE);
                }
            } else {
                productImageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, "SponsoredProductListAdapter.setOfferIcon");
        }
    }

    /**
     * to set the preview product price
     *
     * @param priceSaving to set the was (regular) price
     * @param priceRegular to set the product savings
     * @param currentPrice to set the current price
     */
    public final void setPrice(TextView currentPrice, TextView priceSaving, TextView priceRegular, Hit.Pricing hitsPricing, String wasPriceText) {
        // The view passed as priceRegular (priceSaving1 from onBindViewHolder) gets the "save"
        // text, and priceSaving gets the was-price line.
        try {
            // Current text is written only when present, so otherwise the view keeps what it had,
            // such as a recycled row's price, unless the fallback below applies.
            if (hitsPricing.getCurrent() != null && !TextUtils.isEmpty(hitsPricing.getCurrent().getText())) {
                currentPrice.setText(hitsPricing.getCurrent().getText());
            }
            final Context context = this.context;
            try {
                if (hitsPricing.getSave() != null && !TextUtils.isEmpty(hitsPricing.getSave().getText())) {
                    priceRegular.setVisibility(View.VISIBLE);
                    priceRegular.setText(context.getString(R.string.save) + " "+ hitsPricing.getSave().getText());
                } else {
                    priceRegular.setVisibility(View.GONE);
                }
                if (hitsPricing.getRegular() != null && !TextUtils.isEmpty(hitsPricing.getRegular().getText())) {
                    priceSaving.setVisibility(View.VISIBLE);
                    priceSaving.setText(String.format(context.getString(R.string.shop_filter_was_price_display),
                            ShopUtils.getWasPriceOrDefault(context, wasPriceText), hitsPricing.getRegular().getText()));
                } else {
                    priceSaving.setVisibility(View.GONE);
                }
                // Fallback when there is no current price: the regular text moves into
                // currentPrice and the was line is hidden, so a Hit with only regular "£5.00"
                // shows "£5.00" as its price.
                if (hitsPricing.getCurrent() == null && hitsPricing.getRegular() != null) {
                    currentPrice.setText(hitsPricing.getRegular().getText());
                    priceSaving.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                String tag = AppHelper.TAG;
                StoreUtils.logErrorMessage(e, "SponsoredProductListAdapter.setPrice");
            }

        } catch (Exception e) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, "SponsoredProductListAdapter.setPrice");
        }
    }

    /**
     * Fills the bar, review count and numeric rating from hit.getReviews(), which must be
     * non-null; a failure here surfaces in the caller's catch.
     */
    public final void bindRating(SponsoredProductViewHolder holder, Hit hit) {
        if (hit.getReviews().getAverage() != null) {
            int pendingRequests = ShopUtils.pendingRequestCount;
            // 0.23999999463558197 is added to the average before it goes to the bar: an average of
            // 3.8 becomes about 4.04, and a missing average sets the bar to the offset alone.
            holder.ratingBar.setRating((float) (hit.getReviews().getAverage() + 0.23999999463558197));
        } else {
            int pendingRequests = ShopUtils.pendingRequestCount;
            holder.ratingBar.setRating((float) 0.23999999463558197);
        }

        if (hit.getReviews().getCount() != null) {
            // The count is compacted by ShopUtils.formatCompactCount and put into the review-count
            // template; a missing count shows "0".
            holder.ratingCount.setText(String.format(context.getString(R.string.shop_filter_review_count), "" + ShopUtils.formatCompactCount(hit.getReviews().getCount().intValue())));
        } else {
            String reviewsCount = "0";
            holder.ratingCount.setText(String.format(context.getString(R.string.shop_filter_review_count), reviewsCount));
        }

        if (hit.getReviews().getAverage() != null) {
            // The text beside the stars uses the raw average without the bar's offset, and 0.0
            // when the average is missing.
            holder.starRatingCount.setText(ShopUtils.formatRating(hit.getReviews().getAverage().doubleValue()));

        } else {
            holder.starRatingCount.setText(ShopUtils.formatRating(0.0));
        }
    }
}
