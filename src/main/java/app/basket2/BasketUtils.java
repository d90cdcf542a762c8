/*
 * Static helpers for the basket screen. updateFavourite sends add or remove favourite requests.
 * buildItemDetailsRequest turns a basket response into a request of part numbers, quantities and
 * prices, and two factories build global error and info messages. Other helpers read and write the
 * local favourites cache and read config and preference flags; openCarousel shows the variant
 * bottom sheet for one basket row. No helper keeps state of its own: shared state lives in
 * PreferenceStore, FeedbackState and the maps and holders the caller passes in.
 */
package app.basket2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteItems;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteRequest;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.FeedbackState;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketVariantDropdownItem;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketItemDetailsRequest;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketItemRequest;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.basket.adapter.VariantAdapter;
import app.basket3.BasketItemHolder;
import app.basket3.VariantSelectListener;
import app.context.CookieHelper;
import callback.BasketCallback;
import app.config2.ShopUtils;
import app.login3.LoginUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BasketUtils {

    /**
     * Does nothing unless favouriteId and sfid are both non-null. Any type other than "add" or
     * "remove" builds the request but sends nothing. context must be a ShopBasketActivity, because
     * its pointsCallback is read for every call.
     */
    public static void updateFavourite(String favouriteId, String sfid, String customerId, Context context, String type, BasketCallback callback) {
        FavouriteRequest favouriteRequest = new FavouriteRequest();
        ArrayList<FavouriteItems> arrayList = new ArrayList<>();
        FavouriteItems favouriteItems = new FavouriteItems();

        if (favouriteId != null && sfid != null) {
            if (!sfid.isEmpty()) {
                // Keeps the part before the first dot, for example "12345.p" becomes "12345". The
                // length check matters because an sfid of "." splits into an empty array, and sfid
                // then stays unchanged.
                String[] split = sfid.split("\\.");
                if (split.length > 0) {
                    sfid = split[0];
                }
            } else {
                sfid = "";
            }
            favouriteItems.setPartNumber(sfid);
            favouriteItems.setProductId(favouriteId);
            arrayList.add(favouriteItems);
            favouriteRequest.setItems(arrayList);

            if (type.equals("add")) {
                // With no customer id the item goes through addFavourite. With an id it goes
                // through updateFavourite, which also gets the current session validity.
                if (customerId == null || TextUtils.isEmpty(customerId)) {
                    LoginUtils.isSessionValid();
                    ShopServiceManager.addFavourite(context, favouriteRequest, callback, ((ShopBasketActivity) context).pointsCallback);
                } else {
                    ShopServiceManager.updateFavourite(context, favouriteRequest, customerId, callback, LoginUtils.isSessionValid(), ((ShopBasketActivity) context).pointsCallback);
                }
            } else if (type.equals("remove")) {
                LoginUtils.isSessionValid();
                // Removal is keyed by favouriteId and customerId only; the part number put into
                // the request is not sent on this path.
                ShopServiceManager.deleteFavourite(context, favouriteId, customerId, callback, ((ShopBasketActivity) context).pointsCallback);
            }
        }
    }

    /**
     * The stored count under "csatCurrentCount" defaults to 0 and is copied into the static
     * FeedbackState.pagesSinceCampaign before the passive form is built. s is set on the form and
     * also passed as the current screen.
     */
    public static void showCsatSurvey(Activity activity, String s) {

        int e = PreferenceStore.getInt(activity, 0, "csatCurrentCount");

        FeedbackState.getInstance().getClass();
        FeedbackState.pagesSinceCampaign = e;

        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        d_2 form = FeedbackController.buildPassiveForm(fragmentActivity);
        form.b_2 = s;
        Window window = activity.getWindow();
        form.d = window.getDecorView().getRootView();
        form.p().onScreenChanged(s);
    }


    /**
     * A null response gives a request with an empty item list rather than a null one. A non-null
     * response must have basket details with order items, since they are read without checks.
     */
    public static BasketItemDetailsRequest buildItemDetailsRequest(BasketItemsResponse basketItemsResponse) {
        BasketItemDetailsRequest basketItemDetailsRequest = new BasketItemDetailsRequest();
        ArrayList arrayList = new ArrayList();
        if (basketItemsResponse != null) {
            for (BasketOrderItem basketOrderItem : basketItemsResponse.getBasketDetails().getOrderItems()) {
                BasketItemRequest basketItemRequest = new BasketItemRequest();
                // When the item has no parent part number, one is made from its own part number
                // plus ".p". For example, part "8841" with no parent gets parent "8841.p".
                if (basketOrderItem.getItem().getParentPartNumber() != null) {
                    basketItemRequest.setParentPartNumber(basketOrderItem.getItem().getParentPartNumber());
                } else {
                    basketItemRequest.setParentPartNumber(basketOrderItem.getItem().getPartNumber() + ".p");
                }
                basketItemRequest.setPartNumber(basketOrderItem.getItem().getPartNumber());
                basketItemRequest.setQuantity(basketOrderItem.getQuantity());
                basketItemRequest.setPrice(basketOrderItem.getUnitPrice());
                arrayList.add(basketItemRequest);
            }
            basketItemDetailsRequest.setItemDetails(arrayList);
        } else {
            basketItemDetailsRequest.setItemDetails(new ArrayList());
        }
        return basketItemDetailsRequest;
    }

    /**
     * Builds a response holding one closable, untitled, global error message. Unlike
     * createInfoMessage it leaves auto-disappear unset.
     */
    public static BasketItemsResponse createErrorResponse(String s) {
        ArrayList arrayList = new ArrayList();
        BasketMessage basketMessage = new BasketMessage();
        basketMessage.setMessagePlacement("Global");
        basketMessage.setMessageType("Error");
        basketMessage.setMessageTitle(null);
        basketMessage.setMessageCloseEnabled(true);
        basketMessage.setMessageText(s);
        arrayList.add(basketMessage);
        BasketItemsResponse basketItemsResponse = new BasketItemsResponse();
        basketItemsResponse.setMessages(arrayList);
        return basketItemsResponse;
    }

    /**
     * Returns null when nothing is stored under "FavItem", so callers must handle null as well as
     * a list. The TypeToken gives Gson the element type; without it the erased list would be
     * filled with generic maps instead of LocalFavouriteCacheItems.
     */
    public static List loadFavourites(Activity activity) {

        String j = PreferenceStore.getString(activity, "FavItem");
        if (TextUtils.isEmpty(j)) {
            return null;
        }

        Type parameterizedType = TypeToken.getParameterized(ArrayList.class, LocalFavouriteCacheItems.class).getType();
        return new Gson().fromJson(j, parameterizedType);
    }

    /**
     * Builds a closable, untitled, global info message that is told not to auto-disappear.
     */
    public static BasketMessage createInfoMessage(String s) {
        BasketMessage basketMessage = new BasketMessage();
        basketMessage.setMessagePlacement("Global");
        basketMessage.setMessageType("Info");
        basketMessage.setMessageTitle(null);
        basketMessage.setMessageCloseEnabled(true);
        basketMessage.setMessageText(s);
        basketMessage.setAutoDisappear(false);
        return basketMessage;
    }

    /**
     * Only the text "false", in any case, turns recommendations off. A missing value or any other
     * text leaves them on.
     */
    public static boolean isRecommendationEnabled() {
        return !"false".equalsIgnoreCase(ShopUtils.lookupString("Basket", "isBasketRecommendationEnabled"));
    }

    /**
     * Reads the flag through the application context held in CookieHelper and returns false when
     * the flag was never stored.
     */
    public static boolean isPointsToggleOn() {
        return PreferenceStore.getBoolean(CookieHelper.application, "IS_POINTS_TOGGLE_ON", Boolean.FALSE);
    }

    /**
     * Returns the third underscore-separated part of the placement. For example,
     * "page_rr_topsell_2" gives "topsell", while "page_rr" has only two parts and gives "".
     */
    public static String getPlacementCode(BasketRecommendedProducts basketRecommendedProducts) {
        String[] split = basketRecommendedProducts.getPlacement().split("_");
        String str = "";
        if (split.length <= 2) {
            return str;
        }

        str = split[2];

        if (str == null) {
            return "";
        }

        return str;
    }


    /**
     * Writes the list as JSON under the same "FavItem" key that loadFavourites reads back.
     */
    public static void saveFavourites(Activity activity, List list) {
        PreferenceStore.putString(activity, "FavItem", new Gson().toJson(list));
    }

    /**
     * Upper-cases the first non-whitespace character of each word and lower-cases the rest,
     * keeping whitespace as is. For example, " hELLO  wORLD" becomes " Hello  World".
     */
    public static String toTitleCase(String str) {
        StringBuilder sb = new StringBuilder(str);
        boolean z = true;
        for (int i = 0; i < sb.length(); i++) {
            char charAt = sb.charAt(i);
            if (z) {
                if (!Character.isWhitespace(charAt)) {
                    sb.setCharAt(i, Character.toTitleCase(charAt));
                    z = false;
                }
            } else if (Character.isWhitespace(charAt)) {
                z = true;
            } else {
                sb.setCharAt(i, Character.toLowerCase(charAt));
            }
        }
        return sb.toString();
    }

    /**
     * requestCode is passed unchanged to launchGarteRen, with the localized basket title given as
     * HEADER_TEXT.
     */
    public static void openBasket(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT", activity.getString(R.string.basket));
        LaunchIntentManager.launchGarteRen(activity, intent, requestCode);
    }

    /** A response that carries only the one info message s (see createInfoMessage). */
    public static BasketItemsResponse createMessageResponse(String s) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(createInfoMessage(s));
        BasketItemsResponse basketItemsResponse = new BasketItemsResponse();
        basketItemsResponse.setMessages(arrayList);
        return basketItemsResponse;
    }

    /**
     * Opens the row's variant picker, a bottom sheet listing the variants whose part numbers
     * partNumbers holds, in that order (the row's own variant first), with selectedVariant ticked.
     * partNumberMap is refilled from the row's variant entries (holder.removedList) by part number,
     * and each part number is looked up in it. The opening is tracked as the product page tracks its
     * own picker, under pageName. A chosen row goes to VariantSelectListener, which checks the
     * variant's stock and closes the sheet. channel and ecommerceTab (the row's spinnerCHANEL and
     * spinnerEcommerceTab) are taken as the call site hands them; nothing in the tree gives them a
     * job (README).
     */
    public static void openCarousel(ShopBasketActivity activity, ArrayList<String> partNumbers,
                                    HashMap<String, BasketVariantDropdownItem> partNumberMap,
                                    String channel, String ecommerceTab, String pageName,
                                    BasketItemHolder holder, String selectedVariant,
                                    BasketOrderItem orderItem, int position) {
        // The map is owned by the caller and may still hold entries from an earlier row, so it is
        // cleared before it is refilled. Without the clear, stale variants could match this row's
        // part numbers.
        partNumberMap.clear();
        for (BasketVariantDropdownItem variant : holder.removedList) {
            partNumberMap.put(variant.getPartNumber(), variant);
        }
        ArrayList<BasketVariantDropdownItem> variants = new ArrayList<>();
        boolean hasColours = false;
        // Part numbers with no entry in the map are skipped. variants can therefore be shorter
        // than partNumbers, and both lists go to VariantSelectListener.
        for (String partNumber : partNumbers) {
            BasketVariantDropdownItem variant = partNumberMap.get(partNumber);
            if (variant != null) {
                variants.add(variant);
                // A single variant with a non-empty colour is enough to switch the sheet into
                // colour mode. For example, sizes with no colour plus one "Red" entry give the
                // colour title and colour action.
                hasColours |= !TextUtils.isEmpty(variant.getItemColor());
            }
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dynamic_bottom_sheet);
        android.widget.TextView title = dialog.findViewById(R.id.tvTitle);
        String action = hasColours ? "bootsapp.choosecolour" : "bootsapp.choosesize";
        CheckoutHelper.trackProductAction(activity, action, orderItem.getPartNumber(), pageName);
        title.setText(activity.getString(hasColours ? R.string.select_colour : R.string.select_size));
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView list = dialog.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        VariantAdapter adapter = new VariantAdapter();
        adapter.activity = activity;
        adapter.items = variants;
        adapter.selectedName = selectedVariant;
        adapter.clickListener = new VariantSelectListener(holder, partNumbers, variants, orderItem, position, dialog);
        list.setAdapter(adapter);
        // The close icon only dismisses the sheet; it makes no selection, as does a touch outside
        // the sheet.
        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
