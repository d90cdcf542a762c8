/*
 * Runs one of three deferred actions chosen by kind, using the other fields as that action's
 * arguments. Kind 0 applies a quantity to a basket item through its BasketItemHolder. Kind 1
 * handles a bottom-navigation tap on a BottomNavBaseActivity and reports through an AtomicBoolean
 * whether it was handled. Any other kind hands a DataTransport upload to the library's Uploader.
 * The owner, payload and extra fields are stored as Object and cast in run, so each instance must
 * carry the types its branch expects or run throws ClassCastException.
 */
package app.basket3;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import android.appcompat.base.BottomNavBaseActivity;
import app.common2.AppHelper;
import app.login.listeners.OneTrustIabHelper;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.mobile.android.bootscommon.R;
import prefs.livedata.BasketClickPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BasketActionTask implements Runnable {
    /**
     * Selects the branch in run: 0 for a basket quantity change, 1 for a navigation tap, and
     * anything else for an upload.
     */
    public final int kind;
    public final Object owner;
    /**
     * Its meaning depends on kind: the new quantity for kind 0, a menu item id compared with the
     * tapped item for kind 1, and upload's int argument otherwise.
     */
    public final int count;
    public final Object payload;
    public final Object extra;

    public BasketActionTask(int kind, int count, Object owner, Object payload, Object extra) {
        this.kind = count;
        this.owner = owner;
        this.count = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Object owner = this.owner;
        Object extra = this.extra;
        int count = this.count;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                BasketOrderItem basketItem = (BasketOrderItem) payload;
                BasketItemHolder holder = (BasketItemHolder) owner;
                Timer timer = (Timer) extra;
                // A positive count updates the item to that quantity, while zero or a negative
                // count removes the item instead; the same timer is passed either way.
                if (count > 0) {
                    holder.updateBasketItem(basketItem, count, timer);
                    return;
                }
                holder.removeItem(basketItem, timer);
                return;
            case 1:
                BottomNavBaseActivity activity = (BottomNavBaseActivity) owner;
                MenuItem menuItem = (MenuItem) payload;
                AtomicBoolean result = (AtomicBoolean) extra;
                // When count equals the tapped item's id, only home, search and basket are
                // handled, and none of them sends the analytics events the other path sends; any
                // other id here sets the result to false and does nothing else.
                if (count == menuItem.getItemId()) {
                    if (menuItem.getItemId() == R.id.action_home) {
                        activity.resetMoreMenuClickCount();
                        OneTrustIabHelper.cachedValue = null;
                        activity.onHomeTapped();
                        activity.resetAndFinish();
                        result.set(true);
                    } else if (menuItem.getItemId() == R.id.action_search) {
                        activity.resetMoreMenuClickCount();
                        activity.onShopSelected();
                        result.set(true);
                    } else if (menuItem.getItemId() == R.id.action_basket) {
                        activity.resetMoreMenuClickCount();
                        activity.trackPageView();
                        BasketClickPreferences.saveBasketClick(activity, System.currentTimeMillis());
                        activity.resetAndFinish();
                        result.set(true);
                    } else {
                        result.set(false);
                    }
                } else if (menuItem.getItemId() == R.id.action_home) {
                    activity.resetMoreMenuClickCount();
                    String pageName = activity.getString(R.string.omnitureBottomNavHome);
                    activity.getApplication();
                    String tag = AppHelper.trackingTag;
                    TrackingUtils.trackEvent(pageName, null, null, null);
                    StoreUtils.logAnalyticsEvent(activity, new Bundle(), "home_bottomnav");
                    OneTrustIabHelper.cachedValue = null;
                    activity.onHomeTapped();
                    activity.resetAndFinish();
                    result.set(true);
                } else if (menuItem.getItemId() == R.id.action_search) {
                    activity.resetMoreMenuClickCount();
                    activity.onShopSelected();
                    result.set(true);
                } else if (menuItem.getItemId() == R.id.action_mycard) {
                    activity.resetMoreMenuClickCount();
                    String pageName = activity.getString(R.string.omnitureBottomNavMyCard);
                    activity.getApplication();
                    String tag = AppHelper.trackingTag;
                    TrackingUtils.trackEvent(pageName, null, null, null);
                    StoreUtils.logAnalyticsEvent(activity, new Bundle(), "mycard_bottomnav");
                    activity.trackPageView();
                    // The card screen is opened by class name with IS_FROM_WHICH_FLOW set to CARD
                    // and a slide-in-from-right animation, and the current activity is finished
                    // after it starts.
                    Intent intent = new Intent();
                    intent.putExtra("IS_FROM_WHICH_FLOW", "CARD");
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        activity, R.anim.slide_in_right, R.anim.slide_out_left);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(new ComponentName(
                        activity,
                        "com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity"));
                    activity.startActivity(intent2, options.toBundle());
                    activity.resetAndFinish();
                    result.set(true);
                } else {
                    // Every other item goes to handleNavItemSelection only when a network is
                    // connected; otherwise a no-internet dialog is shown for it. The result is
                    // false in both cases.
                    if (!AppHelper.isNetworkConnected(activity)) {
                        activity.showNoInternetDialog(menuItem);
                    } else {
                        activity.handleNavItemSelection(menuItem);
                    }
                    result.set(false);
                }
                return;
            default:
                // DataTransport's upload step: the library's Uploader runs it on its executor
                // (check the network, upload or schedule a retry, then run the callback).
                ((Uploader) owner).upload((TransportContext) payload, count, (Runnable) extra);
                return;
        }
    }

    /**
     * Builds the upload variant: kind is fixed at 2 so run takes the default branch, and count is
     * forwarded unchanged as upload's int argument.
     */
    public BasketActionTask(Uploader uploader, TransportContext transportContext, int count, Runnable runnable) {
        this.kind = 2;
        this.owner = uploader;
        this.payload = transportContext;
        this.count = count;
        this.extra = runnable;
    }
}
