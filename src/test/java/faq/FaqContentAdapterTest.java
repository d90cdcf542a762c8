package faq;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.nornenix.flagship.android.app.model.KlarnaFaqContentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        adapter.faqList = new ArrayList<>(Arrays.asList(
                new KlarnaFaqContentModel("How do I pay in 3?", null),
                new KlarnaFaqContentModel(null, "Choose it at checkout.")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        FaqContentViewHolder question = (FaqContentViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(question, 0);
        assertEquals(View.VISIBLE, question.title.getVisibility());
        assertEquals(View.GONE, question.description.getVisibility());
        assertEquals("How do I pay in 3?", question.title.getText().toString());

        FaqContentViewHolder answer = (FaqContentViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(answer, 1);
        assertEquals(View.GONE, answer.title.getVisibility());
        assertEquals(View.VISIBLE, answer.description.getVisibility());
        assertEquals("Choose it at checkout.", answer.description.getText().toString());
        assertEquals(2, adapter.getItemCount());
    }
}
