/*
 * Fixed anchor groups: the top row listed right to left, the left and centre columns row by row
 * from the top, the right column top to bottom, and the centre and bottom rows left to right.
 */
package ui.anchor;

import com.belritra.datacapture.core.common.geometry.Anchor;

public final class AnchorPresets {
    public static final Anchor[] topRowAnchors = new Anchor[]{Anchor.TOP_RIGHT, Anchor.TOP_CENTER, Anchor.TOP_LEFT};
    public static final Anchor[] leftColumnAnchors = new Anchor[]{
            Anchor.TOP_LEFT,
            Anchor.TOP_CENTER,
            Anchor.CENTER_LEFT,
            Anchor.CENTER,
            Anchor.BOTTOM_LEFT,
            Anchor.BOTTOM_CENTER
    };
    public static final Anchor[] rightColumnAnchors = new Anchor[]{Anchor.TOP_RIGHT, Anchor.CENTER_RIGHT, Anchor.BOTTOM_RIGHT};
    public static final Anchor[] lowerAnchors = new Anchor[]{
            Anchor.CENTER_LEFT,
            Anchor.CENTER,
            Anchor.CENTER_RIGHT,
            Anchor.BOTTOM_LEFT,
            Anchor.BOTTOM_CENTER,
            Anchor.BOTTOM_RIGHT
    };
}
