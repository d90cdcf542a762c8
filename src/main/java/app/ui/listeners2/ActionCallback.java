package app.ui.listeners2;

/**
 * Told when an action on a reminder's history has completed, so that the screen that hosts the
 * list can mark itself changed.
 */
public interface ActionCallback {
    void onComplete();
}
