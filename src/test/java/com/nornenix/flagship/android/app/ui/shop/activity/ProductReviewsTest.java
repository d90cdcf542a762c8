/*
 * Exercises the product reviews flow for part 10003 against a local backend. It covers opening the
 * reviews from the product page's rating count, writing a review through the form, sorting, paging
 * with "See more", and the review panel's average. Each test starts its own backend, writes its
 * URL into the cached Shop registry entry and stops it in finally. Asynchronous work is awaited
 * with waitFor, which sleeps and drains the main looper; the other product page tests import it
 * too. Intents are followed by hand: the next started intent is read from the shadow, the target
 * activity is built, and results go back through receiveResult.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ReviewViewHolder;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import app.config4.Registry;
import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ProductReviewsTest {

    // What the app's start leaves for its screens, as for the product page's own test.
    @Before
    public void setUpConfiguration() {
        // Runs before each test, ahead of the test's own write of the Shop domain URL into the
        // registry cache.
        ScreenConfiguration.setUpApp();
    }

    @Test
    public void aReviewWrittenFromTheProductPageIsListedInTheOrderAsked() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
            intent.putExtra("partNumber", "10003");
            ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class, intent).setup().get();
            // The rating count is empty until the product has loaded, and openReviews taps it, so
            // the wait must come first.
            waitFor(() -> page.ratingCountText.getText().length() > 0);

            // The page's review count opens the reviews; their "write a review" opens the form
            // that the backend defines.
            ReviewsActivity reviews = openReviews(page);
            // The product starts with three reviews, and the write link is tapped only once they
            // are listed.
            waitFor(() -> reviews.reviewAdapter.reviews.size() == 3);
            reviews.writeReviewText.performClick();
            WriteReviewCommentActivity write = Robolectric.buildActivity(WriteReviewCommentActivity.class,
                    shadowOf(reviews).getNextStartedActivity()).setup().get();
            // termsCheckboxId stays 0 until the form has been built, so the field lookups below
            // depend on this wait.
            waitFor(() -> write.termsCheckboxId != 0);

            // Everything but the rating, and the terms agreed to through their link.
            ((EditText) write.formContainer.findViewById(101)).setText("Does the job");
            ((EditText) write.formContainer.findViewById(102)).setText("Easy to swallow, a little chalky.");
            ((EditText) write.formContainer.findViewById(103)).setText("wren");
            // Typing "wren" into the screen name field shows its validation message at once,
            // before any submit.
            assertEquals("Screen name is not valid", ((TextView) write.formContainer.findViewById(203)).getText().toString());
            ((EditText) write.formContainer.findViewById(104)).setText("wren@example.com");
            // The form's age select starts unpicked; its sheet lists the bands, and 18-24 is picked.
            TextView age = write.formContainer.findViewById(105);
            assertEquals(write.getString(R.string.please_select), age.getHint().toString());
            // Field 305 opens the age sheet. Its rows bind asynchronously, so the loop idles in
            // 100 ms steps, at most 20 times (2 s), until all seven rows exist.
            write.formContainer.findViewById(305).performClick();
            for (int i = 0; i < 20 && write.optionsList.getChildCount() < 7; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals("Age", ((TextView) write.optionsDialog.findViewById(R.id.tvTitle)).getText().toString());
            // Row index 1, the second of the seven, is the 18-24 band.
            write.optionsList.getChildAt(1).findViewById(R.id.constraintLayout).performClick();
            assertEquals("18-24", age.getText().toString());
            CheckBox terms = write.formContainer.findViewById(write.termsCheckboxId);
            TextView termsText = (TextView) ((ViewGroup) terms.getParent()).getChildAt(1);
            ((Spanned) termsText.getText()).getSpans(0, termsText.length(), ClickableSpan.class)[0].onClick(termsText);
            ShadowActivity.IntentForResult termsRequest = shadowOf(write).getNextStartedActivityForResult();
            TermsandConditionActivity termsScreen = Robolectric.buildActivity(TermsandConditionActivity.class,
                    termsRequest.intent).setup().get();
            termsScreen.acceptButton.performClick();
            // The terms screen's result code and intent are handed back by hand, and that is what
            // ticks the checkbox.
            shadowOf(write).receiveResult(termsRequest.intent, shadowOf(termsScreen).getResultCode(),
                    shadowOf(termsScreen).getResultIntent());
            assertTrue(terms.isChecked());

            // Unrated, the form stays; the rating clears its error, and the review goes.
            write.submitButton.performClick();
            TextView ratingError = write.formContainer.findViewById(200);
            // Submitting without a rating shows the rating error and leaves the success layout
            // hidden.
            assertEquals(View.VISIBLE, ratingError.getVisibility());
            ((RatingBar) write.formContainer.findViewById(100)).setRating(3);
            assertEquals(View.GONE, ratingError.getVisibility());
            assertEquals(View.GONE, write.successLayout.getVisibility());
            write.submitButton.performClick();
            TextView result = write.findViewById(R.id.tvDescriptionText);
            // The description text fills only when the submission's answer arrives.
            waitFor(() -> result.getText().length() > 0);
            assertEquals(View.VISIBLE, write.successLayout.getVisibility());
            assertEquals(write.getString(R.string.review_success), result.getText().toString());
            // The review went with the picked band's value: the reviews of 18 to 24 year olds are it alone.
            JSONArray ofAge = new JSONObject(new String(new URL(backend.baseUrl()
                    + "products/reviews?productId=10003&Filter=contextdatavalue_Age:18to24").openStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getJSONArray("Results");
            // The filter uses 18to24, the age value the form sent for the picked band; one result
            // shows that only the new review carries it.
            assertEquals(1, ofAge.length());
            assertEquals("Does the job", ofAge.getJSONObject(0).getString("Title"));

            // Opened again from the page, the reviews hold the new one; sorted by highest rating
            // it comes third.
            ReviewsActivity sorted = openReviews(page);
            // Reopening fetches the reviews again, so the count is now four.
            waitFor(() -> sorted.reviewAdapter.reviews.size() == 4);
            sorted.sortByText.performClick();
            ShadowActivity.IntentForResult sortRequest = shadowOf(sorted).getNextStartedActivityForResult();
            SortByActivity sortScreen = Robolectric.buildActivity(SortByActivity.class, sortRequest.intent).setup().get();
            // The choice reaches the reviews screen only through receiveResult below, which
            // reloads the list in the new order.
            sortScreen.onSelect("Highest rating");
            shadowOf(sorted).receiveResult(sortRequest.intent, shadowOf(sortScreen).getResultCode(),
                    shadowOf(sortScreen).getResultIntent());
            waitFor(() -> sorted.reviewAdapter.reviews.size() == 4);
            List<String> titles = new ArrayList<>();
            for (Object review : sorted.reviewAdapter.reviews) {
                titles.add(((RatingResponseModel.ProductReviewsDetailModel) review).getTitle());
            }
            // The new review, rated 3, lands third in the sorted list.
            assertEquals(Arrays.asList("Easy to take", "Works for me", "Does the job", "Too big"), titles);
            assertEquals("Highest rating", sorted.sortByText.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void anAgeBandTappedInTheScrolledSheetIsPicked() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
            intent.putExtra("partNumber", "10003");
            ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class, intent).setup().get();
            waitFor(() -> page.ratingCountText.getText().length() > 0);
            ReviewsActivity reviews = openReviews(page);
            waitFor(() -> reviews.reviewAdapter.reviews.size() == 3);
            reviews.writeReviewText.performClick();
            WriteReviewCommentActivity write = Robolectric.buildActivity(WriteReviewCommentActivity.class,
                    shadowOf(reviews).getNextStartedActivity()).setup().get();
            waitFor(() -> write.termsCheckboxId != 0);

            // A sheet with room for two of the seven bands, scrolled to the last, which is tapped.
            write.formContainer.findViewById(305).performClick();
            waitFor(() -> write.optionsList.getChildCount() > 0);
            // The list is cut to two rows' height, so only some of the seven bands are laid out
            // and position 6 must be scrolled into view.
            write.optionsList.getLayoutParams().height = write.optionsList.getChildAt(0).getHeight() * 2;
            write.optionsList.requestLayout();
            write.optionsList.scrollToPosition(6);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Fewer than seven children shows the rows are recycled rather than all laid out.
            assertTrue(write.optionsList.getChildCount() < 7);
            // The holder for position 6 exists only because the scroll laid it out.
            write.optionsList.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.constraintLayout).performClick();
            assertEquals("65 or over", ((TextView) write.formContainer.findViewById(105)).getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void seeMoreAtTheEndOfAFullPageLoadsTheNextPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
            // Six readers' reviews beside the product's three, through the form's submit route:
            // a full page of 8 and one more.
            for (int i = 1; i <= 6; i++) {
                // Posts to the same route the form submits to. The product's 3 reviews plus these
                // 6 make 9, one more than the page size of 8.
                HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "products/10003/reviews").openConnection();
                post.setDoOutput(true);
                post.getOutputStream().write(new JSONObject().put("Action", "submit").put("rating", 3)
                        .put("title", "Review " + i).put("reviewtext", "Plain tablets, taken daily.")
                        .put("usernickname", "reader" + i).put("useremail", "reader" + i + "@example.com")
                        .put("agreedtotermsandconditions", true).toString().getBytes(StandardCharsets.UTF_8));
                // A HasErrors of "false" confirms each submission was accepted before the page is
                // opened.
                assertEquals("false", new JSONObject(new String(post.getInputStream().readAllBytes(),
                        StandardCharsets.UTF_8)).getString("HasErrors"));
            }
            // And a comment on the first review.
            HttpURLConnection comment = (HttpURLConnection) new URL(backend.baseUrl() + "reviews/comments").openConnection();
            comment.setDoOutput(true);
            comment.getOutputStream().write(new JSONObject().put("Action", "submit").put("ReviewId", "r4")
                    .put("commenttext", "Same here.").put("usernickname", "wren").put("useremail", "wren@example.com")
                    .put("agreedtotermsandconditions", "Yes").toString().getBytes(StandardCharsets.UTF_8));
            // The submission id confirms the comment was stored before the reviews are fetched.
            assertEquals("c1", new JSONObject(new String(comment.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getString("SubmissionId"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
            intent.putExtra("partNumber", "10003");
            ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class, intent).setup().get();
            waitFor(() -> page.ratingCountText.getText().length() > 0);

            // The first page is full and more remain: "See more" waits for the list's end.
            ReviewsActivity reviews = openReviews(page);
            waitFor(() -> reviews.reviewAdapter.reviews.size() == 8);
            // Eight are listed with more left, yet the link stays hidden until the list is dragged
            // to its end.
            assertEquals(View.GONE, reviews.seeMoreText.getVisibility());
            dragToEnd(reviews.reviewList);
            assertEquals(View.VISIBLE, reviews.seeMoreText.getVisibility());

            // It loads the rest after the 8 shown, each once, and the ninth row is laid out.
            reviews.seeMoreText.performClick();
            // The wait also needs row 8 bound, so its title can be read from the holder.
            waitFor(() -> reviews.reviewAdapter.reviews.size() == 9
                    && reviews.reviewList.findViewHolderForAdapterPosition(8) != null);
            List<String> titles = new ArrayList<>();
            for (Object review : reviews.reviewAdapter.reviews) {
                titles.add(((RatingResponseModel.ProductReviewsDetailModel) review).getTitle());
            }
            assertEquals(Arrays.asList("Easy to take", "Works for me", "Too big", "Review 1", "Review 2",
                    "Review 3", "Review 4", "Review 5", "Review 6"), titles);
            assertEquals("Review 6", ((ReviewViewHolder) reviews.reviewList.findViewHolderForAdapterPosition(8))
                    .title.getText().toString());
            // Bound again, each row lists its own review's comments: the first its one, the others none.
            for (int i = 0; i < 9; i++) {
                // Each row's nested list holds its review's comments. Only row 0 has one, so any
                // row showing another review's comment fails here.
                RecyclerView replies = reviews.reviewList.findViewHolderForAdapterPosition(i).itemView
                        .findViewById(R.id.recyclerViewList);
                assertEquals("row " + i, i == 0 ? 1 : 0, replies.getChildCount());
            }
            // The link keeps its show-more label after loading a page.
            assertEquals(reviews.getString(R.string.show_more), reviews.seeMoreText.getText().toString());

            // The last page is not full: at the end the link stays away.
            dragToEnd(reviews.reviewList);
            // The second page holds one review, fewer than eight, so reaching the end no longer
            // shows the link.
            assertEquals(View.GONE, reviews.seeMoreText.getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theReviewPanelShowsTheProductsAverageRatingAndReviewCount() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewPanelActivity.class);
            intent.putExtra("product_detail", "Vitamin C 1000mg 30 Tablets");
            intent.putExtra("parentCatentryId", "10003");
            ReviewPanelActivity panel = Robolectric.buildActivity(ReviewPanelActivity.class, intent).setup().get();
            waitFor(() -> panel.avgRatingCountText.getText().length() > 0);

            // Its reviews rate it 5, 4 and 2: an average of 3.7, shown to the half star.
            assertEquals("(3)", panel.avgRatingCountText.getText().toString());
            // (5 + 4 + 2) / 3 = 3.67, which the bar shows as 3.5, while the count text wraps the
            // three reviews in parentheses.
            assertEquals(3.5f, panel.avgRatingBar.getRating(), 0f);
        } finally {
            backend.stop();
        }
    }

    /** A finger drawn up the list, as the reader scrolls to its end, and lifted. */
    private static void dragToEnd(RecyclerView list) {
        // Event times are offsets from now: down at start, moves 200 ms apart, and the lift at 2
        // s.
        long start = SystemClock.uptimeMillis();
        // The y values fall from 400 to -2000, so the finger travels up past the list's top and
        // the content scrolls towards its end.
        int[] ys = {400, 300, 0, -2000};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 200 * i, action, 10, ys[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, 10, -2000, 0));
        // Draining the looper runs the work the drag queued, so the link's visibility is settled
        // before callers check it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ReviewsActivity openReviews(ProductDetailsPageActivity page) {
        // The rating count is the link to the reviews; the started intent's target is checked
        // before the activity is built from it.
        page.ratingCountText.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ReviewsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReviewsActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), draining the main looper each round so
     * posted results are handled. On timeout it returns without failing, so the caller's next
     * assertion reports the problem.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The sleep gives the backend's answers time to arrive before the looper is drained.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
