// Stand-in for part of the 3-D Secure SDK (no registry serves it): the session info that the UI factory is
// configured with; a() hands back the session id it was given.
package com.solretix.util;

public class rb {
    private final String sessionId;

    public rb(String sessionId) {
        this.sessionId = sessionId;
    }

    public String a() {
        return sessionId;
    }
}
