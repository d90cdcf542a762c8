package panel;

import android.view.View;

/**
 * Told how a ParallaxLayout's sliding panel moves and where it comes to rest. The store screens
 * implement the forms they use; the others do nothing.
 */
public interface PanelSlideListener {
    /** slideOffset runs from 0 (expanded) to 1 (collapsed). */
    void onPanelSlide(View panel, float slideOffset);

    void onPanelCollapsed(View panel);

    void onPanelExpanded(View panel);

    /** The panel rests at the anchor point; by default this tells the form without the view. */
    default void onPanelAnchored(View panel) {
        onPanelAnchored();
    }

    default void onPanelAnchored() {
    }

    /** The panel has been moved off the screen by hidePanel. */
    default void onPanelHidden() {
    }

    /** A drag of the panel has started. */
    default void onPanelDragging() {
    }

    /** The panel has come out of the hidden state. */
    default void onPanelOpened(View panel) {
    }
}
