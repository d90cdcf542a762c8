/*
 * Holds direct references to the views of one product row in a RecyclerView list, looked up once
 * when the holder is created. Binding code can then set images, prices, ratings, basket and
 * quantity controls, variant and favourite views without searching the view tree again. The
 * constructor also gives the row's SwipeLayout the background view it drags from its right edge.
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
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;

/**
 * Each view field is final and assigned once in the constructor. A field whose id is absent from
 * the inflated layout is left null by findViewById.
 */
public final class ProductViewHolder4 extends RecyclerView.ViewHolder {

    /**
     * Product image, colour swatch, and offer and delivery badges for the row.
     */
    public final ImageView productImage;
    public final ImageView colourImage;
    public final ImageView offerIcon;
    public final ImageView speedyDeliveryIcon;
    /**
     * Text views for the title, rating count, unit price, current price, offer and saving.
     */
    public final TextView titleText;
    public final TextView ratingCountText;
    public final TextView pricePerText;
    public final TextView currentPriceText;
    public final TextView offerText;
    public final TextView priceSavingText;
    public final RatingBar ratingBar;
    public final TextView viewProductText;
    public final TextView addToBasketText;
    public final TextView variantText;
    public final LinearLayout variantLayout;
    public final LinearLayout ratingLayout;


    public final ImageView pmedIcon;


    /**
     * Must exist in the layout, because the constructor calls addDrag on it, which fails with a
     * NullPointerException if the lookup returned null.
     */
    public final SwipeLayout swipeLayout;
    public final TextView inBasketText;

    //qunatity
    public final LinearLayout quantityLayout;
    /**
     * Quantity stepper pieces: a progress indicator, minus and plus tap areas, and the count text.
     */
    public final ProgressBar countProgressBar;
    public final RelativeLayout minusLayout;
    public final RelativeLayout plusLayout;
    public final TextView countNumberText;
    public final TextView tagstarText;



    public final LinearLayout favouriteLayout;
    public final LinearLayout tagstarLayout;
    /**
     * Kept as plain View, so these lookups need no cast and accept any view type in the layout.
     */
    public final View plpAddToBasket;
    public final View plpQtySelector;
    public final View plpColourVariant;
    public final View plpViewProduct;
    public final View plpOutOfStock;

    //add to basket color variant
    public final LinearLayout viewSizeColoursLayout;
    /**
     * Views for the add-to-basket size and colour chooser and its plus icon.
     */
    public final ImageView viewColoursImage;
    public final TextView sizeColoursText;
    public final ImageView plusIcon;
    // The swipe row's call-to-action background (view_background)
    public final RelativeLayout backgroundView;
    public final ImageView tagstarImage;


    //for list fav
    public final ImageView itemFavIcon;

    /**
     * Expects itemView to be the inflated product row; every lookup is made relative to it.
     */
    public ProductViewHolder4(View itemView) {
        super(itemView);
        // Each cast requires the view at that id to be of the named type; a mismatch throws
        // ClassCastException when the holder is created.
        productImage = (ImageView) itemView.findViewById(R.id.prod_image);
        offerIcon = (ImageView) itemView.findViewById(R.id.offer_icon);
        speedyDeliveryIcon = (ImageView) itemView.findViewById(R.id.speedy_delivery_icon);
        titleText = (TextView) itemView.findViewById(R.id.prod_title);
        ratingCountText = (TextView) itemView.findViewById(R.id.rating_count);
        ratingLayout = (LinearLayout) itemView.findViewById(R.id.rating_layout);
        pricePerText = (TextView) itemView.findViewById(R.id.price_per);
        currentPriceText = (TextView) itemView.findViewById(R.id.current_price);
        offerText = (TextView) itemView.findViewById(R.id.offer_text);
        priceSavingText = (TextView) itemView.findViewById(R.id.price_saving);
        ratingBar = (RatingBar) itemView.findViewById(R.id.prod_rating);
        viewProductText = (TextView) itemView.findViewById(R.id.view_product);
        addToBasketText = (TextView) itemView.findViewById(R.id.add_to_basket);
        variantText = (TextView) itemView.findViewById(R.id.varient_text);
        colourImage = (ImageView) itemView.findViewById(R.id.colour_img);
        variantLayout = (LinearLayout) itemView.findViewById(R.id.variant_layout);
        LinearLayout colourVariantLayout=(LinearLayout)itemView.findViewById(R.id.color_variant_layout);

        pmedIcon=(ImageView)itemView.findViewById(R.id.pmed_icon);

        LinearLayout displayQuantityLayout=(LinearLayout)itemView.findViewById(R.id.llv_disp_quantity);
        countProgressBar=(ProgressBar)itemView.findViewById(R.id.pb_count);
        quantityLayout=(LinearLayout)itemView.findViewById(R.id.llv_qty_count);
        minusLayout=(RelativeLayout)itemView.findViewById(R.id.rll_minus);
        plusLayout=(RelativeLayout)itemView.findViewById(R.id.rll_plus);
        countNumberText=(TextView)itemView.findViewById(R.id.tv_count_number);
        inBasketText=(TextView)itemView.findViewById(R.id.tv_in_basket);

        TextView maxReachText=(TextView)itemView.findViewById(R.id.tv_max_quant_reach);
        swipeLayout=(SwipeLayout) itemView.findViewById(R.id.swipe_layout);

        plpAddToBasket=itemView.findViewById(R.id.plp_add_to_basket);
        plpQtySelector=itemView.findViewById(R.id.plp_qty_selector);
        plpColourVariant=itemView.findViewById(R.id.plp_colorvariant);
        plpViewProduct=itemView.findViewById(R.id.plp_viewproduct);
        plpOutOfStock=itemView.findViewById(R.id.plp_outofstock);



        LinearLayout variantTwoContentLayout=(LinearLayout)itemView.findViewById(R.id.slp_variant_two_content_layout);

        //add to basket color variant
        viewSizeColoursLayout=(LinearLayout)itemView.findViewById(R.id.layout_view_size_colours);
        viewColoursImage=(ImageView)itemView.findViewById(R.id.img_view_colours);
        sizeColoursText=(TextView)itemView.findViewById(R.id.text_view_size_colours);
        plusIcon=(ImageView)itemView.findViewById(R.id.iv_plus);
        backgroundView=(RelativeLayout) itemView.findViewById(R.id.view_background);
        tagstarLayout=(LinearLayout)itemView.findViewById(R.id.tagstar_layout);
        tagstarText=(TextView)itemView.findViewById(R.id.tagstar_text);
        tagstarImage=(ImageView)itemView.findViewById(R.id.tagstar_img);



        itemFavIcon=(ImageView)itemView.findViewById(R.id.item_fav);
        //fav

        favouriteLayout=(LinearLayout)itemView.findViewById(R.id.favourite_ll);

        // findViewWithTag searches only the swipe layout and its descendants, so the background
        // view must sit inside swipe_layout and carry exactly this tag. It becomes the drag view
        // for the right edge.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewWithTag("swipe_layout_background_view"));

    }
}
