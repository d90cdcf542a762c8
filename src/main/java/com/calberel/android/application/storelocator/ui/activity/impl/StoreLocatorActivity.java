/*
 * Runs the store locator screen: a map with one marker per store, a sliding store list panel, a
 * store details panel, a search box and a filter dialog. onCreate wires the views and reads the
 * intent extras. When Play services report success it also builds the list and details fragments
 * and starts a search or a location request. onStart then chooses between a permission message and
 * the store list. Choosing a store calls openStoreDetails, which sets isStoreSelected;
 * onBackPressed and showLocationOnMap return to list mode. The map, storeList and markerIndexMap
 * are shared: a marker's icon comes from looking up its index in markerIndexMap and reading that
 * store from storeList.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import storelocator.filter.StoreListAdapter;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.model.CustomDialog;
import app.callbacks5.CallbackDispatcher;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.storelocator.platform.network.request.StoreDetailsRequest;
import com.calberel.android.application.storelocator.ui.IStore;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.PanelStateListener;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreFilterFragment;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;
import com.calberel.android.cui.location.LocationResult;
import com.calberel.android.cui.receiver.LocationNotificationReceiver;
import com.calberel.android.cui.ui.fragment.PermissionMessageFragment;
import com.calberel.android.cui.ui.fragment.PermissionResultListener;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.widget.MapDragLayout;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.android.widget.MultiAnimatorListener;
import com.calberel.mobile.android.storelocator.R;

import app.common2.AppHelper;
import app.context.CookieHelper;
import de.greenrobot.event.EventBus;
import badges.MyCardBadgeEvent;
import app.storeutil.AppUtils;
import intents.IntentHolder;
import app.cookiebanner.callbacks.DialogActionClickListener;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import navigation.NavigationCallback;
import app.storelocator2.StoreDetailsFetcher;
import app.storelocator2.StoreListFetcher;
import parallax.MultiChoiceListener;
import parallax.PanelHeightUpdater;
import app.storelocator2.OperationsHandler;
import app.session3.SessionCookieHelper;
import app.ui.widget.MiscHelpers;

import java.security.SignatureException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreLocatorActivity extends StoreLocatorBaseActivity implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, PanelStateListener, TextView.OnEditorActionListener, TextWatcher, PermissionResultListener {
    public static final int STATE_NONE;
    /**
     * One checked flag per filter option. It is created on the first showFilterDialog and reused
     * afterwards, so choices persist between openings.
     */
    public boolean[] filterChecked;
    public AlertDialog filterDialog;
    public FrameLayout mapContainer;
    public View mapOverlay;
    /**
     * While this is set, a back press in list mode does not finish the activity.
     * closeFilterFragment clears it.
     */
    public boolean isFilterOpen;
    /**
     * True while the details panel for one store is showing. openStoreDetails sets it and
     * showLocationOnMap clears it. Most panel, toolbar and back handlers branch on it.
     */
    public boolean isStoreSelected;
    public CardView searchView;
    public String pageTitle;
    /**
     * Camera zoom captured when entering details mode and restored by showLocationOnMap. It starts
     * at 10.
     */
    public float zoomLevel;
    /**
     * Stores currently drawn as markers. The indexes in markerIndexMap point into this list, so it
     * is replaced whenever the markers are redrawn.
     */
    public List storeList;
    /**
     * Marker at the requested index after addMarkersAndFocus.
     */
    public Marker focusedMarker;
    /**
     * Marker currently drawn with a selected icon. setSelectedMarker reads it to put the previous
     * marker back to its normal icon.
     */
    public Marker selectedMarker;
    public Marker lastMarker;
    public BitmapDescriptor driveThruIcon;
    public BitmapDescriptor specialStoreIcon;
    public BitmapDescriptor storeMarkerIcon;
    public BootsAIAssistantView assistantView;
    public BitmapDescriptor otherStoreIcon;
    public BitmapDescriptor selectedSpecialIcon;
    /**
     * Maps each marker on the map to its store's index in storeList. It is cleared and refilled on
     * every redraw, and it is only created when Play services are available.
     */
    public HashMap markerIndexMap;
    /**
     * Position of the store opened in details. showLocationOnMap copies it back into latitude and
     * longitude.
     */
    public double selectedLatitude;
    public double selectedLongitude;
    public BitmapDescriptor selectedStoreIcon;
    public Toolbar headerToolbar;
    public StoreDetailFragment storeDetailsFragment;
    public SpannableString titleText;
    public StoreFilterFragment filterFragment;
    public StoreListFragment storeListFragment;
    /**
     * Toolbar background whose alpha drives the toolbar fade. ensureToolbarBackground loads it
     * lazily, while setToolbarAlpha and onRestart may replace it.
     */
    public Drawable toolbarBackground;
    public ImageView clearButton;
    public EditText searchEditText;
    public TextView titleView;
    public String subtitle;
    public boolean mapFocusedOnStore;
    public Timer analyticsTimer;
    public FeedbackController analyticsSession;
    public boolean mapInitialized;
    public PermissionMessageFragment permissionMessageFragment;
    /**
     * Store row waiting to open once the list panel has collapsed, or -1 when nothing is waiting.
     * onCreate starts it at -1.
     */
    public int pendingStoreIndex;
    public Menu optionsMenu;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Marker map handed to each newly created details fragment. It is null on the first setup.
     */
    public HashMap detailsMarkerMap;
    /**
     * Slide offset recorded when the details panel first drops below 0.4. Zero means no offset has
     * been recorded yet.
     */
    public float initialSlideOffset;
    /**
     * Last toolbar alpha, from 0 to 255, produced by the slide fade. onRestart and onStart reapply
     * it.
     */
    public int toolbarAlpha;
    public BottomNavigationView bottomNavigation;
    public TextView clearTitleView;
    public final ArrayList searchHistory;
    /**
     * Tag used both for the details fragment and for its back-stack entry. onBackPressed pops the
     * back stack by the same literal string.
     */
    public final String storeDetailsTag;
    public final String storeFilterTag;
    public TextView filterTitleView;
    /**
     * Result of the Play services check. Only 0, meaning success, leads to the map and the
     * fragments being set up.
     */
    public int playServicesStatus;
    public boolean isFilterEnabled;
    // Hex alpha values from 0% to 100% in steps of 10%
    public final String[] alphaHexLevels;
    public ImageView actionbarShadow;

    public final CallbackDispatcher permissionCallback;
    public final DialogClickListener internetRetryListener;

    /**
     * Created once in the constructor. locationCallback is passed to the list fragment with each
     * store list, and mapStoreCallback becomes each details fragment's item click listener.
     */
    public final com.braintreepayments.api.n locationCallback;
    public final com.braintreepayments.api.n mapStoreCallback;

    /**
     * Delivered through EventBus while the activity is registered, from onStart to onStop.
     */
    public void onEvent(final MyCardBadgeEvent event) {
        this.updateMyCardBadge(event.value);
    }

    /**
     * On a successful response, stores the customer info and offer count. It then passes 0 to the
     * badge when the stored offer count is positive, and 4 otherwise.
     */
    public void onEvent(final AppHomeResponse event) {
        if (event.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(this.getApplicationContext(), event.getCustInfo());
            SessionCookieHelper.saveOfferCount(this.getApplicationContext(), event);
            this.updateMyCardBadge(SessionCookieHelper.getOfferCount(this.getApplicationContext()) > 0 ? 0 : 4);
            SessionCookieHelper.saveCustomerInfo(this.getApplicationContext(), event.getCustInfo());
            SessionCookieHelper.saveOfferCount(this.getApplicationContext(), event);
        }
    }

    /**
     * Only sets starting values. Views, fragments and the map are attached later in onCreate.
     * pageTitle is a suffix that onCreate may prefix with a city.
     */
    public StoreLocatorActivity() {
        this.filterCodes = "";
        this.pendingQuery = "";
        this.lastFilter = "";
        this.pageTitle = "| Search Results | Store Locator | Calberel";
        this.zoomLevel = 10.0f;
        this.focusedMarker = null;
        this.lastMarker = null;
        this.selectedLongitude = 0.0;
        this.toolbarAlpha = 0;
        this.subtitle = "";
        this.searchHistory = new ArrayList();
        this.mapFocusedOnStore = false;
        this.storeDetailsTag = "storedetails";
        this.storeFilterTag = "storefilter";
        this.isFilterEnabled = true;
        this.alphaHexLevels = new String[]{"00", "1A", "33", "4D", "66", "80", "99", "B3", "CC", "E6", "FF"};
        this.permissionCallback = new CallbackDispatcher(this, 16);
        this.internetRetryListener = new DialogClickListener(this, 0);
        this.locationCallback = new com.braintreepayments.api.n(this, 16);
        this.mapStoreCallback = new com.braintreepayments.api.n((Object) this, 16);
    }

    /**
     * Refreshes the user's location rather than the stores. When network and location are on and
     * permission 105 or 106 is granted, it requests a location that NavigationCallback receives.
     * When location is off, it drops the current-position marker.
     */
    @Override
    public final void refreshStores() {
        if (AppHelper.isLocationEnabled(this)) {
            if (AppHelper.isNetworkConnected(this) && AppHelper.isLocationEnabled(this)
                    && (ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(105)) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(106)) == PackageManager.PERMISSION_GRANTED)) {
                // The permissions are checked again against the application context, which is also
                // the context used to send the broadcast.
                final Context applicationContext = this.getApplicationContext();
                final NavigationCallback navigationCallback = new NavigationCallback((Object) this, 19);
                if (ContextCompat.checkSelfPermission(applicationContext, PermissionNotificationUtils.getPermissionName(105)) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(applicationContext, PermissionNotificationUtils.getPermissionName(106)) == PackageManager.PERMISSION_GRANTED) {
                    final LocationResult locationResult = new LocationResult(null);
                    locationResult.listener = navigationCallback;
                    locationResult.context = applicationContext;
                    final Intent notificationIntent = IntentHolder.intent;
                    final Intent intent = new Intent(applicationContext, LocationNotificationReceiver.class);
                    // The result receiver travels inside the intent extra together with its
                    // listener and context. setPackage limits delivery to this app's own package.
                    intent.putExtra("BUNDLE_RESULT_RECEIVER", locationResult);
                    intent.setPackage(CookieHelper.application.getPackageName());
                    applicationContext.sendBroadcast(intent);
                }
            }
        } else if (this.currentMarker != null) {
            // The marker is removed from the map and the field is set to null.
            this.currentMarker.remove();
            this.currentMarker = null;
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!AppHelper.isLocationEnabled(this)) {
            this.findViewById(R.id.current_location_btn).setVisibility(View.INVISIBLE);
        }
    }

    public void hideSearchView() {
        this.searchView.setVisibility(View.GONE);
    }

    public void showSearchView() {
        // pressed comes from the KEY_FIND_IN_STORE extra. While it is set, the search card stays
        // hidden.
        if (!this.pressed) {
            this.searchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows and enables, or hides and disables, every menu item. Enabling only happens for
     * searchType 4 or 8, while disabling happens for any type. Nothing happens before
     * onPrepareOptionsMenu has stored the menu.
     */
    public final void setMenuItemsEnabled(final boolean b) {
        if (this.optionsMenu == null || this.searchType != 4 && this.searchType != 8 && b) {
            return;
        }
        for (int i = 0; i < this.optionsMenu.size(); ++i) {
            this.optionsMenu.getItem(i).setEnabled(b);
            this.optionsMenu.getItem(i).setVisible(b);
        }
    }

    /**
     * Returns from details mode to list mode. It restores the search field, showing zipCode when
     * one is set, makes the toolbar opaque and uses the selected store's position as the search
     * center. It then locks map gestures, shows the list panel and animates the list fragment's
     * map to latLng.
     */
    public void showLocationOnMap(final LatLng latLng) {
        this.showSearchView();
        this.resetToSelectLocation();
        this.searchTerm = null;
        this.searchEditText.setText("");
        if (!TextUtils.isEmpty(this.zipCode)) {
            this.searchEditText.setText(this.zipCode);
            this.clearButton.setVisibility(View.VISIBLE);
        }
        this.hideSearchActionLayout();
        this.setMenuItemsEnabled(true);
        this.setToolbarAlpha(255);
        this.actionbarShadow.setVisibility(View.GONE);
        this.latitude = this.selectedLatitude;
        this.longitude = this.selectedLongitude;
        // zoomLevel was captured in openStoreDetails, so this returns to the zoom the user had in
        // the list, over 250 ms.
        this.map.animateCamera(CameraUpdateFactory.zoomTo(this.zoomLevel), 250, null);
        this.map.getUiSettings().setZoomGesturesEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setScrollGesturesEnabled(false);
        // Cleared before the details-panel block below, so that block always makes the details
        // panel invisible.
        this.isStoreSelected = false;
        final StoreListFragment listFragment = this.storeListFragment;
        final View listRoot = listFragment.rootView;
        if (listRoot != null) {
            listRoot.setVisibility(View.VISIBLE);
        }
        listFragment.isPaused = false;
        final StoreDetailFragment detailFragment = this.storeDetailsFragment;
        final boolean isStoreSelected = this.isStoreSelected;
        final View detailRoot = detailFragment.rootView;
        if (detailRoot != null) {
            if (isStoreSelected) {
                detailRoot.setVisibility(View.VISIBLE);
            } else {
                detailRoot.setVisibility(View.INVISIBLE);
            }
        }
        this.storeListFragment.animateToLocation(latLng);
        this.mapContainer.setVisibility(View.VISIBLE);
    }

    /**
     * With no network, this only shows an alert and returns, leaving all state unchanged. In
     * details mode, the search centers on the current camera target and the search-action bar
     * switches to its progress view.
     */
    public final void searchStores(final String s) {
        if (AppHelper.isNetworkConnected(this)) {
            CallbackDispatcher.getInstance().showProgressDialog(this);
            if (this.isStoreSelected) {
                this.latitude = this.map.getCameraPosition().target.latitude;
                this.longitude = this.map.getCameraPosition().target.longitude;
                this.findViewById(R.id.search_action_layout).setVisibility(View.VISIBLE);
                this.findViewById(R.id.search_progress_view).setVisibility(View.VISIBLE);
                this.findViewById(R.id.search_this_area_btn).setVisibility(View.GONE);
            }
            // If the permission message is showing, it is replaced by the store list so the
            // results have a list to fill.
            if (this.permissionMessageFragment != null && this.permissionMessageFragment.isAdded()) {
                this.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
                this.removePermissionMessage();
                this.showStoreList();
            }
            this.searchTerm = s;
        } else {
            final DialogClickListener dialogClickListener = new DialogClickListener(this, 1);
            CallbackDispatcher.showAlertDialog(this, this.getString(R.string.common_ui_alert_InternetConnection_title), this.getString(R.string.common_ui_alert_InternetConnection), this.getString(R.string.alert_button_ok), dialogClickListener);
            return;
        }
        // Details mode searches around latitude and longitude. List mode keeps non-empty text as
        // zipCode and searches with loadStoresByStoreNumber.
        if (AppHelper.isNetworkConnected(this)) {
            if (this.isStoreSelected) {
                this.loadStoresNearLocation(s, null);
                return;
            }
            this.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(s)) {
                this.zipCode = s;
            }
            this.loadStoresByStoreNumber(s);
        }
    }

    /**
     * Redraws one marker per store and gives the marker at index focusedMarker the selected icon.
     * selectedMarker is nulled first so that setSelectedMarker takes its first branch and does not
     * try to reset a marker from the map that was just cleared. The bounds of all markers go to
     * MapLoadedCallback, which runs once the map has loaded.
     */
    public final void addMarkersAndFocus(final int focusedMarker, final List storeList) {
        this.selectedMarker = null;
        this.map.clear();
        final LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        this.storeList = storeList;
        this.markerIndexMap.clear();
        this.refreshStores();
        for (int i = 0; i < storeList.size(); ++i) {
            final double double1 = Double.parseDouble(((IStore) storeList.get(i)).getIStoreLatitude());
            final double double2 = Double.parseDouble(((IStore) storeList.get(i)).getIStoreLongitude());
            final MarkerOptions markerOptions = new MarkerOptions();
            // The eligible-type icon is set last, so it overrides both the drive-thru icon for
            // type DR and the standard icon. Example: an eligible DR store ends with
            // specialStoreIcon.
            if (((IStore) storeList.get(i)).getIType().equalsIgnoreCase("DR")) {
                markerOptions.position(new LatLng(double1, double2)).icon(this.driveThruIcon).title(((IStore) storeList.get(i)).getIStreet());
            } else {
                markerOptions.position(new LatLng(double1, double2)).icon(this.storeMarkerIcon).title(((IStore) storeList.get(i)).getIStreet());
            }
            if (AppUtils.isEligibleStoreType((IStore) storeList.get(i))) {
                markerOptions.position(new LatLng(double1, double2)).icon(this.specialStoreIcon).title(((IStore) storeList.get(i)).getIStreet());
            }
            latLngBounds.include(markerOptions.getPosition());
            final Marker addMarker = this.map.addMarker(markerOptions);
            // Index i points into the storeList assigned above, which setSelectedMarker relies on.
            this.markerIndexMap.put(addMarker, i);
            // If focusedMarker matches no index, the focusedMarker field keeps its earlier value,
            // and that value becomes selectedMarker below.
            if (i == focusedMarker) {
                this.focusedMarker = addMarker;
                this.setSelectedMarker(addMarker);
            }
        }
        // In the normal case this assigns the same marker that setSelectedMarker has just stored.
        this.selectedMarker = this.focusedMarker;
        this.map.setOnMapLoadedCallback(new MapLoadedCallback(this, latLngBounds.build()));
    }

    /**
     * A null or empty list is ignored and the current markers stay. Otherwise every store gets a
     * marker and the camera pans to the first store over 1000 ms. That first marker becomes
     * selectedMarker without its icon changing.
     */
    public final void addStoreMarkers(final List storeList) {
        if (storeList == null || storeList.isEmpty()) {
            return;
        }
        this.map.clear();
        final LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        this.map.clear();
        this.storeList = storeList;
        this.markerIndexMap.clear();
        this.refreshStores();
        Marker firstMarker = null;
        for (int i = 0; i < storeList.size(); ++i) {
            final IStore storeIStore = (IStore) storeList.get(i);
            final double double1 = Double.parseDouble(storeIStore.getIStoreLatitude());
            final double double2 = Double.parseDouble(storeIStore.getIStoreLongitude());
            final MarkerOptions markerOptions = new MarkerOptions();
            // getMarkerIcon picks the standard or the other-store icon. The eligible-type check
            // below can still replace it.
            markerOptions.position(new LatLng(double1, double2)).icon(this.getMarkerIcon(storeIStore.getIType())).title(storeIStore.getIStreet());
            if (AppUtils.isEligibleStoreType((IStore) storeList.get(i))) {
                markerOptions.position(new LatLng(double1, double2)).icon(this.specialStoreIcon).title(((IStore) storeList.get(i)).getIStreet());
            }
            final Marker addMarker = this.map.addMarker(markerOptions);
            this.markerIndexMap.put(addMarker, i);
            if (i == 0 || i > 0) {
                latLngBounds.include(addMarker.getPosition());
            }
            if (i == 0) {
                final LatLng position = addMarker.getPosition();
                this.map.animateCamera(CameraUpdateFactory.newLatLng(position), 1000, null);
                firstMarker = addMarker;
            }
            if (i == 0) {
                this.selectedMarker = addMarker;
            }
        }
        // In details mode, the first marker gets the selected icon and fitting the map to the
        // bounds is skipped. Otherwise BoundsFitCallback receives the bounds and the first marker
        // for when the map has loaded.
        if (this.isStoreSelected) {
            this.setSelectedMarker(firstMarker);
            return;
        }
        this.map.setOnMapLoadedCallback(new BoundsFitCallback(this, latLngBounds.build(), firstMarker));
    }

    /**
     * Requests a one-off device location in the same way as refreshStores, but delivers it to a
     * LocationResultListener carrying arg, view, mapIdleCallback and b. It returns silently when
     * network or location is off, or when neither permission 105 nor 106 is granted.
     */
    public final void requestCurrentLocation(final String arg, final View view, final MapIdleCallback mapIdleCallback, final boolean b) {
        if (AppHelper.isNetworkConnected(this) && AppHelper.isLocationEnabled(this)) {
            if (ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(105)) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, PermissionNotificationUtils.getPermissionName(106)) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            final Context applicationContext = this.getApplicationContext();
            final LocationResultListener locationResultListener = new LocationResultListener(this, arg, view, mapIdleCallback, b);
            // If the check against the application context fails, the listener is called at once
            // with null and no broadcast is sent.
            if (ContextCompat.checkSelfPermission(applicationContext, PermissionNotificationUtils.getPermissionName(105)) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(applicationContext, PermissionNotificationUtils.getPermissionName(106)) != PackageManager.PERMISSION_GRANTED) {
                locationResultListener.onLocationResult(null);
            } else {
                final LocationResult locationResult = new LocationResult(null);
                locationResult.listener = locationResultListener;
                locationResult.context = applicationContext;
                final Intent intent = IntentHolder.intent;
                final Intent intent2 = new Intent(applicationContext, LocationNotificationReceiver.class);
                intent2.putExtra("BUNDLE_RESULT_RECEIVER", locationResult);
                intent2.setPackage(CookieHelper.application.getPackageName());
                applicationContext.sendBroadcast(intent2);
            }
        }
    }

    /**
     * s must not be null. Any type equal to or containing "WAG", equal to the calberel string or
     * equal to "DR" gets the standard icon. For example, "WAG-X" gets the standard icon and "CVS"
     * gets otherStoreIcon.
     */
    public BitmapDescriptor getMarkerIcon(final String s) {
        if (!s.equalsIgnoreCase("WAG") && !s.contains("WAG") && !s.equalsIgnoreCase(this.getString(R.string.calberel)) && !s.equalsIgnoreCase("DR")) {
            return this.otherStoreIcon;
        }
        return this.storeMarkerIcon;
    }

    /**
     * Overridable factory. setupDetailsFragment calls it on every setup, so each call gives a
     * fresh fragment.
     */
    public StoreDetailFragment createDetailsFragment() {
        return new StoreDetailFragment();
    }

    public StoreListFragment createListFragment() {
        return new StoreListFragment();
    }

    /**
     * Enters details mode for row pendingStoreIndex of the list adapter. If details mode is
     * already active, it only pans the camera to that store. The caller must have set the
     * pendingStoreIndex field beforehand, because it decides whether the new fragment collapses.
     */
    public void openStoreDetails(final int pendingStoreIndex) {
        this.hideSearchView();
        ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
        final ParallaxLayout listLayout = this.storeListFragment.slidingLayout;
        if (listLayout != null) {
            listLayout.setSlidingEnabled(false);
        }
        final StoreListAdapter storeListAdapter = (StoreListAdapter) this.storeListFragment.getStoreListAdapter();
        final double double1 = Double.parseDouble(storeListAdapter.stores.get(pendingStoreIndex).getIStoreLatitude());
        final List stores = storeListAdapter.stores;
        final double double2 = Double.parseDouble(((IStore) stores.get(pendingStoreIndex)).getIStoreLongitude());
        // The adapter's list becomes storeList, so marker indexes match adapter rows.
        this.storeList = stores;
        if (this.isStoreSelected) {
            this.animateCameraTo(new LatLng(double1, double2), null);
            return;
        }
        final ParallaxLayout detailsLayout = this.storeDetailsFragment.slidingLayout;
        if (detailsLayout != null) {
            detailsLayout.setSlidingEnabled(false);
        }
        final LatLng selectedLocation = new LatLng(double1, double2);
        this.selectedLatitude = selectedLocation.latitude;
        this.selectedLongitude = selectedLocation.longitude;
        this.searchTerm = null;
        this.titleView.setText(this.titleText);
        this.hideSearchActionLayout();
        // Flushing pending transactions first makes the isAdded check below reflect earlier
        // commits.
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        supportFragmentManager.executePendingTransactions();
        // A new details fragment replaces the old one each time. It takes the search type, product
        // flags and current marker map from the activity.
        this.setupDetailsFragment(this.detailsMarkerMap);
        final Bundle arguments = new Bundle();
        // The timer placed in the arguments is started here for the details screen.
        arguments.putParcelable("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Store Locator Details"));
        this.storeDetailsFragment.setArguments(arguments);
        // onStoreItemClick and onPanelCollapsedCallback both set this field before calling, which
        // marks the new fragment with pendingCollapse.
        if (this.pendingStoreIndex != -1) {
            this.storeDetailsFragment.pendingCollapse = true;
        }
        if (!this.storeDetailsFragment.isAdded()) {
            final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.addToBackStack(this.storeDetailsTag);
            beginTransaction.add(R.id.storelocator_list_holder, (Fragment) this.storeDetailsFragment, this.storeDetailsTag);
            beginTransaction.commitAllowingStateLoss();
        }
        this.setFilterTitleVisibility(4);
        this.setToolbarAlpha(0);
        this.setToolbarTransparent();
        this.actionbarShadow.setVisibility(View.VISIBLE);
        this.addMarkersAndFocus(pendingStoreIndex, this.storeList);
        this.setMenuItemsEnabled(false);
        // Saved so that showLocationOnMap can restore it later.
        this.zoomLevel = this.map.getCameraPosition().zoom;
        this.isStoreSelected = true;
        this.mapInitialized = false;
        final StoreListFragment listFragment = this.storeListFragment;
        // Extra height of the action bar layout beyond the support action bar, or the full layout
        // height when there is no action bar. Example: a 200 px layout with a 56 px bar gives 144.
        final int offset = this.findViewById(R.id.action_bar_layout).getHeight() - ((this.getSupportActionBar() == null) ? 0 : this.getSupportActionBar().getHeight());
        final ParallaxLayout panelLayout = listFragment.slidingLayout;
        if (panelLayout != null && listFragment.mapView != null) {
            listFragment.selectedLatLng = selectedLocation;
            listFragment.selectedIndex = pendingStoreIndex;
            panelLayout.setSlidingEnabled(false);
            // All three animations run together over 300 ms. The list panel height goes from its
            // height minus baseOffset down to 0, for example from 800 − 100 = 700 to 0. The map
            // frame moves to its top, and the list background moves from its translation plus
            // offset down to the panel height. PanelHeightUpdater applies each height value.
            final int[] heights = new int[2];
            final ParallaxLayout panel = listFragment.slidingLayout;
            final View mapFrame = listFragment.mapView;
            final View listContainer = listFragment.dummyBackground;
            final int baseOffset = listFragment.baseOffset;
            final float startY = listContainer.getTranslationY() + offset;
            heights[0] = panel.getHeight() - baseOffset;
            heights[1] = 0;
            final ObjectAnimator heightAnimator = ObjectAnimator.ofInt(panel, "height", heights);
            final ObjectAnimator mapAnimator = ObjectAnimator.ofFloat(mapFrame, "TranslationY", new float[]{mapFrame.getTranslationY(), mapFrame.getTop()});
            final ObjectAnimator listAnimator = ObjectAnimator.ofFloat(listContainer, "TranslationY", new float[]{startY, panel.getHeight()});
            heightAnimator.addUpdateListener(new PanelHeightUpdater(panel, 0));
            heightAnimator.addListener(new MultiAnimatorListener(listFragment, 1));
            mapFrame.setVisibility(View.VISIBLE);
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300L);
            animatorSet.playTogether(heightAnimator, mapAnimator, listAnimator);
            animatorSet.start();
        }
    }

    public final void hideSearchActionLayout() {
        this.findViewById(R.id.search_action_layout).setVisibility(View.GONE);
    }

    /**
     * Loads the drawable only once, so later calls keep the existing drawable and its alpha.
     */
    public final void ensureToolbarBackground() {
        if (this.toolbarBackground == null) {
            this.toolbarBackground = this.getResources().getDrawable(R.drawable.app_toolbar_background_color);
        }
    }

    /**
     * The map passed in is stored even when null, but only a non-null map is set on the new
     * fragment.
     */
    public final void setupDetailsFragment(final HashMap detailsMarkerMap) {
        this.detailsMarkerMap = detailsMarkerMap;
        final StoreDetailFragment detailFragment = this.createDetailsFragment();
        this.storeDetailsFragment = detailFragment;
        detailFragment.itemClickListener = this.mapStoreCallback;
        detailFragment.displayMode = this.searchType;
        detailFragment.sliderFlag = this.pressed;
        detailFragment.pendingQuery = this.pendingQuery;
        detailFragment.mapContainer = this.mapContainer;
        detailFragment.storeLocatorActivity = this;
        final ParallaxLayout slidingLayout = detailFragment.slidingLayout;
        if (slidingLayout != null) {
            slidingLayout.setSlidingEnabled(false);
        }
        // On the first setup from onCreate this is null, so the fragment keeps its own map.
        if (detailsMarkerMap != null) {
            this.storeDetailsFragment.valueMap = detailsMarkerMap;
        }
    }

    /**
     * Replaces any existing permission message with a new one whose arguments carry message type n
     * (1 or 2 from onStart) and feature type 1. commitAllowingStateLoss lets the commit go through
     * even after the activity's state has been saved.
     */
    public final void showPermissionMessage(final int n) {
        this.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
        if (this.permissionMessageFragment != null) {
            this.removePermissionMessage();
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("message_type", n);
        bundle.putInt("feature_type", 1);
        (this.permissionMessageFragment = new PermissionMessageFragment()).setArguments(bundle);
        final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.storelocator_list_holder, (Fragment) this.permissionMessageFragment, "permissionMsgView");
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Adds the list fragment under the storelist tag, with a back-stack entry, only when it is not
     * already added. The filter title is shown either way.
     */
    public final void showStoreList() {
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        supportFragmentManager.executePendingTransactions();
        if (!this.storeListFragment.isAdded()) {
            final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.addToBackStack("storelist");
            beginTransaction.add(R.id.storelocator_list_holder, (Fragment) this.storeListFragment, "storelist");
            beginTransaction.commitAllowingStateLoss();
        }
        this.setFilterTitleVisibility(0);
    }

    /**
     * Sets full alpha on the background drawable, then rebuilds the title span and font. It does
     * not attach the drawable to the action bar; setToolbarAlpha and onRestart do that.
     */
    public final void setToolbarOpaque() {
        this.ensureToolbarBackground();
        if (this.toolbarBackground != null) {
            this.toolbarBackground.setAlpha(255);
            Color.parseColor(String.format(this.getString(R.string.toolbar_text_color), this.alphaHexLevels[10]));
            this.applyToolbarTitle();
        }
    }

    public final void setToolbarTransparent() {
        this.ensureToolbarBackground();
        if (this.toolbarBackground != null) {
            this.toolbarBackground.setAlpha(0);
            Color.parseColor(String.format(this.getString(R.string.toolbar_text_color), this.alphaHexLevels[0]));
            this.applyToolbarTitle();
        }
    }

    /**
     * Pans without changing the zoom, over 1000 ms. mapIdleCallback may be null and is passed on
     * as the animation callback.
     */
    public final void animateCameraTo(final LatLng latLng, final MapIdleCallback mapIdleCallback) {
        this.map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 1000, mapIdleCallback);
    }

    /**
     * For search types other than 4 and 8, a tap hands the store back through
     * AppUtils.returnSelectedStore. For types 4 and 8, a tap opens details or waits for the panel
     * to collapse.
     */
    public void onStoreItemClick(final int n) {
        final IStore iStore = ((StoreListAdapter) this.storeListFragment.getStoreListAdapter()).getItem(n);
        final StoreListFragment listFragment = this.storeListFragment;
        listFragment.needsLayout = true;
        if (this.searchType != 4 && this.searchType != 8) {
            AppUtils.returnSelectedStore(this, iStore, this.searchType);
            return;
        }
        float slideOffset;
        if (listFragment.slidingLayout != null) {
            slideOffset = listFragment.slidingLayout.getSlideOffset();
        } else {
            slideOffset = 0.0f;
        }
        // Only a panel at rest near one end counts: a slide offset of at most 0.02 or at least
        // 0.98. Example: at 0.5 the tap is ignored. Without a sliding layout the offset counts as
        // 0.
        if (slideOffset >= 0.98f || slideOffset <= 0.02f) {
            final ParallaxLayout slidingLayout = this.storeListFragment.slidingLayout;
            if (slidingLayout != null ? !slidingLayout.isExpanded() : true) {
                if (!this.storeListFragment.slidingLayout.isSliding() && !this.storeListFragment.slidingLayout.isAnimating()) {
                    this.pendingStoreIndex = n;
                    this.openStoreDetails(n);
                    // Reset only after the call, because openStoreDetails reads this field to
                    // decide on pendingCollapse.
                    this.pendingStoreIndex = -1;
                    return;
                }
            }
            // The panel is expanded or still moving, so it collapses first.
            // onPanelCollapsedCallback opens the stored index once the collapse finishes.
            this.storeListFragment.storeListView.smoothScrollToPosition(0);
            if (this.storeListFragment.slidingLayout != null) {
                this.storeListFragment.slidingLayout.collapse();
            }
            this.pendingStoreIndex = n;
        }
    }

    /**
     * Tags the request with CurrentLocationButtonClick and passes the view and the map callback
     * through to the location listener.
     */
    public void onCurrentLocationClick(final View view, final MapIdleCallback mapIdleCallback) {
        this.requestCurrentLocation("CurrentLocationButtonClick", view, mapIdleCallback, false);
    }

    /**
     * Runs the focus task at once when the details fragment is attached to an activity, and
     * otherwise after 300 ms. new Handler() posts to the calling thread's looper.
     */
    public final void scheduleStoreFocus(final LatLng latLng, final int n) {
        long delay;
        if (this.storeDetailsFragment.getActivity() != null && this.storeDetailsFragment.isAdded()) {
            delay = 0L;
        } else {
            delay = 300L;
        }
        new Handler().postDelayed(new StoreLocatorActivity$22(this, latLng, n), delay);
    }

    /**
     * Removes the permission message and adds the list. If the GPS or network provider is on it
     * requests a location; otherwise it shows the no-location layout.
     */
    @Override
    public void onPermissionGranted() {
        if (this.permissionMessageFragment != null && this.permissionMessageFragment.isAdded()) {
            this.removePermissionMessage();
        }
        this.showStoreList();
        final LocationManager locationManager = (LocationManager) this.getSystemService("location");
        if (locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")) {
            this.requestCurrentLocation("aftPermission", null, null, false);
            return;
        }
        this.findViewById(R.id.no_locationLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Fades the toolbar in as the details panel slides, but only in details mode. Map gestures
     * stay locked while the panel moves. Below an offset of 0.4, the first offset seen becomes the
     * baseline, and alpha grows with how far the offset has dropped from it.
     */
    public final void updateToolbarAlpha(final float initialSlideOffset) {
        if (!this.isStoreSelected) {
            return;
        }
        this.map.getUiSettings().setZoomGesturesEnabled(false);
        this.map.getUiSettings().setScrollGesturesEnabled(false);
        if (initialSlideOffset < 0.4f) {
            if (this.initialSlideOffset == 0.0f) {
                this.initialSlideOffset = initialSlideOffset;
            }
            // Example: baseline 0.35 and offset 0.25 give (int)(0.1 × 3 × 255) = 76, times 1.2 =
            // 91.2, so the alpha is 91. The result is clamped to 0..255.
            final float scaled = (int) ((this.initialSlideOffset - initialSlideOffset) * 3.0f * 255.0f) * 1.2f;
            int n2 = (int) scaled;
            if (n2 > 255) {
                n2 = 255;
            }
            if (n2 < 0) {
                n2 = 0;
            }
            this.toolbarBackground.setAlpha(n2);
            this.toolbarAlpha = n2;
            // The same value scaled to the 0..10 index range of alphaHexLevels. Example: 91.2 /
            // 255 × 10 gives index 3.
            int n3 = (int) (scaled / 255.0f * 10.0f);
            if (n3 > 10) {
                n3 = 10;
            }
            if (n3 < 0) {
                n3 = 0;
            }
            Color.parseColor(String.format(this.getString(R.string.toolbar_text_color), this.alphaHexLevels[n3]));
            this.applyToolbarTitle();
            return;
        }
        // At 0.4 or above, the baseline is cleared so the next slide records a new one.
        this.initialSlideOffset = 0.0f;
        this.setToolbarTransparent();
    }

    /**
     * The clear button is VISIBLE (0) only when the text has non-whitespace characters, and
     * INVISIBLE (4) otherwise.
     */
    @Override
    public final void afterTextChanged(final Editable editable) {
        int visibility;
        if (editable.toString().trim().length() > 0) {
            visibility = 0;
        } else {
            visibility = 4;
        }
        this.clearButton.setVisibility(visibility);
    }

    /**
     * Flushes pending transactions first, so a fragment added by a pending commit counts as added
     * and can be removed. The field itself is left set.
     */
    public final void removePermissionMessage() {
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        supportFragmentManager.executePendingTransactions();
        final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        if (this.permissionMessageFragment != null && this.permissionMessageFragment.isAdded()) {
            beginTransaction.remove((Fragment) this.permissionMessageFragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onPermissionBlocked() {
    }

    /**
     * Returns early when no filter fragment is added. Otherwise it removes the fragment, pops the
     * back stack by the storefilter tag and restores the toolbar: back arrow, filter title, and a
     * subtitle of zipCode or the store locator text.
     */
    public final void closeFilterFragment() {
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        supportFragmentManager.executePendingTransactions();
        final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        if (this.filterFragment == null || !this.filterFragment.isAdded()) {
            return;
        }
        if (this.storeListFragment != null && this.storeListFragment.dummyBackground != null) {
            this.storeListFragment.dummyBackground.setVisibility(View.VISIBLE);
        }
        beginTransaction.detach((Fragment) this.filterFragment);
        beginTransaction.remove((Fragment) this.filterFragment);
        supportFragmentManager.popBackStackImmediate(this.storeFilterTag, 0);
        beginTransaction.commit();
        this.headerToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        this.filterTitleView.setText(R.string.menu_filter);
        // GONE (8) hides the clear title, and the title gravity is reset accordingly.
        this.setClearTitleVisibility(8);
        this.subtitle = this.getString(R.string.store_locator);
        if (!TextUtils.isEmpty(this.zipCode)) {
            this.subtitle = this.zipCode;
        }
        this.applyToolbarTitle();
        this.isFilterOpen = false;
        final RelativeLayout relativeLayout = (RelativeLayout) this.findViewById(R.id.search_layout_relative);
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Outside product mode, sets the title and subtitle to the select-location text and shows the
     * filter title. In product mode it does nothing.
     */
    public void resetToSelectLocation() {
        if (!this.pressed) {
            this.titleView.setText(this.getString(R.string.store_select_location));
            this.subtitle = this.getString(R.string.store_select_location);
            this.setFilterTitleVisibility(0);
        }
    }

    /**
     * The request is built from the query and the filter. The callback captures latitude and
     * longitude as they are at call time.
     */
    public void loadStoresNearLocation(final String s, final String s2) {
        StoreListFetcher.fetchStoreList(this, this.buildStoreListRequest(s, s2), new StoreListCallback(this, this.latitude, this.longitude, s2, 0));
    }

    /**
     * Uses the same callback type as loadStoresByStoreNumber, which always passes null as the
     * second argument.
     */
    public void loadStoresByQuery(final String s, final String s2) {
        StoreListFetcher.fetchStoreList(this, this.buildStoreListRequest(s, s2), new com.google.common.reflect.x_2(this, s, s2, 11));
    }

    public final boolean isPanelDraggable() {
        return false;
    }

    public void loadStoresByStoreNumber(final String s) {
        StoreListFetcher.fetchStoreList(this, this.buildStoreListRequest(s, null), new com.google.common.reflect.x_2(this, s, null, 11));
    }

    /**
     * Unlike ensureToolbarBackground, this always loads a new drawable, so no alpha is carried
     * over from an earlier one. It then attaches the drawable to the action bar.
     */
    public final void setToolbarAlpha(final int alpha) {
        final Drawable drawable = this.getResources().getDrawable(R.drawable.app_toolbar_background_color);
        this.toolbarBackground = drawable;
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setBackgroundDrawable(this.toolbarBackground);
        }
    }

    /**
     * Any value other than GONE (8) centers the title.
     */
    public final void setClearTitleVisibility(final int visibility) {
        this.clearTitleView.setVisibility(visibility);
        if (visibility == 8) {
            this.titleView.setGravity(Gravity.LEFT);
            this.titleView.setGravity(Gravity.CENTER_VERTICAL);
            return;
        }
        this.titleView.setGravity(Gravity.CENTER);
    }

    /**
     * Disabled, the filter title is unclickable and drawn at 0.2 alpha. Enabled, it gets full
     * alpha and a new FilterToggleListener on every call.
     */
    public final void setFilterEnabled(final boolean isFilterEnabled) {
        this.isFilterEnabled = isFilterEnabled;
        if (this.filterTitleView != null) {
            this.filterTitleView.setClickable(isFilterEnabled);
            if (isFilterEnabled) {
                this.filterTitleView.setAlpha(1.0f);
                this.filterTitleView.setOnClickListener(new FilterToggleListener(this));
                return;
            }
            this.filterTitleView.setAlpha(0.2f);
        }
    }

    public final void setFilterTitleVisibility(final int visibility) {
        if (this.filterTitleView != null) {
            this.filterTitleView.setVisibility(visibility);
        }
    }

    /**
     * Uses s only outside product mode and only when s is non-empty. Otherwise it falls back to
     * the select-location title and applies the header font.
     */
    public void setHeaderTitle(final String s) {
        if (!this.pressed && !TextUtils.isEmpty((CharSequence) s)) {
            this.titleView.setText(s);
            return;
        }
        this.resetToSelectLocation();
        this.applyToolbarFont(this.getString(R.string.headerFontPath));
    }

    public final void setupDragListener() {
        ((MapDragLayout) this.findViewById(R.id.fullMapLayout)).setOnDragListener(new CompositeHandler(this, 17));
    }

    /**
     * Shows a multi-choice dialog of eight fixed filter labels. filterChecked is shared with
     * MultiChoiceListener, so each tick updates the array in place.
     */
    public final void showFilterDialog(final boolean b) {
        final Resources resources = this.getResources();
        final ArrayList<String> list = new ArrayList<String>();
        list.add(resources.getString(R.string.twenty_four_pharmacies));
        list.add(resources.getString(R.string.twenty_four_stores));
        list.add(resources.getString(R.string.photo));
        list.add(resources.getString(R.string.health_care_clinic));
        list.add(resources.getString(R.string.drive_thru_pharmacies));
        list.add(resources.getString(R.string.flu_shot_locations));
        list.add(resources.getString(R.string.red_box_dvd_rentals));
        list.add(resources.getString(R.string.duane_reade));
        final String[] array = list.toArray(new String[list.size()]);
        if (this.filterChecked == null) {
            // Created once, sized to the label list, and reused on later openings.
            this.filterChecked = new boolean[array.length];
        }
        final String string = this.getString(R.string.menu_filter);
        final String string2 = this.getString(R.string.sl_dialog_btn_apply);
        final String string3 = this.getString(R.string.sl_dialog_btn_clear);
        // The positive and negative buttons get no listener here; FilterDialogShowListener handles
        // them after the dialog is shown.
        final boolean[] filterChecked = this.filterChecked;
        final FilterDialogShowListener dialogShowListener = new FilterDialogShowListener(this, array);
        final AlertDialog.Builder cancelable = new AlertDialog.Builder(this);
        cancelable.setTitle((CharSequence) string);
        // Null click listeners here; the buttons are handled by FilterDialogShowListener once the dialog
        // is shown.
        cancelable.setPositiveButton((CharSequence) string2, (DialogInterface.OnClickListener) null);
        if (string3 != null) {
            cancelable.setNegativeButton((CharSequence) string3, (DialogInterface.OnClickListener) null);
        }
        cancelable.setMultiChoiceItems(array, filterChecked, (DialogInterface.OnMultiChoiceClickListener) new MultiChoiceListener(filterChecked));
        final AlertDialog dialog = cancelable.create();
        dialog.setOnShowListener((DialogInterface.OnShowListener) dialogShowListener);
        dialog.show();
        this.filterDialog = dialog;
        // The key listener receives a copy of the choices as they were when the dialog opened,
        // together with b.
        dialog.setOnKeyListener((DialogInterface.OnKeyListener) new FilterDialogKeyListener(this, this.filterChecked.clone(), b));
    }

    /**
     * The map was dragged away from the store it was focused on, so "search this area" is offered.
     */
    public final void onMapDragged() {
        this.mapFocusedOnStore = false;
        this.showSearchControls();
    }

    /**
     * Shows the search-this-area button and hides the progress view. The current-location button
     * becomes INVISIBLE when location is off.
     */
    public final void showSearchControls() {
        this.findViewById(R.id.search_action_layout).setVisibility(View.VISIBLE);
        this.findViewById(R.id.search_progress_view).setVisibility(View.GONE);
        this.findViewById(R.id.search_this_area_btn).setVisibility(View.VISIBLE);
        if (AppHelper.isLocationEnabled(this)) {
            this.findViewById(R.id.current_location_btn).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.current_location_btn).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An OK result (-1) for request 12356 with data hands the chosen store back through
     * AppUtils.returnSelectedStore. Any other result whose data holds a non-zero LATITUDE_KEY
     * resets the search and shows the store list it carries at that position. A latitude of
     * exactly 0.0 counts as absent.
     */
    @Override
    public final void onActivityResult(final int id, final int n, final Intent intent) {
        super.onActivityResult(id, n, intent);
        if (n == -1 && intent != null && id == 12356) {
            final IStore store = (IStore) intent.getSerializableExtra("SELECTED_STORE");
            AppUtils.returnSelectedStore(this, store, this.searchType);
        } else if (intent != null && intent.hasExtra("LATITUDE_KEY") && intent.getDoubleExtra("LATITUDE_KEY", 0.0) != 0.0) {
            // updateStoreList and addStoreMarkers both ignore a null or empty list, so the
            // coordinates are updated even then.
            final ArrayList storeList = (ArrayList) intent.getSerializableExtra("storeList");
            this.resetToSelectLocation();
            this.searchTerm = null;
            this.searchEditText.setText("");
            this.latitude = intent.getDoubleExtra("LATITUDE_KEY", 0.0);
            this.longitude = intent.getDoubleExtra("LONGITUDE_KEY", 0.0);
            this.updateStoreList(storeList);
            this.addStoreMarkers(storeList);
        }
    }

    /**
     * In product mode, a back-button event is logged first, under the event name with dots
     * replaced by underscores. The rest depends on the mode: list mode collapses the panel or
     * finishes, and details mode collapses the panel or leaves details.
     */
    @Override
    public final void onBackPressed() {
        if (this.pressed) {
            final String value = "appPDP_FindinStore";
            CheckoutHelper.trackProductAction(this, "bootsapp.backbutton", this.pendingQuery, value);
            final String eventName = "bootsapp.backbutton".replace(".", "_");
            final String pendingQuery = this.pendingQuery;
            StoreUtils.logAnalyticsEvent(this, StoreUtils.createBundle(value, "userstate", CheckoutHelper.getUserState(), "productid", pendingQuery), eventName);
        }
        // In list mode, the list and markers are redrawn from storeList on every back press. An
        // expanded or sliding panel then collapses and scrolls to the top; otherwise the activity
        // finishes unless the filter is open.
        if (!this.isStoreSelected) {
            final List storeList = this.storeList;
            this.updateStoreList(storeList);
            this.addStoreMarkers(storeList);
        }
        if (!this.isStoreSelected) {
            if (this.storeListFragment.slidingLayout != null && (this.storeListFragment.slidingLayout.isExpanded() || this.storeListFragment.slidingLayout.isSliding())) {
                this.storeListFragment.slidingLayout.collapse();
                this.storeListFragment.storeListView.smoothScrollToPosition(0);
            } else if (!this.isFilterOpen) {
                this.finish();
            }
        } else {
            // An expanded or sliding details panel collapses and returns to its first row. The
            // next back press leaves details.
            if (this.storeDetailsFragment.slidingLayout != null && (this.storeDetailsFragment.slidingLayout.isExpanded() || this.storeDetailsFragment.slidingLayout.isSliding())) {
                this.storeDetailsFragment.slidingLayout.collapse();
                this.storeDetailsFragment.storeDetailList.setSelection(0);
            } else {
                // addStoreMarkers runs while isStoreSelected is still true, so it makes the first
                // store selectedMarker with the selected icon. The block below puts that marker
                // back to its normal icon by type, with DR getting the drive-thru icon and
                // eligible types the special icon.
                final List storeList = this.storeList;
                this.updateStoreList(this.storeListFragment.storeList);
                this.addStoreMarkers(storeList);
                if (this.selectedMarker != null && this.storeList != null && this.markerIndexMap != null) {
                    if (((IStore) this.storeList.get((Integer) this.markerIndexMap.get(this.selectedMarker))).getIType() != null && ((IStore) this.storeList.get((Integer) this.markerIndexMap.get(this.selectedMarker))).getIType().equalsIgnoreCase("DR")) {
                        this.selectedMarker.setIcon(this.driveThruIcon);
                    } else {
                        this.selectedMarker.setIcon(this.storeMarkerIcon);
                    }
                    if (AppUtils.isEligibleStoreType((IStore) this.storeList.get((Integer) this.markerIndexMap.get(this.selectedMarker)))) {
                        this.selectedMarker.setIcon(this.specialStoreIcon);
                    }
                }
                // Removes the details fragment, pops the back stack by its tag and makes the
                // toolbar opaque. The filter title shows outside product mode and is INVISIBLE (4)
                // in it.
                final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                supportFragmentManager.executePendingTransactions();
                final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                if (this.storeDetailsFragment != null && this.storeDetailsFragment.isAdded()) {
                    beginTransaction.detach((Fragment) this.storeDetailsFragment);
                    beginTransaction.remove((Fragment) this.storeDetailsFragment);
                    supportFragmentManager.popBackStackImmediate("storedetails", 0);
                    beginTransaction.commit();
                    this.setToolbarOpaque();
                    if (!this.pressed) {
                        this.setFilterTitleVisibility(0);
                    } else {
                        this.setFilterTitleVisibility(4);
                    }
                }
                if (this.storeDetailsFragment.slidingLayout != null) {
                    this.storeDetailsFragment.slidingLayout.collapse();
                }
                // showLocationOnMap clears isStoreSelected and centers the list on
                // selectedMarker's position.
                this.showLocationOnMap(this.selectedMarker.getPosition());
            }
        }
        // Runs after the branches above, so a single back press can both handle a panel and close
        // the filter.
        if (this.isFilterOpen) {
            this.closeFilterFragment();
        }
    }

    /**
     * Set on the Play services error dialog. It restores an opaque toolbar and finishes, since the
     * map and fragments were never set up.
     */
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.ensureToolbarBackground();
        if (this.toolbarBackground != null) {
            this.toolbarBackground.setAlpha(255);
        }
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setBackgroundDrawable(this.toolbarBackground);
        }
        this.finish();
    }

    /**
     * In details mode the map container is reset to MATCH_PARENT in both directions after a
     * rotation.
     */
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.isStoreSelected) {
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mapContainer.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            this.mapContainer.setLayoutParams(layoutParams);
            this.mapContainer.requestLayout();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.analyticsTimer = (Timer) this.getIntent().getParcelableExtra("BTT_TIMER");
        // Stops before any view lookup when the activity is already finishing.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        ((LinearLayout) this.findViewById(R.id.bottomnav_frameContainer)).addView(this.getLayoutInflater().inflate(R.layout.store_locator_activity, null));
        this.bottomNavigation = (BottomNavigationView) this.findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        this.bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Maps the shared selected-tab index to a bottom-navigation item: 2 gives item 1, 3 gives
        // item 2, 5 gives item 4, and any other value gives item 0.
        final int selectedTab = app.login.listeners.OneTrustIabHelper.selectedIndex;
        if (selectedTab == 2) {
            MiscHelpers.setItemChecked(this.bottomNavigation, 1, true);
        } else if (selectedTab == 3) {
            MiscHelpers.setItemChecked(this.bottomNavigation, 2, true);
        } else if (selectedTab == 5) {
            MiscHelpers.setItemChecked(this.bottomNavigation, 4, true);
        } else {
            MiscHelpers.setItemChecked(this.bottomNavigation, 0, true);
        }
        this.clearButton = (ImageView) this.findViewById(R.id.clear);
        this.mapOverlay = this.findViewById(R.id.map_overlay);
        this.searchView = (CardView) this.findViewById(R.id.searchView);
        (this.searchEditText = (EditText) this.findViewById(R.id.searchStore)).setOnEditorActionListener((TextView.OnEditorActionListener) this);
        this.searchEditText.addTextChangedListener((TextWatcher) this);
        this.searchEditText.clearFocus();
        ((InputMethodManager) this.searchEditText.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
        // -1 means no store is waiting to open.
        this.pendingStoreIndex = -1;
        this.titleView = (TextView) this.findViewById(R.id.title);
        this.filterTitleView = (TextView) this.findViewById(R.id.title_filter);
        this.clearTitleView = (TextView) this.findViewById(R.id.title_clear);
        this.clearButton.setVisibility(View.INVISIBLE);
        this.clearButton.setOnClickListener((View.OnClickListener) new ClearSearchListener(this));
        this.searchEditText.setOnClickListener((View.OnClickListener) new ModalSheetListener(this));
        // The keyboard stays closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.headerToolbar = (Toolbar) this.findViewById(R.id.header_actionbar);
        if (this.headerToolbar != null) {
            this.setSupportActionBar(this.headerToolbar);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.assistantView = (BootsAIAssistantView) this.headerToolbar.findViewById(R.id.boots_ai_icon);
        }
        this.resetToSelectLocation();
        this.findViewById(R.id.no_locationLayout).setOnClickListener((View.OnClickListener) new NoOpClickListener());
        if (this.getIntent() != null) {
            final Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                // A deep-link extra forces searchType 4. Otherwise FEATURE_TYPE is read, with 2 as
                // the default.
                if (this.getIntent().hasExtra("isFromDeepLink")) {
                    this.searchType = 4;
                } else {
                    this.searchType = extras.getInt("FEATURE_TYPE", 2);
                }
                // pressed comes from KEY_FIND_IN_STORE. When it is set, the screen is locked to
                // portrait and shows progress.
                this.pressed = extras.getBoolean("KEY_FIND_IN_STORE", false);
                this.scrollDistance = extras.getBoolean("KEY_IS_OPTICIANS_PRODUCT", false);
                // Gson returns null when the product info string is missing.
                this.productInfo = new Gson().fromJson(this.getIntent().getStringExtra("KEY_PRODUCT_INFO"), ProductInfo.class);
                this.pendingQuery = extras.getString("KEY_PRODUCT_ID");
                extras.getBoolean("isPrefStorePhoto", false);
                if (this.pressed) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    this.setProgressVisible(true);
                }
            }
        }
        // The map, list and details are only set up when the status is 0, meaning success.
        // Otherwise the map fragment is hidden and an error dialog is shown; cancelling or
        // dismissing it finishes the activity.
        this.playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.getApplicationContext());
        if (this.playServicesStatus == 0) {
            (this.actionbarShadow = (ImageView) this.findViewById(R.id.actionbar_shadow)).setVisibility(View.GONE);
            this.mapContainer = (FrameLayout) this.findViewById(R.id.fullMapLayout);
            this.markerIndexMap = new HashMap();
            ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.fullMapFragment)).getMapAsync(new MapReadyCallback(this));
            // Set as soon as the map is requested. The map itself only arrives later, in
            // MapReadyCallback.
            this.mapInitialized = true;
            // The list fragment gets the search type, the product flags and the map container. The
            // details fragment is then built with no marker map.
            final StoreListFragment listFragment = this.createListFragment();
            this.storeListFragment = listFragment;
            listFragment.storeLocatorHost = this;
            listFragment.searchMode = this.searchType;
            listFragment.isProductMode = this.pressed;
            listFragment.productId = this.pendingQuery;
            listFragment.storeLocatorActivity = this;
            listFragment.productInfo = this.productInfo;
            listFragment.mapView = this.mapContainer;
            this.setupDetailsFragment(null);
            if (!this.pressed) {
                maplayout.MapLayoutUtils.hideFullMapLayout(this);
            } else {
                this.findViewById(R.id.fullMapLayout).setVisibility(View.GONE);
                this.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
            }
            // A non-empty search extra starts a search at once.
            final Bundle extras2 = this.getIntent().getExtras();
            boolean b2 = false;
            if (extras2 != null && extras2.containsKey("search") && !TextUtils.isEmpty(extras2.getString("search"))) {
                b2 = true;
            }
            if (b2) {
                final String string = extras2.getString("search");
                this.searchStores(string);
                // A "City,ST" search prefixes the page title. For example, "Chicago,IL" gives
                // "Chicago IL | Search Results | Store Locator | Calberel". Any other number of
                // commas leaves it unchanged.
                final String[] split = string.split(",");
                if (split.length == 2) {
                    this.pageTitle = split[0] + " " + split[1] + " " + this.pageTitle;
                }
            }
            // A STORE_NUM extra starts a search for that number. Otherwise, when location is on
            // and the extras exist but have no search key, the device location is requested. With
            // no extras at all, neither happens.
            final String stringExtra = this.getIntent().getStringExtra("STORE_NUM");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
                this.searchStores(stringExtra);
            } else if (AppHelper.isLocationEnabled(this) && extras2 != null && !extras2.containsKey("search")) {
                this.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
                this.requestCurrentLocation("first", null, null, false);
            }
        } else {
            this.findViewById(R.id.fullMapFragment).setVisibility(View.GONE);
            final Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(this.playServicesStatus, this, 2);
            errorDialog.show();
            errorDialog.setOnCancelListener((DialogInterface.OnCancelListener) this);
            errorDialog.setOnDismissListener((DialogInterface.OnDismissListener) this);
        }
        // A deep-link path whose second-to-last segment is store-locator searches for its last
        // segment. Example: /x/store-locator/1234 searches 1234. The deep-link flag is cleared
        // either way.
        final Uri deepLinkUri = app.util2.AppUtils.getDeepLinkUri(this);
        if (deepLinkUri != null) {
            final String path = deepLinkUri.getPath();
            final String[] split2 = path.split("/");
            if (path.contains(this.getString(R.string.deepLinkStoreLocator)) && split2[split2.length - 2].equalsIgnoreCase("store-locator")) {
                this.searchStores(split2[split2.length - 1]);
            }
            app.util2.AppUtils.clearDeepLinkFlag(this);
        }
        // Applies the initial enabled state, which gives the filter title its click listener.
        this.setFilterEnabled(this.isFilterEnabled);
        if (this.clearTitleView != null) {
            this.clearTitleView.setOnClickListener((View.OnClickListener) new ClearSelectionListener(this));
        }
        if (this.assistantView != null) {
            this.assistantView.updatePageVisibility("PDPFindInStorePage");
        }
    }

    /**
     * Same as onCancel: an opaque toolbar, then finish.
     */
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.ensureToolbarBackground();
        if (this.toolbarBackground != null) {
            this.toolbarBackground.setAlpha(255);
        }
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setBackgroundDrawable(this.toolbarBackground);
        }
        this.finish();
    }

    /**
     * Every editor action hides the keyboard and the clear button. Non-blank text zeroes the saved
     * coordinates, collapses the list panel and searches; blank text is cleared. Returning true
     * consumes the action.
     */
    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        this.searchEditText.clearFocus();
        ((InputMethodManager) this.searchEditText.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
        this.clearButton.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
            this.latitude = 0.0;
            this.longitude = 0.0;
            if (this.storeListFragment.slidingLayout != null) {
                this.storeListFragment.slidingLayout.collapse();
            }
            this.searchStores(textView.getText().toString());
        } else {
            textView.setText("");
        }
        return true;
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem menuItem) {
        // Returning false leaves the tapped item unmarked as selected.
        com.urbanairship.f.a(menuItem, this);
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Home, the up arrow, behaves like back, and the filter item opens the dialog with b set
        // to true. Every item is reported as handled.
        final int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        } else if (itemId == R.id.menu_filter) {
            this.showFilterDialog(true);
        }
        return true;
    }

    @Override
    public void onPanelAnchoredCallback(final View view) {
        // Map gestures are locked while the panel is anchored.
        this.map.getUiSettings().setZoomGesturesEnabled(false);
        this.map.getUiSettings().setScrollGesturesEnabled(false);
    }

    @Override
    public void onPanelCollapsedCallback(final View view) {
        // In details mode, a collapsed panel frees the map for gestures and clears the toolbar. In
        // list mode, it opens any store that onStoreItemClick queued.
        if (this.isStoreSelected) {
            this.map.getUiSettings().setZoomGesturesEnabled(true);
            this.map.getUiSettings().setScrollGesturesEnabled(true);
            this.setToolbarTransparent();
            return;
        }
        if (this.pendingStoreIndex != -1) {
            this.openStoreDetails(this.pendingStoreIndex);
            this.pendingStoreIndex = -1;
        }
    }

    @Override
    public void onPanelExpandedCallback(final View view) {
        // An expanded details panel covers the map, so the toolbar becomes fully opaque.
        if (this.isStoreSelected) {
            this.setToolbarOpaque();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the active analytics timer while the screen is paused.
        if (this.analyticsSession != null) {
            this.analyticsSession.cancelActiveTimer();
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu optionsMenu) {
        // Keeps the menu for setMenuItemsEnabled. The filter item is visible only for searchType 4
        // or 8.
        this.optionsMenu = optionsMenu;
        final MenuItem item = optionsMenu.findItem(R.id.menu_filter);
        if (this.searchType == 4 || this.searchType == 8) {
            if (item != null) {
                item.setVisible(true);
            }
        } else if (item != null) {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(optionsMenu);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Reapplies the last faded alpha. If no drawable exists yet, one is loaded and attached to
        // the action bar.
        if (this.toolbarBackground != null) {
            this.toolbarBackground.setAlpha(this.toolbarAlpha);
        } else {
            this.toolbarBackground = ContextCompat.getDrawable((Context) this, R.drawable.app_toolbar_background_color);
            if (this.toolbarBackground != null) {
                this.toolbarBackground.setAlpha(this.toolbarAlpha);
            }
            if (this.getSupportActionBar() != null) {
                this.getSupportActionBar().setBackgroundDrawable(this.toolbarBackground);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getIntent().getBooleanExtra("isNativeFav", false);
        // Starts an analytics screen session, named for product mode or for the locator, and ends
        // the timer taken from the intent.
        if (this.pressed) {
            final com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 formBuilder = FeedbackController.buildPassiveForm(this);
            formBuilder.b_2 = "PDPFindInStorePage";
            (this.analyticsSession = formBuilder.p()).onScreenChanged("PDPFindInStorePage");
        } else {
            final com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 formBuilder = FeedbackController.buildPassiveForm(this);
            formBuilder.b_2 = "StoreLocator";
            (this.analyticsSession = formBuilder.p()).onScreenChanged("StoreLocator");
        }
        app.navigation2.AppUtils.endTimer(this.analyticsTimer);
        if (!TextUtils.isEmpty(this.zipCode)) {
            this.subtitle = this.zipCode;
            this.applyToolbarTitle();
        }
        // Only list mode resets the title and makes the toolbar opaque. Details mode keeps its
        // toolbar and just hides the filter title.
        if (!this.isStoreSelected) {
            this.resetToSelectLocation();
            this.setToolbarOpaque();
            if (!this.pressed) {
                this.setFilterTitleVisibility(0);
            } else {
                this.searchView.setVisibility(View.GONE);
                this.setFilterTitleVisibility(4);
            }
        } else {
            this.setFilterTitleVisibility(4);
        }
        TelreZaUtils.updateCartBadge(this, this.bottomNavigation);
    }

    @Override
    public final void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(this.analyticsTimer);
        // Registered until onStop, so the onEvent handlers only run while the activity is started.
        EventBus.getDefault().register((Object) this);
        this.playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.getApplicationContext());
        // onCreate skipped fragment setup in this case, so nothing below may run.
        if (this.playServicesStatus != 0) {
            return;
        }
        final String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(4, this);
        final Bundle extras = this.getIntent().getExtras();
        String string;
        if (extras != null && extras.containsKey("STORE_NUM")) {
            string = extras.getString("STORE_NUM");
        } else {
            string = "";
        }
        // With permissions missing, the list still shows for a non-empty search extra, or for a
        // PrescriptionNumber extra together with a non-empty STORE_NUM. Otherwise nothing changes
        // if a message or the list is already shown. Outside product mode, the message type is 1
        // when a rationale should be shown and 2 when not; product mode shows the list.
        if (missingPermissions.length != 0) {
            final Bundle extras2 = this.getIntent().getExtras();
            if ((extras2 != null && extras2.containsKey("search") && !TextUtils.isEmpty(extras2.getString("search"))) || (extras != null && extras.containsKey("PrescriptionNumber") && !TextUtils.isEmpty(string))) {
                this.showStoreList();
            } else {
                if (this.permissionMessageFragment != null && this.permissionMessageFragment.isAdded()) {
                    return;
                }
                if (this.storeListFragment != null && this.storeListFragment.isAdded()) {
                    return;
                }
                if (!this.pressed) {
                    if (PermissionNotificationUtils.shouldShowRationale(this, missingPermissions)) {
                        this.showPermissionMessage(1);
                    } else {
                        this.showPermissionMessage(2);
                    }
                } else {
                    this.showStoreList();
                }
            }
        } else {
            this.showStoreList();
        }
        // For searchType 4 or 8, the adapter's current stores are sent to the list fragment again.
        if (this.storeListFragment != null && this.storeListFragment.getStoreListAdapter() != null && (this.searchType == 4 || this.searchType == 8)) {
            this.updateStoreList(((StoreListAdapter) this.storeListFragment.getStoreListAdapter()).stores);
        }
        // Details mode uses a transparent toolbar unless the details panel is expanded, in which
        // case the saved alpha applies. List mode is fully opaque.
        this.ensureToolbarBackground();
        if (this.toolbarBackground != null) {
            if (this.isStoreSelected) {
                final ParallaxLayout slidingLayout = this.storeDetailsFragment.slidingLayout;
                if (slidingLayout != null ? !slidingLayout.isExpanded() : true) {
                    this.toolbarBackground.setAlpha(0);
                } else {
                    this.toolbarBackground.setAlpha(this.toolbarAlpha);
                }
            } else {
                this.toolbarBackground.setAlpha(255);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Matches the registration in onStart.
        EventBus.getDefault().unregister((Object) this);
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    /**
     * Loads store n from storeList into the details fragment and returns the saved preferred store
     * number, or null when none is saved. The subtitle shows the preferred-store text when the
     * trimmed numbers are equal, and the store-details text otherwise.
     */
    public final String selectStoreDetails(final int n) {
        final String trim = ((IStore) this.storeList.get(n)).getIStoreNumber().trim();
        String s;
        // Both a stored store object and a non-empty PREF_STORE_DETAILS preference are needed
        // before a preferred number is read.
        if (OperationsHandler.getStoredStore() == null || TextUtils.isEmpty(PreferenceStore.getStringPreference(this.getApplication(), "PREF_STORE_DETAILS"))) {
            s = null;
        } else {
            s = OperationsHandler.loadStoredStore(this.getApplication()).getStoreNumber().trim();
        }
        if (trim.equals(s)) {
            this.subtitle = this.getString(R.string.preferred_store_text);
            this.applyToolbarTitle();
        } else {
            this.subtitle = this.getString(R.string.store_details_text);
            this.applyToolbarTitle();
        }
        final StoreDetailFragment detailFragment = this.storeDetailsFragment;
        final IStore store = (IStore) this.storeList.get(n);
        final StoreListAdapter adapter = detailFragment.adapter;
        if (adapter != null) {
            adapter.clear();
        }
        detailFragment.store = store;
        final String storeNumber = store.getIStoreNumber().trim();
        // For display mode 4 or 8 with a live activity, details are fetched over the network using
        // the app version name. A SignatureException while building the request shows a
        // connection-error alert, and no network shows an internet error.
        if (detailFragment.isActivityAlive()) {
            final int displayMode = detailFragment.displayMode;
            if (displayMode == 4 || displayMode == 8) {
                if (AppHelper.isNetworkConnected(detailFragment.getActivity())) {
                    if (detailFragment.isActivityAlive()) {
                        try {
                            final StoreDetailsRequest request = new StoreDetailsRequest(storeNumber, AppHelper.getAppVersionName(detailFragment.getActivity().getApplication()));
                            StoreDetailsFetcher.fetchStoreDetails(detailFragment.getActivity(), request, detailFragment.storeDetailsListener);
                        } catch (SignatureException e) {
                            final FragmentActivity activity = detailFragment.getActivity();
                            final String message = activity.getString(R.string.connection_error_alert_msg);
                            CustomDialog.showAlert(activity, activity.getString(R.string.connection_error_alert_title), message, activity.getString(R.string.alert_button_ok), new DismissDialogClickListener(1), null, null);
                        }
                    }
                } else {
                    Alert.showInternetConnectionErrorWithListener(detailFragment.getActivity(), new DialogActionClickListener(detailFragment, 7));
                }
            }
        }
        // Any pharmacy status other than TRUE, ignoring case, hides the pharmacy divider and
        // hours.
        if (!"TRUE".equalsIgnoreCase(store.getIPharmacyStatus())) {
            detailFragment.pharmacyDivider.setVisibility(View.GONE);
            detailFragment.pharmacyHoursContainer.setVisibility(View.GONE);
        }
        // The adapter was cleared above, so afterwards it holds only this store.
        final StoreListAdapter detailsAdapter = detailFragment.adapter;
        if (detailsAdapter != null) {
            detailsAdapter.addStore(store);
            detailFragment.adapter.notifyDataSetChanged();
        }
        return s;
    }

    public final void setSelectedMarker(final Marker marker) {
        // The first branch runs when no marker is selected yet and only styles the new one. The
        // second also puts the old selectedMarker back to its normal icon. DR stores get
        // otherStoreIcon when selected and driveThruIcon when not; other stores get
        // selectedStoreIcon or storeMarkerIcon. An eligible type overrides these with
        // selectedSpecialIcon or specialStoreIcon.
        if (this.storeList != null && this.selectedMarker == null && marker != null) {
            if (this.markerIndexMap.get(marker) != null && ((IStore) this.storeList.get((Integer) this.markerIndexMap.get(marker))).getIType() != null && this.storeList.get((Integer) this.markerIndexMap.get(marker)) != null && ((IStore) this.storeList.get((Integer) this.markerIndexMap.get(marker))).getIType().equalsIgnoreCase("DR")) {
                marker.setIcon(this.otherStoreIcon);
            } else {
                marker.setIcon(this.selectedStoreIcon);
            }
            if (AppUtils.isEligibleStoreType((IStore) this.storeList.get((Integer) this.markerIndexMap.get(marker)))) {
                marker.setIcon(this.selectedSpecialIcon);
            }
        } else if (this.storeList != null && this.markerIndexMap != null && marker != null) {
            // Each marker's icon follows its own store's type.
            if (this.markerIndexMap.get(this.selectedMarker) != null && this.storeList.get((Integer) this.markerIndexMap.get(this.selectedMarker)) != null && ((IStore) this.storeList.get((Integer) this.markerIndexMap.get(this.selectedMarker))).getIType() != null && ((IStore) this.storeList.get((Integer) this.markerIndexMap.get(this.selectedMarker))).getIType().equalsIgnoreCase("DR")) {
                this.selectedMarker.setIcon(this.driveThruIcon);
            } else {
                this.selectedMarker.setIcon(this.storeMarkerIcon);
            }
            if (this.markerIndexMap.get(marker) != null && this.storeList.get((Integer) this.markerIndexMap.get(marker)) != null && ((IStore) this.storeList.get((Integer) this.markerIndexMap.get(marker))).getIType() != null && ((IStore) this.storeList.get((Integer) this.markerIndexMap.get(marker))).getIType().equalsIgnoreCase("DR")) {
                marker.setIcon(this.otherStoreIcon);
            } else {
                marker.setIcon(this.selectedStoreIcon);
            }
            if (AppUtils.isEligibleStoreType((IStore) this.storeList.get((Integer) this.markerIndexMap.get(this.selectedMarker)))) {
                this.selectedMarker.setIcon(this.specialStoreIcon);
            }
            if (AppUtils.isEligibleStoreType((IStore) this.storeList.get((Integer) this.markerIndexMap.get(marker)))) {
                marker.setIcon(this.selectedSpecialIcon);
            }
        }
        // Always runs, so passing null clears the selection without changing any icon.
        this.selectedMarker = marker;
    }

    public final void applyToolbarTitle() {
        // Rebuilt from subtitle on each call, replacing whatever text titleView held.
        this.titleText = new SpannableString(this.subtitle);
        // The blue color covers the whole subtitle.
        this.titleText.setSpan(new ForegroundColorSpan(this.getColor(R.color.toolbar_textColorBlue)), 0, this.titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.titleView.setText(this.titleText);
        if (this.getString(R.string.font_boots_sharp_bold).length() > 0) {
            this.applyToolbarFont(this.getString(R.string.font_boots_sharp_bold));
        }
    }

    public final void updateStoreList(final List list) {
        // A null or empty list is ignored, so the list keeps its previous contents.
        if (list != null && !list.isEmpty()) {
            this.storeListFragment.showStores(list, this.searchType, this.locationCallback);
        }
    }

    @Override
    public final void applyToolbarFont(final String s) {
        // s is an asset path, and the typeface is loaded from it on every call.
        final Typeface create = Typeface.createFromAsset(this.getAssets(), s);
        if (this.titleView != null) {
            this.titleView.setTypeface(create);
        }
    }

    static {
        STATE_NONE = 0;
    }
}
