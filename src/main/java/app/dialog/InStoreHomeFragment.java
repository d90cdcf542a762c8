/*
 * Chooses what the home screen shows: the in-store card with offers, a no-card prompt, or the
 * not-in-store content. The choice rests on whether in-store mode is enabled, the sign-in flags,
 * location and network. OldHomeFragment instances swap child fragments and toggle the views bound
 * in onViewCreated, while TelreZaHomeFragment instances broadcast a card-mode string instead.
 * onResume runs refreshHomeState, which resets the flags and then either requests a location or
 * calls refreshInStoreMode, which shows or hides in-store mode. App home responses arrive in
 * onEvent, which saves customer and offer data and picks the mode again.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common2.AppHelper;

import app.misc.ConfigurableHandler;

import com.calberel.android.application.utils.TrackingUtils;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.urbanairship.f;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.calberel.android.application.offers.utils.OfferUtils;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.location.LocationResult;
import com.calberel.android.cui.receiver.LocationNotificationReceiver;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.component.network.NetworkManager2;

import telreza.TelreZaHomeFragment;

import app.home2.InStoreCardFragment;
import app.home2.NoCardFragment;
import app.home2.OfferCardFragment;
import app.home2.OldHomeFragment;

import app.storeutil.AppUtils;

import app.context.CookieHelper;

import app.session3.SessionCookieHelper;

import intents.IntentHolder;

/**
 * This class is used to centralize handling of in-store, not-in store and unlinked card states.
 */
public class InStoreHomeFragment extends TelreZaFragment {

    public static final int STATE_IDLE = 0;
    /**
     * One of the conditions in isInStoreMode; refreshHomeState resets it to false at the start of
     * each refresh.
     */
    public boolean isSignedIn;
    /** What isInStoreMode found last. */
    public boolean inStoreModeActive;
    /**
     * In refreshInStoreMode, true means the app home request or broadcast was already made, so the
     * card view is shown directly; refreshHomeState, onStop and a missing location or network
     * clear it.
     */
    public boolean inStoreShown;
    /**
     * Lets showNotInStoreState make its network request only once per refresh; only the
     * OldHomeFragment branch sets it, and refreshHomeState clears it.
     */
    public boolean cardPromptShown;
    /**
     * Set at the start of refreshHomeState and cleared once requestLocation runs, so one refresh
     * sends one location request.
     */
    public boolean needsLocationCheck;
    /**
     * Passed to requestAppHome in refreshInStoreMode; each refresh resets it to an empty string.
     */
    public String customerNumber;
    /**
     * Non-null only while registered, which stops registerNearestStoreReceiver from registering
     * twice; onStop unregisters it and sets it back to null.
     */
    public MultiActionReceiver nearestStoreReceiver;
    /**
     * These views are looked up in onViewCreated only for OldHomeFragment, so they stay null in
     * other subclasses and every use is null-checked.
     */
    public FrameLayout ismContainer;
    public LinearLayout notInStoreLayout2;
    public FrameLayout offerContainer;
    public LinearLayout imgContainer;
    public LinearLayout advOffLayout;
    public LinearLayout homeTopDivider;
    public LinearLayout homepageAftAdv;
    public LinearLayout noCardContainer2;
    public ProgressBar progressBar2;
    /**
     * Holds the result of isInstoreModeEnabled taken in onStart, so onStop unregisters the
     * receiver and cancels requests only when onStart registered it.
     */
    public boolean loggedIn;


    public final boolean isInStoreMode() {
        // All four checks must pass; the result is also cached in inStoreModeActive as a side
        // effect.
        inStoreModeActive = (isActivityAlive() && AppUtils.isInstoreModeEnabled() && isSignedIn && AppHelper.isLocationEnabled(getContext())) ? true : false;
        return inStoreModeActive;
    }

    /**
     * Handles the app home response requested by showNotInStoreState or refreshInStoreMode, saving
     * the customer and offer data before choosing between in-store and not-in-store display.
     */
    public void onEvent(AppHomeResponse appHomeResp) {
        if(progressBar2 != null)
            progressBar2.setVisibility(View.GONE);
        if (appHomeResp.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getContext(), appHomeResp.getCustInfo());
            SessionCookieHelper.saveOfferCount(getContext(), appHomeResp);
            if (this instanceof OldHomeFragment)
                updateBadge(true);

            // An offer count above zero gives VISIBLE, otherwise INVISIBLE; the true argument
            // marks this success path, while the failure path below passes false.
            int defaultVisibility = View.INVISIBLE;
            if (SessionCookieHelper.getOfferCount(CookieHelper.application) > 0)
                defaultVisibility = View.VISIBLE;
            f.z(getContext(), defaultVisibility, true);
            if (appHomeResp.getCustInfo() != null) {
                String customerId = appHomeResp.getCustInfo().getCustomerNumber();
                // An empty customer number is never stored.
                if (!TextUtils.isEmpty(customerId)) {
                    TelreZaUtils.saveCustomerNumber(customerId);
                    PermissionNotificationUtils.saveCustomerId(customerId);
                }
            }
            updateNoNetworkState();
            // The mode is checked again at this point, so a location or sign-in change since the
            // request decides the outcome; the offer list is saved before showInStoreMode builds
            // or rebinds the card and offer fragments.
            if (isInStoreMode()) {
                SessionCookieHelper.saveOfferList(getContext(), appHomeResp.getOffer().getOfferList());
                showInStoreMode();
            } else {
                hideInStoreMode();
                // Populate card details if the fragment is OldHomeFragment
                if (this instanceof OldHomeFragment) {
                    CustInfo custInfo = appHomeResp.getCustInfo();
                    if (getActivity() != null) {
                        // Card details are filled in when lastUpdated is empty or the cache is not
                        // expired for the stored hit time; otherwise they are reset, and neither
                        // happens without an activity.
                        if (custInfo != null && (TextUtils.isEmpty(custInfo.getLastUpdated()) || !SessionCookieHelper.isCacheExpired(PreferenceStore.getLong(getActivity(), "appHomeServiceHitTimeNew")))) {
                            populateCardInfo(custInfo);
                        } else {
                            resetCardInfo();
                        }
                    }
                }
            }
        } else {
            // On failure, the cached customer info is shown and the badge is updated without
            // animation.
            hideInStoreMode();
            if (this instanceof OldHomeFragment) {
                applyCustInfo(SessionCookieHelper.loadCustomerInfo(getContext()));
                updateBadge(false);
            }
            int defaultVisibility = View.INVISIBLE;
            if (SessionCookieHelper.getOfferCount(getContext())>0)
                defaultVisibility = View.VISIBLE;
            f.z(getContext(), defaultVisibility, false);
        }
    }

    /**
     * Show not in-store mode content depending on network availability and whether a card is linked.
     */
    public final void showNotInStoreState(Context context) {
        // On a second call in the same refresh, the only effect is that TelreZaHomeFragment hides
        // in-store mode.
        if (!cardPromptShown) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                // OldHomeFragment requests app home data, and the response comes back through
                // onEvent; other subclasses only broadcast a linked or unlinked not-in-store mode.
                if (this instanceof OldHomeFragment) {
                    cardPromptShown = true;
                    if (TelreZaFragment.isLoggedIn()) {
                        if (noCardContainer2 != null) noCardContainer2.setVisibility(View.GONE);
                        if (progressBar2 != null) progressBar2.setVisibility(View.GONE);
                    }
                    OfferUtils.requestAppHomeNoFlow(context, TelreZaUtils.getCountryCode());
                } else {
                    if (TelreZaFragment.isLoggedIn()) {
                        broadcastCardMode("not_in_store_linked_card");
                    } else {
                        broadcastCardMode("not_in_store_un_linked_card");
                    }
                }
            } else {
                // When offline, the cached customer info stands in for a fresh response.
                if (this instanceof OldHomeFragment) {
                    applyCustInfo(SessionCookieHelper.loadCustomerInfo(getContext()));
                }
                if (this instanceof TelreZaHomeFragment)
                    hideInStoreMode();
            }
        } else {
            if (this instanceof TelreZaHomeFragment) {
                hideInStoreMode();
            }
        }
    }

    /**
     *  Refresh based on the current state of the fragment.
     *
     */
    public final void refreshHomeState() {
        // Each refresh starts as not signed in, with no prompt shown, a location check pending and
        // in-store content not yet shown.
        isSignedIn = false;cardPromptShown = false;needsLocationCheck = true;inStoreShown = false;
        customerNumber = "";
        // With in-store mode disabled, only the not-in-store state applies.
        if (!AppUtils.isInstoreModeEnabled()) showNotInStoreState(getContext());
        else {
            if (getActivity() != null && isActivityAlive()) {
                // An empty result means no permissions are missing for the group requested here.
                if (PermissionNotificationUtils.getMissingPermissions(4, getActivity()).length == 0) {
                    if (AppHelper.isLocationEnabled(getActivity()) && AppHelper.isNetworkAvailable(getActivity())) {
                        if (needsLocationCheck) {
                            // The location result arrives later through the ConfigurableHandler
                            // that requestLocation creates; no progress indicator is requested.
                            requestLocation(false);
                            needsLocationCheck = false;
                        }
                    } else inStoreShown= false;
                    // While the location result is pending, an OldHomeFragment without a linked
                    // card shows the not-in-store content.
                    if (AppHelper.isLocationEnabled(getActivity()) && AppHelper.isNetworkAvailable(getActivity())) {
                        if (this instanceof OldHomeFragment) {
                            if (!isCardLinked) showNotInStoreState(getContext());
                        }
                    } else {
                        // Because isSignedIn was just reset to false, isInStoreMode returns false
                        // on this path, so refreshInStoreMode shows the not-in-store content.
                        refreshInStoreMode();
                        inStoreShown = false;
                    }
                } else refreshInStoreMode();
            }
        }

    }

    /**
     * When in store, this tracks the event and adds the in-store tag. A logged-in user with the
     * card already shown gets showInStoreMode; otherwise an app home request or broadcast is made,
     * and inStoreShown blocks a repeat. A user who is not logged in gets a NoCardFragment or an
     * unlinked broadcast.
     */
    public final void refreshInStoreMode() {
        if (isInStoreMode()) {
            TrackingUtils.trackEvent(getString(R.string.omnitureInstoreModeHome), null, null, null);
            PermissionNotificationUtils.addTag(getActivity().getString(R.string.urbanairship_instoremode));
            if (TelreZaFragment.isLoggedIn()) {
                if (inStoreShown) showInStoreMode();
                else {
                    String tag = AppHelper.logTag;
                    if (this instanceof OldHomeFragment) {
                        OfferUtils.requestAppHome(getContext(), TelreZaUtils.getCountryCode(), customerNumber);
                    } else {
                        broadcastCardMode("in_store_linked_card");
                    }
                    inStoreShown = true;
                }
            } else {
                String tag = AppHelper.logTag;
                if (this instanceof OldHomeFragment) {
                    getChildFragmentManager().beginTransaction().
                            replace(R.id.ism_container, new NoCardFragment()).commitAllowingStateLoss();
                } else if (this instanceof TelreZaHomeFragment) {
                    broadcastCardMode("in_store_un_linked_card");
                }
                // Set to true even on the no-card path; hideInStoreMode clears it, and
                // refreshHomeState reads it.
                isCardLinked = true;
            }

        } else {
            if (this instanceof OldHomeFragment) {

                hideInStoreMode();
            }
            showNotInStoreState(getContext());
        }
    }


    /**
     * Display in-store mode view content with the card and offers.
     */
    public final void showInStoreMode() {
        // The window is marked FLAG_SECURE while the card is shown, and hideInStoreMode clears the
        // flag.
        if (this instanceof OldHomeFragment) {
            if (getActivity() != null)
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            final FragmentManager childFragmentManager = getChildFragmentManager();
            // Child fragments are found by their simple class name tag, so an existing one is
            // refreshed instead of being replaced.
            InStoreCardFragment cardFragment = (InStoreCardFragment) childFragmentManager.findFragmentByTag(InStoreCardFragment.class.getSimpleName());
            if (cardFragment == null) {
                String tag = AppHelper.logTag;
                cardFragment = new InStoreCardFragment();


                Bundle args = new Bundle();
                // The badgeVisible value is passed to the card fragment as IS_FROM_APP_START.
                args.putBoolean("IS_FROM_APP_START", badgeVisible);
                cardFragment.setArguments(args);

                // commitAllowingStateLoss lets the commit run after state is saved without
                // throwing, though the transaction may be lost.
                childFragmentManager.beginTransaction()
                        .replace(R.id.ism_container, cardFragment, InStoreCardFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            } else {
                String tag = AppHelper.logTag;
                cardFragment.updateCardInfo(false);
            }

            OfferCardFragment offerCardFragment = (OfferCardFragment) childFragmentManager.findFragmentByTag(OfferCardFragment.class.getSimpleName());
            if (offerCardFragment == null) {
                offerCardFragment = new OfferCardFragment();
                childFragmentManager.beginTransaction()
                        .replace(R.id.offer_container, offerCardFragment, OfferCardFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            } else {
                offerCardFragment.bindOffers();
            }

            // The advertising, divider, no-card and image views are hidden; the not-in-store
            // layout, offer container and card container are shown.
            if (advOffLayout != null)
                advOffLayout.setVisibility(View.GONE);
            if (homepageAftAdv != null)
                homepageAftAdv.setVisibility(View.GONE);
            if (noCardContainer2 != null)
                noCardContainer2.setVisibility(View.GONE);
            if (notInStoreLayout2 != null)
                notInStoreLayout2.setVisibility(View.VISIBLE);
            if (imgContainer != null)
                imgContainer.setVisibility(View.GONE);
            if (offerContainer != null)
                offerContainer.setVisibility(View.VISIBLE);
            if (ismContainer != null)
                ismContainer.setVisibility(View.VISIBLE);
            if (homeTopDivider != null)
                homeTopDivider.setVisibility(View.GONE);


        } else if (this instanceof TelreZaHomeFragment) {
            broadcastCardMode("in_store_linked_card");
        }


        isCardLinked = true;

        AppHelper.trackScreen(getActivity(), getResources().getString(R.string.in_store_tag));
    }

    @Override
    public void onResume() {
        if(this instanceof OldHomeFragment) {
            // The home state is refreshed before the superclass onResume runs.
            refreshHomeState();
        }
        super.onResume();
    }

    /**
     * Hide in-store mode content and show the not in-store layout.
     */
    public final void hideInStoreMode() {
        if (this instanceof OldHomeFragment) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

            if (ismContainer != null)
                ismContainer.setVisibility(View.GONE);
            if (notInStoreLayout2 != null)
                notInStoreLayout2.setVisibility(View.VISIBLE);
            if (offerContainer != null)
                offerContainer.setVisibility(View.GONE);
            getActivity();
            Log.e("TelreZaCheck", "Instore mode removeISMNotification hideNoCardView");

        }
        // Runs for every subclass; the linked flag is cleared after the visibility update.
        updateLinkedCardVisibility();
        isCardLinked = false;
    }


    /**
     * Asks the location receiver for the current location when network, location services and a
     * location permission are available.
     */
    public final void requestLocation(boolean showprogress) {
        // Network, location services and either of the two location permissions are all required.
        // The permission check is repeated with the application context that the request itself
        // uses.
        if (AppHelper.isNetworkAvailable(getContext()) && AppHelper.isLocationEnabled(getContext()) && (ContextCompat.checkSelfPermission(getContext(), PermissionNotificationUtils.getPermissionName(105)) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), PermissionNotificationUtils.getPermissionName(106)) == PackageManager.PERMISSION_GRANTED)) {
            Context context = CookieHelper.application;

            ConfigurableHandler configurableHandler = new ConfigurableHandler(7, this, showprogress);
            if (ContextCompat.checkSelfPermission(context, PermissionNotificationUtils.getPermissionName(105)) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, PermissionNotificationUtils.getPermissionName(106)) == PackageManager.PERMISSION_GRANTED) {
                final LocationResult result = new LocationResult(null);
                result.listener = configurableHandler;
                result.context = context;
                Intent heldIntent = IntentHolder.intent;
                // The intent carries a LocationResult whose listener is the handler; setting the
                // package to this app limits the broadcast to this app's
                // LocationNotificationReceiver.
                final Intent intent = new Intent(context, LocationNotificationReceiver.class);
                intent.putExtra("BUNDLE_RESULT_RECEIVER", result);
                intent.setPackage(CookieHelper.application.getPackageName());
                context.sendBroadcast(intent);
            }
        }

    }

    public final void registerNearestStoreReceiver() {
        if (getActivity() != null && nearestStoreReceiver == null) {
            nearestStoreReceiver = new MultiActionReceiver(this, 16);
            // Listens for the nearest-store action on the local broadcast manager; the null check
            // above keeps it to a single registration.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(nearestStoreReceiver,
                    new IntentFilter("com.nornenix.NEAREST_STORE_NOTIFY_LISTNER"));
        }
    }

    @Override public void onStart() {
        super.onStart();
        if (this instanceof OldHomeFragment) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                // When the local sign-in flag is still false but the user is logged in, the
                // no-card container and progress bar are hidden.
                if (!isSignedIn && TelreZaFragment.isLoggedIn()) {
                    if(noCardContainer2 != null)
                        noCardContainer2.setVisibility(View.GONE);
                    if (progressBar2 != null) progressBar2.setVisibility(View.GONE);
                }
            }
            loggedIn = AppUtils.isInstoreModeEnabled();
            if (loggedIn){
                registerNearestStoreReceiver();
            }
        }

    }

    /**
     * An IllegalArgumentException from an unregistered receiver is logged instead of thrown. The
     * receiver is nulled so onStart can register a new one, inStoreShown is reset so the next
     * refresh requests again, and pending network requests are cancelled.
     */
    @Override public void onStop() {
        super.onStop();
        if (loggedIn) {
            if (getActivity() != null && nearestStoreReceiver != null && loggedIn) {
                try {
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(nearestStoreReceiver);
                } catch (IllegalArgumentException e) {
                    String simpleName = InStoreHomeFragment.class.getSimpleName();
                    String tag = AppHelper.logTag;
                    StoreUtils.logErrorMessage(e, simpleName);
                }
                nearestStoreReceiver = null;
            }
            inStoreShown = false;
            NetworkManager2.cancelAllRequests(getActivity());
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Other subclasses leave every view field null.
        if(!(this instanceof OldHomeFragment))
            return;
        ismContainer = (FrameLayout) view.findViewById(R.id.ism_container);
        notInStoreLayout2 = (LinearLayout) view.findViewById(R.id.layout_not_instore_mode);
        offerContainer = (FrameLayout) view.findViewById(R.id.offer_container);
        imgContainer =  (LinearLayout) view.findViewById(R.id.img_container);
        advOffLayout = (LinearLayout) view.findViewById(R.id.homepage_adv_off_layout);
        homeTopDivider = (LinearLayout) view.findViewById(R.id.home_top_divider);
        homepageAftAdv = (LinearLayout) view.findViewById(R.id.homepage_aft_adv);
        noCardContainer2 = (LinearLayout) view.findViewById(R.id.homepage_nocard_container);
        progressBar2 = (ProgressBar) view.findViewById(R.id.progressBarAdcard);
    }

    @Override public void onDestroy() {
        // Pending network requests are cancelled only when in-store mode is enabled and the
        // activity is still alive.
        if (AppUtils.isInstoreModeEnabled() && isActivityAlive()) {
            NetworkManager2.cancelAllRequests(getActivity());
        }
        super.onDestroy();
    }
}
