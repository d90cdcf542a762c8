/*
 * Turns a shopping-basket response into analytics events, building flat string parameter maps and
 * per-line item records that are sent to AnalyticsTracker through the single consent check in
 * pushEvent. Basket-level methods such as trackBasketEvent, trackViewCart and trackBeginCheckout
 * attach whatever mBasketItems holds when they run, so callers must fill that shared static list
 * first, either for the whole basket with buildBasketItems or for one line with trackBasketItems,
 * addBasketItem or addSimpleBasketItem. Recommendations use a second path. setupScrollListener
 * registers a BasketScrollListener, and trackVisibleRecommendations uses the static position
 * counters to send one view_item_list event per newly visible product. All state lives in static
 * fields, so every caller in the process shares it.
 */
package app.basket2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.analytics.data.BaseDataLayer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.checkout.Items;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemAttributes;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils;
import com.calberel.android.application.model.PreferenceStore;

import analytics.AnalyticsTracker;
import rewards.model.OfferListHolder;
import com.veltatia.mobile.walgreen.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firebase tracking for the Native Shopping Basket screen.
 */
public final class BasketAnalytics {

    // ─── Singleton ────────────────────────────────────────────────────────────

    public static BasketAnalytics sInstance;

    // ─── Static state ─────────────────────────────────────────────────────────

    public static final ArrayList<Items> mBasketItems = new ArrayList<>();
    /**
     * Filled by addRecommendedItem and read by sendRecommendedItemList; because addRecommendedItem
     * clears it before adding, it holds at most one item after each of its runs.
     */
    public static final ArrayList<Items> mRecommendedProductsItems = new ArrayList<>();

    /**
     * trackVisibleRecommendations does nothing while this is false; it is public and is not
     * written anywhere in this class, so a caller has to set it before recommendation events can
     * be sent.
     */
    public static boolean mTracking = false;
    /**
     * Highest last-visible adapter position already handled; a scroll pass only does work when the
     * list's new last visible position is greater than this value.
     */
    public static int lastVisiblePosition = 0;
    /**
     * Position the next recommendation pass starts from, set to one past the last visible position
     * after each pass.
     */
    public static int mNextPageIndex = 0;
    /**
     * One past the most recently sent recommendation position; setupScrollListener also reads a
     * value above 0 as meaning tracking has already started and skips its resets.
     */
    public static int mTrackedPosition = 0;
    /**
     * The list view from the latest setupScrollListener call, overwritten on each call.
     */
    public static RecyclerView mRecyclerview;

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    public static synchronized BasketAnalytics getInstance() {
        // Created lazily under the class lock that synchronized provides; the instance carries no
        // fields of its own, and here its only use is as the first argument to
        // BasketScrollListener.
        if (sInstance == null) {
            sInstance = new BasketAnalytics();
        }
        return sInstance;
    }

    // ─── Static push helpers ──────────────────────────────────────────────────

    /**
     * Tracks an item-level event for a single basket line.
     */
    public static void trackItemEvent(BasketOrderItem basketOrderItem,
                                       ShopBasketActivity activity,
                                       String eventName) {
        // Stays empty when basketOrderItem is null, and the event is still pushed then, carrying
        // only its name.
        HashMap<String, String> params = new HashMap<>();

        if (basketOrderItem != null) {
            if (!TextUtils.isEmpty(basketOrderItem.getParentPartNumber())) {
                // The str_caps_dot_p suffix is added only when neither resource string already
                // appears in the parent part number; for example "123" with neither marker becomes
                // "123" followed by that string, while a number that already contains either
                // marker is sent unchanged.
                if (!basketOrderItem.getParentPartNumber().contains(activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_small_dot_p))
                        && !basketOrderItem.getParentPartNumber().contains(activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p))) {
                    params.put("item_id", basketOrderItem.getParentPartNumber()
                            + activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p));
                } else {
                    params.put("item_id", basketOrderItem.getParentPartNumber());
                }
            }
            // A null item gives an empty name, but a non-null item can still put a null parent
            // name into the map.
            params.put("item_name", (basketOrderItem.getItem() != null)
                    ? basketOrderItem.getItem().getParentName() : "");
            params.put("page_type", "shopping cart");
        }

        // Item-level events carry no items array; null is passed where other events pass
        // buildItemsPayload().
        pushEvent(activity, createEventLayer(eventName), params, null);
    }

    /**
     * Fires one event per error/warning/info message in the basket response.
     */
    public static void trackBasketMessages(BasketItemsResponse basketItemsResponse,
                                            Context context) {
        // A null response or a missing or empty message list sends nothing.
        if (basketItemsResponse == null) return;
        if (basketItemsResponse.getMessages() == null
                || basketItemsResponse.getMessages().isEmpty()) return;

        // Each remaining message becomes its own event, sent in list order, so three warnings
        // produce three separate pushes.
        for (BasketMessage message : basketItemsResponse.getMessages()) {
            if (TextUtils.isEmpty(message.getMessageType())) continue;
            // Messages with no type, a type of Success in any letter case, or no text are skipped.
            if ("Success".equalsIgnoreCase(message.getMessageType())) continue;
            if (TextUtils.isEmpty(message.getMessageText())) continue;

            HashMap<String, String> params = new HashMap<>();
            String eventName;

            // Only Error and Info are matched by name; any other non-empty type, known or not, is
            // reported as warning_message. Error text goes under the key error_message, while the
            // other two kinds use the key message.
            if ("Error".equalsIgnoreCase(message.getMessageType())) {
                eventName = "error_message";
                params.put("error_message", message.getMessageText());
            } else if ("Info".equalsIgnoreCase(message.getMessageType())) {
                eventName = "information_message";
                params.put("message", message.getMessageText());
            } else {
                eventName = "warning_message";
                params.put("message", message.getMessageText());
            }

            // The same as createEventLayer(eventName) with the page id added.
            EventDataLayer layer = new EventDataLayer();
            layer.setEvent(eventName);
            layer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE);
            layer.setPageId("Shopping Basket");

            // No dataLayer — messages have no item array.
            pushEvent(context, layer, params, null);
        }
    }

    /**
     * Tracks a basket event with the basket summary (value, coupons, order discount).
     */
    public static void trackBasketEvent(@NonNull BasketItemsResponse basketItemsResponse,
                                         ShopBasketActivity activity,
                                         String eventName) {
        // Every parameter is filled inside one try block. If a getter such as getBasketDetails()
        // or getTotalAdjustedPrice() returns null, the exception stops the filling, but the event
        // is still pushed with the keys added before the failure. For example, a null adjusted
        // price leaves only basket_id and currency.
        EventDataLayer eventDataLayer = createEventLayer(eventName);
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            hashMap.put("basket_id", String.valueOf(basketItemsResponse.getBasketDetails().getOrderID()));
            // The currency comes from the IS_ROI_BUILD build resource, not from the response's own
            // currency code.
            hashMap.put("currency", activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP");

            // A zero total is sent as "0" rather than the "0.0" that String.valueOf would give;
            // any other amount uses the double's string form, for example 12.5 gives "12.5".
            if (basketItemsResponse.getBasketDetails().getTotalAdjustedPrice().getAmount() != 0.0) {
                hashMap.put("value", String.valueOf(basketItemsResponse.getBasketDetails().getTotalAdjustedPrice().getAmount()));
            } else {
                hashMap.put("value", "0");
            }

            // Order-level promotion codes are joined with a pipe and the trailing pipe is cut off,
            // so codes A and B give "A|B". A null code is appended as the text null.
            if (basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions() != null
                    && !basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    stringBuilder.append(basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().get(i).getCode());
                    stringBuilder.append("|");
                }
                String couponCode = stringBuilder.toString();
                // Each loop pass appends a pipe, so the builder is never empty here and the
                // substring always has at least one character to remove.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    hashMap.put("coupon", couponCode.substring(0, couponCode.length() - 1));
                }
            }

            // coupon_type is built in the same shape from the promotion types, for example types
            // T1 and T2 give "T1|T2".
            if (basketItemsResponse.getBasketDetails() != null
                    && basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions() != null
                    && !basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    stringBuilder.append(basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().get(i).getType());
                    stringBuilder.append("|");
                }
                String couponType = stringBuilder.toString();
                if (!TextUtils.isEmpty(couponType)) {
                    hashMap.put("coupon_type", couponType.substring(0, couponType.length() - 1));
                }
            }

            if (basketItemsResponse.getBasketDetails() != null
                    && basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions() != null
                    && !basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                // order_discount is the sum of the order-level promotion amounts, for example 1.5
                // and 2.0 give "3.5". A zero sum or no promotions gives "0". A promotion with a
                // null amount throws, and basket_composition, login_option and page_type are then
                // left out.
                double promotionDiscount = 0;
                for (int i = 0; i < basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    promotionDiscount = promotionDiscount
                            + basketItemsResponse.getBasketDetails().getOrderLevelAppliedPromotions()
                            .get(i).getAmount().getAmount();
                }
                if (promotionDiscount != 0) {
                    hashMap.put("order_discount", String.valueOf(promotionDiscount));
                } else {
                    hashMap.put("order_discount", "0");
                }
            } else {
                hashMap.put("order_discount", "0");
            }

            // basket_composition is a fixed string resource, and login_option is read from a
            // static field that other code sets.
            hashMap.put("basket_composition", activity.getString(R.string.boots));
            hashMap.put("login_option", dialog.DialogUtils.loginOption);
            hashMap.put("page_type", "shopping cart");

        } catch (Exception e) {
            e.getMessage();
        }
        // The items array is built from mBasketItems as it stands at this moment, so a line list
        // that was not refreshed for this response is sent stale, and one that was never filled is
        // sent as an empty list.
        pushEvent(activity, eventDataLayer, hashMap, buildItemsPayload());
    }

    /**
     * Tracks a basket event carrying only the basket id, currency and value.
     */
    public static void trackBasketValueEvent(@NonNull BasketItemsResponse basketItemsResponse,
                                              ShopBasketActivity activity,
                                              String eventName) {
        // A reduced form of trackBasketEvent, with the same failure rule: an exception leaves only
        // the keys added before it.
        EventDataLayer eventDataLayer = createEventLayer(eventName);
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            hashMap.put("basket_id", String.valueOf(basketItemsResponse.getBasketDetails().getOrderID()));
            hashMap.put("currency", activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP");

            // Zero is sent as "0", the same as in trackBasketEvent.
            if (basketItemsResponse.getBasketDetails().getTotalAdjustedPrice().getAmount() != 0.0) {
                hashMap.put("value", String.valueOf(basketItemsResponse.getBasketDetails().getTotalAdjustedPrice().getAmount()));
            } else {
                hashMap.put("value", "0");
            }

            hashMap.put("page_type", "shopping cart");

        } catch (Exception e) {
            e.getMessage();
        }
        // Attaches the same shared item list as trackBasketEvent, so it needs the same prior fill
        // of mBasketItems.
        pushEvent(activity, eventDataLayer, hashMap, buildItemsPayload());
    }

    /**
     * Tracks the view_cart entry point, including the cart delivery tracker.
     */
    public static void trackViewCart(@NonNull BasketItemsResponse basketItemsResponse,
                                      Activity activity) {
        // The event name comes from a shop string resource, and the page id is set on top of
        // createEventLayer's Firebase option.
        EventDataLayer eventDataLayer = createEventLayer(
                activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.str_view_cart));
        eventDataLayer.setPageId("Shopping Basket");

        // An empty payment type with the delivery tracker turned on adds delivery_tracker and
        // page_type to the basket summary.
        HashMap<String, String> hashMap = buildBasketParams(
                activity, basketItemsResponse, "", true);

        pushEvent(activity, eventDataLayer, hashMap, buildItemsPayload());
    }

    /**
     * Tracks the begin-checkout event for a specific payment flow.
     */
    public static void trackBeginCheckout(@NonNull BasketItemsResponse basketItemsResponse,
                                           ShopBasketActivity activity,
                                           String trackingEventName) {
        // Unlike the other tracking methods, the event name comes from a resource, and
        // trackingEventName is sent as payment_type.
        EventDataLayer eventDataLayer = createEventLayer(
                activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.omnitureBeginCheckout));
        eventDataLayer.setPageId("Shopping Basket");

        // The delivery tracker is turned off here, so this event carries neither delivery_tracker
        // nor page_type.
        pushEvent(activity, eventDataLayer,
                buildBasketParams(activity, basketItemsResponse, trackingEventName, false),
                buildItemsPayload());
    }

    // ─── Recommendations ──────────────────────────────────────────────────────

    /** Registers the {@link BasketScrollListener} on the recommendations list once. */
    public void setupScrollListener(@NonNull RecyclerView recyclerView,
                                     @NonNull List<BasketRecommendedProducts> recommendedProducts,
                                     Context context) {
        // This is stored on every call, including the early return below.
        RecyclerView previousRecyclerview = mRecyclerview;
        mRecyclerview = recyclerView;

        // Already initialised — only a new list view needs its own listener.
        if (mTrackedPosition > 0) {
            // Compares references. Passing the same view again adds nothing, so listeners do not
            // pile up across rebinds. A new view gets its own listener, and the one on the
            // previous view stays attached.
            if (previousRecyclerview != recyclerView) {
                recyclerView.addOnScrollListener(
                        new BasketScrollListener(this, recommendedProducts, context));
            }
            return;
        }

        // The resets run only while mTrackedPosition is still 0 or less. Once any recommendation
        // has fired it stays above 0, so later calls only swap mRecyclerview and add a listener
        // only to a new list view.
        lastVisiblePosition = 0;
        mNextPageIndex = 0;
        mTrackedPosition = 0;

        // Every call that reaches this point adds a listener, including a repeat call with the
        // same view while mTrackedPosition is still 0.
        recyclerView.addOnScrollListener(
                new BasketScrollListener(this, recommendedProducts, context));
    }

    /**
     * Sends a view_item_list event for each recommendation that became
     * visible since the last call.
     */
    public static void trackVisibleRecommendations(@NonNull RecyclerView recyclerView,
                                                    @NonNull List<BasketRecommendedProducts> recommendedProducts,
                                                    Context context) {
        // The whole body is guarded. A layout manager that is not a LinearLayoutManager, or a
        // product list shorter than the adapter's visible positions, throws and ends the pass
        // quietly.
        try {
            if (mTracking) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible;
                if (layoutManager != null) {
                    // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out, and then the comparison below is false and nothing is
                    // sent.
                    lastVisible = layoutManager.findLastVisibleItemPosition();
                } else {
                    lastVisible = 0;
                }
                // Work happens only when the list has scrolled further than before. Scrolling
                // back, or a pass with no new position, sends nothing.
                if (lastVisiblePosition < lastVisible) {
                    mRecommendedProductsItems.clear();
                    // Worked example from a fresh start with positions 0 to 2 visible: the loop
                    // runs for 0, 1 and 2 and sends three events, then mTrackedPosition is 3,
                    // mNextPageIndex is 3 and lastVisiblePosition is 2. A later scroll that shows
                    // up to position 4 sends only 3 and 4.
                    for (int position = mNextPageIndex; position <= lastVisible; position++) {
                        // Each send sets mTrackedPosition to position + 1, so in an in-order pass
                        // it equals the next position and the test holds for each one.
                        if (mTrackedPosition >= position) {
                            mTrackedPosition = position + 1;
                            // The list index is taken to be the same as the adapter position, so
                            // the product at index position is the one on screen at that row.
                            addRecommendedItem(position, recommendedProducts.get(position));
                            // Sends right away, so each visible product becomes its own
                            // view_item_list event with a one-item list.
                            sendRecommendedItemList(context, "view_item_list");
                        }
                    }
                    mNextPageIndex = lastVisible + 1;
                    lastVisiblePosition = lastVisible;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // ─── Item mapping ─────────────────────────────────────────────────────────

    public static void buildBasketItems(BasketItemsResponse response,
                                        Application application) {
        // Rebuilds the shared line list from every order line. It is cleared first, so a basket
        // with no details or no lines leaves it empty. An exception on one line stops the loop and
        // keeps the lines already added.
        try {
            mBasketItems.clear();
            StringBuilder promotionCodes = new StringBuilder();

            if (response.getBasketDetails() == null
                    || response.getBasketDetails().getOrderItems() == null
                    || response.getBasketDetails().getOrderItems().isEmpty()) {
                return;
            }

            for (BasketOrderItem orderItem : response.getBasketDetails().getOrderItems()) {
                Items items = new Items();
                // The offers builder is shared across lines, so it is reset here to stop one
                // line's codes from running into the next.
                promotionCodes.setLength(0);

                // item_id
                if (orderItem.getItem() != null
                        && !TextUtils.isEmpty(orderItem.getItem().getParentPartNumber())) {
                    // Uses the same suffix rule as trackItemEvent but reads the part number from
                    // the line's item; a missing item or an empty part number gives an empty
                    // item_id.
                    if (!orderItem.getItem().getParentPartNumber().contains(application.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_small_dot_p))
                            && !orderItem.getItem().getParentPartNumber().contains(application.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p))) {
                        items.setItem_id(orderItem.getItem().getParentPartNumber()
                                + application.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p));
                    } else {
                        items.setItem_id(orderItem.getItem().getParentPartNumber());
                    }
                } else {
                    items.setItem_id("");
                }

                items.setItem_name(orderItem.getItem() != null
                        ? orderItem.getItem().getParentName() : "");
                items.setItem_brand(orderItem.getItem() != null
                        ? orderItem.getItem().getBrand() : "");
                // item_variant is the line's own part number, while item_id comes from the parent.
                items.setItem_variant(orderItem.getPartNumber() != null
                        ? orderItem.getPartNumber() : "");
                // Currency is taken from the build resource for each line, the same as at basket
                // level.
                items.setCurrency(application.getResources()
                        .getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP");

                // discount per unit, converted from points when the basket is in PTS
                double rawDiscount = 0;
                // The per-unit discount is the line's total discount divided by its quantity, for
                // example 3.0 over 2 units gives 1.5. A null item or a null total discount leaves
                // the discount unset, while a zero discount or zero quantity gives "0.0".
                if (orderItem.getItem() != null && orderItem.getTotalDiscount() != null) {
                    if (orderItem.getTotalDiscount().amount != 0.0
                            && orderItem.getQuantity() != 0) {
                        rawDiscount = orderItem.getTotalDiscount().amount / orderItem.getQuantity();
                        // Whether to convert is decided by the basket's total price currency code,
                        // and conversion goes through pointsToMoney. rawDiscount keeps the
                        // unconverted value for the price step below.
                        if ("PTS".equalsIgnoreCase(response.getBasketDetails()
                                .getTotalPrice().getCurrencyCode()) && rawDiscount != 0.0) {
                            items.setDiscount(String.valueOf(
                                    CheckoutAnalyticsUtils.getInstance()
                                            .pointsToMoney(application, rawDiscount)));
                        } else {
                            items.setDiscount(String.valueOf(rawDiscount));
                        }
                    } else {
                        items.setDiscount("0.0");
                    }
                }

                // Quantity is sent only when the item is present, otherwise as an empty string.
                items.setQuantity(orderItem.getItem() != null
                        ? String.valueOf(orderItem.getQuantity()) : "");

                // price after discount
                if (orderItem.getItem() != null && orderItem.getUnitDiscountedPrice() != null
                        && orderItem.getUnitDiscountedPrice().getAmount() != 0.0) {
                    // The sent price is the unit price minus the unconverted per-unit discount,
                    // for example 10.0 minus 1.5 gives "8.5". The discounted-price field only
                    // decides whether this branch runs, and its own amount is not used. In the PTS
                    // case the difference is converted after the subtraction.
                    double unitPrice = orderItem.getUnitPrice().getAmount() - rawDiscount;
                    if ("PTS".equalsIgnoreCase(response.getBasketDetails()
                            .getTotalPrice().getCurrencyCode()) && unitPrice != 0.0) {
                        items.setPrice(String.valueOf(
                                CheckoutAnalyticsUtils.getInstance()
                                        .pointsToMoney(application, unitPrice)));
                    } else {
                        // Non-PTS baskets send the difference as it is.
                        items.setPrice(String.valueOf(unitPrice));
                    }
                } else {
                    // A missing or zero discounted unit price sends "0.0" whatever the unit price
                    // is.
                    items.setPrice("0.0");
                }

                // item_base_price
                if ("PTS".equalsIgnoreCase(response.getBasketDetails()
                        .getTotalPrice().getCurrencyCode())
                        && orderItem.getUnitPrice().getAmount() != 0.0) {
                    // The base price is the unit price before any discount, converted through
                    // pointsToMoney when the basket total is in PTS.
                    items.setItem_base_price(orderItem.getItem() != null
                            && orderItem.getUnitPrice() != null
                            ? String.valueOf(CheckoutAnalyticsUtils.getInstance()
                            .pointsToMoney(application,
                                    orderItem.getUnitPrice().getAmount()))
                            : "0.0");
                } else {
                    // Non-PTS baskets send the raw unit price, or "0.0" when the item or unit
                    // price is missing.
                    items.setItem_base_price(orderItem.getItem() != null
                            && orderItem.getUnitPrice() != null
                            ? String.valueOf(orderItem.getUnitPrice().getAmount())
                            : "0.0");
                }

                // promotion codes / types
                if (orderItem.getOrderItemLevelAppliedPromotions() != null
                        && !orderItem.getOrderItemLevelAppliedPromotions().isEmpty()) {
                    // coupon and item_coupon_type list only the promotions applied to this line,
                    // joined with pipes, for example codes X and Y give "X|Y". Lines without
                    // applied promotions leave both fields unset.
                    StringBuilder codeBuilder = new StringBuilder();
                    StringBuilder typeBuilder = new StringBuilder();
                    for (int i = 0; i < orderItem.getOrderItemLevelAppliedPromotions().size(); i++) {
                        codeBuilder.append(orderItem.getOrderItemLevelAppliedPromotions().get(i).getCode()).append("|");
                        typeBuilder.append(orderItem.getOrderItemLevelAppliedPromotions().get(i).getType()).append("|");
                    }
                    String codes = codeBuilder.toString();
                    String types = typeBuilder.toString();
                    items.setCoupon(!TextUtils.isEmpty(codes)
                            ? codes.substring(0, codes.length() - 1) : "");
                    items.setItem_coupon_type(!TextUtils.isEmpty(types)
                            ? types.substring(0, types.length() - 1) : "");
                }

                // colour / size from the first attribute
                if (orderItem.getItem() != null && orderItem.getItem().getAttributes() != null
                        && !orderItem.getItem().getAttributes().isEmpty()
                        && orderItem.getItem().getAttributes().get(0).getAttributeName() != null) {
                    // Only the first attribute is read, so an item whose size is its second
                    // attribute reports no size options.
                    BasketItemAttributes attr = orderItem.getItem().getAttributes().get(0);
                    if ("color".equalsIgnoreCase(attr.getAttributeName()) || "colour"
                            .equalsIgnoreCase(attr.getAttributeName())) {
                        // Both spellings, color and colour, are accepted, and the colour value is
                        // the first value of that attribute when one exists.
                        items.setItem_has_colour_options(application.getString(R.string.y));
                        if (!attr.getAttribute().getValues().isEmpty()) {
                            items.setItem_colour(attr.getAttribute().getValues().get(0).getValue());
                        }
                    }
                    if ("size".equalsIgnoreCase(attr.getAttributeName())) {
                        // The size flag uses the literal "Y" rather than the string resource used
                        // for the colour flag.
                        items.setItem_has_size_options("Y");
                        if (!attr.getAttribute().getValues().isEmpty()) {
                            items.setItem_size(attr.getAttribute().getValues().get(0).getValue());
                        }
                    }
                }

                // The image URL is set only when the item has one, so otherwise the field keeps
                // the Items default.
                if (orderItem.getItem() != null && orderItem.getItem().getImageUrl() != null) {
                    items.setItem_image_url(orderItem.getItem().getImageUrl());
                }

                // The free-gift flag is one of the two yes/no string resources, picked by
                // isHasFreeGift().
                items.setItem_has_gwp(orderItem.isHasFreeGift()
                        ? application.getString(R.string.y) : application.getString(R.string.n));

                // has_offers_available: applied promotions as ":Y", applicable ones as ":N"
                if (orderItem.getOrderItemLevelAppliedPromotions() != null
                        && !orderItem.getOrderItemLevelAppliedPromotions().isEmpty()) {
                    // Applied codes are tagged :Y and applicable ones :N, applied first, for
                    // example applied A and applicable B give "A:Y|B:N".
                    for (int i = 0; i < orderItem.getOrderItemLevelAppliedPromotions().size(); i++) {
                        promotionCodes.append(orderItem.getOrderItemLevelAppliedPromotions().get(i).getCode()).append(":Y|");
                    }
                }
                if (orderItem.getOrderItemLevelApplicablePromotions() != null
                        && !orderItem.getOrderItemLevelApplicablePromotions().isEmpty()) {
                    for (int i = 0; i < orderItem.getOrderItemLevelApplicablePromotions().size(); i++) {
                        promotionCodes.append(orderItem.getOrderItemLevelApplicablePromotions().get(i).getCode()).append(":N|");
                    }
                }
                String promotionList = promotionCodes.toString();
                // The trailing pipe is removed, and a line with neither kind of promotion leaves
                // the field unset.
                if (!promotionList.isEmpty()) {
                    items.setItem_has_offers_available(
                            promotionList.substring(0, promotionList.length() - 1));
                }

                // Seller type and seller are the same fixed string resource for every line.
                items.setItem_seller_type(application.getString(R.string.boots));
                items.setItem_seller(application.getString(R.string.boots));

                // Only the first product-line message decides drop-ship, while hasUnavailableItems
                // looks at every message of every line.
                items.setIs_drop_ship(orderItem.getProductLineInformationMessages() != null
                        && !orderItem.getProductLineInformationMessages().isEmpty()
                        && orderItem.getProductLineInformationMessages().get(0) != null
                        && "ITEM_DROPSHIP".equalsIgnoreCase(
                        orderItem.getProductLineInformationMessages().get(0).getMessageCode())
                        ? application.getString(R.string.y) : application.getString(R.string.n));

                // The P-med flag maps isPMED() onto the yes/no string resources.
                items.setIs_pmed(orderItem.isPMED()
                        ? application.getString(R.string.y) : application.getString(R.string.n));

                // Lines are added in response order, which is the order buildItemsPayload later
                // sends them in.
                mBasketItems.add(items);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /** Rebuilds the items payload from the first basket line whose parent part number matches. */
    public static void trackBasketItems(BasketItemsResponse basketItemsResponse,
                                        ShopBasketActivity activity,
                                        String prepaidNextDay) {
        // Clears the shared list, then hands the first line whose parent part number equals
        // prepaidNextDay, ignoring case, to addBasketItem. If nothing matches, the list stays
        // empty. A line with a null item throws, and the exception is caught with the list still
        // empty.
        try {
            mBasketItems.clear();
            if (basketItemsResponse.getBasketDetails() != null
                    && basketItemsResponse.getBasketDetails().getOrderItems() != null
                    && !basketItemsResponse.getBasketDetails().getOrderItems().isEmpty()) {
                for (BasketOrderItem basketOrderItem
                        : basketItemsResponse.getBasketDetails().getOrderItems()) {
                    // The break below means that later lines with the same parent part number are
                    // ignored.
                    if (!TextUtils.isEmpty(basketOrderItem.getItem().getParentPartNumber())
                            && !TextUtils.isEmpty(basketOrderItem.getItem().getParentPartNumber())
                            && basketOrderItem.getItem().getParentPartNumber()
                            .equalsIgnoreCase(prepaidNextDay)) {
                        // addBasketItem clears the list again and adds exactly one record.
                        addBasketItem(basketOrderItem, activity, prepaidNextDay);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /** Replaces the items payload with the given line, applying the P-suffix rule to item_id. */
    public static void addBasketItem(BasketOrderItem basketOrderItem,
                                     ShopBasketActivity activity,
                                     String prepaidNextDay) {
        // Clears first, so after this call the payload holds exactly one record. If the part
        // number test below fails, that record is an empty Items object with no fields set.
        mBasketItems.clear();
        StringBuilder promotionCodes = new StringBuilder();
        Items items = new Items();
        // The same match as in trackBasketItems. A null item throws here, because getItem() is
        // dereferenced before any null check.
        if (!TextUtils.isEmpty(basketOrderItem.getItem().getParentPartNumber())
                && !TextUtils.isEmpty(basketOrderItem.getItem().getParentPartNumber())
                && basketOrderItem.getItem().getParentPartNumber().equalsIgnoreCase(prepaidNextDay)) {

            if (!basketOrderItem.getItem().getParentPartNumber().contains(activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_small_dot_p))
                    && !basketOrderItem.getItem().getParentPartNumber().contains(activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p))) {
                // The same suffix rule as trackItemEvent and buildBasketItems.
                items.setItem_id(basketOrderItem.getItem().getParentPartNumber()
                        + activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p));
            } else {
                items.setItem_id(basketOrderItem.getItem().getParentPartNumber());
            }

            items.setItem_name(basketOrderItem.getItem() != null
                    ? basketOrderItem.getItem().getParentName() : "");
            items.setItem_brand(basketOrderItem.getItem() != null
                    ? basketOrderItem.getItem().getBrand() : "");
            items.setItem_variant(basketOrderItem.getPartNumber() != null
                    ? basketOrderItem.getPartNumber() : "");
            // Unlike addSimpleBasketItem, this method sets the currency from the build resource.
            items.setCurrency(activity.getResources()
                    .getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP");

            // item_base_price
            if ("PTS".equalsIgnoreCase(basketOrderItem.getSubTotal().getCurrencyCode())
                    && basketOrderItem.getUnitPrice().getAmount() != 0.0) {
                // The PTS decision here uses the line's own subtotal currency, not the basket
                // total currency that buildBasketItems reads.
                items.setItem_base_price(basketOrderItem.getItem() != null
                        && basketOrderItem.getUnitPrice() != null
                        ? String.valueOf(CheckoutAnalyticsUtils.getInstance()
                        .pointsToMoney(activity, basketOrderItem.getUnitPrice().getAmount()))
                        : "0.0");
            } else {
                items.setItem_base_price(basketOrderItem.getItem() != null
                        && basketOrderItem.getUnitPrice() != null
                        ? String.valueOf(basketOrderItem.getUnitPrice().getAmount())
                        : "0.0");
            }

            items.setItem_seller_type(activity.getString(R.string.boots));
            items.setItem_seller(activity.getString(R.string.boots));
            // Quantity is set before the discount is worked out, but the discount step reads the
            // quantity from the line, not from this field.
            items.setQuantity(basketOrderItem.getItem() != null
                    ? String.valueOf(basketOrderItem.getQuantity()) : "");

            // discount per unit
            double itemTotalDiscount = 0;
            // The per-unit discount, for example a total of 4.0 over 4 units gives 1.0. A null
            // total discount leaves it unset, and a zero amount or zero quantity gives "0.0".
            if (basketOrderItem.getItem() != null && basketOrderItem.getTotalDiscount() != null) {
                if (basketOrderItem.getTotalDiscount().amount != 0.0
                        && basketOrderItem.getQuantity() != 0) {
                    itemTotalDiscount = basketOrderItem.getTotalDiscount().amount
                            / basketOrderItem.getQuantity();
                    if ("PTS".equalsIgnoreCase(basketOrderItem.getSubTotal().getCurrencyCode())
                            && itemTotalDiscount != 0.0) {
                        items.setDiscount(String.valueOf(
                                CheckoutAnalyticsUtils.getInstance()
                                        .pointsToMoney(activity, itemTotalDiscount)));
                    } else {
                        items.setDiscount(String.valueOf(itemTotalDiscount));
                    }
                } else {
                    items.setDiscount("0.0");
                }
            }

            // price after discount
            if (basketOrderItem.getItem() != null && basketOrderItem.getUnitDiscountedPrice() != null
                    && basketOrderItem.getUnitDiscountedPrice().getAmount() != 0.0) {
                // The unit price minus the unconverted per-unit discount, for example 6.0 minus
                // 1.0 gives 5.0, converted afterwards when the subtotal is in PTS.
                double itemUnitPrice = basketOrderItem.getUnitPrice().getAmount() - itemTotalDiscount;
                if ("PTS".equalsIgnoreCase(basketOrderItem.getSubTotal().getCurrencyCode())
                        && itemUnitPrice != 0.0) {
                    items.setPrice(String.valueOf(
                            CheckoutAnalyticsUtils.getInstance()
                                    .pointsToMoney(activity, itemUnitPrice)));
                } else {
                    items.setPrice(String.valueOf(itemUnitPrice));
                }
            } else {
                items.setPrice("0.0");
            }

            // promotion codes / types
            if (basketOrderItem.getOrderItemLevelAppliedPromotions() != null
                    && !basketOrderItem.getOrderItemLevelAppliedPromotions().isEmpty()) {
                // Coupon codes and types from the promotions applied to this line, each joined
                // with pipes and with the trailing pipe removed.
                StringBuilder codeBuilder = new StringBuilder();
                StringBuilder typeBuilder = new StringBuilder();
                for (int i = 0; i < basketOrderItem.getOrderItemLevelAppliedPromotions().size(); i++) {
                    codeBuilder.append(basketOrderItem.getOrderItemLevelAppliedPromotions().get(i).getCode()).append("|");
                    typeBuilder.append(basketOrderItem.getOrderItemLevelAppliedPromotions().get(i).getType()).append("|");
                }
                String codes = codeBuilder.toString();
                String types = typeBuilder.toString();
                items.setCoupon(!TextUtils.isEmpty(codes)
                        ? codes.substring(0, codes.length() - 1) : "");
                items.setItem_coupon_type(!TextUtils.isEmpty(types)
                        ? types.substring(0, types.length() - 1) : "");
            }

            // colour / size from the first attribute
            if (basketOrderItem.getItem().getAttributes() != null
                    && !basketOrderItem.getItem().getAttributes().isEmpty()
                    && basketOrderItem.getItem().getAttributes().get(0).getAttributeName() != null) {
                // Only the first attribute is read, the same as in buildBasketItems.
                BasketItemAttributes attr = basketOrderItem.getItem().getAttributes().get(0);
                if ("color".equalsIgnoreCase(attr.getAttributeName())
                        || "colour".equalsIgnoreCase(attr.getAttributeName())) {
                    items.setItem_has_colour_options(activity.getString(R.string.y));
                    if (!attr.getAttribute().getValues().isEmpty()) {
                        items.setItem_colour(attr.getAttribute().getValues().get(0).getValue());
                    }
                }
                if ("size".equalsIgnoreCase(attr.getAttributeName())) {
                    items.setItem_has_size_options("Y");
                    if (!attr.getAttribute().getValues().isEmpty()) {
                        items.setItem_size(attr.getAttribute().getValues().get(0).getValue());
                    }
                }
            }

            if (basketOrderItem.getItem() != null && basketOrderItem.getItem().getImageUrl() != null) {
                items.setItem_image_url(basketOrderItem.getItem().getImageUrl());
            }

            // Only the first product-line message can mark the line as drop-ship.
            items.setIs_drop_ship(basketOrderItem.getProductLineInformationMessages() != null
                    && !basketOrderItem.getProductLineInformationMessages().isEmpty()
                    && basketOrderItem.getProductLineInformationMessages().get(0) != null
                    && "ITEM_DROPSHIP".equalsIgnoreCase(
                    basketOrderItem.getProductLineInformationMessages().get(0).getMessageCode())
                    ? activity.getString(R.string.y) : activity.getString(R.string.n));

            // The free-gift flag; addSimpleBasketItem leaves this out.
            items.setItem_has_gwp(basketOrderItem.isHasFreeGift()
                    ? activity.getString(R.string.y) : activity.getString(R.string.n));

            // has_offers_available: applied promotions as ":Y", applicable ones as ":N"
            if (basketOrderItem.getOrderItemLevelAppliedPromotions() != null
                    && !basketOrderItem.getOrderItemLevelAppliedPromotions().isEmpty()) {
                // Applied codes tagged :Y come before applicable codes tagged :N, for example
                // "A:Y|B:N".
                for (int i = 0; i < basketOrderItem.getOrderItemLevelAppliedPromotions().size(); i++) {
                    promotionCodes.append(basketOrderItem.getOrderItemLevelAppliedPromotions().get(i).getCode()).append(":Y|");
                }
            }
            if (basketOrderItem.getOrderItemLevelApplicablePromotions() != null
                    && !basketOrderItem.getOrderItemLevelApplicablePromotions().isEmpty()) {
                for (int i = 0; i < basketOrderItem.getOrderItemLevelApplicablePromotions().size(); i++) {
                    promotionCodes.append(basketOrderItem.getOrderItemLevelApplicablePromotions().get(i).getCode()).append(":N|");
                }
            }
            String promotionList = promotionCodes.toString();
            // The trailing pipe is dropped, and the field stays unset when there are no
            // promotions.
            if (!promotionList.isEmpty()) {
                items.setItem_has_offers_available(
                        promotionList.substring(0, promotionList.length() - 1));
            }

            items.setIs_pmed(basketOrderItem.isPMED()
                    ? activity.getString(R.string.y) : activity.getString(R.string.n));
        }
        // Added even when the part number did not match, so a caller then gets a single blank item
        // in the payload.
        mBasketItems.add(items);
    }

    /**
     * Replaces the items payload with the given line, without currency, image,
     * gift, offers and P-med fields.
     */
    public static void addSimpleBasketItem(BasketOrderItem basketOrderItem,
                                           ShopBasketActivity activity,
                                           String prepaidNextDay) {
        mBasketItems.clear();
        Items items = new Items();
        // The same match as addBasketItem. On a mismatch, the payload becomes a single empty
        // record.
        if (!TextUtils.isEmpty(basketOrderItem.getItem().getParentPartNumber())
                && !TextUtils.isEmpty(basketOrderItem.getItem().getParentPartNumber())
                && basketOrderItem.getItem().getParentPartNumber().equalsIgnoreCase(prepaidNextDay)) {

            // The same suffix rule as the other item builders.
            if (!basketOrderItem.getItem().getParentPartNumber().contains(activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_small_dot_p))
                    && !basketOrderItem.getItem().getParentPartNumber().contains(activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p))) {
                items.setItem_id(basketOrderItem.getItem().getParentPartNumber()
                        + activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.str_caps_dot_p));
            } else {
                items.setItem_id(basketOrderItem.getItem().getParentPartNumber());
            }

            items.setItem_name(basketOrderItem.getItem() != null
                    ? basketOrderItem.getItem().getParentName() : "");
            items.setItem_brand(basketOrderItem.getItem() != null
                    ? basketOrderItem.getItem().getBrand() : "");
            items.setItem_variant(basketOrderItem.getPartNumber() != null
                    ? basketOrderItem.getPartNumber() : "");

            // discount per unit
            double itemTotalDiscount = 0;
            // The per-unit discount is worked out as in addBasketItem, for example 2.0 over 4
            // units gives 0.5, with the PTS test on the line subtotal currency.
            if (basketOrderItem.getItem() != null && basketOrderItem.getTotalDiscount() != null) {
                if (basketOrderItem.getTotalDiscount().amount != 0.0
                        && basketOrderItem.getQuantity() != 0) {
                    itemTotalDiscount = basketOrderItem.getTotalDiscount().amount
                            / basketOrderItem.getQuantity();
                    if ("PTS".equalsIgnoreCase(basketOrderItem.getSubTotal().getCurrencyCode())
                            && itemTotalDiscount != 0.0) {
                        items.setDiscount(String.valueOf(
                                CheckoutAnalyticsUtils.getInstance()
                                        .pointsToMoney(activity, itemTotalDiscount)));
                    } else {
                        items.setDiscount(String.valueOf(itemTotalDiscount));
                    }
                } else {
                    items.setDiscount("0.0");
                }
            }

            // Quantity, or an empty string when the item is missing.
            items.setQuantity(basketOrderItem.getItem() != null
                    ? String.valueOf(basketOrderItem.getQuantity()) : "");

            // price after discount
            if (basketOrderItem.getItem() != null && basketOrderItem.getUnitDiscountedPrice() != null
                    && basketOrderItem.getUnitDiscountedPrice().getAmount() != 0.0) {
                // The unit price minus the unconverted per-unit discount, converted through
                // pointsToMoney when the subtotal is in PTS and the difference is not zero.
                double itemUnitPrice = basketOrderItem.getUnitPrice().getAmount() - itemTotalDiscount;
                if ("PTS".equalsIgnoreCase(basketOrderItem.getSubTotal().getCurrencyCode())
                        && itemUnitPrice != 0.0) {
                    items.setPrice(String.valueOf(
                            CheckoutAnalyticsUtils.getInstance()
                                    .pointsToMoney(activity, itemUnitPrice)));
                } else {
                    items.setPrice(String.valueOf(itemUnitPrice));
                }
            } else {
                items.setPrice("0.0");
            }

            // item_base_price
            if ("PTS".equalsIgnoreCase(basketOrderItem.getSubTotal().getCurrencyCode())
                    && basketOrderItem.getUnitPrice().getAmount() != 0.0) {
                // The base price, converted when the subtotal is in PTS and the unit price is not
                // zero.
                items.setItem_base_price(basketOrderItem.getItem() != null
                        && basketOrderItem.getUnitPrice() != null
                        ? String.valueOf(CheckoutAnalyticsUtils.getInstance()
                        .pointsToMoney(activity, basketOrderItem.getUnitPrice().getAmount()))
                        : "0.0");
            } else {
                items.setItem_base_price(basketOrderItem.getItem() != null
                        && basketOrderItem.getUnitPrice() != null
                        ? String.valueOf(basketOrderItem.getUnitPrice().getAmount())
                        : "0.0");
            }

            // promotion codes / types
            if (basketOrderItem.getOrderItemLevelAppliedPromotions() != null
                    && !basketOrderItem.getOrderItemLevelAppliedPromotions().isEmpty()) {
                // Coupon codes and types from the applied promotions only; this method does not
                // build the offers field.
                StringBuilder codeBuilder = new StringBuilder();
                StringBuilder typeBuilder = new StringBuilder();
                for (int i = 0; i < basketOrderItem.getOrderItemLevelAppliedPromotions().size(); i++) {
                    codeBuilder.append(basketOrderItem.getOrderItemLevelAppliedPromotions().get(i).getCode()).append("|");
                    typeBuilder.append(basketOrderItem.getOrderItemLevelAppliedPromotions().get(i).getType()).append("|");
                }
                String codes = codeBuilder.toString();
                String types = typeBuilder.toString();
                items.setCoupon(!TextUtils.isEmpty(codes)
                        ? codes.substring(0, codes.length() - 1) : "");
                items.setItem_coupon_type(!TextUtils.isEmpty(types)
                        ? types.substring(0, types.length() - 1) : "");
            }

            // colour / size from the first attribute
            if (basketOrderItem.getItem().getAttributes() != null
                    && !basketOrderItem.getItem().getAttributes().isEmpty()
                    && basketOrderItem.getItem().getAttributes().get(0).getAttributeName() != null) {
                // Only the first attribute decides the colour or size fields.
                BasketItemAttributes attr = basketOrderItem.getItem().getAttributes().get(0);
                if ("color".equalsIgnoreCase(attr.getAttributeName())
                        || "colour".equalsIgnoreCase(attr.getAttributeName())) {
                    items.setItem_has_colour_options(activity.getString(R.string.y));
                    if (!attr.getAttribute().getValues().isEmpty()) {
                        items.setItem_colour(attr.getAttribute().getValues().get(0).getValue());
                    }
                }
                if ("size".equalsIgnoreCase(attr.getAttributeName())) {
                    items.setItem_has_size_options("Y");
                    if (!attr.getAttribute().getValues().isEmpty()) {
                        items.setItem_size(attr.getAttribute().getValues().get(0).getValue());
                    }
                }
            }

            // Drop-ship is read from the first product-line message only.
            items.setIs_drop_ship(basketOrderItem.getProductLineInformationMessages() != null
                    && !basketOrderItem.getProductLineInformationMessages().isEmpty()
                    && basketOrderItem.getProductLineInformationMessages().get(0) != null
                    && "ITEM_DROPSHIP".equalsIgnoreCase(
                    basketOrderItem.getProductLineInformationMessages().get(0).getMessageCode())
                    ? activity.getString(R.string.y) : activity.getString(R.string.n));

            items.setItem_seller_type(activity.getString(R.string.boots));
            items.setItem_seller(activity.getString(R.string.boots));
        }
        // The single record, blank or filled, replaces anything the shared list held before.
        mBasketItems.add(items);
    }

    // ─── Generic event builders ───────────────────────────────────────────────

    /** Creates an EventDataLayer with the Firebase tracking option set. */
    public static EventDataLayer createEventLayer(String event) {
        // No page id is set here, so callers that need one set it on the returned layer, as
        // trackViewCart and trackBeginCheckout do.
        EventDataLayer layer = new EventDataLayer();
        layer.setEvent(event);
        layer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE);
        return layer;
    }

    /**
     * Converts {@link #mBasketItems} into the varargs array expected by
     * {@link #pushEvent}.
     */
    public static OfferListHolder[] buildItemsPayload() {
        // Takes a snapshot of each line's map at call time. An empty mBasketItems still gives one
        // holder, titled items, whose list is empty.
        ArrayList<Map<String, String>> itemMaps = new ArrayList<>();
        for (Items item : mBasketItems) {
            itemMaps.add(item.getMap());
        }
        OfferListHolder list = new OfferListHolder();
        list.items = itemMaps;
        list.title = "items";
        // Returned as a one-element array so it can be passed straight into pushEvent's varargs.
        return new OfferListHolder[]{list};
    }

    /**
     * Builds the standard basket-summary parameter map. When
     * {@code includeDeliveryTracker} is true the "Cart delivery tracker"
     * string and page_type are also added.
     */
    @NonNull
    public static HashMap<String, String> buildBasketParams(Activity activity,
                                                            BasketItemsResponse response,
                                                            String paymentType,
                                                            boolean includeDeliveryTracker) {
        // Builds the same summary keys as trackBasketEvent, plus payment_type and an optional
        // delivery tracker. Because everything sits in one try block, a failure returns the keys
        // added up to that point instead of throwing.
        HashMap<String, String> basketMap = new HashMap<>();
        try {
            basketMap.put("basket_id",
                    String.valueOf(response.getBasketDetails().getOrderID()));
            basketMap.put("currency", activity.getResources()
                    .getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP");

            // Zero is sent as "0", any other total in its double string form.
            if (response.getBasketDetails().getTotalAdjustedPrice().getAmount() != 0.0) {
                basketMap.put("value", String.valueOf(
                        response.getBasketDetails().getTotalAdjustedPrice().getAmount()));
            } else {
                basketMap.put("value", "0");
            }

            // Order-level codes are joined with pipes, for example "A|B", and the trailing pipe is
            // cut off.
            if (response.getBasketDetails().getOrderLevelAppliedPromotions() != null
                    && !response.getBasketDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                StringBuilder codeBuilder = new StringBuilder();
                for (int i = 0; i < response.getBasketDetails()
                        .getOrderLevelAppliedPromotions().size(); i++) {
                    codeBuilder.append(response.getBasketDetails()
                            .getOrderLevelAppliedPromotions().get(i).getCode()).append("|");
                }
                String codes = codeBuilder.toString();
                if (!TextUtils.isEmpty(codeBuilder)) {
                    basketMap.put("coupon", codes.substring(0, codes.length() - 1));
                }
            }

            if (response.getBasketDetails() != null
                    && response.getBasketDetails().getOrderLevelAppliedPromotions() != null
                    && !response.getBasketDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                // Types are joined in the same way into coupon_type.
                StringBuilder typeBuilder = new StringBuilder();
                for (int i = 0; i < response.getBasketDetails()
                        .getOrderLevelAppliedPromotions().size(); i++) {
                    typeBuilder.append(response.getBasketDetails()
                            .getOrderLevelAppliedPromotions().get(i).getType()).append("|");
                }
                String types = typeBuilder.toString();
                if (!TextUtils.isEmpty(types)) {
                    basketMap.put("coupon_type", types.substring(0, types.length() - 1));
                }
            }

            if (response.getBasketDetails() != null
                    && response.getBasketDetails().getOrderLevelAppliedPromotions() != null
                    && !response.getBasketDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                // The sum of the order-level promotion amounts, for example 0.5 and 1.0 give
                // "1.5", or "0" when there are no promotions or the sum is zero.
                double promotionDiscount = 0;
                for (int i = 0; i < response.getBasketDetails()
                        .getOrderLevelAppliedPromotions().size(); i++) {
                    promotionDiscount = promotionDiscount + response.getBasketDetails()
                            .getOrderLevelAppliedPromotions().get(i).getAmount().getAmount();
                }
                basketMap.put("order_discount",
                        promotionDiscount != 0 ? String.valueOf(promotionDiscount) : "0");
            } else {
                basketMap.put("order_discount", "0");
            }

            // basket_composition and login_option take the same sources as in trackBasketEvent.
            basketMap.put("basket_composition", activity.getString(R.string.boots));
            basketMap.put("login_option", dialog.DialogUtils.loginOption);

            // payment_type is passed through from the caller (empty for view_cart).
            basketMap.put("payment_type", paymentType);

            // Only trackViewCart passes true, so only view_cart events carry delivery_tracker and
            // page_type.
            if (includeDeliveryTracker) {
                StringBuilder sb = new StringBuilder();
                sb.append("Cart delivery tracker: ");
                // Standard Delivery
                if (response.getBasketDetails().getTotalAdjustedPrice() != null
                        && response.getBasketDetails().getFreeStandardDeliveryThreshold() != null) {
                    // Worked example: a threshold of 20.0 with a total of 15.0 appends the no
                    // string resource, while a total of 25.0, or a threshold of 0 or less, appends
                    // the yes string resource. The part is left out when the total or the
                    // threshold is null.
                    double threshold = response.getBasketDetails()
                            .getFreeStandardDeliveryThreshold().getAmount();
                    double total = response.getBasketDetails()
                            .getTotalAdjustedPrice().getAmount();
                    if (threshold > 0.0 && total < threshold) {
                        sb.append("Free standard delivery: ")
                                .append(activity.getString(R.string.n));
                    } else {
                        sb.append("Free standard delivery: ")
                                .append(activity.getString(R.string.y));
                    }
                }
                // Click & Collect
                if (response.getBasketDetails().getTotalAdjustedPrice() != null
                        && response.getBasketDetails().getFreeStoreCollectionThreshold() != null) {
                    double collectThreshold = response.getBasketDetails()
                            .getFreeStoreCollectionThreshold().getAmount();
                    double total = response.getBasketDetails()
                            .getTotalAdjustedPrice().getAmount();
                    // The click-and-collect part is left out entirely when any line is marked
                    // unavailable for collection or drop-ship.
                    if (!hasUnavailableItems(response.getBasketDetails())) {
                        // The pipe is added only when the standard delivery part was written.
                        if (sb.toString().contains("Free standard delivery: ")) {
                            sb.append("|");
                        }
                        // The same threshold rule as standard delivery: a positive threshold above
                        // the total gives the no string resource, and anything else gives the yes
                        // string resource.
                        if (collectThreshold > 0.0 && total < collectThreshold) {
                            sb.append("Free click and collect: ")
                                    .append(activity.getString(R.string.n));
                        } else {
                            sb.append("Free click and collect: ")
                                    .append(activity.getString(R.string.y));
                        }
                    }
                }
                // The prefix is appended before any check, so this test passes whenever the
                // tracker is built. With neither threshold present, the value is just the prefix
                // text.
                if (!TextUtils.isEmpty(sb.toString())) {
                    basketMap.put("delivery_tracker", sb.toString());
                }
                // page_type is added only along with the delivery tracker, so begin-checkout
                // events built here do not carry it.
                basketMap.put("page_type", "shopping cart");
            }

        } catch (Exception e) {
            e.getMessage();
        }
        return basketMap;
    }

    // ─── Push delegate ────────────────────────────────────────────────────────

    /**
     * Single gate for all analytics calls in this class: forwards to
     * {@link AnalyticsTracker} only when the performance consent flag is set.
     */
    public static void pushEvent(Context context,
                                 EventDataLayer eventDataLayer,
                                 HashMap<String, String> params,
                                 OfferListHolder... items) {
        // Boolean.parseBoolean is true only for the text true in any letter case. A missing, null
        // or other stored value drops the event without any error, and that applies to every push
        // in this class.
        if (Boolean.parseBoolean(PreferenceStore.getString(
                context, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            // trackItemEvent and trackBasketMessages pass a bare null for items, which Java hands
            // over as a null array, not as an array holding one null element.
            AnalyticsTracker.getInstance().track(context, eventDataLayer, params, items);
        }
    }

    // ─── Recommendations helpers ──────────────────────────────────────────────

    public static void addRecommendedItem(int position,
                                          BasketRecommendedProducts recommendedProducts) {
        // A null product returns early and leaves the previous contents of
        // mRecommendedProductsItems in place.
        if (recommendedProducts == null) return;
        try {
            // Cleared so the list holds only this product when sendRecommendedItemList reads it
            // next.
            mRecommendedProductsItems.clear();

            Items recommendationItem = new Items();

            // item_id without the ".p" suffix
            if (!TextUtils.isEmpty(recommendedProducts.getRegionalProductSku())) {
                // replace removes every ".p" in the SKU, for example "12345.p" gives "12345",
                // which goes the other way from the basket item_id rule that adds a suffix.
                if (recommendedProducts.getRegionalProductSku().contains(".p")) {
                    recommendationItem.setItem_id(
                            recommendedProducts.getRegionalProductSku().replace(".p", ""));
                } else {
                    recommendationItem.setItem_id(
                            recommendedProducts.getRegionalProductSku());
                }
            } else {
                recommendationItem.setItem_id("");
            }

            recommendationItem.setItem_name(
                    !TextUtils.isEmpty(recommendedProducts.getName())
                            ? recommendedProducts.getName() : "");
            // The index is one-based, so position 0 is sent as "1".
            recommendationItem.setIndex(String.valueOf(position + 1));
            // A fixed list name shared by every recommendation event.
            recommendationItem.setItem_list_name("Basket - Recommended");

            mRecommendedProductsItems.add(recommendationItem);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Wraps the recommended items in an OfferListHolder and forwards
     * them to {@link #pushEvent}.
     */
    public static void sendRecommendedItemList(Context context, String eventName) {
        // Built inline, and the same as createEventLayer(eventName) with the Shopping Basket page
        // id.
        EventDataLayer eventDataLayer = new EventDataLayer();
        eventDataLayer.setEvent(eventName);
        eventDataLayer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE);
        eventDataLayer.setPageId("Shopping Basket");

        // Converts whatever the shared recommendation list holds at call time, which is normally
        // the single item addRecommendedItem just added.
        ArrayList<Map<String, String>> recommendedItemMaps = new ArrayList<>();
        for (Items item : mRecommendedProductsItems) {
            recommendedItemMaps.add(item.getMap());
        }

        OfferListHolder offerList = new OfferListHolder();
        offerList.items = recommendedItemMaps;
        offerList.title = "items";

        // No parameter map is sent, only the event, the page id and the items holder.
        pushEvent(context, eventDataLayer, null, offerList);
    }

    // ─── Validation helpers ───────────────────────────────────────────────────

    /**
     * Returns true if any order item has a click-and-collect-unavailable or
     * drop-ship product line message.
     */
    public static boolean hasUnavailableItems(BasketItemsDetails basketItemsDetails) {
        // Checks every message of every order line and returns true at the first code match. An
        // empty line list returns false, and a null line list throws, which buildBasketParams
        // catches.
        for (int i = 0; i < basketItemsDetails.getOrderItems().size(); i++) {
            if (basketItemsDetails.getOrderItems().get(i)
                    .getProductLineInformationMessages() != null
                    && !basketItemsDetails.getOrderItems().get(i)
                    .getProductLineInformationMessages().isEmpty()) {
                for (int j = 0; j < basketItemsDetails.getOrderItems().get(i)
                        .getProductLineInformationMessages().size(); j++) {
                    // Lines that cannot be collected count as unavailable.
                    if ("ITEM_CLICK_AND_COLLECT_NOT_AVAILABLE"
                            .equalsIgnoreCase(basketItemsDetails.getOrderItems().get(i)
                                    .getProductLineInformationMessages().get(j).getMessageCode())) {
                        return true;
                    }
                    // Drop-ship lines count as unavailable too, wherever the code appears in a
                    // line's message list.
                    if ("ITEM_DROPSHIP"
                            .equalsIgnoreCase(basketItemsDetails.getOrderItems().get(i)
                                    .getProductLineInformationMessages().get(j).getMessageCode())) {
                        return true;
                    }
                }
            }
        }
        // Reached only when no line carries either code.
        return false;
    }
}
