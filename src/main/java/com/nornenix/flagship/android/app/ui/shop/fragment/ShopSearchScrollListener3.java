/*
 * Scroll listener for SearchProductFragment's result list. Starting a drag closes any open swipe
 * rows in the PLP adapter. Each vertical scroll hides the sort/filter header or slides it back,
 * then checks every hit for an on-view beacon that has become visible. The fragment's toolbarState
 * field records the header's state, so each change is applied once per direction.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPLPSearchResultAdapter;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import visibility.HoldingPageLookup;

public final class ShopSearchScrollListener3 extends RecyclerView.OnScrollListener {
				public final SearchProductFragment fragment;

				public ShopSearchScrollListener3(SearchProductFragment searchProductFragment) {
								this.fragment = searchProductFragment;
				}

				/**
				 * position indexes currentHits, while offset is the adapter position passed to the
				 * visibility check; a sent beacon is blanked so later scrolls skip it.
				 */
				public final void trackItemBeacon(int position, int offset) {
								if (HoldingPageLookup.isBeaconVisible(fragment.recyclerView, fragment.recyclerView.getLayoutManager(), false, true, offset)) {
												if (!TextUtils.isEmpty(fragment.currentHits.get(position).getOnViewBeacon())) {
																String str = fragment.currentHits.get(position).getOnViewBeacon();
																// Visitor parameters are appended to the beacon URL;
																// requireActivity throws IllegalStateException if
																// the fragment is detached.
																ShopServiceManager.fetchRetailerPage(fragment.requireActivity(), fragment.beaconCallback, ShopUtils.appendVisitorParams(fragment.requireActivity(), str), "BEACON_EVENT_ONVIEW_API_ERROR");
																fragment.currentHits.get(position).setOnViewBeacon("");
												}
								}
				}

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int i) {
								super.onScrollStateChanged(recyclerView, i);
								// Open swipe rows close as soon as the user starts dragging.
								if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
												ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = fragment.plpAdapter;
												if (shopPLPSearchResultAdapter != null) {
																shopPLPSearchResultAdapter.closeAllSwipeItems();
												}
								}
				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int i, int i2) {
								super.onScrolled(recyclerView, i, i2);
								SearchProductFragment searchProductFragment = fragment;
								// A positive vertical delta i2 hides the header, a negative one
								// slides it back in, and 0 leaves it unchanged.
								if (i2 > 0) {
												// toolbarState 0 means hidden and 1 means shown, so
												// the animation only starts when the state flips.
												if (searchProductFragment.toolbarState != 0) {
																searchProductFragment.sortFilterHeader.setVisibility(View.GONE);
																searchProductFragment.toolbarState = 0;
												}
								} else if (i2 != 0) {
												Context activity = searchProductFragment.getActivity();
												if (searchProductFragment.toolbarState != 1) {
																Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shop_search_slide_down);
																searchProductFragment.sortFilterHeader.startAnimation(loadAnimation);
																searchProductFragment.sortFilterHeader.setVisibility(View.VISIBLE);
																searchProductFragment.toolbarState = 1;
												}
								}
								// The pinned items lead currentHits, so hit i3 sits at i3, plus 1
								// when adapter item 0 has view type 0. Example: type 0 gives hit
								// i3 the offset 1 + i3.
								int size = searchProductFragment.sponsoredHits.size();
								for (int i3 = 0; i3 < searchProductFragment.currentHits.size(); i3++) {
												int itemViewType = searchProductFragment.recyclerView.getAdapter().getItemViewType(0);
												int i4 = size;
												if (itemViewType == 0) {
																i4 = size + 1;
												}
												// size is added and then subtracted, so the offset
												// is i3 or i3 + 1 whatever the sponsored count; this
												// loop runs for every hit on every onScrolled call.
												trackItemBeacon(i3, i4 - size + i3);
								}
				}
}
