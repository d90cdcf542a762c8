/*
 * Runs the carousel's deferred setup for FavouritesFragment on a global layout pass, using the
 * three display flags and the hit list that setupFavourites computed. On the first pass where the
 * fragment is attached and its activity is not finishing, it unregisters itself and gives the
 * recycler view a horizontal LinearLayoutManager. It then makes the adapter only if the fragment
 * has none, loads the hits, and registers a LayoutChangeListener on the adapter's recycler view.
 * The adapter is kept on the fragment and reused by later setups.
 */
package telreza;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.FavouritesAdapter;
import app.home.LayoutChangeListener;

import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;
import java.util.List;

// Sets up the favourites carousel once the recycler view has been laid out
public final class FavouritesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FavouritesFragment fragment;
    public final boolean hasOfferText;
    public final boolean hasSavingPrice;
    public final boolean hasPpuOffer;
    public final ArrayList hits;

    public FavouritesLayoutListener(FavouritesFragment fragment, boolean hasOfferText, boolean hasSavingPrice, boolean hasPpuOffer, ArrayList hits) {
        this.fragment = fragment;
        this.hasOfferText = hasOfferText;
        this.hasSavingPrice = hasSavingPrice;
        this.hasPpuOffer = hasPpuOffer;
        this.hits = hits;
    }

    @Override
    public final void onGlobalLayout() {
        FavouritesFragment fragment = this.fragment;
        try {
            // If the fragment is detached or its activity is finishing, the listener stays
            // registered and tries again on the next layout pass.
            if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                // Removed first because global layout fires on every pass; this limits setup to
                // one run per registration.
                fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fragment.recyclerView.getMeasuredWidth();
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                fragment.recyclerView.setLayoutManager(layoutManager);
                // The flags reach the adapter only when it is created here. A later listener with
                // different flags reuses the existing adapter.
                if (fragment.adapter == null) {
                    fragment.adapter = new FavouritesAdapter(fragment.requireActivity(), 
                        this.hasOfferText, this.hasSavingPrice, 
                        this.hasPpuOffer, fragment, fragment.recyclerView);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                }
                // Clearing the pool stops views recycled for the old data from being reused with
                // the new hits.
                fragment.recyclerView.getRecycledViewPool().clear();
                ((FavouritesAdapter) fragment.adapter).initData(fragment, this.hits, fragment.searchCallback, true);
                List list = this.hits;
                // An empty or null list is still passed to initData but triggers no full refresh.
                if (list != null && !list.isEmpty()) {
                    ((FavouritesAdapter) fragment.adapter).notifyDataSetChanged();
                }
                final FavouritesAdapter favAdapter = (FavouritesAdapter) fragment.adapter;
                favAdapter.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(favAdapter, 0));
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, e.getMessage());
        }
    }
}
