/*
 * Lays out a ParallaxLayout at 1000 by 2000 with a map as its first child and a panel as its
 * second, a panel height of 200 and an anchor at 0.4. A listener records each callback as a
 * string. The tests drag the panel with onPanelDragged, end a drag through ParallaxDragCallback,
 * or hide the panel, and then check positions, slideOffset, the map's translation and which
 * callbacks fired.
 */
package com.calberel.android.cui.widget.parallax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

import panel.PanelSlideListener;

/** The store locator's sliding panel over the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ParallaxLayoutTest {
    private ParallaxLayout layout;
    private View map;
    private View panel;
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list. The list
     * keeps callbacks in the order they fired.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new ParallaxLayout(activity);
        map = new FrameLayout(activity);
        panel = new FrameLayout(activity);
        layout.addView(map, new ParallaxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(panel, new ParallaxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The children are added in code, so onFinishInflate is called by hand to run the setup
        // that inflation would trigger.
        layout.onFinishInflate();
        layout.setPanelHeight(200);
        layout.setAnchorPoint(0.4f);
        layout.setPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View v, float offset) {
                events.add("slide " + offset);
            }

            @Override
            public void onPanelCollapsed(View v) {
                events.add("collapsed");
            }

            @Override
            public void onPanelExpanded(View v) {
                events.add("expanded");
            }

            @Override
            public void onPanelHidden() {
                events.add("hidden");
            }
        });
        // The panel height is set before this pass, so the collapsed panel's top is 2000 − 200 =
        // 1800.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 2000);
    }

    @Test
    public void panelStartsCollapsedAndMovesTheMapAsItIsDraggedUp() {
        // The panel sits at 1800 when collapsed, and the slide range is the same 1800 pixels it
        // can travel up to the top.
        assertEquals(1800, panel.getTop());
        assertEquals(1800, layout.slideRange);

        // Half way up: offset 0.5, and the map moves up by half the parallax offset.
        layout.onPanelDragged(900);

        // 900 is half of the 1800 range, which gives an offset of 0.5.
        assertEquals(0.5f, layout.slideOffset, 0.0001f);
        // The translation is a float, so it is cast to int to compare with the integer half of
        // parallaxOffset.
        assertEquals(-layout.parallaxOffset / 2, (int) map.getTranslationY());
        // The float 0.5 is concatenated as "0.5". Being at index 0 shows that no other callback
        // fired before the slide.
        assertEquals("slide 0.5", events.get(0));
    }

    @Test
    public void panelComingToRestNearTheTopCountsAsExpanded() {
        // onViewDragStateChanged is called directly with STATE_IDLE, the state a drag helper
        // reports when a drag ends.
        ParallaxDragCallback callback = new ParallaxDragCallback(layout);
        // 90 leaves the panel close to the top of its 1800 range, well past the 0.4 anchor.
        layout.onPanelDragged(90);

        callback.onViewDragStateChanged(ViewDragHelper.STATE_IDLE);

        assertTrue(layout.isExpanded());
        assertTrue(events.contains("expanded"));
    }

    @Test
    public void hiddenPanelLeavesTheScreen() {
        // The layout is measured and laid out again after hiding, so the panel's top reflects the
        // hidden state. The expected 2000 is the layout's bottom edge, which puts the whole panel
        // below the screen.
        layout.hidePanel();
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 2000);

        assertTrue(layout.isPanelHidden());
        assertEquals(2000, panel.getTop());
        // contains is used because other callbacks may also be recorded.
        assertTrue(events.contains("hidden"));
    }
}
