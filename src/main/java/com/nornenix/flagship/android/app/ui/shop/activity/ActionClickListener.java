/*
 * Runs one action on one of several screens when a view is tapped. The action is picked by the
 * mode fixed at construction, and the held target is cast to the type that mode needs. The
 * search-list branch uses the static lastRefreshMillis on ShopSearchListActivity to drop repeated
 * taps. It then records two tracking events and adds a share-favourites fragment.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShareFavouritesDialogFragment;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

/**
 * One click listener shared by several screens. Mode 0 expects a BelritraHistoryActivity, 1 a
 * Dialog, 2 a ShopLandingActivity, and any other mode a ShopSearchListActivity. target must match
 * the mode or the cast throws.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick. Each instance keeps its mode for its whole life, so it
     * must stay paired with the runtime type of target.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object object = target;
        switch (mode) {
            case 0: {
                BelritraHistoryActivity activity = (BelritraHistoryActivity) object;
                // Passes the activity's own delete-all menu item to its options-menu handler, so a
                // tap here does the same as picking that menu entry.
                activity.onOptionsItemSelected(activity.deleteAllMenuItem);
                return;
            }
            case 1: {
                ((Dialog) object).dismiss();
                return;
            }
            case 2: {
                ShopLandingActivity landingForm = (ShopLandingActivity) object;
                landingForm.onBackPressed();
                return;
            }
            default: {
                ShopSearchListActivity searchActivity = (ShopSearchListActivity) object;
                // Ignore taps repeated within one second
                if (SystemClock.elapsedRealtime() - ShopSearchListActivity.lastRefreshMillis >= 1000) {
                    // The time is stored before the work below. A second tap 400 ms later gives a
                    // gap under 1000 and is dropped. The field is static, so one window covers
                    // every instance of the activity.
                    ShopSearchListActivity.lastRefreshMillis = SystemClock.elapsedRealtime();
                    // Both tracking calls get the same resource string. One goes to login tracking
                    // and the other to action tracking.
                    CheckoutHelper.trackFavouritesLogin(searchActivity, searchActivity.getResources().getString(R.string.omnitureBootsapp_ShareFavouritesIcon));
                    CheckoutHelper.trackFavouritesAction(searchActivity, searchActivity.getResources().getString(R.string.omnitureBootsapp_ShareFavouritesIcon));
                    ShareFavouritesDialogFragment shareFavouritesDialogFragment = new ShareFavouritesDialogFragment();
                    FragmentTransaction fragmentTransaction = searchActivity.getSupportFragmentManager().beginTransaction();
                    // The fragment is added with no container view, only under the tag
                    // FavouriteShareFragment. commit schedules the transaction rather than running
                    // it at once.
                    fragmentTransaction.add(shareFavouritesDialogFragment, "FavouriteShareFragment");
                    fragmentTransaction.commit();
                }
                return;
            }
        }
    }
}
