// Stand-in for the capture SDK's editable card (the SDK is served by no registry): a plain view
// container (FrameLayout) with the card's image; it holds the image resource shown and hands it
// back.
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class EditableCardView extends FrameLayout {
    /** The image resource shown, or null when none is. */
    public Integer b;
    /** The card's image. */
    public final ImageView c;
    /** The listener that the app hands in (its app.ui.carousel.CardsResultHandler), which picks the image for the text typed. */
    public Object listener;

    public EditableCardView(Context context) {
        super(context);
        c = new ImageView(context);
        addView(c);
    }
}
