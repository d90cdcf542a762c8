/*
 * Hosts the My Card landing screen: a view pager with two fragments, the card at page 0 and used
 * offers at page 1, kept in step with a tab host, plus the bottom navigation. onCreate reads the
 * flow number from the launch intent and builds both fragments around the single MyCardViewModel;
 * for flow 18 it opens on page 1. A tab tap goes through onTabChanged, which moves the pager. A
 * page change goes through onPageSelected, which moves the tab host, toggles FLAG_SECURE and sends
 * flow-specific tracking. EventBus events are received only between onStart and onStop, and they
 * update the saved offer count and the badge.
 */
package com.calberel.android.application.offers.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.context.CookieHelper;
import badges.MyCardBadgeEvent;
import app.login.listeners.OneTrustIabHelper;
import app.common2.AppHelper;
import app.offers.databinding.MyCardLandingBindingBase;
import registry.AppRegistry;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;
import app.ui.widget.MiscHelpers;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.fragment.MyCardFragment;
import com.calberel.android.application.offers.fragment.MyCardOffersFragment;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.utils.OfferPagerAdapter;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.OffersTabHostWidget;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;

import de.greenrobot.event.EventBus;

import java.util.Vector;

/**
 * Implements both listener interfaces so that a tab change and a page change can each drive the
 * other and keep the two controls on the same index.
 */
public class MyCardLandingActivity extends OffersBaseActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    public static final int defaultTabIndex = 0;
    /**
     * Any pending messages on this handler are dropped in onPause.
     */
    public final Handler handler = new Handler();
    public ProgressDialog progressDialog;
    /**
     * Set to true when page 0 is selected or the activity resumes, and set to false when page 1 is
     * selected.
     */
    public boolean isMyCardTabSelected = true;
    public OffersTabHostWidget tabHost;
    public MyCardLandingBindingBase binding;
    public MyCardFragment cardFragment;
    /**
     * Created in onCreate and unregistered from LocalBroadcastManager in onDestroy.
     */
    public MultiActionReceiver receiver;
    public BottomNavigationView bottomNavigation;
    /**
     * Timer passed in through the "BTT_TIMER" extra; it is ended in both onStart and onResume.
     */
    public Timer bttTimer;
    /**
     * Flow number from TelreZaUtils.getTelreZaFlow. Flows 14 and 18 choose which tracking strings
     * are sent, and flow 18 also opens the offers page first.
     */
    public int flowType;
    /**
     * Read from the "isFromHome" extra only at the end of onCreate. openOffersList uses it to
     * decide whether to forward the flag.
     */
    public boolean isFromHome;
    /**
     * EventBus delivers this only while the activity is registered, between onStart and onStop.
     */
    public void onEvent(MyCardBadgeEvent event) {
        com.urbanairship.f.z(this, event.value, true);
    }

    /**
     * On success, stores the customer info and offer count, then derives the badge value from the
     * stored count: a count of 3 gives 0 and a count of 0 gives 4. Failed responses change
     * nothing.
     */
    public void onEvent(AppHomeResponse appHomeResponse) {
        if (appHomeResponse.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeResponse);
            int badgeCount = SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? 0 : 4;
            com.urbanairship.f.z(this, badgeCount, true);
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeResponse);
        }
    }

    public MyCardLandingActivity() {
        new MultiActionReceiver(this, 12);
    }

    /**
     * The single view model created here is cast to MyCardViewModel everywhere in this class and
     * is shared by both fragments.
     */
    @Override
    public final BaseViewModel createViewModel() {
        return new MyCardViewModel(this);
    }

    /**
     * Resets the view model's retry count and sends the "view offers" tracking event for flows 18
     * or 14. It then picks a destination: the offer list when a TelreZa number is stored,
     * otherwise the my-offers landing route.
     */
    public final void openOffersList() {
        ((MyCardViewModel) viewModel).resetTryAgainCount();
        switch (this.flowType) {
            case 18: {
                String omnitureAdvantageJustForYou = this.getString(R.string.omnitureOffersAdvantageViewOffersJustFormeSelection);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureAdvantageJustForYou, null, null, null);
                break;
            }
            case 14: {
                String omnitureMyCardJustForYou = this.getString(R.string.omnitureMyCardAdvantageViewOffersJustFormeSelection);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureMyCardJustForYou, null, null, null);
                break;
            }
        }
        // A null or empty number counts as absent, because TextUtils.isEmpty treats both the same
        // way.
        if (!TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The offer list receives isFromHome=true when the flow is 14 or when this screen was
            // itself opened from home.
            if (this.flowType == 14 || this.isFromHome) {
                intent.putExtra("isFromHome", true);
            }
            // A new timer goes with the intent so that the next screen can end it.
            Timer t = AppUtils.startTimer("Ntv Offer List");
            intent.putExtra("BTT_TIMER", t);
            LaunchIntentManager.navigateWithConfig(this,this.getString(R.string.route_offer_list_activity), intent);
        } else {
            LaunchIntentManager.navigateWithConfig(this,this.getString(R.string.route_my_offers_landing_activity), new Intent());
        }

    }

    /**
     * Does not call super. Back always leaves through the go route with CLEAR_TOP rather than
     * simply finishing. deleteCardLoadingCallback also calls this method after a card is removed.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = intents.JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchIntentManager.navigateWithConfig(this, this.getString(R.string.route_go), intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Drops the saved fragment state before super.onCreate restores it. The FragmentManager
        // therefore does not recreate the old fragments, and the fresh pair built below are the
        // only ones attached.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        bttTimer = getIntent().getParcelableExtra("BTT_TIMER");
        // If the activity is already finishing, setup stops here and binding, tabHost,
        // cardFragment and bottomNavigation stay null. onResume checks cardFragment and
        // bottomNavigation for null for this reason.
        if (DeviceUtils.isActivityFinishing(this))
            return;
        // Clears the stored badge flag, because the user has now reached My Card.
        PreferenceStore.putBoolean(CookieHelper.application,"MY_CARD_BADGE_ICON", false);
        flowType = TelreZaUtils.getTelreZaFlow(this.getIntent());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_card_landing);
        bottomNavigation = findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        receiver = new MultiActionReceiver(21, bottomNavigation, false);
        com.urbanairship.f.t(this, bottomNavigation);
        com.urbanairship.f.u(bottomNavigation, this, receiver);

        bottomNavigation.setOnNavigationItemSelectedListener(new AppRegistry(this,19));
        com.urbanairship.f.x(MyCardLandingActivity.this);


        // The landing-screen tracking event is sent only for flows 18 and 14; other flows send
        // nothing.
        switch (this.flowType) {
            case 18: {
                String omnitureAdvantageLandingscreen = this.getString(R.string.omnitureOffersTelreZaLandingScreen);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureAdvantageLandingscreen, null, null, null);
                break;
            }
            case 14: {
                String omnitureMyCardLandingscreen = this.getString(R.string.omnitureAddCardTelreZaLandingScreen);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureMyCardLandingscreen, null, null, null);
                break;
            }
        }

        tabHost = findViewById(android.R.id.tabhost);
        // The tab titles come from a string array, and the tab indices must match the pager order
        // built below: 0 is the card and 1 is the used offers.
        tabHost.updateTabTitles(getResources().getStringArray(R.array.telreZaTabTitles));
        tabHost.getTabWidget().setDividerDrawable(null);
        // Registering this listener makes each tab tap call onTabChanged, which moves the pager.
        tabHost.setOnTabChangedListener(this);

        setupToolbar(findViewById(R.id.toolbar));
            setTitle(R.string.mycard);

        // aiAssistantView may be null, so it is updated only when present.
        if(this.aiAssistantView != null){
            this.aiAssistantView.updatePageVisibility("MyCardTab");
        }

        // The order in which fragments are added fixes their page index. Each fragment gets the
        // shared view model and registers its own state listener on it before being handed to the
        // adapter.
        Vector<Fragment> fragmentList = new Vector<>();
        cardFragment = new MyCardFragment();
        cardFragment.viewModel = (MyCardViewModel) viewModel;
        cardFragment.getViewModel().addOnStatePropertyChangeListener(cardFragment.stateListener);
        Bundle cardBundle = new Bundle();
        // Each fragment gets its own timer through its arguments bundle.
        cardBundle.putParcelable("BTT_TIMER", AppUtils.startTimer("Ntv Card"));
        cardFragment.setArguments(cardBundle);
        fragmentList.add(cardFragment);
        MyCardOffersFragment mycardOfferFragment = new MyCardOffersFragment();
        mycardOfferFragment.viewModel = (MyCardViewModel) viewModel;
        mycardOfferFragment.getViewModel().addOnStatePropertyChangeListener(mycardOfferFragment.stateListener);
        Bundle ofrBundle = new Bundle();
        ofrBundle.putParcelable("BTT_TIMER", AppUtils.startTimer("Ntv Used Offers"));
        mycardOfferFragment.setArguments(ofrBundle);
        fragmentList.add(mycardOfferFragment);
        OfferPagerAdapter mPagerAdapter = new OfferPagerAdapter(getSupportFragmentManager(), fragmentList, 0);
        binding.landingViewPager.setAdapter(mPagerAdapter);
        // Adding the listener before the flow-18 block means that setCurrentItem(1) below also
        // reaches onPageSelected.
        binding.landingViewPager.addOnPageChangeListener(this);

        if (flowType == 18) {
            // The posted runnable runs after onCreate has finished. By then setCurrentItem below
            // has moved the pager to page 1, so it applies onPageSelected again for the page
            // actually shown.
            binding.landingViewPager.post(new MyCardLandingActivity$1(this));

            binding.landingViewPager.setCurrentItem(1, true);
        }

        ((MyCardViewModel) viewModel).getDeleteCardLoadingState().addOnPropertyChangedCallback(deleteCardLoadingCallback);
        ((MyCardViewModel) viewModel).requestOfferSummary();
        LaunchIntentManager.sendOfferNotification(this, new Intent());

        com.urbanairship.f.D(this, bottomNavigation);
        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            isFromHome = extra.getBoolean("isFromHome", false);
        }

        // onTabChanged does not fire for the tab that starts out selected, so that tab is given
        // the bold selected style here directly.
        TextView tab1Text = tabHost.getCurrentTabView().findViewById(R.id.tabsText);
        Typeface typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_boots_sharp_bold));
        tab1Text.setTypeface(typeface);
        tab1Text.setTextColor(getColor(R.color.tab_content_selected_color));
        tab1Text.setAllCaps(false);


    }

    /**
     * Holds this activity as a page-change listener. MyCardLandingActivity$1 calls onPageSelected
     * through this field.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = this;

    /** Follows the card removal: 11 (removed, session cleared) leaves the screen like a back press; 12 (failed) stays. */
    public final androidx.databinding.Observable.OnPropertyChangedCallback deleteCardLoadingCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            // The dialog is closed on every state change, whether the removal succeeded or failed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (((androidx.databinding.ObservableInt) sender).get() == 11) {
                onBackPressed();
            }
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver created in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Only the home button acts, by finishing the activity. Returning true marks every item as
     * handled, including ones that do nothing here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page 1 clears FLAG_SECURE and sends loaded-offers tracking for flow 14 or flow 18. Page 0
     * sets FLAG_SECURE, which blocks screenshots while the card is shown, and redisplays the card.
     * Either way, the tab host is then moved to the same index.
     */
    @Override
    public final void onPageSelected(int position) {

        if (position == 1) {
            if(this.aiAssistantView != null){
                this.aiAssistantView.updatePageVisibility("UsedOfferTab");
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            isMyCardTabSelected = false;
            if (flowType == 14) {
                String omnitureLoadedOffers = this.getString(R.string.omnitureMyCardAdvantageMyLoadedOffersScreen);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureLoadedOffers, null, null, null);
            } else if (flowType == 18) {
                String omnitureAdvantageLoadedOffers = this.getString(R.string.omnitureAdvantageMyLoadedOffersScreen);
                getApplication();
                String trackingKey = AppHelper.trackingKey;
                TrackingUtils.trackEvent(omnitureAdvantageLoadedOffers, null, null, null);
            }

        } else if (position == 0) {
            if(this.aiAssistantView != null){
                this.aiAssistantView.updatePageVisibility("MyCardTab");
            }

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            isMyCardTabSelected = true;
            if (cardFragment != null) {
                cardFragment.showCardView();
            }
        }
        // This does not loop back. TabHost ignores a request for the tab it already shows, and
        // ViewPager ignores setCurrentItem for the item it is already on.
        tabHost.setCurrentTab(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        // Each resume marks the card tab as selected and redisplays the card, whichever page the
        // pager is currently on.
        super.onResume();
        String screenname = this.getResources().getString(R.string.my_card_landing_activity_tag);
        AppUtils.endTimer(bttTimer);
        AppHelper.trackScreen(this, screenname);
        isMyCardTabSelected = true;
        if (cardFragment != null) {
            cardFragment.showCardView();
        }
        if (bottomNavigation != null) {
            // Maps the shared selected index onto a bottom-navigation item: 3 checks item 2, 5
            // checks item 4, and any other value checks item 0.
            int bottomNavIndex=OneTrustIabHelper.selectedIndex;
            if(bottomNavIndex== 3) {
                MiscHelpers.setItemChecked(bottomNavigation, 2, true);
            }else if(bottomNavIndex==5)
                MiscHelpers.setItemChecked(bottomNavigation, 4, true);
            else
                MiscHelpers.setItemChecked(bottomNavigation, 0, true);
        }

    }

    @Override
    public final void onStart() {
        // Ends the timer here as well as in onResume, so it is ended by whichever of the two runs
        // first.
        super.onStart();
        AppUtils.endTimer(bttTimer);
        // Must stay paired with the unregister call in onStop. Without it, the onEvent methods
        // never receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the retry count and moves the pager to the selected tab. It then restyles every tab
     * as regular text and styles the current tab in bold, so only the selected tab stands out.
     */
    @Override
    public final void onTabChanged(String tabId) {
        ((MyCardViewModel) viewModel).resetTryAgainCount();
        binding.landingViewPager.setCurrentItem(tabHost.getCurrentTab());
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tabsText);
            Typeface typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_boots_sharp_regular));
            tv.setTypeface(typeface);
            tv.setTextColor(getColor(R.color.tab_content_text_color));
            tv.setAllCaps(false);
        }
        TextView tv = tabHost.getCurrentTabView().findViewById(R.id.tabsText);
        Typeface typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_boots_sharp_bold));
        tv.setTypeface(typeface);
        tv.setTextColor(getColor(R.color.tab_content_selected_color));
        tv.setAllCaps(false);

        // The loaded-offers selection event is sent only when tab 1 is chosen in flow 18.
        if (tabHost.getCurrentTab() == 1 && flowType == 18) {
            String omnitureOffersLoadedOffersSelection = this.getString(R.string.omnitureOffersLoadedOffersSelection);
            getApplication();
            String trackingKey = AppHelper.trackingKey;
            TrackingUtils.trackEvent(omnitureOffersLoadedOffersSelection, null, null, null);
        }
    }

}
