// Stand-in for the capture SDK's expanded cards list (the SDK is served by no registry): a plain
// list (ListView, since its callers ask it for a view's position and fill it through a
// BaseAdapter) that holds the cards, the at-top flag and the swipe-down callback it is given and
// hands them back.
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel;

import android.content.Context;
import android.widget.ListView;

import app.ui.carousel.ClickLambda;
import carousel.CardData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ExpandedCardsView extends ListView {
    /** The cards shown, in order. */
    public final List<Object> c = new ArrayList<>();
    /** Whether the list is scrolled to its top, where a swipe down counts. */
    public boolean g;
    private Function0<Unit> onSwipeDownFromTop;
    /** Told of the cards' clicks and of the card to act for; null when nobody listens. */
    public CardEventListener cardEventListener;

    /** What the list tells its listener. */
    public interface CardEventListener {
        void onCardClicked(CardData card);

        /** Hands the listener the card to act for. */
        void setHandler(ClickLambda card);

        /** Compares two versions of a card's text; null when it can't tell. */
        Integer resolveVersion(String oldText, String newText);
    }

    public ExpandedCardsView(Context context) {
        super(context);
    }

    public Function0<Unit> getOnSwipeDownFromTop() {
        return onSwipeDownFromTop;
    }

    public void setOnSwipeDownFromTop(Function0<Unit> listener) {
        this.onSwipeDownFromTop = listener;
    }
}
