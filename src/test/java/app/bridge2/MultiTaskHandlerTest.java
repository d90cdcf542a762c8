/*
 * Checks, under Robolectric, that MultiTaskHandler.completeRequests clears what waited on the
 * request named by its MultiStateHolder. The test queues one event under "request-1" in the
 * extension's map a and keys two callbacks by that event's "event-1", then expects all three
 * entries gone.
 */
package app.bridge2;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.adobe.marketing.mobile.b;
import com.adobe.marketing.mobile.i;
import com.adobe.marketing.mobile.m;

import core.MultiStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MultiTaskHandlerTest {

    @Test
    public void aCompletedRequestUnregistersTheEventsThatWaitedOnIt() {
        i.Extension edge = new i.Extension();
        m event = new m();
        event.b = "event-1";
        event.e = Map.of("request", Map.of("sendCompletion", true));
        edge.a.put("request-1", new ArrayList<>(List.of(event)));
        // b.a is reached through the class, so these two maps are static and outlive the test
        // unless completeRequests removes the entries.
        b.a.first.put("event-1", "response callback");
        b.a.second.put("event-1", "completion callback");

        new MultiTaskHandler(0, new MultiStateHolder("request-1", null), new i(edge)).completeRequests();

        assertFalse(edge.a.containsKey("request-1"));
        assertFalse(b.a.first.containsKey("event-1"));
        assertFalse(b.a.second.containsKey("event-1"));
    }
}
