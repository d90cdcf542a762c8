/*
 * Handles taps on the basket summary controls, using an action code fixed at construction. Code 0
 * opens the BASKET, CHECKOUT or SHOP holding page, or starts a checkout request. Code 1 handles
 * the card-link or sign-in button, and every other code handles registration. Most branches first
 * look up a page index in the stored "HOLDING_PAGE_RESPONCES" preference and navigate to that page
 * when one is found. Otherwise they send analytics events and launch an in-app flow. Before
 * leaving, some paths set the needsRefresh, carouselEnabled and tagStarEnabled flags on
 * owner.basketActivity.
 */
package app.basket3;

import android.content.Intent;
import android.view.View;

import app.basket2.BasketUtils;
import app.basket4.BasketRequests;
import app.config2.ShopUtils;
import app.holding.GarteRenLookup;
import app.login3.LoginUtils;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class BasketClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and any other value takes the
     * default registration path.
     */
    public final int action;
    public final BasketSummaryViewHolder owner;

    public BasketClickListener(BasketSummaryViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Acts only while the basket activity is flagged as visible (set on resume). The flag is cleared
                // afterwards, so further taps do nothing until it is set again.
                if (ShopBasketActivity.isBasketVisible) {
                    // The same stored preference is read once for each key. An index of -1 is
                    // treated as "no such page" in all the checks below.
                    int indexForBasket = GarteRenLookup.findPageIndex("BASKET", PreferenceStore.readString(owner.activity, "HOLDING_PAGE_RESPONCES"));
                    int indexForShop = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.readString(owner.activity, "HOLDING_PAGE_RESPONCES"));
                    int indexForCheckout = GarteRenLookup.findPageIndex("CHECKOUT", PreferenceStore.readString(owner.activity, "HOLDING_PAGE_RESPONCES"));

                    // Pages are tried in a fixed order: BASKET, then CHECKOUT, then SHOP. CHECKOUT
                    // is used when the isNativeCheckoutEnabled value is anything but "false" in
                    // any case, including null, since "false".equalsIgnoreCase(null) is false.
                    // SHOP is used only when that value is "false". Example: BASKET index -1, flag
                    // "FALSE", SHOP index 3 opens page 3. The same case with SHOP at -1 falls to
                    // the checkout request.
                    if (indexForBasket != -1) {
                        // Open BASKET page
                        String title = owner.activity.getString(R.string.basket);
                        owner.openBottomNavPage(indexForBasket, title);

                    } else if (!"false".equalsIgnoreCase(ShopUtils.lookupString("Checkout", "isNativeCheckoutEnabled")) && indexForCheckout != -1) {
                        // Open Checkout page
                        String title = owner.activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.checkout);
                        owner.openBottomNavPage(indexForCheckout, title);

                    } else if ("false".equalsIgnoreCase(ShopUtils.lookupString("Checkout", "isNativeCheckoutEnabled")) && indexForShop != -1) {
                        // Open SHOP page
                        String title = owner.activity.getString(R.string.basket);
                        owner.openBottomNavPage(indexForShop, title);

                    } else {
                        ShopBasketActivity activity = owner.activity;
                        // The session is refreshed and the progress shown before the checkout request that
                        // depends on it.
                        owner.refreshSession();
                        owner.appSession.showDialog(activity);
                        // Passes the current checked state of the points switch. The three
                        // trailing boolean arguments are fixed for this path.
                        BasketRequests.checkout(owner.activity, owner.activity.getLoginCallback(), owner.activity.pointsCallback, owner.pointsSwitch.isChecked(), false, true, false);
                    }
                    ShopBasketActivity.isBasketVisible = false;
                }
                break;
            case 1:
                Intent intent = new Intent();
                // The button's displayed label decides the path. When it matches the link_card
                // string (ignoring case) the link flow runs; any other label runs the sign-in
                // flow.
                if ((owner.signInButton.getText().toString()).equalsIgnoreCase(owner.activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.link_card))) {
                    int indexForShop = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.readString(owner.activity, "HOLDING_PAGE_RESPONCES"));
                    if (indexForShop != -1) {
                        // When a SHOP page exists, the link-card path opens it and sends no
                        // analytics events.
                        BasketUtils.openBasket(owner.activity, indexForShop);
                    } else {
                        CheckoutHelper.sendPageActionEvent(owner.activity, "bootsapp_AdCardLinkCard", "NativeBasket");
                        CheckoutHelper.trackNativePage(owner.activity, "bootsapp_AdCardLinkCard", "NativeBasket");
                        String url = ShopUtils.lookupString("Gamification", "LinkAdCard");
                        // These three basketActivity flags are set before the registration URL is
                        // opened.
                        owner.basketActivity.needsRefresh = true;
                        owner.basketActivity.carouselEnabled = false;
                        owner.basketActivity.tagStarEnabled = false;
                        owner.openTelreZaRegistration(url);
                    }
                } else {
                    CheckoutHelper.sendPageActionEvent(owner.activity, "bootsapp_AdCardSignIn", "NativeBasket");
                    CheckoutHelper.trackNativePage(owner.activity, "bootsapp_AdCardSignIn", "NativeBasket");
                    // Sign-in prefers a LOGIN holding page, launched with a header text extra.
                    // Without one, it falls back to the login screen with the three LoginUtils
                    // extras below.
                    int indexForLogin = GarteRenLookup.findPageIndex("LOGIN", PreferenceStore.readString(owner.activity, "HOLDING_PAGE_RESPONCES"));
                    if (indexForLogin != -1) {
                        intent.putExtra("HEADER_TEXT", owner.activity.getString(com.nornenix.flagship.android.application.ui.nativebasket.R.string.hamburger_login));
                        LaunchIntentManager.launchGarteRen(owner.activity, intent, indexForLogin);
                    } else {
                        // The fallback login path sets these flags to true, while the link and
                        // register paths set the last two to false.
                        owner.basketActivity.carouselEnabled = true;
                        owner.basketActivity.tagStarEnabled = true;
                        intent.putExtra(LoginUtils.loginFromHamburgerMenuKey, false);
                        intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
                        intent.putExtra(LoginUtils.loginFromBasketTelreZaFlowKey, true);
                        LaunchIntentManager.launchLoginOnce(owner.activity, intent);
                    }
                }
                break;
            default:
                // Works the same way as the link-card path, but sends the register event names and
                // uses the SignupAdCard URL.
                int indexForShop = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.readString(owner.activity, "HOLDING_PAGE_RESPONCES"));
                if (indexForShop != -1) {
                    BasketUtils.openBasket(owner.activity, indexForShop);
                } else {
                    CheckoutHelper.sendPageActionEvent(owner.activity, "bootsapp_AdCardRegister", "NativeBasket");
                    CheckoutHelper.trackNativePage(owner.activity, "bootsapp_AdCardRegister", "NativeBasket");
                    String url = ShopUtils.lookupString("Gamification", "SignupAdCard");
                    owner.basketActivity.needsRefresh = true;
                    owner.basketActivity.carouselEnabled = false;
                    owner.basketActivity.tagStarEnabled = false;
                    owner.openTelreZaRegistration(url);
                }
        }
    }
}
