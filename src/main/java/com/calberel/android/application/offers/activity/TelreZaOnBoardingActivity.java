/*
 * Shows the onboarding screen for adding or getting TelreZa inside the bottom-navigation base
 * layout, and sends the user on according to the flow number in the launch intent. onCreate copies
 * the launch extras into fields, fills the description text, sends a view event for flows 12, 14
 * and 15, and sets which navigation controls are visible. Flow 19 skips the screen and starts the
 * add-TelreZa flow at once. Taps reach onClick, which tracks them by flow and then goes home,
 * starts the add-TelreZa flow or opens TelreZa. The scan and permission steps report back through
 * onActivityResult and onRequestPermissionsResult.
 */
package com.calberel.android.application.offers.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import badges.MyCardBadgeEvent;
import android.appcompat.base.BottomNavBaseActivity;
import app.login.listeners.OneTrustIabHelper;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import com.calberel.android.cui.model.CustomDialog;
import holding.HoldingPageLookup;
import app.navigation2.AppUtils;
import app.session3.SessionCookieHelper;
import app.ui.widget.MiscHelpers;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import de.greenrobot.event.EventBus;

public class TelreZaOnBoardingActivity extends BottomNavBaseActivity {
    /**
     * Value from the "INTENT_AD_CARD_NUMBER" extra, passed on to TelreZaUtils.openAddTelreZa. It
     * stays null when the extra is missing.
     */
    public String adCardNumber;
    public TextView addCardDescView;
    /**
     * Self-reference set in onCreate and used in onRequestPermissionsResult to start the scan.
     */
    public TelreZaOnBoardingActivity activity;
    public BottomNavigationView bottomNavigation;
    public Timer bttTimer;
    public TextView doItLaterView;
    /**
     * Flow number from the intent. Flows 12, 14 and 15 choose the tracking strings. Flow 12 also
     * blocks back and shows "do it later". Flow 19 forwards immediately, and flows 17 and 22 show
     * the card-removed alert.
     */
    public int flowType;
    public boolean fromIsmCard;
    /**
     * Keeps its default of false unless the "isFromChatBot" key is present in the extras. When
     * true, back only finishes the activity instead of going home.
     */
    public boolean isFromChatBot = false;
    /**
     * When true, the up button goes home instead of just finishing.
     */
    public boolean isFromGamification;
    /**
     * When true, and the flow is not 12, the up button is shown.
     */
    public boolean isFromMore;
    public boolean isHamburgerMenuOpen;
    public ImageButton upNavButton;
    public void onEvent(MyCardBadgeEvent event) {
        updateMyCardBadge(event.value);
    }

    public void onEvent(IEvent event) {
        event.getEventID();
    }

    /**
     * On success, stores the customer info and offer count, then sets the badge from the stored
     * count: a positive count gives 0 and zero gives 4.
     */
    public void onEvent(AppHomeResponse appHomeResponse) {
        if (appHomeResponse.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeResponse);
            updateMyCardBadge(SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? 0 : 4);
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeResponse);
        }
    }

    /**
     * Builds an intent whose extra selects the flow. The target activity reads it back with
     * TelreZaUtils.getTelreZaFlow.
     */
    public static Intent createFlowIntent(int flowTypeExtra) {
        Intent newIntent = new Intent();
        newIntent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", flowTypeExtra);
        return newIntent;
    }

    /**
     * Returns to the go route with CLEAR_TOP, then finishes this screen so that it does not stay
     * on the back stack.
     */
    public final void goToHome() {
        Intent intent = intents.JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchIntentManager.navigateWithConfig(this, this.getString(R.string.route_go), intent);
        finish();
    }

    /**
     * Sends the tap event for flows 14, 12 or 15 and then always starts the add-TelreZa flow with
     * the current flags. The denied-permission path also calls this method.
     */
    public final void trackAddMyCardTap() {

        switch (this.flowType) {
            case 14: {
                String omniFromhome = this.getString(R.string.omniture_from_home_tap_add_my_card);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omniFromhome, null, null, null);
                break;
            }
            case 12: {
                String omniture = getString(R.string.omniture_tap_add_my_card);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omniture, null, null, null);
                break;
            }
            case 15: {
                String omniture1 = this.getString(R.string.omniture_offers_from_home_tap_add_my_card);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omniture1, null, null, null);
                break;
            }
        }
        TelreZaUtils.openAddTelreZa(this, this.flowType, this.fromIsmCard, this.isHamburgerMenuOpen, this.adCardNumber);
    }

    /**
     * requestCode is checked first, so a result for request 100 never reaches the resultCode
     * branches. For request 100, the scan starts with -1 only if no permission in group 2 is
     * missing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (PermissionNotificationUtils.getMissingPermissions(2, this).length == 0) {
                TelreZaUtils.startRxScan(this, -1, fromIsmCard, false, flowType);
            }
        } else if (resultCode == 101) {
            // Result 101 simply closes this screen.
            finish();
        } else if (resultCode == 102) {
            // Result 102 goes home only for flow 12; for every other flow it just finishes.
            if(TelreZaUtils.getTelreZaFlow(this.getIntent()) == 12){
            goToHome();
            }
            finish();
        }
    }

    /**
     * In flow 12 back is ignored, so the user has to choose an action on the screen.
     */
    @Override
    public final void onBackPressed() {
        if (TelreZaUtils.getTelreZaFlow(this.getIntent()) == 12) {
            return;
        }

        if (isFromChatBot)
            finish();
        else {
            // goToHome already finishes the activity, and super.onBackPressed then runs the
            // default back handling on top.
            goToHome();
            super.onBackPressed();
        }
    }

    /**
     * Handles taps by view id. "Do it later" tracks the tap by flow and goes home. Add-card takes
     * the add-TelreZa path. The get-card button goes to a holding page or opens TelreZa. The up
     * button goes home or finishes.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.do_it_later) {

            switch (this.flowType) {
                case 14: {
                    String omniture = this.getString(R.string.omniture_mycard_will_do_later);
                    getApplication();
                    String trackingKey = AppHelper.trackingKey;
                    TrackingUtils.trackEvent(omniture, null, null, null);
                    break;
                }
                case 12: {
                    String omniture1 = getString(R.string.omniture_will_do_later_onboarding);
                    getApplication();
                    String trackingKey = AppHelper.trackingKey;
                    TrackingUtils.trackEvent(omniture1, null, null, null);
                    break;
                }
                case 15: {
                    String omnitureString = this.getString(R.string.omniture_offers_will_do_later);
                    getApplication();
                    String trackingKey = AppHelper.trackingKey;
                    TrackingUtils.trackEvent(omnitureString, null, null, null);
                    break;
                }
            }
            goToHome();
        } else if (v.getId() == R.id.add_my_card_btn) {
            trackAddMyCardTap();

        } else if (v.getId() == R.id.get_advantage_card_btn) {
            // Looks up a "SHOP" entry in the stored holding-page responses. Any index other than
            // -1 sends the user to that holding page instead of the sign-up tracking and launch.
            int getBuildVersionForGarteRen = HoldingPageLookup.getGarteRenIndex("SHOP", PreferenceStore.getString(this.getApplicationContext(),"HOLDING_PAGE_RESPONCES"));
            if (getBuildVersionForGarteRen != -1) {
                LaunchIntentManager.launchGarteRen(this, new Intent(), getBuildVersionForGarteRen);
            } else {
                switch (this.flowType) {
                    case 14: {
                        String omnitureregisterTapGetAdvCard = this.getString(R.string.omniture_mycard_tap_get_adv_card);
                        getApplication();
                        String trackingKey = AppHelper.trackingKey;
                        TrackingUtils.trackEvent(omnitureregisterTapGetAdvCard, null, null, null);
                        break;
                    }
                    case 12: {
                        String omnitureregisterTapOnbording = this.getString(R.string.omniture_tap_get_adv_card_onboarding);
                        getApplication();
                        String trackingKey = AppHelper.trackingKey;
                        TrackingUtils.trackEvent(omnitureregisterTapOnbording, null, null, null);
                        break;
                    }
                    case 15: {
                        String omnitureOffersTapGetAdvCard = this.getString(R.string.omniture_offers_tap_get_adv_card);
                        getApplication();
                        String trackingKey = AppHelper.trackingKey;
                        TrackingUtils.trackEvent(omnitureOffersTapGetAdvCard, null, null, null);
                        break;
                    }
                }
                // This tag is sent for every flow, after the flow-specific event.
                String omnigetTelreZaTap = this.getString(R.string.adobeTagsForRegisterFromAdCardOnBoarding);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnigetTelreZaTap, null, null, null);

                app.util2.AppUtils.openTelreZa(TelreZaOnBoardingActivity.this, this.isHamburgerMenuOpen);
            }
        } else if (v.getId() == R.id.btn_up_nav) {
            if (isFromGamification) {
                goToHome();
            }
            else {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rootView = findViewById(R.id.bottomnav_frameContainer);
        LayoutInflater inflater = getLayoutInflater();
        // The onboarding layout is inflated without a parent and added to the base activity's
        // bottom-navigation container, so the bottom navigation stays visible.
        View inflatedLayout = inflater.inflate(R.layout.advantage_card_onboarding_layout, null);
        rootView.addView(inflatedLayout);
        // Assumes the base activity supplies a support action bar; the screen shows its own up
        // button instead.
        getSupportActionBar().hide();
        Bundle bundle = getIntent().getExtras();

        bttTimer = getIntent().getParcelableExtra("BTT_TIMER");

       if (bundle != null) {
            this.fromIsmCard = bundle.getBoolean("isFromISMCard", false);
            this.isHamburgerMenuOpen = bundle.getBoolean("IS_HAMBURGER_MENU_OPEN", false);
            this.adCardNumber = bundle.getString("INTENT_AD_CARD_NUMBER");
            this.isFromMore = bundle.getBoolean("isFromMore", false);
            bundle.getBoolean("isFromMyCard", false);
            bundle.getBoolean("isFromHome", false);
            this.isFromGamification = bundle.getBoolean("isFromGamification", false);
            if (bundle.containsKey("isFromChatBot")) {
                this.isFromChatBot = bundle.getBoolean("isFromChatBot");
            }
        }
        this.bottomNavigation = findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        // Item taps are routed to onNavigationItemSelected below.
        this.bottomNavigation.setOnNavigationItemSelectedListener(this);

        this.activity = TelreZaOnBoardingActivity.this;
        this.upNavButton = findViewById(R.id.btn_up_nav);
        this.doItLaterView = findViewById(R.id.do_it_later);
        this.addCardDescView = findViewById(R.id.add_my_card_desc);
        // Fills a two-argument template. With a template of "%s points per %s", a base of "4", a
        // currency of "£" and an amount of "1", the text becomes "4 points per £1".
        String descWithPoints = ShopUtils.lookupString("TelreZa", "reward_point_text");
        descWithPoints = String.format(descWithPoints, ShopUtils.lookupString("TelreZa", "baseRewardPoint"), (this.getString(R.string.currency) + ShopUtils.lookupString("TelreZa", "amountForPoint")));
        this.addCardDescView.setText(descWithPoints);
        this.flowType = TelreZaUtils.getTelreZaFlow(this.getIntent());

        // finish() does not end onCreate, so the tracking and visibility code below still runs for
        // flow 19 before the activity closes.
        if (this.flowType == 19) {
            TelreZaUtils.openAddTelreZa(this, this.flowType, this.fromIsmCard, this.isHamburgerMenuOpen, this.adCardNumber);
            finish();
        }
        switch (this.flowType) {
            case 12: {
                String omnitureViewTelreZaOnBoarding = this.getString(R.string.omniture_advantage_card_onboarding);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureViewTelreZaOnBoarding, null, null, null);
                break;
            }
            case 14: {
                String omnitureViewTelreZaOnBoardingMycard = this.getString(R.string.omniture__mycard_advantage_card_onboarding);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureViewTelreZaOnBoardingMycard, null, null, null);
                break;
            }
            case 15: {
                String omnitureViewTelreZaOnBoardingOffers = this.getString(R.string.omniture__offers_advantage_card_onboarding);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureViewTelreZaOnBoardingOffers, null, null, null);
                break;
            }
        }

        // Flow 12 shows "do it later" and leaves the up button as laid out. Otherwise the up
        // button is shown only when the screen was opened from More.
        if (TelreZaUtils.getTelreZaFlow(this.getIntent()) == 12) {
            doItLaterView.setVisibility(View.VISIBLE);
        } else if (isFromMore) {
            upNavButton.setVisibility(View.VISIBLE);
        } else {
            upNavButton.setVisibility(View.GONE);
        }

        // Flows 17 and 22 open on this screen after a card has been removed, so they show the
        // removal message with a single OK button.
        if (TelreZaUtils.getTelreZaFlow(this.getIntent()) == 17 || TelreZaUtils.getTelreZaFlow(this.getIntent()) == 22
          ) {


            DialogDismissClickListener rightButtonListener = new DialogDismissClickListener(9);
            CustomDialog.showAlert(this,null,this.getString(R.string.removeCardMessage),this.getString(R.string.button_ok),rightButtonListener, null, null);
        }
        Uri data = app.util2.AppUtils.getDeepLinkUri(this);

        if (data != null) {
            // the result of this check is not used
            data.getPath().endsWith(getString(R.string.deepLinkAddMyCard));
        }
        //to highlight the bottom navigation tab
        int bottomNavIndex=OneTrustIabHelper.selectedIndex;
        // Same mapping as the landing screen: 3 checks item 2, 5 checks item 4, and any other
        // value checks item 0.
        if(bottomNavIndex == 3)
            MiscHelpers.setItemChecked(bottomNavigation, 2, true);
        else if(bottomNavIndex == 5)
            MiscHelpers.setItemChecked(bottomNavigation, 4, true);
        else
            MiscHelpers.setItemChecked(bottomNavigation, 0, true);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells BottomNavigationView not to show the tapped item as selected; the
        // call above handles the navigation.
        com.urbanairship.f.a(item,this);
        return false;
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 2, the scan starts only when every permission was granted. Otherwise the
        // user falls back to the add-card tap path, which sends the tap event again.
        if (requestCode == 2) {
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                TelreZaUtils.startRxScan(this.activity, -1, this.fromIsmCard, false, this.flowType);
            } else {
                trackAddMyCardTap();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 pageData = FeedbackController.buildPassiveForm(this);
        pageData.b_2 = "TelreZaOnBoarding";
        pageData.p().onScreenChanged("TelreZaOnBoarding");
        // Ends the timer on each resume, then refreshes the cart badge on the bottom navigation.
        app.navigation2.AppUtils.endTimer(this.bttTimer);
        TelreZaUtils.updateCartBadge(this, bottomNavigation);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the timer interactive on each start, then registers for EventBus; onStop
        // unregisters to match.
        app.navigation2.AppUtils.markTimerInteractive(this.bttTimer);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
