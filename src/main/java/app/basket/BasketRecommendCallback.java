/*
 * Fills the recommended-products section of the empty-basket screen once a recommendation request
 * finishes, by switching the visibility of views held as fields on the activity. onFailure shows
 * the section with its error layout and removes the shimmer placeholders. onSuccess has three
 * outcomes: a non-empty product list builds a horizontal list with an adapter and spacing, an
 * empty list hides the whole section, and a null recommendations object or product list shows the
 * error layout. Both callbacks finish by passing the activity's timer to AppUtils.endTimer, so the
 * timer is ended whichever path runs.
 */
package app.basket;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.basket.adapter.RecommendedAdapter;
import app.basket.adapter.SpacingItemDecoration;
import app.basket2.BasketAnalytics;
import app.callbacks.ListenerAdapter;
import app.navigation2.AppUtils;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.emptybasket.EmptyBasketActivity;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendResponse;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;

import listener.RecommendedCallback;

import java.util.List;

/**
 * Keeps only the activity whose views it changes.
 */
public final class BasketRecommendCallback implements RecommendedCallback {
    public final EmptyBasketActivity activity;
    public BasketRecommendCallback(EmptyBasketActivity emptyBasketActivity) {
        this.activity = emptyBasketActivity;
    }

    @Override
    public final void onFailure() {
        EmptyBasketActivity emptyBasketActivity = this.activity;
        // On failure the section stays visible with its error layout, and the shimmer
        // placeholders are removed.
        emptyBasketActivity.recommendLayout.setVisibility(View.VISIBLE);
        emptyBasketActivity.recommendErrorLayout.setVisibility(View.VISIBLE);
        emptyBasketActivity.shimmerParent.setVisibility(View.GONE);
        emptyBasketActivity.recommendShimmer.setVisibility(View.GONE);
        // The timer is ended on failure too, so it closes however the request finishes.
        AppUtils.endTimer(emptyBasketActivity.timer);
    }

    @Override
    public final void onSuccess(BasketRecommendResponse basketRecommendResponse) {
        EmptyBasketActivity emptyBasketActivity = this.activity;
        // If the recommendations or the product list is null, the error layout is shown as in
        // onFailure.
        if (basketRecommendResponse.getRecommendations() != null && basketRecommendResponse.getRecommendations().getRecommendedProducts() != null) {
            List<BasketRecommendedProducts> recommendedProducts = basketRecommendResponse.getRecommendations().getRecommendedProducts();
            if (!recommendedProducts.isEmpty()) {
                // The shimmer is set INVISIBLE here rather than GONE as in the error paths, so it
                // still takes its space in the layout.
                emptyBasketActivity.shimmerParent.setVisibility(View.INVISIBLE);
                emptyBasketActivity.recommendShimmer.setVisibility(View.INVISIBLE);
                emptyBasketActivity.recommendShimmer.stopShimmer();
                BasketAnalytics basketAnalytics = emptyBasketActivity.basketHelper;
                if (basketAnalytics != null) {
                    // The flag is static and set on the class, and only when the activity has a
                    // basketHelper.
                    BasketAnalytics.mTracking = true;
                }
                emptyBasketActivity.recommendLayout.setVisibility(View.VISIBLE);
                emptyBasketActivity.recommendErrorLayout.setVisibility(View.GONE);
                emptyBasketActivity.recommendRecycler.setHasFixedSize(true);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so
                // products scroll sideways from the start.
                emptyBasketActivity.recommendRecycler.setLayoutManager(new LinearLayoutManager(emptyBasketActivity, 0, false));
                RecommendedAdapter recommendedAdapter = new RecommendedAdapter(emptyBasketActivity, recommendedProducts);
                emptyBasketActivity.recommendRecycler.addItemDecoration(new SpacingItemDecoration(emptyBasketActivity, R.dimen.dimen_8dp));
                emptyBasketActivity.recommendRecycler.setAdapter(recommendedAdapter);
                // The adapter gets a ListenerAdapter built on this callback with mode 1, set after
                // the adapter is attached.
                recommendedAdapter.listener = new ListenerAdapter(this, 1);
                // Scroll tracking is attached only when the activity has a basketHelper.
                if (basketAnalytics != null && !recommendedProducts.isEmpty()) {
                    basketAnalytics.setupScrollListener(emptyBasketActivity.recommendRecycler, recommendedProducts, emptyBasketActivity);
                }
            } else {
                // An empty list hides the whole section, error layout included, unlike
                // onFailure, which shows the error.
                emptyBasketActivity.recommendLayout.setVisibility(View.GONE);
                emptyBasketActivity.recommendErrorLayout.setVisibility(View.GONE);
            }
        } else {
            emptyBasketActivity.recommendLayout.setVisibility(View.VISIBLE);
            emptyBasketActivity.recommendErrorLayout.setVisibility(View.VISIBLE);
            emptyBasketActivity.shimmerParent.setVisibility(View.GONE);
            emptyBasketActivity.recommendShimmer.setVisibility(View.GONE);
            // Unlike onFailure, this path also calls stopShimmer, so the animation is stopped as
            // well as hidden.
            emptyBasketActivity.recommendShimmer.stopShimmer();
        }
        AppUtils.endTimer(emptyBasketActivity.timer);
    }
}
