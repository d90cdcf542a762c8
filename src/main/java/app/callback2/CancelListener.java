/*
 * Callback interface with one method that takes no arguments and returns nothing, named for
 * cancellation.
 */
package app.callback2;

public interface CancelListener {

    void onCancelled();

}
