/*
 * Each test points the Checkout configuration's FAQ base URL at a local backend, opens the help
 * centre from the More menu's help row, and stops the backend in a finally block. The service
 * answers asynchronously, so the helpers poll. row() idles until the adapter holds the wanted
 * position, then lays the list out so its view holders exist. started() idles until the screen has
 * queued an activity. idle() drains the main looper and sleeps 20 ms so that background replies
 * can post back. Each poll gives up after 250 rounds, and the lookup or assertion after it then
 * fails.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.model.PreferenceStore;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQCategoryDetailsActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFaqArticleActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.HelpAndFaqCategoryActivity;

import localbackend.LocalBackend;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The More menu's help row opens the help centre, which opens a session with the FAQ service and
 * lists its questions; its categories lead to a category's questions and those to their articles.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreFromMoreMenuTest {

    @Test
    public void theHelpRowOpensTheHelpCentreWithTheServicesQuestions() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutHelpAndFAQActivity help = helpCentre(backend);
            assertEquals(help.getString(R.string.str_checkout_help_centre), help.getTitle().toString());
            RecyclerView list = help.findViewById(R.id.rcv_checkout_faq);
            // row() waits for the list to fill, so the item count checked next is read only after
            // the service's questions have arrived.
            TextView first = row(list, 0).findViewById(R.id.tv_faq_item);
            assertEquals(5, list.getAdapter().getItemCount());
            assertEquals("How long does standard delivery take?", first.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aCategorysQuestionOpensItsArticleWhoseVoteIsSent() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutHelpAndFAQActivity help = helpCentre(backend);
            // This selector row opens the category list rather than an article.
            help.findViewById(R.id.tv_help_faq_select_category).performClick();
            HelpAndFaqCategoryActivity categories = MoreMenuFromHomeTest.open(help, HelpAndFaqCategoryActivity.class);
            RecyclerView categoryList = categories.findViewById(R.id.rcv_checkout_faq_category);
            // Waiting on row 0 also guards the count assertion below, which would otherwise read
            // an adapter that is still empty.
            View delivery = row(categoryList, 0);
            assertEquals(4, categoryList.getAdapter().getItemCount());
            assertEquals("Delivery", ((TextView) delivery.findViewById(R.id.tv_faq_item)).getText().toString());
            delivery.performClick();

            CheckoutHelpAndFAQCategoryDetailsActivity questions = MoreMenuFromHomeTest.open(categories, CheckoutHelpAndFAQCategoryDetailsActivity.class);
            assertEquals("Delivery", questions.getTitle().toString());
            RecyclerView questionList = questions.findViewById(R.id.rcv_checkout_faq);
            // Index 1 is the second question, so row() keeps idling until the adapter holds at
            // least two items.
            View tracking = row(questionList, 1);
            assertEquals(2, questionList.getAdapter().getItemCount());
            tracking.performClick();

            // The article starts only after the service answers the tap, so started() is used here
            // instead of a direct open().
            CheckoutHelpAndFaqArticleActivity article = started(questions, CheckoutHelpAndFaqArticleActivity.class);
            assertEquals("Delivery", article.getTitle().toString());
            assertEquals("How do I track my order?", ((TextView) article.findViewById(R.id.tv_faq_question)).getText().toString());
            assertEquals("Open your orders in the app and choose the order to see where it is.",
                    ((TextView) article.findViewById(R.id.text_view_faq_answer)).getText().toString());

            article.findViewById(R.id.faq_feedback_thumbs_up).performClick();
            View thanks = article.findViewById(R.id.feedback_success_container);
            // The thumbs-up vote completes asynchronously, so the thanks container is polled until
            // it becomes visible or 250 rounds pass.
            for (int i = 0; i < 250 && thanks.getVisibility() != View.VISIBLE; i++) {
                idle();
            }
            assertEquals(View.VISIBLE, thanks.getVisibility());
            // A successful vote hides the question prompt as well as showing the thanks, so a
            // second vote cannot be cast.
            assertEquals(View.GONE, article.findViewById(R.id.feedback_question_container).getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aThumbsDownOpensTheTextBoxWhoseSendSendsTheNoVoteWithTheText() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutHelpAndFAQActivity help = helpCentre(backend);
            row(help.findViewById(R.id.rcv_checkout_faq), 0).performClick();
            CheckoutHelpAndFaqArticleActivity article = started(help, CheckoutHelpAndFaqArticleActivity.class);

            View panel = article.findViewById(R.id.faq_feedback_container);
            // The free-text panel stays hidden until a thumbs-down is given.
            assertEquals(View.GONE, panel.getVisibility());
            article.findViewById(R.id.faq_feedback_thumbs_down).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            ((TextView) panel.findViewById(R.id.et_faq_feedback)).setText("  It did not say about weekends. ");
            // The payload is captured before the send. Its text is trimmed, so "  It did not say
            // about weekends. " is expected back as "It did not say about weekends.", and the vote
            // becomes the article's id suffixed "-no".
            JSONObject sent = new JSONObject(article.buildFeedbackJson());
            panel.findViewById(R.id.btn_faq_send_feedback).performClick();

            View thanks = article.findViewById(R.id.feedback_success_container);
            for (int i = 0; i < 250 && thanks.getVisibility() != View.VISIBLE; i++) {
                idle();
            }
            assertEquals(View.VISIBLE, thanks.getVisibility());
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(View.GONE, article.findViewById(R.id.feedback_question_container).getVisibility());
            // Besides the thanks showing, no error layout may appear after the send.
            assertEquals(View.GONE, article.findViewById(R.id.help_and_faq_error_layout).getVisibility());
            assertEquals("delivery-times-no", sent.getString("feedback"));
            assertEquals("It did not say about weekends.", sent.getString("text"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void anArticleAskedWithAnExpiredSessionIsAskedAgainInANewOne() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutHelpAndFAQActivity help = helpCentre(backend);
            View first = row(help.findViewById(R.id.rcv_checkout_faq), 0);
            // The stale token is stored only after row() has seen the list loaded, so the list
            // used a good session and only the article request runs with "expired-session".
            PreferenceStore.saveString(help, "SYNTHETIX_API_TOKEN", "expired-session");
            first.performClick();

            CheckoutHelpAndFaqArticleActivity article = started(help, CheckoutHelpAndFaqArticleActivity.class);
            assertEquals("Standard delivery arrives within 3 to 5 working days.",
                    ((TextView) article.findViewById(R.id.text_view_faq_answer)).getText().toString());
            // The answer arrived and the stored token changed, which shows the request was retried
            // under a newly opened session.
            assertNotEquals("expired-session", PreferenceStore.getString(help, "SYNTHETIX_API_TOKEN"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void anArticlesRelatedQuestionAndItsLinkOpenTheArticlesThatTheyName() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CheckoutHelpAndFAQActivity help = helpCentre(backend);
            // The third question's article carries both a related-questions list and an inline
            // link, which the test follows in turn.
            row(help.findViewById(R.id.rcv_checkout_faq), 2).performClick();
            CheckoutHelpAndFaqArticleActivity article = started(help, CheckoutHelpAndFaqArticleActivity.class);
            RecyclerView related = article.findViewById(R.id.rcv_popular_faq);
            View tracking = row(related, 1);
            assertEquals(3, related.getAdapter().getItemCount());
            assertEquals("How do I track my order?", ((TextView) tracking.findViewById(R.id.tv_faq_item)).getText().toString());
            tracking.performClick();
            // The related question is tapped inside the article, so the new article is taken from
            // that article's started intents.
            CheckoutHelpAndFaqArticleActivity trackingArticle = started(article, CheckoutHelpAndFaqArticleActivity.class);
            assertEquals("Open your orders in the app and choose the order to see where it is.",
                    ((TextView) trackingArticle.findViewById(R.id.text_view_faq_answer)).getText().toString());

            // A tap on the answer's link, as LinkMovementMethod hands it: to the first clickable span there.
            TextView answer = article.findViewById(R.id.text_view_faq_answer);
            // indexOf gives the link text's first offset, and getSpans(link, link) returns the
            // clickable spans covering that single offset.
            int link = answer.getText().toString().indexOf("payment methods");
            ((Spanned) answer.getText()).getSpans(link, link, ClickableSpan.class)[0].onClick(answer);
            // The link's span starts another article from the same screen, here under the Payment
            // category.
            CheckoutHelpAndFaqArticleActivity payment = started(article, CheckoutHelpAndFaqArticleActivity.class);
            assertEquals("Which payment methods can I use?", ((TextView) payment.findViewById(R.id.tv_faq_question)).getText().toString());
            assertEquals("Payment", payment.getTitle().toString());
        } finally {
            backend.stop();
        }
    }

    /** The help centre, opened from the More menu's help row, on the backend's FAQ service. */
    private static CheckoutHelpAndFAQActivity helpCentre(LocalBackend backend) {
        // The "faq/" suffix puts the FAQ service under its own path on the backend.
        ScreenConfiguration.put("Checkout", "synthetixBaseUrl", backend.baseUrl() + "faq/");
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        more.findViewById(R.id.uiTvHelpAndContact).performClick();
        return MoreMenuFromHomeTest.open(more, CheckoutHelpAndFAQActivity.class);
    }

    /** The list's row at the position, once the service's answer has filled it, laid out as a full screen. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // The condition count <= position means the row does not exist yet; for example, position
        // 2 waits until the adapter holds three items.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() <= position; i++) {
            idle();
        }
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null. A 1080 by 1920 pass lays out a full
        // screen of rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows that fit within the 1920-pixel height are bound, so the wanted position must
        // lie on the first screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen of the class that the activity starts once the service has answered. */
    private static <T extends Activity> T started(Activity from, Class<T> screen) throws InterruptedException {
        // peek leaves the intent queued, so open() can still consume it and build the screen.
        for (int i = 0; i < 250 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            idle();
        }
        // open() discards started intents until one names the wanted class, then builds that
        // screen with the matching intent.
        return MoreMenuFromHomeTest.open(from, screen);
    }

    private static void idle() throws InterruptedException {
        // Idling runs the callbacks already posted to the main looper, and the sleep gives worker
        // threads time to post their replies before the next round.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
