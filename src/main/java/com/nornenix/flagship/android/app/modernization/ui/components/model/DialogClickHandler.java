/*
 * Routes a dialog button click to one of sixteen screen actions, picked by the integer type given
 * at construction. Each instance holds a receiver and a value in the untyped target and argument
 * fields. onClick casts them to the types its case expects and calls the matching method. The
 * pressed button index is never read, so every button wired to one instance does the same thing.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.dialog.TelreZaFragment;
import com.nornenix.flagship.android.app.ui.home.activity.AppSettingsActivity;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity;
import com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PopularDepartmentFragment;
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopBrandsFragment;
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMBrandItem;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.BillingAddressActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.framework.ui.BaseActivity;
import app.home2.DeepLinkHandler;
import app.healthcare.HealthCareOnlineFragment;
import session.SessionManager;

import java.net.URL;

import kotlin.jvm.functions.Function0;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 14 have their own case, and any other value,
     * negative ones included, falls to the default brand-opening case.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Type comes first here. The caller must pair type with objects of the classes that case casts
     * to, or onClick throws ClassCastException.
     */
    public DialogClickHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Sets the same fields in another order: value, then string target, then type. For example,
     * new DialogClickHandler(act, "x", 2) equals new DialogClickHandler(2, "x", act).
     */
    public DialogClickHandler(Object obj, String str, int i) {
        this.type = i;
        this.argument = obj;
        this.target = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The activity or fragment acted on is in argument for cases 2, 5, 9, 10 and 11. It is in
        // target for cases 1, 3, 4, 6, 7, 8, 13, 14 and the default.
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
        String str = (String) obj2;
        // Opens the link string held in target from the activity in argument; this branch does not
        // call dismiss.
        HtmlLinkUtils.openLink((BaseActivity) obj, str);
        break;
            case 1:
        int i2 = AppSettingsActivity.REQUEST_CODE_SETTINGS;
        ((AppSettingsActivity) obj2).showInternetAlert((View) obj);
        break;
            case 2:
        int i3 = GamificationLandingActivity.VISIBLE_FLAG;
        ((GamificationLandingActivity) obj).handleDeeplink((String) obj2);
        break;
            case 3:
        int i4 = NewMoreMenuActivity.DEFAULT_VALUE;
        ((NewMoreMenuActivity) obj2).openTelreZaFromOffers((View) obj);
        break;
            case 4:
        int i5 = NewMoreMenuActivity.DEFAULT_VALUE;
        Intent intent = (Intent) obj;
        ((NewMoreMenuActivity) obj2).openBuyAgain(intent);
        break;
            case 5:
        ((PopularDepartmentFragment) obj).openCategory((String) obj2);
        break;
            case 6:
        ((ShopBrandsFragment) obj2).onBrandClicked((ShopAEMBrandItem.Brand) obj);
        break;
            case 7:
        ((ShopBrandsFragment) obj2).openAdaptiveBrandPage((URL) obj);
        break;
            case 8:
        int i6 = BillingAddressActivity.INITIAL_VALUE;
        // Dismisses first, so the dialog is closed before runWithInternetCheck is handed the
        // Function0 block from argument.
        dialogInterface.dismiss();
        ((BillingAddressActivity) obj2).runWithInternetCheck((Function0) obj);
        break;
            case 9:
        CheckoutLandingActivity checkoutLandingActivity = (CheckoutLandingActivity) obj;
        String str2 = (String) obj2;
        Boolean bool = CheckoutLandingActivity.isCheckoutInProgress;
        // The button label stored in target decides the outcome, not the pressed button. A
        // case-insensitive match with the str_leave string clears the checkout selection and
        // finishes the activity, so "LEAVE" and "leave" act alike. Any other label only dismisses.
        if (str2.equalsIgnoreCase(checkoutLandingActivity.getString(R.string.str_leave))) {
            // These are static fields, so they outlive this activity instance; resetting them
            // keeps a later CheckoutLandingActivity from seeing the old address choice.
            CheckoutLandingActivity.selectedAddressId = null;
            CheckoutLandingActivity.billingAddressChosen = false;
            checkoutLandingActivity.finish();
        } else {
            dialogInterface.dismiss();
        }
        break;
            case 10:
        OrderSummaryActivity orderSummaryActivity = (OrderSummaryActivity) obj;
        String str3 = (String) obj2;
        boolean z = OrderSummaryActivity.isDeliveryBySuppliers;
        // Reverses the test from case 9. A non-matching label dismisses, while a str_leave match
        // launches the basket with a new empty Intent and does not call dismiss.
        if (!str3.equalsIgnoreCase(orderSummaryActivity.getString(R.string.str_leave))) {
            dialogInterface.dismiss();
        } else {
            LaunchIntentManager.launchBasketDirect(orderSummaryActivity, new Intent());
        }
        break;
            case 11:
        DeepLinkHandler deepLinkHandler = (DeepLinkHandler) obj;
        // getClass only touches the handler, so a null handler throws before the dialog is
        // dismissed and the deep link string in target is dispatched.
        deepLinkHandler.getClass();
        dialogInterface.dismiss();
        deepLinkHandler.dispatchWhenOnline((String) obj2);
        break;
            case 12:
        // Closes the dialog, then replays a click on the View held in argument. The target is only
        // cast to SessionManager.
        dialogInterface.dismiss();
        ((SessionManager) obj2).getClass();
        ((View) obj).performClick();
        break;
            case 13:
        ((HealthCareOnlineFragment) obj2).navigateOrShowError((Context) obj);
        break;
            case 14:
        ((TelreZaFragment) obj2).onJoinOrAddCardClick((View) obj);
        break;
            default:
                // Reached for type 15 and every value outside 0 to 14; argument must be a
                // BrandListResponse.ListView and target an AtoZBrandActivity.
                int i7 = AtoZBrandActivity.ACTIVITY_CODE;
        ((AtoZBrandActivity) obj2).openBrand((BrandListResponse.ListView) obj);
        break;
        }
    }
}
