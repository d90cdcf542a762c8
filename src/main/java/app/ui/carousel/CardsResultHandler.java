/*
 * Contract that takes a ClickLambda handler and maps two strings to an Integer.
 */
package app.ui.carousel;

public interface CardsResultHandler {
    void setHandler(ClickLambda lambda);
    Integer resolveVersion(String first, String second);
}
