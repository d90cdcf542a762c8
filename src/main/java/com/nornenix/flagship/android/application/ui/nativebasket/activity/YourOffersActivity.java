/*
 * Shows one basket item and its offers: the item's name with a styled part number, its image,
 * savings and price, then a list of the promotions already applied to it followed by those it
 * could still get. onCreate does all the work: it reads a BasketOrderItem from the intent extra
 * BASKET_PRODUCT_ITEM, fills the views, builds offerPromotions, hands it to an OfferAdapter and
 * then sends page analytics. The screen is inflated into the bottom navigation container of
 * BottomNavBaseActivity. The system back button and the toolbar up arrow send the same two
 * tracking events before finishing.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.CookieHelper;
import android.appcompat.base.BottomNavBaseActivity;
import app.basket2.BasketUtils;
import app.basket.adapter.DividerDecoration;
import app.basket.adapter.OfferAdapter;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemPromotion;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.utils.CustomTypeFaceFontSpan;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.TrackingUtils;
import app.ui.widget.MiscHelpers;
import app.common2.AppHelper;

import java.util.ArrayList;

public class YourOffersActivity extends BottomNavBaseActivity {

    /**
     * This activity receives its item selections through onNavigationItemSelected.
     */
    public BottomNavigationView bottomNavigationView;

    public RecyclerView offersRecyclerView;

    public TextView productTitleView;

    public ImageView productImageView;

    public TextView savingPriceView;

    public TextView productPriceView;

    /**
     * Built in onCreate: copies of the applied promotions come first, then copies of the
     * applicable ones, and the adapter gets them in that order.
     */
    public ArrayList<BasketItemPromotion> offerPromotions;

    /**
     * The item passed in the intent; null when the extra is missing, which skips all item-specific
     * view setup.
     */
    public BasketOrderItem orderItem;

    @Override
    public final void onBackPressed() {
        // Sends the same page-action and tracking events as the toolbar up arrow before closing.
        CheckoutHelper.sendPageActionEvent(this, "bootsapp_BackButton", "NativeBasketOffers");
        CheckoutHelper.trackNativePage(this, "bootsapp_BackButton", "NativeBasketOffers");
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow enabled in onCreate is handled, yet the method returns true for every
        // item, marking each as consumed.
        if (menuItem.getItemId() == android.R.id.home) {
            CheckoutHelper.sendPageActionEvent(this, "bootsapp_BackButton", "NativeBasketOffers");
            CheckoutHelper.trackNativePage(this, "bootsapp_BackButton", "NativeBasketOffers");
            finish();
        }
        return true;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false tells BottomNavigationView not to show the tapped item as selected, so
        // the checked state set in onCreate stays.
        com.urbanairship.f.a(menuItem, this);
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The base activity's layout provides this container; the offers layout is added into it
        // below.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bottomnav_frameContainer);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inflating with a null parent drops the layout params from the XML, so MATCH_PARENT
        // params are set explicitly before the view is added, letting it fill the container.
        View offersView = getLayoutInflater().inflate(R.layout.basket_offers_layout, null);
        offersView.findViewById(R.id.offers_layout).setLayoutParams(layoutParams);
        linearLayout.addView(offersView);
        setTitle(R.string.your_offers);
        // The up arrow shown here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.offersRecyclerView = (RecyclerView) findViewById(R.id.rv_offer_items);
        this.productTitleView = (TextView) findViewById(R.id.product_title);
        this.productImageView = (ImageView) findViewById(R.id.product_image);
        this.savingPriceView = (TextView) findViewById(R.id.tv_saving_price);
        this.productPriceView = (TextView) findViewById(R.id.tv_product_price);
        this.bottomNavigationView = (BottomNavigationView) findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        this.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        MiscHelpers.setItemChecked(this.bottomNavigationView, 3, true);
        this.bottomNavigationView = (BottomNavigationView) findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        this.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // getExtras must not be null here; a missing BASKET_PRODUCT_ITEM key makes getSerializable
        // return null, leaving orderItem null.
        this.orderItem = (BasketOrderItem) getIntent().getExtras().getSerializable("BASKET_PRODUCT_ITEM");
        this.offerPromotions = new ArrayList<>();
        BasketOrderItem basketOrderItem = this.orderItem;
        if (basketOrderItem != null) {
            if (basketOrderItem.getItem() != null) {
                String partNumber = this.orderItem.getItem().getPartNumber();
                Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_robotoRegular));
                // The span start is counted back from the end, so the spans cover exactly the part
                // number whatever the parent name's length: parent name "Shampoo" and part number
                // "12345" give "Shampoo   12345", length 15, so each span runs from 10 to 15.
                StringBuilder sb = new StringBuilder();
                sb.append(this.orderItem.getItem().getParentName());
                sb.append("   ");
                sb.append(partNumber);
                SpannableString spannableString = new SpannableString(sb.toString());
                int color = getColor(R.color.mid_grey);
                // The typeface span uses SPAN_EXCLUSIVE_INCLUSIVE, so it would also cover text
                // appended at the end.
                spannableString.setSpan(new ForegroundColorSpan(color), spannableString.length() - partNumber.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The true flag makes 12 a size in density-independent pixels rather than raw
                // pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - partNumber.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypeFaceFontSpan(typeface), spannableString.length() - partNumber.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                this.productTitleView.setText(spannableString);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(this.orderItem.getItem().getImageUrl()).placeholder(R.drawable.plp_default_image)).error(R.drawable.plp_default_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions.circleCropTransform()).optionalCenterCrop()).into(this.productImageView);
            }
            // When savings exist but the currency symbol or the formatted amount is empty, the
            // savings view keeps its layout text and stays visible.
            if (this.orderItem.getSavings() != null) {
                if (!TextUtils.isEmpty(this.orderItem.getSavings().getCurrencySymbol()) && !TextUtils.isEmpty(ShopUtils.formatPrice(this.orderItem.getSavings().getAmount()))) {
                    // In points mode the amount is cut to a whole number and the symbol lowercased
                    // after a space: an amount of 150.7 with symbol "PTS" fills the string with
                    // "150" and " pts".
                    if (BasketUtils.isPointsToggleOn()) {
                        this.savingPriceView.setText(CookieHelper.application.getString(R.string.basket_price_savings_value_string, new Object[]{String.valueOf((int) this.orderItem.getSavings().getAmount()), " " + this.orderItem.getSavings().getCurrencySymbol().toLowerCase()}));
                    } else {
                        // Otherwise the symbol comes first and the amount is formatted by
                        // ShopUtils.formatPrice.
                        this.savingPriceView.setText(CookieHelper.application.getString(R.string.basket_price_savings_value_string, new Object[]{this.orderItem.getSavings().getCurrencySymbol(), ShopUtils.formatPrice(this.orderItem.getSavings().getAmount())}));
                    }
                }
            } else {
                // INVISIBLE keeps the view's space in the layout.
                this.savingPriceView.setVisibility(View.INVISIBLE);
            }
            // Without a discounted subtotal or its currency symbol, the price view keeps its
            // layout text unless the free-gift branch below replaces it.
            if (this.orderItem.getDiscountedSubTotal() != null && !TextUtils.isEmpty(this.orderItem.getDiscountedSubTotal().getCurrencySymbol()) && !TextUtils.isEmpty(String.valueOf(this.orderItem.getDiscountedSubTotal().getAmount()))) {
                if (BasketUtils.isPointsToggleOn()) {
                    this.productPriceView.setText(getString(R.string.basket_price_value_string, new Object[]{String.valueOf((int) this.orderItem.getDiscountedSubTotal().getAmount()), " " + this.orderItem.getDiscountedSubTotal().getCurrencySymbol().toLowerCase()}));
                } else {
                    this.productPriceView.setText(getString(R.string.basket_price_value_string, new Object[]{this.orderItem.getDiscountedSubTotal().getCurrencySymbol(), ShopUtils.formatPrice(this.orderItem.getDiscountedSubTotal().getAmount())}));
                }
            }
            // Runs after the price is set so a free gift always shows the free label; GONE
            // collapses the savings space.
            if (this.orderItem.isFreeGift()) {
                this.savingPriceView.setVisibility(View.GONE);
                this.productPriceView.setText(getString(R.string.basket_free));
            }
            // Each applied promotion is copied into a new BasketItemPromotion flagged as applied;
            // the expiry date is copied only when present, so a missing one leaves the new
            // object's default.
            if (this.orderItem.getOrderItemLevelAppliedPromotions() != null && !this.orderItem.getOrderItemLevelAppliedPromotions().isEmpty()) {
                for (int i = 0; i < this.orderItem.getOrderItemLevelAppliedPromotions().size(); i++) {
                    BasketItemPromotion basketItemPromotion = new BasketItemPromotion();
                    basketItemPromotion.setCode(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getCode());
                    basketItemPromotion.setAmount(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getAmount());
                    basketItemPromotion.setDescription(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getDescription());
                    basketItemPromotion.setDisplayLevel(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getDisplayLevel());
                    basketItemPromotion.setType(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getType());
                    basketItemPromotion.setPriceAdvantagePrice(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getPriceAdvantagePrice());
                    basketItemPromotion.setPromotionURL(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getPromotionURL());
                    if (this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getExpiryDate() != null) {
                        basketItemPromotion.setExpiryDate(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getExpiryDate());
                    }
                    basketItemPromotion.setNumberOfUsesLeft(this.orderItem.getOrderItemLevelAppliedPromotions().get(i).getNumberOfUsesLeft());
                    basketItemPromotion.setApplied(true);
                    this.offerPromotions.add(basketItemPromotion);
                }
            }
            // Applicable promotions are copied the same way but flagged as not applied, and they
            // are appended after the applied ones.
            if (this.orderItem.getOrderItemLevelApplicablePromotions() != null && !this.orderItem.getOrderItemLevelApplicablePromotions().isEmpty()) {
                for (int i2 = 0; i2 < this.orderItem.getOrderItemLevelApplicablePromotions().size(); i2++) {
                    BasketItemPromotion applicablePromotion = new BasketItemPromotion();
                    applicablePromotion.setCode(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getCode());
                    applicablePromotion.setAmount(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getAmount());
                    applicablePromotion.setDescription(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getDescription());
                    applicablePromotion.setDisplayLevel(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getDisplayLevel());
                    applicablePromotion.setType(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getType());
                    applicablePromotion.setPriceAdvantagePrice(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getPriceAdvantagePrice());
                    applicablePromotion.setPromotionURL(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getPromotionURL());
                    if (this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getExpiryDate() != null) {
                        applicablePromotion.setExpiryDate(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getExpiryDate());
                    }
                    applicablePromotion.setNumberOfUsesLeft(this.orderItem.getOrderItemLevelApplicablePromotions().get(i2).getNumberOfUsesLeft());
                    applicablePromotion.setApplied(false);
                    this.offerPromotions.add(applicablePromotion);
                }
            }
        }
        ArrayList<BasketItemPromotion> arrayList = this.offerPromotions;
        // offerPromotions was created above, so only emptiness matters here: with no promotions
        // the list gets no layout manager, divider or adapter.
        if (arrayList != null && !arrayList.isEmpty()) {
            this.offersRecyclerView.setHasFixedSize(true);
            this.offersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.item_divider_layer);
            DividerDecoration dividerDecoration = new DividerDecoration();
            // The divider drawable is assigned straight to the decoration's public field rather
            // than passed to a constructor.
            dividerDecoration.divider = drawable;
            this.offersRecyclerView.addItemDecoration(dividerDecoration);
            // The adapter gets the combined list, a fixed true flag and whether
            // ShopUtils.isPremiumBrand counts the item's brand as premium.
            OfferAdapter offerAdapter = new OfferAdapter(this, this.offerPromotions, true, ShopUtils.isPremiumBrand(this.orderItem.getItem().getBrand()));
            this.offersRecyclerView.setAdapter(offerAdapter);
        }
        BasketOrderItem orderItemForBrand = this.orderItem;
        // The savings colour follows the same premium-brand test, black for premium brands and the
        // offer title colour otherwise, and it is set even when the savings view is hidden.
        if (orderItemForBrand != null && orderItemForBrand.getItem() != null && this.orderItem.getItem().getBrand() != null) {
            if (ShopUtils.isPremiumBrand(this.orderItem.getItem().getBrand())) {
                this.savingPriceView.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else {
                this.savingPriceView.setTextColor(ContextCompat.getColor(this, R.color.ism_offer_title));
            }
        }
        getApplication();
        String sessionValue = AppHelper.defaultText;
        // The page view is reported through both tracking utilities under the same
        // NativeBasketOffers name that the back-button events use.
        TrackingUtils.trackEvent("NativeBasketOffers", null, null, null);
        StoreUtils.logAnalyticsEvent(this, null, "NativeBasketOffers");
    }
}
