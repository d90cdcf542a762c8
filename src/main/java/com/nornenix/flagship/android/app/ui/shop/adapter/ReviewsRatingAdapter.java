/*
 * RecyclerView adapter that shows one review per row from the reviews list. Each row gets its
 * title, author, rating, like and dislike counts, and a relative age. A review with replies gets a
 * nested ReviewsAdapter over those replies. That adapter shares this adapter's expandedStates and
 * childVisibleCounts maps, both keyed by row position, and is also kept in childAdapters. Each
 * bind ends by posting a ReviewsRatingAdapter$1 task, delayed one second for rows with replies and
 * zero otherwise.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ReviewsActivity;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;
import com.nornenix.flagship.android.app.ui.shop.utils.ReviewCacheUtil;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;

public final class ReviewsRatingAdapter extends RecyclerView.Adapter {
   public HashMap childVisibleCounts;
   public ReviewsActivity activity;
   public HashMap expandedStates;
   public ArrayList reviews;
   public HashMap reviewCache;
   public HashMap pageCache;
   public HashMap ratingCache;
   public String productId;
   public ReviewsActivity parentActivity;
   public RecyclerView recyclerView;
   public String sortOrder;
   public ReviewsAdapter childAdapter;
   public ArrayList childAdapters;

   @Override
   public final int getItemCount() {
      ArrayList reviews = this.reviews;
      // A null reviews list shows no rows.
      return reviews != null ? reviews.size() : 0;
   }

   /**
    * The cache key is the review ID, or the plain ID when there is no review ID, then "_" and the
    * suffix. Review ID "r9" with suffix "like" checks "r9_like".
    */
   public static boolean isReviewCached(ReviewsRatingAdapter adapter, RatingResponseModel.ProductReviewsDetailModel model, String suffix) {
      return model.getReviewId() != null ? ReviewCacheUtil.isCacheAvailable(model.getReviewId() + "_" + suffix) : ReviewCacheUtil.isCacheAvailable(model.getId() + "_" + suffix);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ReviewViewHolder holder = (ReviewViewHolder) viewHolder;
      RatingResponseModel.ProductReviewsDetailModel model = (RatingResponseModel.ProductReviewsDetailModel) this.reviews.get(position);
      holder.title.setText(model.getTitle());
      String submissionTime = model.getSubmissionTime();
      TextView dateTime = holder.dateTime;
      // This raw submission time is overwritten further down by the relative age text.
      dateTime.setText(submissionTime);
      String userNickname = model.getUserNickname();
      TextView userName = holder.userName;
      int delay = 0;
      if (userNickname != null) {
         // A null nickname hides the name.
         userName.setVisibility(View.VISIBLE);
         userName.setText(model.getUserNickname());
      } else {
         userName.setVisibility(View.GONE);
      }

      holder.reviewText.setText(model.getReviewText());
      float rating = model.getRating();
      holder.ratingBar.setRating(rating);
      String ratingText = String.valueOf(model.getRating());
      holder.starRatingCount.setText(ratingText);
      // Feedback counts arrive as strings and are parsed as doubles; a null or non-numeric count
      // throws.
      String likesText = ShopUtils.formatCompactCount(Double.parseDouble(model.getTotalPositiveFeedbackCount()));
      holder.likes.setText(likesText);
      String dislikesText = ShopUtils.formatCompactCount(Double.parseDouble(model.getTotalNegativeFeedbackCount()));
      holder.dislikes.setText(dislikesText);
      // The age is measured from the last moderation time, not the submission time. That value
      // must parse as an ISO-8601 offset date-time, or parse throws DateTimeParseException.
      OffsetDateTime moderatedTime = OffsetDateTime.parse(model.getLastModeratedTime());
      OffsetDateTime now = OffsetDateTime.parse(OffsetDateTime.now().toString());
      Duration duration = Duration.between(moderatedTime, now);
      Log.d("Days between " + moderatedTime + " and ", now + ": " + duration.toDays());
      Log.d("Hours between " + moderatedTime + " and ", now + ": " + duration.toHours());
      Log.d("Minutes between " + moderatedTime + " and ", now + ": " + duration.toMinutes());
      // Relative age of the review, e.g. "3 weeks ago"
      String ageText;
      // Years use 365-day units. 800 days gives "2 years ago", and 366 to 729 days give "1 year
      // ago".
      if (duration.toDays() > 365L) {
         int years = (int) duration.toDays() / 365;
         StringBuilder builder;
         String suffix;
         if (years > 1) {
            builder = new StringBuilder();
            builder.append(years);
            suffix = " years ago";
         } else {
            builder = new StringBuilder();
            builder.append(years);
            suffix = " year ago";
         }

         ageText = builder.append(suffix).toString();
      } else if (duration.toDays() > 30L) {
         StringBuilder builder;
         String suffix;
         if (duration.toDays() / 30L > 1L) {
            builder = new StringBuilder();
            builder.append(duration.toDays() / 30L);
            suffix = " months ago";
         } else {
            builder = new StringBuilder();
            builder.append(duration.toDays() / 30L);
            suffix = " month ago";
         }

         ageText = builder.append(suffix).toString();
      } else if (duration.toDays() > 7L) {
         StringBuilder builder;
         String suffix;
         if (duration.toDays() / 7L > 1L) {
            builder = new StringBuilder();
            builder.append(duration.toDays() / 7L);
            suffix = " weeks ago";
         } else {
            builder = new StringBuilder();
            builder.append(duration.toDays() / 7L);
            suffix = " week ago";
         }

         ageText = builder.append(suffix).toString();
      } else if (duration.toHours() > 24L) {
         StringBuilder builder;
         String suffix;
         if (duration.toHours() / 24L > 1L) {
            builder = new StringBuilder();
            builder.append(duration.toHours() / 24L);
            suffix = " days ago";
         } else {
            builder = new StringBuilder();
            builder.append(duration.toHours() / 24L);
            suffix = " day ago";
         }

         ageText = builder.append(suffix).toString();
      } else if (duration.toMinutes() >= 60L) {
         StringBuilder builder;
         String suffix;
         if (duration.toMinutes() / 60L > 1L) {
            builder = new StringBuilder();
            builder.append(duration.toMinutes() / 60L);
            suffix = " hours ago";
         } else {
            builder = new StringBuilder();
            builder.append(duration.toMinutes() / 60L);
            suffix = " hour ago";
         }

         ageText = builder.append(suffix).toString();
      } else if (duration.toMinutes() < 60L) {
         StringBuilder builder;
         String suffix;
         if (duration.toMinutes() > 1L) {
            builder = new StringBuilder();
            builder.append(duration.toMinutes());
            suffix = "mins ago";
         } else {
            builder = new StringBuilder();
            builder.append(duration.toMinutes());
            suffix = "min ago";
         }

         ageText = builder.append(suffix).toString();
      } else {
         ageText = null;
      }

      dateTime.setText(ageText);
      View loadMoreLayout = holder.loadMoreLayout;
      // Load more starts hidden. It is shown only for more than three replies and then hidden
      // again if the row is expanded.
      loadMoreLayout.setVisibility(View.GONE);
      // The row's own replies list; a row bound again keeps no replies of the review it showed before.
      RecyclerView replyList = (RecyclerView) holder.itemView.findViewById(R.id.recyclerViewList);
      // Detaching and forgetting the old replies adapter stops a recycled row from showing another
      // review's replies.
      this.childAdapters.remove(replyList.getAdapter());
      replyList.setAdapter(null);
      // Replies get their own adapter; "load more" is shown when there are more than three
      if (model.getChildResults() != null) {
         HashMap childVisibleCounts = this.childVisibleCounts;
         // The visible reply count for this position is reset to 0 on every bind and raised to 3
         // only when there are more than three replies.
         childVisibleCounts.put(position, 0);
         ArrayList<RatingResponseModel.ProductReviewsDetailModel> childResults = model.getChildResults();
         HashMap expandedStates = this.expandedStates;
         ReviewsAdapter repliesAdapter = new ReviewsAdapter();
         ArrayList replies = repliesAdapter.reviews = new ArrayList<>();
         new ArrayList<>();
         repliesAdapter.expandedStates = new HashMap<>();
         new HashMap<>();
         // The replies adapter's productId is set to this row's position.
         repliesAdapter.productId = position;
         repliesAdapter.activity = activity;
         repliesAdapter.reviewsActivity = parentActivity;
         // Replaces the map created above with the shared one, so expansion set through the
         // replies adapter is seen when this row is bound again.
         repliesAdapter.expandedStates = expandedStates;
         repliesAdapter.pageSizes = childVisibleCounts;
         replies.addAll(childResults);
         childAdapter = repliesAdapter;
         // Every bind of a row with replies appends to childAdapters; the row's previous adapter is dropped.
         replyList.setAdapter(repliesAdapter);
         this.childAdapters.add(childAdapter);
         if (model.getChildResults().size() > 3) {
            childVisibleCounts.put(position, 3);
            loadMoreLayout.setVisibility(View.VISIBLE);
         }

         // A row marked true in expandedStates hides load more even when it has more than three
         // replies.
         if (expandedStates.containsKey(position) && (Boolean) expandedStates.get(position)) {
            loadMoreLayout.setVisibility(View.GONE);
         }

         delay = 1000;
      }

      // Rows with replies wait 1000 ms before the task runs; other rows post it with a 0 delay, so
      // it still runs after this bind returns.
      new Handler().postDelayed(new ReviewsRatingAdapter$1(this, model, holder, position), delay);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reviews_list, parent, false);
      // Each holder is built with this adapter and an item_reviews_list view that is not attached
      // to the parent.
      return new ReviewViewHolder(this, view);
   }
}
