/*
 * Empty abstract class that implements ClickLambda for subclasses to extend.
 */
package app.ui.carousel;

public abstract class DefaultCardsAdapter implements ClickLambda {

}
