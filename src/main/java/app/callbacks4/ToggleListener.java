/*
 * Callback that receives a single boolean value when a toggle is reported.
 */
package app.callbacks4;

public interface ToggleListener {
    void onToggle(boolean value);
}
