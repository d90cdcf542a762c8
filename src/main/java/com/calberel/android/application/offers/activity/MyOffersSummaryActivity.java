/*
 * Runs the offers summary screen, which has two tabs: "Just for me" at index 0 and "Top picks" at
 * index 1. A TabHost and a ViewPager are kept in step, with each one's listener moving the other.
 * onCreate registers a state listener on the MyOfferViewModel before asking it for the offer
 * summary, routes any deep link, and picks the starting tab. setupViewPager builds the two
 * fragments and uses the showTopPicksFirst and intentExtras values that onCreate sets. EventBus
 * events arrive only between onStart and onStop. A stored "MY_CARD_BADGE_ICON" flag drives the
 * badge in the options menu, and results from launched screens can trigger a new summary request.
 */
package com.calberel.android.application.offers.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.common2.AppHelper;
import app.context.CookieHelper;
import app.offers.databinding.MyOfferBinding;
import app.dispatch.TaggedDispatcher;
import badges.MyCardBadgeEvent;
import common.ComposerCacheHelper;
import app.ui.widget.MiscHelpers;
import app.session3.SessionCookieHelper;
import app.login.listeners.OneTrustIabHelper;
import app.navigation2.AppUtils;
import app.tracking.TrackingCookies;
import ui.camera.Refreshable;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.urbanairship.f;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.fragment.OffersListFragment;
import com.calberel.android.application.offers.fragment.TopPicksFragment;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.utils.OfferPagerAdapter;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.application.offers.widget.OffersTabHostWidget;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.widget.BadgeIcon;

import de.greenrobot.event.EventBus;

import java.util.Vector;

////////////////////////////////////////////////////////////////////////////////////////////////////
/**
 * Activity class calls the MyOfferViewModel and populates the Slider pagers
 */
public final class MyOffersSummaryActivity extends OffersBaseActivity implements TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, Refreshable {

    // Constants
    public final static int DEFAULT_INT = 0;

    /**
     * Set to false in onCreate and onRefresh, and set to true when a launched screen returns
     * result 112.
     */
    public boolean refreshPending;
    /**
     * Set by a top-picks deep link in onCreate. setupViewPager consumes it and resets it to false,
     * so it moves the pager only once.
     */
    public boolean showTopPicksFirst;
    public boolean isFromHome;
    /**
     * Stays null until onPrepareOptionsMenu finds it in the menu's action view. Until then,
     * updateBadgeVisibility does nothing.
     */
    public BadgeIcon mBadgeIcon;

    /**
     * Read from the launching intent. It is marked interactive in onStart and ended in onResume.
     */
    public Timer bttTimer;
    public MyOfferBinding binding;
    public OffersTabHostWidget tabHost;
    /**
     * Updated in onPageSelected. It chooses which store locator tracking event is sent after the
     * permission result.
     */
    public boolean isTopPicksSelected;
    public MyOffersSummaryStateListener stateChangeListener;
    public OffersListFragment justForMeFragment;
    public TopPicksFragment topPicksFragment;
    public boolean isFromGamification;
    /**
     * Captured in onCreate. setupViewPager reads it later to select the Top picks page.
     */
    public Bundle intentExtras;

    // Bottom navigation
    public BottomNavigationView bottomNavigation;
    public MultiActionReceiver connectionReceiver;

    @Override
    public final void onCreate(Bundle savedInstance) {
        // Dropping the saved fragment state before super.onCreate stops the fragment manager from
        // restoring old fragments. setupViewPager then creates fresh fragments bound to the new
        // view model.
        if (savedInstance != null) {
            savedInstance.remove("android:support:fragments");
        }
        super.onCreate(savedInstance);

        bttTimer = getIntent().getParcelableExtra("BTT_TIMER");

        // The check comes after super.onCreate, so a finishing activity still completes the base
        // setup but skips all view and view-model work below.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        isFromGamification = getIntent().getBooleanExtra("isFromGamification", false);
        refreshPending = false;

        String omnitureSelection = getString(R.string.omnitureOfferForMeSelection);
        getApplication();
        String flavour = AppHelper.buildFlavour;
        TrackingUtils.trackEvent(omnitureSelection, null, null, null);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_myoffer_summary);
        binding.setMyOffersViewModel((MyOfferViewModel) viewModel);
        binding.refreshLayout.setOnRefreshListener(this);

        // Bottom navigation
        bottomNavigation = findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        connectionReceiver = new MultiActionReceiver(21, bottomNavigation, false);
        f.t(this, bottomNavigation);
        f.u(bottomNavigation, this, connectionReceiver);
        bottomNavigation.setOnNavigationItemSelectedListener(new TaggedDispatcher(this, 17));
        f.x(this);

        tabHost = findViewById(android.R.id.tabhost);
        String[] tabsList = getResources().getStringArray(R.array.myOffersTabTitles);
        tabHost.updateTabTitles(tabsList);

        // The divider is removed and the tab listener is attached only after the titles are set.
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.setOnTabChangedListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        setTitle(R.string.title_my_offers_landing);

        // The assistant view starts on "JustForMe". onTabChanged switches it when the tab changes.
        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("JustForMe");
        }

        // The listener is created once and added before any request is made, so state changes
        // caused by the requests below are observed.
        if (stateChangeListener == null)
            stateChangeListener = new MyOffersSummaryStateListener(this);
        ((MyOfferViewModel) viewModel).addOnStatePropertyChangeListener(stateChangeListener);
        ((MyOfferViewModel) viewModel).resetHomeApiCacheInterval();
        ((MyOfferViewModel) viewModel).retryCounter.set(DEFAULT_INT);
        // The stored offer count decides the argument: a count of 3 gives true, and 0 gives false.
        boolean hasOffers = SessionCookieHelper.getOfferCount(this) > DEFAULT_INT;
        ((MyOfferViewModel) viewModel).requestOfferSummary(hasOffers);
        Uri data = app.util2.AppUtils.getDeepLinkUri(this);

        // The endsWith checks run first, so a path ending in "top-picks" only preselects the tab
        // and opens no offer. For "/offers/just-for-me/123" the split gives ["", "offers",
        // "just-for-me", "123"]: the second-last item picks the tab and the last one is the offer
        // id. A path with fewer than two split items opens no offer.
        if (data != null) {
            // A null path becomes "". Splitting "" gives one empty item, so no branch matches.
            String path = data.getPath() == null ? "" : data.getPath();
            String[] params = path.split("/");
            if (path.endsWith("top-picks"))
                showTopPicksFirst = true;
            else if (path.endsWith(getString(R.string.deepLinkOffersLoadedOffers))) {
                Intent intent = new Intent(this, MyCardLandingActivity.class);
                intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 18);
                this.startActivityForResult(intent, 2);
            } else if (params.length >= 2 && params[params.length - 2].equalsIgnoreCase("just-for-me")) {
                String offerId = params[params.length - 1];
                Intent intent = new Intent(this, OfferDetailActivity.class);
                OfferDetailActivity.putOfferExtras(intent, offerId, "11", 21);
                app.util2.AppUtils.copyDeepLinkExtras(this, intent);
                this.startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
            } else if (params.length >= 2 && params[params.length - 2].equalsIgnoreCase("top-picks")) {
                showTopPicksFirst = true;
                String offerId = params[params.length - 1];
                Intent intent = new Intent(this, OfferDetailActivity.class);
                OfferDetailActivity.putOfferExtras(intent, offerId, "2", 21);
                app.util2.AppUtils.copyDeepLinkExtras(this, intent);
                this.startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
            }
            // The deep link flag is cleared after the branches whether or not any of them matched.
            app.util2.AppUtils.clearDeepLinkFlag(this);
        }

        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            isFromHome = intentExtras.getBoolean("isFromHome", false);
            // Both the null check and the case-insensitive match are needed before tab 1 is
            // selected. Switching the tab also calls onTabChanged, because the listener is already
            // set.
            if ((null != intentExtras.get("IS_FROM"))
                    && ("IS_FROM_TOP_PICKS".equalsIgnoreCase(intentExtras.get("IS_FROM").toString()))) {
                tabHost.setCurrentTab(1);
            }
        }

        // The current tab view is taken after the IS_FROM check, so the bold style goes to tab 1
        // when that extra selected it.
        final View tabViewJustForMe = tabHost.getCurrentTabView();
        TextView tabTextJustForMe = tabViewJustForMe.findViewById(R.id.tabsText);
        tabTextJustForMe.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_boots_sharp_bold)));
        tabTextJustForMe.setTextColor(getColor(R.color.tab_content_selected_color));
        tabTextJustForMe.setAllCaps(false);

        LaunchIntentManager.sendOfferNotification(this, new Intent());
        f.D(this, bottomNavigation);
    }

    /**
     * EventBus calls this only while the activity is registered, between onStart and onStop.
     */
    public void onEvent(MyCardBadgeEvent eventMessage) {
        f.z(this, eventMessage.value, true);
    }

    public void onEvent(AppHomeResponse response) {
        if (response.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), response.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), response);
            // The stored count chooses the value passed: a count above zero passes 0, and a count
            // of zero passes 4.
            f.z(this, SessionCookieHelper.getOfferCount(getApplicationContext()) > DEFAULT_INT ? 0 : 4, true);
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), response.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), response);
        }
    }

    // Flags the advantage card badge and refreshes its visibility
    @Override
    public final void refresh() {
        PreferenceStore.putBoolean(CookieHelper.application, "MY_CARD_BADGE_ICON", true);
        updateBadgeVisibility();
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Every cast of viewModel to MyOfferViewModel in this class depends on this factory
        // returning that type.
        return new MyOfferViewModel(this);
    }

    /**
     * Hides the loading view and the error banner, then shows the refresh layout and the tabs
     * together.
     */
    public final void showContentView() {
        binding.loadingView.setVisibility(View.GONE);
        binding.errorBanner.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        tabHost.setVisibility(View.VISIBLE);
    }

    // Update Badge Visibility
    public final void updateBadgeVisibility() {
        if (mBadgeIcon != null) {
            // The flag defaults to false when it was never stored, so the badge is hidden in that
            // case.
            if (PreferenceStore.getBoolean(CookieHelper.application, "MY_CARD_BADGE_ICON", Boolean.FALSE)) {
                mBadgeIcon.setBadgeIconVisibility(View.VISIBLE);
            } else {
                mBadgeIcon.setBadgeIconHide();
            }
        }
    }

    /**
     * Initializes the view pager, a pager adapter and fragments for the View pager along with the listeners
     */
    public final void setupViewPager() {
        // The order of insertion sets the page indexes: Just for me is 0 and Top picks is 1.
        // onPageSelected and onTabChanged rely on these same indexes.
        Vector<Fragment> fragments = new Vector<>();

        justForMeFragment = OffersListFragment.getNewInstance((MyOfferViewModel) viewModel);

        Bundle bundleJustForMeFragment = new Bundle();
        // Each fragment gets its own timer, started here, when the pager is built.
        bundleJustForMeFragment.putParcelable("BTT_TIMER", AppUtils.startTimer("Ntv Just for Me"));

        justForMeFragment.setArguments(bundleJustForMeFragment);

        // add fragments to pager
        fragments.add(justForMeFragment);

        Bundle bundleTopPicksFragment = new Bundle();
        bundleTopPicksFragment.putParcelable("BTT_TIMER", AppUtils.startTimer("Ntv Top Picks"));
        topPicksFragment = TopPicksFragment.getNewInstance((MyOfferViewModel) viewModel);
        topPicksFragment.setArguments(bundleTopPicksFragment);

        fragments.add(topPicksFragment);

        OfferPagerAdapter adapter = new OfferPagerAdapter(getSupportFragmentManager(), fragments, 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);

        if (showTopPicksFirst) {
            binding.viewPager.setCurrentItem(1, true);
            showTopPicksFirst = false;
        }

        // This runs even after showTopPicksFirst has moved the pager. Setting item 1 again in that
        // case does not change the page.
        if (intentExtras != null && intentExtras.getString("IS_FROM") != null && intentExtras.getString("IS_FROM").equalsIgnoreCase("IS_FROM_TOP_PICKS")) {
            binding.viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Tracks the selection, clears the badge flag and opens the my card screen.
     *
     * @param trackingName name sent to tracking
     */
    public final void openMyCard(String trackingName) {
        getApplication();
        String flavour = AppHelper.buildFlavour;
        TrackingUtils.trackEvent(trackingName, null, null, null);
        ((MyOfferViewModel) viewModel).onUnRegister();
        // The flag is cleared and invalidateOptionsMenu is called, so onPrepareOptionsMenu runs
        // again and hides the badge. The screen is then launched with request code 3.
        PreferenceStore.putBoolean(CookieHelper.application, "MY_CARD_BADGE_ICON", false);
        updateBadgeVisibility();
        invalidateOptionsMenu();
        Intent intent = new Intent(this, MyCardLandingActivity.class);
        intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv My Card"));
        intent.putExtra("isFromHome", isFromHome);
        intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 18);
        startActivityForResult(intent, 3);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 4 is handled. An empty grantResults array skips the never-ask
            // flag, but tracking and the store locator still run.
            case 4: {
                // The never-ask flag is stored when the permission is denied and the platform says
                // no rationale should be shown.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && !PermissionNotificationUtils.shouldShowRationale(this, permissions)) {
                    PreferenceStore.putBoolean(this, "GPS_NEVER_ASK_AGAIN", true);
                }
                // The tracking name follows the page that was last selected: true sends the Top
                // picks event and false sends the Just for me event.
                if (isTopPicksSelected) {
                    String omnitureSelection = getString(R.string.OmnitureMyOffersStoreTopPicks);
                    getApplication();
                    String flavour = AppHelper.buildFlavour;
                    TrackingUtils.trackEvent(omnitureSelection, null, null, null);
                } else {
                    String omnitureSelection = getString(R.string.OmnitureMyOffersStoreJustForMe);
                    getApplication();
                    String flavour = AppHelper.buildFlavour;
                    TrackingUtils.trackEvent(omnitureSelection, null, null, null);
                }

                Intent intent = new Intent();
                // The store locator opens whether the permission was granted or denied.
                TrackingCookies.openStoreLocator(this, intent);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The switch reads only resultCode, and the requestCode check below is separate, so one
        // result can hit both. For example, result 112 with request 2 sends two summary requests.
        switch (resultCode) {
            case 107:
                // Result 107 moves to the onboarding route and finishes this screen.
                Intent enrollIntent = TelreZaOnBoardingActivity.createFlowIntent(17);
                String telreZaOnBoardingRouteName = getString(R.string.route_advantage_card_on_boarding);
                LaunchIntentManager.navigateWithConfig(this, telreZaOnBoardingRouteName, enrollIntent);
                this.finish();
                break;
            case 112:
                refreshPending = true;
                updateBadgeVisibility();
                ((MyOfferViewModel) viewModel).requestOfferSummary();
                break;
        }

        // Request code 2 comes from the deep-link launches in onCreate. The summary is requested
        // again only when the network is connected.
        if (requestCode == 2 && AppHelper.isNetworkConnected(this)) {
            boolean hasOffers = SessionCookieHelper.getOfferCount(this) > DEFAULT_INT;
            ((MyOfferViewModel) viewModel).requestOfferSummary(hasOffers);
        }
    }

    @Override
    public final void onBackPressed() {
        ((MyOfferViewModel) viewModel).resetHomeApiCacheOnBackButton();
        // When the screen was opened from gamification, it navigates to the go route with
        // clear-top first, and super.onBackPressed then runs in both cases.
        if (isFromGamification) {
            Intent intent = ComposerCacheHelper.createIntentWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String routeGoName = getString(R.string.route_go);
            LaunchIntentManager.navigateWithConfig(this, routeGoName, intent);
        }
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 pageTracker = FeedbackController.buildPassiveForm(this);
        pageTracker.b_2 = "JustForMe";
        pageTracker.p().onScreenChanged("JustForMe");
        // The timer ends here and was marked interactive in onStart, so the first resume closes
        // what the launching screen started.
        AppUtils.endTimer(bttTimer);
        AppHelper.trackScreen(this, getResources().getString(R.string.my_offers_summary_activity_tag));
        // Highlights the bottom navigation item for the current section
        BottomNavigationView navigationView = bottomNavigation;
        if (navigationView != null) {
            // The selected section maps to a navigation item: 3 checks item 2, 5 checks item 4,
            // and any other value checks item 0.
            int section = OneTrustIabHelper.selectedIndex;
            if (section == 3) {
                MiscHelpers.setItemChecked(navigationView, 2, true);
            } else if (section == 5) {
                MiscHelpers.setItemChecked(navigationView, 4, true);
            } else {
                MiscHelpers.setItemChecked(navigationView, 0, true);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(bttTimer);
        // Registration here and unregistration in onStop limit EventBus delivery to the visible
        // period.
        EventBus.getDefault().register(this);
        binding.emptyLayout.setVisibility(View.GONE);
        AppHelper.trackScreen(this, getResources().getString(R.string.my_offers_summary_activity_tag));
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onTabChanged(String tabId) {
        // Moves the pager to the tab's index. If the pager already shows that page, onPageSelected
        // does not fire again, so the two listeners do not loop.
        binding.viewPager.setCurrentItem(tabHost.getCurrentTab());

        // Every tab is first reset to the regular font and color. Then only the current tab is
        // made bold below.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View tabView = tabHost.getTabWidget().getChildAt(i);
            TextView tabText = (TextView) tabView.findViewById(R.id.tabsText);
            tabText.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_boots_sharp_regular)));
            tabText.setTextColor(getColor(R.color.tab_content_text_color));
            tabText.setAllCaps(false);
        }

        View itemSelect = tabHost.getCurrentTabView();
        TextView tabTextSelect = (TextView) itemSelect.findViewById(R.id.tabsText);
        tabTextSelect.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_boots_sharp_bold)));
        tabTextSelect.setTextColor(getColor(R.color.tab_content_selected_color));
        tabTextSelect.setAllCaps(false);

        // The retry counter is reset and the change notified only when it is positive, so a tab
        // switch with no pending retries sends no notification.
        if (((MyOfferViewModel) viewModel).retryCounter.get() > DEFAULT_INT) {
            ((MyOfferViewModel) viewModel).retryCounter.set(DEFAULT_INT);
            ((MyOfferViewModel) viewModel).notifyChange();
        }

        // The tab id is compared exactly, and any other id is treated as Just for me.
        if (TextUtils.equals(tabId, "Top Picks")) {
            d_2 pageTracker = FeedbackController.buildPassiveForm(this);
            pageTracker.b_2 = "TopPicks";
            pageTracker.p().onScreenChanged("TopPicks");

            if (aiAssistantView != null) {
                aiAssistantView.updatePageVisibility("TopPicks");
            }
        } else {
            d_2 pageTracker = FeedbackController.buildPassiveForm(this);
            pageTracker.b_2 = "JustForMe";
            pageTracker.p().onScreenChanged("JustForMe");
            if (aiAssistantView != null) {
                aiAssistantView.updatePageVisibility("JustForMe");
            }
        }
    }

    // Page Selection
    @Override
    public final void onPageSelected(int position) {
        // On either page, pull-to-refresh is turned on only when that page's list is non-empty and
        // its inner pager shows item 0. For example, an inner pager on item 2 turns refresh off.
        // An empty list leaves the setting unchanged.
        if (position == 0) {
            isTopPicksSelected = false;
            String omnitureSelection = getString(R.string.omnitureOfferForMeSelection);
            getApplication();
            String flavour = AppHelper.buildFlavour;
            TrackingUtils.trackEvent(omnitureSelection, null, null, null);

            if (((MyOfferViewModel) viewModel).getJustForMeOffers() != null && !((MyOfferViewModel) viewModel).getJustForMeOffers().isEmpty()) {
                int currentItem = 0;
                if (justForMeFragment.offersPager != null) {
                    currentItem = justForMeFragment.offersPager.getCurrentItem();
                }
                boolean enable = currentItem == 0;
                binding.refreshLayout.setEnabled(enable);
            }
        } else if (position == 1) {
            isTopPicksSelected = true;
            String omnitureSelection = getString(R.string.omnitureOfferTopPickSelection);
            getApplication();
            String flavour = AppHelper.buildFlavour;
            TrackingUtils.trackEvent(omnitureSelection, null, null, null);

            if (((MyOfferViewModel) viewModel).getTopPicksOffers() != null && !((MyOfferViewModel) viewModel).getTopPicksOffers().isEmpty()) {
                int currentItem = 0;
                if (topPicksFragment.viewPager != null) {
                    currentItem = topPicksFragment.viewPager.getCurrentItem();
                }
                boolean enable = currentItem == 0;
                binding.refreshLayout.setEnabled(enable);
                ((MyOfferViewModel) viewModel).makeUpdateServiceCall("2");
            }
        }
        // Keeps the tabs in step with swipes. TabHost ignores a call for the tab that is already
        // current.
        tabHost.setCurrentTab(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onRefresh() {
        // The spinner is stopped at once, and the request is sent with true whatever the stored
        // offer count is.
        refreshPending = false;
        binding.refreshLayout.setRefreshing(false);
        ((MyOfferViewModel) viewModel).requestOfferSummary(true);
    }

    /**
     * Inflate the menu; this adds items to the action bar if it is present.
     *
     * @param menu menu
     * @return boolean
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.offer_summary_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The badge is looked up from the action view on each prepare, and its click listener is
        // set again each time. Returning true shows the menu.
        MenuItem menuItem = menu.findItem(R.id.menu_advantage_card);
        LinearLayout linearLayout = (LinearLayout) menuItem.getActionView();
        mBadgeIcon = linearLayout.findViewById(R.id.badgeIcon);
        mBadgeIcon.setBackgroundResource(R.drawable.bs_list_selector);

        updateBadgeVisibility();

        if (mBadgeIcon != null) {
            mBadgeIcon.setOnClickListener(new SummaryTelreZaClickListener(this));
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver created in onCreate is unregistered when the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Unlike onBackPressed, the gamification case here only navigates and does not finish. In
        // all cases the item is still passed to super.
        if (id == android.R.id.home) {
            ((MyOfferViewModel) viewModel).resetHomeApiCacheOnBackButton();
            if (isFromGamification) {
                Intent intent = ComposerCacheHelper.createIntentWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_go), intent);
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
