/*
 * Shows a two-page swipe tutorial for offers, with a page indicator, a Next/Done button and the
 * bottom navigation bar. onCreate builds the pager and hands this activity to the page-change and
 * click listeners. The lifecycle methods work in pairs: the timer starts in onStart and is
 * submitted in onResume, the EventBus subscription lasts from onStart to onStop, and the badge
 * receiver is unregistered in onDestroy. Most ways out set result 104 for the caller.
 */
package com.calberel.android.application.offers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.AppUtils;
import com.calberel.android.cui.widget.CirclePageIndicator;
import app.offers.pager.TutorialPagerAdapter;
import com.calberel.android.application.offers.utils.OfferAnalytics;
import ui.toolbar.BaseToolbarActivity;
import app.ui.widget.MiscHelpers;
import events.RefreshEvent;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import state.AppState;
import app.login.listeners.OneTrustIabHelper;
import store.ViewedOffersStore;
import tracking.ScreenTracker;
import holding.HoldingPageLookup;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOffersTutorialActivity extends BaseToolbarActivity
{
  public static final int DEFAULT_PAGE_INDEX = 0;
  public CirclePageIndicator pageIndicator;
  public MultiActionReceiver navigationReceiver;
  public ViewPager viewPager;
  public BottomNavigationView bottomNavigation;
  public TextView nextButton;
  public Timer timer;
  /**
   * The extras of the launching Intent, stored in onCreate; they can be null. openOfferSummary
   * reads them to forward "IS_FROM".
   */
  public Bundle intentExtras;

  /**
   * Called on the thread that posted the event, and only between onStart and onStop. On success it
   * saves the customer info and the response, then passes 0 to the badge call when the stored
   * unviewed-offer count is above zero, otherwise 4. A failed response is ignored.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onEvent(AppHomeResponse appHomeResponse)
  {
    if (appHomeResponse.isSuccess()) {
      ViewedOffersStore.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
      ViewedOffersStore.saveAppHomeResponse(getApplicationContext(), appHomeResponse);
      com.urbanairship.f.z(this, ViewedOffersStore.getUnviewedOffersCount(getApplicationContext()) > 0 ? 0 : 4, true);
      ViewedOffersStore.saveCustomerInfo(getApplicationContext(), appHomeResponse.getCustInfo());
      ViewedOffersStore.saveAppHomeResponse(getApplicationContext(), appHomeResponse);
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onEvent(RefreshEvent event)
  {
    throw null;
  }

  @Override
  public final void setupToolbar()
  {
    super.setupToolbar();
    // The colour is applied after super.setupToolbar() so it replaces any background the base
    // setup chose.
    this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_intertisial_toolbar_background_color));
  }

  /**
   * Picks one of two destinations. If BooleanUtils.indexOf finds "OFFERS" in the stored
   * holding-page string, for example at index 2, it routes to holding page 2 with a header text.
   * On -1 it routes to the digital-offers landing or the offer list, depending on
   * AppUtils.isDigitalOffersEnabled, with offer extras, a new timer and any IS_FROM value.
   */
  public final void openOfferSummary()
  {
    int pageIndex = HoldingPageLookup.indexOf("OFFERS", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
    if (pageIndex != -1) {
      Intent acivitySetLatest = new Intent();
      acivitySetLatest.putExtra("HEADER_TEXT", getString(R.string.my_offers_summary_activity_tag));
      LaunchIntentManager.launchGarteRen(this, acivitySetLatest, pageIndex);
    } else {
      Intent offerSummary = new Intent();
      app.util2.AppUtils.copyDeepLinkExtras(this, offerSummary);
      offerSummary.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Offer List"));
      if (this.intentExtras != null && this.intentExtras.containsKey("IS_FROM")) {
        offerSummary.putExtra("IS_FROM", this.intentExtras.getString("IS_FROM"));
      }
      LaunchIntentManager.navigateWithConfig(this, getString(AppUtils.isDigitalOffersEnabled() ? R.string.route_digital_offer_landing_activity : R.string.route_offer_list_activity), offerSummary);
      // Only this branch sets result 104; the holding-page branch leaves the result as it was.
      setResult(104);
    }
  }

  /**
   * Index 0 tracks the welcome screen and labels the button Next. Any other index, which with two
   * layouts means 1, tracks the redeem screen and shows Done.
   */
  public final void updatePageButton(int pageIndex)
  {
    if (pageIndex == 0) {
      ScreenTracker.trackScreen(this, "App Adcard Offers Welcome", "AdCard");
      this.nextButton.setText(getResources().getString(R.string.next));
    } else {
      ScreenTracker.trackScreen(this, "App Adcard How To Redeem", "AdCard");
      this.nextButton.setText(getResources().getString(R.string.done));
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A child that returns 105 closes this tutorial as well, passing 104 on to this activity's
    // caller.
    if (resultCode == 105) {
      setResult(104);
      finish();
    }
  }

  @Override
  public final void onBackPressed()
  {
    String analyticUrl = getString(R.string.omnitureMyOffersBackOnboarding);
    String pageName = OfferAnalytics.getTracker().getPageName();
    TrackingUtils.trackEvent(analyticUrl, null, null, null);

    // The result must be set before super.onBackPressed() finishes the activity; a result set
    // after finishing would not reach the caller.
    setResult(104);
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.intentExtras = getIntent().getExtras();
    this.timer = ((Timer)getIntent().getParcelableExtra("BTT_TIMER"));
    setContentView(R.layout.offers_onboarding_activity);

    overridePendingTransition(0, 0);
    // When the activity is already finishing this returns early, so the views, listeners and receiver below stay unset;
    // later code must allow for that, as onResume does for bottomNavigation.
    if (DeviceUtils.isActivityFinishing(this)) {
      return;
    }
    this.viewPager = (ViewPager)findViewById(R.id.pager);
    this.pageIndicator = ((CirclePageIndicator)findViewById(R.id.view_pager_indicator));

    // The list order gives the indexes their meaning in updatePageButton: 0 is the offers tutorial
    // and 1 the redeem tutorial.
    ArrayList layouts = new ArrayList();
    layouts.add(Integer.valueOf(R.layout.my_offers_tutorial));
    layouts.add(Integer.valueOf(R.layout.redeem_offers_tutorial));
    // The adapter's public fields are filled in before setAdapter, so the adapter is complete when
    // the pager first asks it for pages.
    TutorialPagerAdapter adapter = new TutorialPagerAdapter();
    adapter.activity = this;
    adapter.pageLayouts = layouts;
    adapter.inflater = ((LayoutInflater)getSystemService("layout_inflater"));
    this.viewPager.setAdapter(adapter);

    this.pageIndicator.setViewPager(this.viewPager);

    this.nextButton = ((TextView)findViewById(R.id.next_txt));
    this.nextButton.setOnClickListener(new TutorialNextClickListener(this));

    this.bottomNavigation = ((BottomNavigationView)findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation));
    // Registered through com.urbanairship.f below and unregistered through LocalBroadcastManager in
    // onDestroy.
    this.navigationReceiver = new MultiActionReceiver(21, this.bottomNavigation, false);
    com.urbanairship.f.t(this, this.bottomNavigation);

    com.urbanairship.f.u(this.bottomNavigation, this, this.navigationReceiver);
    this.bottomNavigation.setOnNavigationItemSelectedListener(new app.offers.dispatch.DispatchHolder(this, 6));

    com.urbanairship.f.x(this);
    com.urbanairship.f.C(this);
    com.urbanairship.f.D(this, this.bottomNavigation);

    this.viewPager.addOnPageChangeListener(new TutorialPageChangeListener(this));

    // The page-change listener is not called for the first page shown, so its label and screen
    // tracking are set here.
    updatePageButton(0);
    setupToolbar();
    View grayLine = findViewById(R.id.gray_line);
    if (grayLine != null) {
      grayLine.setVisibility(View.GONE);
    }

    // Clears the pending-onboarding flag once the tutorial screen has been set up.
    AppState.onboardingPending = false;
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.navigationReceiver);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    // When the item id equals this fixed value, the same tracking and result 104 as in
    // onBackPressed apply, followed by finish().
    if (item.getItemId() == android.R.id.home) {
      String analyticUrl = getString(R.string.omnitureMyOffersBackOnboarding);
      String pageName = OfferAnalytics.getTracker().getPageName();
      TrackingUtils.trackEvent(analyticUrl, null, null, null);
      setResult(104);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    overridePendingTransition(0, 0);
  }

  @Override
  public final void onResume()
  {
    super.onResume();

    com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 session = FeedbackController.buildPassiveForm(this);
    session.c = "MyOfferOnboarding";
    session.p().onScreenChanged("MyOfferOnboarding");
    // Submits the timer that onStart started, since onStart always runs before onResume.
    app.navigation2.AppUtils.submitTimer(this.timer);
    // bottomNavigation is null if onCreate returned early. The tab depends on OneTrustIabHelper.selectedIndex: 3 selects item
    // 2, 5 selects item 4, and any other value selects item 0.
    if (this.bottomNavigation != null) {
      if (OneTrustIabHelper.selectedIndex == 3) {
        MiscHelpers.setItemChecked(this.bottomNavigation, 2, true);
      } else if (OneTrustIabHelper.selectedIndex == 5) {
        MiscHelpers.setItemChecked(this.bottomNavigation, 4, true);
      } else
        MiscHelpers.setItemChecked(this.bottomNavigation, 0, true);
    }
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    app.navigation2.AppUtils.markTimerInteractive(this.timer);
    // Registering in onStart and unregistering in onStop limits event delivery to while the screen
    // is visible; EventBus throws if the same subscriber registers twice without unregistering.
    EventBus.getDefault().register(this);
  }

  @Override
  public final void onStop()
  {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }
}
