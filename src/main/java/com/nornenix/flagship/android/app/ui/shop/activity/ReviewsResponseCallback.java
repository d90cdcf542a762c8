/*
 * Fills the reviews screen from one page of rating results. A failure, or a response flagged with
 * errors, shows a service alert, and zero total results shows the empty layout. Otherwise the
 * first successful page fills the five star-distribution rows. The page's reviews and product map
 * are then added to the adapter, replacing its contents when clearOnLoad is set.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import androidx.core.text.HtmlCompat;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ReviewsRatingAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callback.RatingCallback;

public final class ReviewsResponseCallback implements RatingCallback {
	public final ReviewsActivity activity;

	public ReviewsResponseCallback(ReviewsActivity reviewsActivity) {
		this.activity = reviewsActivity;
	}

	@Override
	public void onFailure() {
		ReviewsActivity reviewsActivity = this.activity;
		int error_code = 1234;
		reviewsActivity.dismissProgressDialog();
		String error_message = "Service Unavailable";
		String message2 = "onFailure: code -- " + error_code +
				" : message -- " + error_message;
		// Unlike the vote callback's alert, this one passes true as the first flag.
		ShopUtils.showAlertDialog(this.activity.getString(R.string.service_unavilable_error_title),
				this.activity.getString(R.string.service_error_alert_msg),
				error_code, this.activity, true, false);
	}

	@Override
	public void onSuccess(RatingResponseModel response) {
		this.activity.dismissProgressDialog();
		if (response.getHasErrors().equalsIgnoreCase("true")) {
			ShopUtils.showAlertDialog(this.activity.getString(R.string.service_unavilable_error_title),
					this.activity.getString(R.string.service_error_alert_msg),
					1234, this.activity, true, false);
		} else {
			Gson gson = new Gson();
			gson.toJson(response);

			// With no results, the adapter and the star rows are left untouched.
			if (response.getTotalResults() == 0) {
				this.activity.recyclerDataLayout.setVisibility(View.GONE);
				this.activity.recyclerEmptyLayout.setVisibility(View.VISIBLE);
			} else {
				// The empty map is replaced at once by the response's product map, which serves
				// both for the distribution lookup and for the adapter's rating cache.
				Map<String, RatingResponseModel.ProductReviewModel> hashMap = Collections.emptyMap();
				hashMap = response.getIncludes().getProducts();
				// pendingFlag limits the distribution to one fill. It is set inside the loop,
				// though, so a product with an empty distribution list leaves it false and the
				// next page tries again.
				if (!this.activity.pendingFlag) {
					RatingResponseModel.ProductReviewModel obj = hashMap.get(this.activity.productDetail);
					List<RatingResponseModel.RatingDistribution> ratingDistriList = obj.getReviewStatistics().getRatingDistribution();
					// The total result count becomes the denominator for every star bar.
					this.activity.pendingCount = response.getTotalResults();
					HashMap<Integer, Integer> countRating = new HashMap<Integer, Integer>();
					// Each entry is added to countRating and the whole map is then walked again,
					// so earlier stars are rewritten on every pass and the last write comes from
					// the complete map. A repeated rating value keeps the later count.
					for (int g = 0; g < ratingDistriList.size(); g++) {
						int rating = ratingDistriList.get(g).getRatingValue();
						int ratingCount = ratingDistriList.get(g).getCount();
						countRating.put(rating, ratingCount);
						Set set = countRating.entrySet();
						int count = this.activity.pendingCount;
						Iterator iterator = set.iterator();
						while (iterator.hasNext()) {
							Map.Entry me2 = (Map.Entry) iterator.next();
							// Only keys 1 to 5 have rows, and other rating values are ignored. For
							// example, 12 three-star reviews out of 48 results pass 0.25 to
							// formatRatingPercent for the three-star bar.
							switch ((Integer) me2.getKey()) {
								case 1:
									// The count is shown underlined through an HTML u tag.
									this.activity.oneStarText.setText(HtmlCompat.fromHtml("<u>" + me2.getValue() + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY));
									this.activity.oneStarBar.setProgress(ReviewsActivity.formatRatingPercent((float) ((Integer) me2.getValue()).intValue() / ((float) count)));
									break;
								case 2:
									this.activity.twoStarText.setText(HtmlCompat.fromHtml("<u>" + me2.getValue() + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY));
									this.activity.twoStarBar.setProgress(ReviewsActivity.formatRatingPercent((float) ((Integer) me2.getValue()).intValue() / ((float) count)));
									break;
								case 3:
									this.activity.threeStarText.setText(HtmlCompat.fromHtml("<u>" + me2.getValue() + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY));
									this.activity.threeStarBar.setProgress(ReviewsActivity.formatRatingPercent((float) ((Integer) me2.getValue()).intValue() / ((float) count)));
									break;
								case 4:
									this.activity.fourStarText.setText(HtmlCompat.fromHtml("<u>" + me2.getValue() + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY));
									this.activity.fourStarBar.setProgress(ReviewsActivity.formatRatingPercent((float) ((Integer) me2.getValue()).intValue() / ((float) count)));
									break;
								case 5:
									this.activity.fiveStarText.setText(HtmlCompat.fromHtml("<u>" + me2.getValue() + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY));
									this.activity.fiveStarBar.setProgress(ReviewsActivity.formatRatingPercent((float) ((Integer) me2.getValue()).intValue() / ((float) count)));
									break;
								default:
									break;
							}
						}
						this.activity.pendingFlag = true;
					}
				}
				this.activity.seeMoreLayout.setVisibility(View.GONE);
				this.activity.seeMoreText.setVisibility(View.GONE);
				this.activity.recyclerDataLayout.setVisibility(View.VISIBLE);
				this.activity.recyclerEmptyLayout.setVisibility(View.GONE);
				// spareIndex takes the number of reviews in this page, not the running total.
				this.activity.spareIndex = response.getResult().size();
				ReviewsRatingAdapter adapter = this.activity.reviewAdapter;
				ArrayList<RatingResponseModel.ProductReviewsDetailModel> arrayList = response.getResult();
				boolean z = this.activity.clearOnLoad;
				HashMap ratingList = adapter.ratingCache;
				ArrayList modelList = adapter.reviews;
				// When clearOnLoad is set, the reviews and rating cache are emptied before this
				// page is added, and the flag is then reset so later pages append. For example, a
				// reload of 10 reviews while 30 are shown leaves 10.
				if (z) {
					modelList.clear();
					ratingList.clear();
				}
				modelList.addAll(arrayList);
				ratingList.putAll(hashMap);
				adapter.notifyDataSetChanged();
				if (this.activity.clearOnLoad) {
					this.activity.clearOnLoad = false;
				}
			}
		}
	}
}
