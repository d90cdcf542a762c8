/*
 * Checks how FaqContentAdapter binds its entries: an entry with only a title shows the title and
 * hides the description, one with only a description does the reverse, and markup in a description
 * becomes plain text with the link colored. Tests set the adapter's faqList and klarnaFAQActivity
 * fields directly and make holders with view type 0 under a bare FrameLayout.
 */
package faq;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.nornenix.flagship.android.app.model.KlarnaFaqContentModel;
import com.nornenix.flagship.android.app.ui.home.activity.KlarnaFAQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FaqContentAdapterTest {

    /** The Klarna FAQ list shows a question as its heading and the answer after it as text. */
    @Test
    public void showsQuestionAsTitleAndAnswerAsDescription() {
        FaqContentAdapter adapter = new FaqContentAdapter();
        // Each model is built as title then description, with null for the part the entry lacks.
        adapter.faqList = new ArrayList<>(Arrays.asList(
                new KlarnaFaqContentModel("How do I pay in 3?", null),
                new KlarnaFaqContentModel(null, "Choose it at checkout.")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        FaqContentViewHolder question = (FaqContentViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(question, 0);
        assertEquals(View.VISIBLE, question.title.getVisibility());
        assertEquals(View.GONE, question.description.getVisibility());
        assertEquals("How do I pay in 3?", question.title.getText().toString());

        // A second holder is used, so the answer's visibilities are read from views the question
        // never touched.
        FaqContentViewHolder answer = (FaqContentViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(answer, 1);
        assertEquals(View.GONE, answer.title.getVisibility());
        assertEquals(View.VISIBLE, answer.description.getVisibility());
        assertEquals("Choose it at checkout.", answer.description.getText().toString());
        assertEquals(2, adapter.getItemCount());
    }

    /** An answer with a link shows its text with the link drawn in the links' blue. */
    @Test
    public void showsAnAnswersLinkInBlue() {
        FaqContentAdapter adapter = new FaqContentAdapter();
        // The activity is built but never set up; only this test gives the adapter one.
        adapter.klarnaFAQActivity = Robolectric.buildActivity(KlarnaFAQActivity.class).get();
        adapter.faqList = new ArrayList<>(Arrays.asList(
                new KlarnaFaqContentModel(null, "See <a href=\"https://example.com/klarna\">Klarna's terms</a>.")));

        FaqContentViewHolder answer = (FaqContentViewHolder) adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(answer, 0);
        // The anchor markup is removed and only the link's text stays.
        assertEquals("See Klarna's terms.", answer.description.getText().toString());
        // Offset 4 is the first character of the link text, after See and a space; indexing [0]
        // throws if no color span covers it.
        ForegroundColorSpan link = ((Spanned) answer.description.getText()).getSpans(4, 5, ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#0067b2"), link.getForegroundColor());
    }
}
