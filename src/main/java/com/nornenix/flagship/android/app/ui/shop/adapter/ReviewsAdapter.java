/*
 * Lists the reviews of one product, showing each user's nickname, comment, review age and feedback
 * counts, with like, dislike and flag controls. The row count comes from the expandedStates and
 * pageSizes maps keyed by productId, so a collapsed product shows at most three reviews. The flag
 * control is hidden for a review whose id is found in ReviewCacheUtil under the flag string.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ReviewsActivity;
import com.nornenix.flagship.android.app.ui.shop.model.Like;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;
import com.nornenix.flagship.android.app.ui.shop.utils.ReviewCacheUtil;
import app.context.CookieHelper;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;

public final class ReviewsAdapter extends RecyclerView.Adapter {
    /**
     * Both maps are looked up with the boxed int productId, so their keys must be Integer; a Long
     * or String key would never match.
     */
    public HashMap expandedStates;
    public HashMap pageSizes;
    public ArrayList reviews;
    public int productId;
    public ReviewsActivity activity;
    public ReviewsActivity reviewsActivity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.review_comment_list_layout,
                viewGroup,
                false);
        // The holder's field names don't match their use here: detailView is the username,
        // priceView the date, titleView the comment, badgeLayout like, ratingLayout dislike and
        // footerLayout flag. The three count views hold the positive, negative and flag counts.
        ProductInfoViewHolder holder = new ProductInfoViewHolder(view);
        holder.detailView = (TextView) view.findViewById(R.id.tvUsername);
        holder.priceView = (TextView) view.findViewById(R.id.tvDateTimeChild);
        holder.titleView = (TextView) view.findViewById(R.id.tvText);
        holder.ratingLayout = (LinearLayout) view.findViewById(R.id.tvDislike);
        holder.badgeLayout = (LinearLayout) view.findViewById(R.id.tvLike);
        holder.ratingLayout = (LinearLayout) view.findViewById(R.id.tvDislike);
        holder.footerLayout = (LinearLayout) view.findViewById(R.id.tvFlag);
        holder.discountView = (TextView) view.findViewById(R.id.tvPositiveCount);
        holder.stockView = (TextView) view.findViewById(R.id.tvNagativeCount);
        holder.reviewCountView = (TextView) view.findViewById(R.id.tvFlagCount);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String stringInt;
        ProductInfoViewHolder holder = (ProductInfoViewHolder) viewHolder;
        RatingResponseModel.ProductReviewsDetailModel detailModel = (RatingResponseModel.ProductReviewsDetailModel) reviews.get(position);
        holder.detailView.setText(detailModel.getUserNickname());
        holder.titleView.setText(detailModel.getCommentText());
        String time = detailModel.getLastModeratedTime();
        // The moderated time must be an ISO-8601 date-time with an offset, or parse throws
        // DateTimeParseException.
        Duration dur = Duration.between(OffsetDateTime.parse(time), OffsetDateTime.parse(OffsetDateTime.now().toString()));
        String tag = AppHelper.TAG;
        // Relative age of the review, in the largest fitting unit
        if (dur.toDays() > 365) {
            int year = (int) dur.toDays() / 365;
            stringInt = year > 1 ? year + " years ago" : year + " year ago";
        } else if (dur.toDays() > 30) {
            stringInt = (dur.toDays() / 30) > 1 ? (dur.toDays() / 30) + " months ago" : (dur.toDays() / 30) + " month ago";
        } else if (dur.toDays() > 7) {
            stringInt = (dur.toDays() / 7) > 1 ? (dur.toDays() / 7) + " weeks ago" : (dur.toDays() / 7) + " week ago";
        } else if (dur.toHours() > 24) {
            stringInt = (dur.toHours() / 24) > 1 ? (dur.toHours() / 24) + " days ago" : (dur.toHours() / 24) + " day ago";
        } else if (dur.toMinutes() >= 60) {
            stringInt = (dur.toMinutes() / 60) > 1 ? (dur.toMinutes() / 60) + " hours ago" : (dur.toMinutes() / 60) + " hour ago";
        } else if (dur.toMinutes() < 60) {
            stringInt = dur.toMinutes() > 1 ? dur.toMinutes() + "mins ago" : dur.toMinutes() + "min ago";
        } else {
            stringInt = null;
        }
        holder.priceView.setText(stringInt);
        holder.discountView.setText(detailModel.getTotalPositiveFeedbackCount());
        holder.stockView.setText(detailModel.getTotalNegativeFeedbackCount());
        holder.reviewCountView.setText(detailModel.getTotalInappropriateFeedbackCount());
        // Uses the review id plus an underscore and the flag string as the cache key. Visibility
        // is set in both branches because holders are recycled.
        boolean cacheAvailable = hasCache(detailModel, CookieHelper.application.getString(R.string.flag));
        if (cacheAvailable) {
            holder.footerLayout.setVisibility(View.GONE);
        } else {
            holder.footerLayout.setVisibility(View.VISIBLE);
        }
        new Like();
        // Each listener captures the bound model and position, so a tap acts on the review shown
        // at bind time.
        holder.badgeLayout.setOnClickListener(new HelpfulClickListener(this, detailModel, position));
        holder.ratingLayout.setOnClickListener(new ReviewHelpfulClickListener(this, detailModel, position));
        holder.footerLayout.setOnClickListener(new ReviewReportClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // A productId missing from pageSizes yields no rows. When expanded, a page size of 0 means
        // all reviews; any other page size is returned as is, so it must not exceed
        // reviews.size(). With 10 reviews: collapsed gives 3, expanded with size 5 gives 5, and
        // expanded with size 0 gives 10.
        if (pageSizes.containsKey(productId)) {
            if (expandedStates.containsKey(productId) && (Boolean) expandedStates.get(productId)) {
                return (Integer) pageSizes.get(productId) == 0 ? reviews != null ? reviews.size() : 0 : (Integer) pageSizes.get(productId);
            } else {
                return reviews != null && reviews.size() > 3 ? 3 : (reviews != null ? reviews.size() : 0);
            }
        }
        return 0;
    }

    /**
     * The key is the review id, an underscore and value; for example, id 42 and value x give 42_x.
     */
    public static boolean hasCache(RatingResponseModel.ProductReviewsDetailModel model, String value) {

        String stringBuilder = model.getId() + "_" + value;
        return ReviewCacheUtil.isCacheAvailable(stringBuilder);

    }
}
