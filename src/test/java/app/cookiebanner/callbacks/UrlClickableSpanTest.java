/*
 * Checks that tapping a UrlClickableSpan starts a view intent for its address, and starts nothing
 * when the address is empty. It does this by reading the intents that Robolectric records on a
 * real activity.
 */
package app.cookiebanner.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UrlClickableSpanTest {

    /**
     * Built through setup(), so the activity is created and resumed before use. JUnit makes a new
     * test object for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A link in the cookie banner text opens its page in the browser. */
    @Test
    public void tappingTheLinkOpensItsPage() {
        // The TextView's context is the activity, so any intent the span starts is recorded on
        // that activity's shadow.
        new UrlClickableSpan("https://example.com/privacy").onClick(new TextView(activity));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/privacy", opened.getDataString());
    }

    /** A link with no address does nothing. */
    @Test
    public void anEmptyLinkOpensNothing() {
        new UrlClickableSpan("").onClick(new TextView(activity));

        // getNextStartedActivity gives null when no intent was started, so this asserts that the
        // empty address launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
