/*
 * Shows the offers for a product. onCreate reads the product's promotions and details from intent
 * extras, drops every promotion that contains the digital_offer string, and shows the rest through
 * an OffersAdapter. When "is_offer_product" is true, it also drops the promotion equal to
 * product_detail and shows that detail in a free-gift panel with the product title and image. In
 * that case it also wires the panel's two links to click listeners; otherwise only the list is
 * shown.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.OffersAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class OfferAvailableActivity extends ShopBaseActivity {
    public OffersAdapter offerAdapter;
    /**
     * Read from "product_promotion_list". Both loops in onCreate iterate over it, so the extra
     * must be present.
     */
    public ArrayList promotionList;
    public String productImageUrl = "";
    public String productDetail = "";
    public String productTitle = "";
    /**
     * Chooses between the free-gift layout and the plain list in onCreate.
     */
    public boolean isOfferProduct = false;
    public String partNumber = "";
    public String catentryId = "";
    /**
     * Passed to OffersAdapter, and on the free-gift path it makes the gift text black instead of
     * the shop offer colour.
     */
    public boolean isPremiumBrand = false;

    @Override
    public final void onResetView() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.shop_offer_dialog;
    }

    @Override
    public final void setHeaderVisibility(int value) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("Offers available");
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_new);
        this.promotionList = getIntent().getStringArrayListExtra("product_promotion_list");
        this.isOfferProduct = getIntent().getBooleanExtra("is_offer_product", false);
        this.productDetail = getIntent().getStringExtra("product_detail");
        this.productTitle = getIntent().getStringExtra("product_title");
        this.productImageUrl = getIntent().getStringExtra("product_ref_image_url");
        getIntent().getStringExtra("description_text");
        this.partNumber = getIntent().getStringExtra("partNumber");
        this.catentryId = getIntent().getStringExtra("catentryId");
        this.isPremiumBrand = getIntent().getBooleanExtra("isPremiumTemplateBrand", false);
        setBottomNavVisible(false);
        hideFavouriteIconIfPresent();
        hideCartIconIfPresent();
        hideHomeIconIfPresent();
        showHeader();
        RecyclerView rvOfferList = findViewById(R.id.offerlist);
        findViewById(R.id.view).setBackgroundColor(ContextCompat.getColor(this, R.color.app_action_btn_disabled_color));
        rvOfferList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList offersList = new ArrayList();
        // For example, promotions [P, Q, R], where P equals product_detail and R contains the
        // digital_offer text, leave only [Q] in the list, because P is shown in its own panel.
        if (this.isOfferProduct) {
            for (int i = 0; i < this.promotionList.size(); i++) {
                String promotionText = (String) this.promotionList.get(i);
                if (!promotionText.equals(this.productDetail) && !promotionText.contains(getString(R.string.digital_offer))) {
                    offersList.add(promotionText);
                }
            }
            this.offerAdapter = new OffersAdapter(null, null, null, true, this, offersList, this.isPremiumBrand);
            rvOfferList.setAdapter(this.offerAdapter);
            View viewFreeGiftBottom = findViewById(R.id.viewFreeGiftBottom);
            LinearLayout linearlayoutFreeGift = findViewById(R.id.linearlayoutFreeGift);
            linearlayoutFreeGift.setVisibility(View.VISIBLE);
            viewFreeGiftBottom.setVisibility(View.VISIBLE);
            ImageView productImage = (ImageView) findViewById(R.id.ivGiftImage);
            TextView tvFreeGiftDetail = (TextView) findViewById(R.id.tvFreeGiftPromoName);
            TextView btnShopAll = (TextView) findViewById(R.id.tvShopAllProduct);
            TextView tvProductTitle = (TextView) findViewById(R.id.tvProductTitle);
            TextView tvFreeGift = (TextView) findViewById(R.id.tvFreeGift);
            // Html.fromHtml turns the <u> tags into underlined text.
            tvFreeGift.setText(Html.fromHtml("<u>View free gift</u>"));
            tvFreeGiftDetail.setText(this.productDetail);
            if (this.isPremiumBrand) {
                tvFreeGiftDetail.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            } else {
                tvFreeGiftDetail.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.shop_search_offer));
            }
            tvProductTitle.setText(this.productTitle);
            btnShopAll.setText(Html.fromHtml("<u>Shop all products in this offer</u>"));
            // An empty URL skips loading, and the image view stays as laid out.
            if (!this.productImageUrl.equals("")) {
                String str = this.productImageUrl;
                final GlideRequestListener requestListener = new GlideRequestListener(0);
                // The bitmap goes to ImageLoadTarget, which is given the image view, rather than
                // straight into the view.
                Glide.with((Activity) this).asBitmap().load(str).listener(requestListener).into(new ImageLoadTarget(this, productImage, 0));
            }
            View.OnClickListener onClickListener = new OfferToProductClickListener(this);
            tvFreeGift.setOnClickListener(onClickListener);
            View.OnClickListener onClickListener2 = new OfferActionClickListener(this);
            btnShopAll.setOnClickListener(onClickListener2);
            // Returns early so the plain list below is not built on top of the free-gift list.
            return;
        }
        // Without the free-gift panel, only digital offers are dropped, so the product_detail text
        // stays in the list.
        for (int i2 = 0; i2 < this.promotionList.size(); i2++) {
            String promotionText2 = (String) this.promotionList.get(i2);
            if (!promotionText2.contains(getString(R.string.digital_offer))) {
                offersList.add(promotionText2);
            }
        }
        this.offerAdapter = new OffersAdapter(null, null, null, true, this, offersList, this.isPremiumBrand);
        rvOfferList.setAdapter(this.offerAdapter);
    }
}
