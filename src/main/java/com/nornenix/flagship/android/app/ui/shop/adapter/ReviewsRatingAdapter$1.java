/*
 * Binds one review into its row holder when run. It shows or hides the text and recommendation
 * pill, works out the badges from the badge order, badge ids and context data compared against
 * string resources, and records the review's position by id in the adapter cache. It then lays out
 * either a syndication source with name and logo, or a link to the product originally reviewed,
 * and finishes by setting report visibility and the load-more listener.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.context.CookieHelper;
import app.home.IconImageTarget;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.GlideRequestListener;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;
import com.bumptech.glide.Glide;

import java.util.List;

final class ReviewsRatingAdapter$1 implements Runnable {
  public final ReviewsRatingAdapter adapter;
  public final RatingResponseModel.ProductReviewsDetailModel review;
  public final ReviewViewHolder holder;
  public final int position;

  public ReviewsRatingAdapter$1(ReviewsRatingAdapter adapter, RatingResponseModel.ProductReviewsDetailModel review, ReviewViewHolder holder, int position) {
    this.adapter = adapter;
    this.review = review;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void run() {
    // Null or empty text hides both the text and the show-more toggle. Any text shows both, and
    // the posted task later hides the toggle when the text is short.
    if (this.review.getReviewText() != null && !this.review.getReviewText().equals("")) {
      this.holder.reviewText.setVisibility(View.VISIBLE);
      this.holder.showLess.setVisibility(View.VISIBLE);
    } else {
      this.holder.reviewText.setVisibility(View.GONE);
      this.holder.showLess.setVisibility(View.GONE);
    }
    // The recommendation flag is a nullable Boolean: null hides the pill, true picks the green
    // like styling, and false picks the red dislike styling.
    if (this.review.getIsRecommended() == null) {
      this.holder.recommend.setVisibility(View.GONE);
    } else if (this.review.getIsRecommended()) {
      this.holder.recommend.setBackground(ContextCompat.getDrawable(this.adapter.activity, R.drawable.bg_recommended_like));
      this.holder.recommend.setVisibility(View.VISIBLE);
      this.holder.recommend.setText(R.string.str_recommended);
      this.holder.recommend.setTextColor(this.adapter.activity.getColor(R.color.dark_green));
      this.holder.recommend.setCompoundDrawablesWithIntrinsicBounds(null, null, CookieHelper.application.getDrawable(R.drawable.recommended_like_icon), null);
    } else if (!this.review.getIsRecommended()) {
      this.holder.recommend.setBackground(ContextCompat.getDrawable(this.adapter.activity, R.drawable.bg_recommended_dislike));
      this.holder.recommend.setVisibility(View.VISIBLE);
      this.holder.recommend.setText(R.string.str_not_recommended);
      this.holder.recommend.setTextColor(this.adapter.activity.getColor(R.color.red));
      this.holder.recommend.setCompoundDrawablesWithIntrinsicBounds(null, null, CookieHelper.application.getDrawable(R.drawable.recommended_dislike_icon), null);
    }

    boolean isStaff;
    boolean isReviewPanel;
    boolean isVerified;
    boolean isIncentive;
    boolean isFreeSamples;
    // Four badges are hidden first so a reused row never keeps badges from an earlier review; the
    // flags below then set each one.
    this.holder.staffBadge.setVisibility(View.GONE);
    this.holder.reviewPanelBadge.setVisibility(View.GONE);
    this.holder.verifiedBuyerBadge.setVisibility(View.GONE);
    this.holder.incentivizedBadge.setVisibility(View.GONE);
    // Staff status needs some badge-order entry to equal the matching string resource, ignoring
    // case; a null or empty order leaves it false.
    if (this.review.getBadgesOrder() != null && this.review.getBadgesOrder().size() > 0) {
      List<String> badgesOrder = this.review.getBadgesOrder();
      isStaff = false;
      for(int i = 0; i < badgesOrder.size(); ++i) {
        if (badgesOrder.get(i).equalsIgnoreCase(CookieHelper.application.getString(R.string.boots_colleague))) {
          isStaff = true;
        }
      }
    } else {
      isStaff = false;
    }

    // Each badge needs its badge object present and its Id equal, ignoring case, to a string
    // resource; a null badges object or a null badge entry makes the flag false.
    isReviewPanel = this.review.getBadges() != null && this.review.getBadges().BootsReviewPanelYes != null && this.review.getBadges().BootsReviewPanelYes.Id.equalsIgnoreCase(CookieHelper.application.getString(R.string.review_panel));
    isVerified = this.review.getBadges() != null && this.review.getBadges().verifiedPurchaser != null && this.review.getBadges().verifiedPurchaser.Id.equalsIgnoreCase(CookieHelper.application.getString(R.string.verified_purchaser));
    // The verified badge is shown here at once, while the other badges are set together further
    // down.
    if (isVerified) {
      this.holder.verifiedBuyerBadge.setVisibility(View.VISIBLE);
    }
    // Incentive needs both the incentivized badge id match and the context data's incentive value
    // matching the true string resource, so either one alone leaves it off.
    isIncentive = this.review.getBadges() != null && this.review.getBadges().incentivizedReview != null && this.review.getBadges().incentivizedReview.Id.equalsIgnoreCase(CookieHelper.application.getString(R.string.incentivized_review)) && this.review.getContextDataValues() != null && this.review.getContextDataValues().getIncentivizedReview() != null && this.review.getContextDataValues().getIncentivizedReview().getValue().equalsIgnoreCase(CookieHelper.application.getString(R.string.value_true));

    isFreeSamples = this.review.getContextDataValues() != null && this.review.getContextDataValues().getDidYouReceiveAFreeSampleOfThisProduct() != null && this.review.getContextDataValues().getDidYouReceiveAFreeSampleOfThisProduct().getValue().equalsIgnoreCase(CookieHelper.application.getString(R.string.yes));

    this.holder.reviewText.post(new ReviewsRatingAdapter$1$1(this));
    if (!this.adapter.pageCache.containsKey(this.review.getId()) && !this.review.getHasReviewCommentLoaded()) {
      this.review.getId();
    }

    // Entries are keyed by review id, so binding the same id again replaces the stored position.
    this.adapter.reviewCache.put(this.review.getId(), this.position);
    // The syndicate row appears when any one of panel, staff, free-sample or incentive applies,
    // and is hidden only when all four are false.
    this.holder.syndicateFlow.setVisibility(!isReviewPanel && !isStaff && !isFreeSamples && !isIncentive ? View.GONE : View.VISIBLE);
    this.holder.reviewPanelBadge.setVisibility(isReviewPanel ? View.VISIBLE : View.GONE);
    this.holder.staffBadge.setVisibility(isStaff ? View.VISIBLE : View.GONE);
    this.holder.incentivizedBadge.setVisibility(isIncentive ? View.VISIBLE : View.GONE);
    this.holder.freeSampleBadge.setVisibility(isFreeSamples ? View.VISIBLE : View.GONE);
    // Reset before the syndication branch, which shows the layout again only in the cases it
    // handles.
    this.holder.originallyPostedLayout.setVisibility(View.GONE);
    this.holder.name.setVisibility(View.VISIBLE);
    // A syndicated review with a source hides the rating flow and shows the source name and logo,
    // and its layout takes no clicks.
    if (this.review.isSyndicated()) {
      if (this.review.getSyndicationSource() != null) {
        this.holder.reviewRatingFlow.setVisibility(View.GONE);
        this.holder.originallyPostedLayout.setVisibility(View.VISIBLE);
        this.holder.originallyPostedLayout.setOnClickListener(null);
        if (this.review.getSyndicationSource().getName() != null) {
          this.holder.name.setText(this.review.getSyndicationSource().getName());
          // Clears the underline flag set for product links.
          this.holder.name.setPaintFlags(this.holder.name.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
          this.holder.name.setVisibility(View.GONE);
        }

        if (this.review.getSyndicationSource().getLogoImageUrl() != null) {
          this.holder.originallyPostedIcon.setVisibility(View.VISIBLE);
          String logoImageUrl = this.review.getSyndicationSource().getLogoImageUrl();
          ImageView imgView = this.holder.originallyPostedIcon;
          // Glide loads the logo asynchronously, so the icon fills in after this binding returns.
          Glide.with(CookieHelper.application).asBitmap().load(logoImageUrl).listener(new GlideRequestListener(2)).into(new IconImageTarget(imgView, 1));
        } else {
          this.holder.originallyPostedIcon.setVisibility(View.GONE);
        }
      }
    } else {
      this.holder.reviewRatingFlow.setVisibility(View.VISIBLE);
      // The original-product link appears only when the review's product id differs, ignoring
      // case, from the adapter's and the original name is non-empty.
      if (!this.review.getProductId().equalsIgnoreCase(this.adapter.productId) && !TextUtils.isEmpty(this.review.getOriginalProductName())) {
        this.holder.originallyPostedLayout.setVisibility(View.VISIBLE);
        this.holder.originallyPostedIcon.setVisibility(View.GONE);
        this.holder.name.setText(this.review.getOriginalProductName());
        // The underline marks the name as a link; the syndicated branch clears it because holders
        // are reused.
        this.holder.name.setPaintFlags(this.holder.name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.holder.originallyPostedLayout.setOnClickListener(new ProductClickListener2(0, this, this.review));
      }
    }

    // When isReviewCached returns true for the flag string, the report control is hidden;
    // otherwise it is shown only while the rating flow is visible.
    if (ReviewsRatingAdapter.isReviewCached(this.adapter, this.review, CookieHelper.application.getString(R.string.flag))) {
      this.holder.report.setVisibility(View.GONE);
    } else if (this.holder.reviewRatingFlow.getVisibility() == View.VISIBLE) {
      this.holder.report.setVisibility(View.VISIBLE);
    } else {
      this.holder.report.setVisibility(View.GONE);
    }

    // The load-more listener receives this task, which gives it the adapter, review, holder and
    // position.
    this.holder.loadMoreLayout.setOnClickListener(new ShowMoreReviewsClickListener(this));
  }
}
