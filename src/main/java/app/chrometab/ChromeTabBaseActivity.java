/*
 * Hosts an intermediate screen that reads a main URL, two alternative URLs, an intercept flag and
 * a navigation node from its launch intent. When a button is tapped, it opens the matching URL in
 * a custom tab, hands it to an external handler, or routes to a configured screen. Opening a
 * custom tab sets tabOpened. The next onStart clears it and then either routes through
 * navigateToNode or finishes; back presses and activity results follow the same node-or-finish
 * rule. onClick first handles the tap by view id, then records tracking events chosen by
 * chromeTabModel.imageUrl, its position and the view id.
 */
package app.chrometab;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;

import app.config2.ShopUtils;
import app.links.UrlLauncher;
import app.orderhistory.DismissDialogListener;
import ui.toolbar.BaseToolbarActivity;

import com.nornenix.flagship.android.app.ui.chrometab.activity.BootsChromeTabIntermediateActivity;
import com.nornenix.flagship.android.app.ui.home.activity.MultiActionDialogListener;
import com.nornenix.flagship.android.app.ui.shop.activity.DialogActionClickListener;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.urbanairship.remotedata.m;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.mobile.android.cui.R;

import app.common2.AppHelper;

import intents.JsonHelper;

import com.calberel.android.cui.model.CustomDialog;


public abstract class ChromeTabBaseActivity extends BaseToolbarActivity {
    /**
     * Route key from the chrometab_navigation_node extra; when non-empty, leaving this screen
     * routes there instead of finishing or using the default back behaviour.
     */
    public String navigationNode;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getExtras() must not be null here; a missing string extra yields null and a missing
        // boolean yields false.
        this.chromeTabModel = (ChromeTabModel) getIntent().getParcelableExtra("chrometabObjKey");
        this.url = getIntent().getExtras().getString("chrometab_url");
        this.oneOffUrl = getIntent().getExtras().getString("prescriptionOnOff");
        this.signUpUrl = getIntent().getExtras().getString("dontHavePrescription");
        this.interceptEnabled = getIntent().getExtras().getBoolean("chrometabIntercept");
        this.navigationNode = getIntent().getExtras().getString("chrometab_navigation_node");
    }

    /**
     * URL used when the tapped view is one_off_button.
     */
    public String oneOffUrl;
    /**
     * When false, openChromeTabLink never opens a custom tab, even if a custom tabs package is
     * installed.
     */
    public boolean interceptEnabled;
    public ChromeTabModel chromeTabModel;
    /**
     * URL used when the tapped view is signuptxt.
     */
    public String signUpUrl;
    /**
     * Default URL for any other tapped view.
     */
    public String url;
    /**
     * Example: openChromeTabLink sets this to true and the tab covers the activity; the user
     * closes the tab; onStart sees true, resets it to false and calls navigateToNode or finish, so
     * the return causes exactly one exit.
     */
    public boolean tabOpened;

    /**
     * Request and result codes are ignored, so any returning result ends this screen, by routing
     * when a node is set and by finishing otherwise.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (!TextUtils.isEmpty(this.navigationNode)) {
            navigateToNode();
        } else {
            finish();
        }
    }

    /**
     * With a node set, back routes there instead of popping this activity.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(this.navigationNode)) {
            navigateToNode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On the first start tabOpened is false and nothing happens; the check fires only when the
     * activity comes back after openChromeTabLink launched a tab.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (this.tabOpened) {
            // Cleared before routing so a later restart of this activity does not route or finish
            // a second time.
            this.tabOpened = false;
            if (!TextUtils.isEmpty(this.navigationNode)) {
                navigateToNode();
            } else {
                finish();
            }
        }
    }

    /**
     * Routes to navigationNode with a CLEAR_TOP intent from JsonHelper; every caller shown checks
     * that the node is non-empty first.
     */
    public final void navigateToNode() {
        Intent intent = JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The match is case-insensitive. For this node, this activity and those below it with the
        // same affinity are finished before routing. This check uses R.string.go, while
        // openChromeTabLink checks R.string.route_go.
        if (getString(R.string.go).equalsIgnoreCase(this.navigationNode)) {
            ActivityCompat.finishAffinity(this);
        }
        LaunchIntentManager.navigateWithConfig(this, this.navigationNode, intent);
    }

    /**
     * Opens the sign-up web page in the native web screen, then finishes. When offline it only
     * shows a retry/close alert and leaves this screen open.
     */
    public final void openTelreZa(Context context) {
        if (!AppHelper.isNetworkConnected(context)) {
            CustomDialog.showAlert(this, "", context.getString(R.string.common_ui_alert_InternetConnection), context.getString(R.string.alert_button_try_again), new MultiActionDialogListener(6, this, context), context.getString(R.string.alert_button_close), new DismissDialogListener(2));
            return;
        }
        Intent intent = new Intent();
        // The URL looked up under TelreZa / Web_URL in shop config is sent as the COOKIE_DOMAIN
        // extra.
        String lookupString = ShopUtils.lookupString("TelreZa", "Web_URL");
        intent.putExtra("HEADER_TEXT", "Get an Advantage Card");
        intent.putExtra("COOKIE_DOMAIN", lookupString);
        // The cart and favourite icons are hidden and the home icon is shown on the web screen.
        intent.putExtra("IS_CART_ICON_VISIBLE", false);
        intent.putExtra("IS_FAVOURITE_VISIBLE", false);
        intent.putExtra("IS_HOME_ICON_VISIBLE", true);
        context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, intent));
        // Finishing after the launch takes this screen off the back stack, so back from the web
        // page does not return here.
        finish();
    }

    /**
     * The branches are checked in order: offline alert; custom tab when interception is on and a
     * custom tabs package is installed; external open when there is no node or the node is not
     * route_go; otherwise the route_go screen receives the URL.
     */
    public final void openChromeTabLink(Context context, View view) {
        if (!AppHelper.isNetworkConnected(context)) {
            CustomDialog.showAlert(this, "", context.getString(R.string.common_ui_alert_InternetConnection), context.getString(R.string.alert_button_try_again), new DialogActionClickListener(this, 6, context, view), context.getString(R.string.alert_button_close), new DismissDialogListener(3));
        } else if (this.interceptEnabled && app.helper.AppHelper.isPackageInstalled(this, CheckoutHelper.getCustomTabsPackage(this))) {
            // Must be set before the tab covers this activity; otherwise the next onStart would
            // neither route nor finish.
            this.tabOpened = true;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.app_toolbar_background_color));
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_close));
            builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
            // The exit animations slide in from the left and out to the right, the reverse of the
            // start animations.
            builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
            builder.setShowTitle(true);
            CustomTabsIntent build = builder.build();
            // one_off_button opens oneOffUrl, signuptxt opens signUpUrl and any other view opens
            // url; each call also passes navigationNode, the model and this activity.
            if (view.getId() == R.id.one_off_button) {
                app.helper.AppHelper.openCustomTab(this, build, Uri.parse(this.oneOffUrl), this.navigationNode, new m(14, this.chromeTabModel, false, this));
            } else if (view.getId() == R.id.signuptxt) {
                app.helper.AppHelper.openCustomTab(this, build, Uri.parse(this.signUpUrl), this.navigationNode, new m(14, this.chromeTabModel, false, this));
            } else {
                app.helper.AppHelper.openCustomTab(this, build, Uri.parse(this.url), this.navigationNode, new m(14, this.chromeTabModel, false, this));
            }
        } else if (TextUtils.isEmpty(this.navigationNode) || !this.navigationNode.equalsIgnoreCase(getString(R.string.route_go))) {
            // one_off_button and signuptxt use their own URLs. Any other view uses the url from the
            // intent.
            String url = this.url;
            if (view.getId() == R.id.one_off_button) {
                url = this.oneOffUrl;
            } else if (view.getId() == R.id.signuptxt) {
                url = this.signUpUrl;
            }
            // TextUtils.isEmpty also covers null, so a view whose URL extra was absent opens
            // nothing and the screen stays.
            if (!TextUtils.isEmpty(url)) {
                UrlLauncher.openExternalUri(this, Uri.parse(url), true);
            }
        } else {
            // one_off_button and signuptxt send their own URLs. The affinity is finished after the
            // routed screen is started.
            String url = this.url;
            if (view.getId() == R.id.one_off_button) {
                url = this.oneOffUrl;
            } else if (view.getId() == R.id.signuptxt) {
                url = this.signUpUrl;
            }
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // stack_key and key_url carry the chosen URL to the route_go screen.
            intent.putExtra("stack_key", true);
            intent.putExtra("key_url", url);
            // The route name is the route_go string, which the branch test already showed equals
            // navigationNode, ignoring case.
            LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_go), intent);
            ActivityCompat.finishAffinity(this);
        }
    }

    /**
     * Requires this object to be a BootsChromeTabIntermediateActivity; the cast on the next line
     * throws ClassCastException for any other subclass. The tap is handled first and the tracking
     * calls run after it.
     */
    public void onClick(View view) {
        BootsChromeTabIntermediateActivity bootsChromeTabIntermediateActivity = (BootsChromeTabIntermediateActivity) this;
        if (view.getId() == R.id.sign_up_btn) {
            bootsChromeTabIntermediateActivity.openTelreZa(view.getContext());
        } else if (view.getId() == R.id.start_btn || view.getId() == R.id.one_off_button) {
            bootsChromeTabIntermediateActivity.openChromeTabLink(view.getContext(), view);
        } else if (view.getId() == R.id.signuptxt) {
            // Only the Prescription model opens a link from signuptxt. For other models signuptxt
            // acts as a way out, routing to the node or finishing.
            if ("Prescription".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl)) {
                bootsChromeTabIntermediateActivity.openChromeTabLink(view.getContext(), view);
            } else {
                view.getContext();
                if (!TextUtils.isEmpty(bootsChromeTabIntermediateActivity.navigationNode)) {
                    bootsChromeTabIntermediateActivity.navigateToNode();
                } else {
                    bootsChromeTabIntermediateActivity.finish();
                }
            }
        }
        // These start-button events are keyed by imageUrl and recorded whichever view was tapped;
        // unlike the null-tolerant checks above, imageUrl must be non-null here.
        if (bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl.equals("Shop")) {
            String screenName = bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omnitureShopStartButtonScreen);
            bootsChromeTabIntermediateActivity.getApplication();
            String appTag = AppHelper.appTag;
            TrackingUtils.trackEvent(screenName, null, null, null);
        } else if (bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl.equals("Appointment")) {
            String screenName = bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omnitureAppointmentStartButtonScreen);
            bootsChromeTabIntermediateActivity.getApplication();
            String appTag = AppHelper.appTag;
            TrackingUtils.trackEvent(screenName, null, null, null);
        } else if (bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl.equals("BootsWebMD")) {
            String screenName = bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omnitureBootsWebMDStartButtonScreen);
            bootsChromeTabIntermediateActivity.getApplication();
            String appTag = AppHelper.appTag;
            TrackingUtils.trackEvent(screenName, null, null, null);
        }
        // The ids from here on come from the com.nornenix.flagship.android R class, not the
        // imported R.
        if (view.getId() == com.nornenix.flagship.android.R.id.signuptxt) {
            // For TelreZaSingUp the position picks the event: 12, 14 and 15 use trackPageEvent and
            // 16 uses trackEvent; other positions record nothing. Example: imageUrl TelreZaSingUp
            // at position 15 with a signuptxt tap records the my-offers back-navigation page
            // event.
            if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 12) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.offers_onboarding_intersitial_back_navigation));
            } else if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 16) {
                String screenName = bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omnitureCancelSignUp);
                bootsChromeTabIntermediateActivity.getApplication();
                String appTag = AppHelper.appTag;
                TrackingUtils.trackEvent(screenName, null, null, null);
            } else if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 14) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.offers_mycard_intersitial_back_navigation));
            } else if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 15) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.offers_myoffers_intersitial_back_navigation));
            } else if ("Prescription".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl)) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omniturePrescriptionNoPrescription));
                PermissionNotificationUtils.addTag(bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.visited_online_clinics));
            }
        }
        // Uses the same imageUrl and position table as the signuptxt block, but with the
        // sign-up-now events and the NHS-repeat tag.
        if (view.getId() == com.nornenix.flagship.android.R.id.sign_up_btn) {
            if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 12) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.offers_onboarding_intersitial_signup_now));
            } else if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 16) {
                String screenName = bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omnitureSignUpNow);
                bootsChromeTabIntermediateActivity.getApplication();
                String appTag = AppHelper.appTag;
                TrackingUtils.trackEvent(screenName, null, null, null);
            } else if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 14) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.offers_mycard_intersitial_signup_now));
            } else if ("TelreZaSingUp".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl) && bootsChromeTabIntermediateActivity.chromeTabModel.position == 15) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.offers_myoffers_intersitial_signup_now));
            } else if ("Prescription".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl)) {
                app.helper.AppHelper.INSTANCE.trackPageEvent(bootsChromeTabIntermediateActivity, bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omniturePrescriptionNHSRepeat));
                PermissionNotificationUtils.addTag(bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.visited_NHS_repeat));
            }
        }
        // A one-off prescription tap records its event and adds the visited-one-off tag; start_btn
        // taps get no extra event here.
        if (view.getId() == com.nornenix.flagship.android.R.id.one_off_button && "Prescription".equals(bootsChromeTabIntermediateActivity.chromeTabModel.imageUrl)) {
            String screenName = bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.omniturePrescriptionOneOff);
            bootsChromeTabIntermediateActivity.getApplication();
            String appTag = AppHelper.appTag;
            TrackingUtils.trackEvent(screenName, null, null, null);
            PermissionNotificationUtils.addTag(bootsChromeTabIntermediateActivity.getString(com.nornenix.flagship.android.R.string.visited_one_off));
        }
    }
}
