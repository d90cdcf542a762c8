/*
 * Handles a tap on a product tile in search. It reads the ProductModel from the held state, stores
 * its title as a suggestion on the view model, then sends one analytics event and one CTA track.
 * The label for both is chosen by a fixed priority: size variant, colour variant, bundle, in
 * stock, and otherwise out of stock. The event also receives the product string, the label, the
 * one-based position, the current search term and a context key resource.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.modernization.data.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import app.binding.ImageUrlResolver;

/**
 * Saves the product title as a search suggestion, then sends analytics for the product
 * tile CTA via CheckoutHelper.sendAnalyticsEvent and ShopUtils.trackProductCta, labelled
 * by the product's variant and stock state.
 */
public final class ProductTrackingAction implements Function0 {
    public final ShopSearchViewModel viewModel;
    public final MutableState product;
    public final Context context;
    public final int position;

    /**
     * @param viewModel     the owning ShopSearchViewModel, used for searchTermFlow and saveSuggestion()
     * @param product       MutableState holding the ProductModel whose tap is being tracked
     * @param context       the Context used for resource strings, cast to Activity for
     *                      CheckoutHelper.sendAnalyticsEvent
     * @param position      index of the tapped product; the tracked position is position + 1
     */
    public ProductTrackingAction(ShopSearchViewModel viewModel, MutableState product, Context context, int position) {
        // The context must be an Activity, because every branch casts it before sending the event.
        // The position is zero-based.
        this.viewModel = viewModel;
        this.product = product;
        this.context = context;
        this.position = position;
    }

    @Override
    public Object invoke() {
        MutableState state = this.product;
        // A null value in the state throws NullPointerException at the first getTitle call.
        ProductModel productModel = (ProductModel) state.getValue();
        String str = ImageUrlResolver.safeString(productModel.getTitle());
        ShopSearchViewModel vm = this.viewModel;
        // The suggestion is saved before any analytics work, so it stays stored even if a later
        // cast or event call throws.
        vm.saveSuggestion(str);

        // The search term is read from the flow's current value at tap time. It follows the
        // position in the event data.
        String str2 = vm.getSearchTermFlow().getValue();
        ProductModel productModel2 = (ProductModel) state.getValue();
        // The product string is ";title;" followed by quantity and price separated by ";".
        // For example, "Soap", 2 and "£1.50" give ";Soap;2;£1.50".
        StringBuilder sb = new StringBuilder();
        sb.append(";");
        sb.append(productModel2.getTitle());
        sb.append(";");
        sb.append(productModel2.getBasketQuantity());
        sb.append(";");
        sb.append(productModel2.getPriceString());
        // A null title is appended as the text "null", because that is how StringBuilder appends a
        // null reference.
        String str3 = sb.toString();

        String str4;
        // The checks run in a fixed order and the first true one wins. A product that is both a
        // size and a colour variant is labelled as a size. Stock is checked only when the product
        // is none of the three variant kinds.
        if (ImageUrlResolver.isTrue(productModel2.isSizeVariantProduct())) {
            // SIZE variant: track "view size"
            Context ctx = context;
            String label = ctx.getString(R.string.adobe_context_info_view_sizes);
            // The event receives the activity, a fixed key list, a third argument built from the
            // separator, the product string, the singular view_size resource and a builder, and
            // finally view_sizes with " SSP" appended. The builder holds the position plus one,
            // the search term and the context key. Position 0 is sent as 1. The label kept for
            // tracking is view_sizes.
            CheckoutHelper.sendAnalyticsEvent((Activity) ctx, 
                    "Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", 
                    androidx.core.graphics.a_2.o("A1B@C~", str3, "A1B@C~", ctx.getString(R.string.adobe_context_info_view_size), 
                            new StringBuilder().append(position + 1).append("A1B@C~").append(str2).append("A1B@C~").append(ctx.getString(R.string.omniture_contextual_data_key))), 
                    ctx.getString(R.string.adobe_context_info_view_sizes) + " SSP");
            str4 = label;
        } else if (ImageUrlResolver.isTrue(productModel2.isColorVariantProduct())) {
            // COLOR variant: track "view colour"
            Context ctx = context;
            String label = ctx.getString(R.string.adobe_context_info_view_colour);
            // Same event shape as the size branch. Here the third argument uses view_colour, while
            // the final argument uses view_colours with " SSP".
            CheckoutHelper.sendAnalyticsEvent((Activity) ctx, 
                    "Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", 
                    androidx.core.graphics.a_2.o("A1B@C~", str3, "A1B@C~", ctx.getString(R.string.adobe_context_info_view_colour), 
                            new StringBuilder().append(position + 1).append("A1B@C~").append(str2).append("A1B@C~").append(ctx.getString(R.string.omniture_contextual_data_key))), 
                    ctx.getString(R.string.adobe_context_info_view_colours) + " SSP");
            str4 = label;
        } else if (ImageUrlResolver.isTrue(productModel2.isBundleProduct())) {
            // BUNDLE variant: track "view product"
            Context ctx = context;
            String label = ctx.getString(R.string.adobe_context_info_view_product);
            // Bundle products use view_product in all three places: the kept label, the third
            // argument and the final argument.
            CheckoutHelper.sendAnalyticsEvent((Activity) ctx, 
                    "Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", 
                    androidx.core.graphics.a_2.o("A1B@C~", str3, "A1B@C~", ctx.getString(R.string.adobe_context_info_view_product), 
                            new StringBuilder().append(position + 1).append("A1B@C~").append(str2).append("A1B@C~").append(ctx.getString(R.string.omniture_contextual_data_key))), 
                    ctx.getString(R.string.adobe_context_info_view_product) + " SSP");
            str4 = label;
        } else if (ImageUrlResolver.isTrue(productModel2.isProductStockAvailable())) {
            // In-stock: track "add to basket"
            Context ctx = context;
            String label = ctx.getString(R.string.adobe_context_info_add_to_basket);
            // Reached only for products that are not size, colour or bundle variants and whose
            // stock check is true.
            CheckoutHelper.sendAnalyticsEvent((Activity) ctx, 
                    "Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", 
                    androidx.core.graphics.a_2.o("A1B@C~", str3, "A1B@C~", ctx.getString(R.string.adobe_context_info_add_to_basket), 
                            new StringBuilder().append(position + 1).append("A1B@C~").append(str2).append("A1B@C~").append(ctx.getString(R.string.omniture_contextual_data_key))), 
                    ctx.getString(R.string.adobe_context_info_add_to_basket) + " SSP");
            str4 = label;
        } else {
            // Fallback: OUT OF STOCK
            Context ctx = context;
            String label = ctx.getString(R.string.out_of_stock);
            // This is the fallback when every check above is false.
            CheckoutHelper.sendAnalyticsEvent((Activity) ctx, 
                    "Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", 
                    androidx.core.graphics.a_2.o("A1B@C~", str3, "A1B@C~", ctx.getString(R.string.out_of_stock), 
                            new StringBuilder().append(position + 1).append("A1B@C~").append(str2).append("A1B@C~").append(ctx.getString(R.string.omniture_contextual_data_key))), 
                    ctx.getString(R.string.out_of_stock) + " SSP");
            str4 = label;
        }

        Context ctx = context;
        // Runs after the branch's event and uses the same label. The title and part number come
        // from the second read of the state.
        ShopUtils.trackProductCta(ctx, productModel2.getTitle(), productModel2.getProductPartNumber(), str4, true, false, false, false, false);
        return Unit.INSTANCE;
    }
}
