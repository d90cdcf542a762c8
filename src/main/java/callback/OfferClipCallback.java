package callback;

/**
 * A screen that shows one offer and is told when that offer has been clipped to the card.
 */
public interface OfferClipCallback {
    void markClipped();
}
