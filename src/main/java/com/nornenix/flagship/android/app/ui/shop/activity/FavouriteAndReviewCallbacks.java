/*
 * Acts as the result handler for three different screens, and each method casts the stored
 * ShopBaseActivity to the screen it serves. The favourites methods use ShopSearchListActivity, the
 * rating-vote methods use ReviewsActivity and the page-finished method uses ShopWebActivity.
 * Favourite list results switch that screen between its list, empty state and error layout, and
 * keep the cached list and the GETFAVOURITE_REQUIRED preference in step. Rating-vote results
 * either show a service alert or update the review cache expiry, refresh the matching adapter and
 * flash a short feedback message. Calling a method whose screen does not match the held activity
 * throws ClassCastException.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ReviewsRatingAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.NativeFavouriteListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;
import com.nornenix.flagship.android.app.ui.shop.utils.ReviewCacheUtil;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.ui.fragment.PageFinishedListener;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import appcontext.AppContextHolder;
import callback.BasketCallback;
import callback.RatingCallback;
import app.navigation2.AppUtils;

public final class FavouriteAndReviewCallbacks implements RatingCallback, BasketCallback, PageFinishedListener {
	/**
	 * Shared by every callback method; its runtime type must match the screen whose callback is
	 * invoked.
	 */
	public final ShopBaseActivity activity;

	public FavouriteAndReviewCallbacks(ShopBaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Receives an HTTP status in i. A 404 is treated as an empty favourites list rather than an
	 * error, while every other status records error analytics and shows the error layout.
	 */
	@Override
	public void onError(int i, String exceptionMessage) {
		String loggedIn = "loggedin";
		ShopSearchListActivity activity2 = (ShopSearchListActivity) this.activity;
		FeedbackController feedbackController = activity2.navigationHelper;

		// Any code other than 200 clears forceShow on the feedback controller.
		if (feedbackController != null && i != HttpURLConnection.HTTP_OK) {
			feedbackController.forceShow = false;
		}

		activity2.dismissLoading();

		// For example, i = 404 clears the refetch preference, caches an empty list and shows the
		// empty state with no analytics, while i = 500 takes the error branch.
		if (i == HttpURLConnection.HTTP_NOT_FOUND) {
			PreferenceStore.putBoolean(activity2, "GETFAVOURITE_REQUIRED",
					false);
			// The field is replaced before caching, so the in-memory list and the cache both end
			// up empty.
			activity2.favouriteCacheItems = new ArrayList();
			activity2.cacheFavourites(activity2.favouriteCacheItems);
			activity2.showEmptyState();
		} else {
			CheckoutHelper.trackLoggedInEvent(activity2, activity2.getResources().getString(R.string.omnitureBootsapp_favourite_error),
					activity2.getResources().getString(R.string.omnitureBootsapp_favourite_error_page_name));

			String name = activity2.getResources().getString(R.string.omnitureBootsapp_favourite_error);
			String page = activity2.getResources().getString(R.string.omnitureBootsapp_favourite_error_page_name);

			// Tracks the same error page a second time, through a bundle whose user state is the
			// fixed string loggedin.
			StoreUtils.logAnalyticsEvent(activity2,
					StoreUtils.createTrackingBundle("nativepagename", name, "userstate", loggedIn), page);

			activity2.hideSearchWidget();
			activity2.fragmentContainer.setVisibility(View.GONE);
			activity2.shareIcon.setVisibility(View.GONE);
			activity2.favRebuyLayout.setVisibility(View.GONE);
			activity2.emptyFavLayout.setVisibility(View.VISIBLE);
			activity2.faviconView.setImageResource(R.drawable.favlist_error_icon);
			activity2.messageView.setText(R.string.favourite_error_text);
		}
	}

	@Override
	public void onSuccess(Serializable response) {
		NativeFavouriteListResponse favouriteListResponse = (NativeFavouriteListResponse) response;

		ShopSearchListActivity activity2 = (ShopSearchListActivity) this.activity;
		activity2.updateEmailShareVisibility();
		activity2.favRebuyLayout.setVisibility(View.VISIBLE);
		activity2.dismissLoading();
		activity2.emptyFavLayout.setVisibility(View.GONE);
		PreferenceStore.putBoolean(activity2, "GETFAVOURITE_REQUIRED", false);

		if(favouriteListResponse == null){
			return;
		}

		if(favouriteListResponse.getItems() != null){
			activity2.showFavouriteList(favouriteListResponse);
		} else{
			// A response with null items is shown as an empty list: the list fragment's view is
			// hidden when present and an empty list is cached.
			activity2.showEmptyState();

			if (activity2.listFragment != null) {
				activity2.listFragment.getView().setVisibility(View.GONE);
			}

			activity2.favouriteCacheItems = new ArrayList();
			activity2.cacheFavourites(activity2.favouriteCacheItems);
		}

		// The external identifier is stored only when it is non-empty; otherwise any previously
		// stored value is left in place.
		if (!(favouriteListResponse.getExternalIdentifier() == null
				|| TextUtils.isEmpty(favouriteListResponse.getExternalIdentifier()))) {
			PreferenceStore.putString(activity2, "FavExtternalIdentifier",
					favouriteListResponse.getExternalIdentifier());
		}
	}

	@Override
	public void onFailure() {
		// Shows the same service alert as the error path of the rating success callback, with
		// error code 1234 and both boolean flags false.
		ReviewsActivity activity = (ReviewsActivity) this.activity;
		int error_code = 1234;
		activity.dismissProgressDialog();
		String message = "Service Unavailable";
		String message2 = "onFailure: code -- " + error_code +
				" : message -- " + message;

		ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
				activity.getString(R.string.service_error_alert_msg),
				error_code, activity, false, false);
	}

	@Override
	public void onSuccess(RatingResponseModel response) {
		String extraData = "";
		String msgTitle = "";
		String contentType = "";

		ReviewsActivity activity = (ReviewsActivity) this.activity;
		activity.dismissProgressDialog();

		// hasErrors arrives as a string and is compared case-insensitively with true; any other
		// value counts as success.
		if (response.getHasErrors().equalsIgnoreCase("true")) {
			ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
					activity.getString(R.string.service_error_alert_msg),
					1234, activity, false, false);
		} else {

			// The vote picks the cache extra data: helpfulness for a positive or negative vote,
			// flag otherwise. The content type picks review or comment. For example, a negative
			// vote on content whose type is not review_lowercase gives helpfulness, the
			// comment_disliked title and the comment type.
			if (activity.lastVote.equals(activity.getString(R.string.positive))) {
				extraData = activity.getString(R.string.helpfulness);
				if (activity.lastContentType.equals(activity.getString(R.string.review_lowercase))) {
					msgTitle = activity.getString(R.string.review_liked);
					contentType = activity.getString(R.string.review);
				} else {
					msgTitle = activity.getString(R.string.comment_iked);
					contentType = activity.getString(R.string.comment);
				}

			} else if (activity.lastVote.equals(activity.getString(R.string.negative))) {
				extraData = activity.getString(R.string.helpfulness);
				if (activity.lastContentType.equals(activity.getString(R.string.review_lowercase))) {
					msgTitle = activity.getString(R.string.review_disliked);
					contentType = activity.getString(R.string.review);
				} else {
					msgTitle = activity.getString(R.string.comment_disliked);
					contentType = activity.getString(R.string.comment);
				}
			} else {
				extraData = activity.getString(R.string.flag);
				if (activity.lastContentType.equals(activity.getString(R.string.review_lowercase))) {
					msgTitle = activity.getString(R.string.review_flagged);
					contentType = activity.getString(R.string.review);
				} else {
					msgTitle = activity.getString(R.string.comment_flagged);
					contentType = activity.getString(R.string.comment);
				}
			}
			ReviewCacheUtil.setCacheExpiry(activity.lastContentId, extraData, contentType);
			ReviewsRatingAdapter adapter = activity.reviewAdapter;
			// Review content refreshes the outer adapter, while comments refresh its child
			// adapter.
			if (contentType.equals(AppContextHolder.context.getString(R.string.review))) {
				adapter.notifyDataSetChanged();
			} else {
				adapter.childAdapter.notifyDataSetChanged();
			}
			activity.feedbackText.setText(msgTitle);
			activity.feedbackLayout.setVisibility(View.VISIBLE);
			// The no-argument Handler binds to the calling thread's looper, and the feedback
			// layout is hidden again 2000 ms later.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					activity.feedbackLayout.setVisibility(View.GONE);
				}
			}, 2000);
		}
	}

	@Override
	public void onPageFinished() {
		// The already-registered dialog is shown before loading is dismissed, and the page timer
		// is ended only when one was started.
		ShopWebActivity activity = (ShopWebActivity) this.activity;
		if (activity.isAccountAlreadyRegistered) {
			activity.showAccountAlreadyRegisteredDialog();
		}

		activity.dismissLoading();

		if (activity.bttTimer != null) {
			AppUtils.endTimer(activity.bttTimer);
		}
	}

}
