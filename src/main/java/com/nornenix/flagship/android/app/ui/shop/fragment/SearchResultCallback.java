/*
 * Receives the outcome of SearchProductFragment's network requests: mode 0 handles a product
 * search, and any other mode a Taggstar visit response carrying social proofs. A search success
 * makes the list visible and passes the response to onSearchResponse. A search error resets the
 * facet maps, shows again any hits already held, and opens a connection-error alert whose
 * ConnectionErrorDialogClickListener reaches the fragment back through this callback. A
 * social-proof success copies event group data onto matching hits and redraws whichever adapter
 * the isVariant2 layout uses, while errors in non-zero modes are ignored.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPLPSearchResultAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchResultAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarSocialProof;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import app.common2.AppHelper;
import com.calberel.android.cui.model.CustomDialog;
import callback.BasketCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SearchResultCallback implements BasketCallback {
				public final int mode;
				public final SearchProductFragment fragment;

				public SearchResultCallback(SearchProductFragment searchProductFragment, int i) {
								this.mode = i;
								this.fragment = searchProductFragment;
				}

				private void reportError(int i, String str) {
				}


				@Override
				public void onError(int i, String str) {
								switch (mode) {
												case 0:
																// Cleared first, even when the fragment is gone and
																// no UI is touched.
																AppHelper.searchRequestInProgress = false;
																SearchProductFragment searchProductFragment = fragment;
																// Guards every view access below against a
																// finishing, destroyed or detached host.
																if (searchProductFragment.getActivity() != null && !searchProductFragment.getActivity().isFinishing() && !searchProductFragment.getActivity().isDestroyed() && searchProductFragment.isAdded()) {
																				searchProductFragment.resultFacets = new HashMap<>();
																				searchProductFragment.selectedFacets = new HashMap<>();
																				searchProductFragment.suggestedProductsHeader.setVisibility(View.GONE);
																				List results = searchProductFragment.currentHits;
																				// With no earlier hits, the list and sort header
																				// stay as they are and only the alert shows.
																				if (results != null && !results.isEmpty()) {
																								searchProductFragment.refreshListAdapter();
																								searchProductFragment.sortFilterHeader.setVisibility(View.VISIBLE);
																								searchProductFragment.recyclerView.setVisibility(View.VISIBLE);
																				}
																				// Passing this with action 0 makes the listener cast
																				// its target to SearchResultCallback and use its
																				// fragment.
																				CustomDialog.showAlert(searchProductFragment.getActivity(), searchProductFragment.getString(R.string.connection_error_alert_title), searchProductFragment.getString(R.string.connection_error_alert_msg), searchProductFragment.getString(R.string.alert_button_ok), new ConnectionErrorDialogClickListener(this, 0), null, null);
																}
																break;
												default:
												break;
								}
				}

				@Override
				public void onSuccess(Serializable serializable) {
								SearchProductFragment searchProductFragment = fragment;
								switch (mode) {
												case 0:
																ShopSearchResponseV2 shopSearchResponseV2 = (ShopSearchResponseV2) serializable;
																// Made visible before onSearchResponse runs.
																searchProductFragment.recyclerView.setVisibility(View.VISIBLE);
																searchProductFragment.onSearchResponse(shopSearchResponseV2);
																break;
												default:
																TaggstarVisitResponse taggstarVisitResponse = (TaggstarVisitResponse) serializable;
																if (taggstarVisitResponse.getTaggstarresult().getSuccess()) {
																				// Proofs accumulate across responses; the null check
																				// covers the first response.
																				if (searchProductFragment.socialProofs == null) {
																								searchProductFragment.socialProofs = taggstarVisitResponse.getSocialProofList();
																				} else {
																								searchProductFragment.socialProofs.addAll(taggstarVisitResponse.getSocialProofList());
																				}
																				String str = AppHelper.defaultText;
																				// Every held proof is matched against every hit,
																				// ignoring case, on product ID versus the hit's
																				// child-or-parent part number; when two proofs match
																				// one hit, the later proof in the list sets its
																				// messages last.
																				for (int i = 0; i < searchProductFragment.socialProofs.size(); i++) {
																								for (int i2 = 0; i2 < searchProductFragment.currentHits.size(); i2++) {
																												String partNumber = ShopUtils.getChildOrParentPartNumber(searchProductFragment.currentHits.get(i2));
																												if (!(partNumber == null || searchProductFragment.socialProofs.get(i) == null || ((TaggstarSocialProof) searchProductFragment.socialProofs.get(i)).getProduct() == null || ((TaggstarSocialProof) searchProductFragment.socialProofs.get(i)).getProduct().getId() == null || !((TaggstarSocialProof) searchProductFragment.socialProofs.get(i)).getProduct().getId().equalsIgnoreCase(partNumber))) {
																																// The event group ID comes from the whole result,
																																// while setMessages receives the matched proof's own
																																// event group ID.
																																searchProductFragment.currentHits.get(i2).setEventGroupId(taggstarVisitResponse.getTaggstarresult().getEventGroupId());
																																searchProductFragment.currentHits.get(i2).setMessages(((TaggstarSocialProof) searchProductFragment.socialProofs.get(i)).getEventGroupId());
																												}
																								}
																				}
																				if (searchProductFragment.isVariant2) {
																								ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = searchProductFragment.plpAdapter;
																								// currentHits must be an ArrayList at runtime or
																								// this cast throws ClassCastException;
																								// notifyDataSetChanged then redraws every row.
																								shopPLPSearchResultAdapter.hits = (ArrayList) searchProductFragment.currentHits;
																								shopPLPSearchResultAdapter.notifyDataSetChanged();
																				} else {
																								ShopSearchResultAdapter shopSearchResultAdapter = searchProductFragment.productAdapter;
																								// Same cast rule as the variant-2 branch.
																								shopSearchResultAdapter.items = (ArrayList) searchProductFragment.currentHits;
																								shopSearchResultAdapter.notifyDataSetChanged();
																				}
																}
																break;
								}
				}

				/**
				 * Only str2 is used; bool and str are ignored.
				 */
				public void showErrorMessage(Boolean bool, String str, String str2) {
								this.fragment.showFailure(View.VISIBLE, str2);
				}
}
