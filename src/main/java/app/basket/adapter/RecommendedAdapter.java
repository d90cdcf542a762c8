/*
 * Binds recommended products to fixed-width cards and routes taps on them. onBindViewHolder fills
 * the image through Glide, the title, rating, offer icon, offer text, unit price, sale price and
 * sponsored label, and hands the offer text to bindOfferText. Each card gets three
 * RecommendedClickListener instances: the header one goes through the public listener field, which
 * the caller sets, and the other two call openProduct. openProduct reports the selection to
 * BasketAnalytics, fires the sponsored click beacon through beaconClient, then opens the product
 * either as a web page or as the native detail screen.
 */
package app.basket.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.basket2.BasketAnalytics;
import app.basket2.BasketUtils;
import app.misc2.ToolkitHelper;

import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketAttributes;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calberel.android.application.model.WebViewPreferenceManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public final class RecommendedAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ToolkitHelper beaconClient;
    public final List items;
    /**
     * Set by the caller after construction. While it is null, header taps do nothing.
     */
    public ProductClickListener listener;
    /**
     * The pattern "0.00" forces two fraction digits, so 500 cents prints as "5.00". The symbols
     * follow ShopUtils.getLocale(), so the decimal mark may be a comma.
     */
    public final DecimalFormat priceFormat;
    /**
     * Flag values in the attribute lists are compared with this string, ignoring case.
     */
    public final String trueValue;
    public final BasketAnalytics tracker;

    public RecommendedAdapter(Activity activity, List list) {
        this.trueValue = "true";
        this.tracker = new BasketAnalytics();
        this.beaconClient = new ToolkitHelper(5);
        this.items = list;
        this.activity = activity;
        this.priceFormat = new DecimalFormat("0.00");
        this.priceFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(ShopUtils.getLocale()));
        this.priceFormat.setMaximumFractionDigits(2);
    }

    /**
     * Sets an offer line from the first entry of list, which the caller has checked is non-empty.
     * z marks a sponsored product and z2 a premium brand. The Advantage Card path is taken only
     * when that text contains "with Advantage Card" and the first price-advantage flag is "true";
     * in every other case the text is shown as is, styled by z2. In the Advantage path, a
     * sponsored product or a missing price keeps the original text. Otherwise the currency string
     * and the parsed first price are formatted instead, and either way the result goes through
     * formatPromoText as HTML.
     */
    public final void bindOfferText(TextView textView, BasketAttributes basketAttributes, List list, boolean z, boolean z2) {
        Activity activity;
        if (list.get(0) == null || !((String) list.get(0)).contains("with Advantage Card") || basketAttributes.getHasPriceAdvantageDeal() == null || basketAttributes.getHasPriceAdvantageDeal().isEmpty() || !"true".equalsIgnoreCase(basketAttributes.getHasPriceAdvantageDeal().get(0))) {
            textView.setText((CharSequence) list.get(0));
            activity = this.activity;
            // Premium brands get the brand background and black text, and other brands get the
            // shop search offer colours.
            if (z2) {
                textView.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
                textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                return;
            }
            textView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shop_search_offer_layout));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.shop_search_offer));
            return;
        }
        if (basketAttributes.getPriceAdvPrice() == null || basketAttributes.getPriceAdvPrice().isEmpty() || basketAttributes.getPriceAdvPrice().get(0) == null || z) {
            textView.setText(Html.fromHtml(ShopUtils.formatPromoText((String) list.get(0), z2)));
            return;
        }
        textView.setText(Html.fromHtml(ShopUtils.formatPromoText(ShopUtils.formatPointsOrAmount(this.activity.getString(R.string.currency), Double.parseDouble(basketAttributes.getPriceAdvPrice().get(0)), true), z2)));
    }

    /**
     * A product with an empty id only shows a service-unavailable alert. Otherwise analytics come
     * first, then the sponsored beacon, then navigation, so both are sent even when the navigation
     * branch returns without opening anything.
     */
    public final void openProduct(int i, BasketRecommendedProducts basketRecommendedProducts) {
        boolean isEmpty = TextUtils.isEmpty(basketRecommendedProducts.getId());
        Activity activity = this.activity;
        if (!isEmpty) {
            BasketAnalytics basketAnalytics = this.tracker;
            if (basketAnalytics != null && activity != null) {
                BasketAnalytics.addRecommendedItem(i, basketRecommendedProducts);
                BasketAnalytics.sendRecommendedItemList(activity, "select_item");
            }
            // The beacon fires only for a "sponsored" placement with a non-empty onClick tracking
            // URL. BEACON_EVENT_ONCLICK_API_ERROR is the error tag passed along with it.
            if ("sponsored".equalsIgnoreCase(BasketUtils.getPlacementCode(basketRecommendedProducts)) && basketRecommendedProducts.getTrackingURLs() != null && !TextUtils.isEmpty(basketRecommendedProducts.getTrackingURLs().getOnClick())) {
                ShopServiceManager.fetchRetailerPage(activity, this.beaconClient, basketRecommendedProducts.getTrackingURLs().getOnClick(), "BEACON_EVENT_ONCLICK_API_ERROR");
            }
            // When native navigation is blocked for this id, the product URL opens in a cookie web
            // page after the adaptive-PDP logon flag is stored. An empty or invalid URL ends the
            // tap silently.
            if (ShopUtils.isNativeNavigationBlocked(activity, basketRecommendedProducts.getId())) {
                String productURL = basketRecommendedProducts.getProductURL();
                if (TextUtils.isEmpty(productURL) || !URLUtil.isValidUrl(productURL)) {
                    return;
                }
                WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.str_adaptive_pdp));
                ShopUtils.openCookieWebPage(activity, productURL);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("partNumber", basketRecommendedProducts.getId());
            // The first catalogue entry id is sent when present and non-empty. Otherwise the fixed
            // "1111" is sent.
            if (basketRecommendedProducts.getAttributes() != null && basketRecommendedProducts.getAttributes().getCatentryId() != null && !basketRecommendedProducts.getAttributes().getCatentryId().isEmpty() && !TextUtils.isEmpty((CharSequence) basketRecommendedProducts.getAttributes().getCatentryId().get(0))) {
                intent.putExtra("catentryId", basketRecommendedProducts.getAttributes().getCatentryId().get(0));
            } else {
                intent.putExtra("catentryId", "1111");
            }
            // The detail screen is named as a string in the ComponentName, so renaming that
            // activity is not caught at compile time.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(activity, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
            activity.startActivity(intent);
            return;
        }
        ShopUtils.showAlertDialog(activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title), activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_error_alert_msg), 0, this.activity, true, false);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecommendedClickListener recommendedClickListener;
        RecommendedProductViewHolder productViewHolder = (RecommendedProductViewHolder) viewHolder;
        BasketRecommendedProducts basketRecommendedProducts = (BasketRecommendedProducts) this.items.get(i);
        String placementCode = BasketUtils.getPlacementCode(basketRecommendedProducts);
        // Placeholder and error both show the default logo, so a missing or failing image URL
        // still fills the slot. DiskCacheStrategy.ALL caches both the original data and the
        // resized image.
        Glide.with(this.activity).load(basketRecommendedProducts.getImageURL()).placeholder(R.drawable.boots_logo_default).error(R.drawable.boots_logo_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(productViewHolder.productImage);
        productViewHolder.productTitle.setText(basketRecommendedProducts.getName());
        double rating = basketRecommendedProducts.getRating();
        // The bar receives the rating plus about 0.24, so 3.8 is drawn as about 4.04, while the
        // star text uses the unadjusted rating.
        productViewHolder.ratingBar.setRating((float) (rating + 0.23999999463558197));
        // The review count is compacted by ShopUtils.formatCompactCount before it fills the
        // shop_filter_review_count pattern.
        productViewHolder.ratingCount.setText(String.format(this.activity.getString(R.string.shop_filter_review_count), "" + ShopUtils.formatCompactCount(basketRecommendedProducts.getNumReviews())));
        productViewHolder.ratingStar.setText(ShopUtils.formatRating(basketRecommendedProducts.getRating()));
        // The offer icon, promo text and unit price are set only when attributes exist. Otherwise
        // they are hidden.
        if (basketRecommendedProducts.getAttributes() != null) {
            // Icon precedence: a premium brand hides the icon (GONE), then a "true"
            // price-advantage flag shows one icon, then a "true" offer flag shows the other. With
            // neither, INVISIBLE keeps the icon's space.
            boolean isPremiumBrand = ShopUtils.isPremiumBrand(basketRecommendedProducts.getBrand());
            BasketAttributes attributes = basketRecommendedProducts.getAttributes();
            ImageView imageView = productViewHolder.offerIcon;
            if (isPremiumBrand) {
                imageView.setVisibility(View.GONE);
            } else if (attributes.getHasPriceAdvantageDeal() != null && this.trueValue.equalsIgnoreCase(attributes.getHasPriceAdvantageDeal().get(0))) {
                imageView.setImageResource(R.drawable.offer_price_advantage);
                imageView.setVisibility(View.VISIBLE);
            } else {
                if (attributes.getIsOffer() != null && this.trueValue.equalsIgnoreCase(attributes.getIsOffer().get(0))) {
                    imageView.setImageResource(R.drawable.offer_shop);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            BasketAttributes attributes2 = basketRecommendedProducts.getAttributes();
            List<String> promotionalShortDescription = attributes2.getPromotionalShortDescription();
            TextView textView = productViewHolder.offerText;
            if (promotionalShortDescription != null && !promotionalShortDescription.isEmpty()) {
                textView.setVisibility(View.VISIBLE);
                // Sponsored placement passes true as z, which keeps the original promo text in the
                // Advantage path of bindOfferText.
                if ("sponsored".equalsIgnoreCase(placementCode)) {
                    bindOfferText(textView, attributes2, promotionalShortDescription, true, isPremiumBrand);
                } else {
                    bindOfferText(textView, attributes2, promotionalShortDescription, false, isPremiumBrand);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
            List<String> unitPrice = basketRecommendedProducts.getAttributes().getUnitPrice();
            TextView textView2 = productViewHolder.quantityView;
            if (unitPrice != null && !basketRecommendedProducts.getAttributes().getUnitPrice().isEmpty()) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(Html.fromHtml(basketRecommendedProducts.getAttributes().getUnitPrice().get(0)));
            } else {
                // View.INVISIBLE keeps the view's space, unlike GONE.
                textView2.setVisibility(View.INVISIBLE);
            }
        } else {
            productViewHolder.offerIcon.setVisibility(View.INVISIBLE);
            productViewHolder.offerText.setVisibility(View.GONE);
            productViewHolder.quantityView.setVisibility(View.INVISIBLE);
        }
        // The price is in cents, so 1299 shows as the currency string followed by "12.99". A zero
        // or negative price clears the text.
        if (basketRecommendedProducts.getSalePriceCents() > 0.0d) {
            productViewHolder.currentPrice.setText(new StringBuilder().append(this.activity.getString(R.string.currency)).append(this.priceFormat.format(basketRecommendedProducts.getSalePriceCents() / 100.0d)));
        } else {
            productViewHolder.currentPrice.setText("");
        }
        if ("sponsored".equalsIgnoreCase(placementCode)) {
            productViewHolder.sponsoredLabel.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.sponsoredLabel.setVisibility(View.INVISIBLE);
        }
        // New listeners are made on every bind, so each captures this bind's product and position
        // rather than those of the row the holder showed before. clickType 0 is the header, 1 the
        // view button and 2 the content area.
        recommendedClickListener = new RecommendedClickListener(this, basketRecommendedProducts, i, 0);
        productViewHolder.headerLayout.setOnClickListener(recommendedClickListener);
        recommendedClickListener = new RecommendedClickListener(this, basketRecommendedProducts, i, 1);
        productViewHolder.viewProductButton.setOnClickListener(recommendedClickListener);
        recommendedClickListener = new RecommendedClickListener(this, basketRecommendedProducts, i, 2);
        productViewHolder.contentLayout.setOnClickListener(recommendedClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cards are 160 dp wide, which is 480 px at density 3.0. -1 is
        // MATCH_PARENT for the height. Inflating with a null parent drops the layout's root
        // params, which is why they are set here.
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160.0f, this.activity.getResources().getDisplayMetrics());
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.basket_recommended_list_item, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(applyDimension, -1));
        return new RecommendedProductViewHolder(inflate);
    }
}
