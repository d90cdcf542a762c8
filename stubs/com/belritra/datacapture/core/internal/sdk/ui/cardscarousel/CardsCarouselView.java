// Stand-in for the capture SDK's cards carousel (the SDK is served by no registry): a plain view
// container (FrameLayout) that draws no cards; the find screen hands it on as it is.
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel;

import android.content.Context;
import android.widget.FrameLayout;

import app.ui.carousel.CardsResultHandler;

public class CardsCarouselView extends FrameLayout {
    /** Listener that the carousel's card events are handed to; null until one is set. */
    public CardsResultHandler listener;

    public CardsCarouselView(Context context) {
        super(context);
    }
}
