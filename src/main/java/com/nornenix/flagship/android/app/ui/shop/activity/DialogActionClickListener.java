/*
 * Routes a dialog button press to one of several unrelated actions, chosen by an integer type
 * fixed at construction. The target, arg1 and arg2 fields are untyped, and each branch of onClick
 * casts them to the classes it needs. The code that builds the listener must therefore pair each
 * type with matching objects, or a ClassCastException is thrown on click. Types 0 to 9 have their
 * own branches, and any other value falls to the login action.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.chrometab.ChromeTabBaseActivity;
import app.login2.LoginDialogFragment;
import app.offers.nav.OfferNavigator;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShortByAdapter;
import com.calberel.android.application.offers.scanner.RxScanActivity;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.framework.ui.BaseActivity;


public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; negative values and values above 9 run the default login
     * branch.
     */
    public final int type;
    /**
     * Receiver of the action, whose runtime class must suit the type: ReviewsActivity for 0,
     * ShopWebActivity for 1, ShortByAdapter for 2, OfferNavigator for 7 to 9, and so on.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * Unlike the other constructor, this one takes arg2 as a String and puts type first; arguments
     * swapped between the two object slots still compile but reach the wrong casts.
     */
    public DialogActionClickListener(int type, String arg2, Object target, Object arg1) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public DialogActionClickListener(Object target, int type, Object arg2, Object arg1) {
        this.type = type;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The type selects which dialog action this listener performs
        switch (this.type) {
            // Both extras are Strings here, passed as arg2 then arg1.
            case 0: {
                int i = ReviewsActivity.DEFAULT_SORT_INDEX;
                ((ReviewsActivity) this.target).openReviewAction((String) this.arg2, (String) this.arg1);
                break;
            }
            // The dialog is dismissed first, then arg2 is loaded in the web fragment with the
            // activity's request headers and session cookies.
            case 1: {
                dialog.dismiss();
                ShopWebActivity a = (ShopWebActivity) this.target;
                a.webFragment.loadUrl((String) this.arg2, a.requestHeaders, (String) this.arg1, a.getSessionToken());
                break;
            }
            // The static helper receives the adapter, arg1 as a Context and arg2 as the chosen
            // option string.
            case 2: {
                ShortByAdapter.selectSortOption((ShortByAdapter) this.target, (Context) this.arg1, (String) this.arg2);
                break;
            }
            case 3: {
                HtmlLinkUtils.openWebPage((BaseActivity) this.target, (String) this.arg2, (String) this.arg1);
                break;
            }
            case 4: {
                ((Alert) this.target).getClass();
                // Branches on the enum constant's declaration position, so inserting or reordering
                // Alert.AlertType constants changes which branch each alert takes.
                int alertType = ((Alert.AlertType) this.arg1).ordinal();
                // In this branch arg2 is the scanning activity rather than a String, unlike every
                // other type.
                RxScanActivity activity = (RxScanActivity) this.arg2;
                switch (alertType) {
                    case 4:
                        activity.startActivity(null);
                        return;
                    case 7: {
                        // The extras go on a plain intent that is then copied into a second one,
                        // which names the store search screen by a class name string; a rename of
                        // that class is not caught at compile time.
                        Intent intent = new Intent();
                        intent.putExtra("Where", 2);
                        intent.putExtra("from", "mapviewer");
                        Intent storeLocatorIntent = new Intent(intent);
                        storeLocatorIntent.setComponent(new ComponentName(activity, "com.calberel.android.application.storelocator.ui.activity.impl.SearchStoreActivity"));
                        activity.startActivity(storeLocatorIntent);
                        return;
                    }
                    case 9:
                        activity.startActivity(null);
                        return;
                    case 10: {
                        activity.startActivity(null);
                        return;
                    }
                    case 11:
                        activity.startActivity(null);
                        return;
                    case 12:
                        activity.startActivity(null);
                        return;
                    case 13: {
                        activity.startActivity(null);
                        return;
                    }
                    // Ordinal 14 launches and then leaves the inner switch without dismissing the
                    // dialog, the same as unlisted ordinals such as 0 to 3.
                    case 14: {
                        activity.startActivity(null);
                        break;
                    }
                    // Ordinals 15 to 21 start nothing and only dismiss the dialog.
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                        dialog.dismiss();
                }
                break;
            }
            case 5: {
                int i2 = OrderDetailsActivity.NO_FLAGS;
                ((OrderDetailsActivity) this.target).openRegistrationPage((Context) this.arg1, (String) this.arg2);
                break;
            }
            case 6: {
                ((ChromeTabBaseActivity) this.target).openChromeTabLink((Context) this.arg2, (View) this.arg1);
                break;
            }
            case 7: {
                ((OfferNavigator) this.target).routeTelreZaFromView((View) this.arg1, (String) this.arg2);
                break;
            }
            case 8: {
                ((OfferNavigator) this.target).routeTelreZaFromActivity((Activity) this.arg1, (String) this.arg2);
                break;
            }
            case 9: {
                ((OfferNavigator) this.target).openStoreLocator((Context) this.arg1, (String) this.arg2);
                break;
            }
            // Any type not matched above, including negatives, is treated as a login action on a
            // LoginDialogFragment target.
            default: {
                ((LoginDialogFragment) this.target).performLoginAction((Context) this.arg1, (String) this.arg2);
            }
        }
    }
}
