/*
 * Shows one offer's details through a data-bound layout backed by an OfferDetailViewModel.
 * createViewModel reads the offer type and top-picks flag from the Intent. onCreate binds the view
 * model, sets the terms section open or closed, records analytics, attaches a state listener and
 * requests the details for the offer id. A shared CompositeHandler lets onPause note an open dialog so
 * that onResume asks for the details again.
 */
package com.calberel.android.application.offers.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.utils.OfferAnalytics;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.viewmodel.OfferDetailViewModel;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.AppUtils;
import app.offers.databinding.OfferDetailBinding;
import callback.OfferClipCallback;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import app.tracking.TrackingCookies;
import tracking.ScreenTracker;

public final class OfferDetailActivity extends OffersBaseActivity
  implements OfferClipCallback
{
  public static final int DEFAULT_FLOW_KEY = 0;
  /**
   * Holds the progress dialog in its target (OfferDetailStateListener). Shared through the static
   * sharedDialogHolder, which a construction creates with (21, false) when none is stored and later
   * instances reuse until the activity holding it is destroyed.
   */
  public static CompositeHandler sharedDialogHolder;
  public final CompositeHandler compositeHandler;
  /** Read by OfferDetailStateListener before it shows the progress dialog. */
  public boolean skipProgressDialog;
  public OfferDetailStateListener statePropertyListener;
  public String offerId;
  public String offerType;
  public OfferDetailBinding binding;
  public int offerFlowKey;
  public boolean showTermsAndConditions;
  public Timer timer;
  public boolean isTopPicksOffer;
  public boolean isDetailOffer;
  /**
   * Set in onPause while the shared dialog is showing; onResume acts on it and clears it.
   */
  public boolean needsRefresh;

  public OfferDetailActivity()
  {
    if (sharedDialogHolder == null)
      sharedDialogHolder = new CompositeHandler(21, false);
    this.compositeHandler = sharedDialogHolder;
    needsRefresh = false;
  }

  /**
   * Marks the view model as clipped, which makes onBackPressed return 112 later, and
   * clears the shared refresh flag, as the product page does.
   */
  @Override
  public final void markClipped()
  {
    ((OfferDetailViewModel)viewModel).setClipped(true);
    app.config2.ShopUtils.shouldRefresh = false;
  }

  @Override
  public final BaseViewModel createViewModel()
  {
    Bundle bundel = getIntent().getExtras();
    // Without extras, offerType stays null and both flags stay false when the view model is built.
    if (bundel != null) {
      this.offerType = bundel.getString("offer_type");
      this.offerFlowKey = bundel.getInt("offer_flow_key");
      this.isTopPicksOffer = bundel.getBoolean("EXTRA_IS_TOP_PICKS_OFFER");

      // Set to true whenever any extras are present.
      this.isDetailOffer = true;
    }
    return new OfferDetailViewModel(this, this.offerType, this.isTopPicksOffer, this.isDetailOffer);
  }

  @Override
  public final void onBackPressed()
  {
    // Result 112 is set only for a clipped offer; otherwise the caller gets the default result.
    if (((OfferDetailViewModel)viewModel).isClipped()) {
      setResult(112);
    }
    finish();
    overridePendingTransition(R.anim.static_anim, R.anim.zoom_exit);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Removing the saved fragment state before super.onCreate stops old fragments from being
    // restored when the activity is recreated; the rest of the bundle is kept.
    if (savedInstanceState != null)
      savedInstanceState.remove("android:support:fragments");
    super.onCreate(savedInstanceState);

    this.timer = ((Timer)getIntent().getParcelableExtra("BTT_TIMER"));

    this.binding = ((OfferDetailBinding)DataBindingUtil.setContentView(this, R.layout.activity_offer_detail));
    this.binding.setViewModel((OfferDetailViewModel)viewModel);

    Bundle bundel = getIntent().getExtras();
    // Requires the Intent to carry extras, as createOfferIntent and putOfferExtras provide; a
    // missing terms flag reads as false.
    this.showTermsAndConditions = bundel.getBoolean("EXTRA_TOGGLE_TERMS_AND_CONDITION");
    this.offerId = bundel.getString("EXTRA_OFFER_ID");

    Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

    setupToolbar(toolbar);

    setTitle(R.string.title_offer_details);

    if (aiAssistantView != null) {
      aiAssistantView.updatePageVisibility("OffersDetails");
    }
    this.binding.collapsableView.setCollapsableView(R.layout.collapse_items);

    // Sets the expanded state, icon and content visibility directly so the section opens to match
    // the flag; only the expanded case asks for focus.
    if (this.showTermsAndConditions) {
      this.binding.collapsableView.expanded = true;
      this.binding.collapsableView.iconIndicator.setImageDrawable(this.binding.collapsableView.upArrowDrawable);
      this.binding.collapsableView.collapsableContainer.setVisibility(View.VISIBLE);

      this.binding.collapsableView.requestFocus();
      this.binding.collapsableView.requestFocus();
    }
    else {
      this.binding.collapsableView.expanded = false;
      this.binding.collapsableView.iconIndicator.setImageDrawable(this.binding.collapsableView.downArrowDrawable);
      this.binding.collapsableView.collapsableContainer.setVisibility(View.GONE);
    }
    String analyticUrl = getString(R.string.omnitureOfferDetailScreen);
    String pageName = OfferAnalytics.getTracker().getPageName();
    TrackingUtils.trackEvent(analyticUrl, null, null, null);
    // Clears the offer analytics state before the View Offer Details action is tracked.
    OfferAnalytics.instance.reset();
    OfferAnalytics.trackAction(this, "View Offer Details");
    // The listener is created only once, so onResume registers this same object again.
    if (this.statePropertyListener == null) {
      this.statePropertyListener = new OfferDetailStateListener(this);
    }
    ((OfferDetailViewModel)viewModel).addOnStatePropertyChangeListener(this.statePropertyListener);
    ((OfferDetailViewModel)viewModel).requestForOfferDetails(this.offerId);

     ScreenTracker.trackScreen(this, "App Offers-Details", "Offers");
  }

  /**
   * Builds the extras this activity reads. The Intent has no target, so the caller must set one;
   * for example, passing true for showTermsAndConditions opens the screen with the terms expanded.
   */
  public static Intent createOfferIntent(String offerId, String offerType, boolean showTermsAndConditions, int flowKey, boolean isTopPicksOffer, boolean isDetailOffer)
  {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_OFFER_ID", offerId);
    bundle.putBoolean("EXTRA_TOGGLE_TERMS_AND_CONDITION", showTermsAndConditions);
    bundle.putString("offer_type", offerType);
    bundle.putInt("offer_flow_key", flowKey);
    bundle.putBoolean("EXTRA_IS_TOP_PICKS_OFFER", isTopPicksOffer);
    bundle.putBoolean("EXTRA_IS_DETAIL_OFFER", isDetailOffer);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Adds extras to an existing Intent. It always asks for the terms to be shown and sets neither
   * the top-picks flag nor the detail flag.
   */
  public static void putOfferExtras(Intent intent, String offerId, String offerType, int flowKey)
  {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_OFFER_ID", offerId);
    bundle.putBoolean("EXTRA_TOGGLE_TERMS_AND_CONDITION", true);
    bundle.putString("offer_type", offerType);
    bundle.putInt("offer_flow_key", flowKey);
    intent.putExtras(bundle);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    // Goes through onBackPressed, so the clipped result and the exit animation apply here too.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    // The null checks cover a holder whose dialog was never created; the cast assumes the stored
    // dialog is an android.app.Dialog.
    if ((this.compositeHandler != null) && (this.compositeHandler.target != null) && (((Dialog)this.compositeHandler.target).isShowing())) {
      this.needsRefresh = true;
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Handles only request 4, whatever the grant result. If the permission is denied and no
    // rationale should be shown, GPS_NEVER_ASK_AGAIN is stored. Then a page is tracked for top
    // picks or just-for-me, and the store locator opens.
    if (requestCode == 4) {
      if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
          && !AppUtils.shouldShowPermissionRationale(this, permissions)) {
        PreferenceStore.putBoolean(this, "GPS_NEVER_ASK_AGAIN", true);
      }
      if (this.isTopPicksOffer) {
        String analyticUrl = getString(R.string.OmnitureMyOffersStoreTopPicks);
        String pageName = OfferAnalytics.getTracker().getPageName();
        TrackingUtils.trackEvent(analyticUrl, null, null, null);
      } else {
        String analyticUrl = getString(R.string.OmnitureMyOffersStoreJustForMe);
        String pageName = OfferAnalytics.getTracker().getPageName();
        TrackingUtils.trackEvent(analyticUrl, null, null, null);
      }
      TrackingCookies.openStoreLocator(this,new Intent());
    }
  }

  @Override
  public final void onResume()
  {
    super.onResume();

    com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 session = FeedbackController.buildPassiveForm(this);
    session.c = "OffersDetails";
    session.p().onScreenChanged("OffersDetails");
    app.navigation2.AppUtils.submitTimer(this.timer);
    // After a pause during which the dialog was open, the details are requested once more and the
    // flag is cleared.
    if (this.needsRefresh) {
      if (this.statePropertyListener == null) {
        this.statePropertyListener = new OfferDetailStateListener(this);
      }
      ((OfferDetailViewModel)viewModel).addOnStatePropertyChangeListener(this.statePropertyListener);
      ((OfferDetailViewModel)viewModel).requestForOfferDetails(this.offerId);
      this.needsRefresh = false;
    }
  }

  @Override
  public final void onDestroy()
  {
    if (sharedDialogHolder == this.compositeHandler)
      sharedDialogHolder = null;
    super.onDestroy();
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    // Started here, before onResume submits it.
    app.navigation2.AppUtils.markTimerInteractive(this.timer);
  }
}
