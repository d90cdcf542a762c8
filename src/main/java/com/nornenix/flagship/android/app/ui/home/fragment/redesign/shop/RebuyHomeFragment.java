/*
 * Shows the buy-again carousel on the home screen and decides whether it should appear at all.
 * shouldShowRebuy combines two switches, each of which can be overridden, with a check of the
 * stored holding-page data. showRebuyItems then either passes the items to a child
 * RebuyFavouritesFragment or shows the no-favourites layout. Work that has to wait is recorded in
 * pending flags, and onResume uses them, for example to load a rebuy response cached as JSON in
 * preferences into shopItems. EventBus events, subscribed between onCreate and onDestroy, block or
 * unblock redraws and copy cart quantities onto items; UI updates are posted with runOnUiThread,
 * and failures there are logged.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.RebuyOrchGetResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;

import ui.home.aem.AemLinkFragment;

import app.common2.AppHelper;

import app.config2.ShopUtils;

import app.databinding5.RebuyLayoutBinding;

import de.greenrobot.event.EventBus;

import app.dispatch.ActionRunnable;
import app.dispatch.TaggedDispatcher;

import app.holding.GarteRenLookup;

import java.util.ArrayList;
import java.util.Objects;

import app.login3.LoginUtils;

import dimension.DimensionUtils;

import app.viewmodel.RebuyConfigViewModel;

public class RebuyHomeFragment extends AemLinkFragment {
    public AppCompatImageView rebuyRetryImage;
    public View noFavouritesLayout = null;
    public LinearLayout header;
    /**
     * Untyped list of ShopSearchHits. onResume replaces it with the cached response, while
     * FavouriteResponseCallback, applyFavourites and the cart-quantity event change its items in
     * place.
     */
    public ArrayList shopItems;
    /**
     * While true, showRebuyItems returns at once. Event 80054 sets it and event 80045 clears it.
     */
    public boolean refreshBlocked;
    public boolean pendingLoginRefresh;
    public boolean pendingCartRefresh;
    public boolean pendingStoreRefresh;
    /**
     * Set by showRebuyItems when the child fragment is missing; the next onResume clears it and
     * loads the cached response.
     */
    public boolean pendingResponseLoad;
    public RebuyLayoutBinding binding;
    public ProgressBar loader;
    public FontTextView noFavouritesTitle;
    public FontTextView noFavouritesSubTitle;
    public ImageView rebuyToggleImage;
    public FontTextView tvHeader;
    public ShopSearchCallback carouselListener;
    public RebuyConfigViewModel viewModel;
    public RelativeLayout staticIconLayout = null;
    public RelativeLayout rebuyParent = null;
    public AppCompatImageView dynamicIcon = null;
    public BottomNavigationView bottomNavigation;
    public View rootView4;
    /**
     * Set in onViewCreated and cleared on the next onResume.
     */
    public boolean pendingActivityRefresh;
    public MultiActionReceiver receiver;
    /**
     * Holds LocalFavouriteCacheItems entries, which FavouriteResponseCallback rebuilds and saves
     * through FavouriteCacheHelper.
     */
    public ArrayList cachedFavourites;

    public RebuyHomeFragment() {
        // Starting with an empty list makes the loops in events and callbacks do nothing before
        // data arrives.
        shopItems = new ArrayList();
        refreshBlocked = false;
        new TaggedDispatcher(this, 6);
        new FavouriteResponseCallback(this);
    }

    public final void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    /**
     * Posts the visibility change to the UI thread. If the fragment has no activity,
     * requireNonNull throws, the exception is only logged, and nothing changes on screen.
     */
    public final void hideShowNoFavouriteLayout(Boolean visible) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(new ActionRunnable(18, this, visible));
        } catch (Exception e) {
            String message = e.getMessage();
            String str = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, message);
        }
    }

    /**
     * Returns true only when viewModel is set, both the HomeRedesign and Rebuy switches resolve to
     * true, and BUY_AGAIN is not found in the stored holding-page responses. Before onViewCreated
     * assigns viewModel, it returns false.
     */
    public final boolean shouldShowRebuy() {
        AndroidViewModel model = this.viewModel;
        boolean rebuy = false;
        if (model != null) {
            // An explicit "true"/"false" override wins over the stored config value
            String homeOverride = ShopUtils.getValue("HomeRedesign", "isRebuyHomeEnabled");
            boolean rebuyHome;
            if (homeOverride != null && homeOverride.equalsIgnoreCase("false")) {
                rebuyHome = false;
            } else if (homeOverride != null && homeOverride.equalsIgnoreCase("true")) {
                rebuyHome = true;
            } else {
                String stored = RebuyConfigViewModel.getAppConfigValue(model.getApplication().getApplicationContext(),
                        "HomeRedesign", "isRebuyHomeEnabled");
                // With no override, the stored value must be non-empty and parse as true. For
                // example, null, "", "yes" and "TRUE " (with a trailing space) give false, while
                // "True" gives true.
                rebuyHome = !TextUtils.isEmpty(stored) && Boolean.parseBoolean(stored);
            }
            if (rebuyHome) {
                // The Rebuy switch is read only when the home switch is on, in the same order:
                // override first, then the stored value.
                String rebuyOverride = ShopUtils.getValue("Rebuy", "isRebuyEnabled");
                boolean rebuyApp;
                if (rebuyOverride != null && rebuyOverride.equalsIgnoreCase("false")) {
                    rebuyApp = false;
                } else if (rebuyOverride != null && rebuyOverride.equalsIgnoreCase("true")) {
                    rebuyApp = true;
                } else {
                    String stored = RebuyConfigViewModel.getAppConfigValue(viewModel.getApplication().getApplicationContext(),
                            "Rebuy", "isRebuyEnabled");
                    rebuyApp = !TextUtils.isEmpty(stored) && Boolean.parseBoolean(stored);
                }
                if (rebuyApp) {
                    String obj = PreferenceStore.getString(viewModel
                                    .getApplication().getApplicationContext(),
                            "HOLDING_PAGE_RESPONCES");
                    int i = GarteRenLookup.indexOf(
                            "BUY_AGAIN", obj);
                    // indexOf returns -1 when "BUY_AGAIN" is not found. Any other index
                    // hides rebuy.
                    if (i == -1) {
                        rebuy = true;
                    }
                }
            }
        }
        return rebuy;
    }

    /**
     * Resets every item to not-favourite and gives each one the saved external identifier. It then
     * marks the items whose object ID matches a cached product ID, ignoring case. A null or empty
     * list stops after the reset, leaving nothing marked. requireActivity throws if the fragment
     * is detached while shopItems is non-empty.
     */
    public final void applyFavourites(ArrayList arrayList) {
        for (int s = 0; s < shopItems.size(); s++) {
            ((ShopSearchHits) shopItems.get(s)).setFavourite(Boolean.FALSE);
            if (PreferenceStore.getString(requireActivity(), "FavExtternalIdentifier") != null && !TextUtils.isEmpty(PreferenceStore.getString(requireActivity(), "FavExtternalIdentifier"))) {
                ((ShopSearchHits) shopItems.get(s)).setExternalIdentifier(
                        PreferenceStore.getString(requireActivity(), "FavExtternalIdentifier"));
            }
        }
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            for (int j = 0; j < shopItems.size(); j++) {
                if (((LocalFavouriteCacheItems) arrayList.get(i)).getProductID() != null &&
                        ((LocalFavouriteCacheItems) arrayList.get(i)).getProductID()
                                .equalsIgnoreCase(((ShopSearchHits) shopItems.get(j)).getObjectId())) {
                    ((ShopSearchHits) shopItems.get(j)).setFavourite(Boolean.TRUE);
                    if (((LocalFavouriteCacheItems) arrayList.get(i)).getGiftListItemID() != null
                            && !TextUtils.isEmpty(
                            ((LocalFavouriteCacheItems) arrayList.get(i)).getGiftListItemID())) {
                        ((ShopSearchHits) shopItems
                                .get(j)).setGiftListItemID(((LocalFavouriteCacheItems) arrayList.get(i)).getGiftListItemID());
                    }
                }

                // An entry's external identifier, when present, overwrites the preference value on
                // every item, so the last entry that has one wins.
                if (((LocalFavouriteCacheItems) arrayList.get(i)).getExternalIdentifier() != null &&
                        !TextUtils.isEmpty(((LocalFavouriteCacheItems) arrayList.get(i)).getExternalIdentifier())) {
                    ((ShopSearchHits) shopItems.get(j)).setExternalIdentifier(
                            ((LocalFavouriteCacheItems) arrayList.get(i)).getExternalIdentifier());
                }
            }
        }
    }

    /**
     * Reads the carousel state, which defaults to open, and shows or hides rebuy_view with the
     * matching minus or plus icon. It does nothing until onViewCreated has found rebuyToggleImage.
     */
    public final void updateRebuyToggle(View view) {
        if (getActivity() == null || rebuyToggleImage == null) {
            return;
        }
        if (PreferenceStore.getBoolean(getActivity(), "rebuy_carousel_state_isOpen", Boolean.TRUE)) {
            view.findViewById(R.id.rebuy_view).setVisibility(View.VISIBLE);
            rebuyToggleImage.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_rebuy_minus));
        } else {
            view.findViewById(R.id.rebuy_view).setVisibility(View.GONE);
            rebuyToggleImage.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_rebuy_plus));
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding so that showRebuyItems can set a binding variable later;
        // rootView4 keeps the same root view.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.homepage_rebuy_widget, container, false);
        rootView4 = binding.getRoot();
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            LocalBroadcastManager lm = LocalBroadcastManager.getInstance(getContext());
            // Creates a receiver when none exists, so unregisterReceiver is never passed null.
            if (receiver == null) {
                receiver = new MultiActionReceiver(this, 2);
            }
            lm.unregisterReceiver(receiver);
        }
    }

    /**
     * EventBus calls this on the posting thread. Only the 80053 branch moves to the UI thread;
     * when the fragment is detached, requireNonNull throws and the exception is logged.
     */
    public void onEvent(IEvent event) {
        if (event.getEventID() == 80053) {
            try {
                Objects.requireNonNull(getActivity()).runOnUiThread(new UiRunnable(this, 0));
            } catch (Exception e) {
                hideShowNoFavouriteLayout(Boolean.TRUE);
                String message = e.getMessage();
                String str = AppHelper.defaultText;
                StoreUtils.logErrorMessage(e, message);
            }
        } else if (event.getEventID() == 80045) {
            try {
                refreshBlocked = false;
                if (getActivity() != null) {
                    getActivity();
                }
                // Event 80045 lifts the redraw block and marks a cart refresh as pending for
                // onResume.
                pendingCartRefresh = true;
            } catch (Exception e) {
                String message = e.getMessage();
                String str = AppHelper.defaultText;
                StoreUtils.logErrorMessage(e, message);
                hideShowNoFavouriteLayout(Boolean.TRUE);
            }
        } else if (event.getEventID() == 80054) {
            refreshBlocked = true;
        } else if (event.getEventID() == 80055 &&
                event.getEventObject() instanceof ShopSearchHits) {
            ShopSearchHits hits = (ShopSearchHits) event.getEventObject();
            for (int i = 0; i < shopItems.size(); i++) {

                if (((ShopSearchHits) shopItems.get(i)).getObjectId().equalsIgnoreCase(hits.getObjectId())) {
                    ((ShopSearchHits) shopItems.get(i)).setItemQuantity(hits.getItemQuantity());
                    ((ShopSearchHits) shopItems.get(i)).setQtyAddedToCart(hits.getQtyAddedToCart());
                    ((ShopSearchHits) shopItems.get(i)).setplusDisable(hits.getplusDisable());
                }
            }
            showRebuyItems(shopItems);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any dialog shown through DialogManager is dismissed when the fragment pauses.
        DialogManager.getInstance().dismissDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (rootView != null) {
            updateRebuyToggle(rootView);
        }
        if (pendingActivityRefresh) {
            pendingActivityRefresh = false;
            if (isAdded()) {
                getActivity();
            }
        }
        // viewModel is assigned in onViewCreated, which runs before onResume. A missing key makes
        // Gson return null, and a null or empty item list shows the no-favourites layout instead
        // of replacing shopItems.
        if (pendingResponseLoad) {
            pendingResponseLoad = false;
            RebuyConfigViewModel viewModel = this.viewModel;
            ArrayList items;
            Gson gson = new Gson();
            AnalyticsManager2 analytics = AnalyticsManager2.getInstance();
            Context applicationContext = viewModel.getApplication().getApplicationContext();
            RebuyOrchGetResponse response = gson.fromJson(PreferenceStore.getString(applicationContext, "homeRebuyResPrefKey"), TypeToken.getParameterized(RebuyOrchGetResponse.class).getType());
            if (response!=null && response.getItems()!=null && response.getItems().size()>0) {
                items = (ArrayList) response.getItems();
                shopItems = items;
                notifyDataChanged();
            } else {
                hideShowNoFavouriteLayout(Boolean.TRUE);
            }
        }
        if (pendingLoginRefresh && getActivity() != null) {
            getActivity();
        }
        if (pendingStoreRefresh && getActivity() != null) {
            getActivity();
        }
        if (pendingCartRefresh && getActivity() != null) {
            getActivity();
        }
        BottomNavigationView bottomNav = getBottomNavigation();
        FragmentActivity activity = getActivity();
        // Stored in the field so that onDestroyView works with this same receiver instance.
        if (receiver == null) {
            receiver = new MultiActionReceiver(this, 2);
        }
        com.urbanairship.f.u(bottomNav, activity, receiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new MultiActionReceiver(21, getBottomNavigation(), false);
        // Must be assigned before shouldShowRebuy runs below; otherwise that check returns false.
        viewModel = new ViewModelProvider(this).get(RebuyConfigViewModel.class);
        loader = view.findViewById(R.id.loader);
        rebuyRetryImage = view.findViewById(R.id.rebuy_retry);
        rebuyToggleImage = view.findViewById(R.id.rebuy_accordin_imgv);
        noFavouritesTitle = view.findViewById(R.id.tv_no_favourites_title);
        noFavouritesSubTitle = view.findViewById(R.id.tv_no_favourites_sub_title);
        noFavouritesLayout = view.findViewById(R.id.no_favourites_layout);
        header = view.findViewById(R.id.header);
        tvHeader = view.findViewById(R.id.tv_rebuy_header);
        tvHeader.setText(getString(R.string.hamburger_buy_again));
        staticIconLayout = view.findViewById(R.id.iv_static);
        rebuyParent = view.findViewById(R.id.rebuy_parent);
        dynamicIcon = view.findViewById(R.id.iv_dynamic);
        view.findViewById(R.id.rebuy_divider_top).setVisibility(View.GONE);
        view.findViewById(R.id.rebuy_divider_bottom).setVisibility(View.GONE);
        rebuyToggleImage.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rebuyParent.getLayoutParams();
        params.setMargins((int) DimensionUtils.applyDimension(view, 16.0f, 1), 0, 0, 0);
        updateRebuyToggle(view);
        rebuyToggleImage.setOnClickListener(new ClickHandler(0, this, view));
        // A valid session or enabled rebuy shows only the loader while data is awaited. Otherwise
        // the header and list stay hidden, the no-favourites layout is requested, and the carousel
        // state is reset to open.
        if (LoginUtils.isSessionValid() || shouldShowRebuy()) {
            getActivity();
            pendingActivityRefresh = true;
            tvHeader.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
            noFavouritesLayout.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.recycler_view_fav_items_container).setVisibility(View.GONE);
            return;
        }
        getActivity();
        pendingActivityRefresh = true;
        tvHeader.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        noFavouritesLayout.setVisibility(View.GONE);
        hideShowNoFavouriteLayout(Boolean.TRUE);
        PreferenceStore.putBoolean(getContext(), "rebuy_carousel_state_isOpen", true);
    }

    /**
     * Does nothing while refreshBlocked is set. Otherwise it hides the loader. When rebuy is
     * enabled, it shows the header, dividers and list container, matches the toggle icon to the
     * stored state, and passes the items to the child tagged rebuy_home_page. Without that child,
     * it sets pendingResponseLoad so the next onResume loads the cached response. Any exception is
     * logged and the no-favourites layout is requested.
     */
    public final void showRebuyItems(ArrayList rebuyItems) {
        Fragment favFragment;
        try {
            if (refreshBlocked) {
                return;
            }

            binding.setVariable(17, Boolean.TRUE);
            hideLoader();
            if (shouldShowRebuy()) {
                rootView.findViewById(R.id.recycler_view_fav_items_container).setVisibility(View.VISIBLE);

                if (getActivity() != null) {
                    // Uses the placeholder plus and minus drawables, which differ from those
                    // chosen by updateRebuyToggle.
                    if (PreferenceStore.getBoolean(getActivity(), "rebuy_carousel_state_isOpen", Boolean.TRUE)) {
                        rootView.findViewById(R.id.rebuy_view).setVisibility(View.VISIBLE);
                        rebuyToggleImage.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.rebuy_placeholder_minus_icon));
                    } else {
                        rootView.findViewById(R.id.rebuy_view).setVisibility(View.GONE);
                        rebuyToggleImage.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.rebuy_placeholder_plus_icon));
                    }
                }
                tvHeader.setVisibility(View.VISIBLE);
                header.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rebuy_divider_top).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rebuy_divider_bottom).setVisibility(View.VISIBLE);
                rebuyToggleImage.setVisibility(View.VISIBLE);

                favFragment = findChildFragment("rebuy_home_page");
                if (favFragment == null) {
                    getActivity();
                    pendingResponseLoad = true;
                } else {
                    rebuyToggleImage.setVisibility(View.VISIBLE);
                    tvHeader.setVisibility(View.VISIBLE);
                    header.setVisibility(View.VISIBLE);
                    noFavouritesLayout.setVisibility(View.GONE);

                    // The cast expects a RebuyFavouritesFragment; any other type throws and ends
                    // in the catch block below.
                    RebuyFavouritesFragment favFragmentTemp = (RebuyFavouritesFragment) favFragment;
                    // The callback is created once and reused for later redraws.
                    if (carouselListener == null) {
                        carouselListener = new ShopSearchCallback(this);
                    }
                    favFragmentTemp.setupFavourites(rebuyItems, carouselListener, viewModel.isRebuyFavouriteEnabled());
                }
            } else {
                hideShowNoFavouriteLayout(Boolean.TRUE);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            String str = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, message);
            hideShowNoFavouriteLayout(Boolean.TRUE);
        }
    }

    /**
     * Looks up R.id.navigation in the view of the parent's parent fragment only when the parent is
     * a HomeContentFragment. It keeps the view once found and returns null while that chain is
     * missing.
     */
    public final BottomNavigationView getBottomNavigation() {
        if (bottomNavigation == null && getParentFragment() instanceof HomeContentFragment) {
            HomeContentFragment instanceofHomeContentFragment = (HomeContentFragment) getParentFragment();
            if (instanceofHomeContentFragment.getParentFragment() != null && instanceofHomeContentFragment.getParentFragment().getView() != null) {
                bottomNavigation = instanceofHomeContentFragment.getParentFragment().getView().findViewById(R.id.navigation);
            }
        }
        return bottomNavigation;
    }

    /**
     * Posts a UI refresh. When the fragment is detached, the exception is logged, and the
     * no-favourites request that follows fails the same way because it needs the same activity.
     */
    public final void notifyDataChanged() {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(new UiRunnable(this, 1));
        } catch (Exception e) {
            String message = e.getMessage();
            String str = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, message);
            hideShowNoFavouriteLayout(Boolean.TRUE);
        }
    }
}
