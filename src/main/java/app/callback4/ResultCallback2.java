/*
 * Callback contract that reports either success or a non-null CallbackError back to its caller.
 */
package app.callback4;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback2 {

    void reportSuccess();

    void reportError(@NotNull CallbackError error);
}
