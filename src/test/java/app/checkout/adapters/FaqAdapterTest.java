/*
 * Checks FaqAdapter under Robolectric: it shows each question's HTML content as plain, trimmed
 * text in the row's text view, hands the tapped question to its callback, and keeps its own copy
 * of the list given to setQuestions.
 */
package app.checkout.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FaqAdapterTest {

    /** A question shows its HTML as trimmed text, and a tap hands the question back. */
    @Test
    public void showsQuestionsAndHandsBackTheTappedOne() {
        List<FaqItem> tapped = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        FaqAdapter adapter = new FaqAdapter(RuntimeEnvironment.getApplication(), question -> {
            tapped.add(question);
            return Unit.INSTANCE;
        });
        FaqItem delivery = new FaqItem("1", "Delivery", "<p><b>When</b> will my order arrive?</p>");
        FaqItem returns = new FaqItem("2", "Returns", "How do I return an item?");
        adapter.setQuestions(Arrays.asList(delivery, returns));

        assertEquals(2, adapter.getItemCount());
        // A bare FrameLayout serves only as the parent to inflate the row into; view type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        TextView question = holder.itemView.findViewById(R.id.tv_faq_item);
        // The paragraph and bold tags are gone and no blank lines surround the text.
        assertEquals("When will my order arrive?", question.getText().toString());

        holder.itemView.performClick();
        assertEquals(1, tapped.size());
        // assertSame requires the very instance passed in, not an equal copy.
        assertSame(delivery, tapped.get(0));
    }

    /** The adapter keeps its own copy: later changes to the caller's list do not show. */
    @Test
    public void keepsItsOwnCopyOfTheQuestions() {
        FaqAdapter adapter = new FaqAdapter(RuntimeEnvironment.getApplication(), question -> Unit.INSTANCE);
        List<FaqItem> questions = new ArrayList<>();
        questions.add(new FaqItem("1", "Delivery", "Where is my parcel?"));
        adapter.setQuestions(questions);
        // Clearing the caller's list after the hand-over must not empty the adapter.
        questions.clear();

        assertEquals(1, adapter.getItemCount());
        // getContent gives back the third constructor argument.
        assertEquals("Where is my parcel?", adapter.getQuestions().get(0).getContent());
    }
}
