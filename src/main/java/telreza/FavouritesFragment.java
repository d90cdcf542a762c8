/*
 * Shows a horizontal carousel of favourite products inside a data-bound fragment and reacts to
 * actions on its rows. onCreateView inflates the binding and onViewCreated fetches the view model.
 * setupFavourites must come after inflation, since it reads the binding root. It stores the hits,
 * derives three display flags from the hits the carousel can show, and hands them to a
 * FavouritesLayoutListener that builds the adapter once the list is laid out. Later callbacks edit
 * the shared favouriteHits list and notify the adapter, disable or re-enable the title and row
 * controls under an overlay, open an offer detail screen, or drop an item from the favourites
 * cached as JSON in preferences.
 */
package telreza;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding5.FavoritesListBinding;
import app.viewmodel.FavouriteViewModel;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ShopFavouritesFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ShopSearchCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.FavouriteCacheCleanupTask;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopOfferDialogFragment;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calberel.android.application.model.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are filled in lifecycle order: binding in onCreateView, viewModel in onViewCreated, and
 * presenter and recyclerView in setupFavourites. A method that reads one of them earlier sees
 * null.
 */
public class FavouritesFragment extends SearchProductFragment
{
    public FavoritesListBinding binding;
    public ShopSearchCallback presenter;
    public FavouriteViewModel viewModel;
    public RecyclerView recyclerView = null;
    /** The favourites that setupFavourites was given; the carousel shows them. */
    public ArrayList<ShopSearchHits> favouriteHits;
    /** The carousel's adapter, made once by FavouritesLayoutListener. */
    public RecyclerView.Adapter adapter;
    /** Set once setupFavourites has laid the carousel out. */
    public boolean carouselShown;
    /**
     * True only when the promotional text map exists and the value its get6() returns is non-null
     * and non-empty. setupFavourites treats this as one of two ways a hit counts as promoted.
     */
    public static boolean hasChannelPromotion(ShopSearchHits item) {
        return ((item.getChannelPromotionalTextMap() != null) && (item.getChannelPromotionalTextMap().get6() != null)
                && (!item.getChannelPromotionalTextMap().get6().isEmpty()));
    }
    /**
     * Reverses onViewReset: hides the overlay and spinner and re-enables the title and every row
     * control.
     */
    @Override
    public final void onSearchCleared() {
        binding.container.setVisibility(View.GONE);
        binding.titleText.setEnabled(true);
        binding.progressBar.setVisibility(View.GONE);
        setChildrenEnabled(binding.recyclerView, true);
    }

    @Override
    public final void onViewReset() {
        // Only rows currently attached to the recycler view are disabled; rows bound afterwards
        // keep whatever state the adapter gives them.
        binding.container.setVisibility(View.VISIBLE);
        binding.titleText.setEnabled(false);
        setChildrenEnabled(binding.recyclerView, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void refreshItem(final int position) {
        if (adapter != null) {
            // Removing the item animator makes the change apply without the default change
            // animation. recyclerView is non-null here because the adapter only exists after
            // setupFavourites has assigned it.
            recyclerView.setItemAnimator(null);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void removeItem(final int position) {
        // Positions at or past the end are ignored, so a stale position does nothing. For example,
        // with three hits, position 3 skips both the removal and the notify.
        if(favouriteHits != null && position < favouriteHits.size() ) {
            favouriteHits.remove(position);

            if (adapter != null) {
                recyclerView.setItemAnimator(null);
                adapter.notifyItemRemoved(position);
            }
        }
        // Checked even when nothing was removed, so an already-empty or never-set list still
        // switches the parent ShopFavouritesFragment to its empty state. presenter must already be
        // set by setupFavourites.
        if (favouriteHits == null || favouriteHits.isEmpty()) {
            ((ShopFavouritesFragment) presenter.fragment).showEmptyState();
        }
    }
    public final void updateCartBadge(String data) {
        if (data != null) {
            if (getContext() != null) {
                // Stores the count string exactly as received, and only while the fragment has a
                // context.
                PreferenceStore.putString(getContext(), "SHOP_CART_BADGE_COUNT", data);
            }
            ShopUtils.parseIntSafe(data);
            if (getParentFragment() != null && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() != null) {
                ((HomeRedesignFragment) getParentFragment().getParentFragment().getParentFragment()).getClass();

            }
        }
    }
    public final void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        // Depth-first walk over every descendant. Each view except the rating view gets the new
        // enabled state, and every nested ViewGroup is recursed into, so children inside the
        // rating view are still changed.
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() != R.id.prod_rating) {
                child.setEnabled(enabled);
            }
            // The minus, plus and add-to-basket buttons get the same drawable on both enable and
            // disable, so their look is reset rather than toggled. This is skipped when the
            // fragment has no context.
            if (child.getId() == R.id.rll_minus || child.getId() == R.id.rll_plus || child.getId() == R.id.add_to_basket) {
                if (this.getContext() != null) {
                    child.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.blue_corner_button_select_new));
                }
            }

            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    public final void setupFavourites(ArrayList item, ShopSearchCallback listener)
    {
        favouriteHits = item;
        // The carousel limit comes from configuration as a string. Integer.parseInt throws
        // NumberFormatException if it is null or not an integer, after favouriteHits has already
        // been replaced.
        int size = Integer.parseInt(app.config2.ShopUtils.lookupString("HomeRedesign", "FavouritesCarousalCount"));
        // Only the hits the carousel can show are scanned. With 10 favourites and a limit of 6,
        // the loops look at indexes 0 to 5, though the full list still goes to the listener.
        int currentIteratorSize = Math.min(favouriteHits.size(), size);
        // hasOfferText becomes true when some scanned hit has another promotion or a channel
        // promotion, plus a non-empty first offer text. Each scan stops at its first match.
        boolean hasOfferText = false;
        for (int i = 0; i < currentIteratorSize; i++) {
            if ((favouriteHits.get(i).getHasOtherPromotion() ||
                    hasChannelPromotion(favouriteHits.get(i))) &&
                    favouriteHits.get(i).getOffers() != null &&
                    !(favouriteHits.get(i).getOffers().isEmpty()) &&
                    !TextUtils.isEmpty(favouriteHits.get(i).getOffers().get(0).getText())) {
                hasOfferText = true;
                break;
            }
        }
        // hasSavingPrice becomes true when some scanned hit has both a saving and a regular price.
        boolean hasSavingPrice = false;
        for (int i = 0; i < currentIteratorSize; i++) {
            if (favouriteHits.get(i).getPricing().getSaving() != null
                    && favouriteHits.get(i).getPricing().getRegular() != null) {
                hasSavingPrice = true;
                break;
            }
        }
        presenter = listener;


        for (int i = 0; i < currentIteratorSize; i++) {
            if ((favouriteHits.get(i).getHasOtherPromotion() || hasChannelPromotion(favouriteHits.get(i)))
                    && favouriteHits.get(i).getOffers() != null && !(favouriteHits.get(i).getOffers().isEmpty())
                    && !TextUtils.isEmpty(favouriteHits.get(i).getOffers().get(0).getText())) {
                hasOfferText = true;
                break;
            }
        }


        for (int i = 0; i < currentIteratorSize; i++) {
            if (favouriteHits.get(i).getPricing().getSaving() != null && favouriteHits.get(i).getPricing().getRegular() != null) {
                hasSavingPrice = true;
                break;
            }
        }

        // A price-per-unit offer: a non-zero quantity and an Advantage Card offer text
        boolean hasPpuOffer = false;
        for (int i = 0; i < currentIteratorSize; i++) {
            // A hit with null offers is skipped, as in the loops above.
            if (favouriteHits.get(i).getOffers() != null && favouriteHits.get(i).getOffers().size() > 0 && !TextUtils.isEmpty(favouriteHits.get(i).getOffers().get(0).getText())
                    && favouriteHits.get(i).getPricing() != null && !TextUtils.isEmpty(favouriteHits.get(i).getPricing().getPerUnit()) && !TextUtils.isEmpty(favouriteHits.get(i).getPpuQuantity())) {
                Double dollarScore = 0.0;
                String[] dollarsemi = favouriteHits.get(i).getOffers().get(0).getText().split
                        ("with Advantage Card");
                // Every character except digits, dots and parentheses is stripped before parsing,
                // so "100g" becomes 100.0. A quantity with no digits leaves an empty string, on
                // which parseDouble throws NumberFormatException.
                dollarScore = Double.valueOf(Double.parseDouble(favouriteHits.get(i).getPpuQuantity().replaceAll("[^(.0-9)]", "")));
                // A zero quantity never sets the flag. Otherwise the first offer text must contain
                // the card phrase, and the first such hit ends the scan.
                if (!dollarScore.equals(0.0)) {
                    if (favouriteHits.get(i).getOffers().get(0).getText().contains("with Advantage Card")) {
                        hasPpuOffer = true;
                        break;
                    }

                }
            }
        }
        View view = binding.getRoot();
        RecyclerView recyclerView1 = view.findViewById(R.id.recycler_view_fav_items);

        // Set before the listener runs, so it marks that setup was requested, not that the adapter
        // exists yet.
        carouselShown = true;
        recyclerView = recyclerView1;

        ViewTreeObserver observer = recyclerView.getViewTreeObserver();
        // Adapter work waits for the next global layout pass. The listener gets the three flags
        // and item, the same list object now stored in favouriteHits.
        observer.addOnGlobalLayoutListener(new FavouritesLayoutListener(this, hasOfferText, hasSavingPrice, hasPpuOffer, item));

    }
    @Override
    public final void onSelected(String item) {
        // Delegates to the superclass search with the chosen text.
        openSearchList(item);
    }

    @Override
    public final void onHitChanged(ShopSearchHits shopSearchHits, Boolean positive) {
        {
            // The detail fragment receives this fragment in its constructor, and gets the hit and
            // the flag as arguments under "OfferList" and "isPremiumTemplateBrand".
            Fragment prodAndOfferDetails = new ShopOfferDialogFragment(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable("OfferList", shopSearchHits);
            bundle.putBoolean("isPremiumTemplateBrand", positive);
            prodAndOfferDetails.setArguments(bundle);

            // Without an activity there is no fragment manager, so nothing is shown. Otherwise the
            // detail screen replaces the content of home_page_fragment under the tag
            // "offers_fragment" and joins the back stack, so Back returns here.
            if (getActivity() != null) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.home_page_fragment, prodAndOfferDetails, "offers_fragment");
                ft.addToBackStack(null);
                ft.commit();
            }
        }
    }
    @Override
    public final void setFavouriteRemoved(final int pos, final boolean bool) {
        // Out-of-range positions change neither the flag nor the cache. viewModel must already be
        // set by onViewCreated.
        if(favouriteHits != null && pos < favouriteHits.size()) {

            favouriteHits.get(pos).setFavouriteRemoved(bool);

            FavouriteViewModel vModel = viewModel;
            List<ShopSearchHits> hits = favouriteHits;
            // Drop the product from the locally cached favourites
            String itemList = PreferenceStore.getString(vModel.getApplication().getApplicationContext(), "FavItem");
            ArrayList<LocalFavouriteCacheItems> mylistreversed;
            // Gson rebuilds the cached list through a parameterized ArrayList type, so its
            // elements are LocalFavouriteCacheItems rather than maps. A null string yields null
            // and skips the save.
            mylistreversed = (new Gson()).fromJson(itemList, TypeToken.getParameterized(ArrayList.class, LocalFavouriteCacheItems.class).getType());

            if (mylistreversed != null && !mylistreversed.isEmpty()) {
                for (int index = 0; index < mylistreversed.size(); ++index) {
                    // Product ids are matched ignoring case. After a removal, index-- keeps the
                    // loop on the element that shifted into the slot. For example, in [A, B, B],
                    // removing B at 1 re-checks the new index 1, so both copies go.
                    if (hits.get(pos).getObjectId().equalsIgnoreCase(mylistreversed.get(index).getProductID())) {
                        mylistreversed.remove(index--);
                    }
                }

                String json = (new Gson()).toJson(mylistreversed);
                // The filtered list is written back through the view model even when nothing
                // matched. A cache that was empty or unreadable is left untouched.
                vModel.saveFavourites(json);
            }

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A new cleanup task is created and run on every pause.
        FavouriteCacheCleanupTask cacheCleanupTask = new FavouriteCacheCleanupTask();
        cacheCleanupTask.execute();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself. The binding must exist before setupFavourites reads its root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fav_list, container, false);
        return binding.getRoot();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment's ViewModelStore, so the same instance survives configuration
        // changes. setFavouriteRemoved depends on it being set here.
        viewModel = new ViewModelProvider(this).get(FavouriteViewModel.class);

    }
}
