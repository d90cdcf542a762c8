package app.ui.carousel;

/**
 * A card of the cards carousel as its listeners hand it on (CardsResultHandler.setHandler); the
 * default adapter and listener are of this type.
 */
public interface ClickLambda {
}
