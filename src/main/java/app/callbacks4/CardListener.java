/*
 * Callback that receives an input string, the name of its field and a token.
 */
package app.callbacks4;

public interface CardListener {
    void onCardAction(String input, String fieldName, String token);
}
