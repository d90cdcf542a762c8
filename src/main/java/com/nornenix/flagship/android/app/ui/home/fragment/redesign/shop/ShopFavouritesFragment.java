/*
 * Runs the home screen's favourites widget. It shows the user's favourite items in a child list
 * fragment, or an empty state filled from cached AEM content. Data comes in through
 * loadFavourites, which uses the view model's cached list, clears stale caches or starts a network
 * fetch, and through EventBus events that reload the list or patch item quantities. showItems
 * needs the child fragment tagged fav_home_page; when it is absent it sets pendingReload, and
 * onResume then adds that fragment and replays the list. Views and the view model are set in
 * onViewCreated, so loading must come after it.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;


import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import app.databinding5.TripleViewBinding;
import app.context.CookieHelper;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.login3.LoginUtils;
import app.viewmodel.FavouriteViewModel;
import app.home.ImageLoadListener;
import app.home.ColorTarget;
import app.offers.nav.ToggleState;
import search.SearchTerm;
import telreza.FavouritesFragment;
import ui.home.aem.AemLinkFragment;

public class ShopFavouritesFragment extends AemLinkFragment {
    public static final int FRAGMENT_ID = 0;
    public TripleViewBinding binding;
    public String aemKey;
    /**
     * Bottom-navigation work held until a favourites result arrives; handlePendingAction uses it
     * up once it is selected or enabled.
     */
    public ToggleState pendingAction;
    public FavouriteViewModel viewModel;

    public boolean hasPendingChange;
    /** Whether the home screen shows this section's default view (HomeContentFragment sets it with binding variable 12). */
    public boolean isDefaultViewShown;
    /**
     * Set by showItems when the list fragment is missing, and cleared once onResume has acted on
     * it.
     */
    public boolean pendingReload;
    public boolean pendingResume;

    /**
     * Created in onViewCreated and used by updateUrbanAirship; onDestroyView unregisters it from
     * LocalBroadcastManager.
     */
    public MultiActionReceiver navBarHelper;
    public FavouritesFragment itemsFragment;
    public BottomNavigationView bottomNavigation;
    public ShopSearchCallback itemCallback;
    /**
     * Created lazily by onResume or onDestroyView, so both use the same instance when registering
     * and unregistering.
     */
    public MultiActionReceiver broadcastReceiver;
    /**
     * Root of the current binding; showEmptyState looks up its title and subtitle views here.
     */
    public View contentRoot;
    public ArrayList items;
    public SearchTerm searchTerm;

    {
        // The list starts empty, so a quantity event that arrives before any load loops zero
        // times.
        items = new ArrayList();
    }

    public ProgressBar progressBar;

    public View noFavouritesLayout = null;
    public FontTextView viewAllText = null;
    public RelativeLayout staticImageContainer = null;
    public AppCompatImageView dynamicImage = null;
    public FontTextView headerText = null;



    public ShopFavouritesFragment() {
        super();
    }


    /**
     * Called by EventBus while registered, between onStart and onDestroy. Id 80052 reloads the
     * widget. Id 80051 carrying a ShopSearchHits patches every stored item with the same object
     * id, compared ignoring case, and redraws the list.
     */
    public void onEvent(IEvent obj) {
        int eventId = obj.getEventID();
        if (eventId == 80052) {
            loadFavourites();
        } else {

            if (eventId == 80051) {
                Object eventObject = obj.getEventObject();
                if (eventObject instanceof ShopSearchHits) {
                    if (obj.getEventObject() != null) {
                        ShopSearchHits model = (ShopSearchHits) obj.getEventObject();
                        if (model != null) {
                            // There is no break, so every item with a matching id is updated; an
                            // event for ABC also updates an item stored as abc.
                            for (int i = 0; i < this.items.size(); i++) {
                                if (((ShopSearchHits) this.items.get(i)).getObjectId().equalsIgnoreCase(model.getObjectId())) {
                                    ((ShopSearchHits) this.items.get(i)).setItemQuantity(model.getItemQuantity());
                                    ((ShopSearchHits) this.items.get(i)).setQtyAddedToCart(model.getQtyAddedToCart());
                                    ((ShopSearchHits) this.items.get(i)).setplusDisable(model.getplusDisable());
                                }
                            }
                            showItems(this.items);
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        if (this.pendingResume) {
            this.pendingResume = false;

            if (this.isAdded() && this.getActivity() != null) {

                if (this.itemsFragment != null) {
                    this.getActivity();
                }
            }
        }

        if (this.pendingReload) {
            this.pendingReload = false;

            // The list is read before the fragment swap, so the posted display shows the view
            // model's list as it was at resume.
            final ArrayList favourites = this.viewModel.getFavourites();

            if (this.isAdded() && this.getActivity() != null) {
                final FragmentManager childFragmentManager = this.getChildFragmentManager();
                final FavouritesFragment favouritesFragment = new FavouritesFragment();
                final FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.recycler_view_fav_items_container, favouritesFragment, "fav_home_page");
                // commitNow adds the fragment synchronously, before the delayed showItems looks it
                // up by the fav_home_page tag.
                transaction.commitNow();

                final Handler handler = new Handler();
                // The deferred display runs again now that the list fragment is in place.
                handler.postDelayed(() -> showItems(favourites), 5L);
            }

        }

        BottomNavigationView navigationView = this.getBottomNavigation();
        FragmentActivity activity = this.getActivity();
        if (this.broadcastReceiver == null) {
            this.broadcastReceiver = new MultiActionReceiver(this, 0);
        }
        com.urbanairship.f.u(navigationView, activity, this.broadcastReceiver);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The check prevents a second registration when onStart runs again; the subscription lasts
        // until onDestroy, not onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        if (this.getContext() != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getContext());
            // A missing receiver is created only so there is an object to unregister;
            // LocalBroadcastManager ignores receivers it never registered.
            if (this.broadcastReceiver == null) {
                this.broadcastReceiver = new MultiActionReceiver(this, 0);
            }
            broadcastManager.unregisterReceiver(this.broadcastReceiver);
            if (this.navBarHelper != null) {
                broadcastManager.unregisterReceiver(this.navBarHelper);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the framework adds the returned root.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.homepage_favourite_widget,
                container,
                false
        );

        contentRoot = binding.getRoot();
        return binding.getRoot();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built with the bottom navigation as found now, which may be null before the parent
        // hierarchy has a view.
        this.navBarHelper = new MultiActionReceiver(21, this.getBottomNavigation(), false);
        // Scoped to this fragment, so its cached favourites outlive configuration changes.
        this.viewModel = new ViewModelProvider(this).get(FavouriteViewModel.class);
        this.progressBar = view.findViewById(R.id.loader);

        noFavouritesLayout = view.findViewById(R.id.no_favourites_layout);
        viewAllText = view.findViewById(R.id.tv_view_all);
        headerText = view.findViewById(R.id.tv_your_favourites_header);
        staticImageContainer = view.findViewById(R.id.iv_static);
        dynamicImage = view.findViewById(R.id.iv_dynamic);

        // Action id 0 makes ShopClickListener treat this fragment as the favourites widget.
        viewAllText.setOnClickListener(new ShopClickListener(this, 0));
    }

    @Override
    public final void onViewBound(ViewDataBinding viewDataBinding) {
        // Replaces the binding from onCreateView and points contentRoot at the new tree, so later
        // view lookups use this binding.
        binding = (TripleViewBinding) viewDataBinding;
        contentRoot = binding.getRoot();
    }

    public final void updateUrbanAirship() {

        // Does nothing until the bottom navigation can be found.
        if (this.getBottomNavigation() != null) {
            com.urbanairship.f.t(this.getActivity(), this.getBottomNavigation());
            com.urbanairship.f.u(this.getBottomNavigation(), this.getActivity(), this.navBarHelper);
            com.urbanairship.f.C(this.getActivity());
        }
    }

    public final void showViewAllLink() {
        viewAllText.setVisibility(View.VISIBLE);

        SpannableString s = new SpannableString("View all");
        // Underlines the whole label, from index 0 to its length of 8.
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        viewAllText.setText(s);

        headerText.setVisibility(View.VISIBLE);
        noFavouritesLayout.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        // Pending navigation work is settled before the empty state is drawn, just as it is before
        // items are shown.
        this.handlePendingAction();

        progressBar.setVisibility(View.GONE);


        this.getActivity().runOnUiThread(new CarouselTask(this, 1));

        String subtitle = null;
        String title = null;
        String imageUrl = null;


        // Each text or image is used only if it is present and non-empty in the cached AEM item
        // for aemKey; a null item leaves all three null.
        AEMElementRoot root = this.contentViewModel.getFirstCachedItem(this.aemKey);
        if (root != null) {

            subtitle = (root.elements != null && root.elements.loggedOutText != null && !TextUtils.isEmpty(root.elements.loggedOutText.value)) ? root.elements.loggedOutText.value : null;

            imageUrl = (root.elements != null && root.elements.loggedOutImage != null && !TextUtils.isEmpty(root.elements.loggedOutImage.value)) ? root.elements.loggedOutImage.value : null;

            title = (root.elements != null && root.elements.title != null && !TextUtils.isEmpty(root.elements.title.value)) ? root.elements.title.value : null;
        }

        // Titles and subtitles from AEM may hold HTML and are rendered in compact mode; otherwise
        // default strings are used, skipped if the fragment has no context.
        if (!TextUtils.isEmpty(title)) {

            FontTextView header = contentRoot.findViewById(R.id.tv_no_favourites_title);
            header.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        } else if (this.getContext() != null) {
            FontTextView header = contentRoot.findViewById(R.id.tv_no_favourites_title);
            header.setText(this.getContext().getString(R.string.hompage_fav_title_default));
        }

        if (!TextUtils.isEmpty(subtitle)) {
            FontTextView subTitle = contentRoot.findViewById(R.id.tv_no_favourites_sub_title);
            subTitle.setText(Html.fromHtml(subtitle, Html.FROM_HTML_MODE_COMPACT));
        } else if (this.getContext() != null) {
            FontTextView subTitle = contentRoot.findViewById(R.id.tv_no_favourites_sub_title);
            subTitle.setText(this.getContext().getString(R.string.hompage_fav_subtitle_default));
        }


        // With an image URL the static art is hidden and the dynamic image loads through Glide
        // with full disk caching; without one the static art shows.
        if (!TextUtils.isEmpty(imageUrl)) {

            staticImageContainer.setVisibility(View.GONE);
            dynamicImage.setVisibility(View.VISIBLE);

            if (this.getContext() != null) {
                Glide.with(this.getContext().getApplicationContext()).asBitmap().load(buildImageUrl(imageUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ImageLoadListener(this, 2)).into(new ColorTarget(this, 1));
            }
        } else {

            staticImageContainer.setVisibility(View.VISIBLE);
            dynamicImage.setVisibility(View.GONE);
        }

    }

    public final void handlePendingAction() {
        if (pendingAction != null) {
            // A selected action refreshes navigation at once. An enabled one sends a bottom-nav
            // notification when online, or refreshes navigation when offline. An action that is
            // neither stays pending for the next call.
            if (pendingAction.selected) {
                this.updateUrbanAirship();
                pendingAction = null;
            } else if (pendingAction.enabled) {
                if (AppHelper.isNetworkConnected(getActivity())) {
                    final Intent intent = new Intent();
                    LaunchIntentManager.sendBottomNavNotificationWithBasket(getActivity(), intent, LoginUtils.isSessionValid());
                } else {
                    this.updateUrbanAirship();
                }
                pendingAction = null;
            }
        }
    }

    public final void showItems(ArrayList list) {
        this.items = list;

        progressBar.setVisibility(View.GONE);

        // Only a child tagged fav_home_page can receive the items; without it the list is kept in
        // items and display is retried from onResume.
        Fragment fragment = this.findChildFragment("fav_home_page");
        if (fragment == null) {
            this.getActivity();
            this.pendingReload = true;
        } else {
            this.showViewAllLink();
            FavouritesFragment favouritesFragment = (FavouritesFragment) fragment;
            // The callback is created once and reused across redraws.
            if (this.itemCallback == null) {
                this.itemCallback = new ShopSearchCallback(this);
            }

            favouritesFragment.setupFavourites(list, this.itemCallback);
        }
    }

    public final BottomNavigationView getBottomNavigation() {
        // Looks up R.id.navigation in the view of the parent HomeContentFragment's own parent and
        // caches it. While that lookup fails the field stays null and the lookup repeats on the
        // next call.
        if (this.bottomNavigation == null) {
            Fragment parent = this.getParentFragment();
            if (parent instanceof HomeContentFragment) {
                HomeContentFragment homeContentFragment = (HomeContentFragment) parent;
                if (homeContentFragment.getParentFragment() != null && homeContentFragment.getParentFragment().getView() != null) {
                    this.bottomNavigation = (BottomNavigationView) homeContentFragment.getParentFragment().getView().findViewById(R.id.navigation);
                }
            }
        }

        return this.bottomNavigation;
    }

    public final void loadFavourites() {
        // A cached list is used only when no session refresh is due: an empty one shows the empty
        // state, and a non-empty one settles pending work and is displayed. When a refresh is due,
        // both caches are cleared and loading falls through to a fetch.
        if (this.viewModel.getFavourites() != null) {
            if (!ShopServiceManager.needsSessionRefresh(CookieHelper.application)) {
                if (this.viewModel.getFavourites().isEmpty()) {
                    this.showEmptyState();
                    return;
                }

                this.handlePendingAction();

                ArrayList favourites = this.viewModel.getFavourites();
                this.showItems(favourites);
                return;
            }

            PreferenceStore.remove(CookieHelper.application, "home_page_favourite_cache", null);
            PreferenceStore.remove(CookieHelper.application, "native_fav_cache", null);
        }

        String flag = ShopUtils.lookupString("HomeRedesign", "displayFavouritesOnLoad");
        // A missing flag means no fetch; parseBoolean accepts only true ignoring case, so TRUE
        // enables it and yes does not.
        boolean shouldFetch = flag != null ? Boolean.parseBoolean(flag) : false;

        if (shouldFetch && AppHelper.isNetworkConnected(getActivity())) {

            // The static art is shown and the spinner raised while HomeFavouritesCallback waits
            // for the network result.
            staticImageContainer.setVisibility(View.VISIBLE);
            dynamicImage.setVisibility(View.GONE);

            progressBar.setVisibility(View.VISIBLE);
            Context context = this.getContext();
            HomeFavouritesCallback callback = new HomeFavouritesCallback(this);
            LoginUtils.isSessionValid();
            ShopServiceManager.fetchNativeFavourites(context, callback);
        } else {
            // When offline or with the flag off, the widget goes straight to the empty state.
            this.showEmptyState();
        }

    }

}
