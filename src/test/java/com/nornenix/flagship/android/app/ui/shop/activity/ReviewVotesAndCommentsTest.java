/*
 * Robolectric tests of what a reader can do on a review: a helpful vote, a comment written through
 * the comment form, a two-character comment being accepted, and paging a review's comments three
 * at a time. Each test starts from the product page for part 10005, opened in setup, and reaches
 * the reviews screen through openReviews. A later call to openReviews builds a fresh screen, so
 * its rows show what the backend now holds. post writes reviews and comments straight to the
 * backend's submit routes, which lets a test prepare data without the screens. waitFor advances
 * the main looper between polls because the backend answers on another thread.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import com.google.gson.JsonParser;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ReviewViewHolder;

import app.config4.Registry;
import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ReviewVotesAndCommentsTest {

    private LocalBackend backend;
    private ProductDetailsPageActivity page;

    // What the app's start leaves for its screens, as for the product page's own test, with
    // FirebaseApp (the page's side calls that this backend does not serve report their errors
    // through it); the product page of a product with one review.
    @Before
    public void openProductPage() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        // Port 0 takes any free port. The cast below assumes setUpApp left an ArrayMap under
        // "Shop" in the registry cache.
        backend = LocalBackend.start(0);
        ((ArrayMap) Registry.cache.get("Shop")).put("Shop_domain_url", backend.baseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
        intent.putExtra("partNumber", "10005");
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
    public void aHelpfulVoteCountsOnTheReview() throws Exception {
        ReviewsActivity reviews = openReviews();
        ReviewViewHolder row = firstRow(reviews);
        // The single review starts with no helpful votes.
        assertEquals("0", row.likes.getText().toString());

        row.likes.performClick();
        // The feedback text stays empty until the vote's answer is handled.
        waitFor(() -> reviews.feedbackText.getText().length() > 0);
        assertEquals(reviews.getString(R.string.review_liked), reviews.feedbackText.getText().toString());

        // A newly built reviews screen loads its counts from the backend again, so "1" here shows
        // the vote was stored and not only drawn on the old row.
        assertEquals("1", firstRow(openReviews()).likes.getText().toString());
    }

    @Test
    public void aCommentIsKeptOnTheReviewAndListedUnderIt() throws Exception {
        ReviewsActivity reviews = openReviews();
        // The click only records the intent for the comment form; the test builds that screen from
        // it.
        firstRow(reviews).comment.performClick();
        WriteReviewCommentActivity write = Robolectric.buildActivity(WriteReviewCommentActivity.class,
                shadowOf(reviews).getNextStartedActivity()).setup().get();
        // termsCheckboxId stays 0 until the form's fields exist, so a non-zero id means the ids
        // 100 to 102 below can be found.
        waitFor(() -> write.termsCheckboxId != 0);

        // The comment form's fields in their order: comment, screen name, e-mail, terms.
        ((EditText) write.formContainer.findViewById(100)).setText("Same for me after a fortnight.");
        ((EditText) write.formContainer.findViewById(101)).setText("wren");
        ((EditText) write.formContainer.findViewById(102)).setText("wren@example.com");
        ((CheckBox) write.formContainer.findViewById(write.termsCheckboxId)).setChecked(true);
        // The result text is filled once the submission's answer comes back, hence the wait before
        // comparing it.
        write.submitButton.performClick();
        TextView result = write.findViewById(R.id.tvDescriptionText);
        waitFor(() -> result.getText().length() > 0);
        assertEquals(write.getString(R.string.comment_success), result.getText().toString());

        // The replies list is nested inside the review's row. Exactly one child means the new
        // comment, fetched by a new reviews screen, is the only one.
        RecyclerView replies = firstRow(openReviews()).itemView.findViewById(R.id.recyclerViewList);
        waitFor(() -> replies.getChildCount() == 1);
        assertEquals("Same for me after a fortnight.",
                ((TextView) replies.getChildAt(0).findViewById(R.id.tvText)).getText().toString());
        assertEquals("wren", ((TextView) replies.getChildAt(0).findViewById(R.id.tvUsername)).getText().toString());
    }

    @Test
    public void aCommentOfTheFormsMinimumLengthIsNotRefused() throws Exception {
        ReviewsActivity reviews = openReviews();
        firstRow(reviews).comment.performClick();
        WriteReviewCommentActivity write = Robolectric.buildActivity(WriteReviewCommentActivity.class,
                shadowOf(reviews).getNextStartedActivity()).setup().get();
        waitFor(() -> write.termsCheckboxId != 0);

        // The form asks for a comment of at least two characters.
        ((EditText) write.formContainer.findViewById(100)).setText("OK");
        write.submitButton.performClick();
        // After the submit, the view with id 200 staying GONE is what counts as the comment not
        // being refused.
        assertEquals(View.GONE, write.formContainer.findViewById(200).getVisibility());
    }

    @Test
    public void loadMoreShowsTheReviewsFurtherCommentsThreeAtATime() throws Exception {
        // A second review, under the first, with seven readers' comments, all through the
        // forms' submit routes.
        post("products/10005/reviews", "{\"Action\":\"submit\",\"rating\":3,\"title\":\"Mild\",\"reviewtext\":"
                + "\"Mild taste, a small tube.\",\"usernickname\":\"wren\",\"useremail\":\"wren@example.com\","
                + "\"agreedtotermsandconditions\":true}");
        // All seven comments go to review s1. Their numbered texts and nicknames let the final
        // check find "Comment 7" as the seventh row.
        for (int i = 1; i <= 7; i++) {
            post("reviews/comments", "{\"Action\":\"submit\",\"ReviewId\":\"s1\",\"commenttext\":\"Comment " + i
                    + "\",\"usernickname\":\"reader" + i + "\",\"useremail\":\"reader" + i
                    + "@example.com\",\"agreedtotermsandconditions\":\"Yes\"}");
        }

        ReviewsActivity reviews = openReviews();
        // Position 1, because the review posted above lists after the product's own review.
        waitFor(() -> reviews.reviewList.findViewHolderForAdapterPosition(1) != null);
        ReviewViewHolder row = (ReviewViewHolder) reviews.reviewList.findViewHolderForAdapterPosition(1);
        RecyclerView replies = row.itemView.findViewById(R.id.recyclerViewList);
        // The wait also covers the click listener: if load more were clicked before its listener
        // was attached, nothing would happen.
        waitFor(() -> replies.getChildCount() == 3 && row.loadMoreLayout.hasOnClickListeners());
        assertEquals(3, replies.getChildCount());
        assertEquals(View.VISIBLE, row.loadMoreLayout.getVisibility());

        row.loadMoreLayout.performClick();
        // Three shown plus one page of three makes six. More remain, so load more stays visible.
        waitFor(() -> replies.getChildCount() == 6);
        assertEquals(6, replies.getChildCount());
        assertEquals(View.VISIBLE, row.loadMoreLayout.getVisibility());

        // The last one: all seven, and no more to load.
        row.loadMoreLayout.performClick();
        // The last page holds only the one comment left, 6 + 1 = 7, after which load more is
        // hidden.
        waitFor(() -> replies.getChildCount() == 7);
        assertEquals("Comment 7", ((TextView) replies.getChildAt(6).findViewById(R.id.tvText)).getText().toString());
        assertEquals(View.GONE, row.loadMoreLayout.getVisibility());
    }

    /** Posts a JSON body to the backend as the write screen does; the submission must be taken. */
    private void post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        // doOutput makes HttpURLConnection send the body as a POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request, and it throws on an error status, so a
        // refused status also fails the test. A missing HasErrors field would throw too, when
        // getAsBoolean is called on null.
        assertFalse(JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("HasErrors").getAsBoolean());
    }

    private ReviewsActivity openReviews() {
        // Each call clicks the rating count again and builds a new ReviewsActivity, which loads
        // the reviews afresh. The class check makes sure the click started the reviews screen and
        // not some other one.
        page.ratingCountText.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ReviewsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReviewsActivity.class, intent).setup().get();
    }

    /** The review row once the list has laid it out and bound it. */
    private static ReviewViewHolder firstRow(ReviewsActivity reviews) throws InterruptedException {
        // If row 0 is not laid out within waitFor's limit, null is returned and the caller fails
        // on its first use.
        waitFor(() -> reviews.reviewList.findViewHolderForAdapterPosition(0) != null);
        return (ReviewViewHolder) reviews.reviewList.findViewHolderForAdapterPosition(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Same polling as the first test class: up to 200 rounds of a 50 ms real sleep and 100 ms
        // of looper time, then a silent return.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
