/*
 * Feeds a search-widget RecyclerView in one of two fixed modes, text suggestions (mode 1) or
 * product hits (mode 2), chosen by which constructor is used. The mode alone decides the view
 * type, the item count and the layout, so one adapter never mixes the two kinds of row. Product
 * rows are filled by bindPrice, bindReviews and bindSavingPrice plus ShopUtils helpers, then get
 * tap listeners built around this adapter. The static addToBasket and trackCtaClick take the
 * adapter explicitly; addToBasket checks the network, shows the shared dialog and hands the hit to
 * ShopUtils.addItemToBasket with an AddToCartCallback.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ImageLoadTarget;
import com.nornenix.flagship.android.app.ui.shop.activity.GlideRequestListener;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchSuggestions;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.utils.ShopUtils$AdapterType;
import com.nornenix.flagship.android.app.utils.ShopUtils$ProductCTAsType;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.bumptech.glide.Glide;

import app.common2.AppHelper;
import app.common2.DialogActionHandler;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import com.calberel.android.cui.model.CustomDialog;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;

import java.util.AbstractList;
import java.util.ArrayList;

public final class ShopSearchHitsAdapter extends RecyclerView.Adapter {

    /**
     * Shared DialogManager instance that addToBasket uses to dismiss and show its dialog.
     */
    public final DialogManager basketHelper;
    public final FragmentActivity activity;
    /**
     * Product hits shown in mode 2; in mode 1 this is an empty list created by the constructor.
     */
    public final ArrayList hits;
    /**
     * Suggestions shown in mode 1; in mode 2 this is an empty list.
     */
    public final AbstractList suggestions;
    /**
     * 1 for suggestions and 2 for hits; it is set once by each constructor and read by
     * getItemViewType and getItemCount.
     */
    public final int mode;
    public final boolean showIcons;
    public final ShopSearchWidgetFragment fragment;
    /**
     * Set only by the hits constructor and read by trackCtaClick; in mode 1 it stays null.
     */
    public String searchTerm;

    public ShopSearchHitsAdapter(final FragmentActivity activity, final AbstractList suggestions, final boolean showIcons, ShopSearchWidgetFragment fragment) {
        this.basketHelper = DialogManager.getInstance();
        this.activity = activity;
        this.suggestions = suggestions;
        this.hits = new ArrayList<ShopSearchHits>();
        this.showIcons = showIcons;
        this.mode = 1;
        this.fragment = fragment;
    }

    public ShopSearchHitsAdapter(final FragmentActivity activity, final ArrayList hits, ShopSearchWidgetFragment fragment, String searchTerm) {
        this.basketHelper = DialogManager.getInstance();
        this.activity = activity;
        this.hits = hits;
        this.suggestions = new ArrayList<ShopSearchSuggestions>();
        this.showIcons = false;
        this.mode = 2;
        this.fragment = fragment;
        this.searchTerm = searchTerm;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Every position gets the same view type, so the choice of branch here depends only on the
        // mode.
        if (this.getItemViewType(position) == 1) {
            final ShopSearchSuggestions suggestion = (ShopSearchSuggestions) suggestions.get(position);
            final CloseableTextViewHolder suggestionHolder = (CloseableTextViewHolder) viewHolder;
            final String suggestionText = HtmlLinkUtils.stripHtmlTags(suggestion.getText());
            // In both display variants the click listener receives the tag-stripped text.
            suggestionHolder.normalText.setOnClickListener(new ItemTextClickListener(this, suggestionText));
            // With showIcons, the stripped text is shown with a delete button bound to this
            // position. Otherwise the raw HTML is wrapped in bold and each <em> switches bold off,
            // so "sh<em>amp</em>oo" becomes "<b>sh</b>amp<b>oo</b>".
            if (showIcons) {
                suggestionHolder.normalText.setText(Html.fromHtml(suggestionText));
                suggestionHolder.closeButton.setVisibility(View.VISIBLE);
                suggestionHolder.closeButton.setOnClickListener(new SuggestionDeleteClickListener(this, suggestion, position));
            } else {
                // Bold everything except the matched <em> parts.
                suggestionHolder.normalText.setText(Html.fromHtml(("<b>" + suggestion.getHtml() + "</b>")
                        .replace("<em>", "</b>").replace("</em>", "<b>")));
            }
        } else {
            // Holds a failure from either try block so that it is logged once. The listeners below
            // are attached even after a failure, so the row stays tappable.
            Exception error = null;

            final ProductViewHolder productViewHolder = (ProductViewHolder)viewHolder;

            try {
                final ShopSearchHits hit = (ShopSearchHits)hits.get(position);

                // A null hit leaves the title, price, reviews and image unbound but still gets the
                // listeners below.
                if (hit != null) {
                    if (!TextUtils.isEmpty((CharSequence)hit.getTitle())) {
                        productViewHolder.titleText.setText((CharSequence)hit.getTitle());
                        productViewHolder.titleText.setVisibility(View.VISIBLE);
                    }
                    else {
                        // INVISIBLE rather than GONE keeps the space the title takes in the row.
                        productViewHolder.titleText.setVisibility(View.INVISIBLE);
                    }

                    bindPrice(productViewHolder, hit);
                    bindReviews(productViewHolder, hit);
                    bindSavingPrice(productViewHolder, hit);

                    final ShopSearchHits.Images images = hit.getImages();

                    try {
                        // The images object only gates the load; the URI itself comes from
                        // getIconUri.
                        if (images != null) {
                            String imageUri = hit.getIconUri();
                            final ImageView matchingImage = productViewHolder.matchingImage;
                            Glide.with((Context) activity).asBitmap().load(imageUri)
                                    .listener(new GlideRequestListener(3))
                                    .into(new ImageLoadTarget(this, matchingImage, 2));
                        }

                        ShopSearchHits shopSearchHits = (ShopSearchHits)hits.get(position);
                        // CTA and promotion binding sit in the inner try, so a failure here is
                        // logged without undoing the title and price already set.
                        ShopUtils.bindProductCta(activity, shopSearchHits, productViewHolder, ShopUtils$AdapterType.SUGGESTIONS_PAGE_HITS, false, false);

                        ShopUtils.bindPromotionViews(activity, hit, productViewHolder, ShopUtils$AdapterType.SUGGESTIONS_PAGE_HITS);
                    } catch (final Exception ex) {
                        error = ex;
                    }
                }
            } catch (final Exception ex) {
                error = ex;
            }

            if (error != null) {
                final String defaultText = AppHelper.defaultText;
                // Failures are only logged under the widget tag; nothing is shown to the user.
                StoreUtils.logErrorMessage(error, "ShopMatchingProductWidget");
            }

            productViewHolder.offerText.setOnClickListener(new EmptyClickListener());
            // Each listener captures this bind's position and holder, so rebinding a recycled
            // holder replaces them with current values.
            productViewHolder.itemView.setOnClickListener(new SearchHitClickListener(position,productViewHolder,this));
            productViewHolder.addToBasketText.setOnClickListener(new AddToBasketClickListener(position,productViewHolder,this));
            productViewHolder.viewProductText.setOnClickListener(new ShopHitClickListener(position,productViewHolder,this));
            productViewHolder.variantLayout.setOnClickListener(new ProductClickListener(position,productViewHolder,this));
        }
    }

    public final void bindReviews(ProductViewHolder productViewHolder, ShopSearchHits hit) {

        // Reviews show only when the flag equals "1", ignoring case; a null flag hides them.
        // getAttributes() must return a non-null value.
        if(hit.getAttributes().getProductReviewFlag()!=null && hit.getAttributes().getProductReviewFlag().equalsIgnoreCase("1")) {
            int reviewCount = 0;
            double reviewAverage = 0.0;

            // Missing reviews show a zero count and a 0.0 average instead of hiding the block.
            if (hit.getReviews() != null) {
                reviewCount = hit.getReviews().getCount();
                reviewAverage = hit.getReviews().getAverage();
            }
            int pendingRequestCount = ShopUtils.pendingRequestCount;
            // The offset only applies to the stars, not to the rating text.
            productViewHolder.ratingBar.setRating((float) (0.24f + reviewAverage));
            productViewHolder.ratingBar.setVisibility(View.VISIBLE);
            productViewHolder.reviewCountText.setVisibility(View.VISIBLE);
            productViewHolder.ratingReviewCountText.setVisibility(View.VISIBLE);
            String reviewCountString = activity.getString(R.string.shop_filter_review_count);
            // The count is compacted by formatCompactCount and substituted into the
            // shop_filter_review_count format string.
            String reviewCountString2 = "" + ShopUtils.formatCompactCount(reviewCount);

            String reviewCountStringFormatted = String.format(reviewCountString, reviewCountString2);
            productViewHolder.reviewCountText.setText(reviewCountStringFormatted);
            // Uses the raw average, so an average of 4.3 shows formatRating(4.3) here while the
            // stars above were set to 4.54.
            productViewHolder.ratingReviewCountText.setText(ShopUtils.formatRating(reviewAverage));
        }else {
            // INVISIBLE keeps the space the review views take in the row.
            productViewHolder.ratingReviewCountText.setVisibility(View.INVISIBLE);
            productViewHolder.ratingBar.setVisibility(View.INVISIBLE);
            productViewHolder.reviewCountText.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindSavingPrice(ProductViewHolder productViewHolder, ShopSearchHits hit) {
        // Requires pricing, a saving and non-empty saving text. Otherwise only savingPriceText is
        // hidden, and the offer layout and was-price views keep whatever state they had.
        if (hit.getPricing() != null && hit.getPricing().getSaving() != null && !TextUtils.isEmpty(hit.getPricing().getSaving().getText())) {
            productViewHolder.offerPriceLayout.setVisibility(View.VISIBLE);
            productViewHolder.savingPriceText.setVisibility(View.VISIBLE);
            String savingPriceString = activity.getString(R.string.shop_filter_saving_price);
            String savePrice = String.valueOf(hit.getPricing().getSaving().getText());
            savingPriceString = String.format(savingPriceString, savePrice);
            productViewHolder.savingPriceText.setText(savingPriceString);

            // Premium brands get black saving text; all others, including a blank brand, get the
            // shop_search_offer colour.
            if (!TextUtils.isEmpty(hit.getBrand()) && ShopUtils.isPremiumBrand(hit.getBrand())) {
                productViewHolder.savingPriceText
                        .setTextColor(ContextCompat.getColor
                                (this.activity, R.color.black));
            }
            else {
                productViewHolder.savingPriceText
                        .setTextColor(ContextCompat.getColor
                                (this.activity, R.color.shop_search_offer));
            }

            // Without regular price text, both the was-price view and the whole offerPriceLayout
            // are hidden.
            if(hit.getPricing()!=null && hit.getPricing().getRegular()!=null && !TextUtils.isEmpty(hit.getPricing().getRegular().getText())) {

                String wasPrice = activity.getString(R.string.shop_filter_was_price_display);
                String wasPrice1 = ShopUtils.getWasPriceOrDefault(activity, hit.getAttributes().getWasPriceText());
                String wasPrice2 = hit.getPricing().getRegular().getText();

                // The format takes two arguments: the label from getWasPriceOrDefault and the
                // regular price text.
                wasPrice = String.format(wasPrice, wasPrice1, wasPrice2);

                productViewHolder.wasPriceText.setText(wasPrice);
                productViewHolder.wasPriceText.setVisibility(View.VISIBLE);

            }else{
                productViewHolder.wasPriceText.setVisibility(View.GONE);
                productViewHolder.offerPriceLayout.setVisibility(View.GONE);
            }

        }
        else {
            productViewHolder.savingPriceText.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindPrice(ProductViewHolder productViewHolder, ShopSearchHits hit) {
        // Reset to VISIBLE first, because a recycled holder may have been made INVISIBLE by an
        // earlier bind.
        productViewHolder.priceText.setVisibility(View.VISIBLE);
        // Order of preference: the current price text, then the was-price format built from the
        // regular price, then hiding the price view.
        if (hit.getPricing() != null && hit.getPricing().getCurrent() != null && !TextUtils.isEmpty(hit.getPricing().getCurrent().getText())) {
            productViewHolder.priceText.setText(hit.getPricing().getCurrent().getText());
        }  else {

            if (hit.getPricing() != null && hit.getPricing().getRegular() != null && !TextUtils.isEmpty(hit.getPricing().getRegular().getText())) {
                String formatStr = activity.getString(R.string.shop_filter_was_price_display);
                String wasPrice = ShopUtils.getWasPriceOrDefault(activity, hit.getAttributes().getWasPriceText());
                String formattedStr = String.format(formatStr, wasPrice, hit.getPricing().getRegular().getText());
                productViewHolder.priceText.setText(formattedStr);
            } else {
                productViewHolder.priceText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final FragmentActivity activity = this.activity;
        // viewType equals the mode, so 1 inflates the suggestion row and any other value,
        // including 2, inflates the product widget.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.shop_native_search_row, parent, false);
            return new CloseableTextViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.shop_matching_product_widget, parent, false);
            return new ProductViewHolder(view);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.mode == 1) {
            return 1;
        }
        if (this.mode == 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // IDs are positions, so an item's ID changes if it moves within the list.
        return (long)position;
    }

    @Override
    public final int getItemCount() {
        // Counts only the list that matches the mode; the other list is ignored.
        if (this.mode == 1) {
            return this.suggestions.size();
        }
        if (this.mode == 2) {
            return this.hits.size();
        }
        return 0;
    }

    /**
     * Without a network it only shows an alert whose retry handler carries the same adapter,
     * position, holder and timer, and the timer keeps running. Otherwise the timer is ended before
     * returning on every path.
     */
    public static void addToBasket(final ShopSearchHitsAdapter adapter, final int position, final ProductViewHolder holder, final Timer timer) {
        final FragmentActivity activity = adapter.activity;
        if (!AppHelper.isNetworkConnected(activity)) {
            CustomDialog.showAlert(activity, "", activity.getString(R.string.common_ui_alert_InternetConnection), activity.getString(R.string.alert_button_try_again), new DialogActionHandler(adapter, position, holder, timer), activity.getString(R.string.alert_button_close), new DismissDialogClickListener(21));
        }
        else {
            // Dismisses any dialog the shared manager is already showing before showing a new one
            // for this activity.
            adapter.basketHelper.dismissDialog();
            adapter.basketHelper.showDialog(activity);
            // A hit without a parent is not sent; the connection error is shown instead.
            if (((ShopSearchHits)adapter.hits.get(position)).getParent() == null) {
                ShopUtils.showConnectionError(activity);
                AppUtils.endTimer(timer);
            }
            else {
                // The message is built from the parent's part number and the title cut by
                // truncateTo25, and it is shown before the part number is checked for null.
                ShopUtils.showMessageDialog(activity, String.format(activity.getString(R.string.omniture_add_to_basket_ssp), ((ShopSearchHits)adapter.hits.get(position)).getParent().getPartNumber(), ShopUtils.truncateTo25(((ShopSearchHits)adapter.hits.get(position)).getTitle())));
                if (((ShopSearchHits)adapter.hits.get(position)).getParent().getPartNumber() != null) {
                    LoginUtils.isSessionValid();
                    // The add runs through ShopUtils with the activity's basketCallback and an
                    // AddToCartCallback for this position; the cast requires the activity to be a
                    // ShopBaseActivity.
                    ShopUtils.addItemToBasket(adapter.hits, position, adapter.activity, false, ((ShopBaseActivity)adapter.activity).basketCallback, new AddToCartCallback(adapter, position, timer), false);
                }
                else {
                    ShopUtils.showConnectionError(activity);
                }
                // Ended right after the request is handed off, whether or not the request was
                // sent.
                AppUtils.endTimer(timer);
            }
        }
    }

    /**
     * Sends one analytics event for a product-tile CTA tap, chosen by the holder's item-view tag.
     * Requires the hit's current price and a non-null tag.
     */
    public static void trackCtaClick(int position, ProductViewHolder productViewHolder, final ShopSearchHitsAdapter adapter) {

        // The quantity followed by ";", or just ";" when the quantity is empty. For example, title
        // "Soap", quantity "2" and price 1.5 give ";Soap;2;1.5", and no quantity gives
        // ";Soap;;1.5".
        String variantsString = (!TextUtils.isEmpty((CharSequence)((ShopSearchHits)adapter.hits.get(position)).getItemQuantity())) ? ((ShopSearchHits)adapter.hits.get(position)).getItemQuantity() +";": ";";
        String productInfo = ";" + ((ShopSearchHits) adapter.hits.get(position)).getTitle() + ";" + variantsString + (((ShopSearchHits) adapter.hits.get(position)).getPricing().getCurrent().getValue());

        String contextDataKeyValue = adapter.activity.getString(R.string.omniture_contextual_data_key);
        // Every event uses this same key string. The context value built below lists values in the
        // same order with the same separator token: position, search term, channel key, product
        // info, then CTA label.
        String eventsKeyValue = "Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA";
        // 1-based, so the first tile reports 1.
        int pos = position + 1;
        String searchTerm = adapter.searchTerm;

        // Each known CTA type picks its own context label and event name, and the event name
        // always ends in " SSP".
        if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_SIZES)) {
            String adobeContextInfo = adapter.activity.getString(R.string.adobe_context_info_view_size);
            String fullContextValue = pos+ "A1B@C~"+searchTerm+"A1B@C~"+contextDataKeyValue + "A1B@C~"  + productInfo+ "A1B@C~"+adobeContextInfo;
            String s = adapter.activity.getString(R.string.adobe_context_info_view_sizes) + " SSP";
            CheckoutHelper.sendAnalyticsEvent(adapter.activity, eventsKeyValue, fullContextValue, s);

        } else if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_COLORS)){
            String adobeContextInfo =adapter.activity.getString(R.string.adobe_context_info_view_colour);
            String fullContextValue =pos+ "A1B@C~"+searchTerm+"A1B@C~"+contextDataKeyValue + "A1B@C~"  + productInfo+ "A1B@C~" +adobeContextInfo;
            String s = adapter.activity.getString(R.string.adobe_context_info_view_colours) + " SSP";
            CheckoutHelper.sendAnalyticsEvent(adapter.activity, eventsKeyValue, fullContextValue, s);

        } else if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_PRODUCT)){
            String adobeContextInfo = adapter.activity.getString(R.string.adobe_context_info_view_product);
            String fullContextValue =pos+ "A1B@C~"+searchTerm+"A1B@C~"+contextDataKeyValue + "A1B@C~"  + productInfo+ "A1B@C~" +adobeContextInfo;
            String s = adapter.activity.getString(R.string.adobe_context_info_view_product) + " SSP";
            CheckoutHelper.sendAnalyticsEvent(adapter.activity, eventsKeyValue, fullContextValue, s);

        } else if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.ADD_TO_BASKET)){
            String adobeContextInfo = adapter.activity.getString(R.string.adobe_context_info_add_to_basket);
            String fullContextValue =pos+"A1B@C~"+searchTerm+"A1B@C~"+ contextDataKeyValue + "A1B@C~"  + productInfo+ "A1B@C~" +adobeContextInfo;
            String s = adapter.activity.getString(R.string.adobe_context_info_add_to_basket) + " SSP";
            CheckoutHelper.sendAnalyticsEvent(adapter.activity, eventsKeyValue, fullContextValue, s);

        } else {
            // An unrecognised tag's own toString serves as both the context label and the base of
            // the event name.
            String adobeContextInfoKeyValue = productViewHolder.itemView.getTag().toString();
            String fullContextValue =pos+ "A1B@C~"+ searchTerm+"A1B@C~"+ contextDataKeyValue + "A1B@C~" + productInfo + "A1B@C~" +adobeContextInfoKeyValue;
            String s = adobeContextInfoKeyValue + " SSP";
            CheckoutHelper.sendAnalyticsEvent(adapter.activity, eventsKeyValue, fullContextValue, s);

        }
    }

}
