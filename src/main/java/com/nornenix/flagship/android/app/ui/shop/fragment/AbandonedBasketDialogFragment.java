/*
 * Shows an abandoned-basket overlay as a full-height bottom sheet with view-basket, keep-shopping
 * and close buttons. setupDialog must run first: it inflates the overlay, logs analytics, ends or
 * starts a load timer, stores the sheet dialog that onClick later dismisses, fixes the sheet's
 * size and state, and records when it was shown. onClick dismisses the sheet for each of the three
 * buttons, then either saves the basket click time or opens a holding page or the bottom
 * navigation. onResume reports the screen name to the feedback form object.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontTextView;

import app.common2.AppHelper;
import app.navigation2.AppUtils;
import prefs.livedata.BasketClickPreferences;
import holding.HoldingPageLookup;

public class AbandonedBasketDialogFragment extends app.login2.TrackedBottomSheetFragment implements View.OnClickListener {

    public View overlayView;
    public BottomSheetBehavior bottomSheetBehavior;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    public FontTextView keepShoppingButton;
    public FontTextView viewBasketButton;
    public ImageView closeButton;

    @Override
    public void onClick(View view) {

        // Viewing the basket only dismisses the sheet and saves the click time in milliseconds; no
        // screen is opened from here.
        if (view.getId() == R.id.btn_view_basket) {
            this.bottomSheetDialog.dismiss();
            // Saving needs a context, so when the fragment is detached the sheet is still
            // dismissed but nothing is stored.
            if (!(this.getActivity() == null)) {
                BasketClickPreferences.saveBasketClick(this.getActivity(), System.currentTimeMillis());
            } else {
                return;
            }
        } else if (view.getId() == R.id.btn_keep_shopping) {
            this.bottomSheetDialog.dismiss();
            FragmentActivity fragmentActivity = this.getActivity();
            // The SHOP_CEP entry is looked up in the stored holding-page responses; a match opens
            // that page by index, while -1 falls back to the bottom navigation with the flow
            // marked as SEARCH.
            int pageIndex = HoldingPageLookup.getPageIndex("SHOP_CEP",
                    PreferenceStore.getString(fragmentActivity, "HOLDING_PAGE_RESPONCES"));
            Intent intent = new Intent();
            if (pageIndex != -1) {
                LaunchIntentManager.launchGarteRen(fragmentActivity, intent, pageIndex);
            } else {
                intent.putExtra("IS_FROM_WHICH_FLOW", "SEARCH");
                LaunchIntentManager.launchBottomNavigation(fragmentActivity, intent);
            }
        } else if (view.getId() == R.id.abo_close_ion) {
            this.bottomSheetDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 consentDataStore = FeedbackController.buildPassiveForm(this.getActivity());
        // The same screen name is set on the form object and passed to onScreenChanged.
        consentDataStore.b_2 = "AbondedBasket";
        consentDataStore.p().onScreenChanged("AbondedBasket");
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {

        // No parent is given because setContentView below attaches the view to the dialog.
        this.overlayView = View.inflate(this.getContext(), R.layout.fragment_abandoned_basket_overlay, null);
        this.keepShoppingButton = this.overlayView.findViewById(R.id.btn_keep_shopping);
        this.viewBasketButton = this.overlayView.findViewById(R.id.btn_view_basket);
        this.closeButton = this.overlayView.findViewById(R.id.abo_close_ion);
        if (this.getActivity() != null) {
            Activity activity = this.getActivity();
            activity.getApplication();
            String tag = AppHelper.TAG;
            TrackingUtils.trackEvent("appAbandonedBasketOverlay", null, null, null);
            StoreUtils.logAnalyticsEvent(activity, null, "appAbandonedBasketOverlay");
        }
        Bundle bundle = this.getArguments();
        // A timer passed under BTT_TIMER is ended at once; without one, a new timer is started,
        // marked interactive and ended 500 ms later by StopTimerRunnable. With no arguments at
        // all, no timer is touched.
        if ((bundle != null)) {
            Timer parcelable = bundle.getParcelable("BTT_TIMER");
            if ((parcelable == null)) {
                final Timer timer = AppUtils.startTimer("Ntv AbandonedBasketOverlay");
                AppUtils.markTimerInteractive(timer);
                new Handler().postDelayed(new StopTimerRunnable(timer, 0), 500L);
            } else {
                AppUtils.endTimer(parcelable);
            }
        }

        this.keepShoppingButton.setOnClickListener(this);
        this.viewBasketButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        // The dialog must be a BottomSheetDialog or this cast throws; onClick uses the stored
        // reference to dismiss it.
        this.bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        dialog.setContentView(this.overlayView);
        // The parent exists only after setContentView; it is the sheet container whose
        // CoordinatorLayout params hold the BottomSheetBehavior.
        View parentView = (View) this.overlayView.getParent();
        int heightPixels = this.getActivity().getResources().getDisplayMetrics().heightPixels;

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            this.bottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            // The peek height is set to the full screen height, e.g. 2340 px on a 2340 px display.
            // Dragging is turned off.
            this.bottomSheetBehavior.setPeekHeight(heightPixels);
            this.bottomSheetBehavior.setSkipCollapsed(false);
            // The sheet opens expanded instead of starting at its collapsed peek.
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            this.bottomSheetBehavior.setDraggable(false);
        }
        if (!(this.getActivity() == null)) {
            // The display time is stored in epoch milliseconds, and this step is skipped when the
            // fragment is detached.
            PreferenceStore.putLong(this.getActivity(), "ABANDONED_BASKET_SHOWN_TIME_IN_MILLISECONDS", System.currentTimeMillis());
        }
    }
}
