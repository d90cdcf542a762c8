/*
 * Builds and maintains the redesigned home screen: a tab header of at most two tabs, a static
 * banner, and a child content fragment, all placed in a RelativeLayout whose anchoring rules
 * change when a connectivity banner is inserted at the top. When the activity is created it checks
 * connectivity: online, it starts the home content request guarded by a timeout timer; offline, it
 * shows a no-internet banner and builds the tabs from cached content. Between onStart and onStop
 * it is registered on EventBus, where response strings carried by a state event are parsed and
 * saved as PreferenceStore flags.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import app.dispatch.ActionRunnable;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.home.ImageLoadListener;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.BootsApp;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.home.activity.TimeoutTimer;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.braintreepayments.api.n;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.calberel.android.application.momentummap.platform.network.response.MomentumMapHomeServiceResponse;
import com.calberel.android.application.momentummap.platform.network.response.MomentumPdpFallbackServiceResponse;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;

import app.databinding5.DateSelectionListener;

import app.viewmodel.HomeContentContainerViewModel;

import app.holding.GarteRenLookup;

import org.json.JSONObject;

import app.offers.nav.OfferNavigator;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import app.tracking.TrackingCookies;
import app.common2.AppHelper;
import app.context.CookieHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.AppHelpers;
import fonts.FontLoader;
import app.config2.ShopUtils;
import app.home3.HomeContentRequests;
import app.databinding2.ServiceCallbackImpl;
import app.handlers.ResponseHandler;
import app.json.JsonHelper;
import ui.home.aem.AemLinkFragment;
import search.SearchTerm;
import connectivity.ConnectionState;

public class HomeRedesignFragment extends AdobeTargetRedesign {
    public static final int INITIAL_TAB_POSITION = 0;
    /**
     * The two banner ids are set on the inflated banner views so that findViewById on rootLayout
     * can find them again later, both for removing them and for telling whether the page is
     * currently offline.
     */
    private static final int INTERNET_CONNECTION_RESTORED_RES_ID = 10002;
    private static final int NO_INTERNET_CONNECTION_RES_ID = 10001;
    public DateSelectionListener binding;
    /**
     * Tab index that refreshHomeTabs restores or re-applies. Its default is INITIAL_TAB_POSITION's
     * value, 0, unless something else assigns it.
     */
    public int selectedTab;
    public boolean refreshInProgress;
    public TabChangeListener tabSelectedListener;
    public HomeContentContainerViewModel homeViewModel;
    /**
     * One-shot flag. onResume clears it before posting its deferred task, so the task runs at most
     * once for each time the flag is set.
     */
    public boolean pendingContentLoad;
    public final String pendingEventKey = "";
    public final n observer = new n(this, 6);
    /**
     * Taken from the "BTT_TIMER" argument. It is marked interactive in onStart and ended in
     * onResume; both calls receive null when no arguments were passed.
     */
    public Timer bttTimer;
    public OfferNavigator offerNavigator;
    public com.nornenix.flagship.android.app.utils.FeedbackController networkUtils;

    /**
     * Descends at most one level. If the root has a non-empty item list, the first item is read;
     * otherwise the root itself is read. The result is that node's elements.text.value, or null as
     * soon as any link in the chain is missing. Example: a root with items [A, B] yields
     * A.elements.text.value, and B is ignored.
     */
    public static String extractText(AEMElementRoot aemElementRoot) {
        AEMElementRoot root = aemElementRoot;
        if (root != null) {
            AEMElementRoot.AEMElementChild elements = root.elements;
            if (elements != null && elements.getItems() != null && !root.elements.getItems().isEmpty()) {
                root = root.elements.getItems().get(0);
            }
        }
        if (root != null) {
            AEMElementRoot.AEMElementChild elements = root.elements;
            if (elements != null) {
                AEMElementRoot.AEMElementChild.AEMElementValue text = elements.text;
                if (text != null) {
                    return text.value;
                }
            }
        }
        return null;
    }

    public final void showInternetRestoredBanner() {
        // Does nothing once the activity is gone. The no-internet banner is removed first because
        // both banners align to the parent's top and would otherwise overlap.
        if (isActivityAlive()) {
            removeNoInternetBanner();
            View inflate = LayoutInflater.from(CookieHelper.application).inflate(R.layout.layout_internet_connection_restored, (ViewGroup) null, false);
            inflate.setId(INTERNET_CONNECTION_RESTORED_RES_ID);
            // ALIGN_PARENT_TOP is set to true; params are set here because the view was inflated
            // without a parent.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            inflate.setLayoutParams(layoutParams2);
            binding.rootLayout.addView(inflate);
            inflate.findViewById(R.id.dismiss_popup_internet_connection_restored).setOnClickListener(new HomeClickListener(this, 0));
            // Re-anchors the content container under the new banner. addRule replaces any earlier
            // BELOW anchor, such as the tab header.
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            // The content sits between the banner and the footer.
            layoutParams3.addRule(RelativeLayout.BELOW, inflate.getId());
            layoutParams3.addRule(RelativeLayout.ABOVE, binding.footerContainer.getId());
            // Posts a delayed task 3000 ms later. The no-argument Handler binds to the calling
            // thread's Looper, so this must run on a thread that has one.
            new Handler().postDelayed(new HomeTask(this, 2), 3000L);
        }
    }

    public final void showNoInternetBanner() {
        // Both banners are removed first, so repeated offline notifications leave exactly one
        // banner. The literal id 10001 equals NO_INTERNET_CONNECTION_RES_ID, which is what
        // removeNoInternetBanner and handleConnectionState look up. Unlike the restored banner,
        // this one has no activity check and no timed removal.
        removeNoInternetBanner();
        removeInternetRestoredBanner();
        View inflate = LayoutInflater.from(CookieHelper.application).inflate(R.layout.layout_no_internet_connection, (ViewGroup) null, false);
        inflate.setId(10001);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        inflate.setLayoutParams(layoutParams);
        binding.rootLayout.addView(inflate);
        inflate.findViewById(R.id.retry_connection_check).setOnClickListener(new HomeClickListener(this, 1));
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.contentContainer.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.BELOW, inflate.getId());
        layoutParams2.addRule(RelativeLayout.ABOVE, binding.footerContainer.getId());
    }

    public final void fetchHomeContent() {
        // refreshInProgress is cleared before the isAdded check, so it is reset even when no
        // request is sent.
        refreshInProgress = false;
        if (isAdded()) {
            // A set HOME_PAGE_CTA_NAVIGATION flag is consumed here (reset to false) and the
            // current tab is kept. Otherwise, if a content fragment exists, the page is forced
            // back to tab 0 and "refresh_app_home" is stored as true.
            if (PreferenceStore.getBoolean(CookieHelper.application, "HOME_PAGE_CTA_NAVIGATION", Boolean.FALSE)) {
                PreferenceStore.putBoolean(CookieHelper.application, "HOME_PAGE_CTA_NAVIGATION", false);
            } else if (getContentFragment() != null) {
                getContentFragment().getClass();
                selectTab(0);
                PreferenceStore.putBoolean(CookieHelper.application, "refresh_app_home", true);
            }
            final Application application = CookieHelper.application;
            final HomeContentContainerViewModel homeContentContainerViewModel = this.homeViewModel;
            final ResponseHandler responseHandler = new ResponseHandler(this);
            String str = HomeContentRequests.tag;
            new SimpleDateFormat("HH:mm:ss.SSS");
            System.currentTimeMillis();
            // The timeout timer is stored in HomeContentRequests' static countDownTimer and
            // started before the request is enqueued, so it covers the whole request. The same
            // responseHandler is shared by the timer and by the request callback.
            HomeContentRequests.countDownTimer = new TimeoutTimer(application, responseHandler).start();
            try {
                NetworkManager2.enqueueRequest(application, HomeContentRequests.buildHomeRequest(homeContentContainerViewModel), new ServiceCallbackImpl(responseHandler, 1));
            } catch (Exception e) {
                // If enqueueing throws, the timer is cancelled so it cannot fire later. The
                // failure is then recorded on the handler as a null target and a state string; for
                // example, the message "timeout" becomes "onFailure | timeout".
                CountDownTimer countDownTimer = HomeContentRequests.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                String l = new StringBuilder("onFailure | ").append(e.getMessage()).toString();
                responseHandler.target = null;
                responseHandler.state = l;
            }
        }
    }

    /**
     * Loads the page for the current connection: online the home content is fetched, offline the
     * no-internet banner and the tabs show.
     */
    public final void initViews() {
        handleConnectionState(false);
    }

    public final void handleConnectionState(boolean z) {
        // Four outcomes, decided by the flag and by connectivity. The flag is false when called
        // from initViews.
        if (!isAdded()) {
            return;
        }
        boolean isNetworkConnected = AppHelper.isNetworkConnected(CookieHelper.application);
        if (!isNetworkConnected) {
            // With the flag true while offline, the banner is removed and a follow-up task runs
            // 200 ms later. No new banner is added on this path.
            if (z) {
                removeNoInternetBanner();
                new Handler().postDelayed(new HomeTask(this, 3), 200L);
            } else {
                // On the offline path without the flag, the banner is shown, the application
                // object's aemElementsByKey map is cleared, and the tabs are rebuilt from whatever
                // the view model still returns.
                showNoInternetBanner();
                ((BootsApp) homeViewModel.getApplication()).aemElementsByKey = null;
                refreshHomeTabs();
            }
        } else if (binding.rootLayout.findViewById(NO_INTERNET_CONNECTION_RES_ID) != null) {
            showInternetRestoredBanner();
            fetchHomeContent();
        } else {
            // Online with no offline banner present: the layout anchoring is restored to sit under
            // the tabs before fetching.
            removeInternetRestoredBanner();
            alignContentBelowTabs();
            fetchHomeContent();
        }
    }

    public final HomeContentFragment getContentFragment() {
        // Returns null while detached, without an activity, or before a child with tag
        // "content_container" exists. The cast assumes that tag is only ever used for a
        // HomeContentFragment.
        if (isAdded() && getActivity() != null) {
            Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag("content_container");
            if (findFragmentByTag != null) {
                return (HomeContentFragment) findFragmentByTag;
            }
        }
        return null;
    }

    /**
     * Handles up to three optional responses on one state object. Each handled response field is
     * nulled before it is processed, so a second delivery of the same object does nothing, and a
     * payload that fails to parse is not retried.
     */
    public void onEvent(AdobeTargetState adobeTargetState) {
        homeViewModel.getClass();
        DolbyVisionCodec fallback = adobeTargetState.fallback;
        if (fallback != null) {
            String fallbackResponse = fallback.codec;
            adobeTargetState.fallback = null;
            homeViewModel.getClass();
            PreferenceStore.putString(CookieHelper.application, "HOLDING_PAGE_RESPONCES", fallbackResponse);
            // EventBus may deliver on the posting thread, so the follow-up task is posted to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(new HomeTask(this, 0));
        }
        HomeContentContainerViewModel homeContentContainerViewModel2 = this.homeViewModel;
        OfferNavigator offerNavigator = this.offerNavigator;
        homeContentContainerViewModel2.getClass();
        DolbyVisionCodec primary = adobeTargetState.primary;
        if (primary != null) {
            String responseString = primary.codec;
            if (responseString != null) {
                String str = "";
                primary.codec = null;
                adobeTargetState.primary = null;
                try {
                    // Only the "promo" member is read, and as a string holding nested JSON. Any
                    // exception from here to the end of the block is swallowed, which leaves
                    // previously stored flags untouched.
                    String string = new JSONObject(responseString).getString("promo");
                    MomentumMapHomeServiceResponse momentumMapHomeServiceResponse = new Gson().fromJson(string, MomentumMapHomeServiceResponse.class);
                    if (momentumMapHomeServiceResponse != null) {
                        // The search flag is written only for "true" or "false"
                        // (case-insensitive). A null or any other value keeps the stored setting.
                        if (momentumMapHomeServiceResponse.getShowAlgoliaSearch() != null && "false".equalsIgnoreCase(momentumMapHomeServiceResponse.getShowAlgoliaSearch())) {
                            PreferenceStore.putBoolean(CookieHelper.application, "IS_ALGOLIA_SEARCH", false);
                        } else if (momentumMapHomeServiceResponse.getShowAlgoliaSearch() != null && "true".equalsIgnoreCase(momentumMapHomeServiceResponse.getShowAlgoliaSearch())) {
                            PreferenceStore.putBoolean(CookieHelper.application, "IS_ALGOLIA_SEARCH", true);
                        }
                        // Debounce: null stores false, and "true" or "false" store their value.
                        // Any other non-null text leaves the stored flag unchanged.
                        if (momentumMapHomeServiceResponse.getIsAlgoliaDebounceEnabled() == null) {
                            PreferenceStore.putBoolean(CookieHelper.application, "IS_DEBOUNCING", false);
                        } else if ("true".equalsIgnoreCase(momentumMapHomeServiceResponse.getIsAlgoliaDebounceEnabled())) {
                            PreferenceStore.putBoolean(CookieHelper.application, "IS_DEBOUNCING", true);
                        } else if ("false".equalsIgnoreCase(momentumMapHomeServiceResponse.getIsAlgoliaDebounceEnabled())) {
                            PreferenceStore.putBoolean(CookieHelper.application, "IS_DEBOUNCING", false);
                        }
                        // The delay is stored only when both the time and the enabled field are
                        // present; otherwise "0" is stored. Example: enabled "true" with time
                        // "300" stores "300", while time "300" with enabled null stores "0".
                        if (momentumMapHomeServiceResponse.getAlgoliaDobounceTime() != null && momentumMapHomeServiceResponse.getIsAlgoliaDebounceEnabled() != null) {
                            PreferenceStore.putString(CookieHelper.application, "DEBOUNCING_DELAY_TIME", momentumMapHomeServiceResponse.getAlgoliaDobounceTime());
                        } else {
                            PreferenceStore.putString(CookieHelper.application, "DEBOUNCING_DELAY_TIME", "0");
                        }
                        // Unlike the other flags, this comparison is case-sensitive: "TRUE" sets
                        // isBusy to false. An empty or null value leaves isBusy unchanged.
                        if (offerNavigator != null && !TextUtils.isEmpty(momentumMapHomeServiceResponse.isShowPrescription())) {
                            offerNavigator.isBusy = momentumMapHomeServiceResponse.isShowPrescription().equals("true");
                        }
                        // Gamification is true only for "true" in any case; null and all other
                        // values store false.
                        if (momentumMapHomeServiceResponse.getIsGamificationEnabled() == null) {
                            PreferenceStore.putBoolean(CookieHelper.application, "IS_GAMIFICATION_ENABLED", false);
                        } else {
                            PreferenceStore.putBoolean(CookieHelper.application, "IS_GAMIFICATION_ENABLED", "true".equalsIgnoreCase(momentumMapHomeServiceResponse.getIsGamificationEnabled()));
                        }
                        if (momentumMapHomeServiceResponse.getGamificationLandingImageURL() != null && !momentumMapHomeServiceResponse.getGamificationLandingImageURL().equals(str)) {
                            PreferenceStore.putString(CookieHelper.application, "GAMIFICATION_LANDING_IMAGE_URL", momentumMapHomeServiceResponse.getGamificationLandingImageURL());
                        } else {
                            PreferenceStore.putString(CookieHelper.application, "GAMIFICATION_LANDING_IMAGE_URL", str);
                        }
                        // Null or empty parameters clear the stored entry through putValue.
                        // Otherwise the collection is re-serialised with Gson and stored as a JSON
                        // string.
                        if (momentumMapHomeServiceResponse.getGameSpecificParams() == null || momentumMapHomeServiceResponse.getGameSpecificParams().size() == 0) {
                            PreferenceStore.putValue(CookieHelper.application, "GAMIFICATION_SPECIFIC_PARAMS", null);
                        } else {
                            PreferenceStore.putString(CookieHelper.application, "GAMIFICATION_SPECIFIC_PARAMS", new Gson().toJson(momentumMapHomeServiceResponse.getGameSpecificParams()));
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
        DolbyVisionCodec secondary = adobeTargetState.secondary;
        if (secondary != null) {
            String secondaryResponseString = secondary.codec;
            if (secondaryResponseString != null) {
                secondary.codec = null;
                adobeTargetState.secondary = null;
                // The raw string is stored as-is, and its parsed enableNativePDP value becomes
                // IS_NATIVE_PDP_ENABLED. The payload posted afterwards uses id 80047, the same id
                // onEvent(IEvent) checks.
                MomentumPdpFallbackServiceResponse momentumPdpFallbackServiceResponse = JsonHelper.fromJson(MomentumPdpFallbackServiceResponse.class, secondaryResponseString);
                PreferenceStore.putString(CookieHelper.application, "pdp_fallback_service", secondaryResponseString);
                PreferenceStore.putBoolean(CookieHelper.application, "IS_NATIVE_PDP_ENABLED", momentumPdpFallbackServiceResponse.enableNativePDP);
                TrackingCookies.postEventPayload("", 80047, "");
            }
        }
    }

    public void onEvent(ConnectionState connectionState) {
        // Connectivity changes are not handled inline; they are wrapped in an ActionRunnable and
        // posted to the current thread's looper.
        new Handler().post(new ActionRunnable(16, this, connectionState));
    }

    public void onEvent(String str) {
        getActivity();
        if (str.equalsIgnoreCase(this.pendingEventKey) && LoginUtils.isSessionValid()) {
            throw null;
        }
        throw null;
    }

    public void onEvent(IEvent iEvent) {
        // Event 80046 anchors the content container below belritraView instead of the tab header,
        // keeps it above the footer, and makes the tab header visible.
        if (iEvent.getEventID() == 80046) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, binding.belritraView.getId());
            layoutParams.addRule(RelativeLayout.ABOVE, binding.footerContainer.getId());
            binding.tabHeader.setVisibility(View.VISIBLE);
            String lookupString = ShopUtils.lookupString("Shop", "isBelritraEnabled");
            boolean booleanValue = PreferenceStore.getBoolean(getActivity(), "IS_NATIVE_PDP_ENABLED", Boolean.FALSE);
            // The scan view is shown only when the "isBelritraEnabled" config is "true" in any case
            // and the stored native-PDP flag is set.
            if (lookupString == null || !lookupString.equalsIgnoreCase("true") || !booleanValue) {
                binding.belritraView.setVisibility(View.GONE);
            } else {
                binding.belritraView.setVisibility(View.VISIBLE);
            }
        } else if (iEvent.getEventID() == 80047) {
            boolean booleanValue2 = PreferenceStore.getBoolean(getActivity(), "IS_BELRITRA_QR_PAGE_VIEWED", Boolean.FALSE);
            String lookupString2 = ShopUtils.lookupString("Shop", "isBelritraEnabled");
            boolean booleanValue3 = PreferenceStore.getBoolean(getActivity(), "IS_NATIVE_PDP_ENABLED", Boolean.FALSE);
        }
    }

    public final void removeInternetRestoredBanner() {
        // Both removers do nothing when the banner is absent, so callers invoke them without
        // checking first.
        View findViewById = binding.rootLayout.findViewById(INTERNET_CONNECTION_RESTORED_RES_ID);
        if (findViewById != null) {
            binding.rootLayout.removeView(findViewById);
        }
    }

    public final void removeNoInternetBanner() {
        View findViewById = binding.rootLayout.findViewById(NO_INTERNET_CONNECTION_RES_ID);
        if (findViewById != null) {
            binding.rootLayout.removeView(findViewById);
        }
    }

    public final void alignContentBelowTabs() {
        // Restores the default anchoring: under the tab header and above the footer. This
        // overwrites a BELOW rule that pointed at a removed banner.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, binding.tabHeader.getId());
        layoutParams.addRule(RelativeLayout.ABOVE, binding.footerContainer.getId());
    }

    public final void selectTab(Integer num) {
        com.google.android.material.tabs.TabLayout.Tab j;
        DateSelectionListener dateSelectionListener = binding;
        // Nothing happens when the binding is not yet inflated or the index has no tab, because
        // getTabAt returns null for an out-of-range position.
        if (dateSelectionListener != null && (j = dateSelectionListener.tabLayout.getTabAt(num)) != null) {
            j.select();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        // The binding already exists here from onCreateView, so initViews can read and change the
        // layout.
        super.onActivityCreated(bundle);
        initViews();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The OfferNavigator and the view model are created before any view exists; both are used
        // by the event and refresh paths. ViewModelProvider(this) scopes the model to this
        // fragment.
        this.offerNavigator = new OfferNavigator(getActivity());
        this.homeViewModel = new ViewModelProvider(this).get(HomeContentContainerViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated unattached (false), and the fragment framework attaches the
        // returned root.
        binding = (DateSelectionListener) DataBindingUtil.inflate(layoutInflater, R.layout.home_content_redesign, viewGroup, false);
        if (getArguments() != null) {
            this.bttTimer = (Timer) getArguments().getParcelable("BTT_TIMER");
        }
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pending network requests are cancelled on pause; getContext() is null after detach, in
        // which case the call is skipped.
        if (getContext() != null) {
            NetworkManager2.cancelAllRequests(getContext());
        }
    }

    @Override
    public final void onResume() {
        OfferNavigator offerNavigator = this.offerNavigator;
        // isBusy is cleared on every resume, before the server flag can set it again in the state
        // event handler.
        if (offerNavigator != null) {
            offerNavigator.isBusy = false;
        }
        super.onResume();
        AppUtils.endTimer(this.bttTimer);
        if (this.pendingContentLoad) {
            this.pendingContentLoad = false;
            // The deferred task is posted only if no content fragment has been attached yet and
            // the fragment is still attached to an activity.
            if (getContentFragment() == null && isAdded() && getActivity() != null) {
                new Handler().post(new HomeTask(this, 1));
            }
        }
        LoginUtils.isSessionValid();
        boolean booleanValue = PreferenceStore.getBoolean(getActivity(), "IS_BUY_AGAIN_PAGE_RED_DOT_TOOLTIP_VIEWED", Boolean.FALSE);
        if (LoginUtils.isSessionValid() && !booleanValue && GarteRenLookup.isActive()) {
            throw null;
        } else if (booleanValue) {
            throw null;
        }
    }

    @Override
    public final void onStart() {
        // Registration in onStart pairs with unregistering in onStop, so events are received only
        // while the fragment is started.
        AppUtils.markTimerInteractive(this.bttTimer);
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getActivity();
        throw null;
    }

    public final void styleTabTitle(int i) {
        // Styles the tab at the given index as selected: bold typeface and the selected text
        // colour. Nothing happens without a context or a custom tab view.
        Typeface typeface;
        if (getContext() != null) {
            com.google.android.material.tabs.TabLayout.Tab j = binding.tabLayout.getTabAt(i);
            View view = j != null ? j.getCustomView() : null;
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.tabTitle);
                Context context = getContext();
                try {
                    // If the font cannot be loaded, the error is logged and Typeface.DEFAULT is
                    // used, so the title is still styled.
                    typeface = FontLoader.getTypeface(context, "fonts/BootsSharp-Bold.otf");
                } catch (Exception e) {
                    String simpleName = AppHelpers.class.getSimpleName();
                    String tag = AppHelper.tag;
                    StoreUtils.logErrorMessage(e, simpleName);
                    typeface = Typeface.DEFAULT;
                }
                textView.setTypeface(typeface);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_tab_selected_text_color));
                // Opening tab 1 sets a persistent flag and hides its red dot. addTab reads that
                // flag, so the dot stays hidden on later builds.
                if (i == 1) {
                    PreferenceStore.putBoolean(getContext(), "IS_ROI_HEALTHCARE_TAB_OPENED", true);
                    setRedDotVisible(i, false);
                }
            }
        }
    }

    public final void addTab(int i, String str) {
        // Reuses an existing tab at the index or appends a new one. Each call inflates a fresh
        // custom view that replaces the tab's previous view.
        String substring;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.tabTitle);
        com.google.android.material.tabs.TabLayout.Tab j = this.binding.tabLayout.getTabAt(i);
        if (j == null) {
            j = this.binding.tabLayout.newTab();
            this.binding.tabLayout.addTab(j);
            // With two or more tabs, every tab view except the last inside the tab strip gets a 26
            // px right margin. Example: with 2 tabs, tab 0 gets the margin and tab 1 gets none. A
            // null child is skipped.
            if (this.binding.tabLayout.getTabCount() >= 2) {
                for (int i2 = 0; i2 < this.binding.tabLayout.getTabCount() - 1; i2++) {
                    ViewGroup viewGroup = (ViewGroup) this.binding.tabLayout.getChildAt(i2);
                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                        for (int i3 = 0; i3 < viewGroup.getChildCount() - 1; i3++) {
                            ((ViewGroup.MarginLayoutParams) viewGroup.getChildAt(i3).getLayoutParams()).rightMargin = 26;
                        }
                    }
                }
            }
        }
        j.setCustomView(inflate);
        // The red dot can appear only on tab 1, and only on a build where IS_ROI_BUILD is true and
        // before that tab has been opened.
        setRedDotVisible(i, getResources().getBoolean(com.nornenix.flagship.android.app.ui.shop.R.bool.IS_ROI_BUILD) && !PreferenceStore.getBoolean(getContext(), "IS_ROI_HEALTHCARE_TAB_OPENED", Boolean.FALSE));
        // Titles are cut to the configured "HomeTabTextCount" length. Example: "Healthcare" with a
        // count of "6" becomes "Health". Without the config, the full title is kept.
        String lookupString = ShopUtils.lookupString("HomeRedesign", "HomeTabTextCount");
        if (lookupString != null) {
            substring = str.substring(0, Math.min(str.length(), Integer.parseInt(lookupString)));
        } else {
            substring = str;
        }
        textView.setText(substring);
    }

    public final void setRedDotVisible(int i, boolean z) {
        // Only index 1 with z true shows the dot; every other combination hides it (GONE).
        com.google.android.material.tabs.TabLayout.Tab j = binding.tabLayout.getTabAt(i);
        View view = j != null ? j.getCustomView() : null;
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.imgRedDotIndicator);
            if (i == 1 && z) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public final void refreshHomeTabs() {
        // The tab listener is created once and the same instance is reused on every refresh.
        TabLayout tabLayout = this.binding.tabLayout;
        if (this.tabSelectedListener == null) {
            this.tabSelectedListener = new TabChangeListener(this, 0);
        }
        tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
        if (isAdded()) {
            AEMElementRoot d = this.homeViewModel.getCachedRoot("static-banner");
            // The banner is updated only when the cached "static-banner" root has non-empty text;
            // otherwise the banner views keep their previous state.
            boolean isEmpty = TextUtils.isEmpty(extractText(this.homeViewModel.getCachedRoot("static-banner")));
            if (!isEmpty && getContext() != null) {
                String str = extractText(d);
                // Bold text is wrapped in a font tag whose colour comes from view_all_txt_color;
                // the & 0xffffff drops the alpha byte. <p> tags are stripped. Example: "<p>Save
                // <b>20%</b></p>" becomes "Save <b><font color= C>20%</font></b>", where C is
                // built from the masked colour and the "#" builder.
                StringBuilder colorBuilder = new StringBuilder("#");
                // Bold banner text is wrapped in the theme's link colour as a hex string
                String html = str.replace("<b>", "<b><font color= " + androidx.compose.material3.c_2.j(ContextCompat.getColor(getContext(), R.color.view_all_txt_color) & 0xffffff, colorBuilder) + ">").replace("<p>", "").replace("</p>", "").replace("</b>", "</font></b>");
                this.binding.staticBannerText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
                AEMElementRoot.AEMElementChild elements;
                AEMElementRoot.AEMElementChild.AEMElementValue icon;
                String value;
                // With a non-empty icon value, the icon is shown and loaded with Glide, using a
                // placeholder. Otherwise it is hidden as INVISIBLE, which keeps its layout space.
                if (d != null && (elements = d.elements) != null && (icon = elements.icon) != null) {
                    value = icon.value;
                } else {
                    value = null;
                }
                if (value != null && !value.isEmpty()) {
                    this.binding.staticBannerIcon.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        ((RequestBuilder) Glide.with(getContext()).load(AemLinkFragment.buildImageUrl(value)).placeholder(R.drawable.home_navigation_item_selected)).listener(new ImageLoadListener(this, 1)).into(this.binding.staticBannerIcon);
                    }
                } else {
                    this.binding.staticBannerIcon.setVisibility(View.INVISIBLE);
                }
            }
            // Cached "tab" content creates at most two tabs, whatever the item count. Example:
            // three items give two tabs. An item without a title falls back to the shop or
            // healthcare string, depending on its index.
            if (this.homeViewModel.hasCachedContent(new SearchTerm("tab"))) {
                AEMElementRoot c = this.homeViewModel.getCachedRoot("tab");
                int min = Math.min(c.elements.getItems().size(), 2);
                for (int i = 0; i < min; i++) {
                    AEMElementRoot aEMElementRoot = c.elements.getItems().get(i);
                    AEMElementRoot.AEMElementChild elements;
                    AEMElementRoot.AEMElementChild.AEMElementValue title;
                    String value;
                    if (aEMElementRoot != null && (elements = aEMElementRoot.elements) != null && (title = elements.title) != null
                            && !TextUtils.isEmpty(title.value)) {
                        value = aEMElementRoot.elements.title.value;
                    } else {
                        value = getResources().getString(i == 0 ? R.string.shop : R.string.healthcare);
                    }
                    addTab(i, value);
                }
            } else if (isAdded()) {
                addTab(0, getResources().getString(R.string.shop));
                addTab(1, getResources().getString(R.string.healthcare));
            }
        }
        // When the layout is already on selectedTab, selecting it again would be a reselection
        // rather than a selection, so the title is styled directly. Then either the tab is
        // selected, when no content fragment exists yet, or the content fragment is told which tab
        // to set up.
        if (this.binding.tabLayout.getSelectedTabPosition() == this.selectedTab) {
            styleTabTitle(this.binding.tabLayout.getSelectedTabPosition());
            if (getContentFragment() == null) {
                selectTab(Integer.valueOf(this.selectedTab));
            } else if (getContentFragment() != null) {
                getContentFragment().setupTabs(this.selectedTab);
            }
        } else {
            // Otherwise, selecting the tab changes the selection and notifies the registered tab
            // listener.
            selectTab(Integer.valueOf(this.selectedTab));
        }
    }
}
