/*
 * Drives the product reviews screen: a paged review list with a per-star rating breakdown,
 * sorting, filtering and voting on reviews and comments. onCreate reads the product extras, binds
 * the views, builds the ReviewsRatingAdapter and starts the first fetch at offset 0 with an empty
 * query. Every fetch goes through ProductServiceManager.fetchReviews with fetchCallback. Sort
 * results, filter results and star taps each rebuild the query from the shared strings sortQuery,
 * filterQuery and ratingFilter, reset pageOffset and fetch again. Card actions from the adapter
 * either open the comment screen or submit a Like through voteCallback, and all loading calls
 * depend on onCreate having assigned progressDialog first.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.cui.model.CustomDialog;
import app.context.CookieHelper;
import app.callbacks4.CardListener;
import app.common2.AppHelper;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.callbacks5.CallbackDispatcher;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ReviewsRatingAdapter;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Like;
import com.nornenix.flagship.android.app.ui.shop.utils.ReviewCacheUtil;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements CardListener so the adapter can report card actions, and View.OnClickListener for the
 * ten star text and bar views.
 */
public class ReviewsActivity extends ShopBaseActivity implements CardListener, View.OnClickListener{

    public LinearLayout seeMoreLayout;
    public TextView seeMoreText;
    public LinearLayout recyclerDataLayout;
    public LinearLayout recyclerEmptyLayout;
    public LinearLayout feedbackLayout;
    public TextView writeReviewText;
    public TextView sortByText;
    public TextView reviewFilterText;
    public TextView oneStarText;
    public TextView twoStarText;
    public TextView threeStarText;
    public TextView fourStarText;
    public TextView fiveStarText;
    public TextView feedbackText;
    public ProgressBar oneStarBar;
    public ProgressBar twoStarBar;
    public ProgressBar threeStarBar;
    public ProgressBar fourStarBar;
    public ProgressBar fiveStarBar;
    public RecyclerView reviewList;
    public ReviewsRatingAdapter reviewAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Sent as the fp field of every Like; onCreate sets it to an empty string, and each vote sends
     * whatever value it holds at that moment.
     */
    public String fpKey;
    public String productDetail = "";
    public String productTitle = "";
    public String productThumbnailUrl = "";

    /**
     * Copied into the adapter by onCreate; both are still empty at that point, so the list starts
     * blank until the first fetch returns.
     */
    public final ArrayList initialReviews = new ArrayList();
    public final HashMap initialReviewMap = new HashMap();
    /**
     * Paging offset passed to each fetch; every query change resets it to DEFAULT_SORT_INDEX (0),
     * so a new query starts at the first page.
     */
    public int pageOffset = 0;
    /**
     * Fixed at 0 by the static block; used as the reset value for pageOffset and as an argument to
     * the offline retry listener.
     */
    public static final int DEFAULT_SORT_INDEX;
    /**
     * Set to true by fetchReviews before a fresh query; it is still false when onCreate checks it,
     * so the adapter is not cleared there.
     */
    public boolean clearOnLoad = false;
    public String sortType = "";
    /**
     * Option lists returned by the filter screen (request 2), which replaces them wholesale;
     * selectedRatings entries must parse as integers because they are passed to
     * highlightRatingBar.
     */
    public ArrayList selectedRatings = new ArrayList();
    public ArrayList selectedAges = new ArrayList();
    public ArrayList selectedGenders = new ArrayList();
    public ArrayList selectedColleagues = new ArrayList();
    public ArrayList selectedLocations = new ArrayList();
    /**
     * Shared CallbackDispatcher instance used as the loading dialog; assigned in onCreate before
     * the first showProgressDialog call.
     */
    public CallbackDispatcher progressDialog;
    /**
     * Filter part of the query as returned by the filter screen; joined with "&" to the other
     * parts when a fetch is built.
     */
    public String filterQuery = "";
    /**
     * Sort part of the query as returned by the sort screen.
     */
    public String sortQuery = "";
    public int pendingCount = 0;
    public int spareIndex = 0;
    /**
     * Record of the most recent vote request, written by onCardAction just before each submission.
     */
    public String lastVote = "";
    public String lastContentType = "";
    public String lastContentId = "";
    public boolean pendingFlag = false;
    /**
     * Active star filter such as Filter=Rating:eq:3, or empty when no star is selected; onClick
     * toggles it.
     */
    public String ratingFilter = "";
    public String partNumber = "";

    /**
     * Null until the first onResume; replaced on each resume, and its timer is cancelled on pause.
     */
    public FeedbackController sessionHelper = null;

    static {
        DEFAULT_SORT_INDEX = 0;
    }

    /**
     * Rounds value to two decimals using the locale's symbols, parses that text back to a float,
     * scales it by 100 and truncates to int. Example: 0.25 formats as .25, parses to 0.25 and
     * returns 25; 0.5 gives .50 and returns 50.
     */
    public static int formatRatingPercent(float value) {
        DecimalFormat fmt = new DecimalFormat("#.00");
        fmt.setDecimalFormatSymbols(new DecimalFormatSymbols(ShopUtils.getLocale()));
        return (int)(Float.valueOf(fmt.format(value)) * 100);
    }

    /**
     * Starts a new first-page query from filter plus whichever stored part applies. filterQuery is
     * appended unless filter is already a rating filter, and sortQuery is appended only when
     * filterQuery is empty. Example: Filter=Rating:eq:3 with filterQuery empty and sortQuery s
     * becomes Filter=Rating:eq:3&s; with filterQuery f set, it stays unchanged. Unlike
     * reloadReviews, it leaves the adapter's current list in place.
     */
    public final void fetchReviews(String filter) {
        if (!filterQuery.equals("")) {
            if (!filter.contains("Rating:eq")) {
                filter = filter + "&" + filterQuery;
            }
        } else if (!sortQuery.equals("")) {
            filter = filter + "&" + sortQuery;
        }

        // Marks the next load as a replacement and rewinds paging before the request goes out.
        clearOnLoad = true;
        pageOffset = DEFAULT_SORT_INDEX;
        showProgressDialog();
        ProductServiceManager.fetchReviews(this, productDetail, pageOffset, fetchCallback, filter);
    }

    /**
     * Dismisses only when the dispatcher exists, its target is a Dialog and that dialog is
     * currently showing; otherwise it does nothing.
     */
    public final void dismissProgressDialog() {
        boolean shouldDismiss = false;
        if (progressDialog != null && ((Dialog)progressDialog.target) != null && ((Dialog)progressDialog.target).isShowing()) {
            shouldDismiss = true;
        }
        if (shouldDismiss) {
            progressDialog.dismissDialog();
        }
    }

    /**
     * Returns this screen's layout resource to the base class.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_reviews;
    }

    /**
     * Called by the adapter for a card action. A comment action opens the comment screen.
     * Positive, negative and inappropriate each fill a Like with the content id, fpKey and a
     * content type, show the loading dialog and submit it with voteCallback. The content type is
     * review_lowercase when contentType matches the review string, otherwise review_comment. Any
     * other action submits nothing, though lastContentId is still updated.
     */
    @Override
    public final void onCardAction(String action, String reviewId, String contentType) {
        Like like = new Like();
        lastContentId = reviewId;

        if(action.equals(getString(R.string.comment))) {
            openReviewAction(getString(R.string.comment_), reviewId);
            return;
        }

        if(action.equals(getString(R.string.positive))) {
            if(contentType.equals(getString(R.string.review))) {
                lastContentType = getString(R.string.review_lowercase);
                like.ContentType = getString(R.string.review_lowercase);
            } else {
                lastContentType = getString(R.string.review_comment);
                like.ContentType = getString(R.string.review_comment);
            }
            lastVote = getString(R.string.positive);
            like.Vote = getString(R.string.positive);
            like.ContentId = reviewId;
            like.fp = fpKey;

            // The loading dialog is shown before submitting; voteCallback receives the result of
            // the request.
            showProgressDialog();
            getString(R.string.positive);
            ProductServiceManager.submitReviewFeedback(this, voteCallback, like);
            return;
        }

        if(action.equals(getString(R.string.negative))) {
            if(contentType.equals(getString(R.string.review))) {
                lastContentType = getString(R.string.review_lowercase);
                like.ContentType = getString(R.string.review_lowercase);
            } else {
                lastContentType = getString(R.string.review_comment);
                like.ContentType = getString(R.string.review_comment);
            }
            lastVote = getString(R.string.negative);
            like.Vote = getString(R.string.negative);
            like.ContentId = reviewId;
            like.fp = fpKey;

            showProgressDialog();
            getString(R.string.negative);
            ProductServiceManager.submitReviewFeedback(this, voteCallback, like);
            return;
        }

        if(action.equals(getString(R.string.in_appropriate))) {
            if(contentType.equals(getString(R.string.review))) {
                lastContentType = getString(R.string.review_lowercase);
                like.ContentType = getString(R.string.review_lowercase);
            } else {
                lastContentType = getString(R.string.review_comment);
                like.ContentType = getString(R.string.review_comment);
            }
            lastVote = getString(R.string.in_appropriate);
            // An inappropriate report carries its kind in FeedbackType and sends an empty Vote.
            like.FeedbackType = "inappropriate";
            like.Vote = "";
            like.ContentId = reviewId;
            like.fp = fpKey;

            showProgressDialog();
            getString(R.string.in_appropriate);
            ProductServiceManager.submitReviewFeedback(this, voteCallback, like);
        }
    }

    /**
     * Both this override and setHeaderVisibility are empty, so these calls have no effect on this
     * screen.
     */
    @Override
    public final void onResetView() {
    }

    @Override
    public final void setHeaderVisibility(int searchBarHeight) {
    }

    /**
     * Both callbacks are created at construction with this activity: fetchCallback receives every
     * review fetch, voteCallback every vote submission.
     */
    public final ReviewsResponseCallback fetchCallback = new ReviewsResponseCallback(this);

    public final FavouriteAndReviewCallbacks voteCallback = new FavouriteAndReviewCallbacks(this);

    /**
     * Handles results from the sort screen (request 1) and the filter screen (request 2). Each
     * branch stores its own part of the query and adds the other stored parts. It then reconciles
     * the star filter with the ratings chosen in the filter screen, resets paging and reloads.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            String filter = data.getStringExtra("URL");
            String sortBy = data.getStringExtra("SortType");

            // An empty sort type restores the default label and clears sortType.
            if (sortBy.equals("")) {
                sortByText.setText(getString(R.string.sort_by));
                sortType = "";
            } else {
                sortByText.setText(sortBy);
                sortType = sortBy;
            }

            pageOffset = DEFAULT_SORT_INDEX;
            if (filter.contains("@")) {
                filter = androidx.compose.material3.c_2.i(1, 0, filter);
            }
            // Only the sort part is stored, before filterQuery is appended, so a later filter
            // result can add it back on its own.
            sortQuery = filter;

            if (!filterQuery.equals("")) {
                filter = filter + "&" + filterQuery;
            }

            // When a star filter is active, the filter screen's rating choice takes over. Exactly
            // one selected rating clears the star filter and highlights that rating's bar; more
            // than one clears the star filter and every highlight; none keeps the star filter. The
            // current ratingFilter value is then appended.
            if (!ratingFilter.equals("")) {
                if (selectedRatings.size() == 1) {
                    ratingFilter = "";
                    clearRatingHighlights();
                    highlightRatingBar(Integer.parseInt((String) selectedRatings.get(0)));
                } else if (selectedRatings.size() > 1) {
                    ratingFilter = "";
                    clearRatingHighlights();
                }
                filter = filter + "&" + ratingFilter;
            } else if (selectedRatings.size() == 1) {
                highlightRatingBar(Integer.parseInt((String) selectedRatings.get(0)));
            }

            // Example: with the sort cleared and no stored filter or star filter, the query is
            // empty and nothing is reloaded.
            if (!filter.equals("")) {
                reloadReviews(filter);
            }
        } else if (requestCode == 2) {
            String filter = data.getStringExtra("URL");
            selectedRatings = data.getStringArrayListExtra("SelectedRating");
            selectedAges = data.getStringArrayListExtra("SelectedAge");
            selectedGenders = data.getStringArrayListExtra("SelectedGender");
            selectedColleagues = data.getStringArrayListExtra("SelectedBootsCollegue");
            selectedLocations = data.getStringArrayListExtra("SelectedLocation");

            // Total number of chosen options across all five groups, shown after the filter label,
            // e.g. two ages and one gender give a count of 3 in parentheses.
            int totalFilterCount = selectedRatings.size() + selectedAges.size() +
                                   selectedGenders.size() + selectedColleagues.size() +
                                   selectedLocations.size();

            if (totalFilterCount == 0) {
                reviewFilterText.setText(getString(R.string.filter));
            } else {
                reviewFilterText.setText(getString(R.string.filter) + "(" + totalFilterCount + ")");
            }

            pageOffset = DEFAULT_SORT_INDEX;
            if (filter.contains("@")) {
                filter = androidx.compose.material3.c_2.i(1, 0, filter);
            }
            // Only the filter part is stored, before sortQuery is appended.
            filterQuery = filter;

            if (!sortQuery.equals("")) {
                filter = filter + "&" + sortQuery;
            }

            if (!ratingFilter.equals("")) {
                if (selectedRatings.size() == 1) {
                    ratingFilter = "";
                    clearRatingHighlights();
                    highlightRatingBar(Integer.parseInt((String) selectedRatings.get(0)));
                } else if (selectedRatings.size() > 1) {
                    ratingFilter = "";
                    clearRatingHighlights();
                }
                filter = filter + "&" + ratingFilter;
            } else if (selectedRatings.size() == 1) {
                highlightRatingBar(Integer.parseInt((String) selectedRatings.get(0)));
            }

            // Reloads even with an empty query when no options are chosen, so clearing every
            // filter brings back the unfiltered list; it stops only when options are chosen but
            // the query came back empty.
            if (totalFilterCount > 0 && filter.equals("")) {
                return;
            }
            reloadReviews(filter);
        }
    }

    /**
     * Opens the comment screen for action and reviewId when the network is connected. Offline, it
     * shows an alert instead, whose retry listener carries DEFAULT_SORT_INDEX, action and
     * reviewId.
     */
    public final void openReviewAction(String action, String reviewId) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(this, "",
                    getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again),
                    new DialogActionClickListener(this, DEFAULT_SORT_INDEX, action, reviewId),
                    getString(R.string.alert_button_close),
                    new DismissDialogClickListener(14));
        } else {
            boolean isProductReviewed = false;
            // isProductReviewed is true only for the review action, and only when ReviewCacheUtil
            // holds an entry keyed productDetail + "_" + the submitreview string.
            if (action.equals(getString(R.string.review)) && ReviewCacheUtil.isCacheAvailable(productDetail + "_" + CookieHelper.application.getString(R.string.submitreview))) {
                isProductReviewed = true;
            }

            Intent intent = new Intent();
            intent.putExtra("product_detail", productDetail);
            intent.putExtra("product_title", productTitle);
            intent.putExtra("product_thumbnail_url", productThumbnailUrl);
            intent.putExtra("Action", action);
            intent.putExtra("ReviewID", reviewId);
            intent.putExtra("FPKey", fpKey);
            intent.putExtra("isProductReviewed", isProductReviewed);
            intent.putExtra("isNativeFav", false);

            // A copy of the prepared intent is targeted by class name at
            // WriteReviewCommentActivity and started; the original intent is never started itself.
            Intent commentIntent = new Intent(intent);
            commentIntent.setComponent(new ComponentName(
                    this,
                    "com.nornenix.flagship.android.app.ui.shop.activity.WriteReviewCommentActivity"));
            startActivity(commentIntent);
        }
    }

    /**
     * Setup order matters. Product extras are read first because the adapter and the first fetch
     * use productDetail. Views are bound before listeners are attached. progressDialog must be
     * assigned before showProgressDialog runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        productDetail = getIntent().getStringExtra("product_detail");
        productTitle = getIntent().getStringExtra("product_title");
        productThumbnailUrl = getIntent().getStringExtra("product_thumbnail_url");
        partNumber = getIntent().getStringExtra("partNumber");

        seeMoreLayout = (LinearLayout) findViewById(R.id.linear_see_more);
        seeMoreText = (TextView) findViewById(R.id.tvSeeMore);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        LinearLayout dataLayout = (LinearLayout) findViewById(R.id.linear_data_layout);
        LinearLayout emptyLayout = (LinearLayout) findViewById(R.id.linear_empty_layout);
        feedbackLayout = (LinearLayout) findViewById(R.id.linear_feedback_layout);
        recyclerDataLayout = (LinearLayout) findViewById(R.id.linear_recycler_data_view);
        recyclerEmptyLayout = (LinearLayout) findViewById(R.id.linear_recycler_empty_view);

        writeReviewText = (TextView) findViewById(R.id.tvWriteReview);
        sortByText = (TextView) findViewById(R.id.sortby);
        reviewFilterText = (TextView) findViewById(R.id.filter);

        oneStarText = (TextView) findViewById(R.id.tvOneStarRating);
        twoStarText = (TextView) findViewById(R.id.tvTwoStarRating);
        threeStarText = (TextView) findViewById(R.id.tvThreeStarRating);
        fourStarText = (TextView) findViewById(R.id.tvFourStarRating);
        fiveStarText = (TextView) findViewById(R.id.tvFiveStarRating);
        feedbackText = (TextView) findViewById(R.id.tvFeedback);

        oneStarBar = (ProgressBar) findViewById(R.id.progressbarOneStarRating);
        twoStarBar = (ProgressBar) findViewById(R.id.progressbarTwoStarRating);
        threeStarBar = (ProgressBar) findViewById(R.id.progressbarThreeStarRating);
        fourStarBar = (ProgressBar) findViewById(R.id.progressbarFourStarRating);
        fiveStarBar = (ProgressBar) findViewById(R.id.progressbarFiveStarRating);

        // All ten star views share onClick, which tells them apart by identity.
        oneStarText.setOnClickListener(this);
        twoStarText.setOnClickListener(this);
        threeStarText.setOnClickListener(this);
        fourStarText.setOnClickListener(this);
        fiveStarText.setOnClickListener(this);
        oneStarBar.setOnClickListener(this);
        twoStarBar.setOnClickListener(this);
        threeStarBar.setOnClickListener(this);
        fourStarBar.setOnClickListener(this);
        fiveStarBar.setOnClickListener(this);

        fpKey = "";
        setBottomNavVisible(false);

        reviewList = (RecyclerView) findViewById(R.id.rvReviewList);
        // Vertical list; setHasFixedSize below tells the RecyclerView that adapter changes do not
        // alter its own size.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        reviewList.setLayoutManager(layoutManager);

        // The adapter's collections are created here, and it receives this activity in both
        // parentActivity and activity, productDetail as productId and partNumber as sortOrder.
        ReviewsRatingAdapter adapter = new ReviewsRatingAdapter();
        adapter.reviews = new ArrayList<>();
        adapter.ratingCache = new HashMap<>();
        adapter.childAdapters = new ArrayList<>();
        adapter.pageCache = new HashMap<>();
        adapter.reviewCache = new HashMap<>();
        adapter.productId = "";
        adapter.expandedStates = new HashMap<>();
        adapter.childVisibleCounts = new HashMap<>();
        adapter.parentActivity = this;
        adapter.activity = this;
        adapter.productId = productDetail;
        adapter.sortOrder = partNumber;
        if (clearOnLoad) {
            adapter.reviews.clear();
            adapter.ratingCache.clear();
        }
        adapter.reviews.addAll(initialReviews);
        adapter.ratingCache.putAll(initialReviewMap);
        adapter.notifyDataSetChanged();
        reviewAdapter = adapter;

        reviewList.setAdapter(reviewAdapter);
        reviewList.setHasFixedSize(true);

        writeReviewText.setOnClickListener(new ReviewsWriteClickListener(this));
        seeMoreText.setOnClickListener(new ReviewsFilterClickListener(this));
        sortByText.setOnClickListener(new SortByClickListener(this));
        reviewFilterText.setOnClickListener(new FilterClickListener(this));

        setPageTitle(getString(R.string.reviews));
        // The dispatcher is created once and kept in a static field, so later screens reuse the
        // same instance.
        if (CallbackDispatcher.instance == null) {
            CallbackDispatcher.instance = new CallbackDispatcher(17, false);
        }
        progressDialog = CallbackDispatcher.instance;
        showProgressDialog();
        // First load uses offset 0 and an empty query, with results delivered to fetchCallback.
        ProductServiceManager.fetchReviews(this, productDetail, 0, fetchCallback, "");

        reviewList.addOnScrollListener(new ReviewsScrollListener(this));
        // Runs the review cache limit and expiry checks once per creation.
        ReviewCacheUtil.checkCacheLimit();
        ReviewCacheUtil.checkCacheExpiry();

        new BlackboxFetchTask(this).execute(new Void[0]);
        
        // The page name is reported only when aiAssistantIcon exists.
        if (aiAssistantIcon != null) {
            aiAssistantIcon.updatePageVisibility("PDPReviewsPage");
        }
    }

    /**
     * Removes the highlight from all five bars by clearing their backgrounds; callers set one
     * again afterwards when a single rating stays selected.
     */
    public final void clearRatingHighlights() {
        oneStarBar.setBackground(null);
        twoStarBar.setBackground(null);
        threeStarBar.setBackground(null);
        fourStarBar.setBackground(null);
        fiveStarBar.setBackground(null);
    }

    /**
     * Clears the visible list and notifies the adapter before requesting, so old reviews are not
     * shown while the new query loads. It uses pageOffset as the caller left it; both callers
     * reset it to 0 first.
     */
    public final void reloadReviews(String filter) {
        reviewAdapter.reviews.clear();
        reviewAdapter.notifyDataSetChanged();
        showProgressDialog();
        ProductServiceManager.fetchReviews(this, productDetail, pageOffset, fetchCallback, filter);
    }

    /**
     * Relies on progressDialog having been assigned in onCreate.
     */
    public final void showProgressDialog() {
        progressDialog.showLoadingDialog(this);
    }

    /**
     * Adds the highlight border to one bar without clearing the others; values outside 1 to 5
     * change nothing.
     */
    public final void highlightRatingBar(int starRating) {
        switch (starRating) {
            case 1:
                oneStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
                break;
            case 2:
                twoStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
                break;
            case 3:
                threeStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
                break;
            case 4:
                fourStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
                break;
            case 5:
                fiveStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
                break;
        }
    }

    // Clicking the rating that is already filtered clears the rating filter
    @Override
    public void onClick(View clickedView) {
        // A star counts only if its text parses to a count above zero or its bar progress is above
        // zero, so ratings with no reviews ignore taps. Tapping the rating already filtered
        // fetches with an empty query and clears ratingFilter. Otherwise that rating becomes the
        // filter, its bar is highlighted and fetchReviews runs the query, which skips filterQuery
        // because the query contains Rating:eq. Example: with Filter=Rating:eq:3 active, tapping
        // the four-star bar switches to Filter=Rating:eq:4.
        if (clickedView == oneStarText && Integer.parseInt(oneStarText.getText().toString()) > 0 ||
            clickedView == oneStarBar && oneStarBar.getProgress() > 0) {
            clearRatingHighlights();
            if (!ratingFilter.equals("") && ratingFilter.equals("Filter=Rating:eq:1")) {
                fetchReviews("");
                ratingFilter = "";
                return;
            }
            ratingFilter = "Filter=Rating:eq:1";
            oneStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
            fetchReviews(ratingFilter);
            return;
        }

        if (clickedView == twoStarText && Integer.parseInt(twoStarText.getText().toString()) > 0 ||
            clickedView == twoStarBar && twoStarBar.getProgress() > 0) {
            clearRatingHighlights();
            if (!ratingFilter.equals("") && ratingFilter.equals("Filter=Rating:eq:2")) {
                fetchReviews("");
                ratingFilter = "";
                return;
            }
            ratingFilter = "Filter=Rating:eq:2";
            fetchReviews("Filter=Rating:eq:2");
            twoStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
            return;
        }

        if (clickedView == threeStarText && Integer.parseInt(threeStarText.getText().toString()) > 0 ||
            clickedView == threeStarBar && threeStarBar.getProgress() > 0) {
            clearRatingHighlights();
            if (!ratingFilter.equals("") && ratingFilter.equals("Filter=Rating:eq:3")) {
                fetchReviews("");
                ratingFilter = "";
                return;
            }
            ratingFilter = "Filter=Rating:eq:3";
            fetchReviews("Filter=Rating:eq:3");
            threeStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
            return;
        }

        if (clickedView == fourStarText && Integer.parseInt(fourStarText.getText().toString()) > 0 ||
            clickedView == fourStarBar && fourStarBar.getProgress() > 0) {
            clearRatingHighlights();
            if (!ratingFilter.equals("") && ratingFilter.equals("Filter=Rating:eq:4")) {
                fetchReviews("");
                ratingFilter = "";
                return;
            }
            ratingFilter = "Filter=Rating:eq:4";
            fetchReviews("Filter=Rating:eq:4");
            fourStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
            return;
        }

        if (clickedView == fiveStarText && Integer.parseInt(fiveStarText.getText().toString()) > 0 ||
            clickedView == fiveStarBar && fiveStarBar.getProgress() > 0) {
            clearRatingHighlights();
            if (!ratingFilter.equals("") && ratingFilter.equals("Filter=Rating:eq:5")) {
                fetchReviews("");
                ratingFilter = "";
                return;
            }
            ratingFilter = "Filter=Rating:eq:5";
            fetchReviews("Filter=Rating:eq:5");
            fiveStarBar.setBackground(getDrawable(R.drawable.rectangle_blue_border_rating));
        }
    }

    /**
     * Stops the feedback controller's active timer while the screen is paused; skipped when no
     * resume has happened yet.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (sessionHelper != null) {
            sessionHelper.cancelActiveTimer();
        }
    }

    /**
     * On each resume, a new FeedbackController replaces sessionHelper. It is built from the form
     * builder that FeedbackController.buildPassiveForm returns for this activity, and it is told
     * the screen changed to PDPReviewsPage.
     */
    @Override
    public final void onResume() {
        super.onResume();
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 builder = FeedbackController.buildPassiveForm(this);

        builder.b_2 = "PDPReviewsPage";

        sessionHelper = builder.p();
        sessionHelper.onScreenChanged("PDPReviewsPage");
    }
}
