/*
 * Contract for an object that accepts a CardsResultHandler as its listener.
 */
package app.ui.carousel;

public interface CardsListenerSource {
    void setListener(CardsResultHandler cardsListener);
}
