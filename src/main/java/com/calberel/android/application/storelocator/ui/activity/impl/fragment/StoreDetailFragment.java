/*
 * Shows one store's details in a sliding panel over a map. onCreateView builds the store list and
 * a full-screen details view, which becomes the list footer in display modes 4 and 8. When the
 * details arrive, storeDetailsListener fills in services, store hours and pharmacy hours, and
 * onClick toggles those sections, dials the store, opens street view or starts directions.
 * ParallaxLayout slide events move the header and background views and are passed on to
 * StoreLocatorActivity. panelHeight, savedPanelHeight and defaultPanelHeight are shared by
 * updatePanelHeight and adjustPanelHeight.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorvofen.analytics.Timer;
import com.braintreepayments.api.n;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.storelocator.model.StoreAvailableTime;
import com.calberel.android.application.storelocator.platform.network.response.Services;
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo;
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailStoreInfo;
import com.calberel.android.application.storelocator.ui.IStore;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.cui.ui.ScrollLockListView;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;
import com.calberel.android.framework.ui.BaseFragment;
import com.calberel.mobile.android.storelocator.R;

import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppConfig;
import app.common2.AppHelper;
import storelocator.filter.StoreListAdapter;
import panel.PanelSlideListener;
import parallax.SlidingPanelAnimationListener;
import validation.Validator;
import storelocator.callbacks.StoreLocatorCallback;

import java.util.ArrayList;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own panel listener, as the click listener for the detail rows and as the item
 * listener for the list rows.
 */
public class StoreDetailFragment extends BaseFragment implements PanelSlideListener, View.OnClickListener, AdapterView.OnItemClickListener {
    public boolean needsRelayout;
    /**
     * When true, the next onPanelCollapsed hides the panel entirely; onPanelCollapsed does not
     * clear it, onPanelAnchored does.
     */
    public boolean pendingCollapse;
    public Timer bttTimer;
    public StoreListAdapter adapter;
    /**
     * Modes 4 and 8 are the ones that attach the details footer and enable sliding; the value also
     * goes to the adapter and to the slide-out animation listener.
     */
    public int displayMode;
    public LinearLayout dummyBackground;
    /** Product id and map frame that StoreLocatorActivity hands over when it builds this fragment. */
    public String pendingQuery;
    public android.widget.FrameLayout mapContainer;
    /**
     * Last positive height given to updatePanelHeight for a store without usable hours, and
     * adjustPanelHeight's first choice of fallback.
     */
    public int savedPanelHeight;
    /**
     * Height currently applied to the sliding layout; reapplied whenever no positive height is
     * given.
     */
    public int panelHeight;
    /**
     * Used for stores with usable hours and as adjustPanelHeight's fallback when savedPanelHeight
     * is 0.
     */
    public int defaultPanelHeight;
    public HashMap valueMap;
    public boolean sliderFlag;
    public IStore store;
    public StoreLocatorActivity storeLocatorActivity;
    /**
     * Share of the still-hidden panel height that the header is shifted up by: with a 1000 px
     * panel at offset 0.5 the header moves by -(1000 - 500) * 0.45 = -225.
     */
    public final float translationFactor = 0.45f;
    public LinearLayout listContainer;
    public LinearLayout serviceContainer;
    public LinearLayout hourContainer;
    public View headerView;
    public View fullScreenView;
    public StoreDetailServiceInfo storeDetailInfo;
    public TextView storeHoursLabel;
    public View pharmacyDivider;
    public ParallaxLayout slidingLayout;
    public RelativeLayout servicesSection;
    public ViewGroup pharmacyHoursContainer;
    public ViewGroup storeHoursContainer;
    public ViewGroup clinicHoursContainer;
    public n itemClickListener;
    public ScrollLockListView storeDetailList;
    public RelativeLayout rootView;
    public String phoneNumber = "";
    /**
     * Time strings are lower-cased before this check, so "Closed" and "CLOSED" both match.
     */
    public final String closedMarker = "closed";
    public final io.mockk.impl.instantiation.h_2 deferredAction = new io.mockk.impl.instantiation.h_2(this, 19);
    /**
     * Receives the shown store's details from StoreDetailsFetcher: the services, the store's own
     * hours and the pharmacy hours are filled in, or a failure shows the server error alert.
     */
    public final StoreLocatorCallback storeDetailsListener = new StoreLocatorCallback() {
        @Override
        public void onDataReady(Serializable serializable) {
            // getActivity() is needed below, so late results after the activity is gone, or
            // results with no payload, are dropped.
            if (!isActivityAlive() || serializable == null) {
                return;
            }
            storeDetailInfo = (StoreDetailServiceInfo) serializable;
            // shouldShowServices returns false here, so the features list is built only when an
            // override returns true.
            if (shouldShowServices(storeDetailInfo)) {
                populateStoreFeatures();
            }
            // Store hours come from StoreUtils' computed hours; pharmacy hours go into their own
            // container next.
            app.storeutil.AppUtils.populateTimings(storeDetailInfo, storeHoursContainer, getActivity().getApplication(),
                    StoreUtils.INSTANCE.getStoreHours(storeDetailInfo, getActivity().getApplication()));
            populatePharmacyHours(storeDetailInfo, serviceContainer, fullScreenView);
        }

        @Override
        public void onItemChecked(int position, String item) {
            // A failed fetch shows the fixed server error alert; position and item are not used
            // for its text.
            showServerError(position, item);
        }
    };

    public void onStoreDetailLoaded(StoreDetailStoreInfo storeDetailInfo) {
    }

    /**
     * Requires store to be set.
     */
    public String getStorePhone() {
        return this.store.getIStorePhone();
    }

    /**
     * Must run after fullScreenView is inflated, since the services container lives inside it.
     */
    public void initServiceLayout() {
        this.serviceContainer = (LinearLayout) fullScreenView.findViewById(R.id.serviceLayout);
    }

    @Override
    public void onClick(View view) {
        // The pharmacist row registers this listener but falls outside every branch, so its taps
        // do nothing here.
        if (R.id.meet_your_pharmacist_layout != view.getId()) {
            if (R.id.street_view_layout == view.getId()) {
                app.storeutil.AppUtils.openStreetView(this.getActivity(), this.store.getIStoreLatitude(), this.store.getIStoreLongitude());
            }
            else if (R.id.store_ph_layout == view.getId()) {
                String phone = getStorePhone();
                // With no phone number nothing happens: no dial and no tracking event.
                if (!TextUtils.isEmpty(phone)) {
                    Activity fragment = StoreDetailFragment.this.getActivity();
                    // The number is formatted before dialing, and the call is then recorded under
                    // the store-call tracking key.
                    AppHelper.dialPhone(fragment, app.storeutil.AppUtils.formatPhoneNumber(phone));
                    fragment.getApplication();
                    AppHelper.trackEventWithKey(R.string.omnitureCodeStoreCall, "Call_Store_for_Appt");
                }
            }
            else if (R.id.storeHoursLayout == view.getId()) {
                ImageView arrowImage = (ImageView) StoreDetailFragment.this.fullScreenView.findViewById(R.id.storeHours_arrow_up);
                // Toggles the hours list: visible becomes gone with a down arrow, anything else
                // becomes visible with an up arrow.
                if (StoreDetailFragment.this.hourContainer.getVisibility() == View.VISIBLE) {
                    arrowImage.setImageResource(R.drawable.down_arrow);
                    StoreDetailFragment.this.hourContainer.setVisibility(View.GONE);
                }
                else {
                    StoreDetailFragment.this.hourContainer.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(R.drawable.up_arrow);
                }
            }
            else if (R.id.servicesLayout == view.getId()) {
                ImageView arrowImage = (ImageView) StoreDetailFragment.this.fullScreenView.findViewById(R.id.service_arrow_up);
                // Same toggle as store hours, applied to the services list.
                if (serviceContainer.getVisibility() == View.VISIBLE) {
                    arrowImage.setImageResource(R.drawable.down_arrow);
                    serviceContainer.setVisibility(View.GONE);
                }
                else {
                    serviceContainer.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(R.drawable.up_arrow);
                }
            }
            else if (R.id.direction_view_layout == view.getId()) {
                // Directions need the fetched details, so taps before the callback delivers them
                // are ignored.
                if (this.storeDetailInfo == null) {
                    return;
                }
                StoreDetailStoreInfo detailStoreInfo = this.storeDetailInfo.getStoreDetailInfo().getStoreDetailStoreInfo();
                // Builds an upper-case "CITY, STATE ZIP" line, skipping empty parts: city "
                // Springfield", state "IL", zip "62701" gives "SPRINGFIELD, IL 62701"; city alone
                // gives "SPRINGFIELD, ". The full formatted address is passed alongside it.
                app.storeutil.AppUtils.startLocationLookup(this.getActivity(), (new StringBuilder()).append(!TextUtils.isEmpty(detailStoreInfo.getCity()) ? detailStoreInfo.getCity().trim() + ", " : "").append(!TextUtils.isEmpty(detailStoreInfo.getState()) ? detailStoreInfo.getState().trim() + " " : "").append(!TextUtils.isEmpty(detailStoreInfo.getZipCode()) ? detailStoreInfo.getZipCode().trim() : "").toString().toUpperCase(Locale.getDefault()), StoreUtils.getFormattedAddress(detailStoreInfo));
            }
        }
    }

    /**
     * Only a first row with a positive measured height gives a new height; otherwise the current
     * panelHeight is reapplied unchanged.
     */
    public static void adjustPanelHeight(StoreDetailFragment fragment) {
        if (fragment.storeDetailList.getChildCount() > 0 && fragment.storeDetailList.getChildAt(0) != null
                && fragment.storeDetailList.getChildAt(0).getHeight() > 0) {
            fragment.panelHeight = fragment.storeDetailList.getChildAt(0).getHeight();
            int fallbackHeight = fragment.savedPanelHeight > 0 ? fragment.savedPanelHeight : fragment.defaultPanelHeight;
            // Caps a tall first row: with savedPanelHeight 0 and defaultPanelHeight 200, a 450 px
            // row exceeds 400 and becomes 200, while a 350 px row stays 350.
            if (fallbackHeight * 2 < fragment.panelHeight) {
                fragment.panelHeight = fallbackHeight;
            }

            fragment.slidingLayout.setPanelHeight(fragment.panelHeight);
        } else {
            fragment.slidingLayout.setPanelHeight(fragment.panelHeight);
        }

        // Runs the follow-up task 100 ms later on the sliding layout, after the new height has
        // been applied.
        fragment.slidingLayout.postDelayed(new StoreDetailsFragment$4(fragment), 100L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.storedetail_layout, viewGroup, false);
        // Expects an arguments bundle; the timer read here is marked interactive in onStart and
        // ended in onResume.
        bttTimer = getArguments().getParcelable("BTT_TIMER");
        storeDetailList = (ScrollLockListView) rootView.findViewById(R.id.store_detail_view);
        listContainer = (LinearLayout) rootView.findViewById(R.id.storedetail_list_view_container);
        slidingLayout = (ParallaxLayout) rootView.findViewById(R.id.fullmap_sliding_layout);
        slidingLayout.setIsConfigChanged(false);
        slidingLayout.setScrollableViewWidth(600);
        dummyBackground = (LinearLayout) rootView.findViewById(R.id.dummy_background);
        // Inflated with the list as parent for its layout params but not attached; it joins the
        // list only as a footer in modes 4 and 8.
        fullScreenView = inflater.inflate(R.layout.storedetails_full_screen, storeDetailList, false);
        fullScreenView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        initServiceLayout();
        servicesSection = (RelativeLayout) fullScreenView.findViewById(R.id.servicesLayout);
        pharmacyHoursContainer = (ViewGroup) fullScreenView.findViewById(R.id.pharmacyHoursContainer);
        storeHoursContainer = (ViewGroup) fullScreenView.findViewById(R.id.storeHoursContainer);
        clinicHoursContainer = (ViewGroup) fullScreenView.findViewById(R.id.clinicHoursContainer);
        RelativeLayout storeHoursSection = (RelativeLayout) fullScreenView.findViewById(R.id.storeHoursLayout);
        hourContainer = (LinearLayout) fullScreenView.findViewById(R.id.hourContainer);
        storeHoursLabel = (TextView) fullScreenView.findViewById(R.id.storeHoursLabel);
        fullScreenView.findViewById(R.id.street_view_layout).setOnClickListener(this);
        fullScreenView.findViewById(R.id.store_ph_layout).setOnClickListener(this);
        fullScreenView.findViewById(R.id.direction_view_layout).setOnClickListener(this);
        pharmacyDivider = fullScreenView.findViewById(R.id.pharmacy_divider);
        setupPhoneLayout(fullScreenView);
        storeHoursSection.setOnClickListener(this);
        servicesSection.setOnClickListener(this);
        slidingLayout.setScrollableView(storeDetailList, 0);
        storeDetailList.addOnLayoutChangeListener(new com.google.android.material.navigation.c_2(this, 1));
        slidingLayout.setEnableDragViewTouchEvents(true);
        slidingLayout.setPanelSlideListener(this);
        // Anchors the panel at 40 %, matching the 0.4 constants used in onPanelSlide's anchored
        // branch.
        slidingLayout.setAnchorPoint(0.4f);
        slidingLayout.setNeedNestedScroll(true);
        // Heights start at zero for each new view; panelHeight stays 0 until updatePanelHeight or
        // adjustPanelHeight sets it.
        needsRelayout = false;
        savedPanelHeight = 0;
        panelHeight = 0;
        // If the activity is gone, adapter stays null, and the adapter null checks in the panel
        // and lifecycle methods skip it.
        if (isActivityAlive()) {
            adapter = createAdapter(new ArrayList<>());
            storeDetailList.setOnItemClickListener(this);
            if (displayMode == 4 || displayMode == 8){
                // The footer is added before setAdapter so the list wraps the adapter together
                // with the footer.
                storeDetailList.addFooterView(fullScreenView);
            }
            storeDetailList.setAdapter(adapter);
            // The adapter starts empty and holds at most this one store.
            if (store != null) {
                adapter.addStore(this.store);
                adapter.notifyDataSetChanged();
            }
            // Sliding starts disabled; onStart enables it for modes 4 and 8.
            slidingLayout.setSlidingEnabled(false);
        }
        return rootView;
    }

    /**
     * Hides the call row on devices whose phone type is PHONE_TYPE_NONE, meaning no telephony
     * radio, so the dial branch in onClick is unreachable there.
     */
    public void setupPhoneLayout(View view) {
        fullScreenView.findViewById(R.id.meet_your_pharmacist_layout).setOnClickListener(this);
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = telephonyManager.getPhoneType();
        if (phoneType != TelephonyManager.PHONE_TYPE_NONE) {
            fullScreenView.findViewById(R.id.store_ph_layout).setVisibility(View.VISIBLE);
        }
        else {
            fullScreenView.findViewById(R.id.store_ph_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Applies a new panel height. Stores with listed opening hours fall back to the
     * default height; otherwise the last given height is remembered and reused.
     */
    public final void updatePanelHeight(int height, boolean slideOut) {
        hoursCheck: {
            // Hours count as usable when at least one of the four times is non-empty, not all four
            // contain "closed", and a time zone is given; for example store open "Closed" with the
            // other three at "9:00 AM" and a zone counts.
            if (!Validator.isEmpty(store)) {
                if (store != null) {
                    StoreAvailableTime availableTime = store.getIStoreAvailableTime();
                    if (availableTime != null) {
                        String storeOpenTime = availableTime.getStoreOpenTime();
                        String storeCloseTime = availableTime.getStoreCloseTime();
                        String pharmacyOpenTime = availableTime.getPharmacyOpenTime();
                        String pharmacyCloseTime = availableTime.getPharmacyCloseTime();
                        if (!TextUtils.isEmpty(storeOpenTime) || !TextUtils.isEmpty(storeCloseTime)
                                || !TextUtils.isEmpty(pharmacyOpenTime) || !TextUtils.isEmpty(pharmacyCloseTime)) {
                            String openTimeLower = storeOpenTime == null ? "" : storeOpenTime.toLowerCase();
                            if ((!openTimeLower.contains(closedMarker) || storeCloseTime == null || !storeCloseTime.toLowerCase().contains(closedMarker)
                                    || pharmacyOpenTime == null || !pharmacyOpenTime.toLowerCase().contains(closedMarker)
                                    || pharmacyCloseTime == null || !pharmacyCloseTime.toLowerCase().contains(closedMarker))
                                    && !TextUtils.isEmpty(availableTime.getStoreTimeZone())) {
                                // With usable hours a zero height becomes the default, and the
                                // break skips the savedPanelHeight bookkeeping below.
                                if (height == 0 && defaultPanelHeight > 0) {
                                    height = defaultPanelHeight;
                                }
                                break hoursCheck;
                            }
                        }
                    }
                }
            }
            // A negative height is neither saved nor applied; the code below then reapplies the
            // current panelHeight.
            if (height > 0) {
                savedPanelHeight = height;
            } else if (height == 0 && savedPanelHeight > 0) {
                height = savedPanelHeight;
            }
        }
        if (slidingLayout != null) {
            // Only a positive height replaces panelHeight; height 0 with nothing saved just
            // reapplies the old value.
            if (height > 0) {
                panelHeight = height;
                slidingLayout.setPanelHeight(height);
            } else {
                slidingLayout.setPanelHeight(panelHeight);
            }
        }
        // slideOutDetails acts only while the panel is neither expanded nor hidden, so the flag
        // can have no effect.
        if (slideOut) {
            slideOutDetails();
        }
    }

    @Override
    public final void onPanelAnchored(View panel) {
        pendingCollapse = false;
        String logInfo = AppHelper.defaultText;
        if (adapter != null) {
            // Rows show the preferred label while the panel is anchored or expanded;
            // onPanelCollapsed turns it off.
            adapter.showPreferredLabel = true;
            adapter.notifyDataSetChanged();
        }
        if (storeLocatorActivity != null) {
            storeLocatorActivity.onPanelAnchoredCallback(panel);
        }
    }

    @Override
    public final void onPanelCollapsed(View panel) {
        String logInfo = AppHelper.defaultText;
        // Hiding on collapse turns a requested collapse into a full dismissal of the panel.
        if (pendingCollapse)
            slidingLayout.hidePanel();
        if (adapter != null) {
            adapter.showPreferredLabel = false;
            adapter.notifyDataSetChanged();
        }
        // Undoes onPanelSlide's offsets: the header returns to 0 and the background sits just
        // below the header.
        if (panel != null && (slidingLayout != null && headerView != null)) {
            slidingLayout.setPanelHeight(panelHeight);
            headerView.setTranslationY(0f);
            dummyBackground.setTranslationY(headerView.getHeight());
        }
        if (storeLocatorActivity != null) {
            storeLocatorActivity.onPanelCollapsedCallback(panel);
        }
    }

    @Override
    public final void onPanelDragging() {
        String logInfo = AppHelper.defaultText;
    }

    @Override
    public final void onPanelExpanded(View panel) {
        String logInfo = AppHelper.defaultText;
        String str = AppConfig.brand;
        // Unlike the anchored case, the label update here also needs a non-null panel.
        if (adapter != null && panel != null) {
            adapter.showPreferredLabel = true;
            adapter.notifyDataSetChanged();
        }
        if (storeLocatorActivity != null) {
            storeLocatorActivity.onPanelExpandedCallback(panel);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        needsRelayout = false;
        if (slidingLayout.isPanelHidden()) {
            String str = AppConfig.brand;
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View selectedView, int position, long id) {
        // Rows are forwarded only when a row listener was set; the same listener goes to the
        // adapter in createAdapter.
        if (itemClickListener != null) {
            itemClickListener.onRowSelected(position);
        }
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        if (panel != null && slidingLayout != null) {
            // All slide-driven view updates are skipped while app.utils.AppUtils.isActive is set.
            if (!app.utils.AppUtils.isActive) {
                // Once the panel has moved at least 1 %, the header is shown and running
                // animations are cleared so they don't fight the translations below.
                if (slideOffset >= 0.01f && headerView != null) {
                    headerView.setVisibility(View.VISIBLE);
                    headerView.clearAnimation();
                    dummyBackground.clearAnimation();
                }

                dummyBackground.setVisibility(View.VISIBLE);
                int finalHeight = panel.getMeasuredHeight();
                String info = AppHelper.defaultText;
                // The headerView null test keeps the else branch from running without a header.
                // Anchored example with a 1000 px panel at offset 0.4: header -(1000 - 400) * 0.45
                // = -270, background 400; at offset 0.7 the background is 400 + 0.3 * 333.3 = 500.
                if (slidingLayout.isAnchored() || headerView == null) {
                    if (headerView != null) {
                        headerView.setTranslationY(-((float) finalHeight - (float) finalHeight * slideOffset) * translationFactor);
                        dummyBackground.setTranslationY((float) finalHeight * 0.4f - (0.4f - slideOffset) * ((float) finalHeight / 3f));
                    }
                }
                else {
                    // Outside the anchor the background tracks the offset directly: offset 0.5 on
                    // a 1000 px panel puts it at 500.
                    headerView.setTranslationY(-((float) finalHeight - finalHeight * slideOffset) * translationFactor);
                    dummyBackground.setTranslationY((float) finalHeight * slideOffset);
                }

                if (listContainer != null) {
                    listContainer.setVisibility(View.VISIBLE);
                }

                if (storeLocatorActivity != null) {
                    // Toolbar opacity follows the slide offset.
                    storeLocatorActivity.updateToolbarAlpha(slideOffset);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        app.navigation2.AppUtils.endTimer(bttTimer);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        FragmentActivity fragmentActivity = getActivity();
        // Subtitle and title are set only when hosted by StoreLocatorActivity.
        if (fragmentActivity instanceof StoreLocatorActivity) {
            StoreLocatorActivity storeLocatorActivity = (StoreLocatorActivity) fragmentActivity;
            storeLocatorActivity.subtitle = getString(R.string.store_details_text);
            storeLocatorActivity.applyToolbarTitle();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(bttTimer);
        if (slidingLayout != null) {
            // Re-evaluated on every start, so leaving modes 4 and 8 disables sliding again.
            if ((displayMode == 4 || displayMode == 8) && slidingLayout != null) {
                slidingLayout.setSlidingEnabled(true);
            }
            else {
                slidingLayout.setSlidingEnabled(false);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Slides the list out on stop, under slideOutDetails' own conditions.
        slideOutDetails();
    }

    public final void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads displayMode and itemClickListener at call time, so both must be set before
     * onCreateView creates the adapter.
     */
    public StoreListAdapter createAdapter(List storeInfoList) {
        return new StoreListAdapter(getActivity(), storeInfoList, displayMode, itemClickListener);
    }

    /**
     * Returns false in this class; the callback builds the features list only when an override
     * returns true.
     */
    public boolean shouldShowServices(StoreDetailServiceInfo service) {
        return false;
    }

    public final void slideOutDetails() {
        if (isActivityAlive()) {
            // Animates only while the activity is alive and the panel is neither expanded nor
            // hidden; slide_top runs for 300 ms on the list container.
            if (slidingLayout != null && !slidingLayout.isExpanded() && !slidingLayout.isPanelHidden()) {
                LinearLayout listContainer = StoreDetailFragment.this.listContainer;
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top);
                SlidingPanelAnimationListener animationListener = new SlidingPanelAnimationListener(listContainer, displayMode, slidingLayout, this);
                animation.setDuration(300L);
                animation.setAnimationListener(animationListener);
                listContainer.startAnimation(animation);
            }
        }
    }

    /**
     * Needs storeDetailInfo with its nested store info set. It rebuilds serviceContainer from
     * scratch as a table, and the order of the checks below sets the display order.
     */
    public void populateStoreFeatures() {
        StoreDetailServiceInfo serviceInfo = this.storeDetailInfo;
        LinearLayout serviceContainer = this.serviceContainer;
        Context context = this.getActivity();
        serviceContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TableLayout table = new TableLayout(context);
        table.setPadding(0, 4, 0, 0);
        table.setLayoutParams(params);
        StoreDetailStoreInfo info = serviceInfo.getStoreDetailInfo().getStoreDetailStoreInfo();
        Resources r = context.getResources();
        ArrayList features = new ArrayList();
        // Flags match case-insensitively, and an empty or null flag counts as absent.
        if (!TextUtils.isEmpty(info.getTwentyFourHour()) && info.getTwentyFourHour().equalsIgnoreCase("Y")) {
            features.add(r.getString(R.string.open_twenty_four_hours));
        }

        // With the photo flag "Y", status O, M, C or T adds pickup. Status "R", or no status,
        // falls back to store type: added unless the type is 02 or 06. Status "X" adds nothing, as
        // does "R" with no type.
        if (!TextUtils.isEmpty(info.getDpii()) && info.getDpii().equalsIgnoreCase("Y")) {
            if (!TextUtils.isEmpty(info.getStorePhotoStatusCode()) && info.getStorePhotoStatusCode().equalsIgnoreCase("O")) {
                features.add(r.getString(R.string.digital_photo_pick_up));
            }
            else if (!TextUtils.isEmpty(info.getStorePhotoStatusCode()) && info.getStorePhotoStatusCode().equalsIgnoreCase("M")) {
                features.add(r.getString(R.string.digital_photo_pick_up));
            }
            else if (!TextUtils.isEmpty(info.getStorePhotoStatusCode()) && !info.getStorePhotoStatusCode().equalsIgnoreCase("R")) {
                if (info.getStorePhotoStatusCode().equalsIgnoreCase("C") || info.getStorePhotoStatusCode().equalsIgnoreCase("T")) {
                    features.add(r.getString(R.string.digital_photo_pick_up));
                }
            }
            else if (!TextUtils.isEmpty(info.getStorePhotoStatusCode()) && info.getStorePhotoStatusCode().equalsIgnoreCase("R") && !TextUtils.isEmpty(info.getStoreType())) {
                if (!info.getStoreType().equalsIgnoreCase("02") && !info.getStoreType().equalsIgnoreCase("06")) {
                    features.add(r.getString(R.string.digital_photo_pick_up));
                }
            }
            else if (!TextUtils.isEmpty(info.getStoreType())) {
                if (!info.getStoreType().equalsIgnoreCase("02") && !info.getStoreType().equalsIgnoreCase("06")) {
                    features.add(r.getString(R.string.digital_photo_pick_up));
                }
            }
        }

        if (!TextUtils.isEmpty(info.getInkjeti()) && info.getInkjeti().equalsIgnoreCase("Y")) {
            features.add(r.getString(R.string.printer_cartridge_refills));
        }

        if (!TextUtils.isEmpty(info.getDt()) && info.getDt().equalsIgnoreCase("Y")) {
            features.add(r.getString(R.string.pharmacy_drive_through));
        }

        // Only codes 1, 2 and 3 add a liquor label, at most one; any other code adds nothing.
        if (!TextUtils.isEmpty(info.getIsLiquorDate()) && info.getIsLiquorDate().equalsIgnoreCase("true")) {
            if (!TextUtils.isEmpty(info.getLiqDepartmentCode()) && info.getLiqDepartmentCode().equalsIgnoreCase("1")) {
                features.add(r.getString(R.string.liquor_dept_beer_only));
            }
            else if (!TextUtils.isEmpty(info.getLiqDepartmentCode()) && info.getLiqDepartmentCode().equalsIgnoreCase("2")) {
                features.add(r.getString(R.string.liquor_dept_beer_and_wine));
            }
            else if (!TextUtils.isEmpty(info.getLiqDepartmentCode()) && info.getLiqDepartmentCode().equalsIgnoreCase("3")) {
                features.add(r.getString(R.string.full_liquor_department));
            }
        }

        // The clinic indicator wins over the immunization codes, so at most one of these three
        // labels is added.
        if (!TextUtils.isEmpty(info.getHealthClinicInd()) && info.getHealthClinicInd().equalsIgnoreCase("1")) {
            features.add(r.getString(R.string.immunizations_in_take_care_clinic));
        }
        else if (!TextUtils.isEmpty(info.getImmCode()) && info.getImmCode().equalsIgnoreCase("12")) {
            features.add(r.getString(R.string.immunizations_and_travel_vaccines));
        }
        else if (!TextUtils.isEmpty(info.getImmCode()) && info.getImmCode().equalsIgnoreCase("10")) {
            features.add(r.getString(R.string.immunizations));
        }

        if (!TextUtils.isEmpty(info.getBeverageFixtureCode()) && info.getBeverageFixtureCode().equalsIgnoreCase("1")) {
            features.add(r.getString(R.string.coffe_bakedgoods_and_more));
        }

        // Added unconditionally, so the table always gets at least this entry.
        features.add(r.getString(R.string.online_ordering));
        if (!TextUtils.isEmpty(info.getDvdInd()) && info.getDvdInd().equalsIgnoreCase("Y")) {
            features.add(r.getString(R.string.red_box_dvd_rental));
        }

        if (info.isDHLShippingSpot()) {
            features.add(r.getString(R.string.dhl_shipping_spot));
        }

        if (!TextUtils.isEmpty(info.getCompundingInd()) && info.getCompundingInd().equalsIgnoreCase("1")) {
            features.add(r.getString(R.string.medication_compounding));
        }

        if (!TextUtils.isEmpty(info.getFilmProcessorInd()) && (info.getFilmProcessorInd().equalsIgnoreCase("1") || info.getFilmProcessorInd().equalsIgnoreCase("Y"))) {
            features.add(r.getString(R.string.film_roll_processing));
        }

        if (serviceInfo.getStoreDetailInfo() != null && serviceInfo.getStoreDetailInfo().getServices() != null) {
            // Stops at the first missing service entry
            for (Services service : serviceInfo.getStoreDetailInfo().getServices()) {
                if (service == null || service.getService() == null) {
                    break;
                }
                // Codes not matched here add nothing; duplicates in the list add duplicate labels.
                if (service.getService().equalsIgnoreCase("2")) {
                    features.add(r.getString(R.string.MEDICATION_SUPPORT));
                }
                else if (service.getService().equalsIgnoreCase("13")) {
                    features.add(r.getString(R.string.HOME_EQUIPMENT));
                }
                else if (service.getService().equalsIgnoreCase("3")) {
                    features.add(r.getString(R.string.TRANSPLANT_SUPPORT));
                }
                else if (service.getService().equalsIgnoreCase("4")) {
                    features.add(r.getString(R.string.RHEUMATOID_ARTHRITIS_SUPPORT));
                }
                else if (service.getService().equalsIgnoreCase("5")) {
                    features.add(r.getString(R.string.MULTIPLE_SCLEROSIS_SUPPORT));
                }
                else if (service.getService().equalsIgnoreCase("6")) {
                    features.add(r.getString(R.string.HIV_SUPPORT));
                }
                else if (service.getService().equalsIgnoreCase("7")) {
                    features.add(r.getString(R.string.HEPATITIS_SUPPORT));
                }
                else if (service.getService().equalsIgnoreCase("11")) {
                    features.add(r.getString(R.string.ZOSTAVAX));
                }
            }
        }

        for (int i = 0; i < features.size(); ++i) {
            // Empty labels are skipped; each remaining label becomes a row with a bullet and the
            // text, both 12 sp in the same color.
            if (!TextUtils.isEmpty((CharSequence) features.get(i))) {
                TableRow row = new TableRow(context);
                row.setLayoutParams(params);
                TextView textView = new TextView(context);
                textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(context.getResources().getColor(R.color.instoremode_store_details_text_color));
                textView.setTextSize(12.0F);
                String info1 = "&#8226";
                // The HTML entity renders a bullet character.
                textView.setText(Html.fromHtml(info1));
                TextView textView1 = new TextView(context);
                textView1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                textView1.setTextSize(12.0F);
                textView1.setPadding(3, 0, 0, 0);
                textView1.setText((CharSequence) features.get(i));
                textView1.setTextColor(context.getResources().getColor(R.color.instoremode_store_details_text_color));
                row.addView(textView);
                row.addView(textView1);
                table.addView(row);
            }
        }

        serviceContainer.addView(table);
    }

    public void populatePharmacyHours(StoreDetailServiceInfo serviceInfo, LinearLayout hoursLabel, View v) {
        // The pharmacy label is shown, then hidden again when the store hours label already reads
        // as pharmacy hours, so that heading does not appear twice.
        fullScreenView.findViewById(R.id.pharmacyHoursLabel).setVisibility(View.VISIBLE);
        app.storeutil.AppUtils.populateTimings(serviceInfo, pharmacyHoursContainer, getActivity().getApplication());
        if (storeHoursLabel.getText().toString().equals(getString(R.string.pharmacy_hours_text))) {
            fullScreenView.findViewById(R.id.pharmacyHoursLabel).setVisibility(View.GONE);
        }
    }

    public void showServerError(int errorCode, String errorMessage) {
        // Both arguments are ignored; the alert text is fixed, and nothing is shown once the
        // activity is gone.
        if (isActivityAlive()) {
            FragmentActivity activity = getActivity();
            String message = activity.getString(R.string.scan_server_error);
            CustomDialog.showAlert(activity, activity.getString(R.string.scan_server_error_title), message, activity.getString(R.string.alert_button_ok), new app.cookiebanner.callbacks.DismissDialogClickListener(1), null, null);
        }
    }
}
