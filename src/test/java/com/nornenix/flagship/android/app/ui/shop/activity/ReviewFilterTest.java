/*
 * Robolectric tests that open the product page for part 10003 against a local backend, follow its
 * rating count to the reviews list, and check how a star filter narrows that list and restores it.
 * The first test walks the filter screens by hand, from reviews to the filter page to the rating
 * choice. It builds each started screen from its recorded intent and hands each result back to the
 * screen before it with receiveResult. The second test uses the per-star rows on the reviews
 * screen itself. Both wait through waitFor, since the backend answers on another thread while the
 * main looper stays paused.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.collection.ArrayMap;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.FilterViewHolder;
import com.nornenix.flagship.android.app.ui.shop.adapter.ReviewViewHolder;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import app.config4.Registry;
import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ReviewFilterTest {

    private LocalBackend backend;
    private ProductDetailsPageActivity page;

    @Before
    public void openProductPage() throws Exception {
        // The plain Application named in @Config runs none of the app's own start-up, so Firebase
        // is set up here before any screen is built.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        // Port 0 lets the backend take any free port. The cast below assumes setUpApp left an
        // ArrayMap under "Shop" in the registry cache.
        backend = LocalBackend.start(0);
        ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
        // A product with a 5, a 4 and a 2 star review.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
        intent.putExtra("partNumber", "10003");
        page = Robolectric.buildActivity(ProductDetailsPageActivity.class, intent).setup().get();
        // The tests click the rating count to open the reviews, so setup waits until it shows
        // text.
        waitFor(() -> page.ratingCountText.getText().length() > 0);
    }

    @After
    public void stopBackend() {
        // Each test starts its own backend in setup, so each one is stopped here.
        backend.stop();
    }

    @Test
    public void fiveStarsChosenOnTheFilterScreenListOnlyTheFiveStarReview() throws Exception {
        page.ratingCountText.performClick();
        // The click only records the intent. Robolectric does not launch the screen, so the test
        // builds ReviewsActivity from that intent.
        ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // All three reviews are listed before any filter is chosen.
        waitFor(() -> reviews.reviewAdapter.getItemCount() == 3);

        reviews.reviewFilterText.performClick();
        Intent toFilter = shadowOf(reviews).getNextStartedActivity();
        FilterActivityPage filter = Robolectric.buildActivity(FilterActivityPage.class, toFilter).setup().get();
        filter.ratingLayout.performClick();
        Intent toRating = shadowOf(filter).getNextStartedActivity();
        FilterRatingActivity rating = Robolectric.buildActivity(FilterRatingActivity.class, toRating).setup().get();
        waitFor(() -> rating.reviewList.findViewHolderForAdapterPosition(0) != null);
        FilterViewHolder first = (FilterViewHolder) rating.reviewList.findViewHolderForAdapterPosition(0);
        assertEquals("5 Stars", first.list.getText().toString());
        first.listLayout.performClick();
        // Back sets the rating screen's result, which the shadow of the filter page then receives
        // by hand.
        rating.onBackPressed();
        shadowOf(filter).receiveResult(toRating, shadowOf(rating).getResultCode(), shadowOf(rating).getResultIntent());
        assertEquals("5", filter.ratingSummaryText.getText().toString());

        filter.applyButton.performClick();
        shadowOf(reviews).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The label gains the number of chosen filters in parentheses, here one.
        assertEquals(reviews.getString(R.string.filter) + "(1)", reviews.reviewFilterText.getText().toString());
        // The adapter fills with the filtered reviews first; row 0 must then be laid out before
        // its holder can be read.
        waitFor(() -> reviews.reviewAdapter.getItemCount() > 0);
        waitFor(() -> reviews.reviewList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, reviews.reviewAdapter.getItemCount());
        ReviewViewHolder row = (ReviewViewHolder) reviews.reviewList.findViewHolderForAdapterPosition(0);
        assertEquals("5", row.starRatingCount.getText().toString());
        assertEquals("Easy to take", row.title.getText().toString());
    }

    @Test
    public void theFiveStarRowTappedListsItsReviewAndTappedAgainAllOfThem() throws Exception {
        page.ratingCountText.performClick();
        ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(() -> reviews.reviewAdapter.getItemCount() == 3);
        assertEquals("1", reviews.fiveStarText.getText().toString());

        // The five-star row's count filters the list to that rating and marks its bar.
        reviews.fiveStarText.performClick();
        // The five-star count read "1", so the list shrinks from 3 rows to 1.
        waitFor(() -> reviews.reviewAdapter.getItemCount() == 1);
        assertEquals(1, reviews.reviewAdapter.getItemCount());
        assertEquals("Easy to take", ((RatingResponseModel.ProductReviewsDetailModel) reviews.reviewAdapter.reviews.get(0)).getTitle());
        // A set background is how the chosen bar is marked; it is null again once the filter
        // clears.
        assertNotNull(reviews.fiveStarBar.getBackground());

        // Its bar, tapped while that filter holds, clears it.
        reviews.fiveStarBar.performClick();
        waitFor(() -> reviews.reviewAdapter.getItemCount() == 3);
        assertEquals(3, reviews.reviewAdapter.getItemCount());
        assertNull(reviews.fiveStarBar.getBackground());
    }

    /**
     * Polls up to 200 times. Each round sleeps 50 ms of real time for the backend thread, then
     * advances the paused main looper by 100 ms. After about 10 s it returns without failing,
     * which leaves the assertions after it to report the timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
