/*
 * Shows each product of a bundle as a card with image, title, rating, price, saving, promotion
 * text and badge icons, plus a click listener for the row. Rows come from items, where a null list
 * gives no rows, and activity, bundleType and items need to be set before the list is bound.
 * onBindViewHolder fills the card inside a try block: a failure is logged and leaves the rest of
 * the row unfilled, but the click listener is still attached. Promotion text comes from the first
 * promotion, with extra price formatting for "with Advantage Card" offers, and showBadges then
 * decides which icons appear.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import app.callbacks4.ItemsListener;
import com.nornenix.flagship.android.app.ui.shop.model.BundleProduct;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.bumptech.glide.Glide;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;

import app.common2.AppHelper;

/**
 * Adapter for the products in a bundle. onCreateViewHolder reassigns the view fields each time it
 * runs, and onBindViewHolder points these fields at the views of the holder it receives before
 * writing into them.
 */
public final class BundleProductAdapter extends RecyclerView.Adapter {
    /**
     * Compared case-insensitively with "Package Bean" at the end of each bind; set it before
     * binding.
     */
    public String bundleType;
    public ImageView offerIcon;
    public TextView offerText;
    public TextView reviewCountText;
    public RatingBar ratingBar;
    public TextView currentPriceText;
    public ImageView speedyDeliveryIcon;
    /**
     * Context for inflation, Glide, string resources and dp conversion.
     */
    public Activity activity;
    public ItemsListener itemsListener;
    /**
     * Raw list whose elements are cast to BundleProduct when bound.
     */
    public ArrayList items;
    public ImageView productImage;
    public View itemView;
    public TextView saveText;
    public TextView shortDescriptionText;
    public TextView starCountText;
    public TextView titleText;

    /**
     * Fallback display used whenever the Advantage Card formatting cannot be built: the first
     * promotion as one ellipsized line at least 32dp tall.
     */
    public final void bindFirstPromotion(BundleProduct bundleProduct) {
        this.offerText.setMaxLines(1);
        this.offerText.setMinHeight(ShopUtils.dpToPx(this.activity, 32));
        this.offerText.setEllipsize(TextUtils.TruncateAt.END);
        this.offerText.setText((CharSequence) bundleProduct.getProductPromotionList().getProductPromotions().get(0));
    }

    /**
     * Only ever turns icons on, which is why the caller hides both icons first. A price-advantage
     * flag of "true" (any case) shows that icon. Otherwise the generic offer icon appears only if
     * some promotion lacks "_dms=". The speedy icon needs a free-priority flag of "true" or a
     * promotion containing "_dms=0". For example, promotions ["3 for 2", "_dms=0"] show both the
     * offer icon and the speedy icon.
     */
    public final void showBadges(BundleProduct bundleProduct) {
        if (bundleProduct.getHasPriceAdvantageDeal() == null || !bundleProduct.getHasPriceAdvantageDeal().equalsIgnoreCase("true")) {
            if (bundleProduct.getProductPromotionList() != null) {
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> productPromotions = bundleProduct.getProductPromotionList().getProductPromotions();
                // Strings carrying "_dms=" are not counted as offers for the offer icon.
                for (int i = 0; i < productPromotions.size(); i++) {
                    String str = productPromotions.get(i);
                    if (!str.contains("_dms=")) {
                        arrayList.add(str);
                    }
                }
                if (arrayList.size() > 0) {
                    this.offerIcon.setVisibility(View.VISIBLE);
                    this.offerIcon.setImageResource(R.drawable.offer_shop);
                }
            }
        } else {
            this.offerIcon.setVisibility(View.VISIBLE);
            this.offerIcon.setImageResource(R.drawable.pdp_offer_price_advantage);
        }
        if (bundleProduct.getHasFreePriorityDeliveryDeal() != null && bundleProduct.getHasFreePriorityDeliveryDeal().equalsIgnoreCase("true")) {
            this.speedyDeliveryIcon.setVisibility(View.VISIBLE);
            this.speedyDeliveryIcon.setImageResource(R.drawable.pdp_speedy_delivery_icon);
        } else if (bundleProduct.getProductPromotionList() != null) {
            ArrayList<String> productPromotions2 = bundleProduct.getProductPromotionList().getProductPromotions();
            int i2 = 0;
            // Stops at the first promotion containing "_dms=0".
            while (true) {
                if (i2 >= productPromotions2.size()) {
                    break;
                } else if (productPromotions2.get(i2).contains("_dms=0")) {
                    this.speedyDeliveryIcon.setVisibility(View.VISIBLE);
                    this.speedyDeliveryIcon.setImageResource(R.drawable.pdp_speedy_delivery_icon);
                    break;
                } else {
                    i2++;
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The view fields are shared by all rows, so they are re-pointed at this holder's views
        // before any write. bindFirstPromotion and showBadges write through the same fields, so
        // they must run after these lookups.
        BundleItemViewHolder bundleItemViewHolder = (BundleItemViewHolder) viewHolder;
        this.itemView = bundleItemViewHolder.itemView;
        this.titleText = (TextView) this.itemView.findViewById(R.id.prod_title);
        this.reviewCountText = (TextView) this.itemView.findViewById(R.id.rating_count);
        this.ratingBar = (RatingBar) this.itemView.findViewById(R.id.prod_rating);
        this.currentPriceText = (TextView) this.itemView.findViewById(R.id.current_price);
        this.saveText = (TextView) this.itemView.findViewById(R.id.save_text);
        this.productImage = (ImageView) this.itemView.findViewById(R.id.prod_image);
        this.offerIcon = (ImageView) this.itemView.findViewById(R.id.offer_icon);
        this.speedyDeliveryIcon = (ImageView) this.itemView.findViewById(R.id.speedy_delivery_icon);
        this.offerText = (TextView) this.itemView.findViewById(R.id.offer_text);
        this.shortDescriptionText = (TextView) this.itemView.findViewById(R.id.shortDescription);
        this.starCountText = (TextView) this.itemView.findViewById(R.id.rating_star_count);
        BundleProduct bundleProduct = (BundleProduct) this.items.get(i);
        Activity activity = this.activity;
        try {
            Glide.with(activity).load(bundleProduct.getProductImageLinks().getReferenceImageUrl()).into(this.productImage);
            // Hidden until a usable first promotion is found below.
            this.offerText.setVisibility(View.GONE);
            if (bundleProduct.getWcsProductName() != null) {
                this.titleText.setText(HtmlCompat.fromHtml(bundleProduct.getWcsProductName(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            TextView textView = this.reviewCountText;
            String shop_filter_review_count = activity.getString(R.string.shop_filter_review_count);
            textView.setText(String.format(shop_filter_review_count, "" + ShopUtils.formatCompactCount(bundleProduct.getNumberOfReviews())));
            this.ratingBar.setRating((float) bundleProduct.getAverageReviewScore());
            this.starCountText.setText(ShopUtils.formatRating(bundleProduct.getAverageReviewScore()));
            // Uses the current price text, and falls back to the regular price when there is no
            // current price.
            if (bundleProduct.getPricingInfo().getCurrent() != null) {
                this.currentPriceText.setText(String.valueOf(bundleProduct.getPricingInfo().getCurrent().getText()));
            }
            if (bundleProduct.getPricingInfo().getCurrent() == null && bundleProduct.getPricingInfo().getRegular() != null) {
                this.currentPriceText.setText(bundleProduct.getPricingInfo().getRegular().getText());
            }
            // The save text shows only while the product has a saving.
            if (bundleProduct.getPricingInfo().getSaving() != null) {
                this.saveText.setText(activity.getString(R.string.save) + " " + bundleProduct.getPricingInfo().getSaving().getText());
                this.saveText.setVisibility(View.VISIBLE);
            } else {
                this.saveText.setVisibility(View.GONE);
            }
            // With no promotions both views are hidden. If the first promotion is null, nothing
            // changes here and the offer text stays hidden from the earlier step.
            if (bundleProduct.getProductPromotionList() == null || bundleProduct.getProductPromotionList().getProductPromotions().isEmpty()) {
                this.offerIcon.setVisibility(View.GONE);
                this.offerText.setVisibility(View.GONE);
            } else if (bundleProduct.getProductPromotionList().getProductPromotions().get(0) != null) {
                this.offerText.setVisibility(View.VISIBLE);
                if (bundleProduct.getProductPromotionList().getProductPromotions().get(0).contains("with Advantage Card")) {
                    // The text before the phrase is treated as the price, and any failure in this
                    // block, such as netContents not parsing as a number, falls back to
                    // bindFirstPromotion.
                    try {
                        String[] split = bundleProduct.getProductPromotionList().getProductPromotions().get(0).split("with Advantage Card");
                        this.offerText.setPadding(ShopUtils.dpToPx(activity, 8), ShopUtils.dpToPx(activity, 8), ShopUtils.dpToPx(activity, 8), ShopUtils.dpToPx(activity, 8));
                        // The currency symbol is removed and then prefixed again around
                        // formatPriceString, so the symbol appears exactly once before the
                        // formatted amount.
                        String str = "" + activity.getString(R.string.currency) + ShopUtils.formatPriceString(split[0].replace(activity.getString(R.string.currency), ""));
                        // A per-unit price is attempted only when perUnit and netContents are both
                        // non-empty and netContents parses to a non-zero value.
                        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(bundleProduct.getPricingInfo().getPerUnit()) && !TextUtils.isEmpty(bundleProduct.getPricingInfo().getNetContents())) {
                            Double valueOf = Double.valueOf(Double.parseDouble(bundleProduct.getPricingInfo().getNetContents()));
                            if (!valueOf.equals(Double.valueOf(0.0d))) {
                                Double roundPrice = ShopUtils.roundPrice(valueOf);
                                String calculatePerUnitPrice = ShopUtils.calculatePerUnitPrice(activity, split[0], bundleProduct.getPricingInfo().getPerUnit(), roundPrice, bundleProduct.getPricingInfo().getContentUnitCode());
                                if (!TextUtils.isEmpty(calculatePerUnitPrice)) {
                                    // Shows the price in bold in one colour, followed by the offer
                                    // phrase and the per-unit price in a second colour.
                                    this.offerText.setText(Html.fromHtml("<b><font color= '#05054B' >" + str + "</font></b> <font color= '#E41B68'>  with Advantage Card - " + calculatePerUnitPrice + "</font>"));
                                } else {
                                    // str was built from the text before the phrase, so this split
                                    // normally returns str whole and only the price plus the
                                    // phrase are shown.
                                    String[] priceParts = str.split("with Advantage Card");
                                    this.offerText.setText(Html.fromHtml(priceParts.length > 0 ? "<b><font color= '#05054B' >" + priceParts[0] + "</font></b> <font color= '#E41B68'>with Advantage Card</font>" : ""));
                                }
                            } else {
                                bindFirstPromotion(bundleProduct);
                            }
                        } else {
                            bindFirstPromotion(bundleProduct);
                        }
                    } catch (Exception unused) {
                        bindFirstPromotion(bundleProduct);
                    }
                } else {
                    bindFirstPromotion(bundleProduct);
                }
            }
            // Both icons are reset after the promotion branch, so a recycled row does not keep
            // badges from its previous product before showBadges decides again.
            this.offerIcon.setVisibility(View.GONE);
            this.speedyDeliveryIcon.setVisibility(View.GONE);
            showBadges(bundleProduct);
            // Only "Package Bean" bundles replace the short description; other types leave it
            // unchanged.
            if (this.bundleType.equalsIgnoreCase("Package Bean")) {
                this.shortDescriptionText.setText(activity.getString(R.string.when_bought_separately));
            }
        } catch (Exception e) {
            // The exception message is logged, and the views not yet written keep their earlier
            // contents.
            String message = e.getMessage();
            String str2 = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, message);
        }
        // Attached even when binding failed, carrying the bound position.
        this.itemView.setOnClickListener(new ListItemClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates a new card and points the shared fields at it; the next bind looks the same
        // views up again from its holder.
        this.itemView = LayoutInflater.from(this.activity).inflate(R.layout.bundle_item_layout, viewGroup, false);
        this.titleText = (TextView) this.itemView.findViewById(R.id.prod_title);
        this.reviewCountText = (TextView) this.itemView.findViewById(R.id.rating_count);
        this.ratingBar = (RatingBar) this.itemView.findViewById(R.id.prod_rating);
        this.currentPriceText = (TextView) this.itemView.findViewById(R.id.current_price);
        this.saveText = (TextView) this.itemView.findViewById(R.id.save_text);
        this.productImage = (ImageView) this.itemView.findViewById(R.id.prod_image);
        this.offerIcon = (ImageView) this.itemView.findViewById(R.id.offer_icon);
        this.speedyDeliveryIcon = (ImageView) this.itemView.findViewById(R.id.speedy_delivery_icon);
        this.offerText = (TextView) this.itemView.findViewById(R.id.offer_text);
        this.shortDescriptionText = (TextView) this.itemView.findViewById(R.id.shortDescription);
        this.starCountText = (TextView) this.itemView.findViewById(R.id.rating_star_count);
        return new BundleItemViewHolder(this.itemView);
    }
}
