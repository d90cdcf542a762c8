/*
 * Drives the home screen: it builds the feature menu from a layout stored in preferences, keeps a
 * five-entry recent-search history, opens the shop web page for typed or voice searches, and wires
 * the bottom navigation, banners and menu clicks. loadHomeLayout runs from onActivityCreated,
 * which comes after onViewCreated, so a freshly fetched layout is only read when a later view is
 * created. onViewCreated sets binding, bottomNavigation, navigator and menuReceiver, and onResume
 * uses them, so onResume depends on it having run. Listeners are paired by lifecycle: the
 * lifecycle-tracker listener is added in onCreate and removed in onDestroy, and the EventBus
 * registration is added in onStart and removed in onStop.
 */
package app.home2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ActivityLifecycleTracker;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.home.activity.MultiActionDialogListener;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.urbanairship.messagecenter.y;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.momentummap.platform.network.response.MomentumMapHomeServiceResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import de.greenrobot.event.EventBus;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.databinding5.HomeLayoutBinding;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import app.home.FeatureAdapter;
import app.login3.LoginUtils;
import app.cookiebanner.callbacks.DialogActionClickListener;
import app.cookiebanner.callbacks.SwitcherViewFactory;
import app.offers.nav.NavigationArgs;
import app.offers.nav.OfferNavigator;
import app.session3.SessionCookieHelper;
import app.ui.listeners.BasketCheckTask;
import database.RecentSearchStore;
import com.calberel.android.cui.model.CustomDialog;
import app.navigation2.AppUtils;

import lib.android.paypal.com.magnessdk.l_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home fragment class
 */
public class OldHomeFragment extends MomentumMapHomeFragment {
    public View rootView5;
    public BottomNavigationView bottomNavigation;
    /**
     * Template name taken from the stored layout's "template" key. It is empty when parsing fails,
     * and defaultMenuItems overwrites it with the home_new_icons string.
     */
    public String layoutTemplate;
    public static final int INITIAL_STATE = 0;
    public HomeLayoutBinding binding;
    public Timer btTimer;
    /**
     * performSearch shows the offline dialog only while this is false, and sets it to true once
     * the dialog is shown.
     */
    public boolean offlineAlertShown;
    public boolean isResumed;
    /**
     * Read in onResume to skip the fallback navigation call. It is reset to false at the end of
     * every onResume, so it affects a single resume.
     */
    public boolean skipStartupNavigation = false;
    /**
     * Taken from the IS_FROM_APP_START argument and cleared in onStop, so only resumes before the
     * first stop send the startup notification.
     */
    public boolean isFromAppStart;
    /**
     * Created in onViewCreated, handed to the bottom-navigation setup in onResume, and
     * unregistered in onDestroyView.
     */
    public MultiActionReceiver menuReceiver;

    /**
     * Recent-search store obtained in onCreate and used by performSearch to keep at most five
     * terms.
     */
    public RecentSearchStore searchHistory;

    /**
     * Callback registered with the shared activity lifecycle tracker.
     */
    public final BasketCheckTask activityResumedListener = new BasketCheckTask(this,1);



    /**
     * Maps each JSON object to a NavigationArgs: menuId to headerText, label to cookieDomain, rank
     * (kept as a string) to tertiaryText, display to enabled, and iconUrl to secondaryText. A
     * missing key, a non-object element or a null array throws, and the whole result becomes an
     * empty list rather than a partial one. onViewCreated treats that empty list as a signal to
     * use defaultMenuItems.
     */
    public static  ArrayList parseMenuItems(JSONArray jsonArray) {


        try {
            ArrayList<NavigationArgs> menuItems = new ArrayList<>();

            for(int i = 0; i< jsonArray.length(); i++) {

                NavigationArgs item = new NavigationArgs();
                item.headerText = jsonArray.getJSONObject(i).getString("menuId");
                item.cookieDomain = jsonArray.getJSONObject(i).getString("label");
                item.tertiaryText = jsonArray.getJSONObject(i).getString("rank");
                item.enabled = jsonArray.getJSONObject(i).getBoolean("display");
                item.secondaryText = jsonArray.getJSONObject(i).getString("iconUrl");

                menuItems.add(item);
            }
            return menuItems;
        }
        catch (Exception ignored)
        {
        }
        return new ArrayList();

    }

    /**
     * Orders enabled items by rank and always drops STLR items. An item with a positive rank goes
     * into that slot of a fixed 30-slot list if the slot is free. Items with no rank, an empty
     * rank, a rank of zero or less, or a rank whose slot is already taken are appended afterwards
     * in input order. Example: ranks "3", "1", "3", "" come out as the rank-1 item, the first
     * rank-3 item, the second rank-3 item, then the unranked item. A rank of 30 or more throws
     * IndexOutOfBoundsException, and a non-numeric rank throws NumberFormatException;
     * onViewCreated catches both.
     */
    public static ArrayList sortMenuItems(ArrayList<NavigationArgs> menuItems) {

        ArrayList<NavigationArgs> sortedMenuItems = new ArrayList<>();
        List<NavigationArgs> itemsWithRank = Arrays.asList(new NavigationArgs[30]);

        ArrayList<NavigationArgs> notSTLRItems = new ArrayList<>();

        for (int i = 0; i < menuItems.size(); i++) {

            if (menuItems.get(i).enabled) {

                // Because && short-circuits, a negative rank such as "-1" fails the > 0 test
                // before the slot lookup and is appended instead of causing an index error.
                if (!menuItems.get(i).headerText.equalsIgnoreCase("STLR") && menuItems.get(i).tertiaryText != null && !menuItems.get(i).tertiaryText.equalsIgnoreCase("") && Integer.parseInt(menuItems.get(i).tertiaryText) > 0 && itemsWithRank.get(Integer.parseInt(menuItems.get(i).tertiaryText)) == null) {
                    itemsWithRank.set(Integer.parseInt(menuItems.get(i).tertiaryText), menuItems.get(i));
                } else if (!menuItems.get(i).headerText.equalsIgnoreCase("STLR")) {
                    notSTLRItems.add(menuItems.get(i));
                }
            }
        }
        // Empty slots are skipped, so gaps between ranks, such as 1 and 4 with nothing in between,
        // close up.
        for (int i = 0; i < itemsWithRank.size(); i++) {

            if (itemsWithRank.get(i) != null) {
                sortedMenuItems.add(itemsWithRank.get(i));
            }
        }
        sortedMenuItems.addAll(notSTLRItems);


        return sortedMenuItems;

    }

    /**
     * Also sets layoutTemplate to the icons template as a side effect. It returns four enabled
     * items with ranks 1 to 4 already in order and empty icon URLs; only the first label comes
     * from a string resource.
     */
    public final ArrayList defaultMenuItems() {
        layoutTemplate =  getString(R.string.home_new_icons);

        ArrayList<NavigationArgs> menuItems = new ArrayList<>();
        NavigationArgs item;

        item = new NavigationArgs();
        item.headerText = "HEANPH";
        item.tertiaryText = "1";
        item.cookieDomain = getString(R.string.health_pharmacy_title);
        item.enabled = true;
        item.secondaryText = "";
        menuItems.add(item);

        item = new NavigationArgs();
        item.headerText = "APPBOOKING";
        item.tertiaryText = "2";
        item.cookieDomain = "Appointment booking";
        item.enabled = true;
        item.secondaryText = "";
        menuItems.add(item);
        item = new NavigationArgs();
        item.headerText = "ADVICE";
        item.tertiaryText = "3";
        item.cookieDomain = "Advice & Inspiration";
        item.enabled = true;
        item.secondaryText = "";
        menuItems.add(item);

        item = new NavigationArgs();
        item.headerText = "PHOTO";
        item.tertiaryText = "4";
        item.cookieDomain = "Photo";
        item.enabled = true;
        item.secondaryText = "";
        menuItems.add(item);

        return menuItems;
    }
    /**
     * Performs the search.
     *
     * @param term  the search term
     * @param voice flag to determine if the search was from voice search.
     */
    public final void performSearch(final String term, final boolean voice) {

        // HTML tags are stripped before the term is stored or sent, so history and the URL both
        // use the plain text.
        String searchTerm = HtmlLinkUtils.stripHtmlTags(term);
        try {
            ArrayList list = searchHistory.loadAll();
            boolean isDuplicate = false;
            // A case-insensitive match deletes the stored entry and saves the term again with the
            // new casing, so a repeated search does not add a second entry.
            for (int i = 0; i < list.size(); i++) {
                if (searchTerm.equalsIgnoreCase(((ShopSearchResultObject) list.get(i)).getTerm())) {
                    isDuplicate = true;
                    searchHistory.deleteByTerm(((ShopSearchResultObject) list.get(i)).getTerm());
                    final ShopSearchResultObject shopSearchResultObject = new ShopSearchResultObject(searchTerm, "");
                    searchHistory.save(shopSearchResultObject);
                }
            }
            if (!isDuplicate) {

                // With fewer than five entries the term is simply added. Otherwise the first entry
                // returned by loadAll is deleted before saving, which keeps the history at five.
                if (list.size() < 5) {
                    final ShopSearchResultObject shopSearchResultObject = new ShopSearchResultObject(searchTerm, "");
                    searchHistory.save(shopSearchResultObject);
                } else {
                    searchHistory.deleteByTerm(((ShopSearchResultObject) list.get(0)).getTerm());
                    final ShopSearchResultObject shopSearchResultObject = new ShopSearchResultObject(searchTerm, "");
                    searchHistory.save(shopSearchResultObject);

                }
            }


        } catch (Exception e) {

            // A history failure is only logged, and the search still goes ahead.
            StoreUtils.logErrorMessage(e, "m");
        }

        // Search online, or show the error dialog once when offline
        if (AppHelper.isNetworkConnected(getActivity())) {
            ShopUtils.isFromShopSearch = false;

            String cm_usedTerm = null;
            try {
                URL url = null;
                // URLEncoder uses form encoding, so for example "vitamin c" becomes "vitamin+c".
                // This encoded form is used in the URL and in the SearchTerm extra.
                cm_usedTerm = URLEncoder.encode(searchTerm, "UTF-8");

                StringBuilder finalURL_Link = new StringBuilder();
                // Tracking tag choice: voice searches get the voice tag, typed searches get the
                // Ism tag when ShopUtils.isIsmSearch is set, and all other searches keep the shop
                // tag.
                String sCoremetricText = ShopUtils.lookupString("Shop", "Shop_Search_Products_Coremetrics_tag");
                if (voice) {
                    sCoremetricText = ShopUtils.lookupString("Shop", "Shop_Voice_Search_Products_Coremetrics_tag");

                } else {

                    if (ShopUtils.isIsmSearch) {
                        sCoremetricText = ShopUtils.lookupString("Shop", "Ism_Search_Products_Coremetrics_tag");
                    }
                }

                // The search path template is filled with the encoded term, passed through
                // Html.fromHtml, and the tag. The shop domain is put in front, and
                // SessionCookieHelper resolves the result into the final URL.
                String Search_Products = String.format(ShopUtils.lookupString("Shop", "Search_Products_list"), Html.fromHtml(cm_usedTerm, Html.FROM_HTML_MODE_LEGACY), sCoremetricText);
                Search_Products = finalURL_Link.append(ShopUtils.lookupString("Shop", "Shop_domain_url")).append(Search_Products).toString();
                url = new URL(SessionCookieHelper.resolveUrl(Search_Products));
                url.toString();
                url.getHost();

                Intent intent = new Intent();
                intent.putExtra("WEB_URL", url.toString());
                intent.putExtra("COOKIE_SET", true);
                // The URL's host is passed as the cookie domain, so the web page receives cookies
                // for the same host it loads.
                intent.putExtra("COOKIE_DOMAIN", url.getHost());
                intent.putExtra("SearchTerm", cm_usedTerm);
                intent.putExtra("IS_FROM_SHOP_SEARCH", true);

                ShopUtils.openShopWeb(getActivity(), intent);
            } catch (Exception e) {
                // A malformed URL or a missing lookup string ends here: the error is logged and no
                // page opens.
                StoreUtils.logErrorMessage(e, "m");
            }
        } else if (!offlineAlertShown) {
            // The try-again listener holds the stripped searchTerm, and the close action uses mode
            // 10 of DialogActionClickListener.
            CustomDialog.showAlert(getActivity(),
                    "",
                    getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again),
                    new MultiActionDialogListener(4, this, searchTerm),
                    getString(R.string.alert_button_close),
                    new DialogActionClickListener(this, 10));
            offlineAlertShown = true;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so a layout fetched here is stored for the next view creation
        // and does not change the current menu.
        loadHomeLayout();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 25 carries speech recognizer results, and only a successful result is
        // handled.
        if ((25 == requestCode)
                && (Activity.RESULT_OK == resultCode)) {
            ArrayList results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            if (!results.isEmpty()) {
                // Only the first, top-ranked recognition result is searched.
                String query = (String) results.get(0);
                if (!TextUtils.isEmpty(query)) {
                    // Numeric voice queries are searched without spaces
                    String strSearchVoiceQuery = query.replace(" ", "");
                    // A query that is digits once spaces are removed, with an optional minus sign
                    // and no leading zero, is searched without spaces. For example "123 456"
                    // becomes "123456". "0123" or "12 ab" is searched as spoken.
                    if (strSearchVoiceQuery.matches("-?([1-9]\\d*)")) {
                        performSearch(query.replace(" ", ""), true);
                    } else {
                        performSearch(query, true);
                    }

                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is finishing, the method returns early, so neither the history store nor
        // the tracker listener is set up.
        if (DeviceUtils.isActivityFinishing(getActivity())) {
            return ;
        }

        if (getArguments() != null) {
            isFromAppStart = getArguments().getBoolean("IS_FROM_APP_START", false);

        }

        searchHistory = RecentSearchStore.getInstance(getActivity());

        // Register the listener with the shared lifecycle tracker, creating it on first use
        Application app = CookieHelper.application;
        // The shared tracker is created and registered with the application only once. Later
        // fragments reuse it and just add their listener.
        if (ActivityLifecycleTracker.sharedInstance == null) {
            ActivityLifecycleTracker.sharedInstance = new ActivityLifecycleTracker(1);
            app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.sharedInstance);
        }
        // Because the list is copy-on-write, it can be changed here while the tracker is iterating
        // over it.
        CopyOnWriteArrayList listeners = ActivityLifecycleTracker.sharedInstance.listeners;
        listeners.remove(activityResumedListener);
        listeners.add(activityResumedListener);


    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Unlike onCreate, this line requires the arguments to be present. The timer is ended in
        // onResume and marked interactive in onStart.
        btTimer = getArguments().getParcelable("BTT_TIMER");
        return inflater.inflate(R.layout.home_content, null, false);

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the receiver created in onViewCreated, so a recreated view gets a fresh
        // receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(menuReceiver);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the shared tracker, which lives as long as the application,
        // from keeping this fragment after it is destroyed.
        if (ActivityLifecycleTracker.sharedInstance != null) {
            ActivityLifecycleTracker.sharedInstance.listeners.remove(activityResumedListener);
        }
    }

    /**
     * Handle events from bottom navigation.
     *
     * @param event the event
     */
    public void onEvent(IEvent event) {
        // Events reach this method only between onStart and onStop. Event 80045 sends the same
        // startup notification as onResume, with the current session state. Event 80047 calls a
        // separate handler, and every other ID is ignored.
        if (event.getEventID() == 80045) {
            Intent mWhatsNewIntent = new Intent();
            boolean isLoggedIn = LoginUtils.isSessionValid();
            LaunchIntentManager.sendBottomNavNotificationWithBasket(getActivity(), mWhatsNewIntent, isLoggedIn);
        } else if (event.getEventID() == 80047) {
            com.urbanairship.f.x(getActivity());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 is the camera permission request for scanning. If every permission is
        // granted, the scan activity in this app's package is started with request code 343.
        if (requestCode == 2) {
            FragmentActivity activity = getActivity();
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                boolean shopSearchSelected = ShopUtils.isFromShopSearch;
                Intent intent = new Intent("com.google.zxing.client.android.dueanereade.RXSCAN");
                intent.putExtra("isFromShop", true);
                intent.putExtra("SHOP_SEARCH_SELECTED", shopSearchSelected);
                intent.setPackage(activity.getPackageName());
                // The scan is started on the activity, so its result goes to the activity's
                // onActivityResult and not to this fragment's, which only handles code 25.
                activity.startActivityForResult(intent, 343);
            } else {
                // When a permission is denied and shouldShowRationale returns false, the camera
                // permission dialog is shown. Otherwise nothing happens here.
                if (!PermissionNotificationUtils.shouldShowRationale(activity, permissions)) {
                    TelreZaUtils.showCameraPermissionDialog(activity,false);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reports the "OldHome" screen change, with the current view attached, each time the
        // fragment resumes.
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 dataStore = FeedbackController.buildPassiveForm(getActivity());
        dataStore.d = getView();
        dataStore.b_2 = "OldHome";
        dataStore.p().onScreenChanged("OldHome");

        // Stop the page load timer
        AppUtils.endTimer(btTimer);

        // Select the Home button in the Bottom navigation view in case of returning to the same screen by
        // dismissing the subsequent screens

        bottomNavigation.getMenu().getItem(0).setChecked(true);
        LoginUtils.isSessionValid();

        isResumed = false;
        // The navigator is created in onViewCreated. Its busy flag is cleared on every resume.
        if (navigator != null) {
            navigator.isBusy = false;
        }

        // When online, if there is no banner response yet or it has no image URL, the progress bar
        // shows and the current image is cleared. The old response is then discarded and a new
        // helper requests service URL 0 with imageLoadCallback. When offline, showImage(null)
        // runs.
        if (AppHelper.isNetworkConnected(getActivity())) {
            if (response == null || TextUtils.isEmpty(response.getBannerImageUrl())) {
                if (lifestyleProgressBar != null) {
                    lifestyleProgressBar.setVisibility(View.VISIBLE);
                }

                imageUrl = "";

                if (lifestyleImageSwitcher != null) {
                    lifestyleImageSwitcher.setImageDrawable(null);
                }
            }

            response = null;

            sdkHelper = new l_2(6);
            Application application = getActivity().getApplication();
            getString(R.string.device_resolution);
            sdkHelper.l(application, imageLoadCallback, AppHelper.getServiceUrl(0));
        } else {
            showImage(null);
        }

        // The second request, for service URL 11 with retryCallback, runs whenever a helper
        // exists. Online that is always the one just created. Offline it happens only if an
        // earlier fetch already created one; for example, a first resume while offline sends no
        // request.
        if (sdkHelper != null) {
            Application application = getActivity().getApplication();
            getString(R.string.device_resolution);
            sdkHelper.l(application, retryCallback, AppHelper.getServiceUrl(11));
        }

        com.urbanairship.f.t(getActivity(),bottomNavigation);

        com.urbanairship.f.u(bottomNavigation, getActivity(),menuReceiver);

        // On an app start the startup notification is sent. When only skipStartupNavigation is
        // set, nothing is sent. When neither flag is set, the fallback navigation call runs.
        if (isFromAppStart || skipStartupNavigation) {
            if(isFromAppStart) {
                Intent mWhatsNewIntent = new Intent();
                boolean isLoggedIn = LoginUtils.isSessionValid();
                LaunchIntentManager.sendBottomNavNotificationWithBasket(getActivity(), mWhatsNewIntent, isLoggedIn);
            }
        }  else{
            com.urbanairship.f.C(getActivity());

        }

        skipStartupNavigation = false;

        // reward_point_text is filled with the base points and the currency symbol placed before
        // the amount. For example, a template "Earn %s points per %s" with "4" and "£" + "1" gives
        // "Earn 4 points per £1".
        String rewardPointsTxt =   String.format(ShopUtils.lookupString("TelreZa", "reward_point_text"),ShopUtils.lookupString("TelreZa", "baseRewardPoint"),getString(R.string.currency)+ShopUtils.lookupString("TelreZa", "amountForPoint"));

        binding.rewardPointText.setText(rewardPointsTxt);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // The timer is marked interactive here and ended in onResume, which follows onStart.
        AppUtils.markTimerInteractive(btTimer);
        // Registering with EventBus here allows onEvent to receive events until onStop
        // unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Clearing this flag means that returning to the screen after a stop does not send the
        // startup notification again.
        isFromAppStart = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView5 = view;
        binding = DataBindingUtil.bind(view);
        Activity context = getActivity();
        navigator = new OfferNavigator(context);
        binding.setViewModel(navigator);
        bottomNavigation = view.findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);

        menuReceiver = new MultiActionReceiver(21,bottomNavigation,false);

        // Boolean.parseBoolean gives false for a missing value or for anything other than "true"
        // (in any case). Both banner listeners receive the same result.
        boolean isAccepted=Boolean.parseBoolean(PreferenceStore.getValue(CookieHelper.application,
                "APP_CONSENT_PERFORMANCE_SELECTION"));

        com.urbanairship.f.t(getActivity(),bottomNavigation);

        binding.searchView.setOnClickListener(new HomeMenuClickListener(this, INITIAL_STATE));
        bottomNavigation.setOnNavigationItemSelectedListener(new y(this, 5));

        String layoutJsonString;
        try {
            // Without a context the layout string is empty. new JSONObject("") then throws, which
            // leads to an empty object and an empty template.
            if (getContext() != null) {
                layoutJsonString = PreferenceStore.getStringValue(getContext(), "home_navigation_layout_design");
            } else {
                layoutJsonString = "";
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "m");
            layoutJsonString = "";
        }

        JSONObject navLayoutObject;
        try {
            // Any parse failure, including a missing "template" key, leaves layoutTemplate empty,
            // and the default menu is then used.
            navLayoutObject = new JSONObject(layoutJsonString);
            layoutTemplate = navLayoutObject.getString("template");

        } catch (Exception e) {
            navLayoutObject = new JSONObject();

            layoutTemplate =  "";

        }

        RecyclerView recyclerView2 = (RecyclerView) rootView5.findViewById(R.id.homepage_features_list);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) rootView5.findViewById(R.id.homepage_features_list)).setNestedScrollingEnabled(true);
        ((RecyclerView) rootView5.findViewById(R.id.homepage_features_list)).setHasFixedSize(true);

        // Stored menu items are used only when the device is online and the template matches the
        // icons or button template. In every other case the defaults are used with the
        // "HomeNewIcons" template.
        if (AppHelper.isNetworkConnected(getActivity()) && (layoutTemplate.equalsIgnoreCase(getString(R.string.home_new_icons)) || layoutTemplate.equalsIgnoreCase(getString(R.string.home_new_button) ))) {

            ArrayList<NavigationArgs> menuItemsList;

            try {


                JSONArray jsonArray = navLayoutObject.getJSONArray("menuItem");
                ArrayList<NavigationArgs> itemArray = parseMenuItems(jsonArray);
                // An empty parse result falls back to the defaults. A non-empty result whose items
                // are all hidden or STLR sorts to an empty menu instead.
                menuItemsList = !itemArray.isEmpty() ? sortMenuItems(itemArray) : defaultMenuItems();

            } catch (JSONException | IndexOutOfBoundsException | NumberFormatException e) {
                // Covers a missing menuItem array, ranks of 30 or more, and non-numeric ranks.
                // Because defaultMenuItems resets layoutTemplate, the adapter then gets the icons
                // template even if the stored template was the button one.
                menuItemsList = defaultMenuItems();           }
            FeatureAdapter featureAdapter =  new FeatureAdapter(getActivity(),menuItemsList, layoutTemplate );

            ((RecyclerView) rootView5.findViewById(R.id.homepage_features_list)).setAdapter(featureAdapter);

        }
        else {

            ArrayList<NavigationArgs> menuItemsList = defaultMenuItems();

            FeatureAdapter featureAdapter =  new FeatureAdapter(getActivity(), menuItemsList, "HomeNewIcons");

            ((RecyclerView) rootView5.findViewById(R.id.homepage_features_list)).setAdapter(featureAdapter);
        }

        // Both banner areas share the consent flag and differ only in their mode, 0 or 1. The shop
        // search and department links use menu modes 1 and 2.
        rootView5.findViewById(R.id.lifestyle_image).setOnClickListener(new HomeBannerClickListener(this,isAccepted, 0));
        rootView5.findViewById(R.id.img_container).setOnClickListener(new HomeBannerClickListener(this, isAccepted, 1));
        rootView5.findViewById(R.id.homepage_search_shop).setOnClickListener(new HomeMenuClickListener(this, 1));
        rootView5.findViewById (R.id.shop_by_department).setOnClickListener(new HomeMenuClickListener(this, 2));
        ((ImageSwitcher) (rootView5.findViewById(R.id.lifestyle_image))).setFactory(new SwitcherViewFactory(this, 1));

    }


    /**
     * Fetches the home layout (the HomeLayoutPromoSpot service) when online and keeps it under
     * home_navigation_layout_design with its hit time, where onViewCreated reads the template and
     * menu items and AppStart checks the cache age. The collector's default content (an "err"
     * answer) keeps the stored layout.
     */
    public final void loadHomeLayout() {
        // Returns when the fragment is detached or the device is offline, so no helper is created
        // and the stored layout stays as it is.
        if (getActivity() == null || !AppHelper.isNetworkConnected(getActivity())) {
            return;
        }
        final Application application = getActivity().getApplication();
        // Reuses the helper created by onResume if there is one. onResume replaces it with a new
        // one while online.
        if (sdkHelper == null) {
            sdkHelper = new l_2(6);
        }
        sdkHelper.l(application, new app.callbacks3.JsonCallback() {
            @Override
            public void onResponse(JSONObject layout) {
                // A response containing "err" leaves both the stored layout and its hit time
                // unchanged.
                if (layout.has("err")) {
                    return;
                }
                // The layout and its hit time are written together, so the stored time always
                // matches the stored layout.
                PreferenceStore.putString(application, "home_navigation_layout_design", layout.toString());
                PreferenceStore.putLong(application, "homepage_service_hit_time", System.currentTimeMillis());
            }

            @Override
            public void onCancel() {
                // A cancelled request keeps the stored layout, as the default content does.
            }
        }, AppHelper.getServiceUrl(2));
    }
}
