/*
 * Shows one row that holds a horizontal list of recommended products and a shimmer placeholder.
 * The adapter always reports one item, and its state lives in the response and loading fields,
 * which callers set before asking for a rebind. onCreateViewHolder inflates the row and wires the
 * holder with a fresh analytics object and the current callback. onBindViewHolder rebuilds the
 * inner list from the response, then shows or hides the shimmer according to loading.
 */
package app.basket.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.basket2.BasketAnalytics;
import app.basket3.BasketLoadingHolder;
import app.bridge3.AppServiceHandler;
import app.ui.listeners.BasketResponseHandler;

import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendResponse;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.urbanairship.messagecenter.y;

import com.calberel.android.application.model.PreferenceStore;

import java.util.List;

public final class BasketRecommendAdapter extends RecyclerView.Adapter {
  public final Activity activity;
  /**
   * Read only in onCreateViewHolder, so a handler assigned after a holder exists does not reach
   * that holder.
   */
  public BasketResponseHandler callback;
  /**
   * Starts true, so the shimmer shows until a caller sets this false and rebinds.
   */
  public boolean loading;
  /**
   * Null until recommendations arrive; while null, bind skips the inner list and only updates the
   * shimmer.
   */
  public BasketRecommendResponse response;
  public final AppServiceHandler pool;

  public BasketRecommendAdapter(Activity activity) {
    DialogManager.getInstance();
    this.pool = new AppServiceHandler(5);
    this.activity = activity;
    this.response = null;
    this.loading = true;
  }

  @Override
  public final int getItemCount() {
    // One fixed row whether or not data has arrived; the row itself switches between shimmer and
    // list.
    return 1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BasketLoadingHolder loadingHolder = (BasketLoadingHolder) viewHolder;
    BasketRecommendResponse response = this.response;
    loadingHolder.activity = this.activity;
    if (response != null) {
      loadingHolder.contentLayout.setVisibility(View.GONE);
      RecyclerView recyclerView = loadingHolder.recyclerView;
      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.setHasFixedSize(true);
      // Bind can run again on the same holder, so old child views and every decoration are cleared
      // before a new adapter and spacing decoration are attached; without this, spacing would
      // stack on each rebind.
      recyclerView.removeAllViews();
      // Always removes the decoration at index 0 until none remain; the null check ends the loop
      // instead of repeating on an empty slot.
      while (recyclerView.getItemDecorationCount() > 0) {
        RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
        if (decoration == null) break;
        recyclerView.removeItemDecoration(decoration);
      }
      recyclerView.setLayoutManager(
          new LinearLayoutManager(loadingHolder.activity, RecyclerView.HORIZONTAL, false));
      // A missing recommendations object gives the inner adapter an empty list rather than null.
      RecommendedAdapter adapter =
          new RecommendedAdapter(
              loadingHolder.activity,
              response.getRecommendations() != null
                  ? response.getRecommendations().getRecommendedProducts()
                  : java.util.Collections.emptyList());
      recyclerView.addItemDecoration(
          new SpacingItemDecoration(loadingHolder.activity, R.dimen.dimen_8dp));
      recyclerView.setAdapter(adapter);
      adapter.listener = new y(loadingHolder, 8);
      Activity activity = this.activity;
      // The consent value is read here but its result is not used.
      Boolean.parseBoolean(
          PreferenceStore.getString(activity, "APP_CONSENT_FUNCTIONAL_SELECTION"));
      // The scroll listener is attached only when at least one product exists, so a null or empty
      // product list leaves it unset.
      if (response.getRecommendations() != null
          && response.getRecommendations().getRecommendedProducts() != null
          && !response.getRecommendations().getRecommendedProducts().isEmpty()) {
        List<BasketRecommendedProducts> productsList =
            response.getRecommendations().getRecommendedProducts();
        Activity resolvedActivity = loadingHolder.activity;
        loadingHolder.basketRepository.setupScrollListener(recyclerView, productsList, resolvedActivity);
      }
    }
    // Runs whether or not a response is present, so the shimmer state follows loading alone.
    if (this.loading) {
      loadingHolder.loadingLayout.setVisibility(View.VISIBLE);
      loadingHolder.shimmerLayout.setVisibility(View.VISIBLE);
      loadingHolder.shimmerLayout.startShimmer();
    } else {
      loadingHolder.loadingLayout.setVisibility(View.GONE);
      loadingHolder.shimmerLayout.setVisibility(View.GONE);
      loadingHolder.shimmerLayout.stopShimmer();
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_recommended_view, parent, false);
    BasketResponseHandler handler = this.callback;

    BasketLoadingHolder holder = new BasketLoadingHolder(view);
    // Each holder gets its own analytics object, which bind later uses to set up the scroll
    // listener.
    holder.basketRepository = new BasketAnalytics();
    holder.actionHandler = handler;

    holder.recyclerView = view.findViewById(R.id.rv_recommended);
    holder.shimmerLayout = view.findViewById(R.id.recommend_shimmer_layout);
    holder.loadingLayout = view.findViewById(R.id.shimmer_view_parent);
    holder.contentLayout = view.findViewById(R.id.recommend_error_layout);

    return holder;
  }
}
