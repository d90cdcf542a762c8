/*
 * Applies basket service responses to a ShopBasketActivity and decides what happens next.
 * handleBasketResponse handles a newly loaded basket: an empty one goes to the empty-basket
 * screen, otherwise applyBasketResponse refreshes adapters and totals before scrolling, feedback
 * and recommendations. handleMessages runs before checkout: it shows error messages and either
 * stops or reaches startCheckout, at once or after a configured delay. startCheckout picks web,
 * guest, login or native checkout. All state lives on the activity, and these methods read and
 * write its fields directly.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.basket.adapter.BasketMessageAdapter;
import app.basket.adapter.BasketRecommendAdapter;
import app.basket.adapter.BasketItemsAdapter;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketProductLineInformationMessages;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.config2.ShopUtils;

import app.basket3.BasketSummaryViewHolder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import app.login3.LoginUtils;

import holding.HoldingPageLookup;

import app.cookiebanner.callbacks.SwitchRunnable;

import app.navigation2.AppUtils;

import app.basket.ComposeHelpers;

import app.basket2.BasketAnalytics;
import app.basket2.BasketUtils;
import com.nornenix.flagship.android.application.ui.nativebasket.R;

public final class BasketResponseHandler {
    /**
     * Every method reads and changes this activity's fields and adapters; the handler keeps no
     * state of its own.
     */
    public final ShopBasketActivity activity;

    public BasketResponseHandler(ShopBasketActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes the error container visible, then toasts each product-line message of type Error (any
     * letter case) across all order items, and returns true if at least one was shown. Items with
     * no message list are skipped, but basket details and its order list must be non-null. The
     * container stays visible even when false is returned, so the caller must hide it.
     */
    public final boolean showBasketErrors(BasketItemsResponse basketItemsResponse) {
        ShopBasketActivity shopBasketActivity = this.activity;
        shopBasketActivity.errorContainer.setVisibility(View.VISIBLE);
        boolean z = false;
        Iterator<BasketOrderItem> it = basketItemsResponse.getBasketDetails().getOrderItems().iterator();
        while (it.hasNext()) {
            BasketOrderItem item = it.next();
            if (item.getProductLineInformationMessages() != null) {
                Iterator<BasketProductLineInformationMessages> it2 = item.getProductLineInformationMessages().iterator();
                while (it2.hasNext()) {
                    BasketProductLineInformationMessages next = it2.next();
                    if ("Error".equalsIgnoreCase(next.getMessageType())) {
                        ShopBasketActivity.showInfoToast(shopBasketActivity, next.getMessageTitle(), next.getMessageText());
                        z = true;
                    }
                }
            }
        }
        return z;
    }

    /**
     * Merges the response into the activity's stored basketResponse part by part, copying only
     * non-null parts so a partial response keeps earlier values. If the stored copy then has a
     * payment response and a non-empty method list, both are copied back into the incoming
     * response. Example: a response carrying only basket details leaves the stored payment methods
     * in place, and it then receives them.
     */
    public final void applyBasketResponse(BasketItemsResponse basketItemsResponse) {
        ShopBasketActivity shopBasketActivity = this.activity;
        shopBasketActivity.paymentInProgress = true;
        if (basketItemsResponse.getAvailablePaymentMethods() != null) {
            shopBasketActivity.basketResponse.setAvailablePaymentMethod(basketItemsResponse.getAvailablePaymentMethods());
        }
        if (basketItemsResponse.getPaymentResponse() != null) {
            shopBasketActivity.basketResponse.setPaymentResponse(basketItemsResponse.getPaymentResponse());
        }
        if (basketItemsResponse.getBasketDetails() != null) {
            shopBasketActivity.basketResponse.setBasketDetails(basketItemsResponse.getBasketDetails());
        }
        if (basketItemsResponse.getMessages() != null) {
            shopBasketActivity.basketResponse.setMessages(basketItemsResponse.getMessages());
        }
        if (basketItemsResponse.getErrors() != null) {
            shopBasketActivity.basketResponse.setErrors(basketItemsResponse.getErrors());
        }
        if (basketItemsResponse.getServiceStatus() != null) {
            shopBasketActivity.basketResponse.setServiceStatus(basketItemsResponse.getServiceStatus());
        }
        if (!(shopBasketActivity.basketResponse.getPaymentResponse() == null || shopBasketActivity.basketResponse.getAvailablePaymentMethods() == null || shopBasketActivity.basketResponse.getAvailablePaymentMethods().isEmpty())) {
            basketItemsResponse.setPaymentResponse(shopBasketActivity.basketResponse.getPaymentResponse());
            basketItemsResponse.setAvailablePaymentMethod(shopBasketActivity.basketResponse.getAvailablePaymentMethods());
        }
        // The adapters are given the incoming response object itself, not a copy.
        shopBasketActivity.itemsAdapter.basketItems = basketItemsResponse;
        shopBasketActivity.couponAdapter.saveThresholds(basketItemsResponse);
        BasketItemsAdapter basketSummaryAdapter = shopBasketActivity.basketItemAdapter;
        basketSummaryAdapter.basketResponse = basketItemsResponse;
        // The summary holder gets the current checkoutInProgress value before the express payment
        // response is handled; both are reset to false at the end.
        boolean checkoutInProgress = shopBasketActivity.checkoutInProgress;
        BasketSummaryViewHolder summaryHolder = basketSummaryAdapter.attachedHolder;
        if (summaryHolder != null) {
            summaryHolder.isExpressPayPal = checkoutInProgress;
        }
        ShopBasketActivity.handleExpressPaypalResponse(shopBasketActivity, basketItemsResponse);
        // A missing message list keeps the adapter's previous messages. With an empty list, the
        // adapter's previous messages are cleared in place.
        if (basketItemsResponse.getMessages() != null && !basketItemsResponse.getMessages().isEmpty()) {
            BasketMessageAdapter basketMessageAdapter = shopBasketActivity.messageAdapter;
            basketMessageAdapter.response = basketItemsResponse;
            basketMessageAdapter.notifyDataSetChanged();
            shopBasketActivity.basketHelper.getClass();
            BasketAnalytics.trackBasketMessages(basketItemsResponse, shopBasketActivity);
        } else if (basketItemsResponse.getMessages() != null) {
            BasketMessageAdapter basketMessageAdapter2 = shopBasketActivity.messageAdapter;
            basketMessageAdapter2.response.getMessages().size();
            basketMessageAdapter2.response.getMessages().clear();
            basketMessageAdapter2.notifyDataSetChanged();
        }
        // The totals, scroll tracking and cart badge are updated next. The badge shows "0" when
        // basket details are missing; otherwise it shows the total item count as text, so 3 items
        // give "3".
        shopBasketActivity.updateTotals(basketItemsResponse);
        shopBasketActivity.attachScrollTracker(shopBasketActivity.basketItemsRecycler);
        String str = "0";
        shopBasketActivity.updateCartBadge(basketItemsResponse.getBasketDetails() == null ? str : String.valueOf(basketItemsResponse.getBasketDetails().getTotalItemCount()));
        // All three adapters are refreshed only after their models have been replaced, so the
        // views redraw from the new response.
        shopBasketActivity.itemsAdapter.notifyDataSetChanged();
        shopBasketActivity.couponAdapter.notifyDataSetChanged();
        shopBasketActivity.basketItemAdapter.notifyDataSetChanged();
        // checkoutInProgress is cleared here, so it applies only to the one response it was set
        // for.
        shopBasketActivity.checkoutInProgress = false;
        BasketSummaryViewHolder basketSummaryViewHolder = shopBasketActivity.basketItemAdapter.attachedHolder;
        if (basketSummaryViewHolder != null) {
            basketSummaryViewHolder.isExpressPayPal = false;
        }
    }

    /**
     * Handles a newly fetched basket. With no basket details or no order items, it shows "0" on
     * the badge and goes to the empty-basket screen without applying the response. A non-null
     * order list is required. Otherwise it applies the response, then scrolls the list to the top
     * if any message is an Error with priority other than -1; the loop stops at the first match.
     */
    public final void handleBasketResponse(BasketItemsResponse basketItemsResponse) {
        ShopBasketActivity shopBasketActivity = this.activity;
        if (basketItemsResponse.getBasketDetails() == null || basketItemsResponse.getBasketDetails().getOrderItems().isEmpty()) {
            shopBasketActivity.updateCartBadge("0");
            shopBasketActivity.navigateToEmptyBasket(false, basketItemsResponse);
            return;
        }
        applyBasketResponse(basketItemsResponse);
        // getMessages() must be non-null here, unlike in applyBasketResponse, which accepts a
        // missing list.
        Iterator<BasketMessage> it = basketItemsResponse.getMessages().iterator();
        while (true) {
            if (it.hasNext()) {
                BasketMessage next = it.next();
                if ("Error".equalsIgnoreCase(next.getMessageType()) && next.getMessagePriority() != -1) {
                    shopBasketActivity.basketItemsRecycler.scrollToPosition(0);
                    break;
                }
            } else {
                break;
            }
        }
        // The passive feedback form is shown on every non-empty basket load.
        FeedbackController.buildPassiveForm(shopBasketActivity).show();
        if (BasketUtils.isRecommendationEnabled()) {
            // The recommendation adapter is inserted at index 3 only when it is missing, so
            // repeated loads add no duplicate; recommendations are requested on every load.
            if (!shopBasketActivity.concatAdapter.getAdapters().contains(shopBasketActivity.carouselAdapter)) {
                shopBasketActivity.carouselAdapter = new BasketRecommendAdapter(shopBasketActivity);
                shopBasketActivity.concatAdapter.addAdapter(3, shopBasketActivity.carouselAdapter);
            }
            shopBasketActivity.loadRecommendations(basketItemsResponse);
        }
    }

    /**
     * Runs before checkout and first collects Error messages whose priority is not -1. With none:
     * an empty basket goes to the empty screen, item-level errors stop with the error callback,
     * and otherwise the container is hidden and checkout starts at once. With some: each is
     * toasted and the container brought to the front; the same basket checks follow, but a clean
     * basket schedules a delayed runnable instead of calling startCheckout.
     */
    public final void handleMessages(final BasketItemsResponse basketItemsResponse) {
        ArrayList arrayList = new ArrayList();
        Iterator<BasketMessage> it = basketItemsResponse.getMessages().iterator();
        while (it.hasNext()) {
            BasketMessage next = it.next();
            if ("Error".equalsIgnoreCase(next.getMessageType()) && next.getMessagePriority() != -1) {
                arrayList.add(next);
            }
        }
        boolean isEmpty = arrayList.isEmpty();
        ShopBasketActivity shopBasketActivity = this.activity;
        if (isEmpty) {
            if (basketItemsResponse.getBasketDetails() == null || basketItemsResponse.getBasketDetails().getOrderItems() == null || basketItemsResponse.getBasketDetails().getOrderItems().isEmpty()) {
                shopBasketActivity.updateCartBadge("0");
                shopBasketActivity.navigateToEmptyBasket(false, basketItemsResponse);
                return;
            } else if (showBasketErrors(basketItemsResponse)) {
                ShopBasketActivity.onItemErrorsShown(shopBasketActivity);
                return;
            } else {
                shopBasketActivity.errorContainer.setVisibility(View.GONE);
                startCheckout();
                return;
            }
        } else {
            shopBasketActivity.errorContainer.setVisibility(View.VISIBLE);
            Iterator messageIterator = arrayList.iterator();
            while (messageIterator.hasNext()) {
                BasketMessage basketMessage = (BasketMessage) messageIterator.next();
                ShopBasketActivity.showInfoToast(shopBasketActivity, basketMessage.getMessageTitle(), basketMessage.getMessageText());
            }
            shopBasketActivity.errorContainer.bringToFront();
            if (basketItemsResponse.getBasketDetails() == null || basketItemsResponse.getBasketDetails().getOrderItems() == null || basketItemsResponse.getBasketDetails().getOrderItems().isEmpty()) {
                shopBasketActivity.updateCartBadge("0");
                shopBasketActivity.navigateToEmptyBasket(false, basketItemsResponse);
            } else if (showBasketErrors(basketItemsResponse)) {
                ShopBasketActivity.onItemErrorsShown(shopBasketActivity);
            } else {
                // The delay is read from configuration as a string of milliseconds; a value that
                // is not a valid long makes parseLong throw NumberFormatException.
                String lookupString = ShopUtils.lookupString("Basket", "CheckOutIntervalInMilliSeconds");
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                new Handler().postDelayed(new SwitchRunnable(this, 10), Long.parseLong(lookupString));
            }
        }
    }

    /**
     * Records the background time in preferences first, then chooses a destination. When native
     * checkout is configured as "false", the configured checkout URL opens in ShopWebActivity.
     * Otherwise, a user without a valid session goes to the guest checkout landing or to the login
     * screen flagged as coming from checkout. A logged-in user goes to the native checkout
     * landing.
     */
    public final void startCheckout() {
        ShopBasketActivity shopBasketActivity = this.activity;
        shopBasketActivity.checkoutInProgress = false;
        Intent intent = new Intent();
        PreferenceUtils.markBackgroundTime(shopBasketActivity, "BackgroundTimeGarteRen");
        // Only the string false, in any letter case, selects web checkout; any other value takes
        // the native path.
        if ("false".equalsIgnoreCase(ShopUtils.lookupString("Checkout", "isNativeCheckoutEnabled"))) {
            shopBasketActivity.needsRefresh = true;
            String str = ComposeHelpers.concatPairs("Basket", "checkoutUrl", "Basket", "checkoutUTM", new StringBuilder());
            CheckoutHelper.sendPageActionEvent(shopBasketActivity, "bootsapp_CheckoutNow", "NativeBasket");
            CheckoutHelper.trackNativePage(shopBasketActivity, "bootsapp_CheckoutNow", "NativeBasket");
            // The timer is started and marked interactive before the launch and ended after it,
            // whether or not the URL parsed.
            Timer startTimer = AppUtils.startTimer("Ntv Basket Checkoutnow");
            AppUtils.markTimerInteractive(startTimer);
            Intent webIntent = new Intent(shopBasketActivity, ShopWebActivity.class);
            webIntent.putExtra("WEB_URL", str);
            try {
                // The URL is parsed so that its host can be passed as COOKIE_DOMAIN.
                URL url = new URL(str);
                webIntent.putExtra("COOKIE_SET", true);
                webIntent.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false);
                webIntent.putExtra("COOKIE_DOMAIN", url.getHost());
                // The two search-origin extras are added only when the shop was entered from
                // search.
                if (ShopUtils.isFromShopSearch) {
                    webIntent.putExtra("IS_FROM_SHOP_SEARCH", true);
                    webIntent.putExtra("is_from_search_fragment", true);
                }
                shopBasketActivity.startActivity(webIntent);
            } catch (MalformedURLException e) {
                // A malformed checkout URL opens nothing.
            }
            AppUtils.endTimer(startTimer);
            return;
        }
        if (!LoginUtils.isSessionValid()) {
            // Any result other than -1 for LOGIN in the stored holding-page data sends the user to
            // the guest checkout landing with the login flag set.
            int indexOfValue = HoldingPageLookup.indexOf("LOGIN", com.calberel.android.application.model.PreferenceStore.getString(shopBasketActivity, "HOLDING_PAGE_RESPONCES"));
            if (indexOfValue != -1) {
                intent.putExtra("isLoginGarteRenEnabled", true);
                LaunchIntentManager.launchGuestCheckoutLanding(shopBasketActivity, intent);
                return;
            }
            // Both the login path and the logged-in path unregister the session receiver and set
            // receiverPending before launching. Each passes the loyalty card's points conversion
            // rate only when basket details and a loyalty card both exist.
            shopBasketActivity.unregisterSessionReceiver();
            shopBasketActivity.receiverPending = true;
            BasketItemsDetails basketItemsDetails = shopBasketActivity.basketDetails;
            if (basketItemsDetails != null && basketItemsDetails.getLoyaltyCard() != null) {
                intent.putExtra("Key.Points.To.Currency.Conversion.Rate", shopBasketActivity.basketDetails.getLoyaltyCard().pointsToCurrencyConversionRate);
            }
            intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
            intent.putExtra(LoginUtils.loginIsFromNativeEmptyBasketKey, true);
            intent.putExtra(LoginUtils.loginIsFromCheckoutFlowKey, true);
            LaunchIntentManager.launchLoginOnceDelayed(shopBasketActivity, intent);
            return;
        }
        shopBasketActivity.unregisterSessionReceiver();
        shopBasketActivity.receiverPending = true;
        BasketItemsDetails basketItemsDetails2 = shopBasketActivity.basketDetails;
        if (!(basketItemsDetails2 == null || basketItemsDetails2.getLoyaltyCard() == null)) {
            intent.putExtra("Key.Points.To.Currency.Conversion.Rate", shopBasketActivity.basketDetails.getLoyaltyCard().pointsToCurrencyConversionRate);
        }
        LaunchIntentManager.launchCheckoutLanding(shopBasketActivity, intent);
    }

    /**
     * Does nothing without a message adapter. Otherwise it scrolls to the top, shows the
     * basket-unavailable message inline, and reports it to analytics through a second response
     * built from the same string.
     */
    public final void showBasketUnavailable() {
        ShopBasketActivity shopBasketActivity = this.activity;
        if (shopBasketActivity.messageAdapter != null) {
            shopBasketActivity.basketItemsRecycler.scrollToPosition(0);
            shopBasketActivity.messageAdapter.updateItems(BasketUtils.createMessageResponse(shopBasketActivity.getString(R.string.basket_unavailable_info_inline_message)));
            BasketItemsResponse basketItemsResponse = BasketUtils.createMessageResponse(shopBasketActivity.getString(R.string.basket_unavailable_info_inline_message));
            shopBasketActivity.basketHelper.getClass();
            BasketAnalytics.trackBasketMessages(basketItemsResponse, shopBasketActivity);
        }
    }
}
