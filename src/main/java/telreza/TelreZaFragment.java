/*
 * Hosts one loyalty card in the adv_card_container child slot and keeps it matched to the login
 * state and to whether a store is nearby. showTelreZa is the entry point. It sets margins and a
 * binding variable, then either adds the first card through addCardFragment and updateCardState or
 * swaps the existing card between its linked and unlinked variants. Linked card data comes from
 * the app home request, whose reply reaches onEvent(AppHomeResponse) through EventBus, or from a
 * success stub when the last fetch is recent enough. PreferenceStore flags carry refresh and
 * app-start state between these methods.
 */
package telreza;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import availability.ContextAvailability;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentViewModel;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.calberel.android.application.offers.utils.OfferUtils;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.storelocator.platform.network.response.StoreList;
import com.calberel.android.framework.component.network.NetworkManager2;

import app.config2.ShopUtils;

import app.context.CookieHelper;

import app.databinding5.AdvCardMaskBinding;

import de.greenrobot.event.EventBus;

import ui.home.aem.AemLinkFragment;

import app.hometab.TelreZaHostFragment;
import app.hometab.HomeTabFragment;

import java.util.Calendar;

import search.SearchTerm;

import app.telreza.TelreZaLinkedFragment;
import app.telreza.TelreZaNotLinkedFragment;

import app.session3.SessionCookieHelper;

import status.AppForegroundTester;

import app.chatbot.ShopConfig;

import app.tracking.TrackingCookies;

import dimension.DimensionUtils;

import app.viewmodel.ElapsedTimeViewModel;

public class TelreZaFragment extends AemLinkFragment {
    /**
     * Set in onCreateView and replaced when the base class binds through onViewBound; showTelreZa
     * rebinds it through bindViewBinding if it is null.
     */
    public AdvCardMaskBinding binding; 
    /**
     * Last reply handed to onEvent(AppHomeResponse), which may be a stub; set to null when the
     * loyalty session is not active.
     */
    public AppHomeResponse appHomeResponse;
    /**
     * Empty until onCreateView sets it to "mask"; onEvent(String) compares incoming strings
     * against it.
     */
    public String EventName = "";
    /**
     * Set to true only by handleRefreshState. onResume resets it and then calls
     * handleRefreshState, which sets it again, so once true, every later resume repeats that
     * handling.
     */
    public boolean refreshCompletedForAppStart;
    public Boolean showCardForAppStart;
    public Boolean resumeRefreshState;
    /**
     * A new one is created in each onStart, and the current one is unregistered in onStop.
     */
    public MultiActionReceiver refreshReceiver;
    /**
     * The card mode last broadcast by the shown card (MultiActionReceiver's mode 15 sets both from
     * the "mode" extra, then calls updateCardState).
     */
    public Boolean isCardLinked;
    /**
     * Null until a nearest-store broadcast arrives; updateCardState treats null as not in store.
     */
    public Boolean isInStore;
    /**
     * Obtained in onCreateView from a ViewModelProvider scoped to this fragment;
     * isCardDataAvailable, handleRefreshState and showTelreZa read it, so they need onCreateView
     * to have run.
     */
    public ElapsedTimeViewModel cacheViewModel;
    /** The home screen's app-start flag, copied from the parent HomeContentFragment. */
    public boolean isFromAppStart;
    /** In-store mode as read when the first card is added. */
    public boolean isAppStartFlow;

    /**
     * True only when ContextAvailability accepts the current context and the view model reports
     * isAppHomeRefreshRequired. On true, showTelreZa loads app home data; otherwise it shows the
     * cache banner and calls showLastUpdated(null).
     */
    public final boolean isCardDataAvailable() {
        Context context = getContext();

        if (!(ContextAvailability.isAvailable(context))) {
            return false; 
        }

        return cacheViewModel.isAppHomeRefreshRequired();

    }

    /**
     * Shows relativeContainer only when the posted string matches EventName ignoring case ("MASK"
     * counts as "mask") and the loyalty session is logged in; any other string hides it. It runs
     * only between onStart and onStop, after onCreateView has set EventName.
     */
    public void onEvent(String event) {
        if (event.equalsIgnoreCase(EventName) && app.dialog.TelreZaFragment.isLoggedIn()) {
            binding.relativeContainer.setVisibility(View.VISIBLE);
        } else {
            binding.relativeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Receives both the real replies posted through EventBus and the success stubs built by the
     * two stale checks.
     */
    public void onEvent(AppHomeResponse appHomeResponse) {
        this.appHomeResponse = appHomeResponse;
        // The linked card shows the delivered response.
        Fragment card = findChildFragment("not_in_store_linked_card");
        // An in-store card or an unlinked card gets nothing here; for those, only appHomeResponse
        // is replaced.
        if (card instanceof TelreZaLinkedFragment) {
            ((TelreZaLinkedFragment) card).updateFromResponse(this.appHomeResponse);
        }
    }

    /**
     * Clears the refresh flag that showTelreZa may have set. If the app-launch flag is set,
     * it also clears isAppStartHomeApi, so the next stale check is not treated as an app start
     * again.
     */
    public final void fetchAppHomeData() {
        // Cleared before the request is sent, whatever the request's outcome.
        PreferenceStore.putBoolean(
                cacheViewModel.getApplication().getApplicationContext(),
                "refresh_app_home",
                false
        );

        boolean flag = PreferenceStore.getBoolean(
                cacheViewModel.getApplication(),
                "app_launch_ad_card_app_home",
                Boolean.FALSE
        ); 

        if (flag) {
            // getClass() only dereferences contentViewModel, so a null view model throws here. The
            // flag itself is written through CookieHelper.application.
            contentViewModel.getClass();
            Application application = CookieHelper.application;
            PreferenceStore.putBoolean(application, "isAppStartHomeApi", false);
        }

        // The reply comes back to onEvent(AppHomeResponse) through the EventBus.
        OfferUtils.requestAppHome(getContext(), TelreZaUtils.getCountryCode(), "");
    }

    /**
     * Same preference handling and request as fetchAppHomeData (the app home transaction keeps
     * no cache of its own); the reply reaches onEvent(AppHomeResponse).
     */
    public final void fetchAppHomeDataNoCache() {
        Context ctx = cacheViewModel.getApplication().getApplicationContext();

        PreferenceStore.putBoolean(ctx, "refresh_app_home", false);

        boolean flag = PreferenceStore.getBoolean(
                cacheViewModel.getApplication(),
                "app_launch_ad_card_app_home",
                Boolean.FALSE
        ); 

        if (flag) {
            contentViewModel.getClass();
            Application application = CookieHelper.application;
            PreferenceStore.putBoolean(application, "isAppStartHomeApi", false);
        }

        OfferUtils.requestAppHome(getContext(), TelreZaUtils.getCountryCode(), "");
    }

    /**
     * Fetches unless the last fetch is recent enough, checking in order: the isAppStartHomeApi
     * flag, then the isAppHomeServiceCacheIntervalCleared flag, then the minutes since
     * appHomeServiceHitTimeNew against the AppHome_Service_Cache_Interval config value. Each flag
     * is cleared before its fetch, so it triggers one fetch only. The not-in-store linked card
     * uses this variant.
     */
    public final void loadAppHomeIfStaleNoCache() {
        try {
            contentViewModel.getClass();

            Application application = CookieHelper.application;
            boolean appStartFlag = PreferenceStore.getBoolean(application, "isAppStartHomeApi", Boolean.FALSE);

            if (appStartFlag) {
                PreferenceStore.putBoolean(CookieHelper.application, "isAppStartHomeApi", false);
                TelreZaFragment.this.fetchAppHomeDataNoCache();

                return;
            }

            boolean intervalCleared = PreferenceStore.getBoolean(CookieHelper.application,
                    "isAppHomeServiceCacheIntervalCleared", Boolean.FALSE);

            if (intervalCleared) {
                PreferenceStore.putBoolean(
                        CookieHelper.application,
                        "isAppHomeServiceCacheIntervalCleared",
                        false
                );

                TelreZaFragment.this.fetchAppHomeDataNoCache();

                return;
            }

            String interval = ShopUtils.getValue("AppHome", "AppHome_Service_Cache_Interval");

            long savedTime = PreferenceStore.getLong(CookieHelper.application, "appHomeServiceHitTimeNew");

            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Integer division truncates. Saved at 10:00:00 and now 10:14:59 gives 14 minutes,
            // below an interval of "15", so the stub is delivered; from 10:15:00 the result is 15
            // and a fetch is made.
            int minutes = (int) ((currentTime - savedTime) / 60000L);

            // A missing or non-numeric interval makes parseInt throw; the catch then ends the
            // method with neither a fetch nor an event.
            if (minutes >= Integer.parseInt(interval)) {
                TelreZaFragment.this.fetchAppHomeDataNoCache();
            } else {
                // A recent fetch is answered locally: an empty response with a success status goes
                // straight to onEvent without any request.
                AppHomeResponse response = new AppHomeResponse();

                response.setServiceStatus(AppForegroundTester.successStatus());
                TelreZaFragment.this.onEvent(response);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets cached state on resume. Outside the link flow, the held reply and the
     * refresh_app_home flag are cleared. Then, if a refresh is required and the stored customer
     * info has empty points, the cache info banner is hidden.
     */
    public final void handleRefreshState(boolean isFromLinkFlow) {
        if (!isFromLinkFlow) {
            appHomeResponse = null;
            Context context = contentViewModel.getApplication()
                    .getApplicationContext();

            PreferenceStore.putBoolean(context, "refresh_app_home", false); 
        }

        if (cacheViewModel.isAppHomeRefreshRequired()) {
            Context ctx = getContext();
            ElapsedTimeViewModel viewModel2 = cacheViewModel;
            CustInfo custInfo = SessionCookieHelper.loadCustomerInfo(ctx);

            viewModel2.getClass();

            // This check is only logged; it is repeated below on a second load of the customer
            // info, and only that second result hides the banner.
            String message = "Cache info value " + ElapsedTimeViewModel.isPointsEmpty(custInfo);

            Log.d("CacheInfoCheck", message);

            ElapsedTimeViewModel cacheViewModel2 = cacheViewModel;
            CustInfo custInfo2 = SessionCookieHelper.loadCustomerInfo(getContext());

            cacheViewModel2.getClass();
            if (ElapsedTimeViewModel.isPointsEmpty(custInfo2)) {
                binding.cacheInfoBanner.setVisibility(View.GONE);
            }
        }

        getActivity();

        // Keeps the resume handling active for the next onResume.
        refreshCompletedForAppStart = true;
    }

    /**
     * Same decision order as loadAppHomeIfStaleNoCache, but fetches through fetchAppHomeData.
     * The in-store card variants use this one.
     */
    public final void loadAppHomeIfStale() {
        try {
            contentViewModel.getClass();
            Application application = CookieHelper.application;

            boolean appStartFlag = PreferenceStore.getBoolean(application, "isAppStartHomeApi", Boolean.FALSE);

            if (appStartFlag) {
                PreferenceStore.putBoolean(CookieHelper.application, "isAppStartHomeApi", false);
                TelreZaFragment.this.fetchAppHomeData();
            } else {
                boolean intervalCleared = PreferenceStore.getBoolean(CookieHelper.application,
                        "isAppHomeServiceCacheIntervalCleared", Boolean.FALSE);

                if (intervalCleared) {
                    PreferenceStore.putBoolean(
                            CookieHelper.application,
                            "isAppHomeServiceCacheIntervalCleared",
                            false
                    );

                    TelreZaFragment.this.fetchAppHomeData();
                } else {
                    String interval = ShopUtils.getValue("AppHome", "AppHome_Service_Cache_Interval");

                    long savedTime = PreferenceStore.getLong(CookieHelper.application, "appHomeServiceHitTimeNew");

                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    int minutesElapsed = (int) ((currentTime - savedTime) / 60000L);
                    int intervalInt = Integer.parseInt(interval);

                    if (minutesElapsed >= intervalInt) {
                        TelreZaFragment.this.fetchAppHomeData();
                    } else {
                        // The stub still goes through onEvent, which forwards only to a card
                        // tagged not_in_store_linked_card, so for the in-store card it just
                        // replaces appHomeResponse.
                        AppHomeResponse stubResponse = new AppHomeResponse();

                        stubResponse.setServiceStatus(AppForegroundTester.successStatus());
                        TelreZaFragment.this.onEvent(stubResponse);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Brings the card in line with the current session and view mode. When shouldShowDefaultView
     * is false, only the margins and the binding variable change, and no card is added, swapped or
     * refreshed.
     */
    public final void showTelreZa(SearchTerm loyaltyInfo) {
        if (binding != null) {
        } else {
            // bindViewBinding lets the base class supply the binding through onViewBound; if it is
            // still null afterwards, the method stops.
            TelreZaFragment.this.bindViewBinding();
        }

        if (!(binding == null)) {
        } else {
            return;
        }

        Application application2 = cacheViewModel.getApplication();

        boolean launchAdCard = PreferenceStore.getBoolean(
                application2,
                "app_launch_ad_card_app_home",
                Boolean.FALSE
        );

        // Marks app home for refresh whenever the launch-ad-card preference is set;
        // fetchAppHomeData and fetchAppHomeDataNoCache clear the mark when they send the request.
        if (launchAdCard) {
            Context context = cacheViewModel
                    .getApplication()
                    .getApplicationContext();

            PreferenceStore.putBoolean(
                    context,
                    "refresh_app_home",
                    true
            );
        }

        // Child fragments can only be managed once this fragment is added, so nothing below runs
        // otherwise.
        boolean isUserLoggedIn = isAdded();
        if (!isUserLoggedIn) {
            return;
        }

        if (!(binding == null)) {
        } else {
            return;
        }

        boolean isLoyaltyUser = contentViewModel.shouldShowDefaultView(loyaltyInfo, contentViewModel);

        ViewGroup.MarginLayoutParams params = getRootLayoutParams();

        // Only the top margin differs: the converted 32 for the default view and zero otherwise.
        // Null params leave the layout untouched.
        if (isLoyaltyUser) {
            if (!(params == null)) {
                params.setMargins(0, (int) DimensionUtils.applyDimension(rootView, 32.0F, 1), 0, 0);
            }
        } else {
            if (params == null) {
            } else {
                params.setMargins(0, 0, 0, 0);
            }
        }

        binding.setVariable(3, isLoyaltyUser);

        if (isLoyaltyUser) {
            Fragment parentFragment = getParentFragment();

            if (!(parentFragment instanceof HomeContentFragment)) {
            } else {
                // Copied again on every call, not only in onViewCreated, so the card branches see
                // the parent's current value.
                isFromAppStart = ((HomeContentFragment) getParentFragment()).isFromAppStart;
            }

            FragmentManager childFragmentManager = getChildFragmentManager();
            int cardContainerId = R.id.adv_card_container;

            // The card now in the slot picks the branch: none means the first card is added;
            // otherwise the branches below swap or refresh it.
            Fragment fragment = childFragmentManager.findFragmentById(cardContainerId);
            if (fragment == null) {
                // In-store mode is read once and held. When it is on, the nearest-store receiver
                // is registered before addCardFragment, so later store broadcasts can switch the
                // card to its in-store variant.
                isAppStartFlow = ShopConfig.isInstoreModeEnabled();

                if (isAppStartFlow) {
                    TelreZaFragment.this.registerNearestStoreReceiver();
                }

                addCardFragment();
            } else {
                // Read once and used by every branch below.
                boolean hasActiveLoyaltySession = app.dialog.TelreZaFragment.isLoggedIn();

                // With no active session, the held reply and the refresh flag are dropped, as
                // handleRefreshState does outside the link flow.
                if (!hasActiveLoyaltySession) {
                    appHomeResponse = null;
                    Context context = contentViewModel.getApplication()
                            .getApplicationContext();

                    PreferenceStore.putBoolean(context, "refresh_app_home", false);
                }

                boolean cacheCheckNeeded = cacheViewModel.isAppHomeRefreshRequired();
                if (cacheCheckNeeded) {
                    ElapsedTimeViewModel viewModelRef = cacheViewModel;
                    Context ctx = getContext();
                    CustInfo custInfo = SessionCookieHelper.loadCustomerInfo(ctx);

                    viewModelRef.getClass();

                    if (ElapsedTimeViewModel.isPointsEmpty(custInfo)) {
                        binding.cacheInfoBanner.setVisibility(View.GONE);
                    }
                }

                // Each case maps the current card and the session to an action. A logged-in
                // session turns an unlinked card into its linked variant and loads data. A
                // logged-out session turns a linked card into its unlinked variant, and a card
                // that already matches is refreshed or toggled. These swaps leave isCardLinked and
                // isInStore unchanged.
                if (fragment instanceof TelreZaNotLinkedFragment) {
                    if (hasActiveLoyaltySession) {
                        TelreZaLinkedFragment linkedFragment = new TelreZaLinkedFragment();

                        try {
                            // commitNow adds the child synchronously, which the tag lookup after
                            // it depends on. commitNow throws once state is saved, so the retry
                            // commits allowing state loss and runs that commit at once.
                            FragmentTransaction txn = getChildFragmentManager().beginTransaction();
                            String notInStoreLinkedCardTag = "not_in_store_linked_card";

                            txn.replace(cardContainerId, linkedFragment, notInStoreLinkedCardTag);
                            txn.commitNow();
                        } catch (Exception e) {
                            FragmentTransaction txn = getChildFragmentManager().beginTransaction();
                            String notInStoreLinkedCardTag = "not_in_store_linked_card";

                            txn.replace(cardContainerId, linkedFragment, notInStoreLinkedCardTag);
                            txn.commitAllowingStateLoss();
                            getChildFragmentManager().executePendingTransactions();
                        }

                        // Checked only after the commit has run, because the false branch looks
                        // the new card up by tag and casts it.
                        boolean dataAvailable = isCardDataAvailable();

                        if (dataAvailable) {
                            loadAppHomeIfStaleNoCache();
                        } else {
                            binding.cacheInfoBanner.setVisibility(View.VISIBLE);
                            String tag = "not_in_store_linked_card";

                            ((TelreZaLinkedFragment) findChildFragment(tag))
                                    .showLastUpdated(null);
                        }
                    } else {
                        TelreZaNotLinkedFragment notLinkedFragment = (TelreZaNotLinkedFragment) fragment;
                        // A logged-out user on the unlinked card only toggles its expanded state.
                        notLinkedFragment.toggleExpanded();
                    }
                } else if (fragment instanceof TelreZaLinkedFragment) {
                    if (hasActiveLoyaltySession) {
                        boolean dataAvailable = isCardDataAvailable();
                        if (dataAvailable) {
                            loadAppHomeIfStaleNoCache();
                        } else {
                            ((TelreZaLinkedFragment) fragment).showLastUpdated(null);
                        }
                    } else {
                        TelreZaNotLinkedFragment newNotLinkedFragment = new TelreZaNotLinkedFragment();

                        try {
                            FragmentTransaction txn = getChildFragmentManager().beginTransaction();
                            String notInStoreUnlinkedCardTag = "not_in_store_un_linked_card";

                            txn.replace(cardContainerId, newNotLinkedFragment, notInStoreUnlinkedCardTag);
                            txn.commitNow();
                        } catch (Exception e) {
                            FragmentTransaction txn = getChildFragmentManager().beginTransaction();
                            String notInStoreUnlinkedCardTag = "not_in_store_un_linked_card";

                            txn.replace(cardContainerId, newNotLinkedFragment, notInStoreUnlinkedCardTag);
                            // No executePendingTransactions follows this commit, because nothing
                            // reads the new unlinked card straight away.
                            txn.commitAllowingStateLoss();
                        }
                    }
                } else if (fragment instanceof TelreZaHostFragment) {

                    // Both in-store card types post the same tracking payload before checking the
                    // session.
                    TrackingCookies.postEventPayload("", 80046, "");

                    if (hasActiveLoyaltySession) {
                        HomeTabFragment homeTabFragment = new HomeTabFragment();

                        try {
                            FragmentTransaction txn = getChildFragmentManager()
                                    .beginTransaction();
                            String inStoreLinkedCardTag = "in_store_linked_card";

                            txn.replace(cardContainerId, homeTabFragment, inStoreLinkedCardTag);
                            txn.commitNow();
                        } catch (Exception e) {
                            FragmentTransaction txn = getChildFragmentManager()
                                    .beginTransaction();

                            String inStoreLinkedCardTag = "in_store_linked_card";

                            txn.replace(cardContainerId, homeTabFragment, inStoreLinkedCardTag);
                            txn.commitAllowingStateLoss();
                            getChildFragmentManager().executePendingTransactions();
                        }

                        boolean dataAvailable = isCardDataAvailable();
                        if (dataAvailable) {
                            // In-store cards load through loadAppHomeIfStale rather than the
                            // no-cache variant.
                            loadAppHomeIfStale();
                        } else {
                            binding.cacheInfoBanner.setVisibility(View.VISIBLE);

                            String tag = "in_store_linked_card";
                            ((HomeTabFragment) findChildFragment(tag))
                                    .showLastUpdated(null);
                        }
                    } else {
                        TelreZaHostFragment hostFragment = (TelreZaHostFragment) fragment;

                        // The host's child is looked up under the host class's simple name. If it
                        // is present, it is cast to TelreZaNotLinkedFragment and toggled;
                        // otherwise the host's clearAllSessions runs.
                        String tag = TelreZaHostFragment.class.getSimpleName();
                        Fragment childFragment = hostFragment.findChildFragment(tag);

                        if (childFragment != null) {
                            ((TelreZaNotLinkedFragment) childFragment).toggleExpanded();
                        } else {
                            hostFragment.clearAllSessions();
                        }
                    }
                } else if (fragment instanceof HomeTabFragment) {

                    TrackingCookies.postEventPayload("", 80046, "");

                    if (hasActiveLoyaltySession) {
                        boolean dataAvailable = isCardDataAvailable();
                        if (dataAvailable) {
                            loadAppHomeIfStale();
                        } else {
                            ((HomeTabFragment) fragment).showLastUpdated(null);
                        }
                    } else {
                        TelreZaHostFragment newHostFragment = new TelreZaHostFragment();

                        try {
                            FragmentTransaction txn = getChildFragmentManager().beginTransaction();
                            String inStoreUnlinkedCardTag = "in_store_un_linked_card";

                            txn.replace(cardContainerId, newHostFragment, inStoreUnlinkedCardTag);
                            txn.commitNow();
                        } catch (Exception e) {
                            FragmentTransaction txn = getChildFragmentManager().beginTransaction();
                            String inStoreUnlinkedCardTag = "in_store_un_linked_card";

                            txn.replace(cardContainerId, newHostFragment, inStoreUnlinkedCardTag);
                            txn.commitAllowingStateLoss();
                        }
                    }
                }
            }
        }
    }


    @Override 
    
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes along with it.
        ElapsedTimeViewModel viewModel = new ViewModelProvider(this).get(ElapsedTimeViewModel.class);

        this.cacheViewModel = viewModel;
        // Inflated with attachToRoot false; the container adds the returned root view itself.
        this.binding = (AdvCardMaskBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_advantage_card_container, container, false);
        // The fixed name that onEvent(String) matches against.
        this.EventName = "mask";

        return this.binding.getRoot();
    }

    @Override 
    public final void onPause() {
        super.onPause();
        NetworkManager2.cancelAllRequests(getContext());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped on the first resume, since nothing in this class sets the flag before
        // handleRefreshState has run.
        if (!refreshCompletedForAppStart) {
        } else {
            refreshCompletedForAppStart = false;
            boolean showCard = showCardForAppStart;
            resumeRefreshState.getClass();

            handleRefreshState(showCard);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Subscribes both onEvent overloads; the matching unregister is in onStop.
        EventBus.getDefault().register(this);

        // Registered with LocalBroadcastManager, so only in-process broadcasts carrying this
        // fragment's action reach it.
        MultiActionReceiver receiver = new MultiActionReceiver(this, 15);
        this.refreshReceiver = receiver;
        IntentFilter i = new IntentFilter();
        String action = "com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.telreza.TelreZaFragment";

        i.addAction(action);

        Context context = getContext();
        // Without a context, the receiver is kept in refreshReceiver but never registered.
        if (context != null) {
            MultiActionReceiver registeredReceiver = refreshReceiver;

            LocalBroadcastManager
                    .getInstance(getContext())
                    .registerReceiver(registeredReceiver, i);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unsubscribing here pairs with onStart, so no EventBus event reaches the fragment while
        // it is stopped.
        EventBus.getDefault().unregister(this);

        Context context = getContext();

        // With no context, neither receiver is unregistered, and nearestStoreReceiver stays set.
        if (context == null) {

        } else {
            MultiActionReceiver receiverRef = refreshReceiver;

            if (!(receiverRef == null)
            ) {
                context = getContext();

                LocalBroadcastManager
                    .getInstance(context)
                    .unregisterReceiver(refreshReceiver);
            }
            if (nearestStoreReceiver != null) {
                context.unregisterReceiver(nearestStoreReceiver);
                // Setting it to null lets registerNearestStoreReceiver register a fresh receiver
                // on a later showTelreZa, since it skips while one is held.
                nearestStoreReceiver = null;
            }
        }
    }

    @Override 
    
    public final void onViewCreated(View view, Bundle bundle) {
        final Fragment parentFragment = getParentFragment();

        if (!(parentFragment instanceof HomeContentFragment)) {
        } else {
            isFromAppStart = ((HomeContentFragment) getParentFragment()).isFromAppStart;
        }

        // The flag is copied before super.onViewCreated runs, so it is already set when the base
        // class handles the view.
        super.onViewCreated(view, bundle);
    }

    @Override 
    public final void onViewBound(ViewDataBinding viewDataBinding) {
        // Replaces binding with the one supplied by the base class; showTelreZa relies on
        // this when it calls bindViewBinding.
        this.binding = (AdvCardMaskBinding) viewDataBinding;
    }

    /**
     * Adds the first card: linked or not as the loyalty session says, in the held in-store mode.
     */
    public final void addCardFragment() {
        // Stored so that a later nearest-store broadcast rebuilds the card with this same link
        // state.
        isCardLinked = app.dialog.TelreZaFragment.isLoggedIn();
        updateCardState(isCardLinked);
    }

    /**
     * Shows the card variant for the given link state and the held in-store flag, under the tag
     * that names that mode. A child already shown under that tag stays.
     */
    public final void updateCardState(boolean cardLinked) {
        // getChildFragmentManager throws when the fragment is not attached, so a call made then
        // does nothing.
        if (!isAdded()) {
            return;
        }
        // Null, before any store broadcast, counts as not in store; a linked call then picks
        // TelreZaLinkedFragment under not_in_store_linked_card.
        boolean inStore = Boolean.TRUE.equals(isInStore);
        String tag;
        Fragment card;
        if (cardLinked) {
            tag = inStore ? "in_store_linked_card" : "not_in_store_linked_card";
            card = inStore ? new HomeTabFragment() : new TelreZaLinkedFragment();
        } else {
            tag = inStore ? "in_store_un_linked_card" : "not_in_store_un_linked_card";
            card = inStore ? new TelreZaHostFragment() : new TelreZaNotLinkedFragment();
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment current = childFragmentManager.findFragmentById(R.id.adv_card_container);
        // Compares tags, not classes, so a card that showTelreZa added under the same tag is also
        // kept.
        if (current != null && tag.equals(current.getTag())) {
            return;
        }
        FragmentTransaction txn = childFragmentManager.beginTransaction();
        txn.replace(R.id.adv_card_container, card, tag);
        // The commit is queued rather than run at once, and it does not throw after state is
        // saved; a findFragmentById right after it still sees the old card.
        txn.commitAllowingStateLoss();
    }

    /** Registered by registerNearestStoreReceiver, unregistered in onStop. */
    public BroadcastReceiver nearestStoreReceiver;

    /**
     * Listens once for the nearest stores that InStoreModeWorker broadcasts during app start: a
     * store nearby puts the card in its in-store variant, none in the other, for the held link
     * state. A receiver already registered is kept.
     */
    public final void registerNearestStoreReceiver() {
        Context context = getContext();
        // Returns when there is no context or a receiver is already held, so repeated calls
        // register at most one.
        if (context == null || nearestStoreReceiver != null) {
            return;
        }
        nearestStoreReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                StoreList stores = (StoreList) intent.getSerializableExtra("nearest_stores");
                // Only a non-null, non-empty store list counts as in store.
                isInStore = stores != null && stores.getStoreInfoList() != null && !stores.getStoreInfoList().isEmpty();
                // Before addCardFragment has set isCardLinked, the broadcast only records
                // isInStore for the first card to use.
                if (isCardLinked != null) {
                    updateCardState(isCardLinked);
                }
            }
        };
        // Registered on the context itself rather than LocalBroadcastManager, and not exported, so
        // only the app's own broadcasts with this action reach it.
        ContextCompat.registerReceiver(context, nearestStoreReceiver,
                new IntentFilter("com.nornenix.NEAREST_STORE_NOTIFY_LISTNER"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The fragment that hosts the card: this one. The card children (directly, or through
     * HomeTabFragment) copy it in onViewCreated.
     */
    public TelreZaFragment cardParent = this;
}
