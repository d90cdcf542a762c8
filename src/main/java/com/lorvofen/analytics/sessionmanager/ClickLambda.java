package com.lorvofen.analytics.sessionmanager;

/**
 * The session data that a SessionManager hands out and a SessionDataStore keeps; the session
 * interfaces pass it on whole and read none of its members.
 */
public final class ClickLambda {
}
