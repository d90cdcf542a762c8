// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. Keeps the session in memory for the process. Called members only.
package com.gigya.android.sdk.session;

import android.text.TextUtils;

public class SessionService implements ISessionService {
    private SessionInfo session;

    @Override
    public synchronized void setSession(SessionInfo session) {
        this.session = session;
    }

    @Override
    public synchronized SessionInfo getSession() {
        return session;
    }

    @Override
    public synchronized boolean isValid() {
        return session != null && !TextUtils.isEmpty(session.getSessionToken())
                && !TextUtils.isEmpty(session.getSessionSecret());
    }

    @Override
    public synchronized void clear() {
        session = null;
    }
}
