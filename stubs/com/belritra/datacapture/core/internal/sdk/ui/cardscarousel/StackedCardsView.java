// Stand-in for the capture SDK's stacked cards view (the SDK is served by no registry): a plain
// view container (FrameLayout) that draws no cards. It holds the running animation, the top
// card's position, the scroll-up callback and the card event listener it is given, and hands them
// back.
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel;

import android.content.Context;
import android.widget.FrameLayout;

import app.ui.carousel.CardsResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StackedCardsView extends FrameLayout {
    /** The running card animation; cleared when it ends. */
    public Object c;
    /** The position of the card on top. */
    public int b_2;
    private Function0<Unit> onScrolledUp;
    private CardsResultHandler cardEventListener;

    public StackedCardsView(Context context) {
        super(context);
    }

    /** Puts the card at the given position on top and lays the stack out again. */
    public void e(int position) {
        b_2 = position;
        requestLayout();
    }

    public Function0<Unit> getOnScrolledUp() {
        return onScrolledUp;
    }

    public void setOnScrolledUp(Function0<Unit> listener) {
        this.onScrolledUp = listener;
    }

    /** The listener that the stack's card events are handed to; null until one is set. */
    public CardsResultHandler getCardEventListener() {
        return cardEventListener;
    }

    public void setCardEventListener(CardsResultHandler listener) {
        this.cardEventListener = listener;
    }
}
