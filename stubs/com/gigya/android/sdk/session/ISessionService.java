// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. The service that holds the signed-in session. Called members only.
package com.gigya.android.sdk.session;

public interface ISessionService {
    void setSession(SessionInfo session);

    SessionInfo getSession();

    /** True while a session with a token and secret is held. */
    boolean isValid();

    void clear();
}
