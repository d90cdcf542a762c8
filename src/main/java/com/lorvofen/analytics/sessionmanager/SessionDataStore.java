/*
 * Storage contract for session data held as a ClickLambda: store it, read it back, or clear it.
 * Only the value passed to storeSessionData is marked NotNull; the read result is not.
 */
package com.lorvofen.analytics.sessionmanager;

import org.jetbrains.annotations.NotNull;

public interface SessionDataStore {
    ClickLambda retrieveSessionData();

    void storeSessionData(@NotNull ClickLambda sessionData);

    void clearSessionData();
}
