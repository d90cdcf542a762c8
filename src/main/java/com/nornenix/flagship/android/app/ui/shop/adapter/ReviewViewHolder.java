/*
 * Binds the widgets of one review card and routes its clicks. The constructor finds each view and
 * makes this holder the listener for the comment, show-more, like, dislike and report controls. It
 * also stores the card's replies RecyclerView on the owning adapter, with a vertical layout
 * manager. On click, the holder reads the review at its current adapter position and sends an
 * action string and an id to the parent activity. The show-more toggle is the exception: it only
 * changes how many lines of review text are shown.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.CookieHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel.ProductReviewsDetailModel;

/**
 * A single onClick serves five controls, which it tells apart by comparing the clicked view by
 * identity.
 */
public final class ReviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView comment;
    public final TextView dateTime;
    public final TextView dislikes;
    public final TextView freeSampleBadge;
    public final TextView incentivizedBadge;
    public final LinearLayout loadMoreLayout;
    public final TextView likes;
    public final ImageView originallyPostedIcon;
    public final LinearLayout originallyPostedLayout;
    public final ReviewsRatingAdapter owner;
    public final TextView name;
    public final TextView recommend;
    public final AppCompatRatingBar ratingBar;
    public final Flow reviewRatingFlow;
    public final TextView report;
    public final TextView reviewPanelBadge;
    public final TextView reviewText;
    public final TextView showLess;
    public final TextView staffBadge;
    public final TextView starRatingCount;
    public final Flow syndicateFlow;
    public final TextView title;
    public final TextView verifiedBuyerBadge;
    public final TextView userName;

    public ReviewViewHolder(ReviewsRatingAdapter reviewsRatingAdapter, View view) {
        super(view);
        this.owner = reviewsRatingAdapter;
        this.title = (TextView) view.findViewById(R.id.tvTitle);
        this.ratingBar = (AppCompatRatingBar) view.findViewById(R.id.avg_rating_product);
        this.dateTime = (TextView) view.findViewById(R.id.tvDateTime);
        this.userName = (TextView) view.findViewById(R.id.tvUserName);
        this.reviewRatingFlow = (Flow) view.findViewById(R.id.flowReviewRating);
        this.reviewText = (TextView) view.findViewById(R.id.tvReviewText);
        this.comment = (TextView) view.findViewById(R.id.tvComment);
        this.likes = (TextView) view.findViewById(R.id.tvReviewLikes);
        this.dislikes = (TextView) view.findViewById(R.id.tvReviewDislikes);
        this.report = (TextView) view.findViewById(R.id.tvReviewReport);
        // This adapter field is shared, and each new holder overwrites it, so later readers see
        // the list of the last card created rather than necessarily the one being bound.
        reviewsRatingAdapter.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewList);
        this.showLess = (TextView) view.findViewById(R.id.tvShowLess);
        this.recommend = (TextView) view.findViewById(R.id.tv_recommend);
        this.syndicateFlow = (Flow) view.findViewById(R.id.flow_syndicateView);
        this.reviewPanelBadge = (TextView) view.findViewById(R.id.tv_reviewPanel_badge);
        this.staffBadge = (TextView) view.findViewById(R.id.tv_staff_badge);
        this.freeSampleBadge = (TextView) view.findViewById(R.id.tv_freeSample_badge);
        this.incentivizedBadge = (TextView) view.findViewById(R.id.tv_incentivized_review);
        this.verifiedBuyerBadge = (TextView) view.findViewById(R.id.tv_verifiedBuyer);
        this.name = (TextView) view.findViewById(R.id.tvName);
        TextView textView = (TextView) view.findViewById(R.id.tv_wasHelpful);
        ConstraintLayout commentLayout = (ConstraintLayout) view.findViewById(R.id.llCommentLayout);
        this.loadMoreLayout = (LinearLayout) view.findViewById(R.id.load_More_layout);
        this.starRatingCount = (TextView) view.findViewById(R.id.tvStarRatingCount);
        this.originallyPostedLayout = (LinearLayout) view.findViewById(R.id.llOriginallyPosted);
        this.originallyPostedIcon = (ImageView) view.findViewById(R.id.ivOriginallyPosted);
        this.comment.setOnClickListener(this);
        this.showLess.setOnClickListener(this);
        this.likes.setOnClickListener(this);
        this.dislikes.setOnClickListener(this);
        this.report.setOnClickListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal rather
        // than reversed order.
        reviewsRatingAdapter.recyclerView.setLayoutManager(new LinearLayoutManager(CookieHelper.application, 1, false));
        TextView textView2 = this.showLess;
        // underline the show more / show less toggle
        textView2.setPaintFlags(textView2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(View view) {
        boolean isReviewCached;
        // Sent as the third argument for the comment action, which passes an empty string where
        // the other actions pass the review label.
        String str = "";
        // Positions come from getAdapterPosition at click time rather than from bind time, so they
        // follow items that have moved.
        if (view == this.comment) {
            // Comments are keyed by getId, while the helpfulness and report actions prefer
            // getReviewId.
            this.owner.parentActivity.onCardAction(CookieHelper.application.getString(R.string.comment), ((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getId(), str);
        } else if (view == this.showLess) {
            String currentText = this.showLess.getText().toString();
            int i = R.string.show_more;
            // The toggle reads its state from its own label: the show-more text means the review
            // is collapsed, and anything else means it is expanded.
            if (currentText.equals(CookieHelper.application.getString(i))) {
                // The current line count becomes the new cap, the label switches to show-less, and
                // the return skips the collapse steps below.
                int lineCount = this.reviewText.getLineCount();
                this.showLess.setText(CookieHelper.application.getString(R.string.show_less));
                this.reviewText.setMaxLines(lineCount);
                return;
            }
            this.showLess.setText(CookieHelper.application.getString(i));
            // Collapsing always caps the review at three lines.
            this.reviewText.setMaxLines(3);
        } else if (view == this.likes) {
            // A like is sent only when isReviewCached returns false for this review under the
            // helpfulness label; otherwise the tap does nothing.
            isReviewCached = ReviewsRatingAdapter.isReviewCached(this.owner, (ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition()), CookieHelper.application.getString(R.string.helpfulness));
            if (!isReviewCached) {
                // getReviewId is preferred, and getId is the fallback when it is null; both are
                // sent with the review label as the third argument.
                if (((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getReviewId() != null) {
                    this.owner.parentActivity.onCardAction(CookieHelper.application.getString(R.string.positive), ((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getReviewId(), CookieHelper.application.getString(R.string.review));
                } else {
                    this.owner.parentActivity.onCardAction(CookieHelper.application.getString(R.string.positive), ((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getId(), CookieHelper.application.getString(R.string.review));
                }
            }
        } else if (view == this.dislikes) {
            // Same guard and id fallback as for likes, but with the negative action string.
            isReviewCached = ReviewsRatingAdapter.isReviewCached(this.owner, (ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition()), CookieHelper.application.getString(R.string.helpfulness));
            if (!isReviewCached) {
                if (((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getReviewId() != null) {
                    this.owner.parentActivity.onCardAction(CookieHelper.application.getString(R.string.negative), ((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getReviewId(), CookieHelper.application.getString(R.string.review));
                } else {
                    this.owner.parentActivity.onCardAction(CookieHelper.application.getString(R.string.negative), ((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getId(), CookieHelper.application.getString(R.string.review));
                }
            }
        } else if (view == this.report) {
            // Reporting has no cached-state guard, so every tap sends the inappropriate action
            // again.
            if (((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getReviewId() != null) {
                this.owner.parentActivity.onCardAction(CookieHelper.application.getString(R.string.in_appropriate), ((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getReviewId(), CookieHelper.application.getString(R.string.review));
            } else {
                this.owner.parentActivity.onCardAction(CookieHelper.application.getString(R.string.in_appropriate), ((ProductReviewsDetailModel) this.owner.reviews.get(getAdapterPosition())).getId(), CookieHelper.application.getString(R.string.review));
            }
        }
    }
}
