/*
 * Binds one product row of the native basket list and turns its taps into product navigation,
 * favourite changes and basket requests. The constructor caches every view of the row and makes
 * the swipe panel draggable. The activity field is not set there, and most methods read it, so it
 * must be assigned before the row handles any tap. Quantity taps go through updateQuantity, which
 * shows the new count at once and posts a delayed BasketActionTask. removeItem and
 * updateBasketItem send delete and update requests with responseCallback as the reply handler, and
 * record the item and the action in the holder's public fields. toggleFavourite, removeItem and
 * updateBasketItem each call dismissProgress before sending their request.
 */
package app.basket3;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ActivityLifecycleTracker;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.app.ui.shop.model.BasketUpdateRequest;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.app.ui.shop.utils.SwipeItemMangerImpl;
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketProductLineInformationMessages;
import com.nornenix.flagship.android.application.nativebasket.model.BasketVariantDropdownItem;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.utils.ItemEnum;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.gson.Gson;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontEditText;
import com.calberel.android.framework.font.FontTextView;

import com.calberel.android.cui.model.CustomDialog;
import app.basket2.BasketAnalytics;
import app.basket2.BasketUtils;
import app.basket4.BasketRequests;
import app.ui.listeners.BasketResponseHandler;
import app.common2.AppHelper;
import app.context.CookieHelper;
import registry.AppRegistry;
import json.JsonHelper;
import holding.HoldingPageLookup;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BasketItemHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from DialogManager.getInstance(); resetProgress and dismissProgress both act on this
     * one instance.
     */
    public final DialogManager dialogManager = DialogManager.getInstance();
    public final AppCompatImageView basketImage;
    public final ConstraintLayout chooseVariantContainer;
    public final ConstraintLayout favContainers;
    public final ConstraintLayout favRemoveContainers;
    public final LinearLayoutCompat ageRestrictedContainer;
    public final LinearLayoutCompat lowInStockContainer;
    public final LinearLayoutCompat minusContainer;
    public final LinearLayoutCompat plusContainer;
    public final LinearLayoutCompat storeDeliveryContainer;
    public final LinearLayoutCompat pmedContainer;
    public final LinearLayoutCompat pmedAddressContainer;
    public final ConstraintLayout purchasedStatisticsContainer;
    public final ConstraintLayout productTile;
    public final LinearLayoutCompat dropShipInfoOneContainer;
    public final ConstraintLayout unitsLayout;
    public final LinearLayoutCompat itemValueContainer;
    public final TextView freeQuantityCount;
    public final LinearLayoutCompat dropShipInfoTwoContainer;
    public final LinearLayoutCompat externalLinkContainer;
    public final ConstraintLayout yourOffersContainer;
    public final LinearLayoutCompat pmedMaxQtyError;
    public final FontTextView pmedErrorText;
    public final ImageView pmedErrorInfo;
    public final TextView productTitle;
    public final TextView productPrice;
    /**
     * Left null by the constructor; every method except resetProgress dereferences it, so it must
     * be set before any of them runs.
     */
    public ShopBasketActivity activity;
    public final View pmedInfoLine;
    public final View deleteItemLayout;
    public final View favLayout;
    public final View priceEmptyView;
    public final View yourOffersLine;
    /**
     * The item of the latest quantity change, removal or update request; updateQuantity,
     * removeItem and updateBasketItem each overwrite it.
     */
    public BasketOrderItem pendingItem;
    /**
     * Replaced by the stored favourites list each time toggleFavourite runs for a signed-in user.
     */
    public List items;
    public final ImageView favImage;
    public final ImageView productImage;
    public final ImageButton minusButton;
    public final ImageButton plusButton;
    public final ImageView dropShipInfoOneImage;
    public final ImageView dropShipInfoTwoImage;
    public final FontEditText itemValueEdit;
    public final FontTextView variantSpinner;
    public final FontTextView otherDetailsCta;
    public final FontTextView vatExemptText;
    public final FontTextView dropShipInfoOneText;
    public final FontTextView dropShipInfoTwoText;
    public final FontTextView taggstarDesc;
    public final ImageView favouriteImage;
    public final ImageView variantColorImage;
    public BasketOrderItem selectedItem;
    public final SparseBooleanArray itemStates = new SparseBooleanArray();
    public final SwipeLayout swipeLayout;
    public final TextView savingPrice;
    public final TextView yourOffersText;
    public final TextView removeItemText;
    public final TextView favouriteText;
    public int position;
    public final BasketAnalytics basketRepository;
    public final AppRegistry updateCallback;
    /**
     * Reply handler passed to both the delete request in removeItem and the update request in
     * updateBasketItem.
     */
    public final io.mockk.impl.instantiation.h_2 responseCallback;
    public final BasketResponseHandler actionHandler;
    /**
     * Holds the handler whose delayed task carries the pending quantity change; null until the
     * first change that lands in range, then replaced on every later one.
     */
    public Handler handler;
    /**
     * Set to "Added to basket" or "Removed from basket" by the quantity and removal paths; empty
     * until one of them runs.
     */
    public String statusMessage;
    public String actionMessage;
    /**
     * Sent as the third argument of every favourite request; nothing here changes it from empty.
     */
    public String currentPartNumber;
    /**
     * The item's quantity before the change, not the newly shown count; set by updateQuantity and
     * removeItem.
     */
    public long quantityValue;
    /**
     * Starts as ITEM_QUANTITY_ADDED; updateQuantity sets ADDED or REMOVED by the direction of the
     * step, and removeItem sets ITEM_REMOVED.
     */
    public ItemEnum itemAction;
    /**
     * The adapter position passed into the last updateQuantity call.
     */
    public int itemIndex;
    /**
     * Together with brandName and formattedPrice, filled only by removeItem to describe the item
     * being deleted.
     */
    public String partNumberValue;
    public String brandName;
    public String formattedPrice;
    public Integer lastQuantity;
    public ArrayList pendingList;
    public ArrayList<BasketVariantDropdownItem> removedList;
    public final ArrayList listItems;
    public String lastUpdatedPart;

    public BasketItemHolder(View itemView, BasketResponseHandler actionHandler) {
        super(itemView);
        // Every string field starts empty rather than null, so code reading one before the first
        // action gets empty text.
        this.statusMessage = "";
        this.actionMessage = "";
        this.currentPartNumber = "";
        this.listItems = new ArrayList();
        this.quantityValue = 0L;
        this.itemAction = ItemEnum.ITEM_QUANTITY_ADDED;
        this.itemIndex = 0;
        this.partNumberValue = "";
        this.brandName = "";
        this.formattedPrice = "";
        this.lastQuantity = 0;
        this.pendingList = new ArrayList();
        this.removedList = new ArrayList<>();
        this.lastUpdatedPart = "";
        this.basketRepository = BasketAnalytics.getInstance();
        // Both are built around this holder; only responseCallback is used by the methods here.
        this.responseCallback = new io.mockk.impl.instantiation.h_2(this, 22);
        this.updateCallback = new AppRegistry(this, 24);
        // Each view is looked up once here, so binding and tap handling reuse the cached
        // references instead of searching the row again.
        this.chooseVariantContainer = (ConstraintLayout)itemView.findViewById(R.id.container_choose_variant);
        this.productTile = (ConstraintLayout)itemView.findViewById(R.id.product_item_tile);
        this.ageRestrictedContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_age_delivery_restricted);
        this.productTitle = (TextView)itemView.findViewById(R.id.product_title);
        this.productImage = (ImageView)itemView.findViewById(R.id.product_image);
        this.minusContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_minus);
        this.plusContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_plus);
        this.dropShipInfoOneContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_drop_ship_info_one);
        this.variantSpinner = (FontTextView)itemView.findViewById(R.id.spinnerChooseVariant);
        this.externalLinkContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_external_link);
        this.dropShipInfoTwoContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_drop_ship_info_two);
        this.dropShipInfoOneText = (FontTextView)itemView.findViewById(R.id.tv_dropShip_info_one);
        this.itemValueEdit = (FontEditText)itemView.findViewById(R.id.tv_item_value);
        this.otherDetailsCta = (FontTextView)itemView.findViewById(R.id.tv_other_details_cta);
        this.deleteItemLayout = itemView.findViewById(R.id.delete_item_layout);
        this.variantColorImage = (ImageView)itemView.findViewById(R.id.iv_item_variant_color);
        this.purchasedStatisticsContainer = (ConstraintLayout)itemView.findViewById(R.id.container_item_purchased_statistics);
        this.unitsLayout = (ConstraintLayout)itemView.findViewById(R.id.cl_units);
        this.freeQuantityCount = (TextView)itemView.findViewById(R.id.tv_free_quantity_count);
        this.yourOffersContainer = (ConstraintLayout)itemView.findViewById(R.id.container_your_offers);
        this.yourOffersText = (TextView)itemView.findViewById(R.id.tv_item_your_offers);
        this.storeDeliveryContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_store_delivery);
        this.lowInStockContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_low_in_stock);
        this.pmedContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_pmed);
        this.pmedAddressContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_pmed_address_delivery);
        this.removeItemText = (TextView)itemView.findViewById(R.id.tv_remove_item);
        this.favLayout = itemView.findViewById(R.id.fav_layout);
        this.favouriteText = (TextView)itemView.findViewById(R.id.tv_favourite);
        this.favouriteImage = (ImageView)itemView.findViewById(R.id.img_favourite);
        this.favImage = (ImageView)itemView.findViewById(R.id.img_fav);
        this.yourOffersLine = itemView.findViewById(R.id.item_your_offers_line);
        this.favContainers = (ConstraintLayout)itemView.findViewById(R.id.containers_fav_layout);
        this.favRemoveContainers = (ConstraintLayout)itemView.findViewById(R.id.containers_fav_remove_layout);
        this.swipeLayout = (SwipeLayout)itemView.findViewById(R.id.basket_swipe_layout);
        // Registers the child tagged swipe_layout_bg as the panel dragged in from the right edge
        // of the row.
        this.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, this.swipeLayout.findViewWithTag("swipe_layout_bg"));
        this.minusButton = (ImageButton)itemView.findViewById(R.id.ib_minus);
        this.plusButton = (ImageButton)itemView.findViewById(R.id.ib_plus);
        this.dropShipInfoOneImage = (ImageView)itemView.findViewById(R.id.img_dropShip_info_one);
        this.dropShipInfoTwoImage = (ImageView)itemView.findViewById(R.id.img_dropShip_info_two);
        this.dropShipInfoTwoText = (FontTextView)itemView.findViewById(R.id.tv_dropShip_info_two);
        this.itemValueContainer = (LinearLayoutCompat)itemView.findViewById(R.id.container_tv_item_value);
        this.productPrice = (TextView)itemView.findViewById(R.id.tv_product_price);
        this.priceEmptyView = itemView.findViewById(R.id.price_empty_view);
        this.savingPrice = (TextView)itemView.findViewById(R.id.tv_saving_price);
        this.vatExemptText = (FontTextView)itemView.findViewById(R.id.tv_vat_exempt);
        this.taggstarDesc = (FontTextView)itemView.findViewById(R.id.tv_taggstar_desc);
        this.pmedInfoLine = itemView.findViewById(R.id.product_pmed_info_line);
        this.pmedMaxQtyError = (LinearLayoutCompat)itemView.findViewById(R.id.pmed_max_qty_error);
        this.pmedErrorText = (FontTextView)itemView.findViewById(R.id.pmedErrorText);
        this.pmedErrorInfo = (ImageView)itemView.findViewById(R.id.pmedErrorInfo);
        this.basketImage = (AppCompatImageView)itemView.findViewById(R.id.iv_basket);
        this.actionHandler = actionHandler;
    }

    /**
     * Hides whatever dialog the shared DialogManager is showing; dismissProgress calls this first.
     */
    public final void resetProgress() {
        this.dialogManager.dismissDialog();
    }

    /**
     * Opens the item at index. It goes to a native product page when all the checks below pass,
     * and otherwise to the item's first display URL in the shop web view. In either case a
     * configured holding page is opened instead. Null entries and free gifts do nothing, and an
     * index outside orderItems throws from List.get.
     */
    public final void openProductDetails(int index, List orderItems) {
        BasketOrderItem basketOrderItem = (BasketOrderItem) orderItems.get(index);
        // Returns before any tracking or timer starts, so free gifts never open and never record a
        // view event.
        if (basketOrderItem == null || basketOrderItem.isFreeGift()) {
            return;
        }

        CheckoutHelper.sendPageActionEvent(this.activity, "bootsapp_ViewProduct", "NativeBasket");
        CheckoutHelper.trackNativePage(this.activity, "bootsapp_ViewProduct", "NativeBasket");
        Timer timer = AppUtils.startTimer("Ntv Basket Viewpdp");
        AppUtils.markTimerInteractive(timer);

        // These flags are set on the basket activity on every path past the free-gift check,
        // before the row leaves the basket.
        BasketResponseHandler returnResponse = this.actionHandler;
        returnResponse.activity.needsRefresh = true;
        returnResponse.activity.carouselEnabled = true;
        returnResponse.activity.tagStarEnabled = true;

        // True when a line message marks the item as drop-ship or not available for click and collect
        boolean productInfo = false;
        Iterator<BasketProductLineInformationMessages> messageIterator = basketOrderItem.getProductLineInformationMessages().iterator();
        while (messageIterator.hasNext()) {
            BasketProductLineInformationMessages message = messageIterator.next();
            if ("ITEM_DROPSHIP".equalsIgnoreCase(message.getMessageCode())
                    || "ITEM_CLICK_AND_COLLECT_NOT_AVAILABLE".equalsIgnoreCase(message.getMessageCode())) {
                productInfo = true;
                break;
            }
        }

        // All four checks must hold for the native page: the native flag is on; neither the parent
        // part number (when present) nor the part number is in the fallback list; and the policy
        // does not block, given PMED, the drop-ship or no-collect flag above, and VAT exemption.
        // Every ".P" is removed before lookup, so "123.P" is checked as "123".
        if (ShopUtils.isBrandNativeEnabled(this.activity, "") && (basketOrderItem.getParentPartNumber() == null || !ShopUtils.isProductInFallbackList(this.activity, basketOrderItem.getParentPartNumber().replace(".P", ""))) && !ShopUtils.isProductInFallbackList(this.activity, basketOrderItem.getPartNumber().replace(".P", "")) && !ShopUtils.isNativeNavigationBlockedByPolicy(this.activity, basketOrderItem.isPMED(), productInfo, basketOrderItem.isVatExempt())) {
            String holdingResponses = PreferenceStore.getString(this.activity, "HOLDING_PAGE_RESPONCES");
            // A result of -1 means no holding page is set for this key; any other value is the id
            // of the page opened in place of the product page.
            int dataId = HoldingPageLookup.findPageId("SHOP_CEP", holdingResponses);
            if (dataId == -1) {
                Activity activity = this.activity;
                // If getBaseSku returns null, no partNumber extra is added below.
                String parentPartNumber = ShopUtils.getBaseSku(basketOrderItem.getParentPartNumber());
                Intent intent = new Intent();
                String prodInfo = "";
                // With item data, the whole order item goes in as JSON and its internal id as
                // catentryId. Without it, a fixed id is sent and product_detail stays empty.
                if (basketOrderItem.getItem() != null) {
                    prodInfo = (new Gson()).toJson(basketOrderItem);
                    intent.putExtra("catentryId", basketOrderItem.getItem().getInternalIdentifier());
                } else {
                    intent.putExtra("catentryId", "1111");
                }

                // A fresh timer is handed to the product page through the intent; the basket's own
                // timer is ended at the bottom of this method.
                Timer pdpTimer = AppUtils.startTimer("Ntv PDP");
                intent.putExtra("BTT_TIMER", pdpTimer);
                intent.putExtra("product_detail", prodInfo);
                if (parentPartNumber != null) {
                    intent.putExtra("partNumber", parentPartNumber.replace(".P", ""));
                }

                intent.putExtra("isFromBasketFlow", true);
                // The page is started with NEW_TASK by component class name, and the basket
                // activity is finished right after the start call.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName(activity, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
                activity.startActivity(intent);

                activity.finish();
            } else {
                BasketUtils.openBasket(this.activity, dataId);
            }

        } else {
            String holdingResponses = PreferenceStore.getString(this.activity, "HOLDING_PAGE_RESPONCES");
            int garteRenId = HoldingPageLookup.findPageId("SHOP", holdingResponses);
            if (garteRenId == -1) {
                // The value stored under this key is cleared before the web page opens.
                PreferenceStore.remove(this.activity, "BackgroundTimeGarteRen");
                ShopBasketActivity shopActivity = this.activity;

                try {
                    if (basketOrderItem.getItem() != null && basketOrderItem.getItem().getDisplayURL() != null) {
                        // displayURL may hold several URLs separated by ";". Only the first is
                        // used, prefixed with "/", so "a;b" opens "/a". The empty check matters
                        // because a string made only of separators splits into no parts.
                        List<String> displayUrls = Arrays.asList(basketOrderItem.getItem().getDisplayURL().split(";"));
                        if (!displayUrls.isEmpty()) {
                            URI uri = ShopUtils.buildShopUri("/" + displayUrls.get(0));
                            Intent webIntent = ShopUtils.buildWebIntent(ShopUtils.buildWebUrlWithExperience(uri), uri, basketOrderItem.getItem().getName());
                            app.config2.ShopUtils.openShopWeb(shopActivity, webIntent);
                        }
                    }
                } catch (URISyntaxException exception) {
                    String exceptionString = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(exception, "Exception");
                }
            } else {
                BasketUtils.openBasket(this.activity, garteRenId);
            }

        }
        // Reached on every path past the free-gift check, including the holding-page and
        // failed-URL ones.
        AppUtils.endTimer(timer);
    }

    /**
     * For a signed-in user, adds or removes the item from favourites depending on the label shown,
     * then closes every swiped row. Without a session, it opens a login holding page when one is
     * configured, or else the login screen with the item remembered on the activity.
     */
    public final void toggleFavourite(BasketOrderItem item, SwipeItemMangerImpl swipeItemMangerImpl) {
        if (LoginUtils.isSessionValid()) {
            this.items = new ArrayList();
            // The list allocated on the line above is replaced at once by the stored favourites.
            this.items = BasketUtils.loadFavourites(this.activity);
            // Hides the current dialog and shows it again for this activity while it is the
            // foreground one, before the request goes out.
            dismissProgress(this.activity);
            Timer timer;
            // The label decides the direction: when it reads the add-to-favourites string, the
            // item is added; otherwise it is removed. Add events are tracked by part number and
            // remove events by internal identifier.
            if (this.favouriteText.getText().toString().equals(this.activity.getString(R.string.basket_favourite))) {

                    timer = AppUtils.startTimer("Ntv Basket AddToFavourites");
                    CheckoutHelper.trackBasketProduct(this.activity, "bootsapp_AddToFavourites", item.getPartNumber());
                    CheckoutHelper.trackNativeBasketPage(this.activity, "bootsapp_AddToFavourites", item.getPartNumber()
                    );
                    AppUtils.markTimerInteractive(timer);
                    // FormInfo is given the direction, the item and the timer along with the
                    // request.
                    BasketUtils.updateFavourite(item.getItem().getInternalIdentifier(), item.getPartNumber(), this.currentPartNumber, activity,"add", new FormInfo(this, "add", item, timer));

            } else {
                    timer = AppUtils.startTimer("Ntv Basket RemoveFavourites");
                    CheckoutHelper.trackBasketProduct(this.activity, "bootsapp_RemoveFavourites", item.getItem().getInternalIdentifier());
                    CheckoutHelper.trackNativeBasketPage(this.activity, "bootsapp_RemoveFavourites", item.getItem().getInternalIdentifier()
                    );
                    AppUtils.markTimerInteractive(timer);
                    BasketUtils.updateFavourite(item.getItem().getInternalIdentifier(), item.getPartNumber(), this.currentPartNumber, this.activity, "remove", new FormInfo(this, "remove", item, timer));
                }

            // Closes every open swipe row once either request is sent.
            swipeItemMangerImpl.closeAllItems();
        } else {
            Intent intent = new Intent();
            String favResponse = PreferenceStore.getString(this.activity, "HOLDING_PAGE_RESPONCES");
            int garteRenId = HoldingPageLookup.findPageId("LOGIN", favResponse);
            if (garteRenId != -1) {
                intent.putExtra("HEADER_TEXT", this.activity.getString(R.string.hamburger_login));
                LaunchIntentManager.launchGarteRen(this.activity, intent, garteRenId);
            } else {
                // With no login holding page, the activity is marked for a post-login load and
                // keeps this item as its selected order item. The extras ask for a full-size login
                // flagged as coming from the basket favourite flow.
                BasketResponseHandler loginBasketResponseHandler = this.actionHandler;
                loginBasketResponseHandler.activity.postLoadRequired = true;
                loginBasketResponseHandler.activity.selectedOrderItem = item;
                intent.putExtra(LoginUtils.loginFromHamburgerMenuKey, false);
                intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
                intent.putExtra(LoginUtils.loginFromBasketFavouriteFlowKey, true);
                intent.putExtra(LoginUtils.loginFromBasketFavouriteRegisterFlowKey, true);
                LaunchIntentManager.launchLoginOnce(this.activity, intent);
            }
        }

    }

    /**
     * Opens url in ShopWebActivity with cookies requested for the URL's host. The activity starts
     * only if url parses as a URL, and the timer is ended either way.
     */
    public final void openWebPage(String url, Timer timer) {
        Intent webIntent = new Intent(this.activity, ShopWebActivity.class);
        webIntent.putExtra("WEB_URL", url);

        try {
            URL parsedUrl = new URL(url);
            webIntent.putExtra("COOKIE_SET", true);
            webIntent.putExtra("COOKIE_DOMAIN", parsedUrl.getHost());
            this.activity.startActivity(webIntent);
        } catch (MalformedURLException exception) {

        }

        AppUtils.endTimer(timer);
    }

    /**
     * Applies one step up or down to the count shown in itemValue, updates the field at once and
     * schedules the request for later. Without a network it shows a retry dialog instead and
     * changes nothing.
     */
    public final void updateQuantity(final BasketOrderItem item, final int quantity, TextView itemValue, final BasketItemsResponse basketItemsResponse, final int positionValue) {
        String strQtySetTimer;
        int quantityOfItems;
        Timer timer;

        if (!AppHelper.isNetworkConnected(activity)) {
            ShopBasketActivity shopActivity = this.activity;
            String alertMessage = shopActivity.getString(R.string.common_ui_alert_InternetConnection);
            String retryText = this.activity.getString(R.string.alert_button_try_again);
            // The retry button's listener is built with every argument of this call; the close
            // button only dismisses the dialog.
            CustomDialog.showAlert(shopActivity, "", alertMessage, retryText,
                    new QuantityDialogClickListener(this, item, quantity, itemValue, basketItemsResponse, positionValue),
                    this.activity.getString(R.string.alert_button_close), new DialogDismissClickListener(26));
        } else {
            // An empty field falls back to the item's stored quantity. Any other text must parse
            // as an int, or parseInt throws.
            if (itemValue.getText().toString().isEmpty()) {
                quantityOfItems = (int) item.getQuantity();
            } else {
                quantityOfItems = Integer.parseInt(itemValue.getText().toString());
            }

            // Any positive quantity counts as one step up, and zero or a negative value as one
            // step down; the size of quantity is never used.
            if (quantity > 0) {
                this.statusMessage = "Added to basket";
                this.actionMessage = this.activity.getString(R.string.str_increase_cart_quantity);
                quantityOfItems++;
                CheckoutHelper.sendPageActionEvent(this.activity, "bootsapp_AddQuantity",
                        "NativeBasket");
                CheckoutHelper.trackNativePage(this.activity, "bootsapp_AddQuantity",
                        "NativeBasket");
                timer = AppUtils.startTimer("Ntv Basket Increasequantity");
                AppUtils.markTimerInteractive(timer);
                this.itemAction = ItemEnum.ITEM_QUANTITY_ADDED;
                String errorMessage = "Sorry, we are experiencing technical issues. Please try again later.";
                Integer code500 = 500;
                Integer code501 = 501;
                Integer code502 = 502;
                Integer code503 = 503;
                Integer code504 = 504;
                CollectionsKt.listOf(new Integer[]{code500, code501, code502, code503, code504});
                Integer code403 = 403;
                MapsKt.mapOf(new Pair[]{new Pair<>(code500, errorMessage), new Pair<>(code501, errorMessage), new Pair<>(code502, errorMessage), new Pair<>(code503, errorMessage), new Pair<>(code504, errorMessage), new Pair<>(code403, errorMessage)});
                JsonHelper.error(400, "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.");
                // Only the step-up branch stores this flag in preferences.
                PreferenceStore.putBoolean(CookieHelper.application, "KEY_EXPRESS_PAYPAL_BASKET_QTY_CHANGED", true);
            } else {
                --quantityOfItems;
                this.statusMessage = "Removed from basket";
                this.actionMessage = this.activity.getString(R.string.str_decrease_cart_quantity);
                CheckoutHelper.sendPageActionEvent(this.activity, "bootsapp_RemoveQuantity",
                        "NativeBasket");
                CheckoutHelper.trackNativePage(this.activity, "bootsapp_RemoveQuantity",
                        "NativeBasket");
                timer = AppUtils.startTimer("Ntv Basket Decreasequantity");
                AppUtils.markTimerInteractive(timer);
                this.itemAction = ItemEnum.ITEM_QUANTITY_REMOVED;
            }

            this.itemIndex = positionValue;
            // Captures the count before this step, for example 3 when the field goes from 3 to 4.
            this.quantityValue = item.getQuantity();
            int quantityInt = quantityOfItems;
            // A step down from 0 gives -1, which is clamped to 0 here.
            if (quantityOfItems < 0) {
                quantityInt = 0;
            }

            // Only counts from 1 to 99 update the field and schedule a request. From "3", a plus
            // gives 4 and is posted. From "1", a minus gives 0, and from "99", a plus gives 100;
            // both are dropped and the field is left unchanged.
            if (quantityInt > 0 && quantityInt < 100) {
                itemValue.setText(String.valueOf(quantityInt));
                this.pendingItem = item;
                // Cancels every pending task of the previous handler before the new one is
                // created.
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages(null);
                }

                // Only the last change within the configured waiting time is sent
                this.handler = new Handler();
                // The delay in milliseconds comes from this Shop config entry. A missing entry
                // throws from requireNonNull, and non-numeric text throws from parseInt.
                strQtySetTimer = app.config2.ShopUtils.lookupString("Shop", "qs_showloader_waitingtime");
                Objects.requireNonNull(strQtySetTimer);

                int waitingTime = Integer.parseInt(strQtySetTimer);
                // The task gets the new count, the item and the timer. It runs after waitingTime
                // unless a later change cancels it first.
                this.handler.postDelayed(new BasketActionTask(quantityInt, 0, this, item, timer), waitingTime);
            }

        }
    }

    /**
     * Deletes the whole line. It records the removal details in the holder's fields, sends the
     * delete with responseCallback and the points setting, then closes the swipe row.
     */
    public final void removeItem(BasketOrderItem item, Timer timer) {
        this.dismissProgress(this.activity);
        this.statusMessage = "Removed from basket";
        this.pendingItem = item;
        this.actionMessage = this.activity.getString(R.string.str_remove_from_cart);
        this.itemAction = ItemEnum.ITEM_REMOVED;
        this.quantityValue = item.getQuantity();
        this.partNumberValue = item.getPartNumber();
        this.brandName = item.getItem().getBrand();
        // The price recorded is the item's discounted subtotal, formatted by ShopUtils.
        this.formattedPrice = ShopUtils.formatPrice(item.getDiscountedSubTotal().getAmount());
        BasketRequests.deleteItem(CookieHelper.application, item.getPartNumber(), this.responseCallback, BasketUtils.isPointsToggleOn(), timer);
        this.swipeLayout.close(true, true);
    }

    /**
     * Hides the current dialog, then shows it again when this.activity is set, is the last
     * activity tracked by ActivityLifecycleTracker and is not finishing. The dialog is shown on
     * the passed activity, which every caller here gives as this.activity.
     */
    public final void dismissProgress(ShopBasketActivity activity) {
        this.resetProgress();
        ShopBasketActivity currentActivity = this.activity;
        Activity lastActivity = ActivityLifecycleTracker.lastActivityRef.get();
        if (currentActivity != null && currentActivity == lastActivity && !this.activity.isFinishing()) {
            this.dialogManager.showDialog(activity);
        }

    }

    /**
     * Sends an inventory-checked update that sets the item's quantity to the given value. A
     * quantity of zero or less is sent with the remove flag set, so 0 sets it and 2 does not.
     * pendingItem is set only after the request call returns.
     */
    public final void updateBasketItem(BasketOrderItem item, int quantity, Timer timer) {
        BasketUpdateRequest updateRequest = new BasketUpdateRequest();
        updateRequest.setCalculateInventory(true);
        OriginalOrderItem originalOrderItem = new OriginalOrderItem();
        originalOrderItem.setPartNumber(item.getPartNumber());
        originalOrderItem.setQuantity(quantity);
        updateRequest.setOriginalOrderItem(originalOrderItem);
        this.dismissProgress(this.activity);
        Application app = CookieHelper.application;
        boolean isRemove = quantity <= 0;
        boolean isPointsToggleOn = BasketUtils.isPointsToggleOn();
        BasketRequests.updateItems(app, this.responseCallback, updateRequest, isRemove, isPointsToggleOn, timer);
        this.pendingItem = item;
    }

    /**
     * The row's variant entries by part number; BasketUtils.openCarousel refills it from removedList
     * each time the variant picker opens and looks the picker's part numbers up in it.
     */
    public final HashMap<String, BasketVariantDropdownItem> partNumberHashMap = new HashMap<>();

    /** The page the variant picker's opening is tracked under: the basket rows' page, as in their other events. */
    public String spinnerPageName = "NativeBasket";

    /**
     * Handed to the variant picker with the page name; nothing in the tree sets or reads a value
     * for them, so they start empty like the holder's other strings (README).
     */
    public String spinnerCHANEL = "";
    public String spinnerEcommerceTab = "";
}
