// Stand-in for the capture SDK's cards carousel (the SDK is served by no registry): a plain view
// container (FrameLayout) that draws no cards; it holds the cards and listeners it is given and
// hands them back; the find screen hands it on as it is.
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.carousel.CardsResultHandler;
import app.ui.carousel.ClickLambda;

public class CardsCarouselView extends FrameLayout {
    /** Listener that the carousel's card events are handed to; null until one is set. */
    public CardsResultHandler listener;
    /** The cards shown, in order. */
    public final List<ClickLambda> b_2 = new ArrayList<>();
    /** The listener of the carousel's own view events; null until one is set. */
    public Object uiListener;

    public CardsCarouselView(Context context) {
        super(context);
    }
}
