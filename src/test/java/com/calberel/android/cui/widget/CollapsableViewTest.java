/*
 * Builds a CollapsableView from a hand-made attribute set that names a title and a layout to place
 * in its container. The container starts GONE, and each click on the header toggles it between
 * VISIBLE and GONE.
 */
package com.calberel.android.cui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.calberel.mobile.android.cui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** A collapsable section shows its title and opens and closes its content on a tap of its header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CollapsableViewTest {

    @Test
    public void headerTapOpensThenClosesTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // bs_list_entry is used because finding its bs_list_title view inside the container proves
        // that the layout named by the attribute was inflated there.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.collapseTitle, "Opening hours")
                .addAttribute(R.attr.collapseContainerLayout, "@layout/bs_list_entry")
                .build();
        CollapsableView view = new CollapsableView(activity, attrs);
        // Android calls onFinishInflate from LayoutInflater, and a view built with new skips that
        // step, so it is called here by hand.
        view.onFinishInflate();

        assertEquals("Opening hours", view.getTitle());
        assertNotNull(view.getCollapsableContainer().findViewById(R.id.bs_list_title));
        assertEquals(View.GONE, view.getCollapsableContainer().getVisibility());

        View header = view.findViewById(R.id.collapase_view_header);
        header.performClick();
        assertEquals(View.VISIBLE, view.getCollapsableContainer().getVisibility());

        // A second click must close the content again, so the header toggles rather than only
        // opening.
        header.performClick();
        assertEquals(View.GONE, view.getCollapsableContainer().getVisibility());
    }
}
