/*
 * Shows a capped horizontal carousel of rebuy items and keeps it, the cached rebuy list and the
 * parent screens in step when items are edited. setupFavourites reads binding, so it must run
 * after onCreateView. It scans the first configured number of items for offers and discounts, then
 * builds or reuses the adapter. removeItem, updateItem and setFavouriteRemoved act on the items
 * list by position, and an emptied list switches the owning rebuy widget to its empty state.
 * onViewReset and onSearchCleared disable and re-enable the carousel under a progress overlay.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.FavouriteCarouselAdapter;
import app.home.LayoutChangeListener;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopOfferDialogFragment;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;
import app.databinding5.FavoritesListBinding;
import app.viewmodel.RebuyConfigViewModel;

import java.util.ArrayList;

/**
 * Horizontal favourites carousel inside the rebuy screen. It reports an emptied list to the
 * RebuyHomeFragment held by the listener, and cart counts to the HomeRedesignFragment three parent
 * levels up.
 */
public class RebuyFavouritesFragment extends SearchProductFragment {

    /**
     * Set in onCreateView; every method that touches views reads it, so none of them may run
     * before the view is inflated.
     */
    public FavoritesListBinding binding;
    /**
     * Null until setupFavourites finds the carousel; updateItem and removeItem use it only once
     * adapter is set, and adapter is assigned after it.
     */
    public RecyclerView recyclerView = null;
    /**
     * Stored by setupFavourites; removeItem dereferences listener.fragment, so emptying the list
     * before setup throws.
     */
    public ShopSearchCallback listener;
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it lives as long as the fragment, not
     * the activity.
     */
    public RebuyConfigViewModel viewModel;
    /** The rebuy items that setupFavourites was given; the carousel shows them. */
    public ArrayList<ShopSearchHits> items;
    /** The carousel's adapter, made on the first setupFavourites call. */
    public RecyclerView.Adapter adapter;
    /** Set once setupFavourites has bound the carousel. */
    public boolean favouritesReady;

    /**
     * Undoes onViewReset: hides the overlay and re-enables the title and every carousel child.
     */
    @Override
    public final void onSearchCleared() {
        binding.progressBar.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);
        binding.titleText.setEnabled(true);
        setChildrenEnabled(binding.recyclerView, true);
    }

    /**
     * Shows the overlay container and progress bar, and disables the title and the carousel's
     * descendants, except the rating view that setChildrenEnabled skips.
     */
    @Override
    public final void onViewReset() {
        binding.container.setVisibility(View.VISIBLE);
        binding.titleText.setEnabled(false);
        setChildrenEnabled(binding.recyclerView, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws one row with no animation, because the animator is removed first. Does nothing until
     * setupFavourites has made the adapter.
     */
    public final void updateItem(int position) {
        if (adapter != null) {
            recyclerView.setItemAnimator(null);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void removeItem(int position) {
        // For 5 items, position 5 is skipped, while position 4 removes the last row and leaves 4.
        if (items != null && position < items.size()) {
            items.remove(position);
            if (adapter != null) {
                // Clearing the animator makes the removal show at once.
                recyclerView.setItemAnimator(null);
                adapter.notifyItemRemoved(position);
            }
        }
        // Also reached when items is null. The listener's fragment is the home's rebuy widget
        // (RebuyHomeFragment makes the listener), or the cast throws.
        if (items == null || items.isEmpty()) {
            // No items left: show the empty rebuy state in the widget's own views: the carousel
            // container, the no-favourites layout with its title and subtitle, the loader, the
            // retry image and the dynamic icon, which shows the empty picture.
            RebuyHomeFragment rebuyFragment = (RebuyHomeFragment) listener.fragment;
            rebuyFragment.binding.setVariable(17, Boolean.TRUE);
            rebuyFragment.hideLoader();
            View contentLayout = rebuyFragment.rootView.findViewById(R.id.recycler_view_fav_items_container);
            contentLayout.setVisibility(View.GONE);
            rebuyFragment.noFavouritesLayout.setVisibility(View.VISIBLE);
            rebuyFragment.loader.setVisibility(View.GONE);
            rebuyFragment.rebuyRetryImage.setVisibility(View.GONE);
            rebuyFragment.dynamicIcon.setVisibility(View.VISIBLE);
            rebuyFragment.dynamicIcon.setImageResource(com.nornenix.flagship.android.app.ui.shop.R.drawable.rebuy_empty);
            rebuyFragment.noFavouritesTitle.setText(R.string.hamburger_buy_again);
            rebuyFragment.noFavouritesSubTitle.setText(com.nornenix.flagship.android.app.ui.shop.R.string.rebuy_home_empty_text);
            rebuyFragment.rootView.findViewById(R.id.rebuy_divider_top).setVisibility(View.GONE);
            rebuyFragment.rootView.findViewById(R.id.rebuy_divider_bottom).setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    public final void updateCartBadge(String cartCount) {
        // A null count leaves both the preference and the parent fragments untouched.
        if (cartCount != null) {
            // getContext is null once the fragment is detached, and then the count is not stored.
            if (getContext() != null) {
                PreferenceStore.putString(getContext(), "SHOP_CART_BADGE_COUNT", cartCount);
            }
            int count = ShopUtils.parseIntSafe(cartCount);
            // The ancestor three parent fragments up must be a HomeRedesignFragment or the cast
            // throws; the badge count itself travels through the preference saved above.
            if (getParentFragment() != null &&
                    getParentFragment().getParentFragment() != null &&
                    getParentFragment().getParentFragment().getParentFragment() != null) {
                ((HomeRedesignFragment) getParentFragment()
                        .getParentFragment()
                        .getParentFragment()).getClass();
            }
        }
    }

    @Override
    public final void setFavouriteRemoved(int position, boolean favouriteAdded) {
        // Same upper-bound check as removeItem; a position past the end changes neither the row
        // nor the cache.
        if (items != null && position < items.size()) {
            // The in-memory item is updated first; the cache below is edited separately, and the
            // adapter is not notified here.
            items.get(position).setFavouriteRemoved(favouriteAdded);
            // Drop the product from the cached rebuy items
            ArrayList<LocalFavouriteCacheItems> cachedItems = new Gson().fromJson(
                    PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "RebuyItem"),
                    TypeToken.getParameterized(ArrayList.class, LocalFavouriteCacheItems.class).getType());
            // A missing or empty cache is left alone, and nothing is written back.
            if (cachedItems != null && !cachedItems.isEmpty()) {
                for (int i = 0; i < cachedItems.size(); i++) {
                    // Product IDs compare without regard to case, so "ab1" matches "AB1"; every
                    // matching entry is dropped, not just the first.
                    if (items.get(position).getObjectId().equalsIgnoreCase(cachedItems.get(i).getProductID())) {
                        cachedItems.remove(cachedItems.get(i));
                        // Steps back because the next entry has shifted into slot i. For [X, X, Y]
                        // where X matches: i=0 removes X, goes to -1 and back to 0, removes the
                        // second X, then checks Y.
                        i--;
                    }
                }
                // The whole filtered list replaces the stored JSON under the same key.
                String json = new Gson().toJson(cachedItems);
                PreferenceStore.putString(viewModel.getApplication().getApplicationContext(), "RebuyItem", json);
            }
        }
    }

    @Override
    public final void onHitChanged(ShopSearchHits hits, Boolean isPremiumTemplateBrand) {
        // The dialog fragment gets this fragment as its callback, and the hit and the premium flag
        // as arguments.
        Fragment offersFragment = new ShopOfferDialogFragment(this);
        Bundle b = new Bundle();
        b.putParcelable("OfferList", hits);
        b.putBoolean("isPremiumTemplateBrand", isPremiumTemplateBrand);
        offersFragment.setArguments(b);
        // Without an activity there is no fragment manager, so nothing is shown.
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces whatever fills the home page container; addToBackStack lets Back restore
            // the previous content.
            fragmentTransaction.replace(R.id.home_page_fragment, offersFragment, "offers_fragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Walks the whole subtree depth-first, so nested row views are reached too.
     */
    public final void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() != R.id.prod_rating) // The rating view keeps its enabled state
                child.setEnabled(enabled);
            // The three cart buttons get their background reset on both enable and disable,
            // whatever the flag.
            if (getContext() != null &&
                    (child.getId() == R.id.rll_minus ||
                            child.getId() == R.id.rll_plus ||
                            child.getId() == R.id.add_to_basket)) {
                    child.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_corner_button_select_new));
            }
            // Recursion happens even for the rating view, so its children still follow the flag.
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    /**
     * May be called again with a new list; the adapter is reused while the RecyclerView stays the
     * same.
     */
    public final void setupFavourites(ArrayList<ShopSearchHits> items, final ShopSearchCallback listener, boolean showFavouriteCTA) {
        this.items = items;

        // The cap arrives as a string and is parsed strictly; a non-numeric value throws
        // NumberFormatException here.
        int favouriteCount = Integer.parseInt(app.config2.ShopUtils.lookupString("HomeRedesign", "FavouritesCarousalCount"));
        if(this.items == null) {
            this.items = new ArrayList<>();
        }

        // Only the first cap items are scanned: with 12 items and a cap of 8, items 0 to 7 decide
        // both flags.
        int maxCount = Math.min(this.items.size(), favouriteCount);
        boolean hasOffers = false;
        for (int i = 0; i < maxCount; i++) {
            // An item has offers when it has another promotion or non-empty text in the map's get6
            // entry, and its first offer has text.
            if ((items.get(i).getHasOtherPromotion() || (items.get(i).getChannelPromotionalTextMap() != null &&
                    items.get(i).getChannelPromotionalTextMap().get6() != null &&
                    !items.get(i).getChannelPromotionalTextMap().get6().isEmpty())) &&
                    (items.get(i).getOffers() != null && !items.get(i).getOffers().isEmpty() && !TextUtils.isEmpty(items.get(i).getOffers().get(0).getText()))) {
                hasOffers = true;
                break;
            }
        }

        boolean hasDiscount = false;
        for (int i = 0; i < maxCount; i++) {
            // A discount needs both a saving and a regular price; either one alone does not count.
            if (this.items.get(i).getPricing().getSaving() != null && this.items.get(i).getPricing().getRegular() != null) {
                hasDiscount = true;
                break;
            }
        }

        this.listener = listener;
        View viewRoot = binding.getRoot();
        favouritesReady = true;
        recyclerView = viewRoot.findViewById(R.id.recycler_view_fav_items);
        FontTextView viewAll = viewRoot.findViewById(R.id.tv_view_all);
        viewAll.setVisibility(View.VISIBLE);
        viewAll.setOnClickListener(new ShopClickListener(this, 4));
        // Horizontal and not reversed, so the first item sits at the start edge.
        LinearLayoutManager favLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(favLayoutManager);
        recyclerView.setItemAnimator(null);
        // The adapter, with its offer and discount flags, is built when none exists for the current
        // carousel view. Later calls refresh just the list and the CTA flag.
        if (adapter == null || ((FavouriteCarouselAdapter) adapter).recyclerView != recyclerView) {
            adapter = new FavouriteCarouselAdapter(requireActivity(), hasOffers, hasDiscount,this, recyclerView, showFavouriteCTA);
            recyclerView.setAdapter(adapter);
        }
        FavouriteCarouselAdapter favAdapter = (FavouriteCarouselAdapter) adapter;
        // The CTA flag is set on every call, even when the adapter is reused.
        favAdapter.showFavouriteButton = showFavouriteCTA;
        favAdapter.setList(items, false, this, this, this, getContext());
        favAdapter.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(favAdapter, 1));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSelected(String selection) {
        // Passes the chosen text to the inherited openSearchList.
        openSearchList(selection);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fav_list, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setFavouriteRemoved reads the application context through this view model, so it needs
        // onViewCreated to have run first.
        viewModel = new ViewModelProvider(this).get(RebuyConfigViewModel.class);
    }
}
