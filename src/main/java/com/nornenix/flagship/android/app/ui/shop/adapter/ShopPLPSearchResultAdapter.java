/*
 * Shows shop search or listing results as a scrolling list: a sort/filter header row, one
 * swipeable product tile per hit, and a paging footer row. onBindViewHolder fills each tile from
 * the ShopSearchHits entry at adapter position minus one. It attaches click listeners that call
 * back into this adapter's favourite, basket and tracking methods. Quantity taps change the
 * visible count at once, then go through showLoaderDelayed, which keeps one pending Handler task
 * so quick repeated taps send only the latest value. Basket replies arrive in
 * updateBasketResponse, which writes the matched quantity back into the hit and re-binds its
 * call-to-action; the swipe-hint counter and the cached favourite request live in static ShopUtils
 * state shared beyond this adapter.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import app.login3.LoginUtils;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.animation.c_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.basket4.BasketRequests;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.utils.ShopUtils$AdapterType;
import com.nornenix.flagship.android.app.utils.ShopUtils$ProductCTAsType;
import com.bumptech.glide.Glide;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.model.CustomDialog;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.common2.AppHelper;
import app.navigation2.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

public final class ShopPLPSearchResultAdapter extends SwipeItemAdapter {
    /**
     * Read once when the class is initialised; Integer.parseInt throws NumberFormatException if
     * the configured text is not a plain integer. It is compared against the static
     * ShopUtils.pendingRequestCount, so the cap counts peeks across every adapter instance, not
     * just this one.
     */
    public static final int swipeHintLimit = Integer.parseInt(app.config2.ShopUtils.lookupString("Shop", "plp_gesturepeek_count"));

    /**
     * showSortFilter only toggles the header label. isPlp picks between the PLP and SLP variants
     * of strings, search templates and tracking labels. swipeHintShown stops this adapter from
     * peeking more than one tile.
     */
    public boolean showSortFilter, isPlp, swipeHintShown, flag;
    /**
     * Raw list whose elements are cast to ShopSearchHits at each use. Adapter position p maps to
     * hits.get(p - 1), because row 0 is the header.
     */
    public List hits;
    public SearchProductFragment fragment, plpFragment, slpFragment;
    public ShopSearchListActivity activity;
    /**
     * totalCount is the overall number of results; the footer compares it with hits.size() to
     * decide whether to show the progress area.
     */
    public int totalCount, pageSize;
    /**
     * Passed unchanged into ShopUtils.trackProductTileClick for every tile click.
     */
    public String pageUrl;
    /**
     * Holds the single pending delayed basket task; showLoaderDelayed clears it and then replaces
     * it on every call.
     */
    public Handler handler;
    /**
     * Progress dialog shown before favourite and basket requests; hideLoader dismisses it.
     */
    public DialogManager loadingHelper;

    @Override
    public final int getSwipeLayoutResourceId() {
        // Id of the swipe container inside each product tile layout, handed to the base adapter.
        return R.id.swipe_layout;
    }

    // 0: sort/filter header, 1: product tile, 2: paging footer
    @Override
    public final int getItemViewType(int position) {
        // Example: with 3 hits, getItemCount is 5, so position 0 is the header, 1 to 3 are tiles
        // and 4 (hits.size() + 1) is the footer. With no hits, position 1 is already the footer.
        if (position == 0) {
            return 0;
        } else if (hits.size() + 1 == position) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemCount() {
        // The header and footer rows are always counted, even when hits is empty.
        return hits.size() + 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 2:
                final LayoutLabelViewHolder footer = (LayoutLabelViewHolder) holder;
                // The progress area shows only while some, but not all, results are loaded. An
                // empty list or a complete list hides it.
                if (!hits.isEmpty() && hits.size() != totalCount) {
                    footer.rightContainer.setVisibility(View.VISIBLE);
                    int spinnerPercentage = 0;
                    // Float division keeps the fraction; integer division would give 0 until every
                    // result was loaded. Example: 20 of 50 gives 20f / 50f = 0.4, times 100, cast
                    // to 40. The zero check keeps the percentage at 0 rather than dividing by
                    // zero.
                    if (0 != totalCount && !hits.isEmpty()) {
                        spinnerPercentage = (int) ((((float) hits.size()) / (float) totalCount) * 100);
                    }
                    String strLabel = "Showing " + hits.size() + " of " + totalCount;
                    footer.label.setText(strLabel);
                    footer.spinner.setProgress(spinnerPercentage);
                    // Holders are recycled, so the listener is attached again on every bind; it
                    // gets only this adapter, not a position.
                    View.OnClickListener onClickListener = new PageNextClickListener(this);
                    footer.leftContainer.setOnClickListener(onClickListener);
                } else {
                    footer.rightContainer.setVisibility(View.GONE);
                }
                break;

            case 0:
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                if (showSortFilter) {
                    headerViewHolder.label.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.label.setVisibility(View.GONE);
                }
                // INVISIBLE, not GONE, so the header container still takes its space in the layout
                // whatever showSortFilter is.
                headerViewHolder.container.setVisibility(View.INVISIBLE);
                break;

            default:
                final ProductViewHolder4 productViewHolder = (ProductViewHolder4) holder;
                // Index into hits, one less than the adapter position because of the header row.
                final int pos = position - 1;

                productViewHolder.titleText.setText(((ShopSearchHits) hits.get(pos)).getTitle());
                // A null or empty URI falls back to the bundled placeholder, which also clears any
                // bitmap left on a recycled holder. Otherwise Glide loads a bitmap asynchronously
                // and delivers it to the listener and target built for this holder.
                if (((ShopSearchHits) hits.get(pos)).getIconUri() != null && !((ShopSearchHits) hits.get(pos)).getIconUri().equalsIgnoreCase("")) {
                    Glide.with(activity).asBitmap().load(((ShopSearchHits) hits.get(pos)).getIconUri())
                            .listener(new ImageLoadListener(this, productViewHolder))
                            .into(new BitmapTarget(this, productViewHolder));
                } else {
                    Drawable drawable = ContextCompat.getDrawable(productViewHolder.itemView.getContext(), R.drawable.plp_default_image);
                    productViewHolder.productImage.setImageDrawable(drawable);
                }

                // The favourite control needs an object id and a parent part number, the same test
                // favouriteRequest applies before sending. INVISIBLE keeps the tile layout stable,
                // and a null favourite flag shows the outline heart.
                if (TextUtils.isEmpty(((ShopSearchHits) hits.get(pos)).getObjectId()) || ((ShopSearchHits) hits.get(pos)).getParent() == null || TextUtils.isEmpty(((ShopSearchHits) hits.get(pos)).getParent().getPartNumber())) {
                    productViewHolder.favouriteLayout.setVisibility(View.INVISIBLE);
                } else {
                    productViewHolder.favouriteLayout.setVisibility(View.VISIBLE);
                    if (((ShopSearchHits) hits.get(pos)).getFavourite() != null && ((ShopSearchHits) hits.get(pos)).getFavourite()) {
                        productViewHolder.itemFavIcon.setImageResource(R.drawable.favouriteheart_fill);
                    } else {
                        productViewHolder.itemFavIcon.setImageResource(R.drawable.favouriteheart_outline);
                    }
                }

                // Only the first message is used. A null list, an empty list, or a null or empty
                // text hides the whole tag row.
                if (((ShopSearchHits) hits.get(pos)).getMessages() == null || ((ShopSearchHits) hits.get(pos)).getMessages().isEmpty() || ((ShopSearchHits) hits.get(pos)).getMessages().get(0).getMessage() == null || TextUtils.isEmpty(((ShopSearchHits) hits.get(pos)).getMessages().get(0).getMessage())) {
                    productViewHolder.tagstarLayout.setVisibility(View.GONE);
                } else {
                    productViewHolder.tagstarLayout.setVisibility(View.VISIBLE);
                    productViewHolder.tagstarImage.setVisibility(View.VISIBLE);
                    // Codes are compared case-insensitively. Any other code, or a null code, keeps
                    // the message text but hides the icon.
                    if (((ShopSearchHits) hits.get(pos)).getMessages().get(0).getCode() != null && ((ShopSearchHits) hits.get(pos)).getMessages().get(0).getCode().equalsIgnoreCase("QPH")) {
                        productViewHolder.tagstarImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.tagtrending));
                    } else if (((ShopSearchHits) hits.get(pos)).getMessages().get(0).getCode() != null && ((ShopSearchHits) hits.get(pos)).getMessages().get(0).getCode().equalsIgnoreCase("QP")) {
                        productViewHolder.tagstarImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.tagbasket));
                    } else {
                        productViewHolder.tagstarImage.setVisibility(View.GONE);
                    }
                    String msg = ((ShopSearchHits) hits.get(pos)).getMessages().get(0).getMessage();
                    productViewHolder.tagstarText.setText(msg);
                }

                // With null pricing, or a null per-unit value, these views are not touched, so a
                // recycled holder keeps the earlier item's text. The current price wins over the
                // regular price.
                if (((ShopSearchHits) hits.get(pos)).getPricing() != null) {
                    if (((ShopSearchHits) hits.get(pos)).getPricing().getPerUnit() != null) {
                        Spanned spanned = Html.fromHtml(((ShopSearchHits) hits.get(pos)).getPricing().getPerUnit());
                        productViewHolder.pricePerText.setText(spanned);
                    }
                    if (((ShopSearchHits) hits.get(pos)).getPricing().getCurrent() != null) {
                        productViewHolder.currentPriceText.setText(((ShopSearchHits) hits.get(pos)).getPricing().getCurrent().getText());
                    } else if (((ShopSearchHits) hits.get(pos)).getPricing().getRegular() != null) {
                        productViewHolder.currentPriceText.setText(((ShopSearchHits) hits.get(pos)).getPricing().getRegular().getText());
                    }
                    // The saving line needs both a saving and a regular price. It joins the
                    // formatted saving string and the formatted was-price string with one space,
                    // and getAttributes() must be non-null on this path.
                    if (((ShopSearchHits) hits.get(pos)).getPricing().getSaving() != null && ((ShopSearchHits) hits.get(pos)).getPricing().getRegular() != null) {
                        productViewHolder.priceSavingText.setVisibility(View.VISIBLE);
                        String productSavePrice = String.format(productViewHolder.offerIcon.getContext().getString(R.string.shop_filter_saving_price), String.valueOf(((ShopSearchHits) hits.get(pos)).getPricing().getSaving().getText()));
                        String productWasStrikePrice = String.format(productViewHolder.offerIcon.getContext().getString(R.string.shop_filter_was_price_display), ShopUtils.getWasPriceOrDefault(productViewHolder.offerIcon.getContext(), ((ShopSearchHits) hits.get(pos)).getAttributes().getWasPriceText()), ((ShopSearchHits) hits.get(pos)).getPricing().getRegular().getText());

                        productViewHolder.priceSavingText.setText(productSavePrice + " " + productWasStrikePrice);
                        // The colour is set in both branches so a recycled view never keeps the
                        // other brand's colour.
                        if (ShopUtils.isPremiumBrand(((ShopSearchHits) hits.get(pos)).getBrand())){
                            productViewHolder.priceSavingText.setTextColor(activity.getColor(R.color.black));
                        }else {
                            productViewHolder.priceSavingText.setTextColor(activity.getColor(R.color.do_home_text_black));
                        }
                    } else {
                        productViewHolder.priceSavingText.setVisibility(View.GONE);
                    }
                }

                ShopUtils.bindPromotionViews(activity, (ShopSearchHits) hits.get(pos), productViewHolder, ShopUtils$AdapterType.PLP_VARIANT_2_PAGE_HITS);

                // Same test that later hides the rating row for these items.
                if (hasPMedAction(pos)) {
                    productViewHolder.pmedIcon.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.pmedIcon.setVisibility(View.GONE);
                }

                // Delegates call-to-action binding to ShopUtils.bindProductCta with both trailing
                // flags false; updateBasketResponse repeats the same call after basket replies.
                refreshHitState(pos, productViewHolder);

                int reviewCount = 0;
                double reviewRating = 0.0d;
                // Ratings are hidden for items with a pMed action, or when the review flag is null
                // or not "1". Unless hasPMedAction returns true first, getAttributes() must be
                // non-null.
                if (hasPMedAction(pos) || ((ShopSearchHits) hits.get(pos)).getAttributes().getProductReviewFlag() == null || !((ShopSearchHits) hits.get(pos)).getAttributes().getProductReviewFlag().equalsIgnoreCase("1")) {
                    productViewHolder.ratingLayout.setVisibility(View.INVISIBLE);
                } else {
                    if (((ShopSearchHits) hits.get(pos)).getReviews() != null) {
                        reviewCount = ((ShopSearchHits) hits.get(pos)).getReviews().getCount();
                        reviewRating = ((ShopSearchHits) hits.get(pos)).getReviews().getAverage();
                    }

                    productViewHolder.ratingLayout.setVisibility(View.VISIBLE);
                    // 0.24 is added to the average before it reaches the bar. Example: an average
                    // of 3.8 sets 4.04. With no reviews object the bar gets 0.24 and the count
                    // reads " (0)".
                    productViewHolder.ratingBar.setRating((float) (((double) 0.24f) + reviewRating));
                    String strReviewCount = " (" + reviewCount + ")";
                    productViewHolder.ratingCountText.setText(strReviewCount);
                }

                // peek the swipe actions once per adapter, up to the configured number of times
                if (!swipeHintShown && ShopUtils.pendingRequestCount < swipeHintLimit) {
                    productViewHolder.swipeLayout.showPeek();
                    ShopUtils.pendingRequestCount += 1;
                    swipeHintShown = true;
                }

                // Registered under the adapter position, not the hits index.
                swipeManager.bind(productViewHolder.itemView, position);
                productViewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

                // A recycled layout still carries the tracker from its previous bind; removing it
                // through the iterator drops stale positions without a
                // ConcurrentModificationException. Other listener types are left in place.
                for (Iterator<?> it = productViewHolder.swipeLayout.swipeListeners.iterator(); it.hasNext(); ) {
                    if (it.next() instanceof SwipeOpenTracker) {
                        it.remove();
                    }
                }
                SwipeOpenTracker swipeListener = new SwipeOpenTracker(this, pos);
                productViewHolder.swipeLayout.swipeListeners.add(swipeListener);
                // Every listener below captures pos as fixed at bind time. They stay correct only
                // if the list is re-bound after hits changes.
                productViewHolder.swipeLayout.setOnSingleClickListener(new ItemPositionListener(pos, productViewHolder, this));

                productViewHolder.favouriteLayout.setOnClickListener(new FavouriteClickListener(pos, productViewHolder, this));

                final View.OnClickListener offerWebViewClickListener = new PlpOfferClickListener(this, pos);
                productViewHolder.offerText.setOnClickListener(offerWebViewClickListener);

                // Unlike the others, this listener gets no position or holder.
                final View.OnClickListener pmedClickListener = new SearchActionClickListener(this);
                productViewHolder.pmedIcon.setOnClickListener(pmedClickListener);

                final View.OnClickListener viewProductClickListener = new PlpViewProductClickListener(pos, productViewHolder, this);
                productViewHolder.plpViewProduct.setOnClickListener(viewProductClickListener);

                final View.OnClickListener viewSizesClickListener = new PlpAddToBasketClickListener(pos, productViewHolder, this);
                productViewHolder.plpAddToBasket.setOnClickListener(viewSizesClickListener);

                final View.OnClickListener stockAvailabilityListener = new OfferItemClickListener(pos, productViewHolder, this);
                productViewHolder.plpOutOfStock.setOnClickListener(stockAvailabilityListener);

                final View.OnClickListener viewColoursClickListener = new ColourVariantClickListener(pos, productViewHolder, this);
                productViewHolder.plpColourVariant.setOnClickListener(viewColoursClickListener);

                final View.OnClickListener updateBasketClickListener = new UpdateBasketClickListener(pos, productViewHolder, this);
                productViewHolder.plusLayout.setOnClickListener(updateBasketClickListener);

                final View.OnClickListener removeBasketClickListener = new RemoveFromBasketClickListener(pos, productViewHolder, this);
                productViewHolder.minusLayout.setOnClickListener(removeBasketClickListener);

                // Show mode is applied again after all listeners are attached.
                productViewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plp_itemview_layout, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            holder = new ProductViewHolder4(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_search_result_footer, viewGroup, false);
            final LayoutLabelViewHolder headerHolder = new LayoutLabelViewHolder(v);
            headerHolder.leftContainer = (LinearLayout) v.findViewById(R.id.view_more);
            headerHolder.label = (TextView) v.findViewById(R.id.pagecount);
            headerHolder.spinner = (ProgressBar) v.findViewById(R.id.progress_page);
            headerHolder.rightContainer = (LinearLayout) v.findViewById(R.id.footer_layout);
            holder = headerHolder;
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_search_sort_filter_layout, viewGroup, false);
            final HeaderViewHolder headerHolder = new HeaderViewHolder(v);
            headerHolder.container = (LinearLayout) v.findViewById(R.id.sort_filter_header);
            headerHolder.label = (TextView) v.findViewById(R.id.viewChannel);
            holder = headerHolder;
        }
        return holder;
    }

    public final boolean hasPMedAction(final int pos) {
        // True only when the actions object and its pMed flag are both non-null and the flag is
        // TRUE; a null Boolean counts as false.
        return ((ShopSearchHits) hits.get(pos)).getActions() != null && ((ShopSearchHits) hits.get(pos)).getActions().getPMed() != null && ((ShopSearchHits) hits.get(pos)).getActions().getPMed();
    }

    public final void showInternetErrorDialog(final int pos, final ProductViewHolder4 productViewHolder, final AddOrRemoveBasketApi api, Timer timer) {
        // The try-again button gets an AddOrRemoveBasketClickListener with the same api, position,
        // holder and timer, so the failed action can be replayed. Close gets
        // DismissDialogClickListener, and the title is empty.
        CustomDialog.showAlert(activity, "", activity.getString(R.string.common_ui_alert_InternetConnection), activity.getString(R.string.alert_button_try_again), new AddOrRemoveBasketClickListener(this, api, pos, productViewHolder, timer, 0), activity.getString(R.string.alert_button_close), new DismissDialogClickListener(23));
    }

    public final void hideLoader() {
        loadingHelper.dismissDialog();
    }

    public final void closeAllSwipeItems() {
        // swipeManager comes from the base class, so it is checked before use.
        if (swipeManager != null) {
            swipeManager.closeAllItems();
        }
    }

    public final void refreshHitState(final int pos, final ProductViewHolder4 productViewHolder) {
        // Only reads hits; call after any change to the hit's basket state so the tile matches it.
        ShopUtils.bindProductCta(activity, ((ShopSearchHits) hits.get(pos)), productViewHolder, ShopUtils$AdapterType.PLP_VARIANT_2_PAGE_HITS, false, false);
    }

    public final void addPendingFavourite() {
        // Replays a favourite add kept in static ShopUtils state: requestCounter is used as the
        // hits index and cachedGridHolder as the tile. Both are read before being cleared, and
        // afterwards the holders are nulled and the counter set to -1, so the same request is not
        // replayed twice.
        final Timer timer = AppUtils.startPageTimer(" add favourite", isPlp);
        AppUtils.markTimerInteractive(timer);
        addOrRemoveFavourite(ShopUtils.requestCounter, ShopUtils.cachedGridHolder, AddOrRemoveBasketApi.ADD_FAVOURITE, timer);
        ShopUtils.cachedListHolder = null;
        ShopUtils.cachedGridHolder = null;
        ShopUtils.requestCounter = -1;
    }

    public final void favouriteRequest(final ProductViewHolder4 productViewHolder, final int pos, String updateType, Timer timer) {
        // Mirrors the favourite visibility test in onBindViewHolder. On failure it dismisses the
        // loader, shows a connection error and ends the timer.
        if (TextUtils.isEmpty(((ShopSearchHits) hits.get(pos)).getObjectId()) || ((ShopSearchHits) hits.get(pos)).getParent() == null || TextUtils.isEmpty(((ShopSearchHits) hits.get(pos)).getParent().getPartNumber())) {
            hideLoader();
            ShopUtils.showConnectionError(activity);
            AppUtils.endTimer(timer);
            return;
        }
        // The timer ends as soon as updateFavourite returns; the result reaches FavouriteCallback
        // with the same position, update type and holder.
        ShopUtils.updateFavourite(hits, pos, activity, updateType, new FavouriteCallback(this, pos, updateType, productViewHolder, timer), activity.basketCallback);
        AppUtils.endTimer(timer);
    }

    public final void addOrRemoveFavourite(final int pos, final ProductViewHolder4 holder, final AddOrRemoveBasketApi val, Timer timer) {
        // When offline, the retry dialog is shown and no loader is started.
        if (!AppHelper.isNetworkConnected(activity)) {
            showInternetErrorDialog(pos, holder, val, timer);
            return;
        }
        // Dismissing first ensures a second tap does not stack another progress dialog.
        hideLoader();
        loadingHelper.showDialog(activity);
        if (val == AddOrRemoveBasketApi.ADD_FAVOURITE) {
            favouriteRequest(holder, pos, "add", timer);
        } else if (val == AddOrRemoveBasketApi.REMOVE_FAVOURITE) {
            favouriteRequest(holder, pos, "remove", timer);
        }
    }

    public static void trackItemClick(final int pos, final ProductViewHolder4 productViewHolder, ShopPLPSearchResultAdapter adapterObj) {
        // Builds ";title;quantity;price". Example: title "Tea" with quantity "2" gives ";Tea;2;"
        // plus the current price value; with no quantity it gives ";Tea;;" plus the value. Pricing
        // and its current price must be non-null, and the tile tag must be non-null.
        String quantity = !TextUtils.isEmpty(((ShopSearchHits) adapterObj.hits.get(pos)).getItemQuantity()) ? ((ShopSearchHits) adapterObj.hits.get(pos)).getItemQuantity() + ";" : ";";
        final String omniProductInfo = ";" + ((ShopSearchHits) adapterObj.hits.get(pos)).getTitle() + ";" + quantity + ((ShopSearchHits) adapterObj.hits.get(pos)).getPricing().getCurrent().getValue();
        final String gaEventLabel = adapterObj.isPlp ? "PLP" : "SLP";

        // The tile's tag picks the tracked call-to-action. Each known type maps to its own label
        // and action string, and the action always ends with " PLP" or " SLP". The reported
        // position is 1-based.
        if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_SIZES)) {
            final String view_sizes_cta = adapterObj.activity.getString(R.string.adobe_context_info_view_size);
            final String gaEventAction = adapterObj.activity.getString(R.string.adobe_context_info_view_sizes) + " " + gaEventLabel;
            ShopUtils.trackProductTileClick(adapterObj.activity, true, adapterObj.pageUrl, omniProductInfo, view_sizes_cta, adapterObj.isPlp, pos + 1, gaEventAction);
        } else if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_PRODUCT)) {
            final String view_product_cta = adapterObj.activity.getString(R.string.adobe_context_info_view_product);
            final String gaEventAction = adapterObj.activity.getString(R.string.adobe_context_info_view_product) + " " + gaEventLabel;
            ShopUtils.trackProductTileClick(adapterObj.activity, true, adapterObj.pageUrl, omniProductInfo, view_product_cta, adapterObj.isPlp, pos + 1, gaEventAction);
        } else if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.VIEW_COLORS)) {
            final String view_colors_cta = adapterObj.activity.getString(R.string.adobe_context_info_view_colour);
            final String gaEventAction = adapterObj.activity.getString(R.string.adobe_context_info_view_colours) + " " + gaEventLabel;
            ShopUtils.trackProductTileClick(adapterObj.activity, true, adapterObj.pageUrl, omniProductInfo, view_colors_cta, adapterObj.isPlp, pos + 1, gaEventAction);
        } else if (productViewHolder.itemView.getTag().equals(ShopUtils$ProductCTAsType.ADD_TO_BASKET)) {
            final String gProvence = adapterObj.activity.getString(R.string.add_to_basket_pdp);
            final String gaEventAction = adapterObj.activity.getString(R.string.adobe_context_info_add_to_basket) + " " + gaEventLabel;
            ShopUtils.trackProductTileClick(adapterObj.activity, true, adapterObj.pageUrl, omniProductInfo, gProvence, adapterObj.isPlp, pos + 1, gaEventAction);
        } else {
            // An unknown tag uses its own toString() for both the label and the start of the
            // action.
            ShopUtils.trackProductTileClick(adapterObj.activity, true, adapterObj.pageUrl, omniProductInfo, productViewHolder.itemView.getTag().toString(), adapterObj.isPlp, pos + 1, productViewHolder.itemView.getTag().toString() + " " + gaEventLabel);
        }
    }

    // restarts the delay on every call so only the latest quantity change is posted
    public final void showLoaderDelayed(final AddOrRemoveBasketApi val, final ProductViewHolder4 holder, final int pos, boolean isMinusBtnClicked, int qty, Timer timer) {
        if (handler != null) {
            // Drops every pending task on the old handler before a new one is queued. Example:
            // three plus taps inside the delay leave only the third task, carrying the third
            // quantity.
            handler.removeCallbacksAndMessages(null);
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread handling the click.
        handler = new Handler();
        // Read from config on every call; parseInt fails the same way as swipeHintLimit on text
        // that is not an integer.
        int delay = Integer.parseInt(app.config2.ShopUtils.lookupString("Shop", "qs_showloader_waitingtime"));
        handler.postDelayed(new LoaderDelayRunnable(this, qty, val, holder, pos, isMinusBtnClicked, timer), delay);
    }

    public static void addToBasket(final ShopPLPSearchResultAdapter adapterObj, final int pos, final ProductViewHolder4 productViewHolder, AddOrRemoveBasketApi basketApi, Timer timer) {

        // Offline, the retry dialog gets the caller's basketApi. Online, the timer always ends at
        // the bottom, whether or not a request was sent.
        if (AppHelper.isNetworkConnected(adapterObj.activity)) {
            // The tracking dialog picks the PLP or SLP template by isPlp, filling in the part
            // number and the title truncated by truncateTo25.
            if (((ShopSearchHits) adapterObj.hits.get(pos)).getParent() == null) {
                // nothing to report without a parent; the error is shown below
            } else if (adapterObj.isPlp) {
                ShopUtils.showMessageDialog(adapterObj.activity, String.format(adapterObj.activity.getString(R.string.omniture_add_to_basket_plp_variant_2), ((ShopSearchHits) adapterObj.hits.get(pos)).getParent().getPartNumber(), ShopUtils.truncateTo25(((ShopSearchHits) adapterObj.hits.get(pos)).getTitle())));
            } else {
                ShopUtils.showMessageDialog(adapterObj.activity, String.format(adapterObj.activity.getString(R.string.omniture_add_to_basket_plp_variant_1), ((ShopSearchHits) adapterObj.hits.get(pos)).getParent().getPartNumber(), ShopUtils.truncateTo25(((ShopSearchHits) adapterObj.hits.get(pos)).getTitle())));
            }
            // A missing parent or part number shows a connection error, and no request is made.
            if (((ShopSearchHits) adapterObj.hits.get(pos)).getParent() == null || ((ShopSearchHits) adapterObj.hits.get(pos)).getParent().getPartNumber() == null) {
                ShopUtils.showConnectionError(adapterObj.activity);
            } else {
                // The tile is reset before the request: swipe closed, add button shown, quantity
                // selector hidden, and count and label visible with the spinner hidden.
                productViewHolder.swipeLayout.close(false, true);
                productViewHolder.plpAddToBasket.setVisibility(View.VISIBLE);
                productViewHolder.plpQtySelector.setVisibility(View.GONE);
                productViewHolder.countNumberText.setVisibility(View.VISIBLE);
                productViewHolder.inBasketText.setVisibility(View.VISIBLE);
                productViewHolder.countProgressBar.setVisibility(View.GONE);
                // Skips the loader and the request when the activity is finishing or destroyed, so
                // no dialog is shown on a closing screen.
                if (adapterObj.activity != null && !adapterObj.activity.isFinishing()
                        && !adapterObj.activity.isDestroyed()) {
                    adapterObj.hideLoader();
                    adapterObj.loadingHelper.showDialog(adapterObj.activity);

                    LoginUtils.isSessionValid();
                    // The result goes to AddToBasketResultCallback with this position, holder and
                    // timer.
                    ShopUtils.addItemToBasket(adapterObj.hits, pos, adapterObj.activity,
                            adapterObj.isPlp, adapterObj.activity.basketCallback,
                            new AddToBasketResultCallback(adapterObj, pos, productViewHolder, timer),
                            false);
                }
            }
            AppUtils.endTimer(timer);
        } else {
            adapterObj.showInternetErrorDialog(pos, productViewHolder, basketApi, timer);
        }
    }

    public static void increaseQuantity(final ShopPLPSearchResultAdapter adapterObj, final int pos, final ProductViewHolder4 productViewHolder, AddOrRemoveBasketApi addOrRemoveBasketApi, Timer timer) {
        // Offline, the retry dialog is shown with the given api. getParent() must be non-null for
        // the tracking text.
        if (AppHelper.isNetworkConnected(adapterObj.activity)) {
            if (adapterObj.isPlp) {
                ShopUtils.showMessageDialog(adapterObj.activity, String.format(adapterObj.activity.getString(R.string.omniture_plus_qty_selector_plp_variant_2), ((ShopSearchHits) adapterObj.hits.get(pos)).getParent().getPartNumber(), ShopUtils.truncateTo25(((ShopSearchHits) adapterObj.hits.get(pos)).getTitle())));
            } else {
                ShopUtils.showMessageDialog(adapterObj.activity, String.format(adapterObj.activity.getString(R.string.omniture_plus_qty_selector_plp_variant_1), ((ShopSearchHits) adapterObj.hits.get(pos)).getParent().getPartNumber(), ShopUtils.truncateTo25(((ShopSearchHits) adapterObj.hits.get(pos)).getTitle())));
            }
            productViewHolder.swipeLayout.close(false, true);
            // The current count is parsed from the tile text, which must hold an integer. The new
            // value shows at once, and the request waits in showLoaderDelayed as UPDATE_BASKET
            // with the minus flag false.
            int qty = Integer.parseInt(productViewHolder.countNumberText.getText().toString());
            qty = qty + 1;
            productViewHolder.countNumberText.setText(String.valueOf(qty));
            adapterObj.showLoaderDelayed(AddOrRemoveBasketApi.UPDATE_BASKET, productViewHolder, pos, false, qty, timer);
        } else {
            adapterObj.showInternetErrorDialog(pos, productViewHolder, addOrRemoveBasketApi, timer);
        }
    }

    public static void decreaseQuantity(final ShopPLPSearchResultAdapter adapterObj, final int pos, final ProductViewHolder4 productViewHolder, AddOrRemoveBasketApi addOrRemoveBasketApi, Timer timer) {
        if (AppHelper.isNetworkConnected(adapterObj.activity)) {
            if (adapterObj.isPlp) {
                ShopUtils.showMessageDialog(adapterObj.activity, String.format(adapterObj.activity.getString(R.string.omniture_minus_qty_selector_plp_variant_2), ((ShopSearchHits) adapterObj.hits.get(pos)).getParent().getPartNumber(), ShopUtils.truncateTo25(((ShopSearchHits) adapterObj.hits.get(pos)).getTitle())));
            } else {
                ShopUtils.showMessageDialog(adapterObj.activity, String.format(adapterObj.activity.getString(R.string.omniture_minus_qty_selector_plp_variant_1), ((ShopSearchHits) adapterObj.hits.get(pos)).getParent().getPartNumber(), ShopUtils.truncateTo25(((ShopSearchHits) adapterObj.hits.get(pos)).getTitle())));
            }
            productViewHolder.swipeLayout.close(false, true);
            // The count never drops below zero. Example: "3" shows 2 and sends UPDATE_BASKET with
            // the minus flag true; "1" becomes 0, leaves "1" on screen, and sends REMOVE_BASKET
            // with the flag false; "0" stays 0 and also sends REMOVE_BASKET.
            int qty = Integer.parseInt(productViewHolder.countNumberText.getText().toString());
            if (qty > 0) {
                qty = qty - 1;
            }
            if (qty > 0) {
                productViewHolder.countNumberText.setText(String.valueOf(qty));
            }
            if (qty <= 0) {
                productViewHolder.countNumberText.setVisibility(View.VISIBLE);
                productViewHolder.inBasketText.setVisibility(View.VISIBLE);
                productViewHolder.countProgressBar.setVisibility(View.GONE);
                adapterObj.showLoaderDelayed(AddOrRemoveBasketApi.REMOVE_BASKET, productViewHolder, pos, false, qty, timer);
            } else {
                adapterObj.showLoaderDelayed(AddOrRemoveBasketApi.UPDATE_BASKET, productViewHolder, pos, true, qty, timer);
            }
        } else {
            adapterObj.showInternetErrorDialog(pos, productViewHolder, addOrRemoveBasketApi, timer);
        }
    }

    public static String appendSearchParam(final ShopPLPSearchResultAdapter adapterObj, String keyword, String url) {
        try {
            // Form-encoded as UTF-8, so spaces become '+'. Every Java platform supports UTF-8; if
            // the exception were raised, the raw keyword would be used.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            StoreUtils.logErrorMessage(e, "Exception");
        }

        // The config template is chosen by isPlp and takes the keyword twice.
        String searchQuery = adapterObj.isPlp ? String.format(app.config2.ShopUtils.lookupString("Shop", "Shop_Plp_Variant_2"), keyword, keyword) : String.format(app.config2.ShopUtils.lookupString("Shop", "Shop_Slp_Variant_2"), keyword, keyword);
        // Example: ".../list" gets "?", while ".../list?a=1" gets "&". The url, the separator and
        // the query are passed to c_2.t.
        String appendChar = url.contains("?") ? "&" : "?";
        return c_2.t(url, appendChar, searchQuery);
    }

    public static void updateBasketResponse(ShopPLPSearchResultAdapter adapterObj, final ProductViewHolder4 productViewHolder, BasketResponse response, int pos, AddOrRemoveBasketApi addOrRemoveBasketApi, int qty) {
        // Without basket details, only the CTA refresh and the qty check below run.
        if (response.getBasketDetails() != null) {
            String count = String.valueOf(response.getBasketDetails().getTotalItemCount());
            adapterObj.activity.updateCartBadge(count);
            // Each pass reads the hit's parent part number, so getParent() must be non-null.
            for (int i = 0; i < response.getBasketDetails().getOrderItems().size(); i++) {
                String currentPartNumber = ((ShopSearchHits)adapterObj.hits.get(pos)).getParent().getPartNumber();
                String itemPartNumber = response.getBasketDetails().getOrderItems().get(i).getPartNumber();

                // A basket part number without ".P" is compared with
                // ShopUtils.getChildOrParentPartNumber for this hit instead.
                if (!itemPartNumber.contains(".P")) {
                    currentPartNumber = ShopUtils.getChildOrParentPartNumber((ShopSearchHits)adapterObj.hits.get(pos));
                }

                // Matching is case-insensitive and stops at the first match. Non-matching items
                // before it set the flag false, so it ends true if any item matches and false if
                // none does. An empty order list leaves it unchanged.
                if (currentPartNumber.equalsIgnoreCase(itemPartNumber)) {
                    ((ShopSearchHits)adapterObj.hits.get(pos)).setQtyAddedToCart(Boolean.TRUE);
                    // The count shown on the tile is taken from the matching order item in the response.
                    String itemCount = String.valueOf((int)response.getBasketDetails().getOrderItems().get(i).getQuantity());
                    productViewHolder.countNumberText.setText(itemCount);
                    ((ShopSearchHits)adapterObj.hits.get(pos)).setItemQuantity(String.valueOf(response.getBasketDetails().getOrderItems().get(i).getQuantity()));
                    break;
                } else {
                    ((ShopSearchHits)adapterObj.hits.get(pos)).setQtyAddedToCart(Boolean.FALSE);
                }
            }
        }

        // Re-binds the CTA from the updated hit.
        adapterObj.refreshHitState(pos, productViewHolder);
        // After an update or removal that reached zero, the added flag is forced false and the
        // tile is re-bound again, whatever the response matched.
        if (addOrRemoveBasketApi == AddOrRemoveBasketApi.UPDATE_BASKET || addOrRemoveBasketApi == AddOrRemoveBasketApi.REMOVE_BASKET)
            if (qty <= 0) {
                ((ShopSearchHits)adapterObj.hits.get(pos)).setQtyAddedToCart(Boolean.FALSE);
                adapterObj.refreshHitState(pos, productViewHolder);
            }
    }
}
