/*
 * Static helpers for the shop's product lists and product navigation. They bind promotion text,
 * icons and call-to-action buttons onto three recycler view holder types, and decide whether a
 * tapped product opens the native details screen or a web page. They also build one-item basket
 * and favourite requests for ShopServiceManager, send analytics events, and format prices, counts,
 * colours and words. The open-product paths share one decision chain: a holding-page lookup can
 * replace any navigation, and otherwise a stored fallback response, parsed on each call by
 * getPdpFallbackResponse, decides brand, product and policy blocks. Every member is static,
 * including shared state such as navigationInProgress and the out-of-stock message map the static
 * initializer fills.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;

import analytics.AnalyticsTracker;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.cui.model.CustomDialog;
import callback.BasketCallback;
import app.basket.ClickDispatcher;
import com.nornenix.flagship.android.app.ActivityLifecycleTracker;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.BelritraScannerActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.PartNumberPredicate;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder2;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder4;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.BasketUpdateRequest;
import com.nornenix.flagship.android.app.ui.shop.model.ChildArticles;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteItems;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteRequest;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.momentummap.platform.network.response.MomentumPdpFallbackServiceResponse;
import com.calberel.android.application.momentummap.platform.network.response.ProductListModel;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.model.CustomDialog;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.modernization.data.model.ProductModel;
import app.context.CookieHelper;

import ui.clicks.DispatchClickListener;
import app.checkout.ValueExtractor;
import app.common2.AppHelper;
import holding.HoldingPageLookup;
import json.JsonHelper;
import app.links.UrlLauncher;
import app.login3.LoginUtils;
import android.appcompat.base.OfferCodeActivity;
import app.navigation2.AppUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public abstract class ShopUtils {

    /**
     * Maps each out-of-stock message constant's name() to the constant, sized for all of them up
     * front. bindProductCta looks up a hit's stock override key here. The lookup is exact and
     * case-sensitive, and a key that names no constant falls back to DEFAULT_OUT_OF_STOCK, whose
     * toString() becomes the visible label.
     */
    public static final HashMap<String, ShopUtils$OutOfStockMessage> outOfStockMessages =
            Maps.newHashMapWithExpectedSize(ShopUtils$OutOfStockMessage.values().length);
    /**
     * Characters after which toTitleCase capitalizes the next letter. Because this array is
     * non-null, _isDelimiter checks only these characters, so a tab or newline does not start a
     * new word while the plain space does.
     */
    public static final char[] delimiterChars = { '/', '\\', '(', ')', ',', '.', '"', ':', ';', '[', '{', '}', ']', '+', ' ', '!', '?' };
    /**
     * Set to true by openProductFromSearch and openProductModel before their network check, so it
     * is raised even when only the no-connection dialog appears; no method in this class sets it
     * back to false.
     */
    public static boolean navigationInProgress;

    public static int cartBasketId;
    public static ProductViewHolder4 cachedGridHolder;
    public static ProductViewHolder2 cachedListHolder;
    /** The row whose favourite waits for the sign-in that its tap opened, or -1 for none. */
    public static int requestCounter = -1;
    /** How often the product lists' swipe hint has peeked, counted across the list adapters. */
    public static int pendingRequestCount;

    public static int counter;

    static {
        // Runs once when the class loads, so the map is complete before bindProductCta reads it;
        // keying by name() lets a plain string from product data pick a constant with a map
        // lookup, where an unknown string simply finds nothing.
        for (ShopUtils$OutOfStockMessage message : ShopUtils$OutOfStockMessage.values()) {
            outOfStockMessages.put(message.name(), message);
        }
    }

    /**
     * Opens the native product page for a scanned or typed barcode. product_detail and partNumber
     * are empty, so the page has only the barcode number, its type and the manual-entry flag to
     * work from. catentryId gets the same fixed "1111" that openProductDetailsPage uses when it
     * has no hit. The target is named by its class string through ComponentName.
     */
    public static void openProductDetailFromBarcode(OfferCodeActivity offerCodeActivity, String barcodeNumber, boolean isManualEntered, String barcodeType) {
        Intent intent = new Intent();
        String logTag = AppHelper.TAG;
        intent.putExtra("product_detail", "");
        intent.putExtra("partNumber", "");
        intent.putExtra("catentryId", "1111");
        intent.putExtra("barCodeNumber", barcodeNumber);
        intent.putExtra("barCodeType", barcodeType);
        intent.putExtra("isManualBarcode", isManualEntered);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(offerCodeActivity, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
        offerCodeActivity.startActivity(intent);
    }

    /**
     * Sends a favourite change for row i as a one-item FavouriteRequest. A null or empty list
     * sends nothing and no callback fires; i must be a valid index, as only emptiness is checked.
     * For "add", a hit with an external identifier goes to ShopServiceManager.updateFavourite with
     * that identifier and the current session validity, otherwise to addFavourite. "remove"
     * deletes by object id and external identifier. Any other action type builds the request and
     * sends nothing.
     */
    public static void updateFavourite(List<ShopSearchHits> shopSearchHitsList, int i, Context activityPage, String actionType, BasketCallback callback, BasketCallback listener) {
        FavouriteRequest favouriteRequest = new FavouriteRequest();
        ArrayList<FavouriteItems> arrayList = new ArrayList<>();
        FavouriteItems favouriteItems = new FavouriteItems();
        if (shopSearchHitsList != null && shopSearchHitsList.size() > 0) {
            // The part number follows getChildOrParentPartNumber: the child part number for size
            // or colour variants, else the parent part number cut at its first dot.
            favouriteItems.setPartNumber(getChildOrParentPartNumber(shopSearchHitsList.get(i)));
            favouriteItems.setProductId(shopSearchHitsList.get(i).getObjectId());
            arrayList.add(favouriteItems);
            favouriteRequest.setItems(arrayList);
            String logTag = AppHelper.TAG;

            if (actionType == "add") {
                // TextUtils.isEmpty also treats null as empty, so a hit needs a non-empty
                // identifier to take the update path.
                if (shopSearchHitsList.get(i).getExternalIdentifier() != null && !TextUtils.isEmpty(shopSearchHitsList.get(i).getExternalIdentifier())) {
                    ShopServiceManager.updateFavourite(activityPage, favouriteRequest, shopSearchHitsList.get(i).getExternalIdentifier(), callback, LoginUtils.isSessionValid(), listener);
                } else {
                    LoginUtils.isSessionValid();
                    ShopServiceManager.addFavourite(activityPage, favouriteRequest, callback, listener);
                }
            } else if (actionType == "remove") {
                String objectId = shopSearchHitsList.get(i).getObjectId();
                String customerId = shopSearchHitsList.get(i).getExternalIdentifier();
                LoginUtils.isSessionValid();
                ShopServiceManager.deleteFavourite(activityPage, objectId, customerId, callback, listener);
            }
        }
    }

    // Analytics keys and values are joined with the "A1B@C~" separator.
    public static void trackProductPosition(Activity activity, boolean slpVariant1, boolean slpVariant2, String eventGroupId, int position, String orderId) {
        // The sent values depend only on slpVariant2: "V2" when it is true, "V1" otherwise,
        // whatever slpVariant1 holds. The four keys pair in order with the contextual data key,
        // eventGroupId, the variant and the position. For example, eventGroupId "E7", position 3
        // and slpVariant2 false send the contextual key, "E7", "V1" and "3", joined by the
        // separator.
        if (slpVariant1) {
            if (slpVariant2) {
                CheckoutHelper.sendAnalyticsEvent(activity, "ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~V2A1B@C~" + position, orderId);
            } else {
                CheckoutHelper.sendAnalyticsEvent(activity, "ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~V1A1B@C~" + position, orderId);
            }
        } else {

            if (slpVariant2) {
                CheckoutHelper.sendAnalyticsEvent(activity, "ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~V2A1B@C~" + position, orderId);
            } else {
                CheckoutHelper.sendAnalyticsEvent(activity, "ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~V1A1B@C~" + position, orderId);
            }
        }
    }

    /**
     * The plain label used by bindPromotionViews whenever no per-unit price can be added: one
     * line, at least 32dp high, cut with an ellipsis at the end. The hit must have at least one
     * offer, since the first offer's text is read without a check.
     */
    public static void bindPromotionText(Context activityPage, ShopSearchHits shopSearchHits, TextView promotionTextText) {
        promotionTextText.setMaxLines(1);
        promotionTextText.setMinHeight(dpToPx(activityPage, 32));
        promotionTextText.setEllipsize(TextUtils.TruncateAt.END);
        promotionTextText.setText(shopSearchHits.getOffers().get(0).getText());
    }

    /**
     * Inflates the shared toast_custom_layout with no parent and shows it briefly, centred
     * vertically; the layout must contain a TextView with the id text, which receives the message.
     */
    public static void showCenteredToast(Context context, String message) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View customToastLayout = inflater.inflate(R.layout.toast_custom_layout, null);

        TextView textView = customToastLayout.findViewById(R.id.text);
        textView.setText(message);

        final Toast toast = new Toast(context);

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(customToastLayout);
        toast.show();
    }

    /**
     * Starts the barcode scanner from a shop screen, marking the start with isFromShop and passing
     * the search selection flag. The intent is limited to this app's package, and
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings a scanner already in the task forward instead of
     * stacking a new one. The result returns to the activity's onActivityResult under request code
     * 343, which that handler must match.
     */
    public static void openBarcodeScanner(Activity activity, boolean isROISearchSelected) {
        Intent intent = new Intent(activity,
                BelritraScannerActivity.class);
        intent.putExtra("isFromShop", true);
        intent.putExtra("SHOP_SEARCH_SELECTED", isROISearchSelected);
        intent.setPackage(activity.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, 343);
    }

    /**
     * Opens the barcode scanner from a screen outside the shop (the home screen's card and its
     * in-store mode button). The scanner screen reads no extras, so the source is not passed on.
     */
    public static void startScanner(Context context, int source) {
        Intent intent = new Intent(context, BelritraScannerActivity.class);
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // An activity can only be started from a non-activity context with FLAG_ACTIVITY_NEW_TASK.
        // addFlags must come after setFlags, because setFlags replaces every flag set before it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the camera permission explanation with a custom icon and two buttons, labelled dismiss
     * and settings. Each button's listener is built with a numeric mode argument that this method
     * passes through without reading, and null goes in as the final argument.
     */
    public static void showCameraPermissionDialog(FragmentActivity activity) {
        DialogDismissClickListener dismissListener = new DialogDismissClickListener(3);
        DialogRetryListener settingsListener = new DialogRetryListener(activity, 0);
        String message = activity.getString(R.string.permission_camera_shop_toast_message);
        CustomDialog.showAlertWithCustomIcon(activity, activity.getString(R.string.permission_camera_title), message,
                activity.getString(R.string.permission_dismiss), dismissListener, activity.getString(R.string.permission_settings),
                settingsListener, null);
    }

    /**
     * Gives a promotion label its background drawable and resolves the text colour resource
     * against the given context, so both arguments must be resource ids, not colour values.
     */
    public static void setTagStyle(Context activityPage, TextView promotionTextText, int drawable, int color) {
        promotionTextText.setBackgroundResource(drawable);
        promotionTextText.setTextColor(ContextCompat.getColor(activityPage, color));
    }

    /**
     * Builds the per-unit text shown after an offer price, or "" when it can't. The unit count is
     * the digits after the str_per separator in the pricing text, the price is the offer text
     * after its currency symbol, and the result is price ÷ pack quantity × unit count, rounded to
     * two decimals. For example, with pricing text ending "100ml", offer price 3 and pack quantity
     * 200: 3 ÷ 200 = 0.015, × 100 = 1.5, shown as the currency, "1.50", the separator and "100ml".
     * Any exception leaves the result empty.
     */
    public static String calculatePerUnitPrice(Context activityPage, String priceFormatted, String pricePerUnitCorrect, Double roundedPpu, String formattedPPU) {

        String finalPrice = "";
        try {
            // String.split takes a regular expression, so the str_per text is matched as a
            // pattern; when it is absent, index 1 is out of range and the catch leaves the result
            // "".
            String perPrice = pricePerUnitCorrect.split(activityPage.getString(R.string.str_per))[1];
            // Keeps digits only, so "100ml" gives "100". A unit with no number, such as "kg",
            // gives "", and Double.parseDouble("") later throws into the catch, so nothing is
            // shown.
            String perUnitCount = perPrice.replaceAll("[^0-9]", "");
            // ROI builds price grams and millilitres per 1000 units
            String unitMultiplier = activityPage.getResources().getBoolean(R.bool.IS_ROI_BUILD) && (roundedPpu > 50) && (formattedPPU.equalsIgnoreCase(activityPage.getString(R.string.quantity_gram)) || formattedPPU.equalsIgnoreCase(activityPage.getString(R.string.quantity_milli_litre)))
                    ? String.valueOf(Integer.parseInt(perUnitCount) * Integer.parseInt(activityPage.getString(R.string.str_price_1000_unit))) : perUnitCount;
            String firstPrice = priceFormatted;
            // Only the text after the first currency symbol is kept, so a price text of the
            // currency and "3 " yields "3 ", and so does one that starts with other words before
            // the currency; Double.parseDouble trims the trailing space. Without a currency symbol
            // the whole text must be a number.
            if (priceFormatted.contains(activityPage.getString(R.string.currency))) {
                firstPrice = (priceFormatted.split(activityPage.getString(R.string.currency)))[1];
            }
            // The pack quantity must be non-zero; bindPromotionViews checks that before it calls
            // this method.
            double priceDouble = Double.parseDouble(firstPrice) / roundedPpu;
            String calculatedPrice = String.valueOf(priceDouble * Double.parseDouble(unitMultiplier));
            // Multiplying by 100, rounding and dividing back keeps two decimals: 1.456 becomes 146
            // and then 1.46.
            double calculatedRoundCalculatePrice = Math.round(Double.parseDouble(calculatedPrice) * 100.0) / 100.0;
            String roundCalculatedPrice = formatPriceString(String.valueOf(calculatedRoundCalculatePrice));
            // formatPriceString formats with the app's en-GB or en-IE locale, both using a dot
            // decimal, so a price that rounds to nothing reads exactly "0.00" and is left out.
            if (!roundCalculatedPrice.equalsIgnoreCase("0.00")) {
                finalPrice = activityPage.getString(R.string.currency) + roundCalculatedPrice + " " + activityPage.getString(R.string.str_per) + perPrice;
            }
        } catch (Exception e) {

        }
        return finalPrice;

    }

    /**
     * Returns HTML for Html.fromHtml: the text before the phrase in bold, then the phrase itself
     * re-added in its own colour. Premium brands get black for both parts, other brands two other
     * fixed colours. The phrase is appended whether or not promoText contained it. If promoText is
     * exactly the phrase, split drops the trailing empty strings, the array is empty and the
     * result stays "".
     */
    public static String formatPromoText(String promoText, boolean isPremiumTemplateSupportedBrands) {
        String finalPromoText = "";
        String[] promoTextArr = promoText.split("with Advantage Card");
        if (promoTextArr.length > 0) {
            if (isPremiumTemplateSupportedBrands) {
                finalPromoText = "<b><font color= '#000000' >" + promoTextArr[0] + "</font></b> <font color= '#000000'>with Advantage Card</font>";
            } else {
                finalPromoText = "<b>" + "<font color= '#05054B' >" + promoTextArr[0] + "</font>" + "</b>" + " " + "<font color= '#CC0033'>with Advantage Card</font>";
            }
        }
        return finalPromoText;
    }

    /**
     * Shows the grid tile's sizes-or-colours row. A new MATCH_PARENT by WRAP_CONTENT layout
     * replaces the text's previous parameters on every call, so a recycled holder keeps no old
     * margins; setMargins takes pixels, not dp. The colour case shows the swatch with black text
     * and a small offset, the size case hides the swatch and uses zero margins.
     */
    public static void setColorOrSizeLabel(ProductViewHolder4 productViewHolder, boolean hasColor) {
        productViewHolder.viewSizeColoursLayout.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView colorImage = productViewHolder.viewColoursImage;
        TextView variantTextView = productViewHolder.sizeColoursText;
        if (hasColor) {
            layoutParams.setMargins(6, 3, 0, 0);
            variantTextView.setLayoutParams(layoutParams);
            colorImage.setVisibility(View.VISIBLE);
            variantTextView.setText(R.string.plp_colours_available);
            variantTextView.setTextColor(ContextCompat.getColor(variantTextView.getContext(), R.color.black));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            variantTextView.setLayoutParams(layoutParams);
            colorImage.setVisibility(View.GONE);
            variantTextView.setText(R.string.plp_various_sizes_available);
            variantTextView.setTextColor(ContextCompat.getColor(variantTextView.getContext(), R.color.do_home_text_black));
        }
    }

    /**
     * Adds one unit of the row's product to the basket, asking the server to calculate inventory.
     * Search list pages (isFromSlp) send the parent's model, which needs a non-null parent; other
     * screens send getChildOrParentPartNumber. The row's eventGroupId and both callbacks go to
     * ShopServiceManager.addToBasket with two fixed false flags.
     */
    public static void addItemToBasket(List<ShopSearchHits> shopSearchHitsList, int position, Context activityPage, boolean is_nativeFav, BasketCallback shopCallback, BasketCallback callback, boolean isFromSlp) {
        BasketRequest basketRequest = new BasketRequest();
        basketRequest.setCalculateInventory(true);
        ArrayList<OriginalOrderItem> originalOrderItemArrayList = new ArrayList<>();
        OriginalOrderItem originalOrderItem = new OriginalOrderItem();
        if (isFromSlp) {
            originalOrderItem.setPartNumber(shopSearchHitsList.get(position).getParent().getModel());
        } else {
            originalOrderItem.setPartNumber(getChildOrParentPartNumber(shopSearchHitsList.get(position)));
        }
        originalOrderItem.setQuantity(1);
        originalOrderItemArrayList.add(originalOrderItem);
        basketRequest.setOrderItem(originalOrderItemArrayList);
        Log.d("MatchingProduct", "onClick: " + basketRequest.toString() + ";;" + shopSearchHitsList.get(position).getEventGroupId());

        ShopServiceManager.addToBasket(activityPage, basketRequest, callback, shopSearchHitsList.get(position).getEventGroupId(), is_nativeFav, shopCallback, false, false);
    }

    /**
     * Resolves the part number exactly as addItemToBasket does and asks
     * ShopServiceManager.getMatchingProduct about it; the answer arrives through the two
     * callbacks.
     */
    public static void checkMatchingProduct(List<ShopSearchHits> shopSearchHitsList, int position, Context activityPage, BasketCallback shopCallback, BasketCallback callback, boolean isFromSlp) {
        BasketRequest basketRequest = new BasketRequest();
        basketRequest.setCalculateInventory(true);
        OriginalOrderItem originalOrderItem = new OriginalOrderItem();
        String partNumber;
        if (isFromSlp) {
            partNumber = shopSearchHitsList.get(position).getParent().getModel();
        } else {
            partNumber = getChildOrParentPartNumber(shopSearchHitsList.get(position));
        }
        originalOrderItem.setPartNumber(partNumber);
        basketRequest.setOriginalOrderItem(originalOrderItem);
        Log.d("MatchingProduct", "onClick: " + basketRequest.toString());
        ShopServiceManager.getMatchingProduct(activityPage, partNumber, callback, shopCallback);
    }

    /**
     * Binds the promotion label and, where the holder has them, the offer and delivery icons for
     * one hit. The label shows only when the hit has another promotion or channel promotion texts
     * plus a non-empty first offer, and its text gains a per-unit price when one can be derived.
     * The label style comes from the channel texts and the premium-brand config, and each icon's
     * visibility from the same texts. Suggestion holders have no icons, so those steps are skipped
     * for them.
     */
    public static void bindPromotionViews(Context activityPage, ShopSearchHits shopSearchHits, RecyclerView.ViewHolder viewHolder, ShopUtils$AdapterType adapterType) {
        TextView promotionTextText;
        ImageView offerIcon;
        ImageView deliveryIcon;
        // Picks the views by adapter type: suggestions use ProductViewHolder without icons, list
        // pages ProductViewHolder2, and every other type except buy-again is cast to
        // ProductViewHolder4, so a holder of another class throws ClassCastException.
        if (adapterType == ShopUtils$AdapterType.SUGGESTIONS_PAGE_HITS) {
            promotionTextText = ((ProductViewHolder) viewHolder).offerText;
            offerIcon = null;
            deliveryIcon = null;
        } else if (adapterType == ShopUtils$AdapterType.LIST_PAGE_HITS) {
            promotionTextText = ((ProductViewHolder2) viewHolder).offerText;
            offerIcon = ((ProductViewHolder2) viewHolder).offerIcon;
            deliveryIcon = ((ProductViewHolder2) viewHolder).speedyDeliveryIcon;
        } else if (adapterType == ShopUtils$AdapterType.BUY_AGAIN_HITS) {
            // buy-again holders are not handled by this binder
            throw new ClassCastException();
        } else {
            promotionTextText = ((ProductViewHolder4) viewHolder).offerText;
            offerIcon = ((ProductViewHolder4) viewHolder).offerIcon;
            deliveryIcon = ((ProductViewHolder4) viewHolder).speedyDeliveryIcon;
        }

        // Hidden unless there is (another promotion or a non-empty channel text list) and a first
        // offer with text. For example, a hit with an offer but neither another promotion nor
        // channel texts stays hidden.
        if (!((shopSearchHits.getHasOtherPromotion()) ||
                (shopSearchHits.getChannelPromotionalTextMap() != null && shopSearchHits.getChannelPromotionalTextMap().get6() != null && !shopSearchHits.getChannelPromotionalTextMap().get6().isEmpty()))
                || shopSearchHits.getOffers() == null || shopSearchHits.getOffers().isEmpty() || TextUtils.isEmpty(shopSearchHits.getOffers().get(0).getText())) {
            if (viewHolder instanceof ProductViewHolder4)
                promotionTextText.setVisibility(View.GONE);
            else
                promotionTextText.setVisibility(View.GONE);
        } else {
            promotionTextText.setVisibility(View.VISIBLE);

            // Price-advantage deals, outside suggestions, allow three lines with 8dp padding;
            // everything else is a single ellipsized line at least 32dp high.
            // hasPriceAdvantageDeal needs non-null attributes.
            if (hasPriceAdvantageDeal(shopSearchHits) && adapterType != ShopUtils$AdapterType.SUGGESTIONS_PAGE_HITS) {
                promotionTextText.setMaxLines(3);
                promotionTextText.setPadding(dpToPx(activityPage, 8), dpToPx(activityPage, 8), dpToPx(activityPage, 8), dpToPx(activityPage, 8));
            } else {
                promotionTextText.setMaxLines(1);
                promotionTextText.setMinHeight(dpToPx(activityPage, 32));
                promotionTextText.setEllipsize(TextUtils.TruncateAt.END);
            }

            try {
                // The per-unit figure needs all three: the offer text, the per-unit pricing text
                // and the pack quantity; if any is empty the plain text is bound.
                if (TextUtils.isEmpty(shopSearchHits.getOffers().get(0).getText()) || TextUtils.isEmpty(shopSearchHits.getPricing().getPerUnit()) || TextUtils.isEmpty(shopSearchHits.getPpuQuantity())) {
                    bindPromotionText(activityPage, shopSearchHits, promotionTextText);
                } else {
                    String promoText = shopSearchHits.getOffers().get(0).getText();
                    String[] promoTextArr = promoText.split("with Advantage Card");
                    String pricePerUnitCorrect = shopSearchHits.getPricing().getPerUnit();
                    String pricePerUnitPriceString = shopSearchHits.getPpuQuantity();
                    // The class keeps digits, dots and also parentheses, so "100ml" gives 100.0,
                    // while "(100g)" keeps "(100)", fails to parse and falls into the catch, which
                    // binds the plain text.
                    Double pricePerUnitPriceCorrect = Double.parseDouble(pricePerUnitPriceString.replaceAll("[^(.0-9)]", ""));
                    // A zero quantity would divide by zero in calculatePerUnitPrice, and a text
                    // without the phrase has no price before it to divide.
                    if (!pricePerUnitPriceCorrect.equals(0d) && shopSearchHits.getOffers().get(0).getText().contains("with Advantage Card")) {
                        // Letters only, so "100ml" gives "ml"; calculatePerUnitPrice compares this
                        // with the gram and millilitre resource strings, ignoring case.
                        String formattedPPU = pricePerUnitPriceString.replaceAll("[^A-Za-z]", "");
                        Double roundedPpu = roundPrice(pricePerUnitPriceCorrect);
                        // The text before the phrase, trailing space included, serves as the offer
                        // price.
                        String priceFormatted = promoTextArr[0];
                        String calculatedPricePerUnit = calculatePerUnitPrice(activityPage, priceFormatted, pricePerUnitCorrect, roundedPpu, formattedPPU);
                        String promotionText = formatPromoText(shopSearchHits.getOffers().get(0).getText(), isPremiumBrand(shopSearchHits.getBrand()));
                        // The per-unit text is joined with " - " only when calculatePerUnitPrice
                        // returned something.
                        promotionTextText.setText(Html.fromHtml(promotionText + (!TextUtils.isEmpty(calculatedPricePerUnit) ? " - " + calculatedPricePerUnit : "")));

                    } else {
                        bindPromotionText(activityPage, shopSearchHits, promotionTextText);
                    }
                }
            } catch (Exception e) {
                // Any parsing or formatting failure falls back to the plain first-offer text.
                bindPromotionText(activityPage, shopSearchHits, promotionTextText);

            }
        }

        // Each channel text sets the style again, so the last entry in the list decides. Premium
        // brands get the brand style; a text containing the label's current text, "_dms" and
        // "_ed=1" gets the delivery style; anything else gets the offer style. The containment
        // test reads the text bound above, so it must run after the label text is set.
        if (shopSearchHits.getChannelPromotionalTextMap() != null && shopSearchHits.getChannelPromotionalTextMap().get6() != null && shopSearchHits.getChannelPromotionalTextMap().get6().size() > 0) {
            for (String pt : shopSearchHits.getChannelPromotionalTextMap().get6()) {
                if (isPremiumBrand(shopSearchHits.getBrand())) {
                    setTagStyle(activityPage, promotionTextText, R.drawable.offer_brand_bg, R.color.black);
                } else if (!TextUtils.isEmpty(pt) && pt.contains(promotionTextText.getText().toString()) && pt.contains("_dms") && pt.contains("_ed=1")) {
                    setTagStyle(activityPage, promotionTextText, R.drawable.shop_search_delivery_drawable, R.color.prod_deliv_status_color);
                } else {
                    setTagStyle(activityPage, promotionTextText, R.drawable.shop_search_offer_layout, R.color.shop_search_offer);
                }
            }
        } else if (isPremiumBrand(shopSearchHits.getBrand())) {
            setTagStyle(activityPage, promotionTextText, R.drawable.offer_brand_bg, R.color.black);
        } else {
            setTagStyle(activityPage, promotionTextText, R.drawable.shop_search_offer_layout, R.color.shop_search_offer);
        }

        // The offer icon image depends on the price-advantage flag. The icon stays hidden for
        // premium brands; otherwise it shows when there is a price-advantage deal, another
        // promotion, or any channel text containing "_dms=1", the loop stopping at the first
        // match.
        if (offerIcon != null) {
            boolean isPremiumBrands = isPremiumBrand(shopSearchHits.getBrand());
            offerIcon.setImageResource(hasPriceAdvantageDeal(shopSearchHits) ? R.drawable.offer_price_advantage_slp_plp : R.drawable.offer_shop_slp);

            if (!isPremiumBrands) {
                boolean showOfferIcon = hasPriceAdvantageDeal(shopSearchHits) || shopSearchHits.getHasOtherPromotion();
                if (!showOfferIcon && shopSearchHits.getChannelPromotionalTextMap() != null && shopSearchHits.getChannelPromotionalTextMap().get6() != null && !shopSearchHits.getChannelPromotionalTextMap().get6().isEmpty()) {
                    for (String pt : shopSearchHits.getChannelPromotionalTextMap().get6()) {
                        if (pt.contains("_dms=1")) {
                            showOfferIcon = true;
                            break;
                        }
                    }
                }
                if (showOfferIcon) {
                    offerIcon.setVisibility(View.VISIBLE);
                } else {
                    offerIcon.setVisibility(View.GONE);
                }
            } else {
                offerIcon.setVisibility(View.GONE);
            }

        }

        // The delivery icon shows only for non-premium brands with at least one channel text
        // containing "_dms=0".
        if (deliveryIcon != null) {
            boolean hasDeliveryPromotion = false;
            if (shopSearchHits.getChannelPromotionalTextMap() != null && shopSearchHits.getChannelPromotionalTextMap().get6() != null && !shopSearchHits.getChannelPromotionalTextMap().get6().isEmpty()) {
                for (String pt : shopSearchHits.getChannelPromotionalTextMap().get6()) {
                    if (pt.contains("_dms=0")) {
                        hasDeliveryPromotion = true;
                        break;
                    }
                }
            }
            if (hasDeliveryPromotion && !isPremiumBrand(shopSearchHits.getBrand())) {
                deliveryIcon.setVisibility(View.VISIBLE);
            } else {
                deliveryIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * For grid tiles; the holder is cast to ProductViewHolder4 without a check. All five
     * call-to-action views and the sizes-or-colours row are hidden first, so a recycled tile never
     * keeps a button from its previous product, and then the one the type asks for is shown.
     * ADD_TO_BASKET and any type without its own case show add to basket.
     */
    public static void setCtaVisibility(RecyclerView.ViewHolder holder, ShopUtils$ProductCTAsType ctaType) {
        ProductViewHolder4 productViewHolder = (ProductViewHolder4) holder;
        productViewHolder.plpAddToBasket.setVisibility(View.GONE);
        productViewHolder.plpQtySelector.setVisibility(View.GONE);
        productViewHolder.plpColourVariant.setVisibility(View.GONE);
        productViewHolder.plpViewProduct.setVisibility(View.GONE);
        productViewHolder.plpOutOfStock.setVisibility(View.GONE);
        productViewHolder.viewSizeColoursLayout.setVisibility(View.GONE);
        switch (ctaType) {
            case VIEW_PRODUCT:
                productViewHolder.plpViewProduct.setVisibility(View.VISIBLE);
                break;
            case VIEW_SIZES:
                productViewHolder.plpViewProduct.setVisibility(View.VISIBLE);
                // setColorOrSizeLabel shows the row hidden above again; sizes keep the
                // view-product button, colours use the colour-variant button.
                setColorOrSizeLabel(productViewHolder, false);
                break;
            case VIEW_COLORS:
                productViewHolder.plpColourVariant.setVisibility(View.VISIBLE);
                setColorOrSizeLabel(productViewHolder, true);
                break;
            case OUT_OF_STOCK:
                productViewHolder.plpOutOfStock.setVisibility(View.VISIBLE);
                break;
            default:
                productViewHolder.plpAddToBasket.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens a product from a link, clearing the deep-link flag first. The web page is used when
     * partId is empty, when isBrandNativeEnabled fails for partId, or when the part number without
     * ".P" is in the fallback list; otherwise openProductDetails starts the native page.
     */
    public static void openProduct(Activity activity, String partId, String seoUrl) {

        app.util2.AppUtils.clearDeepLinkFlag(activity);

        if (TextUtils.isEmpty(partId) || !isBrandNativeEnabled(activity, partId) || isProductInFallbackList(activity, partId.replace(".P", ""))) {

            Intent intent = new Intent();
            try {
                // Only the upper-case "%3A" is turned back into a colon before parsing; on a
                // URISyntaxException the trace is printed and nothing opens.
                URI uri = new URI(seoUrl.replace("%3A", ":"));
                String domain = uri.toString();
                // Adds the experience id parameter as buildWebUrlWithExperience does: a URL
                // already holding "?" gets it after "&", any other after "?", followed by the
                // config value.
                if (domain.contains("?")) {
                    domain += "&taggExperienceId=" + app.config2.ShopUtils.getValue("Shop", "Taggstar_Experience_Id");
                } else {
                    domain += "?taggExperienceId=" + app.config2.ShopUtils.getValue("Shop", "Taggstar_Experience_Id");
                }

                // Domains that AppHelper reports as external open in a custom tab; the others stay
                // inside the app.
                if (AppHelper.isExternalUrlDomain(domain)) {
                    ChromeTabModel chromeTabModel = new ChromeTabModel("", "", "", "", false, com.calberel.mobile.android.cui.R.drawable.divider_res);
                    UrlLauncher.openCustomTab(Uri.parse(domain), null, activity, chromeTabModel);
                } else {
                    // A holding-page id other than -1 replaces the page with that holding page; -1
                    // means none is configured for "SHOP".
                    int pageId = HoldingPageLookup.getGarteRenId("SHOP", PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES"));

                    if (pageId != -1) {
                        LaunchIntentManager.launchGarteRen(activity, new Intent(), pageId);
                    } else {
                        WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(R.string.str_adaptive_pdp));

                        intent.putExtra("WEB_URL", domain);

                        // Cookies are set only when the host equals the configured shop host or is
                        // a subdomain of it.
                        intent.putExtra("COOKIE_SET", isShopDomainUrl(domain));
                        intent.putExtra("COOKIE_DOMAIN", uri.getHost());
                        intent.putExtra("IS_FROM_DEEPLINK", true);
                        intent.putExtra("IS_FROM_SHOP_SEARCH", true);
                        LaunchIntentManager.navigateWithConfig(activity, activity.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_shop_web_activity), intent);
                    }
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            openProductDetails(partId);
        }

    }

    /**
     * Starts the native product page from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is needed. replace removes every ".P", so "12345.P" becomes "12345".
     * No product JSON is passed, only the part number, the fixed "1111" catentry id and
     * isFromDeeplinkFlow.
     */
    public static void openProductDetails(String partId) {
        Intent intent = new Intent();
        intent.putExtra("partNumber", partId.replace(".P", ""));
        intent.putExtra("catentryId", "1111");
        intent.putExtra("barCodeNumber", "");
        intent.putExtra("isFromDeeplinkFlow", true);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(CookieHelper.application, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
        CookieHelper.application.startActivity(intent);
    }

    /**
     * Opens a search hit. It marks the list activity as opening a product and raises
     * navigationInProgress; without a network it shows a retry dialog whose listener carries every
     * argument so the same call can run again. Online, a holding page for "SHOP" (web) or
     * "SHOP_CEP" (native or unknown) wins. Otherwise the tap is tracked, the list skips its
     * refresh on resume, and the product opens natively when eligible or in the web view. A hit
     * with a null part number but a parent model opens natively with that model; anything else
     * gets the service alert.
     */
    public static void openProductFromSearch(Activity activity, List<ShopSearchHits> shopSearchHitsList, ShopSearchHits shopSearchHits, String seoUrl, String searchTerm, String partNumer, Object ctaType, boolean ssp, boolean plpVariant1, boolean plpVariant2, boolean slpVariant1, boolean slpVariant2, boolean isFav, String productName, boolean isFromPMedPIFFlow, boolean isNativeFav, boolean categoryFromBuyAgain) {

        // A finishing activity is left unmarked.
        if (!activity.isFinishing()) {
            if (activity instanceof ShopSearchListActivity) {
                ((ShopSearchListActivity) activity).isOpeningProduct = true;
            }
        }
        navigationInProgress = true;

        if (!AppHelper.isNetworkAvailable(activity)) {
            CustomDialog.showAlert(activity,
                    "",
                    activity.getString(R.string.common_ui_alert_InternetConnection),
                    activity.getString(R.string.alert_button_try_again),
                    new ProductSearchRetryListener(activity, shopSearchHitsList, shopSearchHits, seoUrl, searchTerm, partNumer, ctaType, ssp, plpVariant1, plpVariant2, slpVariant1, slpVariant2, isFav, productName, isFromPMedPIFFlow, isNativeFav, categoryFromBuyAgain),
                    activity.getString(R.string.alert_button_close),
                    new DialogDismissClickListener(4)
            );
        } else {
            String shopSearchStr;

            // shouldOpenWebPdp is true only when both ids are present and the native test fails,
            // so a hit missing either id is looked up under "SHOP_CEP".
            if (shouldOpenWebPdp(activity, shopSearchHits, partNumer)) {
                shopSearchStr = "SHOP";
            } else {
                shopSearchStr = "SHOP_CEP";
            }

            int pageId = HoldingPageLookup.getGarteRenId(shopSearchStr, PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES"));

            if (pageId != -1) {
                LaunchIntentManager.launchGarteRen(activity, new Intent(), pageId);
            } else {
                trackProductCta(activity, searchTerm, productName, ctaType, ssp, plpVariant1, plpVariant2, slpVariant1, slpVariant2);

                if (activity instanceof ShopSearchListActivity) {
                    ((ShopSearchListActivity) activity).refreshOnResume = false;
                }

                Intent intent = new Intent();
                // The web intent is built even when the native page ends up opening. On a
                // URISyntaxException the error is logged, and the empty Intent created above is
                // what the web route receives.
                try {
                    URI uri = buildShopUri(seoUrl);
                    intent = buildWebIntent(buildWebUrlWithExperience(uri), uri, searchTerm);

                } catch (URISyntaxException e) {
                    StoreUtils.logErrorMessage(e, "Exception");
                }

                if (!TextUtils.isEmpty(partNumer) && !TextUtils.isEmpty(shopSearchHits.getObjectId())) {
                    // The same test as isNativeEligible, made inline.
                    if (isBrandNativeEnabled(activity, shopSearchHits.getBrand()) && !isProductInFallbackList(activity, partNumer.replace(".P", "")) && !isNativeNavigationBlockedByPolicy(activity, isPmedProduct(shopSearchHits), isDropShipProduct(shopSearchHits, activity), isDropShipProduct(shopSearchHits, activity))) {
                        openProductDetailsPage(shopSearchHits, activity, partNumer, isFromPMedPIFFlow, isNativeFav, categoryFromBuyAgain);
                    } else {
                        WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(R.string.str_adaptive_pdp));
                        // The verify-logon flag is set for every web open and then cleared again
                        // for PMed products.
                        if (isPmedProduct(shopSearchHits)) {
                            WebViewPreferenceManager.clearVerifyLogonState(activity);
                        }
                        LaunchIntentManager.navigateWithConfig(activity, activity.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_shop_web_activity), intent);
                    }

                } else if (partNumer == null && shopSearchHits.getParent() != null && shopSearchHits.getParent().getModel() != null) {
                    openProductDetailsPage(shopSearchHits, activity, shopSearchHits.getParent().getModel().replace(".P", ""), isFromPMedPIFFlow, isNativeFav, categoryFromBuyAgain);
                } else {
                    showAlertDialog("Service Unavailable", activity.getString(R.string.service_error_alert_msg), 0, activity, false, false);
                }
            }
        }
    }

    /**
     * Opens a ProductModel with the same flow as openProductFromSearch. The holding-page key is
     * chosen inline: "SHOP_CEP" when the product may open natively or lacks a part number or
     * object id, "SHOP" otherwise. Boolean.TRUE.equals treats a null PMed, VAT or drop-ship flag
     * as false.
     */
    public static void openProductModel(Activity activity, ProductModel shopSearchHits, String seoUrl, String searchTerm, String partNumer, boolean ssp, boolean plpVariant1, String productName, boolean isFromPMedPIFFlow, boolean isNativeFav) {

        if (!activity.isFinishing()) {
            if (activity instanceof ShopSearchListActivity) {
                ((ShopSearchListActivity) activity).isOpeningProduct = true;
            }
        }
        navigationInProgress = true;

        if (!AppHelper.isNetworkAvailable(activity)) {
            CustomDialog.showAlert(activity, "", activity.getString(R.string.common_ui_alert_InternetConnection), activity.getString(R.string.alert_button_try_again), new ProductModelRetryListener(activity, shopSearchHits, seoUrl, searchTerm, partNumer, ssp, plpVariant1, productName, isFromPMedPIFFlow, isNativeFav), activity.getString(R.string.alert_button_close), new DialogDismissClickListener(2));
        } else {
            String shopSerachStr;

            if (!TextUtils.isEmpty(partNumer) && !TextUtils.isEmpty(shopSearchHits.getObjectId())) {
                if (((isBrandNativeEnabled(activity, shopSearchHits.getBrand()) && !isProductInFallbackList(activity, partNumer.replace(".P", ""))) && !isNativeNavigationBlockedByPolicy(activity, Boolean.TRUE.equals(shopSearchHits.isPmedProduct()), Boolean.TRUE.equals(shopSearchHits.isVatProduct()), Boolean.TRUE.equals(shopSearchHits.isDropShipProduct())))) {
                    shopSerachStr = "SHOP_CEP";
                } else {
                    shopSerachStr = "SHOP";

                }
            } else {

                shopSerachStr = "SHOP_CEP";

            }

            int pageId = HoldingPageLookup.getGarteRenId(shopSerachStr, PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES"));

            if (pageId != -1) {
                LaunchIntentManager.launchGarteRen(activity, new Intent(), pageId);
            } else {
                // Native favourites are not tracked. The call passes an empty String as the cta
                // type and sets only the last flag, so trackProductCta takes its non-enum branch
                // with the slpVariant2 format and also clears PLP_CATEGORY_NAME.
                if (!isNativeFav) {
                    trackProductCta(activity, searchTerm, productName, "", false, false, false, false, true);
                }

                if (activity instanceof ShopSearchListActivity) {
                    ((ShopSearchListActivity) activity).refreshOnResume = false;
                }

                Intent intent = new Intent();
                try {
                    URI uri = buildShopUri(seoUrl);
                    intent = buildWebIntent(buildWebUrlWithExperience(uri), uri, searchTerm);

                } catch (URISyntaxException e) {
                    StoreUtils.logErrorMessage(e, "Exception");
                }

                if (!TextUtils.isEmpty(partNumer) && !TextUtils.isEmpty(shopSearchHits.getObjectId())) {
                    if (!isBrandNativeEnabled(activity, shopSearchHits.getBrand()) || isProductInFallbackList(activity, partNumer.replace(".P", "")) || isNativeNavigationBlockedByPolicy(activity, Boolean.TRUE.equals(shopSearchHits.isPmedProduct()), Boolean.TRUE.equals(shopSearchHits.isVatProduct()), Boolean.TRUE.equals(shopSearchHits.isDropShipProduct()))) {
                        WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(R.string.str_adaptive_pdp));

                        LaunchIntentManager.navigateWithConfig(activity, activity.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_shop_web_activity), intent);
                    } else {

                        openProductDetailsFromModel(shopSearchHits, activity, partNumer, isFromPMedPIFFlow);

                    }

                } else if (shopSearchHits.getProductPartNumber() != null) {
                    openProductDetailsFromModel(shopSearchHits, activity, shopSearchHits.getProductPartNumber(), isFromPMedPIFFlow);
                } else {
                    showAlertDialog("Service Unavailable", activity.getString(R.string.service_error_alert_msg), 0, activity, false, false);
                }
            }
        }
    }

    /**
     * Shows no dialog: it passes the message to TrackingUtils.trackEvent with three null
     * arguments, which is how trackProductCta reports its labels.
     */
    public static void showMessageDialog(Activity context, String toastMessage) {
        context.getApplication();
        String logTag = AppHelper.TAG;
        TrackingUtils.trackEvent(toastMessage, null, null, null);

    }

    /**
     * Starts the native product page with the hit serialized by Gson into product_detail, or, with
     * no hit, the fixed "1111" catentry id and empty JSON. partNumer must be non-null, since ".P"
     * is stripped from it. BTT_TIMER is written twice; the second putExtra replaces the first, so
     * the stored timer is the buy-again, rebuy or plain one chosen below.
     */
    public static void openProductDetailsPage(ShopSearchHits hits, Activity activity, String partNumer, boolean isFromRebuy, boolean isNativeFav, boolean isFromBuyAgain) {
        Intent intent = new Intent();

        String jsonValue;
        if (hits != null) {
            Gson json = new Gson();
            jsonValue = json.toJson(hits);
            intent.putExtra("catentryId", hits.getObjectId());
        } else {
            intent.putExtra("catentryId", "1111");
            jsonValue = "";
        }
        intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv PDP"));
        intent.putExtra("product_detail", jsonValue);
        intent.putExtra("partNumber", partNumer.replace(".P", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (isFromRebuy) {
            if (isFromBuyAgain) {
                intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Buy Again HP ViewProduct"));
            } else {
                intent.putExtra("BTT_TIMER", AppUtils.startTimer(" Ntv Rebuy ViewProduct"));
            }
        } else {
            intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv PDP"));
        }

        intent.setComponent(new ComponentName(activity, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
        intent.putExtra("isNativeFav", isNativeFav);
        activity.startActivity(intent);
    }

    /**
     * The ProductModel form of openProductDetailsPage: the later putExtra replaces the earlier
     * one, so the plain "Ntv PDP" timer is stored, and isNativeFav is always sent as false.
     */
    public static void openProductDetailsFromModel(ProductModel hits, Activity activity, String partNumer, boolean isFromPMedPIFFlow) {
        Intent intent = new Intent();

        String jsonValue;
        if (hits != null) {
            Gson json = new Gson();
            jsonValue = json.toJson(hits);
            intent.putExtra("catentryId", hits.getObjectId());
        } else {
            intent.putExtra("catentryId", "1111");
            jsonValue = "";
        }
        intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv PDP"));
        intent.putExtra("product_detail", jsonValue);
        intent.putExtra("partNumber", partNumer.replace(".P", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv PDP"));


        intent.setComponent(new ComponentName(activity, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
        intent.putExtra("isNativeFav", false);
        activity.startActivity(intent);
    }

    /**
     * Opens the common native web screen for a cookie domain; any failure to build or start it is
     * printed and nothing opens.
     */
    public static void openCookieWebPage(Activity activity, String cookieDomainUrl) {

        Intent intent;
        try {
            intent = new Intent();

            intent.putExtra("COOKIE_DOMAIN", cookieDomainUrl);


            Intent mIntent = LaunchIntentManager.commonNativeWebIntent(activity, intent);

            activity.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the appointment web page from the application context. The return flag is stored
     * before the network check, so it is set even when the offline dialog appears; that dialog
     * attaches to the last activity ActivityLifecycleTracker holds and retries through
     * ShopDialogClickListener with the same URL. Online, the web screen shows cart and home icons
     * but no favourites, and needs FLAG_ACTIVITY_NEW_TASK because the context is not an activity.
     */
    public static void openAppointmentPage(String cookieDomainUrl) {
        PreferenceStore.putBoolean(CookieHelper.application, "coming_back_to_appoinment", true);
        if (!AppHelper.isNetworkAvailable(CookieHelper.application)) {
            ShopDialogClickListener retryListener = new ShopDialogClickListener(cookieDomainUrl, 11);
            CustomDialog.showAlert(ActivityLifecycleTracker.lastActivityRef.get(), "", CookieHelper.application.getString(R.string.common_ui_alert_InternetConnection), CookieHelper.application.getString(R.string.alert_button_try_again), retryListener, CookieHelper.application.getString(R.string.alert_button_close), new DialogDismissClickListener(5));
        } else {
            Intent intent;
            intent = new Intent();
            if ("".equalsIgnoreCase(CookieHelper.application.getString(R.string.hamburger_my_favourites)) || "".equalsIgnoreCase(CookieHelper.application.getString(R.string.hamburger_favourites))) {
                intent.putExtra("SHOW_SEARCH_BAR", true);
            }
            intent.putExtra("HEADER_TEXT", "");
            intent.putExtra("COOKIE_DOMAIN", cookieDomainUrl);
            intent.putExtra("IS_CART_ICON_VISIBLE", true);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", true);
            intent.putExtra("IS_FROM_ORDER_HISTORY", false);
            intent.putExtra("IS_FROM_REGISTRATION", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            CookieHelper.application.startActivity(LaunchIntentManager.commonNativeWebIntent(CookieHelper.application, intent));
        }
    }

    /**
     * Tracks a product tile tap. From a PLP the search term key and value are left out; the
     * variant is "V2" when slpVariant2 is set, else "V1". For example, a search tile at position 5
     * with the term "soap" under V1 sends "V1", "5", "soap", the contextual key, eventGroupId and
     * the label, matching the key order.
     */
    public static void trackProductTileClick(Activity activity, boolean slpVariant2, String searchTerm, String eventGroupId, String omnitureLabel, boolean isFromPlp, int position, String orderId) {

        if (isFromPlp) {
            if (slpVariant2) {
                CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", "V2A1B@C~" + position + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~" + omnitureLabel, orderId);
            } else {
                CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", "V1A1B@C~" + position + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~" + omnitureLabel, orderId);
            }
        } else {
            if (slpVariant2) {
                CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", "V2A1B@C~" + position + "A1B@C~" + searchTerm + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~" + omnitureLabel, orderId);
            } else {
                CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Product Tile CTA", "V1A1B@C~" + position + "A1B@C~" + searchTerm + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + eventGroupId + "A1B@C~" + omnitureLabel, orderId);
            }
        }

    }


    /**
     * Builds a tracking label for a tile's call to action and reports it through
     * showMessageDialog, so the context must be an Activity. The flags are tested in the order
     * ssp, plpVariant1, plpVariant2, slpVariant1, slpVariant2, and the first true one picks the
     * format. The search term must be non-null. PLP_CATEGORY_NAME is cleared for ssp and both SLP
     * variants.
     */
    public static void trackProductCta(Context context, String searchTerm, String productName, Object ctaType, boolean ssp, boolean plpVariant1, boolean plpVariant2, boolean slpVariant1, boolean slpVariant2) {
        // Labels carry at most 25 characters of the term: the 26-character "vitamin c tablets for
        // kids" becomes "vitamin c tablets for kid".
        String shortSearchTerm = truncateTo25(searchTerm);
        if (ssp) {
            PreferenceStore.putString(context, "PLP_CATEGORY_NAME", "");
        } else if (slpVariant1) {
            PreferenceStore.putString(context, "PLP_CATEGORY_NAME", "");
        } else if (slpVariant2) {
            PreferenceStore.putString(context, "PLP_CATEGORY_NAME", "");
        }


        String omnitureLabel = null;

        // Only VIEW_PRODUCT, VIEW_SIZES and VIEW_COLORS have labels; ADD_TO_BASKET and
        // OUT_OF_STOCK give none. Any other non-null value, such as the out-of-stock message
        // string that applyCtaState stores as a tile's tag, uses the out-of-stock formats with its
        // text first.
        if (ctaType instanceof ShopUtils$ProductCTAsType) {
            switch ((ShopUtils$ProductCTAsType) ctaType) {

                case VIEW_PRODUCT:
                    if (ssp) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_product_ssp), productName, shortSearchTerm);
                    } else if (plpVariant1) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_product_plp_variant_1), productName, shortSearchTerm);

                    } else if (plpVariant2) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_product_plp_variant_2), productName, shortSearchTerm);

                    } else if (slpVariant1) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_product_slp_variant_1), productName, shortSearchTerm);
                    } else if (slpVariant2) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_product_slp_variant_2), productName, shortSearchTerm);

                    }
                    break;
                case VIEW_SIZES:
                    if (ssp) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_sizes_ssp), productName, shortSearchTerm);
                    } else if (plpVariant1) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_sizes_plp_variant_1), productName, shortSearchTerm);

                    } else if (plpVariant2) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_sizes_plp_variant_2), productName, shortSearchTerm);

                    } else if (slpVariant1) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_sizes_slp_variant_1), productName, shortSearchTerm);
                    } else if (slpVariant2) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_sizes_slp_variant_2), productName, shortSearchTerm);

                    }
                    break;

                case VIEW_COLORS:
                    if (ssp) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_colors_ssp), productName, shortSearchTerm);
                    } else if (plpVariant1) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_colors_plp_variant_1), productName, shortSearchTerm);

                    } else if (plpVariant2) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_colors_plp_variant_2), productName, shortSearchTerm);

                    } else if (slpVariant1) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_colors_slp_variant_1), productName, shortSearchTerm);
                    } else if (slpVariant2) {
                        omnitureLabel = String.format(context.getString(R.string.omniture_view_colors_slp_variant_2), productName, shortSearchTerm);

                    }
                    break;
                default:
                    break;
            }
        } else {
            if (ctaType != null) {

                if (ssp) {
                    omnitureLabel = String.format(context.getString(R.string.omniture_out_of_stock_ssp), ctaType.toString(), productName, shortSearchTerm);
                } else if (plpVariant1) {
                    omnitureLabel = String.format(context.getString(R.string.omniture_out_of_stock_plp_variant_1), ctaType.toString(), productName, shortSearchTerm);
                } else if (plpVariant2) {
                    omnitureLabel = String.format(context.getString(R.string.omniture_out_of_stock_plp_variant_2), ctaType.toString(), productName, shortSearchTerm);
                } else if (slpVariant1) {
                    omnitureLabel = String.format(context.getString(R.string.omniture_out_of_stock_slp_variant_1), ctaType.toString(), productName, shortSearchTerm);
                } else if (slpVariant2) {
                    omnitureLabel = String.format(context.getString(R.string.omniture_out_of_stock_slp_variant_2), ctaType.toString(), productName, shortSearchTerm);
                }


            }

        }

        // When no flag is set, or the type has no label, nothing is reported.
        if (!TextUtils.isEmpty(omnitureLabel)) {
            showMessageDialog((Activity) context, omnitureLabel);
        }
    }


    /**
     * True when the hit may open the native product page, the test openProductFromSearch makes: a
     * part number and object id, a natively enabled brand, a part number outside the fallback list
     * and no policy block. No hit, or no part number, is not eligible.
     */
    public static boolean isNativeEligible(Activity activity, ShopSearchHits hits, String partNumer) {
        return hits != null && !TextUtils.isEmpty(partNumer) && !TextUtils.isEmpty(hits.getObjectId())
                && isBrandNativeEnabled(activity, hits.getBrand()) && !isProductInFallbackList(activity, partNumer.replace(".P", ""))
                && !isNativeNavigationBlockedByPolicy(activity, isPmedProduct(hits), isDropShipProduct(hits, activity), isDropShipProduct(hits, activity));
    }

    /**
     * Returns false as soon as partNumer is empty, without touching hits; past that check hits
     * must be non-null.
     */
    public static boolean shouldOpenWebPdp(Activity activity, ShopSearchHits hits, String partNumer) {
        return !TextUtils.isEmpty(partNumer) && !TextUtils.isEmpty(hits.getObjectId()) && (!isBrandNativeEnabled(activity, hits.getBrand()) || isProductInFallbackList(activity, partNumer.replace(".P", "")) || isNativeNavigationBlockedByPolicy(activity, isPmedProduct(hits), isDropShipProduct(hits, activity), isDropShipProduct(hits, activity)));
    }

    /**
     * Sends the contextual data key under Channel and logs a view_cart event with an empty bundle.
     */
    public static void trackViewCart(Activity basketActivity, String orderId) {
        CheckoutHelper.sendAnalyticsEvent(basketActivity, "Channel", basketActivity.getString(R.string.omniture_contextual_data_key), orderId);
        CheckoutHelper.logAnalyticsEvent(basketActivity, new Bundle(), "view_cart");
    }

    /**
     * Opens the shop web screen for a deep-link URL, asking for cookies only for the shop host or
     * its subdomains; failures are printed and nothing opens.
     */
    public static void openWebFromDeeplink(FragmentActivity activity, String param) {
        Intent intent = null;
        try {
            intent = new Intent();
            intent.putExtra("WEB_URL", param);
            intent.putExtra("COOKIE_SET", isShopDomainUrl(param));
            intent.putExtra("IS_FROM_SHOP_SEARCH", false);


            app.config2.ShopUtils.openShopWeb(activity, intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports a removed item to both analytics calls. itemDetail is read as
     * "partNumber;name;price" and needs at least three fields: "12345;Hand Cream;4.50" gives
     * item_name "Hand Cream", item_id "12345.P" and value "4.50". Here value goes in as a String,
     * while trackAddToCart stores a double.
     */
    public static void trackRemoveFromCart(Activity checkoutActivity, String itemDetail, long quantity, String orderId) {

        Bundle itemsBundle;
        itemsBundle = new Bundle();
        itemsBundle.putString("item_name", getItemName(itemDetail));
        itemsBundle.putString("item_id", getItemPartNumber(itemDetail) + ".P");
        Bundle dataBundle = new Bundle();

        dataBundle.putParcelable("items", itemsBundle);

        if (!TextUtils.isEmpty(ShopUtils.getItemPrice(itemDetail))) {
            dataBundle.putString("value", ShopUtils.getItemPrice(itemDetail));
        }
        dataBundle.putString("currency", checkoutActivity.getApplicationContext().getResources().getString(R.string.currency_value));

        CheckoutHelper.logAnalyticsEvent(checkoutActivity, dataBundle, "remove_from_cart");

        CheckoutHelper.sendAnalyticsEvent(checkoutActivity, "&&productsA1B@C~scremove eventA1B@C~OrderID", itemDetail + "A1B@C~scRemoveA1B@C~" + quantity, orderId);
    }

    /**
     * Opens the basket, or the "BASKET" holding page with bottom-navigation extras when one is
     * configured. The zero and non-zero badge branches launch the basket the same way, but the
     * stored count is still parsed, so a non-numeric value throws NumberFormatException; a missing
     * one defaults to "0".
     */
    public static void openCart(ShopBaseActivity activity) {
        String badgeCount = PreferenceStore.getStringOrDefault(activity, "SHOP_CART_BADGE_COUNT", "0");
        int pageId = HoldingPageLookup.getGarteRenId("BASKET", PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES"));
        if (pageId != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", activity.getString(R.string.basket));
            intent.putExtra("IS_FROM_BOTTOMNAV_HOLDING", true);
            intent.putExtra("IS_FROM_BOTTOMNAV_PAGE_ICON", "SHOP");
            LaunchIntentManager.launchGarteRen(activity, intent, pageId);
        } else if (Integer.parseInt(badgeCount) == 0) {
            LaunchIntentManager.launchShopBasket(activity, new Intent());
        } else {
            LaunchIntentManager.launchShopBasket(activity, new Intent());
        }
    }

    // Opens the product list for a site search deeplink, rebuilding its filters from the query parameters.
    public static void openSiteSearchDeeplink(Uri uri, Activity activity) {
        // A null URI does nothing.
        if (uri != null) {
            String searchTerm = uri.getQueryParameter("searchTerm");
            ArrayList<String> categoryIds = new ArrayList<>();
            HashMap<String, String> queryParams = new HashMap<>();
            // Every parameter except searchTerm, sortBy and categoryId (the last in any case) is
            // kept; getQueryParameter returns the first value when a name repeats.
            for (String name : uri.getQueryParameterNames()) {
                if (name != null && uri.getQueryParameter(name) != null && !TextUtils.isEmpty(name) && !name.equals("searchTerm")
                        && !name.equals("sortBy") && !name.equalsIgnoreCase("categoryId")) {
                    queryParams.put(name, uri.getQueryParameter(name));
                }
            }
            HashMap<String, ArrayList<String>> criteriaMap = new HashMap<>();
            String categoryCriteria = "";
            String categoryUrl = "";
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                // Keys containing "criteria" must have a dot, and the filter name is the part
                // after the first dot. For example, "criteria.brand=A---B" gives brand → [A, B]. A
                // key with no name after a dot is skipped.
                if (entry.getKey().contains("criteria") && entry.getKey().split("\\.").length > 1) {
                    String criteriaName = entry.getKey().split("\\.")[1];
                    criteriaMap.put(criteriaName, new ArrayList<>(Arrays.asList(entry.getValue().split("---"))));
                    // The category criterion also keeps its raw value, for the page test below,
                    // and a path: "Health---Vitamins" becomes "/Health/Vitamins", with euro and
                    // pound signs removed.
                    if (criteriaName.equalsIgnoreCase(activity.getString(R.string.str_category))) {
                        categoryCriteria = entry.getValue();
                        categoryUrl = "/" + entry.getValue().replaceAll("---", "/").replaceAll("\u20ac", "")
                                .replaceAll("\u00a3", "");
                    }
                }
            }
            // The web page is used when the native flag is not "true" and either the search term
            // or the category value equals the str_tuesday_url resource, ignoring case.
            if (!"true".equalsIgnoreCase(app.config2.ShopUtils.getValue("Shop", "isNativeTuesdayPageEnabled"))
                    && (activity.getString(R.string.str_tuesday_url).equalsIgnoreCase(searchTerm)
                    || activity.getString(R.string.str_tuesday_url).equalsIgnoreCase(categoryCriteria))) {
                String tuesdayPageUrl = app.config2.ShopUtils.getValue("Shop", "tuesdayPageURL");
                int pageId = HoldingPageLookup.getGarteRenId("SHOP", PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES"));
                if (pageId != -1) {
                    LaunchIntentManager.launchGarteRen(activity, new Intent(), pageId);
                } else {
                    WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(R.string.str_adaptive_slp));
                    openCookieWebPage(activity, app.config2.ShopUtils.getValue("Shop", "Shop_domain_url") + tuesdayPageUrl);
                }
            } else {
                // Everything else opens the native list unless a "SHOP_CEP" holding page is
                // configured.
                int pageId = HoldingPageLookup.getGarteRenId("SHOP_CEP", PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES"));
                if (pageId != -1) {
                    LaunchIntentManager.launchGarteRen(activity, new Intent(), pageId);
                } else {
                    HashMap<String, List> selectedFilters = new HashMap<>();
                    for (Map.Entry<String, ArrayList<String>> entry : criteriaMap.entrySet()) {
                        // Underscores become spaces before the names are matched: "sku_size"
                        // becomes "sku size".
                        String filterName = entry.getKey().replaceAll("_", " ");
                        // One FilterElements per value index of the entry, built by
                        // FilterElementsMapper.
                        List<FilterElements> filterElements = IntStream.range(0, entry.getValue().size()).mapToObj((java.util.function.IntFunction<FilterElements>) new FilterElementsMapper(entry))
                                .collect(Collectors.toList());
                        // The stock filter is kept only when its first element's text is "true",
                        // under the hide-out-of-stock label; otherwise it is dropped.
                        if (filterName.equalsIgnoreCase("inStock")) {
                            if (!filterElements.isEmpty() && filterElements.get(0).getText().equalsIgnoreCase("true")) {
                                selectedFilters.put(activity.getString(R.string.hide_out_of_stock_items), filterElements);
                            }
                        } else if (filterName.equalsIgnoreCase(activity.getString(R.string.str_current_price))) {
                            // Price values are mapped through ValueExtractor(5) and stored under
                            // the price range label.
                            List priceRanges = (List) filterElements.stream().map(new ValueExtractor(5)).collect(Collectors.toList());
                            selectedFilters.put(activity.getString(R.string.str_price_range), priceRanges);
                        } else if (filterName.equalsIgnoreCase(activity.getString(R.string.str_rounded_review_score))) {
                            // Rating, promotion and colour each keep a single value: the first one
                            // after sorting with ValueExtractor(6).
                            if (filterElements.size() > 1) {
                                filterElements = (List) filterElements.stream().sorted(Comparator.comparing(new ValueExtractor(6))).limit(1L)
                                        .collect(Collectors.toList());
                            }
                            selectedFilters.put(activity.getString(R.string.str_rating), filterElements);
                        } else if (filterName.equalsIgnoreCase(activity.getString(R.string.str_promotional_text))) {
                            if (filterElements.size() > 1) {
                                filterElements = (List) filterElements.stream().sorted(Comparator.comparing(new ValueExtractor(6))).limit(1L)
                                        .collect(Collectors.toList());
                            }
                            selectedFilters.put(activity.getString(R.string.str_promotion), filterElements);
                        } else if (filterName.equalsIgnoreCase(activity.getString(R.string.str_product_colour))) {
                            if (filterElements.size() > 1) {
                                filterElements = (List) filterElements.stream().sorted(Comparator.comparing(new ValueExtractor(6))).limit(1L)
                                        .collect(Collectors.toList());
                            }
                            selectedFilters.put(activity.getString(R.string.str_color), filterElements);
                        } else {
                            // Any other filter name gets its first letter upper-cased: "brand"
                            // becomes "Brand".
                            selectedFilters.put(filterName.substring(0, 1).toUpperCase() + filterName.substring(1), filterElements);
                        }
                    }
                    String categoryId;
                    // categoryId is tried before categoryID. The ids are split on "---" and joined
                    // with ">": "A---B---C" gives "A>B>C".
                    if (!TextUtils.isEmpty(uri.getQueryParameter("categoryId"))) {
                        categoryId = uri.getQueryParameter("categoryId");
                    } else if (!TextUtils.isEmpty(uri.getQueryParameter("categoryID"))) {
                        categoryId = uri.getQueryParameter("categoryID");
                    } else {
                        categoryId = "";
                    }
                    if (categoryId != null && !TextUtils.isEmpty(categoryId)) {
                        categoryIds.addAll(Arrays.asList(categoryId.split("---")));
                    }
                    String categoryPath = "";
                    for (int i = 0; i < categoryIds.size(); i++) {
                        if (categoryIds.size() - 1 == i) {
                            categoryPath = categoryPath.concat(categoryIds.get(i));
                        } else {
                            categoryPath = categoryPath.concat(categoryIds.get(i) + ">");
                        }
                    }
                    Intent intent = new Intent(activity, ShopSearchListActivity.class);
                    Bundle bundle = new Bundle();
                    String sortBy = uri.getQueryParameter("sortBy");
                    if (!TextUtils.isEmpty(sortBy)) {
                        // The key written is "sortby", in lower case.
                        bundle.putString("sortBy".toLowerCase(), sortBy);
                    }
                    // Both maps go in as JSON strings, which are Serializable: filteredList holds
                    // the raw criteria, selectedItem the relabelled filters.
                    bundle.putSerializable("filteredList", new GsonBuilder().create().toJson(criteriaMap));
                    bundle.putSerializable("selectedItem", new GsonBuilder().create().toJson(selectedFilters));
                    bundle.putBoolean("isFromSiteSearch", true);
                    // With a search term the list is named by it; without one the category path
                    // and category URL are passed instead.
                    if (!TextUtils.isEmpty(searchTerm)) {
                        bundle.putString("Name", searchTerm);
                    } else {
                        bundle.putString("Name", "");
                        bundle.putString("categoryID", categoryPath);
                        bundle.putString(activity.getString(R.string.str_categoryurl), categoryUrl);
                    }
                    // isSiteSearchCategory is true whenever a category path exists, even alongside
                    // a search term.
                    if (!TextUtils.isEmpty(categoryPath)) {
                        bundle.putBoolean("isSiteSearchCategory", true);
                    } else {
                        bundle.putBoolean("isSiteSearchCategory", false);
                    }
                    // Variant_type "variant2" is set unless IS_PLP_VARIANT_ONE is stored as true.
                    if (!PreferenceStore.getBoolean(activity, "IS_PLP_VARIANT_ONE", Boolean.FALSE)) {
                        bundle.putString("Variant_type", "variant2");
                    }
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Chooses one call to action for a hit and applies it. Outside favourites and rebuy, sizes win
     * over colours and both win over adding. Then an addable product, or a favourite or rebuy
     * product with variants, shows out of stock with its message, quantity controls when already
     * in the basket, add to basket when it has a parent part number, or view product; everything
     * else shows view product. For example, a hit with sizes shows VIEW_SIZES in search, but in
     * favourites, addable, in stock, not in the basket and with a parent part number,
     * ADD_TO_BASKET.
     */
    public static void bindProductCta(Context activityPage, ShopSearchHits model, RecyclerView.ViewHolder viewHolder, ShopUtils$AdapterType adapterType, boolean is_favorite, boolean isFromRebuy) {
        if (is_favorite || isFromRebuy || !hasSizeOption(model)) {
            if (is_favorite || isFromRebuy || !hasColourOption(model)) {
                // && binds tighter than ||: either the server says the product can be added, or a
                // favourite or rebuy product has sizes or colours.
                if (model.getCanAddToBasket() != null && model.getCanAddToBasket().equalsIgnoreCase(activityPage.getString(R.string.can_add_to_baskt_yes)) || ((is_favorite || isFromRebuy) && (hasSizeOption(model) || hasColourOption(model)))) {
                    // A null stock flag skips both stock branches and ends in view product.
                    if (model.getIsInStock() != null && !model.getIsInStock()) {
                        ShopUtils$ProductCTAsType ctaType = ShopUtils$ProductCTAsType.OUT_OF_STOCK;

                        String messageKey;

                        // The override may be a String or a list whose first element is used, and
                        // that element must be a String for the cast; an empty list, another type
                        // or no override gives the default key.
                        if (model.getAttributes() != null && model.getAttributes().getStockOverrideMessage() != null) {
                            Object overrideMsgObj = model.getAttributes().getStockOverrideMessage();
                            if (overrideMsgObj instanceof String) {
                                messageKey = overrideMsgObj.toString();
                            } else if (overrideMsgObj instanceof ArrayList) {
                                ArrayList<?> messages = (ArrayList<?>) overrideMsgObj;
                                if (messages != null && !messages.isEmpty()) {
                                    messageKey = (String) messages.get(0);
                                } else {
                                    messageKey = ShopUtils$OutOfStockMessage.DEFAULT_OUT_OF_STOCK.toString();
                                }
                            } else {
                                messageKey = ShopUtils$OutOfStockMessage.DEFAULT_OUT_OF_STOCK.toString();
                            }
                        } else {
                            messageKey = ShopUtils$OutOfStockMessage.DEFAULT_OUT_OF_STOCK.toString();
                        }
                        // A key that names no constant falls back to the default message.
                        String outOfStockMessage = outOfStockMessages.get(messageKey) != null ? outOfStockMessages.get(messageKey).toString() : ShopUtils$OutOfStockMessage.DEFAULT_OUT_OF_STOCK.toString();

                        applyCtaState(viewHolder, adapterType, ctaType, outOfStockMessage);
                    } else if (model.getIsInStock() != null && model.getIsInStock()) {
                        // Already in the basket: the call-to-action buttons make way for quantity
                        // controls showing the item quantity. Suggestion holders match neither
                        // branch and are left unchanged.
                        if (model.getQtyAddedToCart() != null && model.getQtyAddedToCart()) {
                            if (viewHolder instanceof ProductViewHolder2) {
                                ((ProductViewHolder2) viewHolder).addToBasket.setVisibility(View.GONE);
                                ((ProductViewHolder2) viewHolder).viewProduct.setVisibility(View.GONE);
                                ((ProductViewHolder2) viewHolder).variantLayout.setVisibility(View.GONE);
                                ((ProductViewHolder2) viewHolder).quantityLayout.setVisibility(View.VISIBLE);

                                ((ProductViewHolder2) viewHolder).countProgress.setVisibility(View.GONE);
                                ((ProductViewHolder2) viewHolder).quantityCountLayout.setVisibility(View.VISIBLE);
                                String quantity = model.getItemQuantity();
                                ((ProductViewHolder2) viewHolder).countNumber.setText(quantity);
                                ((ProductViewHolder2) viewHolder).countNumber.setVisibility(View.VISIBLE);
                                // A null plus-disable flag leaves the plus button enabled.
                                if (model.getplusDisable() != null) {
                                    if (model.getplusDisable()) {
                                        ((ProductViewHolder2) viewHolder).plusButton.setEnabled(false);
                                        ((ProductViewHolder2) viewHolder).plusButton.setBackgroundResource(R.drawable.slp_plus_disable);
                                    } else {
                                        ((ProductViewHolder2) viewHolder).plusButton.setEnabled(true);
                                        ((ProductViewHolder2) viewHolder).plusButton.setBackgroundResource(R.drawable.button_bg_lite_new);
                                    }
                                } else {
                                    ((ProductViewHolder2) viewHolder).plusButton.setEnabled(true);
                                    ((ProductViewHolder2) viewHolder).plusButton.setBackgroundResource(R.drawable.button_bg_lite_new);
                                }

                                ((ProductViewHolder2) viewHolder).minusButton.setVisibility(View.VISIBLE);
                            } else if (viewHolder instanceof ProductViewHolder4) {
                                ((ProductViewHolder4) viewHolder).backgroundView.setBackgroundResource(R.drawable.swipeview_curve_qtyselector_drawable);
                                ((ProductViewHolder4) viewHolder).plpAddToBasket.setVisibility(View.GONE);
                                ((ProductViewHolder4) viewHolder).plpQtySelector.setVisibility(View.VISIBLE);
                                ((ProductViewHolder4) viewHolder).plpColourVariant.setVisibility(View.GONE);
                                ((ProductViewHolder4) viewHolder).plpViewProduct.setVisibility(View.GONE);
                                ((ProductViewHolder4) viewHolder).plpOutOfStock.setVisibility(View.GONE);
                                ((ProductViewHolder4) viewHolder).addToBasketText.setVisibility(View.GONE);
                                ((ProductViewHolder4) viewHolder).quantityLayout.setVisibility(View.VISIBLE);
                                String quantity = model.getItemQuantity();
                                ((ProductViewHolder4) viewHolder).countNumberText.setText(quantity);
                                ((ProductViewHolder4) viewHolder).countNumberText.setVisibility(View.VISIBLE);

                                ((ProductViewHolder4) viewHolder).minusLayout.setVisibility(View.VISIBLE);
                                if (model.getplusDisable() != null) {

                                    if (model.getplusDisable()) {
                                        ((ProductViewHolder4) viewHolder).plusIcon.setImageResource(R.drawable.plus_disable_variant_two);
                                        ((ProductViewHolder4) viewHolder).plusLayout.setEnabled(false);
                                    } else {
                                        ((ProductViewHolder4) viewHolder).plusIcon.setImageResource(R.drawable.plus_enable_variant_two);
                                        ((ProductViewHolder4) viewHolder).plusLayout.setEnabled(true);
                                    }
                                } else {
                                    ((ProductViewHolder4) viewHolder).plusIcon.setImageResource(R.drawable.plus_enable_variant_two);
                                    ((ProductViewHolder4) viewHolder).plusLayout.setEnabled(true);
                                }
                            }
                        } else {
                            // Add to basket needs a parent part number, which
                            // getChildOrParentPartNumber falls back to.
                            if (model.getParent() != null && model.getParent().getPartNumber() != null) {

                                applyCtaState(viewHolder, adapterType, ShopUtils$ProductCTAsType.ADD_TO_BASKET, "");
                            } else {
                                applyCtaState(viewHolder, adapterType, ShopUtils$ProductCTAsType.VIEW_PRODUCT, "");
                            }

                        }
                    } else {
                        applyCtaState(viewHolder, adapterType, ShopUtils$ProductCTAsType.VIEW_PRODUCT, "");

                    }
                } else {
                    // Restricted or not, a product that cannot be added shows view product.
                    if (isRestrictedProduct(model, activityPage)) {
                        applyCtaState(viewHolder, adapterType, ShopUtils$ProductCTAsType.VIEW_PRODUCT, "");

                    } else {

                        applyCtaState(viewHolder, adapterType, ShopUtils$ProductCTAsType.VIEW_PRODUCT, "");

                    }
                }
            } else {
                applyCtaState(viewHolder, adapterType, ShopUtils$ProductCTAsType.VIEW_COLORS, "");
            }

        } else {
            applyCtaState(viewHolder, adapterType, ShopUtils$ProductCTAsType.VIEW_SIZES, "");

        }

    }

    /**
     * Restricted means PMed, drop-ship or an opticians product; a null model is not restricted.
     */
    public static boolean isRestrictedProduct(ShopSearchHits model, Context activityPage) {
        return isPmedProduct(model) || isDropShipProduct(model, activityPage) || (model != null && model.getOpticians() != null && model.getOpticians());

    }

    public static boolean isDropShipProduct(ShopSearchHits model, Context activityPage) {
        // Drop-ship when the attribute equals the resource value exactly, case included.
        return model != null && model.getAttributes() != null && model.getAttributes().getDropShipProduct() != null && model.getAttributes().getDropShipProduct().equals(activityPage.getString(R.string.drop_ship_prdt_val_1));

    }

    public static boolean isPmedProduct(ShopSearchHits model) {
        // Each link of the chain is null-checked, so missing data means not PMed.
        return model != null && model.getActions() != null && model.getActions().getPMed() != null && model.getActions().getPMed();
    }

    public static boolean hasPriceAdvantageDeal(ShopSearchHits model) {
        // attributes must be non-null; a null flag counts as no deal.
        return model.getAttributes().getHasPriceAdvantageDeal() != null && model.getAttributes().getHasPriceAdvantageDeal();
    }

    public static boolean isPremiumBrand(String brand) {
        // Reads the premium brand list from config as comma-separated names; the regex also drops
        // spaces around commas, so " A , B " after trim gives ["A", "B"]. Each name is tested
        // against the trimmed brand by PartNumberPredicate; an empty list or brand gives false.
        String premiumBrands = app.config2.ShopUtils.getValue("Brands", "premiumTemplateSupportedBrands");
        if (!TextUtils.isEmpty(premiumBrands) && !TextUtils.isEmpty(brand)) {
            Stream<String> brandStream = Arrays.asList(premiumBrands.trim().split("\\s*,\\s*")).stream();
            String trimmedBrand = brand.trim();
            return brandStream.anyMatch(new PartNumberPredicate(trimmedBrand, 1));
        }
        return false;
    }

    /**
     * Shows the chosen call to action on a tile and tags the tile's itemView with it, using the
     * out-of-stock message string instead of the enum for out of stock, so the tag tells what the
     * tile currently offers. Grid tiles (PLP_VARIANT_2_PAGE_HITS) go through setCtaVisibility and
     * get a matching swipe background; the other holders toggle their own views and reset their
     * quantity controls with hideCtaViews.
     */
    public static void applyCtaState(RecyclerView.ViewHolder
                                              viewHolder, ShopUtils$AdapterType adapterType, ShopUtils$ProductCTAsType ctaType, String
                                              outOfStockMessage) {
        View addToBasketText;
        View addToBasketBackground;
        TextView productText;
        ImageView variantImage;
        TextView variantText;
        View variantLayout;

        // The same holder mapping as bindPromotionViews; every type other than suggestions, list
        // and buy-again is cast to ProductViewHolder4.
        if (adapterType == ShopUtils$AdapterType.SUGGESTIONS_PAGE_HITS) {
            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            addToBasketText = holder.addToBasketText;
            addToBasketBackground = holder.itemView;
            productText = holder.viewProductText;
            variantImage = holder.colourImage;
            variantText = holder.variantText;
            variantLayout = holder.variantLayout;
        } else if (adapterType == ShopUtils$AdapterType.LIST_PAGE_HITS) {
            ProductViewHolder2 holder = (ProductViewHolder2) viewHolder;
            addToBasketText = holder.addToBasket;
            addToBasketBackground = holder.itemView;
            productText = holder.viewProduct;
            variantImage = holder.colourImage;
            variantText = holder.variantText;
            variantLayout = holder.variantLayout;
        } else if (adapterType == ShopUtils$AdapterType.BUY_AGAIN_HITS) {
            // buy-again holders are not handled by this binder
            throw new ClassCastException();
        } else {
            ProductViewHolder4 holder = (ProductViewHolder4) viewHolder;
            addToBasketText = holder.addToBasketText;
            addToBasketBackground = holder.itemView;
            productText = holder.viewProductText;
            variantImage = holder.colourImage;
            variantText = holder.variantText;
            variantLayout = holder.variantLayout;
        }

        // Any other type changes nothing and leaves the tag as it was.
        switch (ctaType) {
            case ADD_TO_BASKET:
                // For grid tiles, ADD_TO_BASKET has no case of its own in setCtaVisibility, so its
                // default branch shows the add button.
                if (adapterType == ShopUtils$AdapterType.PLP_VARIANT_2_PAGE_HITS) {
                    setCtaVisibility(viewHolder, ctaType);
                    ((ProductViewHolder4) viewHolder).backgroundView.setBackgroundResource(R.drawable.swipeview_curve_addtobasket_drawable);
                } else {
                    addToBasketText.setVisibility(View.VISIBLE);
                    productText.setVisibility(View.GONE);
                    variantLayout.setVisibility(View.GONE);

                    hideCtaViews(viewHolder);
                }

                addToBasketBackground.setTag(ShopUtils$ProductCTAsType.ADD_TO_BASKET);
                break;

            case VIEW_PRODUCT:
                if (adapterType == ShopUtils$AdapterType.PLP_VARIANT_2_PAGE_HITS) {
                    setCtaVisibility(viewHolder, ctaType);
                    ((ProductViewHolder4) viewHolder).backgroundView.setBackgroundResource(R.drawable.swipeview_curve_viewcolors_drawable);
                    productText.setText(R.string.view_details);
                    productText.setAllCaps(true);
                } else {
                    productText.setText(R.string.view_details);
                    productText.setAllCaps(true);
                    productText.setVisibility(View.VISIBLE);

                    addToBasketText.setVisibility(View.GONE);
                    variantLayout.setVisibility(View.GONE);
                    hideCtaViews(viewHolder);
                }

                addToBasketBackground.setTag(ShopUtils$ProductCTAsType.VIEW_PRODUCT);
                break;

            case VIEW_SIZES:
                if (adapterType == ShopUtils$AdapterType.PLP_VARIANT_2_PAGE_HITS) {
                    setCtaVisibility(viewHolder, ctaType);
                    ((ProductViewHolder4) viewHolder).backgroundView.setBackgroundResource(R.drawable.swipeview_curve_viewcolors_drawable);

                    productText.setText(R.string.view_sizes);
                    variantText.setAllCaps(true);

                } else {
                    variantLayout.setBackgroundResource(R.drawable.blue_border_white_background);
                    variantLayout.setVisibility(View.VISIBLE);
                    variantImage.setVisibility(View.GONE);
                    variantText.setText(R.string.view_sizes);
                    variantText.setAllCaps(true);

                    productText.setVisibility(View.GONE);
                    addToBasketText.setVisibility(View.GONE);
                    hideCtaViews(viewHolder);
                }
                addToBasketBackground.setTag(ShopUtils$ProductCTAsType.VIEW_SIZES);
                break;

            case VIEW_COLORS:
                if (adapterType == ShopUtils$AdapterType.PLP_VARIANT_2_PAGE_HITS) {
                    setCtaVisibility(viewHolder, ctaType);
                    ((ProductViewHolder4) viewHolder).backgroundView.setBackgroundResource(R.drawable.swipeview_curve_viewcolors_drawable);
                } else {
                    variantLayout.setBackgroundResource(R.drawable.blue_border_white_background);
                    variantLayout.setVisibility(View.VISIBLE);
                    variantImage.setVisibility(View.VISIBLE);
                    variantText.setText(R.string.view_colours);
                    variantText.setAllCaps(true);

                    productText.setVisibility(View.GONE);
                    addToBasketText.setVisibility(View.GONE);
                    hideCtaViews(viewHolder);
                }

                addToBasketBackground.setTag(ShopUtils$ProductCTAsType.VIEW_COLORS);
                break;

            case OUT_OF_STOCK:
                if (adapterType == ShopUtils$AdapterType.PLP_VARIANT_2_PAGE_HITS) {
                    setCtaVisibility(viewHolder, ctaType);
                    ((ProductViewHolder4) viewHolder).backgroundView.setBackgroundResource(R.drawable.swipeview_curve_outofstock_drawable);

                    // The message shows in upper case; on list and suggestion tiles it is also
                    // forced to a single line and the variant background is removed.
                    variantText.setText(outOfStockMessage.toUpperCase());
                } else {
                    variantLayout.setBackground(null);
                    variantImage.setVisibility(View.GONE);
                    variantText.setSingleLine();
                    variantText.setText(outOfStockMessage.toUpperCase());
                    variantLayout.setVisibility(View.VISIBLE);

                    productText.setVisibility(View.GONE);
                    addToBasketText.setVisibility(View.GONE);
                    hideCtaViews(viewHolder);

                }
                addToBasketBackground.setTag(outOfStockMessage);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the quantity controls that bindProductCta shows for products already in the basket,
     * so a recycled holder shows no old count. List holders keep the count container visible but
     * hide the count and minus button; suggestion holders are not touched.
     */
    public static void hideCtaViews(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ProductViewHolder2) {
            ((ProductViewHolder2) viewHolder).quantityLayout.setVisibility(View.GONE);
            ((ProductViewHolder2) viewHolder).countProgress.setVisibility(View.GONE);
            ((ProductViewHolder2) viewHolder).quantityCountLayout.setVisibility(View.VISIBLE);
            ((ProductViewHolder2) viewHolder).countNumber.setVisibility(View.GONE);
            ((ProductViewHolder2) viewHolder).minusButton.setVisibility(View.GONE);
        } else if (viewHolder instanceof ProductViewHolder4) {
            ((ProductViewHolder4) viewHolder).plpQtySelector.setVisibility(View.GONE);
            ((ProductViewHolder4) viewHolder).addToBasketText.setVisibility(View.GONE);
            ((ProductViewHolder4) viewHolder).countNumberText.setVisibility(View.GONE);
            ((ProductViewHolder4) viewHolder).minusLayout.setVisibility(View.GONE);

        }
    }

    /**
     * viewSize may be a String or an ArrayList; a non-empty one of either means sizes exist. Null
     * or any other type means none. attributes must be non-null.
     */
    public static boolean hasSizeOption(ShopSearchHits model) {
        boolean hasSizeOption = false;
        if (model.getAttributes().getViewSize() instanceof String) {
            if (!TextUtils.isEmpty(model.getAttributes().getViewSize().toString())) {
                hasSizeOption = true;
            }
        } else if (model.getAttributes().getViewSize() instanceof ArrayList) {
            if (!((ArrayList<?>) model.getAttributes().getViewSize()).isEmpty()) {
                hasSizeOption = true;
            }
        }
        return hasSizeOption;
    }

    /**
     * The same rule as hasSizeOption, applied to the colour attribute.
     */
    public static boolean hasColourOption(ShopSearchHits model) {
        boolean hasColourOption = false;
        if (model.getAttributes().getColour() instanceof String) {
            if (!TextUtils.isEmpty(model.getAttributes().getColour().toString())) {
                hasColourOption = true;
            }
        } else if (model.getAttributes().getColour() instanceof ArrayList) {
            if (!((ArrayList<?>) model.getAttributes().getColour()).isEmpty()) {
                hasColourOption = true;
            }
        }
        return hasColourOption;
    }

    /**
     * Uses the part number when non-empty, else the model, and removes every ".P": "123.P" gives
     * "123". The model must be non-null when the part number is empty.
     */
    public static String getParentPartNumber(ShopSearchHits.Parent parent) {
        if (!TextUtils.isEmpty(parent.getPartNumber())) {
            return parent.getPartNumber().contains(".P") ? parent.getPartNumber().replace(".P", "") : parent.getPartNumber();
        } else {
            return parent.getModel().contains(".P") ? parent.getModel().replace(".P", "") : parent.getModel();
        }
    }

    /**
     * Keeps the text before the first dot: "123.P" gives "123", ".P" gives "". The length check
     * matters for a string of only dots, where split returns no elements and the input comes back
     * unchanged.
     */
    public static String getBaseSku(String baseSku) {

        if (!TextUtils.isEmpty(baseSku)) {
            if (baseSku.split("\\.").length > 0) {
                baseSku = baseSku.split("\\.")[0];
            }
        }

        return baseSku;
    }

    /**
     * Variants use the child part number; when that is empty, or the hit has no variants, the
     * parent part number up to its first dot is used, "98765.P" giving "98765". With neither, the
     * result is "".
     */
    public static String getChildOrParentPartNumber(ShopSearchHits model) {
        String partNumber = "";
        if (hasSizeOption(model) || hasColourOption(model)) {
            partNumber = model.getChildPartnumber();
        }
        if (TextUtils.isEmpty(partNumber) && model.getParent() != null && model.getParent().getPartNumber() != null) {
            if (model.getParent() != null && model.getParent().getPartNumber() != null) {
                if (model.getParent().getPartNumber().split("\\.").length > 0) {
                    partNumber = model.getParent().getPartNumber().split("\\.")[0];
                } else {
                    partNumber = model.getParent().getPartNumber();
                }
            }
        }
        return partNumber;
    }

    /**
     * Reports an add to basket. The label is read as "partNumber;name;price" for the item bundle,
     * and a non-empty price must parse as a double. screen1 sends the search-term form with no
     * variant; otherwise search list pages drop the search term, and the variant is "V2" only when
     * slpVariant2 is set. Every form ends its values with "scadd".
     */
    public static void trackAddToCart(Activity activity, boolean slpVariant2, String searchTerm, String omnitureLabel0, int position, boolean isFromSlpPage, final boolean screen1, String orderId) {
        Bundle itemsBundle;
        Bundle dataBundle;

        itemsBundle = new Bundle();
        itemsBundle.putString("item_name", getItemName(omnitureLabel0));
        itemsBundle.putString("item_id", getItemPartNumber(omnitureLabel0) + ".P");
        dataBundle = new Bundle();
        dataBundle.putParcelable("items", itemsBundle);
        if (!TextUtils.isEmpty(getItemPrice(omnitureLabel0))) {
            dataBundle.putDouble("value", Double.parseDouble((getItemPrice(omnitureLabel0))));
        }
        dataBundle.putString("currency", activity.getApplicationContext().getResources().getString(R.string.currency_value));

        CheckoutHelper.logAnalyticsEvent(activity, dataBundle, "add_to_cart");


        if (screen1) {

            CheckoutHelper.sendAnalyticsEvent(activity, "SearchTermA1B@C~Product PositionA1B@C~ChannelA1B@C~&&productsA1B@C~scadd event", searchTerm + "A1B@C~" + position + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~scadd", orderId);
        } else {

            if (isFromSlpPage) {
                if (slpVariant2) {
                    CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~ChannelA1B@C~&&productsA1B@C~scadd event", "V2A1B@C~" + position + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~scadd", orderId);
                } else {
                    CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~ChannelA1B@C~&&productsA1B@C~scadd event", "V1A1B@C~" + position + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~scadd", orderId);
                }
            } else {

                if (slpVariant2) {
                    CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~scadd event", "V2A1B@C~" + position + "A1B@C~" + searchTerm + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~scadd", orderId);
                } else {
                    CheckoutHelper.sendAnalyticsEvent(activity, "Page VariantA1B@C~Product PositionA1B@C~SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~scadd event", "V1A1B@C~" + position + "A1B@C~" + searchTerm + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~scadd", orderId);
                }
            }
        }

    }

    /**
     * Reports a favourite add. The variant value follows screen1, "V2" when it is set; slpVariant2
     * only decides whether the search term comes first. No price is sent.
     */
    public static void trackAddToWishlist(Activity activity, boolean slpVariant2, boolean screen1, String searchTerm, String omnitureLabel0, int position, String orderId) {
        Bundle itemsBundle;
        Bundle dataBundle;

        itemsBundle = new Bundle();
        itemsBundle.putString("item_name", getItemName(omnitureLabel0));
        itemsBundle.putString("item_id", getItemPartNumber(omnitureLabel0) + ".P");
        dataBundle = new Bundle();
        dataBundle.putParcelable("items", itemsBundle);
        CheckoutHelper.logAnalyticsEvent(activity, dataBundle, "add_to_wishlist");


        if (slpVariant2) {
            if (screen1) {
                CheckoutHelper.sendAnalyticsEvent(activity, "ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~V2A1B@C~" + position, orderId);
            } else {
                CheckoutHelper.sendAnalyticsEvent(activity, "ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~V1A1B@C~" + position, orderId);
            }
        } else {
            if (screen1) {
                CheckoutHelper.sendAnalyticsEvent(activity, "SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", searchTerm + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~V2A1B@C~" + position, orderId);
            } else {
                CheckoutHelper.sendAnalyticsEvent(activity, "SearchTermA1B@C~ChannelA1B@C~&&productsA1B@C~Page VariantA1B@C~Product Position", searchTerm + "A1B@C~" + activity.getString(R.string.omniture_contextual_data_key) + "A1B@C~" + omnitureLabel0 + "A1B@C~V1A1B@C~" + position, orderId);
            }
        }

    }

    /**
     * Parses the stored fallback response on every call, or returns null when the key is absent,
     * in which case the native checks fall back to their defaults.
     */
    public static MomentumPdpFallbackServiceResponse getPdpFallbackResponse(Activity activity) {
        return PreferenceStore.contains(activity, "pdp_fallback_service")
                ? JsonHelper.fromJson(MomentumPdpFallbackServiceResponse.class, PreferenceStore.getString(activity, "pdp_fallback_service"))
                : null;
    }


    /**
     * Returns the "was" label when no was-price is given.
     */
    public static String getWasPriceOrDefault(Context context, String wasPrice) {
        return TextUtils.isEmpty(wasPrice) ? context.getString(R.string.was) : wasPrice;
    }

    /**
     * Formats a numeric string with two decimals and no grouping: "3.5" gives "3.50", "1234.5"
     * gives "1234.50". Text that does not parse comes back unchanged; only NumberFormatException
     * is caught, so null input throws.
     */
    public static String formatPriceString(String priceString) {
        try {
            Double priceDouble = Double.parseDouble(priceString);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(getLocale()));
            priceString = decimalFormat.format(priceDouble);
        } catch (NumberFormatException ignored) {
        }
        return priceString;
    }

    // A price amount as the basket and checkout show it, two decimals in the app's locale
    public static String formatPrice(double price) {
        // String.valueOf(2.0) is "2.0", which formatPriceString turns into "2.00".
        return formatPriceString(String.valueOf(price));
    }

    /**
     * Always two decimals in the app's locale: 3 gives "3.00".
     */
    public static String toPrice(double value) {
        return String.format(getLocale(), "%.2f", Double.valueOf(value));
    }

    /**
     * Reads the third field of a "partNumber;name;price" string; the sibling getters read the
     * second and the first. Empty input gives "" here, while the other two return their input
     * unchanged. Input with fewer fields than the index read throws.
     */
    public static String getItemPrice(String itemDetail) {
        String price = "";
        if (!TextUtils.isEmpty(itemDetail)) {
            String[] detailsArr = itemDetail.split(";");

            if (detailsArr.length > 0) {
                price = detailsArr[2];
            }
        }

        return price;
    }

    public static String getItemName(String itemDetail) {
        String productName = itemDetail;
        if (!TextUtils.isEmpty(itemDetail)) {
            String[] detailsArr = itemDetail.split(";");

            if (detailsArr.length > 0) {
                productName = detailsArr[1];
            }
        }

        return productName;
    }

    public static String getItemPartNumber(String itemDetail) {
        String partNumber = itemDetail;
        if (!TextUtils.isEmpty(itemDetail)) {
            String[] detailsArr = itemDetail.split(";");

            if (detailsArr.length > 0) {
                partNumber = detailsArr[0];
            }
        }

        return partNumber;
    }

    /**
     * Values in key order: the label, the adapter position, then the new quantity.
     */
    public static void trackDecreaseItem(Activity basketActivity, String omnitureLabel1, long qty, int adapterPos, String orderId) {

        CheckoutHelper.sendAnalyticsEvent(basketActivity, "&&productsA1B@C~Decrease ItemA1B@C~OrderID", omnitureLabel1 + "A1B@C~" + adapterPos + "A1B@C~" + qty, orderId);

    }

    /**
     * The same value order as trackDecreaseItem.
     */
    public static void trackIncreaseItem(Activity basketActivity, String omnitureLabel1, long qty, int adapterPos, String orderId) {

        CheckoutHelper.sendAnalyticsEvent(basketActivity, "&&productsA1B@C~Increase ItemA1B@C~OrderID", omnitureLabel1 + "A1B@C~" + adapterPos + "A1B@C~" + qty, orderId);
    }

    // Shows the error for a failed basket or favourite request; the response message is "type&&&message".
    public static void showBasketError(int errorCode, Context context, ShopSearchHits hits, boolean isFromFavourite, boolean isFromRebuy, boolean isFromHomePage, String responseMessage) {
        boolean showGenericFavouriteError = true;
        String messageType;
        String message;
        // "error&&&" gives the type "error" and an empty message.
        if (responseMessage != null && !responseMessage.isEmpty() && responseMessage.contains("&&&")) {
            // The -1 limit keeps trailing empty strings, so "error&&&" splits into two parts and
            // index 1 exists; without it the split would return one part. "a&&&b&&&c" keeps only
            // "b" as the message.
            String[] messageParts = responseMessage.split("&&&", -1);
            messageType = messageParts[0];
            message = messageParts[1];
        } else {
            messageType = "";
            message = "";
        }
        // Codes 2, 1 and 4 replace the message with the out-of-stock, maximum-quantity and
        // limited-quantity texts; the favourite, rebuy and home variants differ in wording and in
        // the closing full stop.
        if (errorCode == 2) {
            if (isFromHomePage) {
                message = String.format(context.getString(R.string.out_of_stock_error_message_favourite_with_dot), hits.getTitle());
            } else if (!isFromFavourite && !isFromRebuy) {
                message = context.getString(R.string.out_of_stock_error_message);
            } else {
                message = String.format(context.getString(R.string.out_of_stock_error_message_favourite_without_dot), hits.getTitle());
            }
            showGenericFavouriteError = false;
        } else if (errorCode == 1) {
            // Rebuy from the home page gets the plain-screen wording here.
            if (!isFromFavourite && (!isFromRebuy || isFromHomePage)) {
                message = context.getString(R.string.max_qty_reached_error_message);
            } else {
                message = context.getString(R.string.max_qty_reached_error_message_favourite_without_dot);
            }
            showGenericFavouriteError = false;
        } else if (errorCode == 4) {
            message = context.getString(R.string.limited_qty_reached_error_message) + hits.getTitle();
            if (isFromHomePage || !isFromFavourite && !isFromRebuy) {
                message = message + ".";
            }
            showGenericFavouriteError = false;
        } else if (errorCode != 200 || !messageType.equalsIgnoreCase("info") && !messageType.equalsIgnoreCase("error") || message == null) {
            if (isFromFavourite || isFromRebuy || isFromHomePage) {
                message = context.getString(R.string.basket_native_fav_generic_error_message);
            } else {
                message = context.getString(R.string.basket_generic_error_message);
                showGenericFavouriteError = false;
            }
        } else {
            showGenericFavouriteError = false;
        }
        // Plain screens get an alert; favourite, rebuy and home screens get a toast, the generic
        // favourite one only when the generic branch ran for them.
        if (!isFromFavourite && !isFromRebuy && !isFromHomePage) {
            showAlertDialog("", message, errorCode, context, false, false);
        } else if (showGenericFavouriteError) {
            showFavouriteErrorToast(context, context.getString(R.string.basket_native_fav_generic_error_message), isFromHomePage);
        } else {
            showCustomToast(context, message, isFromHomePage, false);
        }
    }

    public static void showConnectionError(Context activity) {
        showAlertDialog(activity.getString(R.string.connection_error_alert_title), activity.getString(R.string.connection_error_alert_msg), 0, activity, false, false);

    }

    /**
     * The context must be an Activity. Only an OK button is shown; its DialogFinishListener
     * carries the request code and the two removal flags.
     */
    public static void showAlertDialog(String alertTitle, String alertMessage, int requestCode, Context context, boolean isFromRemoveItem, boolean isFromRemoveFavourite) {
        CustomDialog.showAlert((Activity) context,
                alertTitle,
                alertMessage,
                context.getString(R.string.alert_button_ok),
                new DialogFinishListener(requestCode, context, isFromRemoveItem, isFromRemoveFavourite),
                null, null);
    }

    /**
     * Shows the favourite dialog; the go-to-favourites button gets the NativeFavouriteEnabled
     * config value. The window background and width are set after show(), the width being 80% of
     * the screen: 1080 pixels gives 864.
     */
    public static void showFavouriteDialog(Context favouriteActivity) {
        View dialogView = LayoutInflater.from(favouriteActivity).inflate(R.layout.favourite_alert_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(favouriteActivity);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        Button goToFavouriteButton = dialogView.findViewById(R.id.alert_go_to_favourites);
        Button dismissButton = dialogView.findViewById(R.id.alert_dismiss);
        String favouriteApp = app.config2.ShopUtils.getValue("Favourite", "NativeFavouriteEnabled");
        goToFavouriteButton.setOnClickListener(new DispatchClickListener(favouriteApp, 2, favouriteActivity, dialog));
        dismissButton.setOnClickListener(new ClickDispatcher(dialog, 12));
        dialog.show();
        if (window != null) {
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                    ContextCompat.getDrawable(favouriteActivity, R.drawable.favourite_alert_bg));
            window.setLayout((int) (favouriteActivity.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rounds to two decimals through a "#0.00" string: 199.999 formats as "200.00" and parses back
     * to 200.0. Any exception gives 0.0.
     */
    public static Double roundPrice(Double rawDouble) {
        double roundOff;
        try {
            DecimalFormat df2 = new DecimalFormat("#0.00");
            roundOff = Double.parseDouble(df2.format(rawDouble));
        } catch (Exception e) {

            e.getMessage();
            String logTag = AppHelper.TAG;
            roundOff = 0.0;
        }
        return roundOff;
    }

    /**
     * Money is the currency text followed by the amount with grouping and two decimals, so "£" and
     * 1234.5 give "£1,234.50". Points ("points" or "pts", any case) are cast to int, which
     * truncates, grouped, then followed by the lower-cased type: 1234.9 with "PTS" gives "1,234
     * pts". isAbsoluteValue drops the sign first.
     */
    public static String getFormattedAmount(String currencyType, double amount, boolean isAbsoluteValue) {
        StringBuilder builder = new StringBuilder();
        if (!currencyType.equalsIgnoreCase("points") && !currencyType.equalsIgnoreCase("pts")) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###.00");
            decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(getLocale()));
            Log.d("Utils", "getFormattedAmount: " + decimalFormat.format(amount));

            String formattedAmount;
            if (isAbsoluteValue) {
                formattedAmount = decimalFormat.format(Math.abs(amount));
            } else {
                formattedAmount = decimalFormat.format(amount);
            }
            builder.append(currencyType);
            builder.append(String.format(getLocale(), formattedAmount));
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
            decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(getLocale()));

            if (isAbsoluteValue) {
                builder.append(decimalFormat.format((int) (Math.abs(amount))));
            } else {
                builder.append(decimalFormat.format((int) amount));
            }
            builder.append(" ");
            builder.append(currencyType.toLowerCase());
        }
        return builder.toString();
    }

    /**
     * Like getFormattedAmount without grouping: "£" and 1234.5 give "£1234.50", and 1234.9 points
     * give "1234 points". The money value is rounded by the "0.00" pattern, parsed back and
     * printed with "%.2f".
     */
    public static String formatPointsOrAmount(String currencyType, double amount, boolean isAbsoluteValue) {
        StringBuilder builder = new StringBuilder();
        if (!currencyType.equalsIgnoreCase("points") && !currencyType.equalsIgnoreCase("pts")) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(getLocale()));
            String logTag = AppHelper.TAG;
            double roundedAmount = isAbsoluteValue ? Double.parseDouble(decimalFormat.format(Math.abs(amount))) : Double.parseDouble(decimalFormat.format(amount));
            String formattedAmount = String.format(getLocale(), "%.2f", Double.valueOf(roundedAmount));
            builder.append(currencyType);
            builder.append(formattedAmount);
        } else {
            builder.append((int) (isAbsoluteValue ? Math.abs(amount) : amount));
            builder.append(" ");
            builder.append(currencyType.toLowerCase());
        }
        return builder.toString();
    }

    /**
     * en-IE on ROI builds, en-GB otherwise; both use a dot decimal and comma grouping, which the
     * "0.00" test in calculatePerUnitPrice depends on.
     */
    public static Locale getLocale() {
        boolean isIEBuild = CookieHelper.application.getResources().getBoolean(R.bool.IS_ROI_BUILD);
        return new Locale("en", isIEBuild ? "IE" : "GB");
    }

    /**
     * Rounds dp times density: 32dp at density 2.625 gives 84 pixels.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }


    /**
     * Appends the experience id parameter and its config value: a URL with no query starts one
     * with "?", one with a query adds it after "&".
     */
    public static String buildWebUrlWithExperience(URI uri) {
        String domain = uri.toString();
        if (domain.contains("?")) {
            domain += "&taggExperienceId=" + app.config2.ShopUtils.getValue("Shop", "Taggstar_Experience_Id");
        } else {
            domain += "?taggExperienceId=" + app.config2.ShopUtils.getValue("Shop", "Taggstar_Experience_Id");
        }
        return domain;
    }

    /**
     * Joins the configured shop domain and the path; a seoUrl with characters a URI forbids, such
     * as a space, throws URISyntaxException.
     */
    public static URI buildShopUri(String seoUrl) throws URISyntaxException {
        return new URI(app.config2.ShopUtils.getValue("Shop", "Shop_domain_url") + seoUrl);
    }

    /**
     * Compares hosts case-insensitively: with shop host "a.b", both "a.b" and "x.a.b" match but
     * "xa.b" does not, which is why the suffix test includes the dot. A parse failure or a missing
     * host gives false.
     */
    private static boolean isShopDomainUrl(String url) {
        try {
            String shopHost = new URI(app.config2.ShopUtils.getValue("Shop", "Shop_domain_url")).getHost();
            String host = new URI(url).getHost();
            if (TextUtils.isEmpty(shopHost) || TextUtils.isEmpty(host)) {
                return false;
            }
            shopHost = shopHost.toLowerCase(Locale.ROOT);
            host = host.toLowerCase(Locale.ROOT);
            return host.equals(shopHost) || host.endsWith("." + shopHost);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Clears the PMed/PIF page-load flag if set; the VAT flag is cleared only when the first was
     * not set, so when both are set it takes two calls to clear them.
     */
    public static void clearPdpPageLoadFlags() {
        Application application = CookieHelper.application;
        Boolean defaultValue = Boolean.FALSE;
        boolean isFromPdpPage = PreferenceStore.getBoolean(application, "PDP_PMED_PIF_PAGE_LOAD", defaultValue);
        boolean isFromPdpPageVAT = PreferenceStore.getBoolean(CookieHelper.application, "PDP_VAT_PAGE_LOAD", defaultValue);
        if (isFromPdpPage) {
            PreferenceStore.putBoolean(CookieHelper.application, "PDP_PMED_PIF_PAGE_LOAD", false);
        } else if (isFromPdpPageVAT) {
            PreferenceStore.putBoolean(CookieHelper.application, "PDP_VAT_PAGE_LOAD", false);
        }
    }

    /**
     * Unlike openProduct, always asks for cookies; the cookie domain is the URI's host and the
     * title goes in as SearchTerm.
     */
    public static Intent buildWebIntent(String webUrl, URI uri, String toolbarTitle) {
        Intent intent = new Intent();

        intent.putExtra("WEB_URL", webUrl);

        intent.putExtra("COOKIE_SET", true);
        intent.putExtra("COOKIE_DOMAIN", uri.getHost());
        intent.putExtra("SearchTerm", toolbarTitle);
        intent.putExtra("IS_FROM_SHOP_SEARCH", true);

        return intent;
    }

    /**
     * Shows a toast below the action bar, offset by its height plus 8dp, or 40dp from the home
     * page. From the home page, erroMsg true uses custom_toast_rebuy_home and adds a full stop to
     * the message, false uses custom_toast_rebuy_home_error; other screens use custom_toast_fav.
     */
    public static void showCustomToast(Context mContext, String message, boolean isFromHomePage, boolean erroMsg) {
        TypedArray styledAttributes = mContext.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = (int) styledAttributes.getDimension(0, 0);

        float density = mContext.getResources().getDisplayMetrics().density;
        float toastBottomMargin = 8 * density;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View customToastLayout;
        if (isFromHomePage) {
            toastBottomMargin = 40 * density;
            if (erroMsg) {
                customToastLayout = inflater.inflate(R.layout.custom_toast_rebuy_home, null);

            } else {
                customToastLayout = inflater.inflate(R.layout.custom_toast_rebuy_home_error, null);

            }
        } else {
            customToastLayout = inflater.inflate(R.layout.custom_toast_fav, null);
        }

        TextView textView = customToastLayout.findViewById(R.id.text);
        textView.setText(isFromHomePage && erroMsg ? message + "." : message);

        final Toast toast = new Toast(mContext);

        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, (int) (actionBarHeight + toastBottomMargin));

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(customToastLayout);
        toast.show();
    }

    /**
     * The same placement as showCustomToast, with the favourite error layout and its background.
     */
    public static void showFavouriteErrorToast(Context mContext, String message, boolean isFromHomePage) {
        TypedArray styledAttributes = mContext.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = (int) styledAttributes.getDimension(0, 0);

        float toastBottomMargin = mContext.getResources().getDisplayMetrics().density * (isFromHomePage ? 40 : 8);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View customToastLayout = inflater.inflate(R.layout.favourite_generic_error_layout, null);
        ConstraintLayout parentLayout = customToastLayout.findViewById(R.id.parent_layout);
        parentLayout.setBackgroundResource(R.drawable.favourite_error_message_layout);
        TextView textView = customToastLayout.findViewById(R.id.text);
        textView.setText(message);

        final Toast toast = new Toast(mContext);

        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, (int) (actionBarHeight + toastBottomMargin));

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(customToastLayout);
        toast.show();
    }

    /**
     * Placed a fixed 300 pixels from the top, not scaled by density.
     */
    public static void showTopToast(Context mContext, String message) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View customToastLayout = inflater.inflate(R.layout.toast_custom_layout, null);
        TextView textView = customToastLayout.findViewById(R.id.text);
        textView.setText(message);
        final Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.TOP, 0, 300);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(customToastLayout);
        toast.show();
    }

    /**
     * Not cancelable, so only the positive button closes it; its listener gets true and
     * isFromHomePage in the positions that showAlertDialog fills with its two removal flags.
     */
    public static void showCustomAlert(String title, String message, String positiveaction, int requestCode, Context context, boolean isFromHomePage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.calberel.mobile.android.cui.R.style.AlertDialogBelritra);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveaction, new DialogFinishListener(requestCode, context, true, isFromHomePage));

        builder.setCancelable(false);

        builder.show();

    }

    /**
     * At most one decimal in the app's locale: 4.25 gives "4.2" under DecimalFormat's half-even
     * rounding, and 4.0 gives "4". Failures are logged and give "".
     */
    public static String formatRating(double val) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(getLocale());
        try {
            decimalFormat.applyPattern("#.#");
            return decimalFormat.format(val);
        } catch (Exception e) {
            String logTag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, "ShopUtils.getStarCountValue");
            return "";
        }
    }

    // Shortens large counts with k, m, b or t suffixes.
    public static String formatCompactCount(double count) {
        try {
            if (999.0 > count) {
                return String.valueOf((int) count);
            }
            NumberFormat decimalFormat = new DecimalFormat("#,###.#", new DecimalFormatSymbols(getLocale()));
            int unitIndex = (int) StrictMath.log10(count);
            String result = decimalFormat.format(count / Math.pow(10.0, unitIndex / 3 * 3)) + " kmbt".charAt(unitIndex / 3);
            return result.length() > 4 ? result.replaceAll("\\.[0-9]+", "") : result;
        } catch (Exception e) {
            String logTag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, "ShopUtils.getStarCountValue");
            return "";
        }
    }

    /**
     * Keeps the first 25 characters; shorter input is returned as it is, and null throws.
     */
    public static String truncateTo25(String input) {
        return input.length() >= 25 ? input.substring(0, 25) : input;
    }

    /**
     * Title-cases the first letter at the start and after any delimiter, leaving the other letters
     * as they are: "hello world(new)" gives "Hello World(New)", while "o'neil" gives "O'neil"
     * because the apostrophe is not a delimiter.
     */
    public static String toTitleCase(String str) {

        if (str == null || str.length() == 0) {
            return str;
        }

        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (_isDelimiter(c, delimiterChars)) {
                space = true;
            } else if (space) {
                builder.setCharAt(i, Character.toTitleCase(c));
                space = false;
            }
        }

        return builder.toString();
    }

    /**
     * With a null list any whitespace counts as a delimiter; otherwise only the listed characters
     * do.
     */
    private static boolean _isDelimiter(char ch, char[] delimiterList) {

        int delimiterCount = delimiterList != null ? delimiterList.length : 0;

        if (delimiterList != null) {
            for (int i = 0; i < delimiterCount; i++) {
                if (ch == delimiterList[i]) {
                    return true;
                }
            }
        } else {
            return Character.isWhitespace(ch);
        }

        return false;
    }

    /**
     * Normalizes a colour code to upper-case hex with "#": "abc" gives "#AABBCC", "#f0a8" gives
     * "#FF00AA88", six digits are only upper-cased, and any other length, eight included, gives
     * "#FFFFFF".
     */
    public static String toHexColor(String colorCode) {
        colorCode = colorCode.trim();
        if (colorCode.startsWith("#")) {
            colorCode = colorCode.substring(1);
        }

        if (colorCode.length() == 3) {
            return "#" + ("" + colorCode.charAt(0) + colorCode.charAt(0) + colorCode.charAt(1) + colorCode.charAt(1) + colorCode.charAt(2) + colorCode.charAt(2)).toUpperCase();
        } else if (colorCode.length() == 4) {
            return "#" + ("" + colorCode.charAt(0) + colorCode.charAt(0) + colorCode.charAt(1) + colorCode.charAt(1) + colorCode.charAt(2) + colorCode.charAt(2) + colorCode.charAt(3) + colorCode.charAt(3)).toUpperCase();
        } else if (colorCode.length() == 6) {
            return "#" + colorCode.toUpperCase();
        } else {
            return "#FFFFFF";
        }

    }

    /**
     * Builds a view-item tracking URL for a partner. A scheme-less URL gets "https:" in front, so
     * "//host/path" works, and "?" is added unless it is already last. The partner id, item,
     * prices and availability follow, then customer-id only for a valid session with a stored
     * USER_UID, and retailer-visitor-id last from ShopServiceManager.searchUserToken. Doubles
     * print through string concatenation, so 4.5 appears as "4.5".
     */
    public static String buildCriteoUrl(String url, Context context, String itemId, double price, double listPrice, int availability) {
        String retailerVisitorId = ShopServiceManager.searchUserToken;
        String partnerId = app.config2.ShopUtils.getValue("Shop", "criteo_partner_id");
        boolean isLoggedIn = LoginUtils.isSessionValid();
        String userId = "";
        if (isLoggedIn) {
            userId = PreferenceStore.getStringOrDefault(context, "USER_UID", "");
        }
        if (!url.startsWith("http")) {
            url = "https:".concat(url);
        }
        String criteoUrl = (!url.endsWith("?") ? url.concat("?") : url) + "criteo-partner-id=" + partnerId
                + "&page-id=viewItemApiAndroid&event-type=viewItem&item=" + itemId + "&price=" + price
                + "&list-price=" + listPrice + "&availability=" + availability + "&";
        return (!TextUtils.isEmpty(userId) ? criteoUrl + "customer-id=" + userId + "&" : criteoUrl) + "retailer-visitor-id=" + retailerVisitorId;
    }

    /**
     * Appends retailer-visitor-id and then customer-id to a URL that must already have a query, as
     * both are joined with "&". Any exception is logged and "" returned.
     */
    public static String appendVisitorParams(Context context, String url) {
        String criteoUrl = "";
        try {
            String retailerVisitorId = ShopServiceManager.searchUserToken;
            String userId;
            if (LoginUtils.isSessionValid()) {
                userId = PreferenceStore.getStringOrDefault(context, "USER_UID", "");
            } else {
                userId = "";
            }
            criteoUrl = (!url.startsWith("http") ? "https:".concat(url) : url) + "&retailer-visitor-id=" + retailerVisitorId;
            if (!TextUtils.isEmpty(userId)) {
                criteoUrl = criteoUrl + "&customer-id=" + userId;
            }
        } catch (Exception e) {
            String logTag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, "Utils");
        }
        return criteoUrl;
    }

    /**
     * Sets the basket line to an absolute quantity, with the part number chosen as in
     * addItemToBasket.
     */
    public static void updateBasketItemQuantity(List<ShopSearchHits> shopSearchHitsList, int position,  Context activityPage, int quantity, boolean isFromFavourite, boolean isFromPMedDrawer, BasketCallback listener, BasketCallback callback, boolean isFromSlp) {
        BasketUpdateRequest basketRequest = new BasketUpdateRequest();
        basketRequest.setCalculateInventory(true);
        OriginalOrderItem item = new OriginalOrderItem();
        if (isFromSlp) {
            item.setPartNumber(shopSearchHitsList.get(position).getParent().getModel());
        } else {
            item.setPartNumber(getChildOrParentPartNumber(shopSearchHitsList.get(position)));
        }
        item.setQuantity(quantity);
        basketRequest.setOriginalOrderItem(item);

        ShopServiceManager.updateBasket(activityPage, basketRequest, callback, isFromFavourite, shopSearchHitsList.get(position).getEventGroupId(), isFromPMedDrawer, listener);

    }

    /**
     * With no stored response every brand is native-enabled. A brand in the response's brand list,
     * compared ignoring case, is not; for all others enableNativePDP decides.
     */
    public static boolean isBrandNativeEnabled(Activity activity, String brand) {
        MomentumPdpFallbackServiceResponse pdpFallbackResponse = getPdpFallbackResponse(activity);
        if (pdpFallbackResponse != null) {
            if (!TextUtils.isEmpty(brand) && pdpFallbackResponse.getBrandList() != null && pdpFallbackResponse.getBrandList().size() > 0) {
                ArrayList<String> brandList = pdpFallbackResponse.getBrandList();
                if (brandList != null && !brandList.isEmpty()) {
                    ArrayList<String> items = new ArrayList<>(brandList);
                    for (String item : items) {
                        if (item != null && item.equalsIgnoreCase(brand)) {
                            return false;
                        }
                    }
                }
            }

            return pdpFallbackResponse.enableNativePDP;

        }
        return true;
    }

    /**
     * True for an empty part number, when isBrandNativeEnabled fails for the given value, or when
     * the part number without ".P" is in the fallback list.
     */
    public static boolean isNativeNavigationBlocked(Activity activity, String partNumber) {
        return (TextUtils.isEmpty(partNumber) || !isBrandNativeEnabled(activity, partNumber) || isProductInFallbackList(activity, partNumber.replace(".P", "")));
    }

    /**
     * A case-insensitive exact match against each fallback product part number; with no stored
     * response nothing is listed.
     */
    public static boolean isProductInFallbackList(Activity activity, String trim) {
        MomentumPdpFallbackServiceResponse pdpFallbackResponse = getPdpFallbackResponse(activity);
        if (pdpFallbackResponse != null && pdpFallbackResponse.productList.size() > 0) {
            for (ProductListModel model : pdpFallbackResponse.productList) {
                if (trim.equalsIgnoreCase(model.productPartNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * PMed products are blocked when enableNativePMED is false, which defaults to true without a
     * response. VAT or drop-ship products are blocked when enableNativeVATDropship is false;
     * without a response that defaults to true on GB builds and false on ROI builds, so on an ROI
     * build a VAT product is blocked.
     */
    public static boolean isNativeNavigationBlockedByPolicy(Activity activity, boolean PMedProduct, boolean isProductDropShip, boolean isProductVAT) {
        MomentumPdpFallbackServiceResponse pdpFallbackResponse = getPdpFallbackResponse(activity);
        boolean enableNativePMED = pdpFallbackResponse != null ? pdpFallbackResponse.enableNativePMED : true;
        MomentumPdpFallbackServiceResponse response = getPdpFallbackResponse(activity);
        boolean isRoiBuild = CookieHelper.application.getResources().getBoolean(R.bool.IS_ROI_BUILD);
        boolean gbVATValue = response != null ? response.enableNativeVATDropship : !isRoiBuild;

        return (!enableNativePMED && PMedProduct) || (!gbVATValue && (isProductVAT || isProductDropShip));
    }

    /**
     * If any character is not a letter or digit, only the first character is upper-cased: "hello
     * world" gives "Hello world", because the space counts. Otherwise each whitespace-separated
     * part is capitalized: "abc" gives "Abc".
     */
    public static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        Pattern pattern = Pattern.compile("[^A-Za-z0-9]");
        boolean isAlphaNumeric = pattern.matcher(str).find();
        if (isAlphaNumeric) {
            String firstLetter = str.substring(0, 1);
            String remainingLetters = str.substring(1);
            return firstLetter.toUpperCase() + remainingLetters;
        }
        String[] arr = str.split("\\s");
        StringBuilder toReturn = new StringBuilder("");
        for (String s : arr) {
            String firstLetter = s.substring(0, 1);
            String remainingLetters = s.substring(1);
            toReturn.append(firstLetter.toUpperCase() + remainingLetters + " ");
        }
        return toReturn.toString().trim();
    }

    /**
     * True when any child has an attribute name containing "colour", ignoring case; each child's
     * attribute list must be non-null.
     */
    public static boolean hasColourAttribute(ArrayList<ChildArticles> childArticlesList) {
        for (int i = 0; i < childArticlesList.size(); i++) {
            if (!childArticlesList.get(i).getProductAttributes().isEmpty()) {
                for (int j = 0; j < childArticlesList.get(i).getProductAttributes().size(); j++) {
                    if (childArticlesList.get(i).getProductAttributes().get(j).getAttributeName().toLowerCase().contains("colour")) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * True only for an attribute named "sku_size", ignoring case.
     */
    public static boolean hasSkuSizeAttribute(ArrayList<ChildArticles> childArticlesList) {
        for (int i = 0; i < childArticlesList.size(); i++) {

            if (!childArticlesList.get(i).getProductAttributes().isEmpty()) {
                for (int j = 0; j < childArticlesList.get(i).getProductAttributes().size(); j++) {
                    if (childArticlesList.get(i).getProductAttributes().get(j).getAttributeName().toLowerCase().contains("size")) {
                        if (childArticlesList.get(i).getProductAttributes().get(j).getAttributeName().equalsIgnoreCase("sku_size")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * "42" gives 42, "42.9" gives 42 (its integer part), and anything else, such as "-3", " 42" or
     * "4e2", gives 0. A digit string beyond the int range throws NumberFormatException, which is
     * caught and also gives 0.
     */
    public static int parseIntSafe(String value) {
        try {
            if (value.matches("\\d+")) {
                return Integer.parseInt(value);
            } else if (value.matches("\\d+(?:\\.\\d+)?")) {
                String[] arrData = value.split("\\.");
                return Integer.parseInt(arrData[0]);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            String logTag = AppHelper.TAG;
            return 0;
        }
    }

    /**
     * A favourite that cannot go into the basket is shown as out of stock from then on (the
     * favourites header marks it while checking "add all").
     */
    public static void applyUnavailableState(ShopSearchHits hit, Context context) {
        hit.setIsInStock(Boolean.FALSE);
    }

    /**
     * Reports an action on a product tile as context data: the caller's action number, the
     * product's part number, the list that showed it (the home favourites tab, then rebuy, then
     * favourites, else the search results, the precedence of the Airship cart event) and the
     * source that the caller names.
     */
    public static void trackProductEvent(int action, Context context, ShopSearchHits hit, boolean isFavouritesMode,
                                         boolean isRebuyMode, boolean isFavouritesTab, String source) {
        String list;
        if (isFavouritesTab) {
            list = "Home";
        } else if (isRebuyMode) {
            list = "Rebuy";
        } else if (isFavouritesMode) {
            list = "Favourite";
        } else {
            list = "Search";
        }
        // For example, action 3, part number "12345", a rebuy list and source "tile" send "3",
        // "12345", "Rebuy" and "tile", joined by the separator.
        AnalyticsTracker.trackContextData(context, "ActionA1B@C~&&productsA1B@C~ListA1B@C~Source",
                action + "A1B@C~" + getChildOrParentPartNumber(hit) + "A1B@C~" + list + "A1B@C~" + source);
    }
}
