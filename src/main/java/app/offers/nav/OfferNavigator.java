/*
 * Routes home-screen taps to the offers, card, appointment, advice, pharmacy, shop, search,
 * store-locator and web screens. Most routes first call HoldingPageLookup.findPageIndex with a
 * feature key and the stored HOLDING_PAGE_RESPONCES string. A result other than -1 goes to
 * launchGarteRen as the request code; otherwise the route checks the card number, the session or
 * the network. Offline, a route shows a try-again dialog whose listener gets this navigator back.
 * Shared state is requestCode, lastClickTime, the static OneTrustIabHelper.selectedIndex and
 * PreferenceStore flags such as the one-time offer tutorial flag.
 */
package app.offers.nav;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.basket.ComposeHelpers;
import app.login3.LoginUtils;
import app.login.listeners.OneTrustIabHelper;
import app.config2.ShopUtils;
import app.orderhistory.DismissDialogListener;
import app.tracking.TrackingCookies;
import com.calberel.android.cui.model.CustomDialog;
import holding.HoldingPageLookup;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.MultiActionDialogListener;
import com.nornenix.flagship.android.app.ui.home.activity.DialogButtonClickListener;
import com.nornenix.flagship.android.app.ui.inbox.activity.InboxMessagesLandingActivity;
import com.nornenix.flagship.android.app.ui.onboarding.activity.PhotoOnBoardingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.DialogActionClickListener;
import com.nornenix.flagship.android.app.widget.MyOfferBadgeIcon;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * Each instance is tied to one activity, which supplies strings, preferences and the dialog host.
 */
public final class OfferNavigator extends BaseViewModel {
    public boolean isBusy = false;
    /**
     * elapsedRealtime of the last accepted store-locator tap. Starting at 0, the first tap passes
     * unless the device has been up under two seconds.
     */
    public long lastClickTime = 0;

    /**
     * Both fields hold the same object: activity serves plain Context calls, and compatActivity
     * serves CustomDialog.showAlert and string lookups that use the AppCompat type.
     */
    public final Activity activity;
    public final AppCompatActivity compatActivity;
    /**
     * Holds the latest findPageIndex result from whichever route ran last, including -1. Each
     * launchGarteRen call that reads it runs straight after it is set.
     */
    public int requestCode;

    /**
     * The argument must be an AppCompatActivity, or the cast throws ClassCastException and no
     * navigator is built.
     */
    public OfferNavigator(Activity context) {
        this.activity = context;
        this.compatActivity = (AppCompatActivity) context;
    }

    /**
     * Static, so it touches no navigator state. It flags the launch as a deep link, passes
     * pageType as the path and adds the startTimer value labelled Ntv Inbox.
     */
    public static void openInbox(Context context, String pageType) {
        Intent loginintent = new Intent(context, InboxMessagesLandingActivity.class);
        loginintent.putExtra("Is_From_DeepLink", "Yes");
        loginintent.putExtra("DeepLink_Path", pageType);
        loginintent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Inbox"));

        context.startActivity(loginintent);
    }

    /**
     * context must be an Activity because the tracking call casts it. Tracking runs before the
     * photo onboarding launch.
     */
    public static void openPhotoOnBoarding(Context context, String pageName) {
        app.helper.AppHelper.INSTANCE.trackHomePhoto((Activity) context, pageName);
        Intent photoLanding = new Intent(context, PhotoOnBoardingActivity.class);
        photoLanding.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Photo"));
        context.startActivity(photoLanding);
    }

    public final void onTelreZaClick(View view, String pageName) {
        // The view's context is used only for tracking. The holding lookup, the strings and the
        // launch use the navigator's own activity.
        Activity activity = (Activity) view.getContext();
        app.helper.AppHelper.INSTANCE.trackMyCard(activity, pageName);
        Context context = this.activity;
        // findPageIndex returns -1 when no holding page applies to this key. Any other value
        // becomes the request code for launchGarteRen.
        int code = HoldingPageLookup.findPageIndex("ADVANTAGE_CARD", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
        // Stored even when it is -1, so requestCode always reflects this latest lookup.
        this.requestCode = code;
        if (code != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", context.getString(R.string.title_add_advantage_card));
            LaunchIntentManager.launchGarteRen(context, intent, this.requestCode);
        } else {
            PermissionNotificationUtils.recordEvent(context.getString(R.string.urban_airship_event_home_screen_ad_card));
            new Intent().putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 14);
            // All further card routing, including the network check, happens in
            // routeTelreZaFromView.
            routeTelreZaFromView(view, pageName);
        }
    }

    /**
     * click for MyOfferBadgeIcon
     * On Action uses intent with flag GET_FLOW_FOR_ADVANTAGE_CARD.
     *
     * @param view where the user clicked
     */
    public final void onOfferClick(View view, String pageName) {
        // When the IS_OFFER_ENABLED boolean resource is false, the whole click does nothing: no
        // tracking, no badge change, no navigation.
        if (view.getResources().getBoolean(R.bool.IS_OFFER_ENABLED)) {
            // Static index shared with OneTrustIabHelper. Both card routes set the same value 1.
            OneTrustIabHelper.selectedIndex = 1;
            Intent intent = new Intent();
            final int OFFERS_NATIVE_VIEW_FLAG = 15;
            intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", OFFERS_NATIVE_VIEW_FLAG);

            app.helper.AppHelper.INSTANCE.trackOffers((Activity) view.getContext(), pageName);
            // The badge is searched inside the clicked view. If it is missing or of another type,
            // hiding is skipped and navigation still happens.
            View badge = view.findViewById(R.id.badge);
            if (badge instanceof MyOfferBadgeIcon myOfferBadge) {
                myOfferBadge.clearAnimation();
                myOfferBadge.setVisibility(View.GONE);
            }

            // The holding check, the card number check and the tutorial decision are all done in
            // openOffersFromView.
            openOffersFromView(view);
        }
    }

    /**
     * AppCards click
     *
     * @param context     in which the click occurred
     * @param appCardName model name .
     */
    public final void openAdviceLanding(final Activity context, final String appCardName) {
        // Uses the same SHOP_CEP key as openHealthPharmacy, so both cards consult one holding
        // entry.
        int code = HoldingPageLookup.findPageIndex("SHOP_CEP", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
        this.requestCode = code;
        if (code != -1) {
            Intent garteRenIntent = new Intent();
            garteRenIntent.putExtra("HEADER_TEXT", context.getString(R.string.advice_title));
            // Passes the local code, which equals the requestCode just stored.
            LaunchIntentManager.launchGarteRen(context, garteRenIntent, code);
        } else {

            Intent imageLanding = new Intent();
            imageLanding.putExtra("title", appCardName);
            imageLanding.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Advice & Inspiration"));
            // Deep-link extras are copied onto the intent before it is handed to
            // navigateWithConfig, since the intent is not touched after the hand-off.
            app.util2.AppUtils.copyDeepLinkExtras(context, imageLanding);
            LaunchIntentManager.navigateWithConfig(context, context.getString(R.string.route_advice_landing_activity), imageLanding);
        }
    }

    /**
     * go to list of appointments click. This has logic for Holding Page and for
     * logged in and guest users
     *
     * @param pageName pageName
     */
    public final void openAppointment(String pageName) {
        Activity context = this.activity;
        int code = HoldingPageLookup.findPageIndex("SHOP_APPMNT", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
        this.requestCode = code;
        if (code != -1) {

            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "Appointment booking");
            LaunchIntentManager.launchGarteRen(context, intent, this.requestCode);

        } else {
            // Written before the session check, so the flag is stored on every non-holding path:
            // the web screen, the offline dialog and login.
            PreferenceStore.putBoolean(context, "coming_back_to_appoinment", true);
            String headerText = "Appointment booking";
            // Built once from two key pairs and a fresh builder, and used by both the logged-in
            // intent and the guest login intent.
            String cookieDomain = ComposeHelpers.concatPairs("Appointment", "Web_URL", "Appointment", "Appointment_CMC", new StringBuilder());
            Intent intent = new Intent();
            // Only a valid session goes to the web screen, and only that path checks the network.
            // A guest goes to login with the same header and domain, with guest continuation
            // allowed.
            if (LoginUtils.isSessionValid()) {
                if (app.common2.AppHelper.isNetworkConnected(context)) {
                    app.helper.AppHelper.INSTANCE.trackAppointmentHome(context, pageName);
                    intent.putExtra("HEADER_TEXT", headerText);
                    intent.putExtra("COOKIE_DOMAIN", cookieDomain);
                    intent.putExtra("IS_CART_ICON_VISIBLE", true);
                    intent.putExtra("IS_FAVOURITE_VISIBLE", false);
                    intent.putExtra("IS_HOME_ICON_VISIBLE", true);
                    intent.putExtra("IS_FROM_APPOINTMENT", true);
                    Intent loginIntent = LaunchIntentManager.commonNativeWebIntent(context, intent);
                    context.startActivity(loginIntent);
                } else {
                    String message = context.getString(R.string.common_ui_alert_InternetConnection);
                    String action = context.getString(R.string.alert_button_try_again);
                    // Retry listener gets code 7, this navigator and pageName, so a retry can come
                    // back with the same page name. The dismiss listener also uses 7.
                    MultiActionDialogListener actionListener = new MultiActionDialogListener(7, this, pageName);
                    String secondaryButton = context.getString(R.string.alert_button_close);
                    DismissDialogListener dismissListener = new DismissDialogListener(7);
                    CustomDialog.showAlert(this.compatActivity, "", message, action, actionListener, secondaryButton, dismissListener);
                }
            } else {
                intent.putExtra("HEADER_TEXT", headerText);
                intent.putExtra("COOKIE_DOMAIN", cookieDomain);
                intent.putExtra(LoginUtils.loginContinueAsGuestKey, true);
                intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Login"));
                LaunchIntentManager.launchLoginOnce(context, intent);
            }
        }
    }

    /**
     * Advantage card click
     */
    public final void routeTelreZaFromView(final View view, final String pageName) {
        OneTrustIabHelper.selectedIndex = 1;
        Context context = this.activity;
        // TextUtils.isEmpty treats both null and "" as no card. That leads to onboarding or the
        // offline dialog. Any stored number leads to the deep-link, tutorial or card screen
        // branch.
        if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {

            // Network state is read from the view's context, while the dialog strings come from
            // this.activity.
            if (!app.common2.AppHelper.isNetworkConnected(view.getContext())) {
                String message = context.getString(R.string.common_ui_alert_InternetConnection);
                String action = context.getString(R.string.alert_button_try_again);
                // Code 7 with the view and pageName. The activity variant uses code 8 with the
                // activity instead.
                DialogActionClickListener actionListener = new DialogActionClickListener(7, pageName, this, view);
                String secondaryButton = context.getString(R.string.alert_button_close);
                DismissDialogListener dismissListener = new DismissDialogListener(7);
                CustomDialog.showAlert(this.compatActivity, "", message, action, actionListener, secondaryButton, dismissListener);
            } else {
                // no card added yet, launch the on-boarding
                Intent myCardIntent = TelreZaOnBoardingActivity.createFlowIntent(14);
                app.util2.AppUtils.copyDeepLinkExtras(this.compatActivity, myCardIntent);
                myCardIntent.putExtra("isFromISMCard", false);
                myCardIntent.putExtra("isFromHome", true);
                LaunchIntentManager.navigateWithConfig(view.getContext(), view.getContext().getString(R.string.route_advantage_card_on_boarding), myCardIntent);
            }
        } else {
            // May be null when there is no deep link. The null check lets those taps fall through
            // to the tutorial logic.
            Uri deepLinkUri = app.util2.AppUtils.getDeepLinkUri((Activity) view.getContext());
            if (Objects.nonNull(deepLinkUri)) {
                String deeplinkText = deepLinkUri.getPath();

                // A path ending in either deep-link suffix goes straight to the card screen. The
                // early return skips the tutorial check, so the tutorial flag stays unchanged.
                if (deeplinkText.endsWith(this.compatActivity.getString(R.string.deepLinkAddMyCard)) || deeplinkText.endsWith(this.compatActivity.getString(R.string.deepLinkMyAdvCard))) {
                    Intent intent = new Intent();
                    intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 14);
                    LaunchIntentManager.navigateWithConfig(view.getContext(), view.getContext().getString(R.string.route_advantage_card_activity), intent);
                    return;
                }
            }


            // The tutorial shows once: the flag defaults to false, is set true before the launch,
            // and every later tap reaches the card screen.
            if (!PreferenceStore.getBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
                PreferenceStore.putBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
                LaunchIntentManager.navigateWithConfig(view.getContext(), view.getContext().getString(R.string.route_myoffer_tutorial_activity), new Intent());
            } else {
                // Card-shown tracking happens only on this path, not after the tutorial or a
                // deep-link jump.
                app.helper.AppHelper.INSTANCE.trackMyCardsShown((Activity) view.getContext());
                Intent intent = new Intent();
                intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 14);
                LaunchIntentManager.navigateWithConfig(view.getContext(), view.getContext().getString(R.string.route_advantage_card_activity), intent);
            }
        }
    }

    /**
     * Same routing as routeTelreZaFromView, keyed on an Activity instead of a View.
     * permissionType is used only as the retry listener's argument.
     */
    public final void routeTelreZaFromActivity(final Activity activity, final String permissionType) {
        // Unlike the View variant, the network check, deep-link lookup, preferences and navigation
        // all use the given activity. The dialog strings still come from this.activity.
        OneTrustIabHelper.selectedIndex = 1;
        Context context = this.activity;
        if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
            if (!app.common2.AppHelper.isNetworkConnected(activity)) {
                String message = context.getString(R.string.common_ui_alert_InternetConnection);
                String action = context.getString(R.string.alert_button_try_again);
                // Code 8 with permissionType and the activity, against code 7 with a view in the
                // View variant. The dismiss code stays 7.
                DialogActionClickListener actionListener = new DialogActionClickListener(8, permissionType, this, activity);
                String secondaryButton = context.getString(R.string.alert_button_close);
                DismissDialogListener dismissListener = new DismissDialogListener(7);
                CustomDialog.showAlert(this.compatActivity, "", message, action, actionListener, secondaryButton, dismissListener);

            } else {
                // no card added yet, launch the on-boarding
                Intent myCardIntent = TelreZaOnBoardingActivity.createFlowIntent(14);
                // Extras are copied from compatActivity, not from the activity argument, matching
                // the View variant.
                app.util2.AppUtils.copyDeepLinkExtras(this.compatActivity, myCardIntent);
                myCardIntent.putExtra("isFromISMCard", false);
                myCardIntent.putExtra("isFromHome", true);

                LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_advantage_card_on_boarding), myCardIntent);
            }
        } else {

            Uri deepLinkUri = app.util2.AppUtils.getDeepLinkUri(activity);
            if (Objects.nonNull(deepLinkUri)) {
                String deeplinkText = deepLinkUri.getPath();

                // Same suffix rule as the View variant. A match returns before the tutorial flag
                // is read or written.
                if (deeplinkText.endsWith(this.compatActivity.getString(R.string.deepLinkAddMyCard)) || deeplinkText.endsWith(this.compatActivity.getString(R.string.deepLinkMyAdvCard))) {
                    Intent intent = new Intent();
                    intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 14);
                    LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_advantage_card_activity), intent);
                    return;
                }
            }

            // Shares the IS_USER_VIEWED_OFFER_TUTORIAL_PAGE flag with the offer routes, so the
            // tutorial seen on any of them counts for all.
            if (!PreferenceStore.getBoolean(activity, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
                PreferenceStore.putBoolean(activity, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
                LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_myoffer_tutorial_activity), new Intent());
            } else {
                app.helper.AppHelper.INSTANCE.trackMyCardsShown(activity);

                Intent intent = new Intent();
                intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 14);
                LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_advantage_card_activity), intent);
            }
        }
    }

    public final void openSkinScan(String headerText, String cookieDomain, String screenName) {
        // Picks the string resource id from the session state, then resolves it to text for the
        // UserType extra. For example, a guest gets the text of R.string.guest.
        int userType = LoginUtils.isSessionValid() ? R.string.logged_in : R.string.guest;
        Activity activity = this.activity;
        String UserType = activity.getString(userType);
        Intent intent = new Intent();
        // Stored before the network check, so an offline attempt also sets the flag.
        PreferenceStore.putBoolean(activity, "coming_back_to_appoinment", true);
        if (app.common2.AppHelper.isNetworkConnected(activity)) {
            intent.putExtra("HEADER_TEXT", headerText);
            intent.putExtra("COOKIE_DOMAIN", cookieDomain);
            intent.putExtra("IS_HOME_ICON_VISIBLE", true);
            intent.putExtra("IS_CART_ICON_VISIBLE", false);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_FROM_ORDER_HISTORY", false);
            intent.putExtra("IS_FROM_REGISTRATION", false);
            intent.putExtra("IS_FROM_PRO_DERM_SKIN_SCAN_FLOW", true);
            intent.putExtra("PRO_DERM_ANALYTIC_SCREEN_NAME", screenName);
            intent.putExtra("UserType", UserType);
            Intent loginIntent = LaunchIntentManager.commonNativeWebIntent(activity, intent);
            activity.startActivity(loginIntent);
        } else {
            // The retry listener gets code 1 plus all three arguments, so it has what the online
            // branch needs.
            showInternetErrorDialog(new DialogButtonClickListener(1, this, headerText, cookieDomain, screenName));
        }
    }

    public final void openWebView(String headerText, String cookieDomain, boolean isCartIconVisible, boolean isFromRegistration) {
        final Activity activity = this.activity;
        Intent intent = new Intent();
        // Written before the network check, as in openSkinScan.
        PreferenceStore.putBoolean(activity, "coming_back_to_appoinment", true);
        if (app.common2.AppHelper.isNetworkConnected(activity)) {
            // Search bar only when headerText equals either favourites string, ignoring case. A
            // null headerText throws NullPointerException here, so callers must pass text.
            if (headerText.equalsIgnoreCase(activity.getString(R.string.hamburger_my_favourites)) || headerText.equalsIgnoreCase(activity.getString(R.string.hamburger_favourites))) {
                intent.putExtra("SHOW_SEARCH_BAR", true);
            }
            intent.putExtra("HEADER_TEXT", headerText);
            intent.putExtra("COOKIE_DOMAIN", cookieDomain);
            intent.putExtra("IS_CART_ICON_VISIBLE", isCartIconVisible);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", true);
            intent.putExtra("IS_FROM_ORDER_HISTORY", false);
            intent.putExtra("IS_FROM_REGISTRATION", isFromRegistration);


            Intent loginIntent = LaunchIntentManager.commonNativeWebIntent(activity, intent);
            activity.startActivity(loginIntent);
        } else {
            // Carries all four arguments so the retry has the same inputs as this call.
            DialogInterface.OnClickListener actionListener = new HeaderRetryListener(this, headerText, cookieDomain, isCartIconVisible, isFromRegistration);
            showInternetErrorDialog(actionListener);
        }
    }

    public final void openOffersFromView(View view) {
        Context context = this.activity;
        // Same OFFERS key as openOffersFromActivity. A holding entry wins before the card number
        // is even read.
        int code = HoldingPageLookup.findPageIndex("OFFERS", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
        this.requestCode = code;
        if (code != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", context.getString(R.string.my_offers_summary_activity_tag));
            LaunchIntentManager.launchGarteRen(context, intent, this.requestCode);
        } else if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {

            if (!app.common2.AppHelper.isNetworkConnected(view.getContext())) {
                String message = context.getString(R.string.common_ui_alert_InternetConnection);
                String action = context.getString(R.string.alert_button_try_again);
                // This retry listener gets code 8 and the view, unlike the card routes, which use
                // DialogActionClickListener.
                MultiActionDialogListener actionListener = new MultiActionDialogListener(8, this, view);
                String secondaryButton = context.getString(R.string.alert_button_close);
                DismissDialogListener dismissListener = new DismissDialogListener(7);
                CustomDialog.showAlert(this.compatActivity, "", message, action, actionListener, secondaryButton, dismissListener);
            } else {
                // no card added yet
                Intent myCardIntent = TelreZaOnBoardingActivity.createFlowIntent(15);
                app.util2.AppUtils.copyDeepLinkExtras(this.compatActivity, myCardIntent);
                myCardIntent.putExtra("isFromISMCard", false);
                LaunchIntentManager.navigateWithConfig(view.getContext(), view.getContext().getString(R.string.route_advantage_card_on_boarding), myCardIntent);
            }

        } else {
            // card already added
            if (!PreferenceStore.getBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
                PreferenceStore.putBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
                LaunchIntentManager.navigateWithConfig(view.getContext(), view.getContext().getString(R.string.route_myoffer_tutorial_activity), new Intent());
            } else {
                Intent offerListIntent = new Intent();
                // Timer labelled Ntv Offer List, with isFromHome set, unlike the onboarding intent
                // above.
                offerListIntent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Offer List"));
                offerListIntent.putExtra("isFromHome", true);
                app.util2.AppUtils.copyDeepLinkExtras(this.compatActivity, offerListIntent);
                LaunchIntentManager.navigateWithConfig(view.getContext(), view.getContext().getString(R.string.route_offer_list_activity), offerListIntent);
            }
        }
    }

    /**
     * Same decisions as openOffersFromView: holding lookup first, then card number, then the
     * tutorial flag. Here the activity argument replaces the view's context.
     */
    public final void openOffersFromActivity(Activity activity) {
        Context context = this.activity;
        int code = HoldingPageLookup.findPageIndex("OFFERS", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
        this.requestCode = code;
        if (code != -1) {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", context.getString(R.string.my_offers_summary_activity_tag));
            LaunchIntentManager.launchGarteRen(context, intent, this.requestCode);
        } else if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
            if (!app.common2.AppHelper.isNetworkConnected(activity)) {
                String message = context.getString(R.string.common_ui_alert_InternetConnection);
                String action = context.getString(R.string.alert_button_try_again);
                // Retry goes through DialogClickListener with code 1 and the activity. openShop
                // uses code 2 and openSearch uses code 0.
                DialogClickListener clickListener = new DialogClickListener(this, activity, 1);
                String secondaryButton = context.getString(R.string.alert_button_close);
                CustomDialog.showAlert(this.compatActivity, "", message, action, clickListener, secondaryButton, new DismissDialogListener(7));
            } else {
                // no card added yet
                Intent myCardIntent = TelreZaOnBoardingActivity.createFlowIntent(15);
                app.util2.AppUtils.copyDeepLinkExtras(this.compatActivity, myCardIntent);
                myCardIntent.putExtra("isFromISMCard", false);
                // Navigation uses the argument activity, while the extras come from
                // compatActivity.
                LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_advantage_card_on_boarding), myCardIntent);
            }
        } else {
            // card already added
            if (!PreferenceStore.getBoolean(activity, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
                PreferenceStore.putBoolean(activity, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
                LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_myoffer_tutorial_activity), new Intent());
            } else {
                Intent offerListIntent = new Intent();
                offerListIntent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Offer List"));
                offerListIntent.putExtra("isFromHome", true);
                app.util2.AppUtils.copyDeepLinkExtras(this.compatActivity, offerListIntent);
                LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_offer_list_activity), offerListIntent);
            }
        }
    }

    /**
     * app cards Click
     *
     * @param context     activity/fragment context
     * @param isRxEnabled rx flag
     * @param appCardName appcard name
     */
    public final void openHealthPharmacy(Context context, String appCardName, boolean isRxEnabled) {
        // Shares the SHOP_CEP key with openAdviceLanding. context must be an Activity, because the
        // extras copy below casts it.
        int code = HoldingPageLookup.findPageIndex("SHOP_CEP", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
        this.requestCode = code;
        if (code != -1) {
            Intent startCepListingActivity = new Intent();
            startCepListingActivity.putExtra("HEADER_TEXT", context.getString(R.string.health_pharmacy_title));
            LaunchIntentManager.launchGarteRen(context, startCepListingActivity, code);
        } else {
            Intent imageLanding = new Intent();
            // isRxEnabled travels as IS_ROI_PRESCRIPTION_REQUIRED, and appCardName as label,
            // unlike the title extra in openAdviceLanding.
            imageLanding.putExtra("IS_ROI_PRESCRIPTION_REQUIRED", isRxEnabled);
            imageLanding.putExtra("label", appCardName);
            imageLanding.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Prescriptions Testing"));
            app.util2.AppUtils.copyDeepLinkExtras((Activity) context, imageLanding);
            LaunchIntentManager.navigateWithConfig(context, context.getString(R.string.route_pharmacy_health_landing_activity), imageLanding);
            String omnitureName = this.compatActivity.getString(R.string.bootsOmnitureHealthAndPharmacy);
            this.compatActivity.getApplication();
            String evar90String = app.common2.AppHelper.defaultText;
            // Tracking and the push tag run only on the non-holding path, after navigation is
            // requested. A holding page therefore records neither.
            TrackingUtils.trackEvent(omnitureName, null, null, null);
            String urbanAirshipHealthAdPharmacy = this.compatActivity.getString(R.string.urbanAirshipHealthAdPharmacy);
            PermissionNotificationUtils.addTag(urbanAirshipHealthAdPharmacy);
        }
    }

    /**
     * go to shop, or show a retry dialog when there is no network
     *
     * @param activity parent activity
     */
    public final void openShop(final Activity activity) {
        // A null activity returns before any tracking or dialog.
        if (activity == null) return;
        HashMap<String, String> rdmEvarsMap = new HashMap<>();
        rdmEvarsMap.put("homescreen_icon", activity.getString(R.string.omnitureShopEvarString));
        String screenName = activity.getString(R.string.omnitureShopHomeScreen);
        activity.getApplication();
        String evar90String = app.common2.AppHelper.defaultText;
        // Tracking and tagging run before the network check, so an offline tap is still recorded.
        TrackingUtils.trackEvent(screenName, null, rdmEvarsMap, null);
        String bootsOmnitureShop = activity.getString(R.string.bootsOmnitureShop);
        PermissionNotificationUtils.addTag(bootsOmnitureShop);

        if (!app.common2.AppHelper.isNetworkConnected(activity)) {
            String message3 = activity.getString(R.string.common_ui_alert_InternetConnection);
            String action3 = activity.getString(R.string.alert_button_try_again);
            DialogClickListener clickListener = new DialogClickListener(this, activity, 2);
            String secondaryButton3 = activity.getString(R.string.alert_button_close);
            // Retry uses code 2, and the dismiss listener uses 4, unlike the 7 used by most
            // routes.
            CustomDialog.showAlert(activity, "", message3, action3, clickListener, secondaryButton3, new DismissDialogListener(4));
        } else {
            // Both flags false. openSearch calls the same method with both true.
            ShopUtils.openShopOrHolding(activity, false, false);
        }
    }

    /**
     * If Network not, throw dialog
     * else -> open shop oder holding page
     *
     * @param activity parent activity
     */
    public final void openSearch(final Activity activity) {
        // Unlike openShop, tracking happens only when online, inside the else branch.
        if (!app.common2.AppHelper.isNetworkConnected(activity)) {
            String message2 = activity.getString(R.string.common_ui_alert_InternetConnection);
            String action2 = activity.getString(R.string.alert_button_try_again);
            // Retry code 0 with dismiss code 5.
            DialogClickListener clickListener = new DialogClickListener(this, activity, 0);
            String secondaryButton2 = activity.getString(R.string.alert_button_close);
            CustomDialog.showAlert(activity, "", message2, action2, clickListener, secondaryButton2, new DismissDialogListener(5));
        } else {
            String screenName = this.compatActivity.getString(R.string.omnitureSearchHomeScreen);
            this.compatActivity.getApplication();
            TrackingUtils.trackEvent(screenName, null, null, null);
            ShopUtils.openShopOrHolding(activity, true, true);
        }
    }

    public final void openStoreLocator(final Context context, String pageName) {
        // ignore repeated taps within two seconds
        long mLastClickTime = SystemClock.elapsedRealtime();
        if (mLastClickTime - lastClickTime < 2000L) {
            return;
        }
        // The time is stored before the network check, so an offline tap also starts a new
        // two-second window.
        lastClickTime = SystemClock.elapsedRealtime();

        if (!app.common2.AppHelper.isNetworkConnected(context)) {
            String message = context.getString(R.string.common_ui_alert_InternetConnection);
            String action = context.getString(R.string.alert_button_try_again);
            // Code 9 with pageName and the context. The dismiss listener uses 6.
            DialogActionClickListener actionListener = new DialogActionClickListener(9, pageName, this, context);
            String secondaryButton = context.getString(R.string.alert_button_close);
            DismissDialogListener dismissListener = new DismissDialogListener(6);
            CustomDialog.showAlert(this.compatActivity, "", message, action, actionListener, secondaryButton, dismissListener);

        } else {
            // The holding lookup runs only when online. Offline taps never reach it.
            int code = HoldingPageLookup.findPageIndex("STORE_LOCATOR", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
            this.requestCode = code;
            if (code != -1) {
                Intent startCepListingActivity = new Intent();
                startCepListingActivity.putExtra("HEADER_TEXT", context.getString(R.string.store_locator));
                LaunchIntentManager.launchGarteRen(context, startCepListingActivity, this.requestCode);
            } else {
                // The value 4 serves twice: as the permission group for getMissingPermissions and
                // as the request code for requestPermissions.
                int code2 = 4;
                String[] missingPermissionsArray = PermissionNotificationUtils.getMissingPermissions(code2, context);
                // context must be an Activity here for the cast, tracking and the permission
                // request.
                Activity activity = (Activity) context;
                app.helper.AppHelper.INSTANCE.trackStoreLocator(activity, pageName);
                // An empty array means nothing is missing, so the store locator can open straight
                // away.
                if (missingPermissionsArray.length == 0) {

                    int code1 = HoldingPageLookup.findPageIndex("STORE_LOCATOR", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"));
                    this.requestCode = code1;
                    if (code1 != -1) {

                        Intent startCepListingActivity = new Intent();
                        startCepListingActivity.putExtra("HEADER_TEXT", context.getString(R.string.store_locator));
                        LaunchIntentManager.launchGarteRen(context, startCepListingActivity, this.requestCode);


                    } else {
                        Intent storeLocatorIntent = new Intent();
                        app.util2.AppUtils.copyDeepLinkExtras(activity, storeLocatorIntent);
                        TrackingCookies.openStoreLocator(activity, storeLocatorIntent);
                    }
                } else {
                    // Nothing is launched on this path. The activity receives the permission
                    // result under request code 4.
                    ActivityCompat.requestPermissions(activity, missingPermissionsArray, code2);
                }

            }
        }
    }

    /**
     * Offline dialog shared by openSkinScan and openWebView. Other routes build the same dialog
     * inline. The host is compatActivity and the dismiss code is fixed at 7.
     */
    public final void showInternetErrorDialog(DialogInterface.OnClickListener actionListener) {
        Context context = this.activity;
        String message = context.getString(R.string.common_ui_alert_InternetConnection);
        String action = context.getString(R.string.alert_button_try_again);
        String secondaryButton = context.getString(R.string.alert_button_close);
        DismissDialogListener dismissListener = new DismissDialogListener(7);
        CustomDialog.showAlert(this.compatActivity, "", message, action, actionListener, secondaryButton, dismissListener);
    }
}
